/*
 * Binds the empty_view_mbrush layout, whose only required child is the tip text tvTip. inflate and
 * inflateAndAttach both finish in bind, so every path yields the same checked object.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * A view binding class for the view 'empty_view_mbrush.xml'
 */
public final class EmptyViewMbrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvTip;

  private EmptyViewMbrushBinding(@NonNull LinearLayout root, @NonNull TextView tvTip) {
    this.root = root;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyViewMbrushBinding bind(@NonNull View view) {
    // With a single child to find, no labeled block is needed. The view is held as View and cast
    // to TextView only at construction, where a wrong type throws ClassCastException.
    View tvTip = ViewBindings.findChildViewById(view, R.id.tvTip);
    if (tvTip == null) {
      String missingId = view.getResources().getResourceName(R.id.tvTip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyViewMbrushBinding((LinearLayout) view, (TextView) tvTip);
  }

  @NonNull
  public static EmptyViewMbrushBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.empty_view_mbrush, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return EmptyViewMbrushBinding.bind(view);
  }

  @NonNull
  public static EmptyViewMbrushBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflateAndAttach(inflater, null, false);
  }
}
