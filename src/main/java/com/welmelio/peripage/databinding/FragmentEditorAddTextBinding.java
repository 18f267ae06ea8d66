/*
 * Wraps an inflated fragment_editor_add_text layout and holds typed references to one FrameLayout
 * and five ImageViews found under its LinearLayout root. A caller either uses inflate, which
 * creates the view tree and passes it to bind, or calls bind on a view it already has. bind looks
 * up each required id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find.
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

public final class FragmentEditorAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The frameLayout field is found by the id frameLayout_editor_add_text, not by its own name, so
   * that id is what the layout must keep.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgFrameFinish;

  @NonNull
  public final ImageView ivAddNewText;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivTextStyle;

  /**
   * Private, so instances only come from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentEditorAddTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgFrameFinish,
      @NonNull ImageView ivAddNewText, @NonNull ImageView ivFont, @NonNull ImageView ivKeyboard,
      @NonNull ImageView ivTextStyle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgFrameFinish = imgFrameFinish;
    this.ivAddNewText = ivAddNewText;
    this.ivFont = ivFont;
    this.ivKeyboard = ivKeyboard;
    this.ivTextStyle = ivTextStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies LayoutParams here,
    // and attaching is left to the addView below, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_editor_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.frameLayout_editor_add_text;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_frame_finish;
      ImageView imgFrameFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameFinish == null) {
        break missingId;
      }

      id = R.id.iv_add_new_text;
      ImageView ivAddNewText = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewText == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_text_style;
      ImageView ivTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivTextStyle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, but the cast still requires the layout's root to
      // be a LinearLayout or it throws ClassCastException.
      return new FragmentEditorAddTextBinding((LinearLayout) rootView, frameLayout, imgFrameFinish,
          ivAddNewText, ivFont, ivKeyboard, ivTextStyle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing iv_font
    // yields a message ending in :id/iv_font.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
