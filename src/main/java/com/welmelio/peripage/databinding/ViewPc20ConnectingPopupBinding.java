/*
 * Holds typed references to the view_pc20_connecting_popup layout. Its LinearLayout root holds an
 * ImageView, a LinearLayout, two Lottie animation views and four TextViews. The inflate overloads
 * build that layout and pass its root to bind, which resolves the eight children by id in order.
 * bind returns a fully populated instance, or throws a NullPointerException naming the first id it
 * cannot find.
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

public final class ViewPc20ConnectingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llSearchStatus;

  /**
   * lottieDiscovery and lottieDiscoverys are two distinct views with distinct ids, both bound and
   * both required; changing one has no effect on the other.
   */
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

  private ViewPc20ConnectingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llSearchStatus,
      @NonNull LottieAnimationView lottieDiscovery,
      @NonNull LottieAnimationView lottieDiscoverys, @NonNull TextView tvConnectStatusTips,
      @NonNull TextView tvDeviceName, @NonNull TextView tvSearchStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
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
  public static ViewPc20ConnectingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and does not attach, so the root carries no parent layout
    // params until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPc20ConnectingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root because attaching is never requested here; the
    // separate addView below attaches it only on request. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_pc20_connecting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPc20ConnectingPopupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first null, with id holding that view's id. For example, if
    // imgClose, llSearchStatus and lottieDiscovery resolve but lottieDiscoverys does not, the
    // message names lottieDiscoverys, and the four TextViews after it are never searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      // The cast requires the bound view to be this layout's LinearLayout root, or
      // ClassCastException is thrown.
      return new ViewPc20ConnectingPopupBinding((LinearLayout) rootView, imgClose, llSearchStatus,
          lottieDiscovery, lottieDiscoverys, tvConnectStatusTips, tvDeviceName, tvSearchStatus,
          tvTitle);
    }
    // getResourceName converts the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
