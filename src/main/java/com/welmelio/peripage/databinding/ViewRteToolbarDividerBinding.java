/*
 * Binds the view_rte_toolbar_divider layout, whose root is a single ImageView with no child
 * lookups, so the binding holds only that root. inflate builds the layout and passes it to bind,
 * which null-checks and casts it.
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

public final class ViewRteToolbarDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewRteToolbarDividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rte_toolbar_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarDividerBinding bind(@NonNull View rootView) {
    // Without this check the cast would let a null through and build a binding whose getRoot
    // returns null; a root that is not an ImageView still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRteToolbarDividerBinding((ImageView) rootView);
  }
}
