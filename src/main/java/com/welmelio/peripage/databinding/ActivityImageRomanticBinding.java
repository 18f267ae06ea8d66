/*
 * Binds the views of the activity_image_romantic layout, whose root is a LinearLayout, to
 * twenty-five typed fields. The two inflate overloads inflate the layout and delegate to bind.
 * bind performs twenty-five id lookups in a fixed order and throws on the first view it cannot
 * find, naming that view's resource. Only when every lookup succeeds does bind pass all the views
 * to the private constructor. No field other than the private root refers to the root view itself.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityImageRomanticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The four IndicatorSeekBar fields come from the layout ids brightnessSeekBar,
   * brightnessSeekBarAr, contrastSeekBar and contrastSeekBarAr, so the field names do not always
   * match the ids.
   */
  @NonNull
  public final IndicatorSeekBar brightnessSeekBar;

  /**
   * Bound from id brightnessSeekBarAr; the Ar suffix sits at the end of the id but in the middle
   * of the field name.
   */
  @NonNull
  public final IndicatorSeekBar brightnessArSeekBar;

  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final FrameLayout actionbarRoot;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout cutNumContentLayout;

  /**
   * Bound from id rcvCutNum.
   */
  @NonNull
  public final RecyclerView cutNumList;

  @NonNull
  public final LinearLayout cutNumLayout;

  @NonNull
  public final IndicatorSeekBar contrastSeekBar;

  @NonNull
  public final IndicatorSeekBar contrastArSeekBar;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Bound from id ll_enhance; it is the only id in this layout that uses an underscore.
   */
  @NonNull
  public final LinearLayout enhanceLayout;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Bound from id lvFilter, though the view must be a RecyclerView.
   */
  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final LinearLayout filterIconLayout;

  @NonNull
  public final ImageView brightnessImage;

  @NonNull
  public final ImageView contrastImage;

  @NonNull
  public final ImageView hideImage;

  @NonNull
  public final ImageView printImage;

  @NonNull
  public final TextView addImageText;

  @NonNull
  public final LinearLayout photoLayout;

  /**
   * Shares the name recyclerView with its id, unlike the other two RecyclerView fields, whose ids
   * are rcvCutNum and lvFilter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final LinearLayout typographyLayout;

  /**
   * Takes eleven LinearLayouts, four ImageViews, four IndicatorSeekBars and three RecyclerViews;
   * because so many share a type, arguments in the wrong order still compile, so the order at the
   * call in bind must match this list.
   */
  private ActivityImageRomanticBinding(@NonNull LinearLayout root,
      @NonNull IndicatorSeekBar brightnessSeekBar, @NonNull IndicatorSeekBar brightnessArSeekBar,
      @NonNull LinearLayout adjustLayout, @NonNull FrameLayout actionbarRoot,
      @NonNull ImageView closeImage, @NonNull LinearLayout cutNumContentLayout,
      @NonNull RecyclerView cutNumList, @NonNull LinearLayout cutNumLayout,
      @NonNull IndicatorSeekBar contrastSeekBar, @NonNull IndicatorSeekBar contrastArSeekBar,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout enhanceLayout,
      @NonNull LinearLayout filterLayout, @NonNull RecyclerView filterList,
      @NonNull LinearLayout filterIconLayout, @NonNull ImageView brightnessImage,
      @NonNull ImageView contrastImage, @NonNull ImageView hideImage, @NonNull ImageView printImage,
      @NonNull TextView addImageText, @NonNull LinearLayout photoLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull LinearLayout toolsLayout, @NonNull LinearLayout typographyLayout) {
    this.root = root;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessArSeekBar = brightnessArSeekBar;
    this.adjustLayout = adjustLayout;
    this.actionbarRoot = actionbarRoot;
    this.closeImage = closeImage;
    this.cutNumContentLayout = cutNumContentLayout;
    this.cutNumList = cutNumList;
    this.cutNumLayout = cutNumLayout;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastArSeekBar = contrastArSeekBar;
    this.deleteLayout = deleteLayout;
    this.enhanceLayout = enhanceLayout;
    this.filterLayout = filterLayout;
    this.filterList = filterList;
    this.filterIconLayout = filterIconLayout;
    this.brightnessImage = brightnessImage;
    this.contrastImage = contrastImage;
    this.hideImage = hideImage;
    this.printImage = printImage;
    this.addImageText = addImageText;
    this.photoLayout = photoLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolsLayout = toolsLayout;
    this.typographyLayout = typographyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImageRomanticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageRomanticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs; a non-null parent
    // is used only for layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_image_romantic, parent, false);
    // attachToParent true with a null parent fails on addView, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageRomanticBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so on a miss it names the missing view.
    int id;
    // A miss breaks out of this block with id still set to the failed lookup, and any later views
    // are not checked.
    missingId: {
      id = R.id.brightnessSeekBar;
      IndicatorSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBarAr;
      IndicatorSeekBar brightnessArSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessArSeekBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contrastSeekBar;
      IndicatorSeekBar contrastSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekBar == null) {
        break missingId;
      }

      id = R.id.contrastSeekBarAr;
      IndicatorSeekBar contrastArSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (contrastArSeekBar == null) {
        break missingId;
      }

      id = R.id.imgBrightness;
      ImageView brightnessImage = ViewBindings.findChildViewById(rootView, id);
      if (brightnessImage == null) {
        break missingId;
      }

      id = R.id.imgContrast;
      ImageView contrastImage = ViewBindings.findChildViewById(rootView, id);
      if (contrastImage == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView hideImage = ViewBindings.findChildViewById(rootView, id);
      if (hideImage == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView printImage = ViewBindings.findChildViewById(rootView, id);
      if (printImage == null) {
        break missingId;
      }

      // From here the layout ids switch to the ll prefix, while the field names use a Layout
      // suffix, as in adjustLayout.
      id = R.id.llAdjust;
      LinearLayout adjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustLayout == null) {
        break missingId;
      }

      id = R.id.llCutNum;
      LinearLayout cutNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutNumLayout == null) {
        break missingId;
      }

      id = R.id.llCutNumContent;
      LinearLayout cutNumContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutNumContentLayout == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_enhance;
      LinearLayout enhanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (enhanceLayout == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.llFilterIcon;
      LinearLayout filterIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterIconLayout == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.llTypography;
      LinearLayout typographyLayout = ViewBindings.findChildViewById(rootView, id);
      if (typographyLayout == null) {
        break missingId;
      }

      id = R.id.lvFilter;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.rcvCutNum;
      RecyclerView cutNumList = ViewBindings.findChildViewById(rootView, id);
      if (cutNumList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout actionbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRoot == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      TextView addImageText = ViewBindings.findChildViewById(rootView, id);
      if (addImageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the root is cast to LinearLayout, so a
      // root of another type throws ClassCastException here.
      return new ActivityImageRomanticBinding((LinearLayout) rootView, brightnessSeekBar,
          brightnessArSeekBar, adjustLayout, actionbarRoot, closeImage, cutNumContentLayout,
          cutNumList, cutNumLayout, contrastSeekBar, contrastArSeekBar, deleteLayout, enhanceLayout,
          filterLayout, filterList, filterIconLayout, brightnessImage, contrastImage, hideImage,
          printImage, addImageText, photoLayout, recyclerView, titleText, toolsLayout,
          typographyLayout);
    }
    // For example, if llCutNum is missing while the eleven views before it were found, id equals
    // R.id.llCutNum and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
