/*
 * Binds the item_select_density layout, whose root is a FrameLayout holding two text children,
 * tvItem and tvItemHint. Inflating and binding an existing view both end in bind. bind checks
 * tvItem first and then tvItemHint, and creates the binding only when both are present.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemSelectDensityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemHint;

  private ItemSelectDensityBinding(@NonNull FrameLayout root, @NonNull TextView tvItem,
      @NonNull TextView tvItemHint) {
    this.root = root;
    this.tvItem = tvItem;
    this.tvItemHint = tvItemHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectDensityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root rather than the parent, which bind needs
    // for its lookups and cast; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_density, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDensityBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only tvItem is reported, because its check runs first and
    // breaks out before tvItemHint is tried.
    missingId: {
      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvItemHint;
      TextView tvItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint == null) {
        break missingId;
      }

      // The cast is to FrameLayout, matching getRoot's return type; a root of another type throws
      // ClassCastException.
      return new ItemSelectDensityBinding((FrameLayout) rootView, tvItem, tvItemHint);
    }
    // The resource name replaces the bare integer id so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
