/*
 * Binds the item_home_fragment_devices layout, whose root is a FrameLayout rather than a
 * LinearLayout, to typed references for its spacers, five status and item images, a label and an
 * inner ycvItem frame. Callers either inflate a fresh item, optionally attaching it, or bind an
 * existing view. bind searches the eight child ids alphabetically by field name and stops at the
 * first absent one. In that case it throws a NullPointerException carrying that id's resource
 * name, so no partly filled binding is ever returned.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemHomeFragmentDevicesBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot() returns FrameLayout and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView imgConnectStatus;

  @NonNull
  public final ImageView imgIsBusiness;

  /**
   * Filled from R.id.imgIsNewProduct; like the other image fields, it has to exist in the layout
   * even if it is hidden.
   */
  @NonNull
  public final ImageView imgIsNewProduct;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgSteps2;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvItem;

  /**
   * Filled from R.id.ycvItem; a FrameLayout child that is separate from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout ycvItem;

  private ItemHomeFragmentDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull Space bottomSpace, @NonNull ImageView imgConnectStatus,
      @NonNull ImageView imgIsBusiness, @NonNull ImageView imgIsNewProduct,
      @NonNull ImageView imgItem, @NonNull ImageView imgSteps2, @NonNull Space topSpace,
      @NonNull TextView tvItem, @NonNull FrameLayout ycvItem) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imgConnectStatus = imgConnectStatus;
    this.imgIsBusiness = imgIsBusiness;
    this.imgIsNewProduct = imgIsNewProduct;
    this.imgItem = imgItem;
    this.imgSteps2 = imgSteps2;
    this.topSpace = topSpace;
    this.tvItem = tvItem;
    this.ycvItem = ycvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added below,
    // and parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFragmentDevicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Every step sets id before its search, so a break leaves id naming the missing view; if
    // imgIsBusiness is absent after bottomSpace and imgConnectStatus were found, the message names
    // imgIsBusiness and the five later ids are never searched.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imgConnectStatus;
      ImageView imgConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectStatus == null) {
        break missingId;
      }

      id = R.id.imgIsBusiness;
      ImageView imgIsBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgIsBusiness == null) {
        break missingId;
      }

      id = R.id.imgIsNewProduct;
      ImageView imgIsNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgIsNewProduct == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgSteps2;
      ImageView imgSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSteps2 == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.ycvItem;
      FrameLayout ycvItem = ViewBindings.findChildViewById(rootView, id);
      if (ycvItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout, even when every child
      // lookup succeeded.
      return new ItemHomeFragmentDevicesBinding((FrameLayout) rootView, bottomSpace,
          imgConnectStatus, imgIsBusiness, imgIsNewProduct, imgItem, imgSteps2, topSpace, tvItem,
          ycvItem);
    }
    // getResourceName turns the recorded numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
