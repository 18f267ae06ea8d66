/*
 * Holds typed references to the required child views of the activity_a4_photo_rotate layout.
 * Either inflate overload inflates that layout and passes its root to bind, which looks up each
 * child by ID in a fixed order and calls the private constructor only after all nine are found. A
 * missing child makes bind throw instead of returning a partly filled object, so every field is
 * non-null for the life of an instance.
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
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;

public final class ActivityA4PhotoRotateBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose top element has another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.cropImage, an ID that differs from the field name; renaming it in the
   * layout must be matched in bind.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final LinearLayout llAnticlockwise;

  @NonNull
  public final LinearLayout llClockwise;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llHorizontalFlip;

  @NonNull
  public final LinearLayout llVerticalFlip;

  private ActivityA4PhotoRotateBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull ImageView imgCancel,
      @NonNull ImageView imgComplete, @NonNull LinearLayout llAnticlockwise,
      @NonNull LinearLayout llClockwise, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCrop, @NonNull LinearLayout llHorizontalFlip,
      @NonNull LinearLayout llVerticalFlip) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.imgCancel = imgCancel;
    this.imgComplete = imgComplete;
    this.llAnticlockwise = llAnticlockwise;
    this.llClockwise = llClockwise;
    this.llContainer = llContainer;
    this.llCrop = llCrop;
    this.llHorizontalFlip = llHorizontalFlip;
    this.llVerticalFlip = llVerticalFlip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4PhotoRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4PhotoRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's XML layout parameters are built for it; attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.activity_a4_photo_rotate, parent, false);
    // Requires a non-null parent when true, and adds the view before bind runs, so the view stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4PhotoRotateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cropImage;
      // The result is cast to the declared type, so a view with this ID but another class fails
      // with a ClassCastException rather than returning null.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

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

      id = R.id.llAnticlockwise;
      LinearLayout llAnticlockwise = ViewBindings.findChildViewById(rootView, id);
      if (llAnticlockwise == null) {
        break missingId;
      }

      id = R.id.llClockwise;
      LinearLayout llClockwise = ViewBindings.findChildViewById(rootView, id);
      if (llClockwise == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llCrop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.llHorizontalFlip;
      LinearLayout llHorizontalFlip = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalFlip == null) {
        break missingId;
      }

      id = R.id.llVerticalFlip;
      LinearLayout llVerticalFlip = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalFlip == null) {
        break missingId;
      }

      return new ActivityA4PhotoRotateBinding((LinearLayout) rootView, cropImageView, imgCancel,
          imgComplete, llAnticlockwise, llClockwise, llContainer, llCrop, llHorizontalFlip,
          llVerticalFlip);
    }
    // If the first three lookups succeed and llAnticlockwise is absent, id still holds
    // R.id.llAnticlockwise here; later views are never checked, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
