/*
 * Binds the view_custom_firmware_upgrade_popup layout to a CircleProgressView, two ImageViews, a
 * LinearLayout and seven TextViews. It also sets contentLayout, which is the root view itself
 * rather than a looked-up child. inflate builds the tree and hands the root to bind. bind resolves
 * the children by resource ID in order and either returns a complete binding or throws naming the
 * first ID it could not find. Because contentLayout and root are the same object, a change made
 * through either field shows through the other.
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
import com.welmelio.peripage.mvp.ui.weight.CircleProgressView;

public final class ViewCustomFirmwareUpgradePopupBinding implements ViewBinding {
  /**
   * The same LinearLayout instance is also stored in contentLayout, so getRoot and contentLayout
   * always refer to one view.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * CircleProgressView is the app's own view class from the ui.weight package; bind finds it by ID
   * and type-checks it on assignment like the framework views.
   */
  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final ImageView upgradeStatusImage;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Not searched by ID: bind assigns the root view here, so this field can never be the cause of
   * the missing-view exception.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView connectDeviceView;

  @NonNull
  public final TextView dismissView;

  @NonNull
  public final TextView upgradeFailedReasonView;

  @NonNull
  public final TextView upgradeStatusView;

  @NonNull
  public final TextView upgradeSuccessTipsView;

  @NonNull
  public final TextView upgradeTipsView;

  @NonNull
  public final TextView versionView;

  /**
   * Parameters are assigned positionally, and seven of them are TextViews, so a swapped argument
   * in bind's constructor call compiles silently. root and contentLayout receive the same view.
   */
  private ViewCustomFirmwareUpgradePopupBinding(@NonNull LinearLayout root,
      @NonNull CircleProgressView progressView, @NonNull ImageView dismissImage,
      @NonNull ImageView upgradeStatusImage, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView connectDeviceView,
      @NonNull TextView dismissView, @NonNull TextView upgradeFailedReasonView,
      @NonNull TextView upgradeStatusView, @NonNull TextView upgradeSuccessTipsView,
      @NonNull TextView upgradeTipsView, @NonNull TextView versionView) {
    this.root = root;
    this.progressView = progressView;
    this.dismissImage = dismissImage;
    this.upgradeStatusImage = upgradeStatusImage;
    this.itemLayout = itemLayout;
    this.contentLayout = contentLayout;
    this.connectDeviceView = connectDeviceView;
    this.dismissView = dismissView;
    this.upgradeFailedReasonView = upgradeFailedReasonView;
    this.upgradeStatusView = upgradeStatusView;
    this.upgradeSuccessTipsView = upgradeSuccessTipsView;
    this.upgradeTipsView = upgradeTipsView;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomFirmwareUpgradePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFirmwareUpgradePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is a separate addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_firmware_upgrade_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFirmwareUpgradePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break happens it still holds the ID of the first
    // view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.circleProgressView;
      // findChildViewById is generic, so a view with ID circleProgressView of another class fails
      // here with ClassCastException rather than reaching the missing-view throw.
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.imgDismiss;
      ImageView dismissImage = ViewBindings.findChildViewById(rootView, id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.imgUpgradeStatus;
      ImageView upgradeStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeStatusImage == null) {
        break missingId;
      }

      id = R.id.rootItemView;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so id keeps rootItemView's ID here. This cast
      // runs before the remaining TextView lookups, so a non-LinearLayout root throws
      // ClassCastException before any of them.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvConnectDevice;
      TextView connectDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceView == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.tvUpgradeFailedReason;
      TextView upgradeFailedReasonView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeFailedReasonView == null) {
        break missingId;
      }

      id = R.id.tvUpgradeStatus;
      TextView upgradeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeStatusView == null) {
        break missingId;
      }

      id = R.id.tvUpgradeSuccessTips;
      TextView upgradeSuccessTipsView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSuccessTipsView == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTips;
      TextView upgradeTipsView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTipsView == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // rootView appears twice in effect, once as root and once as contentLayout, which was cast
      // from it above. The second cast here repeats the first and cannot fail once that one
      // passed.
      return new ViewCustomFirmwareUpgradePopupBinding((LinearLayout) rootView, progressView,
          dismissImage, upgradeStatusImage, itemLayout, contentLayout, connectDeviceView,
          dismissView, upgradeFailedReasonView, upgradeStatusView, upgradeSuccessTipsView,
          upgradeTipsView, versionView);
    }
    // Converts the ID left in id to its resource name. For example, if tvVersion alone is missing,
    // every earlier lookup succeeded, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
