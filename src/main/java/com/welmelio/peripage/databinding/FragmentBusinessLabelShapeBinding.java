/*
 * Resolves the root LinearLayout of fragment_business_label_shape and fourteen required child
 * views, among them IndicatorSeekBars, a SwitchButton, ImageViews, LinearLayouts and TextViews,
 * into final fields. inflate creates the layout and optionally attaches it to a parent, then
 * defers to bind. bind performs the fourteen lookups in a fixed order, and the first one that
 * returns null stops the sequence and is reported in a NullPointerException. The private
 * constructor is reached only from bind, so a binding never holds a null view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * A view binding is a class that implements the {@link ViewBinding} interface to hold the {@code
 * View} hierarchy of its host layout file.
 */
public final class FragmentBusinessLabelShapeBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. bind casts the supplied view to LinearLayout to
   * fill it.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * IndicatorSeekBar and SwitchButton are library widgets. bind needs no special handling for
   * them, since findChildViewById returns whatever view carries the matching ID.
   */
  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar cornersSizeSeekBar;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar cornersSizeSeekBarAr;

  @NonNull
  public final android.widget.ImageView imgCircle;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.ImageView imgRectangle;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar lineWidthSeekBar;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar lineWidthSeekBarAr;

  @NonNull
  public final android.widget.LinearLayout llCornersSize;

  @NonNull
  public final android.widget.LinearLayout llLineWidth;

  @NonNull
  public final android.widget.LinearLayout llTabFormat;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton switchButton;

  @NonNull
  public final android.widget.TextView tvCornersSize;

  @NonNull
  public final android.widget.TextView tvLineWidth;

  @NonNull
  public final android.widget.TextView tvTabFormat;

  /**
   * Parameters are positional and several share a type. For example, cornersSizeSeekBar,
   * cornersSizeSeekBarAr, lineWidthSeekBar and lineWidthSeekBarAr are all IndicatorSeekBar, so a
   * reordered argument list still compiles but stores the wrong view in a field.
   */
  private FragmentBusinessLabelShapeBinding(@NonNull
      android.widget.LinearLayout rootView,
      @NonNull com.warkiz.widget.IndicatorSeekBar cornersSizeSeekBar,
      @NonNull com.warkiz.widget.IndicatorSeekBar cornersSizeSeekBarAr,
      @NonNull android.widget.ImageView imgCircle, @NonNull android.widget.ImageView imgClose,
      @NonNull android.widget.ImageView imgRectangle,
      @NonNull com.warkiz.widget.IndicatorSeekBar lineWidthSeekBar,
      @NonNull com.warkiz.widget.IndicatorSeekBar lineWidthSeekBarAr,
      @NonNull android.widget.LinearLayout llCornersSize,
      @NonNull android.widget.LinearLayout llLineWidth,
      @NonNull android.widget.LinearLayout llTabFormat,
      @NonNull com.kyleduo.switchbutton.SwitchButton switchButton,
      @NonNull android.widget.TextView tvCornersSize, @NonNull android.widget.TextView tvLineWidth,
      @NonNull android.widget.TextView tvTabFormat) {
    this.rootView = rootView;
    this.cornersSizeSeekBar = cornersSizeSeekBar;
    this.cornersSizeSeekBarAr = cornersSizeSeekBarAr;
    this.imgCircle = imgCircle;
    this.imgClose = imgClose;
    this.imgRectangle = imgRectangle;
    this.lineWidthSeekBar = lineWidthSeekBar;
    this.lineWidthSeekBarAr = lineWidthSeekBarAr;
    this.llCornersSize = llCornersSize;
    this.llLineWidth = llLineWidth;
    this.llTabFormat = llTabFormat;
    this.switchButton = switchButton;
    this.tvCornersSize = tvCornersSize;
    this.tvLineWidth = tvLineWidth;
    this.tvTabFormat = tvTabFormat;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout root itself and the
    // explicit addView below does the attaching. With a null parent, attachToParent must be false
    // or addView fails.
    View root = inflater.inflate(R.layout.fragment_business_label_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessLabelShapeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching. A break therefore leaves id naming the view that was
    // not found. For example, if the three ImageViews resolve but lineWidthSeekBar does not, the
    // message names lineWidthSeekBar and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.cornersSizeSeekBar;
      IndicatorSeekBar cornersSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (cornersSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.cornersSizeSeekBarAr;
      IndicatorSeekBar cornersSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (cornersSizeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgRectangle;
      ImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      id = R.id.lineWidthSeekBar;
      IndicatorSeekBar lineWidthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lineWidthSeekBar == null) {
        break missingId;
      }

      id = R.id.lineWidthSeekBarAr;
      IndicatorSeekBar lineWidthSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (lineWidthSeekBarAr == null) {
        break missingId;
      }

      id = R.id.llCornersSize;
      LinearLayout llCornersSize = ViewBindings.findChildViewById(rootView, id);
      if (llCornersSize == null) {
        break missingId;
      }

      id = R.id.llLineWidth;
      LinearLayout llLineWidth = ViewBindings.findChildViewById(rootView, id);
      if (llLineWidth == null) {
        break missingId;
      }

      id = R.id.llTabFormat;
      LinearLayout llTabFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTabFormat == null) {
        break missingId;
      }

      // The lookup is typed by the local variable, so a view with this ID that is not a
      // SwitchButton fails with ClassCastException instead of the missing-view message.
      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvCornersSize;
      TextView tvCornersSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCornersSize == null) {
        break missingId;
      }

      id = R.id.tvLineWidth;
      TextView tvLineWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvLineWidth == null) {
        break missingId;
      }

      id = R.id.tvTabFormat;
      TextView tvTabFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFormat == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. This includes the
      // four IndicatorSeekBars and three TextViews, where a swap would not be caught by the
      // compiler.
      return new FragmentBusinessLabelShapeBinding((LinearLayout) rootView, cornersSizeSeekBar,
          cornersSizeSeekBarAr, imgCircle, imgClose, imgRectangle, lineWidthSeekBar,
          lineWidthSeekBarAr, llCornersSize, llLineWidth, llTabFormat, switchButton, tvCornersSize,
          tvLineWidth, tvTabFormat);
    }
    // Reached only through a break. getResourceName converts the stored int ID into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
