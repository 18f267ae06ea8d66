/*
 * Binds a popup layout holding two CustomCardView items, a close image, a top bar and a
 * support-type text. inflate creates the tree and bind resolves the children in order, taking the
 * layout field straight from the root. A missing child ends in a NullPointerException naming its
 * id, so a returned binding has every field set.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

public final class ViewCustomBusinessLabelChgModelPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCardView cvFirstItem;

  @NonNull
  public final CustomCardView cvSecondItem;

  @NonNull
  public final ImageView imgClose;

  /**
   * Same view as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvSupportType;

  /**
   * Private and reached only from bind, once every child is resolved.
   */
  private ViewCustomBusinessLabelChgModelPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCardView cvFirstItem, @NonNull CustomCardView cvSecondItem,
      @NonNull ImageView imgClose, @NonNull LinearLayout layout, @NonNull LinearLayout topView,
      @NonNull TextView tvSupportType) {
    this.rootView = rootView;
    this.cvFirstItem = cvFirstItem;
    this.cvSecondItem = cvSecondItem;
    this.imgClose = imgClose;
    this.layout = layout;
    this.topView = topView;
    this.tvSupportType = tvSupportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBusinessLabelChgModelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBusinessLabelChgModelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below when requested, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_custom_business_label_chg_model_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBusinessLabelChgModelPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error report: with both cards absent, the message names
      // cvFirstItem.
      id = R.id.cvFirstItem;
      CustomCardView cvFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstItem == null) {
        break missingId;
      }

      id = R.id.cvSecondItem;
      CustomCardView cvSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondItem == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches below rootView. A non-LinearLayout root
      // throws ClassCastException at this step, before topView is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvSupportType;
      TextView tvSupportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportType == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in layout.
      return new ViewCustomBusinessLabelChgModelPopupBinding((LinearLayout) rootView, cvFirstItem,
          cvSecondItem, imgClose, layout, topView, tvSupportType);
    }
    // For example, a tree missing only tvSupportType reaches here with id set to
    // R.id.tvSupportType, and the message ends with id/tvSupportType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
