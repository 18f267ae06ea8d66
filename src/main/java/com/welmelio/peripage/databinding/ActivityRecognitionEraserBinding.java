/*
 * Turns the activity_recognition_eraser layout into typed references to twenty-one required views
 * under a LinearLayout root: thirteen ImageViews, seven LinearLayouts and one FrameLayout. inflate
 * creates the view and optionally attaches it. bind then looks up every child by ID in declared
 * order and builds the binding only when none is missing; otherwise it throws with the first
 * missing ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityRecognitionEraserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * First of six numbered ImageView fields, each matched by an llBrushSizeN field with the same
   * number. They are separate fields rather than an array, so code treating them as a set must
   * list each one.
   */
  @NonNull
  public final ImageView imgBrushSize1;

  @NonNull
  public final ImageView imgBrushSize2;

  @NonNull
  public final ImageView imgBrushSize3;

  @NonNull
  public final ImageView imgBrushSize4;

  @NonNull
  public final ImageView imgBrushSize5;

  @NonNull
  public final ImageView imgBrushSize6;

  @NonNull
  public final ImageView imgBtnRedo;

  @NonNull
  public final ImageView imgBtnUndo;

  @NonNull
  public final ImageView imgCutBlue;

  @NonNull
  public final ImageView imgCutRed;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgRight;

  /**
   * Paired by number with imgBrushSize1; the six LinearLayout fields follow the same numbering as
   * the images.
   */
  @NonNull
  public final LinearLayout llBrushSize1;

  @NonNull
  public final LinearLayout llBrushSize2;

  @NonNull
  public final LinearLayout llBrushSize3;

  @NonNull
  public final LinearLayout llBrushSize4;

  @NonNull
  public final LinearLayout llBrushSize5;

  @NonNull
  public final LinearLayout llBrushSize6;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Private, with twenty-one view parameters, thirteen of them ImageView. Swapping same-typed
   * arguments still compiles, so the order here and in the call at the end of bind must match
   * field for field.
   */
  private ActivityRecognitionEraserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageView imgBrushSize1, @NonNull ImageView imgBrushSize2,
      @NonNull ImageView imgBrushSize3, @NonNull ImageView imgBrushSize4,
      @NonNull ImageView imgBrushSize5, @NonNull ImageView imgBrushSize6,
      @NonNull ImageView imgBtnRedo, @NonNull ImageView imgBtnUndo, @NonNull ImageView imgCutBlue,
      @NonNull ImageView imgCutRed, @NonNull ImageView imgFinish, @NonNull ImageView imgRight,
      @NonNull LinearLayout llBrushSize1, @NonNull LinearLayout llBrushSize2,
      @NonNull LinearLayout llBrushSize3, @NonNull LinearLayout llBrushSize4,
      @NonNull LinearLayout llBrushSize5, @NonNull LinearLayout llBrushSize6,
      @NonNull LinearLayout llContent, @NonNull FrameLayout rootActionbar) {
    this.rootView = rootView;
    this.close = close;
    this.imgBrushSize1 = imgBrushSize1;
    this.imgBrushSize2 = imgBrushSize2;
    this.imgBrushSize3 = imgBrushSize3;
    this.imgBrushSize4 = imgBrushSize4;
    this.imgBrushSize5 = imgBrushSize5;
    this.imgBrushSize6 = imgBrushSize6;
    this.imgBtnRedo = imgBtnRedo;
    this.imgBtnUndo = imgBtnUndo;
    this.imgCutBlue = imgCutBlue;
    this.imgCutRed = imgCutRed;
    this.imgFinish = imgFinish;
    this.imgRight = imgRight;
    this.llBrushSize1 = llBrushSize1;
    this.llBrushSize2 = llBrushSize2;
    this.llBrushSize3 = llBrushSize3;
    this.llBrushSize4 = llBrushSize4;
    this.llBrushSize5 = llBrushSize5;
    this.llBrushSize6 = llBrushSize6;
    this.llContent = llContent;
    this.rootActionbar = rootActionbar;
  }

  /**
   * Returns the LinearLayout that bind received, the view to pass to setContentView or to add to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognitionEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognitionEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is the addView step below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recognition_eraser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecognitionEraserBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Checks run from close through rootActionbar. If imgBrushSize3 and llContent are both
    // missing, the message names only imgBrushSize3, because the block exits at the first null.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Each numbered lookup has its own check, so the message names the exact absent view rather
      // than the whole group.
      id = R.id.imgBrushSize1;
      ImageView imgBrushSize1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize1 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize2;
      ImageView imgBrushSize2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize2 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize3;
      ImageView imgBrushSize3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize3 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize4;
      ImageView imgBrushSize4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize4 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize5;
      ImageView imgBrushSize5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize5 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize6;
      ImageView imgBrushSize6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize6 == null) {
        break missingId;
      }

      id = R.id.imgBtnRedo;
      ImageView imgBtnRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRedo == null) {
        break missingId;
      }

      id = R.id.imgBtnUndo;
      ImageView imgBtnUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnUndo == null) {
        break missingId;
      }

      id = R.id.imgCutBlue;
      ImageView imgCutBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgCutBlue == null) {
        break missingId;
      }

      id = R.id.imgCutRed;
      ImageView imgCutRed = ViewBindings.findChildViewById(rootView, id);
      if (imgCutRed == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.llBrushSize1;
      LinearLayout llBrushSize1 = ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize1 == null) {
        break missingId;
      }

      id = R.id.llBrushSize2;
      LinearLayout llBrushSize2 = ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize2 == null) {
        break missingId;
      }

      id = R.id.llBrushSize3;
      LinearLayout llBrushSize3 = ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize3 == null) {
        break missingId;
      }

      id = R.id.llBrushSize4;
      LinearLayout llBrushSize4 = ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize4 == null) {
        break missingId;
      }

      id = R.id.llBrushSize5;
      LinearLayout llBrushSize5 = ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize5 == null) {
        break missingId;
      }

      id = R.id.llBrushSize6;
      LinearLayout llBrushSize6 = ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize6 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Assigned as FrameLayout, so a view of another class under this ID throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root is another type, and it comes last, after every child
      // check.
      return new ActivityRecognitionEraserBinding((LinearLayout) rootView, close, imgBrushSize1,
          imgBrushSize2, imgBrushSize3, imgBrushSize4, imgBrushSize5, imgBrushSize6, imgBtnRedo,
          imgBtnUndo, imgCutBlue, imgCutRed, imgFinish, imgRight, llBrushSize1, llBrushSize2,
          llBrushSize3, llBrushSize4, llBrushSize5, llBrushSize6, llContent, rootActionbar);
    }
    // At this point id holds the failing ID, which getResourceName renders in package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
