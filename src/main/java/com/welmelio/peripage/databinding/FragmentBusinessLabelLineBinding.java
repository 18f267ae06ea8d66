/*
 * Holds typed references to the views of the fragment_business_label_line layout: a close image,
 * solid and dotted line images, four IndicatorSeekBar sliders, two LinearLayout groups and three
 * TextView labels under a LinearLayout root. Both inflate overloads turn the layout resource into
 * a view tree and hand its root to bind. bind finds every required child beneath that root and
 * throws a NullPointerException naming the first one absent. A successful bind yields one object
 * whose fields never change, so callers keep it while the view tree is in use and reach the tree
 * through getRoot.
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
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Every field is final and set once in the private constructor, so the only way to get an instance
 * is through bind or one of the inflate methods.
 */
public final class FragmentBusinessLabelLineBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a view bind found and checked for null before construction, which
   * is what backs the NonNull annotations.
   */
  @NonNull
  public final IndicatorSeekBar dottedSpaceSeekBar;

  @NonNull
  public final IndicatorSeekBar dottedSpaceSeekBarAr;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDottedLine;

  @NonNull
  public final ImageView imgSolidLine;

  @NonNull
  public final IndicatorSeekBar lineWidthSeekBar;

  @NonNull
  public final IndicatorSeekBar lineWidthSeekBarAr;

  @NonNull
  public final LinearLayout llSetDottedSpace;

  @NonNull
  public final LinearLayout llTabFormat;

  @NonNull
  public final TextView tvDottedSpace;

  @NonNull
  public final TextView tvLineWidth;

  @NonNull
  public final TextView tvTabFormat;

  private FragmentBusinessLabelLineBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar dottedSpaceSeekBar, @NonNull IndicatorSeekBar dottedSpaceSeekBarAr,
      @NonNull ImageView imgClose, @NonNull ImageView imgDottedLine, @NonNull ImageView imgSolidLine,
      @NonNull IndicatorSeekBar lineWidthSeekBar, @NonNull IndicatorSeekBar lineWidthSeekBarAr,
      @NonNull LinearLayout llSetDottedSpace, @NonNull LinearLayout llTabFormat,
      @NonNull TextView tvDottedSpace, @NonNull TextView tvLineWidth, @NonNull TextView tvTabFormat) {
    this.rootView = rootView;
    this.dottedSpaceSeekBar = dottedSpaceSeekBar;
    this.dottedSpaceSeekBarAr = dottedSpaceSeekBarAr;
    this.imgClose = imgClose;
    this.imgDottedLine = imgDottedLine;
    this.imgSolidLine = imgSolidLine;
    this.lineWidthSeekBar = lineWidthSeekBar;
    this.lineWidthSeekBarAr = lineWidthSeekBarAr;
    this.llSetDottedSpace = llSetDottedSpace;
    this.llTabFormat = llTabFormat;
    this.tvDottedSpace = tvDottedSpace;
    this.tvLineWidth = tvLineWidth;
    this.tvTabFormat = tvTabFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentBusinessLabelLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // from it while leaving the root detached; attaching is done below instead, so the view handed
    // to bind is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_business_label_line, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but casts it to LinearLayout once all twelve lookups succeed, so a root of
   * another type ends in a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentBusinessLabelLineBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the resource id of the lookup that failed.
    missingId: {
      id = R.id.dottedSpaceSeekBar;
      // findChildViewById searches the children of the root and their subtrees, not the root
      // itself; a root that is not a ViewGroup finds nothing, so dottedSpaceSeekBar would be
      // named.
      IndicatorSeekBar dottedSpaceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dottedSpaceSeekBar == null) {
        break missingId;
      }

      id = R.id.dottedSpaceSeekBarAr;
      IndicatorSeekBar dottedSpaceSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (dottedSpaceSeekBarAr == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDottedLine;
      ImageView imgDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (imgDottedLine == null) {
        break missingId;
      }

      id = R.id.imgSolidLine;
      ImageView imgSolidLine = ViewBindings.findChildViewById(rootView, id);
      if (imgSolidLine == null) {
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

      id = R.id.llSetDottedSpace;
      LinearLayout llSetDottedSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSetDottedSpace == null) {
        break missingId;
      }

      id = R.id.llTabFormat;
      LinearLayout llTabFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTabFormat == null) {
        break missingId;
      }

      id = R.id.tvDottedSpace;
      TextView tvDottedSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvDottedSpace == null) {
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

      return new FragmentBusinessLabelLineBinding((LinearLayout) rootView, dottedSpaceSeekBar,
          dottedSpaceSeekBarAr, imgClose, imgDottedLine, imgSolidLine, lineWidthSeekBar,
          lineWidthSeekBarAr, llSetDottedSpace, llTabFormat, tvDottedSpace, tvLineWidth, tvTabFormat);
    }
    // For example, if imgClose were absent, the two dotted-space sliders would be found, id would
    // be left at R.id.imgClose, and the message would end with id/imgClose; later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
