/*
 * Binds the children of the activity_ocr_camera layout to typed final fields, so callers reach
 * them without doing their own id lookups. Both inflate overloads end in bind, and bind can also
 * be handed a root that was inflated elsewhere. bind resolves fifteen child ids under the root in
 * a fixed order and builds the instance only once every lookup has found a view. The first id that
 * finds nothing stops the search and is reported by its resource name.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ar.FocusIndicator;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityOcrCameraBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the view passed to bind, not one of its
   * children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageButton circleClose;

  @NonNull
  public final ImageButton circleCropClose;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final FrameLayout flCameraView;

  @NonNull
  public final LinearLayout flCropView;

  @NonNull
  public final FocusIndicator focusIndicator;

  @NonNull
  public final ImageButton imgBtnAdsorb;

  @NonNull
  public final ImageButton imgBtnAlbum;

  @NonNull
  public final ImageButton imgBtnFlashlight;

  @NonNull
  public final ImageButton imgBtnRotate;

  @NonNull
  public final ImageButton imgBtnSure;

  @NonNull
  public final ImageButton imgBtnTakePhoto;

  @NonNull
  public final LinearLayout llCropView;

  @NonNull
  public final SurfaceView previewScanIdentify;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references and performs no lookups.
   */
  private ActivityOcrCameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageButton circleClose, @NonNull ImageButton circleCropClose,
      @NonNull CropImageView cropView, @NonNull FrameLayout flCameraView,
      @NonNull LinearLayout flCropView, @NonNull FocusIndicator focusIndicator,
      @NonNull ImageButton imgBtnAdsorb, @NonNull ImageButton imgBtnAlbum,
      @NonNull ImageButton imgBtnFlashlight, @NonNull ImageButton imgBtnRotate,
      @NonNull ImageButton imgBtnSure, @NonNull ImageButton imgBtnTakePhoto,
      @NonNull LinearLayout llCropView, @NonNull SurfaceView previewScanIdentify) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.circleClose = circleClose;
    this.circleCropClose = circleCropClose;
    this.cropView = cropView;
    this.flCameraView = flCameraView;
    this.flCropView = flCropView;
    this.focusIndicator = focusIndicator;
    this.imgBtnAdsorb = imgBtnAdsorb;
    this.imgBtnAlbum = imgBtnAlbum;
    this.imgBtnFlashlight = imgBtnFlashlight;
    this.imgBtnRotate = imgBtnRotate;
    this.imgBtnSure = imgBtnSure;
    this.imgBtnTakePhoto = imgBtnTakePhoto;
    this.llCropView = llCropView;
    this.previewScanIdentify = previewScanIdentify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A parent, when given, only supplies layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_ocr_camera, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A labelled block lets any failed lookup break straight to the error code after it, skipping
    // the constructor; reaching the return means all fifteen views were found.
    missingId: {
      id = R.id.cameraView;
      // findChildViewById searches the root's descendants by id. If a view with this id is not a
      // CameraView, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.circleClose;
      ImageButton circleClose = ViewBindings.findChildViewById(rootView, id);
      if (circleClose == null) {
        break missingId;
      }

      id = R.id.circleCropClose;
      ImageButton circleCropClose = ViewBindings.findChildViewById(rootView, id);
      if (circleCropClose == null) {
        break missingId;
      }

      id = R.id.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.flCameraView;
      FrameLayout flCameraView = ViewBindings.findChildViewById(rootView, id);
      if (flCameraView == null) {
        break missingId;
      }

      id = R.id.flCropView;
      LinearLayout flCropView = ViewBindings.findChildViewById(rootView, id);
      if (flCropView == null) {
        break missingId;
      }

      // Ids are looked up by their layout names, which need not match the field names:
      // focus_indicator here and preview_scan_identify below map to camelCase fields.
      id = R.id.focus_indicator;
      FocusIndicator focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.imgBtnAdsorb;
      ImageButton imgBtnAdsorb = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAdsorb == null) {
        break missingId;
      }

      id = R.id.imgBtnAlbum;
      ImageButton imgBtnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAlbum == null) {
        break missingId;
      }

      id = R.id.imgBtnFlashlight;
      ImageButton imgBtnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFlashlight == null) {
        break missingId;
      }

      id = R.id.imgBtnRotate;
      ImageButton imgBtnRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRotate == null) {
        break missingId;
      }

      id = R.id.imgBtnSure;
      ImageButton imgBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSure == null) {
        break missingId;
      }

      id = R.id.imgBtnTakePhoto;
      ImageButton imgBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTakePhoto == null) {
        break missingId;
      }

      id = R.id.llCropView;
      LinearLayout llCropView = ViewBindings.findChildViewById(rootView, id);
      if (llCropView == null) {
        break missingId;
      }

      id = R.id.preview_scan_identify;
      SurfaceView previewScanIdentify = ViewBindings.findChildViewById(rootView, id);
      if (previewScanIdentify == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view is another type throws
      // ClassCastException here even after every child was found.
      return new ActivityOcrCameraBinding((FrameLayout) rootView, cameraView, circleClose,
          circleCropClose, cropView, flCameraView, flCropView, focusIndicator, imgBtnAdsorb,
          imgBtnAlbum, imgBtnFlashlight, imgBtnRotate, imgBtnSure, imgBtnTakePhoto, llCropView,
          previewScanIdentify);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if imgBtnSure
    // is absent, id is R.id.imgBtnSure, and its name in package:type/entry form goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than leave
    // a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
