/*
 * Gives typed access to the views of the activity_image_pre_print layout: a GPUImageCutView, two
 * RecyclerViews, pairs of brightness and contrast seek bars, and the surrounding toolbar and panel
 * views. Control enters through an inflate overload, which creates the layout and passes its root
 * to bind, or through bind directly when the root was created elsewhere. bind looks up each
 * required child by id and fails fast with an exception naming the first missing one. Otherwise it
 * builds the instance through the private constructor. All fields are final and assigned once, and
 * getRoot exposes the LinearLayout root.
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
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holds references only: it attaches no listeners and changes no view state, so all behavior is
 * wired by whoever receives the instance.
 */
public final class ActivityImagePrePrintBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both brightness and both contrast seek bars are mandatory lookups in bind. A layout variant
   * lacking any one of the four cannot be bound.
   */
  @NonNull
  public final IndicatorSeekBar brightnessSeekBar;

  @NonNull
  public final IndicatorSeekBar brightnessSeekBarAr;

  @NonNull
  public final ImageView close;

  @NonNull
  public final IndicatorSeekBar contrastSeekBar;

  @NonNull
  public final IndicatorSeekBar contrastSeekBarAr;

  /**
   * The layout must place a GPUImageCutView, or a subclass, at gpuImageView, because the generic
   * lookup in bind casts the found view to this type on assignment.
   */
  @NonNull
  public final GPUImageCutView gpuImageView;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final ImageView imgContrast;

  @NonNull
  public final ImageView imgCutNum;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgRotation;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llCutNumView;

  @NonNull
  public final LinearLayout llEnhance;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llImgPrint;

  @NonNull
  public final LinearLayout llRotation;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final RecyclerView lvFilter;

  @NonNull
  public final RecyclerView rcvCutNum;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only at the end of bind's labeled block, after every lookup has succeeded, so no field
   * is ever null.
   */
  private ActivityImagePrePrintBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar brightnessSeekBar, @NonNull IndicatorSeekBar brightnessSeekBarAr,
      @NonNull ImageView close, @NonNull IndicatorSeekBar contrastSeekBar,
      @NonNull IndicatorSeekBar contrastSeekBarAr, @NonNull GPUImageCutView gpuImageView,
      @NonNull ImageView imgBrightness, @NonNull ImageView imgContrast, @NonNull ImageView imgCutNum,
      @NonNull ImageView imgFilter, @NonNull ImageView imgHide, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgPrint, @NonNull ImageView imgRotation, @NonNull ImageView ivTop,
      @NonNull LinearLayout llCutNumView, @NonNull LinearLayout llEnhance,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llImgPrint,
      @NonNull LinearLayout llRotation, @NonNull LinearLayout llTools, @NonNull RecyclerView lvFilter,
      @NonNull RecyclerView rcvCutNum, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvShadow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessSeekBarAr = brightnessSeekBarAr;
    this.close = close;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastSeekBarAr = contrastSeekBarAr;
    this.gpuImageView = gpuImageView;
    this.imgBrightness = imgBrightness;
    this.imgContrast = imgContrast;
    this.imgCutNum = imgCutNum;
    this.imgFilter = imgFilter;
    this.imgHide = imgHide;
    this.imgPhoto = imgPhoto;
    this.imgPrint = imgPrint;
    this.imgRotation = imgRotation;
    this.ivTop = ivTop;
    this.llCutNumView = llCutNumView;
    this.llEnhance = llEnhance;
    this.llFilter = llFilter;
    this.llImgPrint = llImgPrint;
    this.llRotation = llRotation;
    this.llTools = llTools;
    this.lvFilter = lvFilter;
    this.rcvCutNum = rcvCutNum;
    this.rootActionbar = rootActionbar;
    this.tvShadow = tvShadow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePrePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePrePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent only supplies LayoutParams here.
    // Attaching by hand below keeps root as the inflated view, whereas an attaching inflate would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_image_pre_print, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePrePrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block gives a single exit for every missing view. The break leaves id set to the
    // view that was not found, and the code after the block turns that id into the error.
    missingId: {
      // Lookups follow field order and stop at the first null. If gpuImageView and imgCutNum were
      // both absent, only gpuImageView would be reported, because it is checked first.
      id = R.id.brightnessSeekBar;
      IndicatorSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBarAr;
      IndicatorSeekBar brightnessSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBarAr == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contrastSeekBar;
      IndicatorSeekBar contrastSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekBar == null) {
        break missingId;
      }

      id = R.id.contrastSeekBarAr;
      IndicatorSeekBar contrastSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekBarAr == null) {
        break missingId;
      }

      id = R.id.gpuImageView;
      GPUImageCutView gpuImageView = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageView == null) {
        break missingId;
      }

      id = R.id.imgBrightness;
      ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightness == null) {
        break missingId;
      }

      id = R.id.imgContrast;
      ImageView imgContrast = ViewBindings.findChildViewById(rootView, id);
      if (imgContrast == null) {
        break missingId;
      }

      id = R.id.imgCutNum;
      ImageView imgCutNum = ViewBindings.findChildViewById(rootView, id);
      if (imgCutNum == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgRotation;
      ImageView imgRotation = ViewBindings.findChildViewById(rootView, id);
      if (imgRotation == null) {
        break missingId;
      }

      // Several ids in this layout use underscores (iv_top, ll_enhance, ll_rotation, ll_tools,
      // rcv_cut_num, tv_shadow) while their fields use camel case. Unlike the image piece layout,
      // llTools here is found via ll_tools, so id changes must match these exact strings.
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llCutNumView;
      LinearLayout llCutNumView = ViewBindings.findChildViewById(rootView, id);
      if (llCutNumView == null) {
        break missingId;
      }

      id = R.id.ll_enhance;
      LinearLayout llEnhance = ViewBindings.findChildViewById(rootView, id);
      if (llEnhance == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llImgPrint;
      LinearLayout llImgPrint = ViewBindings.findChildViewById(rootView, id);
      if (llImgPrint == null) {
        break missingId;
      }

      id = R.id.ll_rotation;
      LinearLayout llRotation = ViewBindings.findChildViewById(rootView, id);
      if (llRotation == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.lvFilter;
      RecyclerView lvFilter = ViewBindings.findChildViewById(rootView, id);
      if (lvFilter == null) {
        break missingId;
      }

      id = R.id.rcv_cut_num;
      RecyclerView rcvCutNum = ViewBindings.findChildViewById(rootView, id);
      if (rcvCutNum == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout. A root of another type passes
      // every child lookup and then fails here with a ClassCastException.
      return new ActivityImagePrePrintBinding((LinearLayout) rootView, brightnessSeekBar,
          brightnessSeekBarAr, close, contrastSeekBar, contrastSeekBarAr, gpuImageView,
          imgBrightness, imgContrast, imgCutNum, imgFilter, imgHide, imgPhoto, imgPrint,
          imgRotation, ivTop, llCutNumView, llEnhance, llFilter, llImgPrint, llRotation, llTools,
          lvFilter, rcvCutNum, rootActionbar, tvShadow, tvTitle);
    }
    // getResourceName converts the numeric id into its resource name so the message is readable.
    // Control reaches this line only through a break, so id is always the last lookup attempted,
    // the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null guarantees callers either get every
    // view bound or get nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
