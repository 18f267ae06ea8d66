/*
 * Wraps the empty_notes layout, which exposes only its LinearLayout root, so bind just checks for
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

public final class EmptyNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyNotesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNotesBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with a NullPointerException
    // carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyNotesBinding((LinearLayout) rootView);
  }
}
