/*
 * Inflates the activity_a4_photo_edit layout and binds seventeen of its child views, two of them
 * CustomA4SeekBar and one a GPUImageCutView, into final fields next to the LinearLayout root. Both
 * inflate overloads inflate the layout and pass the result to bind. bind resolves each id beneath
 * that root in the order the fields are declared. It either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find, so callers never receive a
 * partly filled instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CustomA4SeekBar;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;

/**
 * All fields are assigned once, in the private constructor, and only bind calls that constructor.
 */
public final class ActivityA4PhotoEditBinding implements ViewBinding {
  /**
   * Holds the view bind was given, after it has been cast to LinearLayout; getRoot returns this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own seek bar rather than a platform widget, so the layout must declare
   * this id with exactly that class or a subclass of it.
   */
  @NonNull
  public final CustomA4SeekBar brightnessSeekbar;

  @NonNull
  public final CustomA4SeekBar contrastSeekbar;

  @NonNull
  public final GPUImageCutView gpuimageview;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final ImageView imgContrast;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llAdjustController;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llEraser;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShadow;

  /**
   * Takes the eighteen views in the same order bind resolves them; a field added to the layout
   * needs a matching parameter, assignment and lookup.
   */
  private ActivityA4PhotoEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomA4SeekBar brightnessSeekbar, @NonNull CustomA4SeekBar contrastSeekbar,
      @NonNull GPUImageCutView gpuimageview, @NonNull ImageView imgBrightness,
      @NonNull ImageView imgCancel, @NonNull ImageView imgComplete, @NonNull ImageView imgContrast,
      @NonNull ImageView imgReset, @NonNull LinearLayout llAdjust,
      @NonNull LinearLayout llAdjustController, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCrop, @NonNull LinearLayout llEraser, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llRotate, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvShadow) {
    this.rootView = rootView;
    this.brightnessSeekbar = brightnessSeekbar;
    this.contrastSeekbar = contrastSeekbar;
    this.gpuimageview = gpuimageview;
    this.imgBrightness = imgBrightness;
    this.imgCancel = imgCancel;
    this.imgComplete = imgComplete;
    this.imgContrast = imgContrast;
    this.imgReset = imgReset;
    this.llAdjust = llAdjust;
    this.llAdjustController = llAdjustController;
    this.llContainer = llContainer;
    this.llCrop = llCrop;
    this.llEraser = llEraser;
    this.llFilter = llFilter;
    this.llRotate = llRotate;
    this.recyclerView = recyclerView;
    this.tvShadow = tvShadow;
  }

  /**
   * Gives callers the root as a LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes are not applied
   * until the caller adds it to a container.
   */
  @NonNull
  public static ActivityA4PhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4PhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater would
    // return parent and bind would then operate on the container instead of the layout.
    View root = inflater.inflate(R.layout.activity_a4_photo_edit, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a LinearLayout and which contains all
   * seventeen ids beneath it.
   */
  @NonNull
  public static ActivityA4PhotoEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.brightnessSeekbar;
      // findChildViewById returns its result through an unchecked generic cast, so if the layout
      // gives brightnessSeekbar a different view class, this assignment throws ClassCastException
      // instead of reaching the NullPointerException below.
      CustomA4SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.contrastSeekbar;
      CustomA4SeekBar contrastSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekbar == null) {
        break missingId;
      }

      id = R.id.gpuimageview;
      // Resolved like the platform views; GPUImageCutView has to be a View subclass for
      // findChildViewById to return it.
      GPUImageCutView gpuimageview = ViewBindings.findChildViewById(rootView, id);
      if (gpuimageview == null) {
        break missingId;
      }

      id = R.id.imgBrightness;
      ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightness == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgComplete;
      ImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.imgContrast;
      ImageView imgContrast = ViewBindings.findChildViewById(rootView, id);
      if (imgContrast == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.llAdjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.llAdjustController;
      LinearLayout llAdjustController = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustController == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llCrop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      // The eraser entry is looked up as llEraser in this layout, unlike the eraser screen's
      // binding, which maps its llEraser field to ll_eraser.
      id = R.id.llEraser;
      LinearLayout llEraser = ViewBindings.findChildViewById(rootView, id);
      if (llEraser == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llRotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvShadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      // Only reached once all seventeen lookups have produced views.
      return new ActivityA4PhotoEditBinding((LinearLayout) rootView, brightnessSeekbar,
          contrastSeekbar, gpuimageview, imgBrightness, imgCancel, imgComplete, imgContrast,
          imgReset, llAdjust, llAdjustController, llContainer, llCrop, llEraser, llFilter, llRotate,
          recyclerView, tvShadow);
    }
    // For a missing tvShadow, id still holds R.id.tvShadow, so the message reads "Missing required
    // view with ID: <package>:id/tvShadow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
