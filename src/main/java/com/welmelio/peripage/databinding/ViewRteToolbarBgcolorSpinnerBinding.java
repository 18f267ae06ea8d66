/*
 * Wraps the view_rte_toolbar_bgcolor_spinner layout, whose whole tree is one ImageView. There are
 * no child lookups, so bind only checks for null and casts the view it was given.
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

public final class ViewRteToolbarBgcolorSpinnerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewRteToolbarBgcolorSpinnerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarBgcolorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarBgcolorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_rte_toolbar_bgcolor_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarBgcolorSpinnerBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the id lookups, because the root is the only view this
    // binding keeps.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView, for example when bind is called
    // on a different layout.
    return new ViewRteToolbarBgcolorSpinnerBinding((ImageView) rootView);
  }
}
