/*
 * Binds the item_buletooth layout, a LinearLayout root with five ImageViews, an inner LinearLayout
 * and two TextViews, to typed fields. Both inflate overloads create the tree and pass it to bind,
 * which looks up each child in a fixed order, stops at the first one missing and throws naming its
 * id. The rootLayout field is the root itself rather than a looked-up child, so it and getRoot
 * return the same view.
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

public final class ItemBuletoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgOperate;

  @NonNull
  public final ImageView imgPower;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  private ItemBuletoothBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInfo,
      @NonNull ImageView imgLogo, @NonNull ImageView imgOperate, @NonNull ImageView imgPower,
      @NonNull ImageView imgStatus, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llInfo, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.imgLogo = imgLogo;
    this.imgOperate = imgOperate;
    this.imgPower = imgPower;
    this.imgStatus = imgStatus;
    this.rootLayout = rootLayout;
    this.llInfo = llInfo;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuletoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuletoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; the optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buletooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuletoothBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so the code after this block can report
    // exactly which view was missing. With imgInfo and llInfo both absent, only imgInfo is
    // reported, because the block is left at the first failure.
    missingId: {
      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgOperate;
      ImageView imgOperate = ViewBindings.findChildViewById(rootView, id);
      if (imgOperate == null) {
        break missingId;
      }

      id = R.id.imgPower;
      ImageView imgPower = ViewBindings.findChildViewById(rootView, id);
      if (imgPower == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so id is not updated. A root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object as rootLayout.
      return new ItemBuletoothBinding((LinearLayout) rootView, imgInfo, imgLogo, imgOperate,
          imgPower, imgStatus, rootLayout, llInfo, tvDeviceName, tvDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
