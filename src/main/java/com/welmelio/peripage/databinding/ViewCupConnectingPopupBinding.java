/*
 * Gives typed access to the view_cup_connecting_popup layout: a LinearLayout root and ten
 * children, among them tvDeviceAddress, tvDeviceName and two LottieAnimationView children.
 * Inflation and binding share one path: inflate produces the view tree, and bind resolves each
 * child by ID before handing all of them to the private constructor. Every field is final and
 * non-null once a binding exists. A layout lacking any listed ID yields a NullPointerException
 * instead of a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class ViewCupConnectingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDiscovery;

  @NonNull
  public final LinearLayout llSearchStatus;

  @NonNull
  public final LottieAnimationView lottieDiscovery;

  @NonNull
  public final LottieAnimationView lottieDiscoverys;

  @NonNull
  public final TextView tvConnectStatusTips;

  /**
   * tvDeviceAddress is required like every other child; a layout without this ID fails in bind
   * rather than leaving the field empty.
   */
  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSearchStatus;

  @NonNull
  public final TextView tvTitle;

  private ViewCupConnectingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDiscovery,
      @NonNull LinearLayout llSearchStatus, @NonNull LottieAnimationView lottieDiscovery,
      @NonNull LottieAnimationView lottieDiscoverys, @NonNull TextView tvConnectStatusTips,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSearchStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDiscovery = imgDiscovery;
    this.llSearchStatus = llSearchStatus;
    this.lottieDiscovery = lottieDiscovery;
    this.lottieDiscoverys = lottieDiscoverys;
    this.tvConnectStatusTips = tvConnectStatusTips;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvSearchStatus = tvSearchStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind received, the same object the inflate overloads created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCupConnectingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which never reaches the
    // parent.addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCupConnectingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root. Attaching then happens
    // separately, so bind always gets that root.
    View root = inflater.inflate(R.layout.view_cup_connecting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCupConnectingPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step overwrites id first, so a break leaves id pointing at the child whose lookup
      // returned null.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDiscovery;
      ImageView imgDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscovery == null) {
        break missingId;
      }

      id = R.id.llSearchStatus;
      LinearLayout llSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSearchStatus == null) {
        break missingId;
      }

      id = R.id.lottieDiscovery;
      LottieAnimationView lottieDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (lottieDiscovery == null) {
        break missingId;
      }

      id = R.id.lottieDiscoverys;
      LottieAnimationView lottieDiscoverys = ViewBindings.findChildViewById(rootView, id);
      if (lottieDiscoverys == null) {
        break missingId;
      }

      id = R.id.tvConnectStatusTips;
      TextView tvConnectStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatusTips == null) {
        break missingId;
      }

      id = R.id.tvDeviceAddress;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvSearchStatus;
      TextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments follow field order, and all ten are known non-null here. The root
      // cast fails with ClassCastException unless the root is a LinearLayout.
      return new ViewCupConnectingPopupBinding((LinearLayout) rootView, imgClose, imgDiscovery,
          llSearchStatus, lottieDiscovery, lottieDiscoverys, tvConnectStatusTips, tvDeviceAddress,
          tvDeviceName, tvSearchStatus, tvTitle);
    }
    // Example: if only tvDeviceAddress is missing, six checks pass, the seventh breaks, and the
    // message reports the resource name of R.id.tvDeviceAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
