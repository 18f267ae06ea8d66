/*
 * Binds the views of the activity_filter layout into typed fields. Either inflate method builds
 * the view tree from that layout and passes it to bind, which looks up ten required views by id
 * and stores them next to the root. Callers then use getRoot as the screen's content and reach
 * each widget through its final field, so the id lookups run once per inflation rather than on
 * every access. If any view is missing, or the root is not a LinearLayout, bind throws instead of
 * returning a partly filled binding.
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
 * @noinspection ALL
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Brightness and contrast each have a plain seek bar and an Ar-suffixed one, and bind requires
   * all four, so a layout that drops any of them fails to bind.
   */
  @NonNull
  public final IndicatorSeekBar brightnessSeekBar;

  @NonNull
  public final IndicatorSeekBar brightnessSeekBarAr;

  /**
   * Filled from the view with id R.id.close, not from an id matching the field name.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final IndicatorSeekBar contrastSeekBar;

  @NonNull
  public final IndicatorSeekBar contrastSeekBarAr;

  @NonNull
  public final GPUImageCutView gpuImageView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar brightnessSeekBar, @NonNull IndicatorSeekBar brightnessSeekBarAr,
      @NonNull ImageView closeButton, @NonNull IndicatorSeekBar contrastSeekBar,
      @NonNull IndicatorSeekBar contrastSeekBarAr, @NonNull GPUImageCutView gpuImageView,
      @NonNull ImageView imgRight, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessSeekBarAr = brightnessSeekBarAr;
    this.closeButton = closeButton;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastSeekBarAr = contrastSeekBarAr;
    this.gpuImageView = gpuImageView;
    this.imgRight = imgRight;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while the attach step is left to the next lines. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block at the first null, skipping the constructor
    // and falling through to the error below. For example, if only tvTitle is absent, all nine
    // earlier lookups succeed and id is still R.id.tvTitle when the block exits.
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

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityFilterBinding((LinearLayout) rootView, brightnessSeekBar,
          brightnessSeekBarAr, closeButton, contrastSeekBar, contrastSeekBarAr, gpuImageView,
          imgRight, recyclerView, rootActionbar, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
