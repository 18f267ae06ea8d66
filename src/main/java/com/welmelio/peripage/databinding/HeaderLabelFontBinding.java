/*
 * Inflates or wraps the header_label_font layout and exposes fourteen view fields. These are eight
 * ImageButton color buttons, two ImageView controls, a color row, two IndicatorSeekBar instances
 * and contentLayout, which is the root itself. Both inflate overloads route into bind, which runs
 * thirteen id lookups in declaration order and throws on the first one that finds nothing. The
 * private constructor only copies the references, so a binding exists only when every lookup
 * succeeded.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * A view binding class for the layout: R.layout.header_label_font
 */
public final class HeaderLabelFontBinding implements ViewBinding {
  /**
   * Root view returned by getRoot(); the same object is also stored in contentLayout.
   */
  private final LinearLayout rootView;

  /**
   * First of eight color buttons, imgBtnColor1 through imgBtnColor8, each found by its own id; all
   * eight must exist for bind to succeed.
   */
  public final ImageButton imgBtnColor1;

  public final ImageButton imgBtnColor2;

  public final ImageButton imgBtnColor3;

  public final ImageButton imgBtnColor4;

  public final ImageButton imgBtnColor5;

  public final ImageButton imgBtnColor6;

  public final ImageButton imgBtnColor7;

  public final ImageButton imgBtnColor8;

  public final ImageView ivFontAdd;

  public final ImageView ivFontReduce;

  public final LinearLayout llSelectColor;

  /**
   * Alias of the root view, not a separate child, so anything done through it acts on rootView.
   */
  public final LinearLayout contentLayout;

  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library; sizeSeekBar and sizeSeekBarAr are
   * two separate required views with their own ids.
   */
  public final IndicatorSeekBar sizeSeekBar;

  public final IndicatorSeekBar sizeSeekBarAr;

  private HeaderLabelFontBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnColor1, @NonNull ImageButton imgBtnColor2,
      @NonNull ImageButton imgBtnColor3, @NonNull ImageButton imgBtnColor4,
      @NonNull ImageButton imgBtnColor5, @NonNull ImageButton imgBtnColor6,
      @NonNull ImageButton imgBtnColor7, @NonNull ImageButton imgBtnColor8,
      @NonNull ImageView ivFontAdd, @NonNull ImageView ivFontReduce,
      @NonNull LinearLayout llSelectColor, @NonNull LinearLayout contentLayout,
      @NonNull IndicatorSeekBar sizeSeekBar, @NonNull IndicatorSeekBar sizeSeekBarAr) {
    this.rootView = rootView;
    this.imgBtnColor1 = imgBtnColor1;
    this.imgBtnColor2 = imgBtnColor2;
    this.imgBtnColor3 = imgBtnColor3;
    this.imgBtnColor4 = imgBtnColor4;
    this.imgBtnColor5 = imgBtnColor5;
    this.imgBtnColor6 = imgBtnColor6;
    this.imgBtnColor7 = imgBtnColor7;
    this.imgBtnColor8 = imgBtnColor8;
    this.ivFontAdd = ivFontAdd;
    this.ivFontReduce = ivFontReduce;
    this.llSelectColor = llSelectColor;
    this.contentLayout = contentLayout;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeSeekBarAr = sizeSeekBarAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLabelFontBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: the result is detached and has no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLabelFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment happens only through addView when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_label_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLabelFontBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves the id of the first missing view
    // for the error message.
    missingId: {
      id = R.id.imgBtnColor1;
      ImageButton imgBtnColor1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor1 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor2;
      ImageButton imgBtnColor2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor2 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor3;
      ImageButton imgBtnColor3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor3 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor4;
      ImageButton imgBtnColor4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor4 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor5;
      ImageButton imgBtnColor5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor5 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor6;
      ImageButton imgBtnColor6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor6 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor7;
      ImageButton imgBtnColor7 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor7 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor8;
      ImageButton imgBtnColor8 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor8 == null) {
        break missingId;
      }

      // ivFontAdd and ivFontReduce are found through the snake-case ids iv_font_add and
      // iv_font_reduce.
      id = R.id.iv_font_add;
      ImageView ivFontAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_reduce;
      ImageView ivFontReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivFontReduce == null) {
        break missingId;
      }

      id = R.id.llSelectColor;
      LinearLayout llSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (llSelectColor == null) {
        break missingId;
      }

      // No lookup for contentLayout: the root is cast and reused, and a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.sizeSeekBar;
      IndicatorSeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.sizeSeekBarAr;
      IndicatorSeekBar sizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBarAr == null) {
        break missingId;
      }

      return new HeaderLabelFontBinding((LinearLayout) rootView, imgBtnColor1, imgBtnColor2,
          imgBtnColor3, imgBtnColor4, imgBtnColor5, imgBtnColor6, imgBtnColor7, imgBtnColor8,
          ivFontAdd, ivFontReduce, llSelectColor, contentLayout, sizeSeekBar, sizeSeekBarAr);
    }
    // Example: with imgBtnColor1 to imgBtnColor4 present and imgBtnColor5 absent, the block breaks
    // at the fifth check. id is then R.id.imgBtnColor5, and the message carries
    // package:id/imgBtnColor5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
