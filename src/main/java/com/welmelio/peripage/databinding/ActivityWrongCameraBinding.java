/*
 * Binds the views of layout activity_wrong_camera, whose root is a RelativeLayout, to typed,
 * non-null fields. The inflate overloads build the tree and hand its root to bind, which finds
 * eight children by id in a fixed order and constructs the binding only when all are present,
 * throwing at the first one missing.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import com.welmelio.peripage.mvp.ui.weight.ar.FocusIndicator;

public final class ActivityWrongCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own FocusIndicator view and filled from id focus_indicator, whose spelling
   * differs from the field name.
   */
  @NonNull
  public final FocusIndicator focusIndicator;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgTakePhoto;

  /**
   * The SurfaceView from id preview; bind only finds it and does not set it up.
   */
  @NonNull
  public final SurfaceView preview;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvPhotosTip;

  private ActivityWrongCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull FocusIndicator focusIndicator, @NonNull ImageView imgAlbum,
      @NonNull ImageView imgClose, @NonNull ImageView imgLight, @NonNull ImageView imgTakePhoto,
      @NonNull SurfaceView preview, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvPhotosTip) {
    this.rootView = rootView;
    this.focusIndicator = focusIndicator;
    this.imgAlbum = imgAlbum;
    this.imgClose = imgClose;
    this.imgLight = imgLight;
    this.imgTakePhoto = imgTakePhoto;
    this.preview = preview;
    this.rlTop = rlTop;
    this.tvPhotosTip = tvPhotosTip;
  }

  /**
   * Returns the root narrowed to RelativeLayout, the same object bind cast when building this
   * binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the root view itself is returned; a true flag then adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks to the statements after this block, where id still names the view
    // that was missing, for example R.id.imgLight when only that one is absent.
    missingId: {
      id = R.id.focus_indicator;
      FocusIndicator focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.imgAlbum;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLight;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.imgTakePhoto;
      ImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      id = R.id.preview;
      SurfaceView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvPhotosTip;
      TextView tvPhotosTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityWrongCameraBinding((RelativeLayout) rootView, focusIndicator, imgAlbum,
          imgClose, imgLight, imgTakePhoto, preview, rlTop, tvPhotosTip);
    }
    // Turns the numeric id into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
