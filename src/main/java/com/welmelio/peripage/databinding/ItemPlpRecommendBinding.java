/*
 * Binds the item_plp_recommend layout: inflate builds the tree from the layout, and bind looks up
 * the imgRecommend ImageView and the itemView card, a CustomCardView from the app's own widget
 * package. bind throws a NullPointerException naming the first of the two ids it cannot find, so
 * both fields are non-null in any returned binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

public final class ItemPlpRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecommend;

  /**
   * Typed as CustomCardView, so the layout must declare that class for this id or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomCardView itemView;

  private ItemPlpRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRecommend, @NonNull CustomCardView itemView) {
    this.rootView = rootView;
    this.imgRecommend = imgRecommend;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlpRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlpRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout params
    // without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plp_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlpRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // imgRecommend is checked first, so when both views are missing the error names
      // imgRecommend.
      id = R.id.imgRecommend;
      ImageView imgRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommend == null) {
        break missingId;
      }

      id = R.id.itemView;
      CustomCardView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemPlpRecommendBinding((LinearLayout) rootView, imgRecommend, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
