/*
 * Binds the view_font_typeface layout under a LinearLayout root that also serves as container. Its
 * children are two IndicatorSeekBar font-size bars, decrease and increase buttons, a typeface
 * list, two HorizontalRTToolbar rows, a scroll view and an included font-color toolbar. Either
 * inflate overload feeds its tree to bind, which looks up each child by id in a fixed order and
 * wraps the includeFontColor view in ViewRteToolbarFontcolorBinding. It then returns the binding,
 * or throws naming the first id it did not find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.RTToolbarImageButton;
import com.warkiz.widget.IndicatorSeekBar;

public final class ViewFontTypefaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  /**
   * Typed like fontSizeSeekBar but looked up by a separate id, so both bars must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;

  /**
   * Refers to the root itself, not to a looked-up child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RTToolbarImageButton imgBtnDecrease;

  @NonNull
  public final RTToolbarImageButton imgBtnIncrease;

  /**
   * Holds the nested binding built from the includeFontColor view, not the raw View.
   */
  @NonNull
  public final ViewRteToolbarFontcolorBinding fontColorToolbar;

  @NonNull
  public final RecyclerView4ScrollView rvTextTypeface;

  @NonNull
  public final HorizontalRTToolbar toolbarFontSize;

  @NonNull
  public final HorizontalRTToolbar toolbarFontTypeface;

  @NonNull
  public final ScrollView typefaceScrollView;

  private ViewFontTypefaceBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar fontSizeSeekBar, @NonNull IndicatorSeekBar fontSizeSeekBarAr,
      @NonNull LinearLayout container, @NonNull RTToolbarImageButton imgBtnDecrease,
      @NonNull RTToolbarImageButton imgBtnIncrease,
      @NonNull ViewRteToolbarFontcolorBinding fontColorToolbar,
      @NonNull RecyclerView4ScrollView rvTextTypeface,
      @NonNull HorizontalRTToolbar toolbarFontSize,
      @NonNull HorizontalRTToolbar toolbarFontTypeface, @NonNull ScrollView typefaceScrollView) {
    this.rootView = rootView;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.container = container;
    this.imgBtnDecrease = imgBtnDecrease;
    this.imgBtnIncrease = imgBtnIncrease;
    this.fontColorToolbar = fontColorToolbar;
    this.rvTextTypeface = rvTextTypeface;
    this.toolbarFontSize = toolbarFontSize;
    this.toolbarFontTypeface = toolbarFontTypeface;
    this.typefaceScrollView = typefaceScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. parent only shapes the
    // layout params, and attaching, if asked for, follows separately.
    View root = inflater.inflate(R.layout.view_font_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine id lookups run in field order, with the root cast to container between the second and the
   * third. For example, if rvTextTypeface is missing, the five lookups before it succeed and the
   * font-color binding is already built. The last three are skipped, and the message names
   * rvTextTypeface.
   */
  @NonNull
  public static ViewFontTypefaceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // This cast comes after the two seek-bar lookups, so a missing seek bar is reported before a
      // wrong root type could raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imgBtnDecrease;
      RTToolbarImageButton imgBtnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDecrease == null) {
        break missingId;
      }

      id = R.id.imgBtnIncrease;
      RTToolbarImageButton imgBtnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnIncrease == null) {
        break missingId;
      }

      id = R.id.includeFontColor;
      View includeFontColor = ViewBindings.findChildViewById(rootView, id);
      if (includeFontColor == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining four lookups.
      ViewRteToolbarFontcolorBinding fontColorToolbar = ViewRteToolbarFontcolorBinding.bind(includeFontColor);

      id = R.id.rvTextTypeface;
      RecyclerView4ScrollView rvTextTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTypeface == null) {
        break missingId;
      }

      id = R.id.toolbarFontSize;
      HorizontalRTToolbar toolbarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFontSize == null) {
        break missingId;
      }

      id = R.id.toolbarFontTypeface;
      HorizontalRTToolbar toolbarFontTypeface = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFontTypeface == null) {
        break missingId;
      }

      id = R.id.typefaceScrollView;
      ScrollView typefaceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typefaceScrollView == null) {
        break missingId;
      }

      // container and the first argument are the same LinearLayout, so getRoot() and container
      // return one object.
      return new ViewFontTypefaceBinding((LinearLayout) rootView, fontSizeSeekBar,
          fontSizeSeekBarAr, container, imgBtnDecrease, imgBtnIncrease, fontColorToolbar,
          rvTextTypeface, toolbarFontSize, toolbarFontTypeface, typefaceScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
