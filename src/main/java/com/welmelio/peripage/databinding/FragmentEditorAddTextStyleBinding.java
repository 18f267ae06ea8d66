/*
 * Binds the fragment_editor_add_text_style layout, exposing two IndicatorSeekBar widgets from the
 * com.warkiz library, nine ImageViews and an inner LinearLayout, all under a LinearLayout root.
 * inflate creates the view tree and delegates to bind. bind resolves the twelve ids one after
 * another, stops at the first one missing and throws with its resource name. The private
 * constructor sets each public field once, so callers read the views straight from the binding
 * after it is built.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentEditorAddTextStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fontSizeSeekBar and fontSizeSeekBarAr are two distinct views with separate ids, and bind
   * requires both, so a layout that drops either one fails to bind.
   */
  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;

  @NonNull
  public final ImageView imgFontSizeDecrease;

  @NonNull
  public final ImageView imgFontSizeIncrease;

  @NonNull
  public final ImageView imgTextBold;

  @NonNull
  public final ImageView imgTextItalic;

  @NonNull
  public final ImageView imgTextStrikeThru;

  @NonNull
  public final ImageView imgTextTextLeft;

  @NonNull
  public final ImageView imgTextTextMid;

  @NonNull
  public final ImageView imgTextTextRight;

  @NonNull
  public final ImageView imgTextUnderline;

  @NonNull
  public final LinearLayout llTextStyle;

  /**
   * Takes the root plus twelve child views in the order bind finds them; the arguments are
   * positional and several share the ImageView type, so swapping two in a call would compile but
   * wire the wrong views.
   */
  private FragmentEditorAddTextStyleBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar fontSizeSeekBar, @NonNull IndicatorSeekBar fontSizeSeekBarAr,
      @NonNull ImageView imgFontSizeDecrease, @NonNull ImageView imgFontSizeIncrease,
      @NonNull ImageView imgTextBold, @NonNull ImageView imgTextItalic,
      @NonNull ImageView imgTextStrikeThru, @NonNull ImageView imgTextTextLeft,
      @NonNull ImageView imgTextTextMid, @NonNull ImageView imgTextTextRight,
      @NonNull ImageView imgTextUnderline, @NonNull LinearLayout llTextStyle) {
    this.rootView = rootView;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.imgFontSizeDecrease = imgFontSizeDecrease;
    this.imgFontSizeIncrease = imgFontSizeIncrease;
    this.imgTextBold = imgTextBold;
    this.imgTextItalic = imgTextItalic;
    this.imgTextStrikeThru = imgTextStrikeThru;
    this.imgTextTextLeft = imgTextTextLeft;
    this.imgTextTextMid = imgTextTextMid;
    this.imgTextTextRight = imgTextTextRight;
    this.imgTextUnderline = imgTextUnderline;
    this.llTextStyle = llTextStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies LayoutParams for the root; adding it to the parent is
    // done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editor_add_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddTextStyleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // The ids mix two naming styles, such as fontSizeSeekBar and img_text_bold; each field maps
      // to its exact id, for example imgTextTextLeft is found by img_text_textleft.
      id = R.id.fontSizeSeekBar;
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBarAr;
      IndicatorSeekBar fontSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.imgFontSizeDecrease;
      ImageView imgFontSizeDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSizeDecrease == null) {
        break missingId;
      }

      id = R.id.imgFontSizeIncrease;
      ImageView imgFontSizeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSizeIncrease == null) {
        break missingId;
      }

      id = R.id.img_text_bold;
      ImageView imgTextBold = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBold == null) {
        break missingId;
      }

      id = R.id.img_text_italic;
      ImageView imgTextItalic = ViewBindings.findChildViewById(rootView, id);
      if (imgTextItalic == null) {
        break missingId;
      }

      id = R.id.imgTextStrikeThru;
      ImageView imgTextStrikeThru = ViewBindings.findChildViewById(rootView, id);
      if (imgTextStrikeThru == null) {
        break missingId;
      }

      id = R.id.img_text_textleft;
      ImageView imgTextTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTextTextLeft == null) {
        break missingId;
      }

      id = R.id.img_text_textmid;
      ImageView imgTextTextMid = ViewBindings.findChildViewById(rootView, id);
      if (imgTextTextMid == null) {
        break missingId;
      }

      id = R.id.img_text_textright;
      ImageView imgTextTextRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTextTextRight == null) {
        break missingId;
      }

      id = R.id.img_text_underline;
      ImageView imgTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (imgTextUnderline == null) {
        break missingId;
      }

      id = R.id.ll_text_style;
      LinearLayout llTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTextStyle == null) {
        break missingId;
      }

      // All twelve lookups have succeeded by this point; the root must also be a LinearLayout or
      // the cast throws ClassCastException.
      return new FragmentEditorAddTextStyleBinding((LinearLayout) rootView, fontSizeSeekBar,
          fontSizeSeekBarAr, imgFontSizeDecrease, imgFontSizeIncrease, imgTextBold, imgTextItalic,
          imgTextStrikeThru, imgTextTextLeft, imgTextTextMid, imgTextTextRight, imgTextUnderline,
          llTextStyle);
    }
    // Because the lookups run in the order above, the reported id is the earliest one missing: if
    // img_text_italic and ll_text_style are both absent, the message names img_text_italic.
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
