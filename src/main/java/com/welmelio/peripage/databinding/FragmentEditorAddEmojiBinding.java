/*
 * Wraps the fragment_editor_add_emoji layout in a binding whose fields hold its frame layout and
 * four image views. Both inflate overloads end in bind. bind looks up the five children by id,
 * each mapped to a camelCase field, and calls the private constructor only when all of them are
 * found. Otherwise it throws, naming the first missing id.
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

public final class FragmentEditorAddEmojiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameLayoutEditorAddEmoji;

  @NonNull
  public final ImageView ivAddNewEmoji;

  @NonNull
  public final ImageView ivEmojiShow;

  @NonNull
  public final ImageView ivEmojiZoom;

  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed ImageView, which matches the type the tv_emoji_finish lookup is assigned to
   * in bind.
   */
  @NonNull
  public final ImageView tvEmojiFinish;

  private FragmentEditorAddEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutEditorAddEmoji, @NonNull ImageView ivAddNewEmoji,
      @NonNull ImageView ivEmojiShow, @NonNull ImageView ivEmojiZoom,
      @NonNull ImageView tvEmojiFinish) {
    this.rootView = rootView;
    this.frameLayoutEditorAddEmoji = frameLayoutEditorAddEmoji;
    this.ivAddNewEmoji = ivAddNewEmoji;
    this.ivEmojiShow = ivEmojiShow;
    this.ivEmojiZoom = ivEmojiZoom;
    this.tvEmojiFinish = tvEmojiFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editor_add_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id frameLayout_editor_add_emoji mixes cases but still maps to
      // frameLayoutEditorAddEmoji; renaming it in the layout means changing this constant.
      id = R.id.frameLayout_editor_add_emoji;
      FrameLayout frameLayoutEditorAddEmoji = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEditorAddEmoji == null) {
        break missingId;
      }

      id = R.id.iv_add_new_emoji;
      ImageView ivAddNewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewEmoji == null) {
        break missingId;
      }

      id = R.id.iv_emoji_show;
      ImageView ivEmojiShow = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiShow == null) {
        break missingId;
      }

      id = R.id.iv_emoji_zoom;
      ImageView ivEmojiZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiZoom == null) {
        break missingId;
      }

      id = R.id.tv_emoji_finish;
      // The view with id tv_emoji_finish must be an ImageView or a subclass, or this assignment
      // throws ClassCastException.
      ImageView tvEmojiFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiFinish == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentEditorAddEmojiBinding((LinearLayout) rootView, frameLayoutEditorAddEmoji,
          ivAddNewEmoji, ivEmojiShow, ivEmojiZoom, tvEmojiFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
