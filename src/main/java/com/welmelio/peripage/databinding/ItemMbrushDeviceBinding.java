/*
 * Wraps the item_mbrush_device layout, whose LinearLayout root holds four image views, two Spaces,
 * two nested LinearLayouts and two text views, all required. bind searches them one by one in a
 * fixed order and stops at the first absent one. Both inflate overloads produce the root and pass
 * it to bind, so the constructor only ever receives non-null children.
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

public final class ItemMbrushDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgOperate;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRecentlyConnect;

  /**
   * The constructor is private, so instances come only from bind after all ten lookups succeed.
   */
  private ItemMbrushDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgLogo, @NonNull ImageView imgOperate, @NonNull ImageView imgSetting,
      @NonNull Space lastSpace, @NonNull LinearLayout llInfo, @NonNull LinearLayout llItem,
      @NonNull Space topSpace, @NonNull TextView tvDeviceName,
      @NonNull TextView tvRecentlyConnect) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgLogo = imgLogo;
    this.imgOperate = imgOperate;
    this.imgSetting = imgSetting;
    this.lastSpace = lastSpace;
    this.llInfo = llInfo;
    this.llItem = llItem;
    this.topSpace = topSpace;
    this.tvDeviceName = tvDeviceName;
    this.tvRecentlyConnect = tvRecentlyConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMbrushDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMbrushDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_mbrush_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMbrushDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Ten lookups run in order, and a break leaves id at the failing one. If the first nine are
    // found but tvRecentlyConnect is absent, the message names tvRecentlyConnect; a missing
    // imgDelete stops the search before any other child is looked up.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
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

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // The same topSpace id is used by other bindings here, but the search is scoped to this
      // rootView, so a match outside this row is not returned.
      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvRecentlyConnect;
      TextView tvRecentlyConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyConnect == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a LinearLayout throws
      // ClassCastException after all ten children were found.
      return new ItemMbrushDeviceBinding((LinearLayout) rootView, imgDelete, imgLogo, imgOperate,
          imgSetting, lastSpace, llInfo, llItem, topSpace, tvDeviceName, tvRecentlyConnect);
    }
    // getResourceName renders the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
