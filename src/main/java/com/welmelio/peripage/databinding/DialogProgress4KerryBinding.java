/*
 * Wraps the dialog_progress_4_kerry layout, whose root is a LinearLayout and which exposes no
 * child views, so bind only checks and casts the root that inflate produced.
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

public final class DialogProgress4KerryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogProgress4KerryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgress4KerryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgress4KerryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_4_kerry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgress4KerryBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this test turns a null root into a
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogProgress4KerryBinding((LinearLayout) rootView);
  }
}
