/*
 * Binds an item_wrong_piece layout made of a LinearLayout root and three ImageViews. inflate
 * creates the view tree and passes it to bind, which checks that each image exists beneath the
 * root and then builds the holder. The fields never change afterwards, and getRoot returns the top
 * view for callers that need to place it.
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

public final class ItemWrongPieceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView ivImg;

  private ItemWrongPieceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEdit,
      @NonNull ImageView imgSelected, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.imgSelected = imgSelected;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongPieceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses neither a parent nor attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true it is added to parent
    // afterwards, which keeps the returned root pointing at the item rather than at parent.
    View root = inflater.inflate(R.layout.item_wrong_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongPieceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views. The cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new ItemWrongPieceBinding((LinearLayout) rootView, imgEdit, imgSelected, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
