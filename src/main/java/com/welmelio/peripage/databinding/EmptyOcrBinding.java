/*
 * Wraps the empty_ocr layout, which exposes only its LinearLayout root, so bind just checks for
 * null and casts.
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

public final class EmptyOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyOcrBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOcrBinding bind(@NonNull View rootView) {
    // A null root gets an explicit NullPointerException with the message rootView, since the
    // annotation does not stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyOcrBinding((LinearLayout) rootView);
  }
}
