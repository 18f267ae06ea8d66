/*
 * Wraps the label-align popup layout: a close image and nine LinearLayout rows, six named for
 * sticker alignment and three for text alignment, all under a LinearLayout root. inflate inflates
 * the layout resource and passes the tree to bind; bind resolves each of the ten children by id,
 * one after another, and returns a binding only when all are present. Any absent child stops the
 * lookups and ends in a NullPointerException naming it, so a binding never has a null field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomLabelAlignPopupBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llStickerAlignBottom;

  @NonNull
  public final LinearLayout llStickerAlignCenter;

  @NonNull
  public final LinearLayout llStickerAlignLeft;

  @NonNull
  public final LinearLayout llStickerAlignMiddle;

  @NonNull
  public final LinearLayout llStickerAlignRight;

  @NonNull
  public final LinearLayout llStickerAlignTop;

  @NonNull
  public final LinearLayout llTxtAlignCenter;

  @NonNull
  public final LinearLayout llTxtAlignLeft;

  @NonNull
  public final LinearLayout llTxtAlignRight;

  /**
   * Private; the argument order in bind must match this list, because ten parameters share the
   * type LinearLayout and a swapped pair would still compile while binding the wrong rows.
   */
  private ViewCustomLabelAlignPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llStickerAlignBottom,
      @NonNull LinearLayout llStickerAlignCenter, @NonNull LinearLayout llStickerAlignLeft,
      @NonNull LinearLayout llStickerAlignMiddle, @NonNull LinearLayout llStickerAlignRight,
      @NonNull LinearLayout llStickerAlignTop, @NonNull LinearLayout llTxtAlignCenter,
      @NonNull LinearLayout llTxtAlignLeft, @NonNull LinearLayout llTxtAlignRight) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llStickerAlignBottom = llStickerAlignBottom;
    this.llStickerAlignCenter = llStickerAlignCenter;
    this.llStickerAlignLeft = llStickerAlignLeft;
    this.llStickerAlignMiddle = llStickerAlignMiddle;
    this.llStickerAlignRight = llStickerAlignRight;
    this.llStickerAlignTop = llStickerAlignTop;
    this.llTxtAlignCenter = llTxtAlignCenter;
    this.llTxtAlignLeft = llTxtAlignLeft;
    this.llTxtAlignRight = llTxtAlignRight;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLabelAlignPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLabelAlignPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the view is added at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.view_custom_label_align_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLabelAlignPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup and not after, so on a break it always names the view
    // that failed; for example, if llStickerAlignTop is missing, the six earlier lookups succeed,
    // id holds R.id.llStickerAlignTop, and the three text-align rows are never searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llStickerAlignBottom;
      LinearLayout llStickerAlignBottom = ViewBindings.findChildViewById(rootView, id);
      if (llStickerAlignBottom == null) {
        break missingId;
      }

      id = R.id.llStickerAlignCenter;
      LinearLayout llStickerAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (llStickerAlignCenter == null) {
        break missingId;
      }

      id = R.id.llStickerAlignLeft;
      LinearLayout llStickerAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (llStickerAlignLeft == null) {
        break missingId;
      }

      id = R.id.llStickerAlignMiddle;
      LinearLayout llStickerAlignMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llStickerAlignMiddle == null) {
        break missingId;
      }

      id = R.id.llStickerAlignRight;
      LinearLayout llStickerAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (llStickerAlignRight == null) {
        break missingId;
      }

      id = R.id.llStickerAlignTop;
      LinearLayout llStickerAlignTop = ViewBindings.findChildViewById(rootView, id);
      if (llStickerAlignTop == null) {
        break missingId;
      }

      id = R.id.llTxtAlignCenter;
      LinearLayout llTxtAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTxtAlignCenter == null) {
        break missingId;
      }

      id = R.id.llTxtAlignLeft;
      LinearLayout llTxtAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTxtAlignLeft == null) {
        break missingId;
      }

      id = R.id.llTxtAlignRight;
      LinearLayout llTxtAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (llTxtAlignRight == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new ViewCustomLabelAlignPopupBinding((LinearLayout) rootView, imgClose,
          llStickerAlignBottom, llStickerAlignCenter, llStickerAlignLeft, llStickerAlignMiddle,
          llStickerAlignRight, llStickerAlignTop, llTxtAlignCenter, llTxtAlignLeft,
          llTxtAlignRight);
    }
    // Only reached by a break; the resource name for id makes the message point at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
