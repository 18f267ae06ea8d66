/*
 * Binds R.layout.ucrop_aspect_ratio and exposes only its FrameLayout root. There are no child
 * fields, and bind just checks for null and casts.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.R;

public final class UcropAspectRatioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UcropAspectRatioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucrop_aspect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropAspectRatioBinding bind(@NonNull View rootView) {
    // With no id lookups there is no id to name on failure, so a null root is reported by the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here. Any children of the layout
    // are reachable only through getRoot.
    return new UcropAspectRatioBinding((FrameLayout) rootView);
  }
}
