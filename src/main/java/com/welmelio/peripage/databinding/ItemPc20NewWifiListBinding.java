/*
 * Holds typed references to the views of the item_pc20_new_wifi_list layout: two ImageViews, a
 * LinearLayout and two TextViews. That is one more than ItemPc20WifiListBinding, the extra being
 * tvSaveTip. Instances come only from inflate or bind, since the constructor is private. bind
 * checks that every listed view exists before building the object.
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

public final class ItemPc20NewWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgRSSI;

  /**
   * A child looked up by id, not the top view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvSSID;

  @NonNull
  public final TextView tvSaveTip;

  private ItemPc20NewWifiListBinding(@NonNull LinearLayout root, @NonNull ImageView imgMore,
      @NonNull ImageView imgRSSI, @NonNull LinearLayout llRootView, @NonNull TextView tvSSID,
      @NonNull TextView tvSaveTip) {
    this.root = root;
    this.imgMore = imgMore;
    this.imgRSSI = imgRSSI;
    this.llRootView = llRootView;
    this.tvSSID = tvSSID;
    this.tvSaveTip = tvSaveTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPc20NewWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result has no parent and gets no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPc20NewWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true. In that case parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_pc20_new_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPc20NewWifiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgRSSI;
      ImageView imgRSSI = ViewBindings.findChildViewById(rootView, id);
      if (imgRSSI == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tvSSID;
      TextView tvSSID = ViewBindings.findChildViewById(rootView, id);
      if (tvSSID == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the four views before it were all found.
      id = R.id.tvSaveTip;
      TextView tvSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTip == null) {
        break missingId;
      }

      return new ItemPc20NewWifiListBinding((LinearLayout) rootView, imgMore, imgRSSI, llRootView,
          tvSSID, tvSaveTip);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
