/*
 * Binds the views of layout activity_wrong_crop to typed, non-null fields behind a LinearLayout
 * root. Inflating goes through bind, which checks seven children by id in order, starting with
 * cropImage, and builds the binding only if none is missing; otherwise it throws naming the first
 * missing id.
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
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;

public final class ActivityWrongCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own CropImageView, found by id like the plain ImageViews.
   */
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgSearchQuestion;

  @NonNull
  public final FrameLayout rootActionbar;

  private ActivityWrongCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImage, @NonNull ImageView imgCamera, @NonNull ImageView imgClose,
      @NonNull ImageView imgPrint, @NonNull ImageView imgRotate,
      @NonNull ImageView imgSearchQuestion, @NonNull FrameLayout rootActionbar) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgPrint = imgPrint;
    this.imgRotate = imgRotate;
    this.imgSearchQuestion = imgSearchQuestion;
    this.rootActionbar = rootActionbar;
  }

  /**
   * Narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view is returned; the parent, when given, only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_wrong_crop, parent, false);
    // Adds the root by hand; a true flag requires a non-null parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongCropBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out here and falls to the throw, so the return inside is reached only
    // when all seven views were found.
    missingId: {
      id = R.id.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgRotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.imgSearchQuestion;
      ImageView imgSearchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchQuestion == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ActivityWrongCropBinding((LinearLayout) rootView, cropImage, imgCamera, imgClose,
          imgPrint, imgRotate, imgSearchQuestion, rootActionbar);
    }
    // id is the last one assigned, so for a missing imgRotate the message ends with its name in
    // package:id/imgRotate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
