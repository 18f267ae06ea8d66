/*
 * Binds an item_typeface layout whose RelativeLayout root contains two ImageViews. inflate builds
 * the view tree and hands it to bind. bind looks up the two images among the root's descendants.
 * It then stores the root twice: once as the value getRoot returns and once as the public field
 * root.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemTypefaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTypeface;

  /**
   * Same object as the one getRoot returns. bind does not look it up by id; it takes the top view
   * directly.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemTypefaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivTypeface, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivTypeface = ivTypeface;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_typeface, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypefaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_typeface;
      ImageView ivTypeface = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeface == null) {
        break missingId;
      }

      // The top view is reused instead of searched for, because findChildViewById looks only
      // beneath rootView and would not match the root's own id.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemTypefaceBinding((RelativeLayout) rootView, ivSelect, ivTypeface, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
