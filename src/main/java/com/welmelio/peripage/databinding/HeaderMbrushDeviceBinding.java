/*
 * Inflates or wraps the header_mbrush_device layout, whose binding holds only the root
 * LinearLayout and no child views.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.R;

/**
 * A view binding class for the layout: R.layout.header_mbrush_device
 */
public final class HeaderMbrushDeviceBinding implements ViewBinding {
  private final LinearLayout rootView;

  private HeaderMbrushDeviceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMbrushDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMbrushDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_mbrush_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMbrushDeviceBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is what rejects a null root
    // before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new HeaderMbrushDeviceBinding((LinearLayout) rootView);
  }
}
