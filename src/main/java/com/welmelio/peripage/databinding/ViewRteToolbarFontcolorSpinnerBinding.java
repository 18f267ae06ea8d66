/*
 * Binds the view_rte_toolbar_fontcolor_spinner layout, whose root is a lone ImageView. bind only
 * null-checks and casts that root, and getRoot returns it.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.R;

public final class ViewRteToolbarFontcolorSpinnerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewRteToolbarFontcolorSpinnerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarFontcolorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarFontcolorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_rte_toolbar_fontcolor_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarFontcolorSpinnerBinding bind(@NonNull View rootView) {
    // Needed because nothing else touches the root before the cast, and casting null succeeds,
    // which would leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRteToolbarFontcolorSpinnerBinding((ImageView) rootView);
  }
}
