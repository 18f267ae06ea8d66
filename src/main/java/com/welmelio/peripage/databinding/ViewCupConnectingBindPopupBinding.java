/*
 * Exposes the view_cup_connecting_bind_popup layout as a LinearLayout root plus nine required
 * children held in final public fields. inflate creates the tree from the layout resource and
 * passes its root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * checks each child ID in a fixed order and only then calls the private constructor. A returned
 * binding is therefore always complete, and any gap surfaces as a NullPointerException naming the
 * first absent ID.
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

public final class ViewCupConnectingBindPopupBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns this same instance on
   * every call.
   */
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

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSearchStatus;

  @NonNull
  public final TextView tvTitle;

  private ViewCupConnectingBindPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDiscovery,
      @NonNull LinearLayout llSearchStatus, @NonNull LottieAnimationView lottieDiscovery,
      @NonNull LottieAnimationView lottieDiscoverys, @NonNull TextView tvConnectStatusTips,
      @NonNull TextView tvDeviceName, @NonNull TextView tvSearchStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDiscovery = imgDiscovery;
    this.llSearchStatus = llSearchStatus;
    this.lottieDiscovery = lottieDiscovery;
    this.lottieDiscoverys = lottieDiscoverys;
    this.tvConnectStatusTips = tvConnectStatusTips;
    this.tvDeviceName = tvDeviceName;
    this.tvSearchStatus = tvSearchStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCupConnectingBindPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCupConnectingBindPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here because inflating with attachToRoot true would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.view_cup_connecting_bind_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCupConnectingBindPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: in a tree holding every child except tvSearchStatus, the first seven checks pass
      // and the block is left with id equal to R.id.tvSearchStatus.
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

      // Reached only when all nine lookups returned views; the unchecked cast requires the
      // inflated root to be a LinearLayout.
      return new ViewCupConnectingBindPopupBinding((LinearLayout) rootView, imgClose, imgDiscovery,
          llSearchStatus, lottieDiscovery, lottieDiscoverys, tvConnectStatusTips, tvDeviceName,
          tvSearchStatus, tvTitle);
    }
    // Runs only after a break. id then holds the ID that findChildViewById could not resolve,
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
