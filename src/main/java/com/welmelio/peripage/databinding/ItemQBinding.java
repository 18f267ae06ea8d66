/*
 * Binds the item_q layout, keeping its LinearLayout root plus three Space views, the ivFlag image
 * and the tvQ text view, each found by id. inflate builds the tree from the layout and passes it
 * to bind, which checks the ids in a fixed order and throws a NullPointerException naming the
 * first one absent, so all five fields are non-null in a returned binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * Resolved through the layout id iv_flag, so renaming the field does not change which view bind
   * finds.
   */
  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final Space tempSpace;

  @NonNull
  public final Space topSpace;

  /**
   * Resolved through the layout id tv_q rather than a name matching the field.
   */
  @NonNull
  public final TextView tvQ;

  private ItemQBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView ivFlag, @NonNull Space tempSpace, @NonNull Space topSpace,
      @NonNull TextView tvQ) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivFlag = ivFlag;
    this.tempSpace = tempSpace;
    this.topSpace = topSpace;
    this.tvQ = tvQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; the root is attached by addView when
    // attachToParent is true, avoiding a double add.
    View root = inflater.inflate(R.layout.item_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run bottomSpace, iv_flag, tempSpace, topSpace, tv_q; for instance a layout holding
    // every view except tempSpace and topSpace fails on tempSpace, since it comes first.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tempSpace;
      Space tempSpace = ViewBindings.findChildViewById(rootView, id);
      if (tempSpace == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemQBinding((LinearLayout) rootView, bottomSpace, ivFlag, tempSpace, topSpace,
          tvQ);
    }
    // Converts the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
