/*
 * Binds a small RelativeLayout-rooted popup to its two image views. inflate produces the tree and
 * calls bind. bind finds both children and returns the binding, or throws naming the first one
 * missing.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomMbrushScanTipPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  private ViewCustomMbrushScanTipPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMbrushScanTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing attaches the root and it carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMbrushScanTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_mbrush_scan_tip_popup, parent, false);
    // Attaching is manual, so passing true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMbrushScanTipPopupBinding bind(@NonNull View rootView) {
    int id;
    // If imgClose is missing, the block exits at once, imgIcon is never searched, and id names
    // imgClose in the exception.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a RelativeLayout.
      return new ViewCustomMbrushScanTipPopupBinding((RelativeLayout) rootView, imgClose,
          imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
