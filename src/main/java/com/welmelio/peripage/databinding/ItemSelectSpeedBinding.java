/*
 * Binds the item_select_speed layout, which has a FrameLayout root and two text children, tvItem
 * and tvItemHint. Inflating goes through bind, and bind builds the binding only when both children
 * are found. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class ItemSelectSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemHint;

  private ItemSelectSpeedBinding(@NonNull FrameLayout root, @NonNull TextView tvItem,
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
  public static ItemSelectSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater returns the layout root, not the parent,
    // for bind to search; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSpeedBinding bind(@NonNull View rootView) {
    int id;
    // tvItem is checked before tvItemHint, so when both are absent the error names tvItem.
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

      // The root is expected to be a FrameLayout, matching getRoot; another root type throws
      // ClassCastException here.
      return new ItemSelectSpeedBinding((FrameLayout) rootView, tvItem, tvItemHint);
    }
    // The id left over from the failed step is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
