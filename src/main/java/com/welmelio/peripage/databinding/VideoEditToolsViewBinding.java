/*
 * Binds the video_edit_tools_view layout, whose root is a LinearLayout, to ten typed children: an
 * image, four linear containers, a relative scroll container, a custom horizontal scroll view and
 * three text views. inflate hands the new tree to bind, which resolves the children by ID in a
 * fixed order. bind either returns a binding with every field set or throws naming the first
 * absent child. Fields are final, so a rebuilt view tree needs a fresh bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ar.MHorizontalScrollView;

public final class VideoEditToolsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final LinearLayout frameContainer;

  @NonNull
  public final LinearLayout frameListContainer;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RelativeLayout scrollContainer;

  @NonNull
  public final MHorizontalScrollView scrollView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView leftShadowText;

  @NonNull
  public final TextView rightShadowText;

  private VideoEditToolsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumImage,
      @NonNull LinearLayout frameContainer, @NonNull LinearLayout frameListContainer,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull RelativeLayout scrollContainer, @NonNull MHorizontalScrollView scrollView,
      @NonNull TextView durationText, @NonNull TextView leftShadowText,
      @NonNull TextView rightShadowText) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.frameContainer = frameContainer;
    this.frameListContainer = frameListContainer;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.durationText = durationText;
    this.leftShadowText = leftShadowText;
    this.rightShadowText = rightShadowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEditToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root inflates without container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEditToolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false, so parent only provides layout params. When
    // attachToParent is true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.video_edit_tools_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEditToolsViewBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // The order below decides which ID is reported when several are absent. For example, with
      // both ivAlbum and tvDuration missing, the message names ivAlbum.
      id = R.id.ivAlbum;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.llFrame;
      LinearLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.llFrameList;
      LinearLayout frameListContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameListContainer == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rlScroll;
      RelativeLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup's generic result is cast on assignment, so a view with this ID that is not an
      // MHorizontalScrollView fails with ClassCastException here, before the null check.
      MHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvLeftShadow;
      TextView leftShadowText = ViewBindings.findChildViewById(rootView, id);
      if (leftShadowText == null) {
        break missingId;
      }

      id = R.id.tvRightShadow;
      TextView rightShadowText = ViewBindings.findChildViewById(rootView, id);
      if (rightShadowText == null) {
        break missingId;
      }

      // The root cast is to LinearLayout, matching getRoot's return type. Any other root type
      // throws ClassCastException after all ten lookups pass.
      return new VideoEditToolsViewBinding((LinearLayout) rootView, albumImage, frameContainer,
          frameListContainer, leftContainer, rightContainer, scrollContainer, scrollView,
          durationText, leftShadowText, rightShadowText);
    }
    // Only a break out of the block reaches this line, with id set to the failed lookup. The name
    // comes from the resource table, for example one ending in id/tvRightShadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
