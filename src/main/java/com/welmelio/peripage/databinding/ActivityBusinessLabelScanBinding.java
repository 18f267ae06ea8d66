/*
 * Holds typed references to the views of the activity_business_label_scan layout: a FrameLayout
 * root plus two ImageViews, an action-bar FrameLayout, a ScanView and a title TextView. Either
 * inflate overload inflates that layout and passes its root to bind, which can also be called on a
 * tree that already exists. bind constructs the object only after every lookup succeeds, so no
 * field of a built instance is ever null.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

import me.devilsen.czxing.view.ScanView;

public final class ActivityBusinessLabelScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final ScanView surfaceViewScan;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusinessLabelScanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAlbum, @NonNull ImageView imgClose,
      @NonNull FrameLayout rootActionbar, @NonNull ScanView surfaceViewScan,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAlbum = imgAlbum;
    this.imgClose = imgClose;
    this.rootActionbar = rootActionbar;
    this.surfaceViewScan = surfaceViewScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLabelScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLabelScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the root. Attaching happens below, so bind always gets the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_business_label_scan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLabelScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.imgAlbum;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.surfaceViewScan;
      ScanView surfaceViewScan = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewScan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException, even after all five lookups succeed.
      return new ActivityBusinessLabelScanBinding((FrameLayout) rootView, imgAlbum, imgClose,
          rootActionbar, surfaceViewScan, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with imgClose absent, id still holds R.id.imgClose, so the message ends in that
    // entry's full resource name, of the form package:id/imgClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
