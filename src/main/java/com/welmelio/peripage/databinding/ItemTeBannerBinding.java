/*
 * Binds the item_te_banner layout to typed fields: a LinearLayout root, inner layouts, a selection
 * image, four text labels and an app-defined TapVerticalView. Both inflate overloads end in bind,
 * which resolves seven child ids in a fixed order and aborts with a NullPointerException naming
 * the first one missing. The container field is not looked up at all; bind takes the root itself
 * for it. As a result, container and getRoot always return the same object.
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
import com.welmelio.peripage.mvp.ui.weight.tape.TapVerticalView;

public final class ItemTeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, set from rootView in bind, so changes made through container also
   * apply to getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout itemContentView;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the app's TapVerticalView, so the view with this id must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TapVerticalView tvVertical;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ItemTeBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout itemContentView, @NonNull LinearLayout llSelected,
      @NonNull ImageView imgSelected, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TapVerticalView tvVertical) {
    this.rootView = rootView;
    this.container = container;
    this.itemContentView = itemContentView;
    this.llSelected = llSelected;
    this.imgSelected = imgSelected;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvVertical = tvVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches and throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.item_te_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is imgSelected, itemContentView, llSelected, tvName, tvResult, tvTag, tvTime,
    // tvVertical; for example, if tvResult and tvVertical are both missing, the error names
    // tvResult.
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.itemContentView;
      LinearLayout itemContentView = ViewBindings.findChildViewById(rootView, id);
      if (itemContentView == null) {
        break missingId;
      }

      // Reuses the root instead of searching by id, so container can never be the missing view,
      // and this cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llSelected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVertical;
      TapVerticalView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      // The first argument and container are the same object, the root passed to bind.
      return new ItemTeBannerBinding((LinearLayout) rootView, container, itemContentView,
          llSelected, imgSelected, tvName, tvResult, tvTag, tvTime, tvVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as com.welmelio.peripage:id/tvTag, taken from
    // the id that was last set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
