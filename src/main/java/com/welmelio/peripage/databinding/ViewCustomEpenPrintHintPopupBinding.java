/*
 * Binds the view_custom_epen_print_hint_popup layout, rooted at a RelativeLayout, to one ImageView
 * and four TextViews. inflate produces the view tree and calls bind. bind finds each child by
 * resource ID in a fixed order and creates the immutable binding only when all five are present;
 * otherwise it throws with the missing resource's name.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomEpenPrintHintPopupBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here, because bind
   * casts the root to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final TextView errorHintView;

  @NonNull
  public final TextView printView;

  @NonNull
  public final TextView titleView;

  private ViewCustomEpenPrintHintPopupBinding(@NonNull RelativeLayout root,
      @NonNull ImageView closeImage, @NonNull TextView buyView, @NonNull TextView errorHintView,
      @NonNull TextView printView, @NonNull TextView titleView) {
    this.root = root;
    this.closeImage = closeImage;
    this.buyView = buyView;
    this.errorHintView = errorHintView;
    this.printView = printView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomEpenPrintHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the result is a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEpenPrintHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so bind receives the layout root itself. Attachment, if
    // requested, is a separate addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_custom_epen_print_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEpenPrintHintPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its ID in id before the search. The first null result breaks out with
    // that ID still set, and the remaining lookups do not run.
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView errorHintView = ViewBindings.findChildViewById(rootView, id);
      if (errorHintView == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView printView = ViewBindings.findChildViewById(rootView, id);
      if (printView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root of any other type than RelativeLayout
      // fails this cast with ClassCastException.
      return new ViewCustomEpenPrintHintPopupBinding((RelativeLayout) rootView, closeImage, buyView,
          errorHintView, printView, titleView);
    }
    // Resolves the last attempted ID to its resource name, so the exception names, for example,
    // tvBuy rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
