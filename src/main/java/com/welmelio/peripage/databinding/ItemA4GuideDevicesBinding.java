/*
 * Inflates or wraps the item_a4_guide_devices layout, whose FrameLayout root must contain nine
 * identified children: two Spaces, five ImageViews, a TextView and a FrameLayout. bind resolves
 * them in a fixed sequence and hands all nine to the private constructor at once. A binding
 * therefore either has every field set or is never created. The first id not found aborts the
 * sequence and is reported in a NullPointerException, and a root of another type fails the
 * FrameLayout cast.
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

public final class ItemA4GuideDevicesBinding implements ViewBinding {
  /**
   * This is the root passed to bind, and getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView imgConnectStatus;

  @NonNull
  public final ImageView imgIsBusiness;

  @NonNull
  public final ImageView imgIsNewProduct;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgTattoo;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvItem;

  /**
   * This field is typed as FrameLayout, so the view with this id must be a FrameLayout or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout ycvItem;

  private ItemA4GuideDevicesBinding(@NonNull FrameLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView imgConnectStatus, @NonNull ImageView imgIsBusiness,
      @NonNull ImageView imgIsNewProduct, @NonNull ImageView imgItem,
      @NonNull ImageView imgTattoo, @NonNull Space topSpace, @NonNull TextView tvItem,
      @NonNull FrameLayout ycvItem) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imgConnectStatus = imgConnectStatus;
    this.imgIsBusiness = imgIsBusiness;
    this.imgIsNewProduct = imgIsNewProduct;
    this.imgItem = imgItem;
    this.imgTattoo = imgTattoo;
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
  public static ItemA4GuideDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemA4GuideDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the return value is the layout root that
    // bind expects rather than parent.
    View root = inflater.inflate(R.layout.item_a4_guide_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemA4GuideDevicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The nine checks run in this order. When several children are absent, only the earliest in
    // this list is named: missing imgItem and tvItem yields R.id.imgItem.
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

      id = R.id.imgTattoo;
      ImageView imgTattoo = ViewBindings.findChildViewById(rootView, id);
      if (imgTattoo == null) {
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

      // Argument order must match the constructor's parameter list. Both Spaces share a type, so
      // swapping bottomSpace and topSpace would still compile and bind the wrong views.
      return new ItemA4GuideDevicesBinding((FrameLayout) rootView, bottomSpace, imgConnectStatus,
          imgIsBusiness, imgIsNewProduct, imgItem, imgTattoo, topSpace, tvItem, ycvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
