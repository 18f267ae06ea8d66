/*
 * Binds the firmware-upgrade tips popup layout to typed fields, so callers reach its views without
 * doing their own lookups. A caller either uses inflate, which builds the view tree from the
 * layout resource and hands it to bind, or calls bind directly on a tree inflated elsewhere. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent,
 * so any instance it returns holds only non-null views. The root LinearLayout is held twice: as
 * the private root and as the public container field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CustomScrollView;

public final class ViewCustomFirmwareUpgradeTipsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills it by casting the root view itself, not by an id lookup,
   * so container and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the child whose id is rootItemView; the id does not match this field's name, so
   * search the layout for rootItemView when renaming.
   */
  @NonNull
  public final LinearLayout itemRootLayout;

  @NonNull
  public final LinearLayout llDoubleBtn;

  @NonNull
  public final CustomScrollView svUpgradeHint;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUpgradeLater;

  @NonNull
  public final TextView tvUpgradeNow;

  private ViewCustomFirmwareUpgradeTipsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout itemRootLayout,
      @NonNull LinearLayout llDoubleBtn, @NonNull CustomScrollView svUpgradeHint,
      @NonNull TextView tvRemark, @NonNull TextView tvUpgradeLater,
      @NonNull TextView tvUpgradeNow) {
    this.rootView = rootView;
    this.container = container;
    this.itemRootLayout = itemRootLayout;
    this.llDoubleBtn = llDoubleBtn;
    this.svUpgradeHint = svUpgradeHint;
    this.tvRemark = tvRemark;
    this.tvUpgradeLater = tvUpgradeLater;
    this.tvUpgradeNow = tvUpgradeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree that is not attached to any parent; the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewCustomFirmwareUpgradeTipsPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFirmwareUpgradeTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes; attach is always false here, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.view_custom_firmware_upgrade_tips_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFirmwareUpgradeTipsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llDoubleBtn;
      LinearLayout llDoubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleBtn == null) {
        break missingId;
      }

      id = R.id.rootItemView;
      LinearLayout itemRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRootLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout; it runs
      // only after the two lookups above have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.svUpgradeHint;
      CustomScrollView svUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (svUpgradeHint == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvUpgradeLater;
      TextView tvUpgradeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeLater == null) {
        break missingId;
      }

      id = R.id.tvUpgradeNow;
      TextView tvUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }

      return new ViewCustomFirmwareUpgradeTipsPopupBinding((LinearLayout) rootView, container,
          itemRootLayout, llDoubleBtn, svUpgradeHint, tvRemark, tvUpgradeLater, tvUpgradeNow);
    }
    // id still holds the last id that was tried, which is the missing one. For example, if both
    // tvRemark and tvUpgradeNow are absent, the message names tvRemark, because it is checked
    // first. getResourceName turns the int into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
