/*
 * Inflates the activity_a4_photo_eraser layout and holds its LinearLayout root along with twelve
 * child views, five of them the ivErase image views. The inflate overloads produce the root view
 * and hand it to bind. bind checks the ids one by one and constructs the binding only after all of
 * them resolve. A missing id ends the search at that point and turns into a NullPointerException
 * that carries the resource name.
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

/**
 * The final fields never change after construction, and bind is the only path that creates an
 * instance.
 */
public final class ActivityA4PhotoEraserBinding implements ViewBinding {
  /**
   * bind supplies this by casting its argument to LinearLayout, so a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ImageView ivErase12;

  @NonNull
  public final ImageView ivErase16;

  @NonNull
  public final ImageView ivErase4;

  @NonNull
  public final ImageView ivErase6;

  @NonNull
  public final ImageView ivErase8;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEraser;

  /**
   * Private and called only from bind, so the NonNull contract on each field depends on bind's
   * null checks.
   */
  private ActivityA4PhotoEraserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ImageView imgComplete, @NonNull ImageView imgRedo, @NonNull ImageView imgUndo,
      @NonNull ImageView ivErase12, @NonNull ImageView ivErase16, @NonNull ImageView ivErase4,
      @NonNull ImageView ivErase6, @NonNull ImageView ivErase8, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEraser) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgComplete = imgComplete;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.ivErase12 = ivErase12;
    this.ivErase16 = ivErase16;
    this.ivErase4 = ivErase4;
    this.ivErase6 = ivErase6;
    this.ivErase8 = ivErase8;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.llEraser = llEraser;
  }

  /**
   * Returns the root typed as LinearLayout instead of the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach set to false, leaving the root without parent layout
   * params.
   */
  @NonNull
  public static ActivityA4PhotoEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4PhotoEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it keeps the inflated root as the return value, which
    // is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_a4_photo_eraser, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout or any LinearLayout that contains all twelve ids
   * beneath it.
   */
  @NonNull
  public static ActivityA4PhotoEraserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgComplete;
      ImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      // Lookups follow field order, in which ivErase12 and ivErase16 come before ivErase4; if
      // several of the five are missing, the error names ivErase12.
      id = R.id.ivErase12;
      ImageView ivErase12 = ViewBindings.findChildViewById(rootView, id);
      if (ivErase12 == null) {
        break missingId;
      }

      id = R.id.ivErase16;
      ImageView ivErase16 = ViewBindings.findChildViewById(rootView, id);
      if (ivErase16 == null) {
        break missingId;
      }

      id = R.id.ivErase4;
      ImageView ivErase4 = ViewBindings.findChildViewById(rootView, id);
      if (ivErase4 == null) {
        break missingId;
      }

      id = R.id.ivErase6;
      ImageView ivErase6 = ViewBindings.findChildViewById(rootView, id);
      if (ivErase6 == null) {
        break missingId;
      }

      id = R.id.ivErase8;
      ImageView ivErase8 = ViewBindings.findChildViewById(rootView, id);
      if (ivErase8 == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The field is llEraser but the id is ll_eraser, and this line is the only place the two are
      // paired.
      id = R.id.ll_eraser;
      LinearLayout llEraser = ViewBindings.findChildViewById(rootView, id);
      if (llEraser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is the last step that can
      // fail.
      return new ActivityA4PhotoEraserBinding((LinearLayout) rootView, imgCancel, imgComplete,
          imgRedo, imgUndo, ivErase12, ivErase16, ivErase4, ivErase6, ivErase8, llContainer,
          llContent, llEraser);
    }
    // If ll_eraser is absent, the message reads "Missing required view with ID:
    // <package>:id/ll_eraser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
