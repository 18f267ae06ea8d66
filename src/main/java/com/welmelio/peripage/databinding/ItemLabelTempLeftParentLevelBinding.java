/*
 * Binds the item_label_temp_left_parent_level layout: an arrow image, an item container and a name
 * text inside a LinearLayout root. inflate creates the layout and hands the root to bind. bind
 * resolves the three children by ID and returns a binding only when all are present; otherwise it
 * throws, naming the first missing ID.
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

public final class ItemLabelTempLeftParentLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemArrow;

  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final TextView tvName;

  private ItemLabelTempLeftParentLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemArrow, @NonNull LinearLayout llItemView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgItemArrow = imgItemArrow;
    this.llItemView = llItemView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTempLeftParentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTempLeftParentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; the parent only supplies
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.item_label_temp_left_parent_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTempLeftParentLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step records its ID in id before searching, so the throw after the block names the
    // first absent view. The order is imgItemArrow, then llItemView, then tvName.
    missingId: {
      id = R.id.imgItemArrow;
      ImageView imgItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgItemArrow == null) {
        break missingId;
      }

      id = R.id.llItemView;
      LinearLayout llItemView = ViewBindings.findChildViewById(rootView, id);
      if (llItemView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLabelTempLeftParentLevelBinding((LinearLayout) rootView, imgItemArrow, llItemView,
          tvName);
    }
    // Converts the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
