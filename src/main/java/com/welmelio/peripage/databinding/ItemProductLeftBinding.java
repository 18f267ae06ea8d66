/*
 * Binds the item_product_left layout, exposing the llProductTypeName container and the
 * tvProductTypeName text view found under a LinearLayout root. inflate creates the tree and bind
 * resolves both ids in order, throwing a NullPointerException with the first missing id's resource
 * name instead of returning a partial binding.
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

public final class ItemProductLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llProductTypeName;

  @NonNull
  public final TextView tvProductTypeName;

  private ItemProductLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProductTypeName, @NonNull TextView tvProductTypeName) {
    this.rootView = rootView;
    this.llProductTypeName = llProductTypeName;
    this.tvProductTypeName = tvProductTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked before tvProductTypeName, so a layout missing both reports llProductTypeName.
      id = R.id.llProductTypeName;
      LinearLayout llProductTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llProductTypeName == null) {
        break missingId;
      }

      id = R.id.tvProductTypeName;
      TextView tvProductTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemProductLeftBinding((LinearLayout) rootView, llProductTypeName,
          tvProductTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
