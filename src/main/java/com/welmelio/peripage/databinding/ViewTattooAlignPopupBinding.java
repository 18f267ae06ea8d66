/*
 * Binds the view_tattoo_align_popup layout: a LinearLayout root holding one ImageView and six
 * LinearLayouts, one for each alignment option. Both inflate overloads inflate the layout and hand
 * the root to bind. bind checks imgClose and then the six llStickerAlign ids, in the order bottom,
 * center, left, middle, right, top. The first absent id is reported in a thrown exception;
 * otherwise the holder is returned. Callers attach listeners or state to the public fields
 * themselves.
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

public final class ViewTattooAlignPopupBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.imgClose; it must be an ImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Bound to R.id.llStickerAlignBottom; each align field drops the llSticker prefix of its id, for
   * example alignTopView from R.id.llStickerAlignTop.
   */
  @NonNull
  public final LinearLayout alignBottomView;

  @NonNull
  public final LinearLayout alignCenterView;

  @NonNull
  public final LinearLayout alignLeftView;

  @NonNull
  public final LinearLayout alignMiddleView;

  @NonNull
  public final LinearLayout alignRightView;

  @NonNull
  public final LinearLayout alignTopView;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ViewTattooAlignPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayout alignBottomView, @NonNull LinearLayout alignCenterView,
      @NonNull LinearLayout alignLeftView, @NonNull LinearLayout alignMiddleView,
      @NonNull LinearLayout alignRightView, @NonNull LinearLayout alignTopView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.alignBottomView = alignBottomView;
    this.alignCenterView = alignCenterView;
    this.alignLeftView = alignLeftView;
    this.alignMiddleView = alignMiddleView;
    this.alignRightView = alignRightView;
    this.alignTopView = alignTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root is returned detached, with no layout parameters taken from a
   * parent.
   */
  @NonNull
  public static ViewTattooAlignPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTattooAlignPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of parent, so bind gets
    // the view it binds.
    View root = inflater.inflate(R.layout.view_tattoo_align_popup, parent, false);
    // attachToParent true requires a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTattooAlignPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Seven lookups run in sequence; a break from any of them skips the constructor and leaves id
    // on the failed lookup.
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The six align ids are checked in alphabetical order of their suffix, so a missing Left is
      // reported before a missing Top.
      id = R.id.llStickerAlignBottom;
      LinearLayout alignBottomView = ViewBindings.findChildViewById(rootView, id);
      if (alignBottomView == null) {
        break missingId;
      }

      id = R.id.llStickerAlignCenter;
      LinearLayout alignCenterView = ViewBindings.findChildViewById(rootView, id);
      if (alignCenterView == null) {
        break missingId;
      }

      id = R.id.llStickerAlignLeft;
      LinearLayout alignLeftView = ViewBindings.findChildViewById(rootView, id);
      if (alignLeftView == null) {
        break missingId;
      }

      id = R.id.llStickerAlignMiddle;
      LinearLayout alignMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (alignMiddleView == null) {
        break missingId;
      }

      id = R.id.llStickerAlignRight;
      LinearLayout alignRightView = ViewBindings.findChildViewById(rootView, id);
      if (alignRightView == null) {
        break missingId;
      }

      id = R.id.llStickerAlignTop;
      LinearLayout alignTopView = ViewBindings.findChildViewById(rootView, id);
      if (alignTopView == null) {
        break missingId;
      }

      // Each align child must be a LinearLayout, and so must the view given to bind; a different
      // class throws ClassCastException.
      return new ViewTattooAlignPopupBinding((LinearLayout) rootView, closeImage, alignBottomView,
          alignCenterView, alignLeftView, alignMiddleView, alignRightView, alignTopView);
    }
    // Example: if llStickerAlignMiddle and llStickerAlignRight are both absent, the loop stops at
    // Middle, id holds R.id.llStickerAlignMiddle, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
