/*
 * Binds the item_pc20_wifi_list layout: two ImageViews, a LinearLayout child and a TextView, held
 * beside the LinearLayout root. The inflate overloads create the tree and delegate to bind, which
 * finds each child by id and builds the instance, or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ItemPc20WifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgRSSI;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvSSID;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemPc20WifiListBinding(@NonNull LinearLayout root, @NonNull ImageView imgMore,
      @NonNull ImageView imgRSSI, @NonNull LinearLayout llRootView, @NonNull TextView tvSSID) {
    this.root = root;
    this.imgMore = imgMore;
    this.imgRSSI = imgRSSI;
    this.llRootView = llRootView;
    this.tvSSID = tvSSID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPc20WifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPc20WifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is attached by addView below, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_pc20_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPc20WifiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id. When one returns null, the break leaves the id of
      // that very view for the message below.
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

      // The root is cast rather than looked up, so its top element must be a LinearLayout.
      return new ItemPc20WifiListBinding((LinearLayout) rootView, imgMore, imgRSSI, llRootView,
          tvSSID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
