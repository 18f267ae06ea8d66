/*
 * Binds the scan-code popup layout to typed references for its root and five child views. Either
 * inflate overload builds the view tree from the layout resource and passes its root to bind. bind
 * looks up imgClose, imgScanGif, topView, tvScanHint and tvScanTitle by ID, in that order. It
 * builds an instance only when every lookup succeeds and throws on the first missing view.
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

/**
 * The private constructor limits creation to bind, so all five view fields and the root are
 * non-null.
 */
public final class ViewCustomBleSweepCodePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgScanGif;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvScanHint;

  @NonNull
  public final TextView tvScanTitle;

  /**
   * Only bind calls this, once every child view has been found.
   */
  private ViewCustomBleSweepCodePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgScanGif, @NonNull LinearLayout topView,
      @NonNull TextView tvScanHint, @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgScanGif = imgScanGif;
    this.topView = topView;
    this.tvScanHint = tvScanHint;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBleSweepCodePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBleSweepCodePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; false makes inflate return the layout root
    // instead of the parent.
    View root = inflater.inflate(R.layout.view_custom_ble_sweep_code_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBleSweepCodePopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Every failed lookup breaks straight to the exception below, leaving id set to the ID that
    // was not found.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgScanGif;
      ImageView imgScanGif = ViewBindings.findChildViewById(rootView, id);
      if (imgScanGif == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvScanHint;
      TextView tvScanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = R.id.tvScanTitle;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ViewCustomBleSweepCodePopupBinding((LinearLayout) rootView, imgClose, imgScanGif,
          topView, tvScanHint, tvScanTitle);
    }
    // Example: if imgClose, imgScanGif and topView are found but tvScanHint is missing, id equals
    // R.id.tvScanHint here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
