/*
 * Binds the item_label_temp_right layout: an image, an inner LinearLayout, a Space and a name text
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind finds the
 * four children in declaration order and either returns the binding or throws, naming the first
 * absent ID. The binding holds only view references.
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

public final class ItemLabelTempRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  /**
   * Found by R.id.llRootView among the root's children, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvName;

  private ItemLabelTempRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull LinearLayout llRootView, @NonNull Space topSpace, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.llRootView = llRootView;
    this.topSpace = topSpace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTempRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTempRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the returned view is the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_label_temp_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTempRightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id carries the ID being resolved, so after a break it names the first missing view. imgItem
    // is checked first and tvName last.
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLabelTempRightBinding((LinearLayout) rootView, imgItem, llRootView, topSpace,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
