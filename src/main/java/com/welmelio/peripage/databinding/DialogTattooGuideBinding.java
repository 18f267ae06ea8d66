/*
 * Gives typed access to the views of the dialog_tattoo_guide layout, whose root is a LinearLayout
 * holding a card, a RecyclerView, image views, several LinearLayouts and a TextView. The inflate
 * overloads build the tree and hand it to bind. bind resolves twelve children by id in a fixed
 * order and builds the instance only if every one is present; otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

public final class DialogTattooGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCardView ccvDeviceItem;

  /**
   * Typed as plain View, like rootActionbar, so callers reach only View methods on it without a
   * cast.
   */
  @NonNull
  public final View firstToolbar;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final ImageView imgFirstIndex;

  @NonNull
  public final ImageView imgSecondIndex;

  @NonNull
  public final LinearLayout llCreatedLabel;

  @NonNull
  public final LinearLayout llHints;

  @NonNull
  public final LinearLayout llItemIndex;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final View rootActionbar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvDevicesType;

  @NonNull
  public final TextView tvKnow;

  private DialogTattooGuideBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCardView ccvDeviceItem, @NonNull View firstToolbar,
      @NonNull FrameLayout flBottomView, @NonNull ImageView imgFirstIndex,
      @NonNull ImageView imgSecondIndex, @NonNull LinearLayout llCreatedLabel,
      @NonNull LinearLayout llHints, @NonNull LinearLayout llItemIndex,
      @NonNull LinearLayout llTopView, @NonNull View rootActionbar,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvDevicesType,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ccvDeviceItem = ccvDeviceItem;
    this.firstToolbar = firstToolbar;
    this.flBottomView = flBottomView;
    this.imgFirstIndex = imgFirstIndex;
    this.imgSecondIndex = imgSecondIndex;
    this.llCreatedLabel = llCreatedLabel;
    this.llHints = llHints;
    this.llItemIndex = llItemIndex;
    this.llTopView = llTopView;
    this.rootActionbar = rootActionbar;
    this.rootLayout = rootLayout;
    this.rvDevicesType = rvDevicesType;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTattooGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTattooGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off so the parent only lends layout params; the optional
    // addView attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tattoo_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTattooGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so on any break it identifies the view that was
    // not found, and the lookups run in declaration order from ccvDeviceItem to tvKnow.
    missingId: {
      id = R.id.ccvDeviceItem;
      CustomCardView ccvDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (ccvDeviceItem == null) {
        break missingId;
      }

      id = R.id.firstToolbar;
      View firstToolbar = ViewBindings.findChildViewById(rootView, id);
      if (firstToolbar == null) {
        break missingId;
      }

      id = R.id.flBottomView;
      FrameLayout flBottomView = ViewBindings.findChildViewById(rootView, id);
      if (flBottomView == null) {
        break missingId;
      }

      id = R.id.imgFirstIndex;
      ImageView imgFirstIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstIndex == null) {
        break missingId;
      }

      id = R.id.imgSecondIndex;
      ImageView imgSecondIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondIndex == null) {
        break missingId;
      }

      id = R.id.llCreatedLabel;
      LinearLayout llCreatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedLabel == null) {
        break missingId;
      }

      id = R.id.llHints;
      LinearLayout llHints = ViewBindings.findChildViewById(rootView, id);
      if (llHints == null) {
        break missingId;
      }

      id = R.id.llItemIndex;
      LinearLayout llItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (llItemIndex == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      View rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than searched for, so it can never be reported
      // missing and refers to the same object that getRoot returns; a root that is not a
      // LinearLayout raises ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvDevicesType;
      RecyclerView rvDevicesType = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicesType == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded, so every field passed to the constructor
      // is non-null.
      return new DialogTattooGuideBinding((LinearLayout) rootView, ccvDeviceItem, firstToolbar,
          flBottomView, imgFirstIndex, imgSecondIndex, llCreatedLabel, llHints, llItemIndex,
          llTopView, rootActionbar, rootLayout, rvDevicesType, tvKnow);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
