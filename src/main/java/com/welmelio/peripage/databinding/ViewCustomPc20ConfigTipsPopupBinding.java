/*
 * Binds the config-tips popup layout to typed views: a close image, two LinearLayouts, a Lottie
 * animation view and three text views under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind performs seven child lookups in a fixed order and throws on the first
 * one missing, so a returned instance never holds a null view. getRoot returns the root for the
 * caller to display.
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

public final class ViewCustomPc20ConfigTipsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llActivateStatus;

  /**
   * The layout must declare the Lottie animation view class for this id. The generic result of
   * findChildViewById is cast on assignment, so a plain ImageView here throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieDevice;

  /**
   * topView is found by id lookup under the root and is a separate field from the private rootView
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvConfigureNetwork;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNextTime;

  private ViewCustomPc20ConfigTipsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llActivateStatus,
      @NonNull LottieAnimationView lottieDevice, @NonNull LinearLayout topView,
      @NonNull TextView tvConfigureNetwork, @NonNull TextView tvDeviceName,
      @NonNull TextView tvNextTime) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llActivateStatus = llActivateStatus;
    this.lottieDevice = lottieDevice;
    this.topView = topView;
    this.tvConfigureNetwork = tvConfigureNetwork;
    this.tvDeviceName = tvDeviceName;
    this.tvNextTime = tvNextTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPc20ConfigTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPc20ConfigTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; a non-null parent only
    // contributes layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.view_custom_pc20_config_tips_popup, parent, false);
    // This branch assumes parent is non-null; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPc20ConfigTipsPopupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // The break keeps id at the lookup that failed. For example, a missing lottieDevice stops the
    // search before topView and the three text views, and its id is the one reported.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llActivateStatus;
      LinearLayout llActivateStatus = ViewBindings.findChildViewById(rootView, id);
      if (llActivateStatus == null) {
        break missingId;
      }

      id = R.id.lottieDevice;
      LottieAnimationView lottieDevice = ViewBindings.findChildViewById(rootView, id);
      if (lottieDevice == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvConfigureNetwork;
      TextView tvConfigureNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigureNetwork == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvNextTime;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ViewCustomPc20ConfigTipsPopupBinding((LinearLayout) rootView, imgClose,
          llActivateStatus, lottieDevice, topView, tvConfigureNetwork, tvDeviceName, tvNextTime);
    }
    // The thrown message carries the full name, for example com.welmelio.peripage:id/tvNextTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
