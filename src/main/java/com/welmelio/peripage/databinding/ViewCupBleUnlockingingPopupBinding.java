/*
 * Wraps the view_cup_ble_unlockinging_popup layout in an object holding its LinearLayout root and
 * ten required children: two ImageViews, two LinearLayouts, two LottieAnimationView instances and
 * four TextViews. A caller either inflates the layout or binds an existing tree, and both paths
 * end in bind, which resolves every child by ID before the private constructor runs. Construction
 * happens only after all lookups succeed, so none of the public fields is ever null, and none
 * changes after creation.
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

public final class ViewCupBleUnlockingingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDiscovery;

  @NonNull
  public final LinearLayout llLottieDiscovery;

  @NonNull
  public final LinearLayout llSearchStatus;

  @NonNull
  public final LottieAnimationView lottieDiscovery;

  /**
   * lottieDiscovery and lottieDiscoverys are distinct fields bound to distinct IDs, so bind needs
   * both to be present in the layout.
   */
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

  private ViewCupBleUnlockingingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDiscovery,
      @NonNull LinearLayout llLottieDiscovery, @NonNull LinearLayout llSearchStatus,
      @NonNull LottieAnimationView lottieDiscovery, @NonNull LottieAnimationView lottieDiscoverys,
      @NonNull TextView tvConnectStatusTips, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSearchStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDiscovery = imgDiscovery;
    this.llLottieDiscovery = llLottieDiscovery;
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
  public static ViewCupBleUnlockingingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller is left to place
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCupBleUnlockingingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, so bind
    // below always sees this layout's own root view.
    View root = inflater.inflate(R.layout.view_cup_ble_unlockinging_popup, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so when attachToParent is true and a child is missing,
      // the exception is thrown with the root already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCupBleUnlockingingPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, starting with imgClose, so when several children are missing
      // the error names the earliest one.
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

      id = R.id.llLottieDiscovery;
      LinearLayout llLottieDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (llLottieDiscovery == null) {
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

      // All ten children were found. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new ViewCupBleUnlockingingPopupBinding((LinearLayout) rootView, imgClose, imgDiscovery,
          llLottieDiscovery, llSearchStatus, lottieDiscovery, lottieDiscoverys, tvConnectStatusTips,
          tvDeviceName, tvSearchStatus, tvTitle);
    }
    // getResourceName turns the stored integer ID back into a readable name, for example
    // package:id/tvDeviceName when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
