/*
 * Binds the view_new_no_scroll_exsticker layout, whose root is a FrameLayout, to typed fields that
 * include the app's PasteEditText, GraffitiView and StickerView widgets. Unlike the child views,
 * flRoot is not looked up: bind casts the given root and passes that same object as both the
 * private root and the public flRoot. The inflate overloads create and optionally attach the tree,
 * then defer to bind. Bind throws with the resource name of the first missing ID if any child is
 * absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.label.GraffitiView;
import com.welmelio.peripage.mvp.ui.weight.label.PasteEditText;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;

public final class ViewNewNoScrollExstickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PasteEditText etContent;

  // The root layout itself, exposed as a separate field.
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flSticker;

  @NonNull
  public final FrameLayout flStickerBackground;

  @NonNull
  public final GraffitiView graffitiView;

  @NonNull
  public final ImageView ivStickerBackground;

  @NonNull
  public final RelativeLayout rlWidget;

  @NonNull
  public final StickerView stickerView;

  private ViewNewNoScrollExstickerBinding(@NonNull FrameLayout rootView,
      @NonNull PasteEditText etContent, @NonNull FrameLayout flRoot, @NonNull FrameLayout flSticker,
      @NonNull FrameLayout flStickerBackground, @NonNull GraffitiView graffitiView,
      @NonNull ImageView ivStickerBackground, @NonNull RelativeLayout rlWidget,
      @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flRoot = flRoot;
    this.flSticker = flSticker;
    this.flStickerBackground = flStickerBackground;
    this.graffitiView = graffitiView;
    this.ivStickerBackground = ivStickerBackground;
    this.rlWidget = rlWidget;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewNoScrollExstickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewNoScrollExstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is separate so that bind receives this
    // layout's FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.view_new_no_scroll_exsticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewNoScrollExstickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root cast below, so a missing et_content is reported even when the
      // root is not a FrameLayout.
      id = R.id.et_content;
      PasteEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Needs no null check, since this is the argument itself. A root that is not a FrameLayout
      // throws ClassCastException here, after et_content has already been found.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fl_sticker;
      FrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.flStickerBackground;
      FrameLayout flStickerBackground = ViewBindings.findChildViewById(rootView, id);
      if (flStickerBackground == null) {
        break missingId;
      }

      id = R.id.graffiti_view;
      // The generic lookup casts the found view to the declared type, so a view of another class
      // under graffiti_view fails with ClassCastException rather than taking the null break.
      GraffitiView graffitiView = ViewBindings.findChildViewById(rootView, id);
      if (graffitiView == null) {
        break missingId;
      }

      id = R.id.ivStickerBackground;
      ImageView ivStickerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerBackground == null) {
        break missingId;
      }

      id = R.id.rl_widget;
      RelativeLayout rlWidget = ViewBindings.findChildViewById(rootView, id);
      if (rlWidget == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      return new ViewNewNoScrollExstickerBinding(flRoot, etContent, flRoot, flSticker,
          flStickerBackground, graffitiView, ivStickerBackground, rlWidget, stickerView);
    }
    // For example, if only sticker_view were missing, every earlier lookup succeeds, id ends as
    // R.id.sticker_view, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
