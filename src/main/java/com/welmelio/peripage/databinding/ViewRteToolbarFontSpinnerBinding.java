/*
 * Binds the view_rte_toolbar_font_spinner layout, whose root is one ImageView. No children are
 * looked up, so the binding only stores and returns that root, and either inflate overload passes
 * the inflated root to bind.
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

public final class ViewRteToolbarFontSpinnerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewRteToolbarFontSpinnerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarFontSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarFontSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, so the layout root comes back; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_rte_toolbar_font_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarFontSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRteToolbarFontSpinnerBinding((ImageView) rootView);
  }
}
