/*
 * Gives typed access to the six children of the item_list_bg_material layout under a LinearLayout
 * root: two images, a nested LinearLayout, a Space and two text views. Inflation and manual
 * binding both go through bind. It looks each child up in a fixed order and either builds the
 * immutable holder or fails on the first absent id.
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

public final class ItemListBgMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImageUri;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvNorm;

  @NonNull
  public final TextView tvTitle;

  private ItemListBgMaterialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivImageUri, @NonNull LinearLayout llBg, @NonNull Space topSpace,
      @NonNull TextView tvNorm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImageUri = ivImageUri;
    this.llBg = llBg;
    this.topSpace = topSpace;
    this.tvNorm = tvNorm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBgMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBgMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, so bind receives it; the
    // optional parent only contributes layout parameters until the root is added below.
    View root = inflater.inflate(R.layout.item_list_bg_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBgMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // with id still set to the lookup that failed. For example, if iv_check is found but
    // iv_image_uri is not, the message names iv_image_uri and the remaining four ids are never
    // searched.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_uri;
      ImageView ivImageUri = ViewBindings.findChildViewById(rootView, id);
      if (ivImageUri == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_norm;
      TextView tvNorm = ViewBindings.findChildViewById(rootView, id);
      if (tvNorm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout,
      // even when all children were found.
      return new ItemListBgMaterialBinding((LinearLayout) rootView, ivCheck, ivImageUri, llBg,
          topSpace, tvNorm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
