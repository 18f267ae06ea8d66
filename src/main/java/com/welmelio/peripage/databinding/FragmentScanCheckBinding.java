/*
 * Binds a view tree from R.layout.fragment_scan_check to its ScanView and TextView fields: inflate
 * builds the tree, bind finds both children by id in field order, and the private constructor only
 * stores what bind found.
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

import me.devilsen.czxing.view.ScanView;

import com.welmelio.peripage.R;

/**
 * Holds the views of R.layout.fragment_scan_check, the scan check page; every field is a required
 * view, never null once bound.
 */
public final class FragmentScanCheckBinding implements ViewBinding {
  /**
   * The root handed to bind, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final TextView tvScanFailed;

  private FragmentScanCheckBinding(@NonNull LinearLayout rootView, @NonNull ScanView scanView,
      @NonNull TextView tvScanFailed) {
    this.rootView = rootView;
    this.scanView = scanView;
    this.tvScanFailed = tvScanFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params, so its own layout_
    // attributes from the XML are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.fragment_scan_check, parent, false);
    // Requires a non-null parent when true; the root joins parent before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      // If both lookups fail, only R.id.scanView is reported, since the block is left at the first
      // null.
      id = R.id.scanView;
      // The generic result is cast to ScanView at this assignment, so a view of another type under
      // this id throws ClassCastException rather than returning null.
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tvScanFailed;
      TextView tvScanFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailed == null) {
        break missingId;
      }

      return new FragmentScanCheckBinding((LinearLayout) rootView, scanView, tvScanFailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
