/*
 * Inflates or wraps the view_home_tab layout and exposes twenty-one views below its RelativeLayout
 * root: seven ImageViews, six LinearLayouts, one RelativeLayout and seven TextViews. Both inflate
 * overloads hand the new root to bind. bind checks all twenty-one ids in a fixed order and stops
 * at the first absent one. It calls the private constructor only when every id is found, so each
 * public field is non-null on a returned binding. Callers read the fields directly, and nothing in
 * the class changes them after construction.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewHomeTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDraft;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusClose;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llResource;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvResource;

  /**
   * Private, so bind is the only caller. Argument order must match the return statement in bind:
   * many adjacent parameters share a type, so a swap would still compile but bind the wrong views.
   */
  private ViewHomeTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDraft,
      @NonNull ImageView ivHome, @NonNull ImageView ivMessage, @NonNull ImageView ivMine,
      @NonNull ImageView ivResource, @NonNull ImageView ivStatus, @NonNull ImageView ivStatusClose,
      @NonNull LinearLayout llDraft, @NonNull LinearLayout llHome, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llResource, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTabLayout, @NonNull RelativeLayout rlStatus,
      @NonNull TextView tvAddDevice, @NonNull TextView tvBluetooth, @NonNull TextView tvDevName,
      @NonNull TextView tvDraft, @NonNull TextView tvHome, @NonNull TextView tvMine,
      @NonNull TextView tvResource) {
    this.rootView = rootView;
    this.ivDraft = ivDraft;
    this.ivHome = ivHome;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivResource = ivResource;
    this.ivStatus = ivStatus;
    this.ivStatusClose = ivStatusClose;
    this.llDraft = llDraft;
    this.llHome = llHome;
    this.llMine = llMine;
    this.llResource = llResource;
    this.llTab = llTab;
    this.llTabLayout = llTabLayout;
    this.rlStatus = rlStatus;
    this.tvAddDevice = tvAddDevice;
    this.tvBluetooth = tvBluetooth;
    this.tvDevName = tvDevName;
    this.tvDraft = tvDraft;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvResource = tvResource;
  }

  /**
   * Returns the RelativeLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tab layout with no parent, so it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the tab root, which bind needs; parent only
    // supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_home_tab, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run over the image views first, then the linear layouts, rl_status and the text
      // views; when several views are absent, this order decides which one is reported.
      id = R.id.ivDraft;
      ImageView ivDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivResource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      // The field is ivStatus but the id is R.id.iv_status; renaming the field does not change
      // which view is found.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Same pattern: ivStatusClose is filled from R.id.iv_status_close.
      id = R.id.iv_status_close;
      ImageView ivStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusClose == null) {
        break missingId;
      }

      id = R.id.llDraft;
      LinearLayout llDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDraft == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llResource;
      LinearLayout llResource = ViewBindings.findChildViewById(rootView, id);
      if (llResource == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      // rlStatus is filled from R.id.rl_status, the only RelativeLayout looked up below the root.
      id = R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      // tvDevName is filled from R.id.tv_dev_name, the only TextView here whose id is snake_case.
      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tvDraft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvResource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException, and
      // only after all twenty-one lookups pass.
      return new ViewHomeTabBinding((RelativeLayout) rootView, ivDraft, ivHome, ivMessage, ivMine,
          ivResource, ivStatus, ivStatusClose, llDraft, llHome, llMine, llResource, llTab,
          llTabLayout, rlStatus, tvAddDevice, tvBluetooth, tvDevName, tvDraft, tvHome, tvMine,
          tvResource);
    }
    // Example: if both tvBluetooth and tvHome are absent, the break happens at tvBluetooth, so id
    // is R.id.tvBluetooth and tvHome is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
