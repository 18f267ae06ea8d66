/*
 * Inflates view_custom_dialog_upgrade_popup and binds twelve descendant views plus the root. The
 * root appears twice: as the private rootView returned by getRoot and as the public rootLayout
 * field. bind looks up each descendant by id in field order and throws with the resource name of
 * the first missing one; only then does it build the binding, so no public field is null. All
 * fields are final and set once, so later changes to the view tree are not observed.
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
import com.welmelio.peripage.mvp.ui.weight.CustomScrollView;

public final class ViewCustomDialogUpgradePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps the capitalised form of its layout id, so callers refer to it as PromptHint.
   */
  @NonNull
  public final LinearLayout PromptHint;

  @NonNull
  public final ImageView imgRock;

  @NonNull
  public final LinearLayout llDoubleBtn;

  @NonNull
  public final LinearLayout rootItemView;

  /**
   * Refers to the same object as rootView, so a change made through either reference affects the
   * one root view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * svUpgradeHint is the project's CustomScrollView. The view under that id must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomScrollView svUpgradeHint;

  @NonNull
  public final TextView tcRemark;

  @NonNull
  public final TextView tvDownloaded;

  @NonNull
  public final TextView tvNewVersionTitleHint;

  @NonNull
  public final TextView tvNoHint;

  @NonNull
  public final TextView tvPromptHint;

  @NonNull
  public final TextView tvUpgradeLater;

  @NonNull
  public final TextView tvVersionName;

  private ViewCustomDialogUpgradePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PromptHint, @NonNull ImageView imgRock, @NonNull LinearLayout llDoubleBtn,
      @NonNull LinearLayout rootItemView, @NonNull LinearLayout rootLayout,
      @NonNull CustomScrollView svUpgradeHint, @NonNull TextView tcRemark,
      @NonNull TextView tvDownloaded, @NonNull TextView tvNewVersionTitleHint,
      @NonNull TextView tvNoHint, @NonNull TextView tvPromptHint, @NonNull TextView tvUpgradeLater,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.PromptHint = PromptHint;
    this.imgRock = imgRock;
    this.llDoubleBtn = llDoubleBtn;
    this.rootItemView = rootItemView;
    this.rootLayout = rootLayout;
    this.svUpgradeHint = svUpgradeHint;
    this.tcRemark = tcRemark;
    this.tvDownloaded = tvDownloaded;
    this.tvNewVersionTitleHint = tvNewVersionTitleHint;
    this.tvNoHint = tvNoHint;
    this.tvPromptHint = tvPromptHint;
    this.tvUpgradeLater = tvUpgradeLater;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDialogUpgradePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDialogUpgradePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's root even when a parent
    // is given, while that parent's layout params still apply. The explicit addView below attaches
    // the root when asked to.
    View root = inflater.inflate(R.layout.view_custom_dialog_upgrade_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDialogUpgradePopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // id is reassigned before every lookup, so at a break it always belongs to the view just found
    // missing. rootLayout sets no id because it cannot be missing.
    missingId: {
      id = R.id.PromptHint;
      LinearLayout PromptHint = ViewBindings.findChildViewById(rootView, id);
      if (PromptHint == null) {
        break missingId;
      }

      id = R.id.imgRock;
      ImageView imgRock = ViewBindings.findChildViewById(rootView, id);
      if (imgRock == null) {
        break missingId;
      }

      id = R.id.llDoubleBtn;
      LinearLayout llDoubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleBtn == null) {
        break missingId;
      }

      id = R.id.rootItemView;
      LinearLayout rootItemView = ViewBindings.findChildViewById(rootView, id);
      if (rootItemView == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, because ViewBindings.findChildViewById
      // searches only the root's children and would not match the root's own id. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.svUpgradeHint;
      CustomScrollView svUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (svUpgradeHint == null) {
        break missingId;
      }

      id = R.id.tcRemark;
      TextView tcRemark = ViewBindings.findChildViewById(rootView, id);
      if (tcRemark == null) {
        break missingId;
      }

      id = R.id.tvDownloaded;
      TextView tvDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloaded == null) {
        break missingId;
      }

      id = R.id.tvNewVersionTitleHint;
      TextView tvNewVersionTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTitleHint == null) {
        break missingId;
      }

      id = R.id.tvNoHint;
      TextView tvNoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHint == null) {
        break missingId;
      }

      id = R.id.tvPromptHint;
      TextView tvPromptHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHint == null) {
        break missingId;
      }

      id = R.id.tvUpgradeLater;
      TextView tvUpgradeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeLater == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast again for rootView, which hands the constructor two references to the
      // same LinearLayout.
      return new ViewCustomDialogUpgradePopupBinding((LinearLayout) rootView, PromptHint, imgRock,
          llDoubleBtn, rootItemView, rootLayout, svUpgradeHint, tcRemark, tvDownloaded,
          tvNewVersionTitleHint, tvNoHint, tvPromptHint, tvUpgradeLater, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
