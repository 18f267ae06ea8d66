/*
 * Inflates or wraps the view_image_viewer_popup layout, a FrameLayout holding five ImageButtons
 * and one LinearLayout, and exposes them as final fields. Both inflate overloads end in bind,
 * which checks all six ids in order. It calls the private constructor only when every id is found,
 * so a returned binding has no null field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewImageViewerPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imgCollect;

  @NonNull
  public final ImageButton imgInsert;

  /**
   * Filled from R.id.imgInsert2A4; every field in this binding is spelled like its id.
   */
  @NonNull
  public final ImageButton imgInsert2A4;

  @NonNull
  public final ImageButton imgShare;

  @NonNull
  public final ImageButton imgTattoo;

  @NonNull
  public final LinearLayout llImgPrint;

  private ViewImageViewerPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imgCollect, @NonNull ImageButton imgInsert,
      @NonNull ImageButton imgInsert2A4, @NonNull ImageButton imgShare,
      @NonNull ImageButton imgTattoo, @NonNull LinearLayout llImgPrint) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgInsert = imgInsert;
    this.imgInsert2A4 = imgInsert2A4;
    this.imgShare = imgShare;
    this.imgTattoo = imgTattoo;
    this.llImgPrint = llImgPrint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageViewerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the popup root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageViewerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root instead of parent; parent, when present,
    // only shapes layout params until addView below.
    View root = inflater.inflate(R.layout.view_image_viewer_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageViewerPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgCollect;
      ImageButton imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgInsert;
      ImageButton imgInsert = ViewBindings.findChildViewById(rootView, id);
      if (imgInsert == null) {
        break missingId;
      }

      id = R.id.imgInsert2A4;
      ImageButton imgInsert2A4 = ViewBindings.findChildViewById(rootView, id);
      if (imgInsert2A4 == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageButton imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgTattoo;
      ImageButton imgTattoo = ViewBindings.findChildViewById(rootView, id);
      if (imgTattoo == null) {
        break missingId;
      }

      // llImgPrint is checked last, so it is reported only when all five buttons are present.
      id = R.id.llImgPrint;
      LinearLayout llImgPrint = ViewBindings.findChildViewById(rootView, id);
      if (llImgPrint == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires a FrameLayout root,
      // otherwise ClassCastException.
      return new ViewImageViewerPopupBinding((FrameLayout) rootView, imgCollect, imgInsert,
          imgInsert2A4, imgShare, imgTattoo, llImgPrint);
    }
    // Example: if imgShare is absent, id is R.id.imgShare at the break, and getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
