/*
 * Gives typed access to the views in the activity_a4_document_copy_crop layout, including a
 * CropImageView, with a LinearLayout as root. inflate builds the layout, and bind resolves eight
 * required child views by id in a fixed order. bind fails with a NullPointerException that names
 * the first missing view, so an instance always has all fields set.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;

public final class ActivityA4DocumentCopyCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances only come from bind, after every view has been found.
   */
  private ActivityA4DocumentCopyCropBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull CropImageView cropImage, @NonNull ImageView ivClose,
      @NonNull ImageView ivOk, @NonNull LinearLayout llClose, @NonNull LinearLayout llOk,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.cropImage = cropImage;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.llClose = llClose;
    this.llOk = llOk;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4DocumentCopyCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4DocumentCopyCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added to parent by hand, which
    // fails with a NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_a4_document_copy_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4DocumentCopyCropBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and goes to the error path with id
    // still set to the id that failed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cropImage;
      // The view found under this id must be a CropImageView; the generic lookup casts it to the
      // declared type.
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llOk;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityA4DocumentCopyCropBinding((LinearLayout) rootView, close, cropImage,
          ivClose, ivOk, llClose, llOk, rootActionbar, tvTitle);
    }
    // Example: if llOk is missing, the six views before it were found, id holds R.id.llOk, and
    // getResourceName supplies the full name used in the message; rootActionbar and tvTitle are
    // not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
