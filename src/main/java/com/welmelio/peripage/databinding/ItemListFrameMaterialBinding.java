/*
 * Exposes the card, two image views and an inner RelativeLayout of the item_list_frame_material
 * layout as final fields, with a RelativeLayout root. The one-argument inflate creates a detached
 * tree, and the three-argument form can add it to a parent. Both hand the root to bind, which
 * verifies every child before constructing the holder.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemListFrameMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivThumbUri;

  @NonNull
  public final RelativeLayout rlBg;

  private ItemListFrameMaterialBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivCheck, @NonNull ImageView ivThumbUri, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivCheck = ivCheck;
    this.ivThumbUri = ivThumbUri;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFrameMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFrameMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root, which bind needs. When
    // attachToParent is true the root is added afterwards, so a null parent is not allowed in that
    // case.
    View root = inflater.inflate(R.layout.item_list_frame_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFrameMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Lookups run cvItem, iv_check, iv_thumb_uri, rl_bg. If the card and check image exist but
    // iv_thumb_uri does not, the break leaves id at iv_thumb_uri and rl_bg is never searched.
    missingId: {
      id = R.id.cvItem;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_thumb_uri;
      ImageView ivThumbUri = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbUri == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      return new ItemListFrameMaterialBinding((RelativeLayout) rootView, cvItem, ivCheck,
          ivThumbUri, rlBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
