/*
 * Holds typed references into the fragment_argallery_page layout. inflate turns the layout into
 * views and passes the root to bind. bind fetches six children by id in field order, and only when
 * all six exist does it build one instance holding them with the RelativeLayout root. The fields
 * are final and set once in the private constructor, so a binding always points into the tree it
 * was made from; a new tree needs a new inflate or bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ar.VideoTrimFrameLayout;

public final class FragmentArgalleryPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's VideoTrimFrameLayout, so the view with this id must be that class or a
   * subclass, or bind throws ClassCastException when it assigns the result.
   */
  @NonNull
  public final VideoTrimFrameLayout aliyunVideoSurfaceLayout;

  @NonNull
  public final TextureView aliyunVideoTextureview;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlVideo;

  private FragmentArgalleryPageBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoTrimFrameLayout aliyunVideoSurfaceLayout,
      @NonNull TextureView aliyunVideoTextureview, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPreview, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlVideo) {
    this.rootView = rootView;
    this.aliyunVideoSurfaceLayout = aliyunVideoSurfaceLayout;
    this.aliyunVideoTextureview = aliyunVideoTextureview;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.progress = progress;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArgalleryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArgalleryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added afterwards when
    // attachToParent is true, so with false the caller must add getRoot itself.
    View root = inflater.inflate(R.layout.fragment_argallery_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArgalleryPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view;
    // later views are not checked, and only that one is reported.
    missingId: {
      id = R.id.aliyun_video_surfaceLayout;
      VideoTrimFrameLayout aliyunVideoSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_video_textureview;
      TextureView aliyunVideoTextureview = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoTextureview == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the layout's root
      // element to be a RelativeLayout.
      return new FragmentArgalleryPageBinding((RelativeLayout) rootView, aliyunVideoSurfaceLayout,
          aliyunVideoTextureview, ivPlay, ivPreview, progress, rlVideo);
    }
    // For example, if ivPlay is absent, id is R.id.ivPlay and the message ends with its full
    // resource name, of the form package:id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
