/*
 * Holds typed references to the views of the view_no_scroll_exsticker layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind looks up eight child views by id in a fixed order and stores them through the
 * private constructor. It throws a NullPointerException naming the first id it cannot find, so a
 * returned instance always has every field set.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.label.GraffitiView;
import com.welmelio.peripage.mvp.ui.weight.label.PasteEditText;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;

public final class ViewNoScrollExstickerBinding implements ViewBinding {
  /**
   * This is the view the layout was inflated into, or the view given to bind; getRoot returns it
   * so the caller can place or show the whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PasteEditText etContent;

  @NonNull
  public final FrameLayout flCanvas;

  @NonNull
  public final FrameLayout flSticker;

  @NonNull
  public final GraffitiView graffitiView;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final RelativeLayout rlWidget;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StickerView stickerView;

  private ViewNoScrollExstickerBinding(@NonNull FrameLayout rootView,
      @NonNull PasteEditText etContent, @NonNull FrameLayout flCanvas,
      @NonNull FrameLayout flSticker, @NonNull GraffitiView graffitiView,
      @NonNull ImageView ivTheme, @NonNull RelativeLayout rlWidget, @NonNull ScrollView scrollView,
      @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flCanvas = flCanvas;
    this.flSticker = flSticker;
    this.graffitiView = graffitiView;
    this.ivTheme = ivTheme;
    this.rlWidget = rlWidget;
    this.scrollView = scrollView;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoScrollExstickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoScrollExstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // and attaching is done separately below. A non-null parent still lets the root's layout
    // params be built for that parent. With attachToParent true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_no_scroll_exsticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoScrollExstickerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, so the
    // return inside is reached only when all eight views were found. For example, if et_content
    // and fl_canvas resolve but fl_sticker does not, id still holds R.id.fl_sticker at the break,
    // and the ids after it are never looked up.
    missingId: {
      id = R.id.et_content;
      PasteEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_canvas;
      FrameLayout flCanvas = ViewBindings.findChildViewById(rootView, id);
      if (flCanvas == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      FrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.graffiti_view;
      GraffitiView graffitiView = ViewBindings.findChildViewById(rootView, id);
      if (graffitiView == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.rl_widget;
      RelativeLayout rlWidget = ViewBindings.findChildViewById(rootView, id);
      if (rlWidget == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's FrameLayout root; any other view type
      // throws ClassCastException here.
      return new ViewNoScrollExstickerBinding((FrameLayout) rootView, etContent, flCanvas,
          flSticker, graffitiView, ivTheme, rlWidget, scrollView, stickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
