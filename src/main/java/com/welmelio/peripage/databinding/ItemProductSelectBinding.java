/*
 * Binds the item_product_select layout: inflate builds the tree, and bind casts the root to
 * LinearLayout and looks up the topSpace and tvTitle descendants by id. The selfLayout field is
 * the root itself rather than a looked-up child, so it and getRoot return the same object. A
 * missing child ends binding with a NullPointerException naming its id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemProductSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the cast root without any lookup.
   */
  @NonNull
  public final LinearLayout selfLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvTitle;

  private ItemProductSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selfLayout, @NonNull Space topSpace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.selfLayout = selfLayout;
    this.topSpace = topSpace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // No lookup or null check: the root itself is used, and this cast throws ClassCastException
      // before any id is checked if the root is not a LinearLayout.
      LinearLayout selfLayout = (LinearLayout) rootView;

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // selfLayout and the first argument are the same view, so both fields refer to one object.
      return new ItemProductSelectBinding((LinearLayout) rootView, selfLayout, topSpace, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
