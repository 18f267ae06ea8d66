/*
 * Binds the view_exsticker layout to typed fields, so callers reach its RTEditText editor,
 * StickerView, frames, images, scroll view and date text without looking each one up. Both inflate
 * overloads end in bind. bind resolves twelve children by id in a fixed order, then either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * The binding holds only final references to the views found at bind time.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTEditText;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;

public final class ViewExstickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTEditText editor;

  @NonNull
  public final FrameLayout flCanvas;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flSticker;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RelativeLayout rlWidget;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so every instance comes from bind, and every argument has already passed its null
   * check.
   */
  private ViewExstickerBinding(@NonNull RelativeLayout rootView, @NonNull RTEditText editor,
      @NonNull FrameLayout flCanvas, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flSticker, @NonNull ImageView imgLabel, @NonNull ImageView imgTop,
      @NonNull ImageView ivTheme, @NonNull LinearLayout llLabel, @NonNull RelativeLayout rlWidget,
      @NonNull ScrollView scrollView, @NonNull StickerView stickerView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.editor = editor;
    this.flCanvas = flCanvas;
    this.flContent = flContent;
    this.flSticker = flSticker;
    this.imgLabel = imgLabel;
    this.imgTop = imgTop;
    this.ivTheme = ivTheme;
    this.llLabel = llLabel;
    this.rlWidget = rlWidget;
    this.scrollView = scrollView;
    this.stickerView = stickerView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attach, so the returned root is outside any hierarchy
   * until the caller adds it.
   */
  @NonNull
  public static ViewExstickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root, which bind needs;
    // passing true would return parent instead, so attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.view_exsticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. For example, if only tvDate is missing, the first eleven
   * lookups succeed, id still holds the tvDate id when the block is left, and the exception names
   * tvDate.
   */
  @NonNull
  public static ViewExstickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.editor;
      RTEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.fl_canvas;
      FrameLayout flCanvas = ViewBindings.findChildViewById(rootView, id);
      if (flCanvas == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      FrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.imgLabel;
      ImageView imgLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.llLabel;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve views are found, so a root of another
      // type gives ClassCastException rather than the missing-view message.
      return new ViewExstickerBinding((RelativeLayout) rootView, editor, flCanvas, flContent,
          flSticker, imgLabel, imgTop, ivTheme, llLabel, rlWidget, scrollView, stickerView, tvDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
