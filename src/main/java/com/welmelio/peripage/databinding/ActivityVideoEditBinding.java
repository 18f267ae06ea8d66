/*
 * Binds the views of the activity_video_edit layout, under a LinearLayout root, to final fields.
 * These are navigation images, an upload row with its label, a platform VideoView, and two project
 * widgets, VideoEditToolsView and ARProgressBar. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an existing tree to bind. bind resolves the eleven
 * children in declaration order, stops at the first missing id and throws with its name, and
 * otherwise hands them all to the private constructor. The references are fixed once the object is
 * built.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ar.ARProgressBar;
import com.welmelio.peripage.mvp.ui.weight.ar.VideoEditToolsView;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project widget type. bind's generic lookup casts to it, so the layout must declare this
   * class or a subclass under editView, or the cast fails with ClassCastException.
   */
  @NonNull
  public final VideoEditToolsView editView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final ARProgressBar progressBarView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  /**
   * The platform VideoView. Nothing in this class sets a video source or starts playback.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private; its only caller is bind, after every argument has been checked for null.
   */
  private ActivityVideoEditBinding(@NonNull LinearLayout rootView,
      @NonNull VideoEditToolsView editView, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivNext, @NonNull ImageView ivPreview, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llUpload, @NonNull ARProgressBar progressBarView,
      @NonNull TextView tvTitle, @NonNull TextView tvUpload, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.editView = editView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPreview = ivPreview;
    this.ivReturn = ivReturn;
    this.llUpload = llUpload;
    this.progressBarView = progressBarView;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is this layout's root. The optional
    // attach happens separately just below.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editView;
      // Each lookup returns null if no descendant of rootView carries the id, and that null is
      // what ends the block.
      VideoEditToolsView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      // Same generic cast as the other lookups, into the project's ARProgressBar type.
      ARProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast needs a LinearLayout.
      return new ActivityVideoEditBinding((LinearLayout) rootView, editView, ivBack, ivClose, ivNext,
          ivPreview, ivReturn, llUpload, progressBarView, tvTitle, tvUpload, videoView);
    }
    // Example: if ivPreview is missing, the lookups for editView through ivNext succeed and id is
    // left at R.id.ivPreview. The exception message then ends with ivPreview's resource name, and
    // later views such as videoView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
