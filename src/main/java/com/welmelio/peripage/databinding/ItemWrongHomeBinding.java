/*
 * Wraps an item_wrong_home layout with a LinearLayout root, an ImageView, a TextView and an inner
 * LinearLayout. Either inflate overload creates the view tree and passes it to bind. bind looks up
 * each child beneath the root and returns the filled holder, or throws naming the first missing
 * id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemWrongHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  /**
   * Found by R.id.itemView beneath the root, so it is a separate view from the one getRoot
   * returns, not the root itself.
   */
  @NonNull
  public final LinearLayout itemView;

  private ItemWrongHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemName, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the layout_ attributes on the XML root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wrong_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemView;
      // This check runs last, so a missing itemView is reported only when itemIcon and itemName
      // were both found.
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new ItemWrongHomeBinding((LinearLayout) rootView, itemIcon, itemName, itemView);
    }
    // For example, a layout without itemName yields a message ending in id/itemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
