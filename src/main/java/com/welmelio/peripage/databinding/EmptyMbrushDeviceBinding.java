/*
 * Binds the empty_mbrush_device layout, a LinearLayout root that must contain two LinearLayouts,
 * llEmptyAddDevice and llNoMbrushDevice. inflate builds the tree and passes it to bind, which
 * finds both children in that order and then builds the instance; a missing child ends in a
 * NullPointerException naming it.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class EmptyMbrushDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyAddDevice;

  @NonNull
  public final LinearLayout llNoMbrushDevice;

  private EmptyMbrushDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyAddDevice, @NonNull LinearLayout llNoMbrushDevice) {
    this.rootView = rootView;
    this.llEmptyAddDevice = llEmptyAddDevice;
    this.llNoMbrushDevice = llNoMbrushDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMbrushDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMbrushDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so layout params come from the parent, then attaches through
    // addView only when asked; that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.empty_mbrush_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMbrushDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is kept in id before searching, so a break reports the exact child
    // that failed; llEmptyAddDevice is checked first and wins the message if both are missing.
    missingId: {
      id = R.id.llEmptyAddDevice;
      LinearLayout llEmptyAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyAddDevice == null) {
        break missingId;
      }

      id = R.id.llNoMbrushDevice;
      LinearLayout llNoMbrushDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoMbrushDevice == null) {
        break missingId;
      }

      return new EmptyMbrushDeviceBinding((LinearLayout) rootView, llEmptyAddDevice,
          llNoMbrushDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
