/*
 * Binds the view_custom_a4_chg_paper_size_popup layout to two CustomCardView items, an ImageView,
 * topView, a TextView and the root itself. Either inflate overload passes the root to bind, which
 * finds five children by id and reuses the root as llContent. Because llContent is the root, it
 * and getRoot() return the same LinearLayout, so changes made through either reference affect one
 * view.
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

public final class ViewCustomA4ChgPaperSizePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomCardView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomCardView cvFirstItem;

  @NonNull
  public final CustomCardView cvSecondItem;

  @NonNull
  public final ImageView imgClose;

  /**
   * Set to the root, not to a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvA4Paper;

  private ViewCustomA4ChgPaperSizePopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCardView cvFirstItem, @NonNull CustomCardView cvSecondItem,
      @NonNull ImageView imgClose, @NonNull LinearLayout llContent, @NonNull LinearLayout topView,
      @NonNull TextView tvA4Paper) {
    this.rootView = rootView;
    this.cvFirstItem = cvFirstItem;
    this.cvSecondItem = cvSecondItem;
    this.imgClose = imgClose;
    this.llContent = llContent;
    this.topView = topView;
    this.tvA4Paper = tvA4Paper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomA4ChgPaperSizePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4ChgPaperSizePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so inflate returns the layout root for bind; any attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.view_custom_a4_chg_paper_size_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomA4ChgPaperSizePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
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

      // llContent is the root itself, so there is no lookup and no null check; the cast throws
      // ClassCastException if the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvA4Paper;
      TextView tvA4Paper = ViewBindings.findChildViewById(rootView, id);
      if (tvA4Paper == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as llContent, so both fields refer
      // to one object.
      return new ViewCustomA4ChgPaperSizePopupBinding((LinearLayout) rootView, cvFirstItem,
          cvSecondItem, imgClose, llContent, topView, tvA4Paper);
    }
    // Only the five looked-up children can reach this line; a wrong root type fails earlier with
    // ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
