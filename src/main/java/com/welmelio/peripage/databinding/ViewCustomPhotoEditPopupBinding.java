/*
 * Binds the photo-edit popup layout to typed views: four IndicatorSeekBar controls for brightness
 * and contrast, each in a plain and an Ar variant, five text views, and the root LinearLayout. The
 * root is exposed twice, through getRoot and as containerLayout. inflate builds the tree and calls
 * bind. bind looks up nine children in order, takes containerLayout from the root itself, and
 * throws naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ViewCustomPhotoEditPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * brightnessSeekBar and brightnessSeekBarAr, and likewise the two contrast bars, are independent
   * views; nothing here links their values.
   */
  @NonNull
  public final IndicatorSeekBar brightnessSeekBar;

  @NonNull
  public final IndicatorSeekBar brightnessSeekBarAr;

  @NonNull
  public final IndicatorSeekBar contrastSeekBar;

  @NonNull
  public final IndicatorSeekBar contrastSeekBarAr;

  /**
   * containerLayout is the same object as rootView, not a separate child, so any change through
   * either reference affects the one root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this. The rootView and containerLayout arguments are the same object when they
   * come from bind.
   */
  private ViewCustomPhotoEditPopupBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar brightnessSeekBar, @NonNull IndicatorSeekBar brightnessSeekBarAr,
      @NonNull IndicatorSeekBar contrastSeekBar, @NonNull IndicatorSeekBar contrastSeekBarAr,
      @NonNull LinearLayout containerLayout, @NonNull TextView tvClose, @NonNull TextView tvCrop,
      @NonNull TextView tvFilter, @NonNull TextView tvMirror, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessSeekBarAr = brightnessSeekBarAr;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastSeekBarAr = contrastSeekBarAr;
    this.containerLayout = containerLayout;
    this.tvClose = tvClose;
    this.tvCrop = tvCrop;
    this.tvFilter = tvFilter;
    this.tvMirror = tvMirror;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPhotoEditPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPhotoEditPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_custom_photo_edit_popup, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPhotoEditPopupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // The break leaves id at the failed lookup. If contrastSeekBar is missing, the four seek-bar
    // checks stop there and no text view is searched.
    missingId: {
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

      // The root is cast and reused as containerLayout instead of being searched for. Because this
      // cast comes before the text-view lookups, a root that is not a LinearLayout throws
      // ClassCastException here, ahead of any missing-text-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCrop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvMirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as containerLayout, so two constructor
      // arguments point to one view.
      return new ViewCustomPhotoEditPopupBinding((LinearLayout) rootView, brightnessSeekBar,
          brightnessSeekBarAr, contrastSeekBar, contrastSeekBarAr, containerLayout, tvClose, tvCrop,
          tvFilter, tvMirror, tvSure);
    }
    // A missing tvMirror, for example, produces a message ending in
    // com.welmelio.peripage:id/tvMirror.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
