/*
 * Binds the item_buletooth_list layout, a LinearLayout root holding a Space and a DevItemView, to
 * final fields. inflate builds the tree and hands it to bind, which requires both children and
 * throws with the name of the first absent one.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.DevItemView;

public final class ItemBuletoothListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * Typed as DevItemView, so the view with id item_dev_view must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DevItemView itemDevView;

  private ItemBuletoothListBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull DevItemView itemDevView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.itemDevView = itemDevView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuletoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuletoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot false keeps the return value at the
    // layout root for bind.
    View root = inflater.inflate(R.layout.item_buletooth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuletoothListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.item_dev_view;
      DevItemView itemDevView = ViewBindings.findChildViewById(rootView, id);
      if (itemDevView == null) {
        break missingId;
      }

      return new ItemBuletoothListBinding((LinearLayout) rootView, bottomSpace, itemDevView);
    }
    // id still holds the failed lookup, so a missing item_dev_view is reported by its own resource
    // name, not by bottomSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
