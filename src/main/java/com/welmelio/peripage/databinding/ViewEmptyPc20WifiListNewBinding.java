/*
 * Binds the view_empty_pc20_wifi_list_new layout: a LinearLayout root holding an ImageView and two
 * TextViews. inflate creates the views and delegates to bind. bind checks ivEmptyWifi,
 * tvEmptyWifiTip and tvReSearchWifi in that order and builds the binding only when all three
 * exist. The first missing one aborts binding with a NullPointerException naming its id.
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

public final class ViewEmptyPc20WifiListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only non-TextView child; bind requires it to be an ImageView.
   */
  @NonNull
  public final ImageView ivEmptyWifi;

  @NonNull
  public final TextView tvEmptyWifiTip;

  @NonNull
  public final TextView tvReSearchWifi;

  private ViewEmptyPc20WifiListNewBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivEmptyWifi, @NonNull TextView tvEmptyWifiTip,
      @NonNull TextView tvReSearchWifi) {
    this.root = root;
    this.ivEmptyWifi = ivEmptyWifi;
    this.tvEmptyWifiTip = tvEmptyWifiTip;
    this.tvReSearchWifi = tvReSearchWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmptyPc20WifiListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyPc20WifiListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.view_empty_pc20_wifi_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyPc20WifiListNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup. If both ivEmptyWifi and tvReSearchWifi are missing, the error
    // names only ivEmptyWifi, because that lookup runs first.
    int id;
    missingId: {
      id = R.id.ivEmptyWifi;
      ImageView ivEmptyWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyWifi == null) {
        break missingId;
      }

      id = R.id.tvEmptyWifiTip;
      TextView tvEmptyWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWifiTip == null) {
        break missingId;
      }

      id = R.id.tvReSearchWifi;
      TextView tvReSearchWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvReSearchWifi == null) {
        break missingId;
      }

      // All three children are non-null here, so the constructor's @NonNull fields hold real
      // views.
      return new ViewEmptyPc20WifiListNewBinding((LinearLayout) rootView, ivEmptyWifi,
          tvEmptyWifiTip, tvReSearchWifi);
    }
    // Reached only via a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
