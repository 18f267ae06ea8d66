/*
 * Binds the main Bluetooth tips popup, whose tree holds a device card, step images and texts, a
 * TabLayout and an RtlViewPager. inflate produces the tree from
 * R.layout.view_custom_bluetooth_tips_popup and passes it to bind. bind looks up fifteen children
 * in a fixed order and stops at the first absent one with a NullPointerException naming it. A
 * successful bind returns an object whose public final fields are all non-null, plus getRoot for
 * the top LinearLayout. The class keeps no other state and does not connect the tabs to the pager.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.RtlViewPager;

public final class ViewCustomBluetoothTipsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDeviceCover;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final ImageView imgSteps2;

  @NonNull
  public final LinearLayout llBluetooth;

  @NonNull
  public final LinearLayout llSlide;

  /**
   * A descendant carrying the id rootView; it is distinct from the private rootView field, which
   * is the top of the inflated tree.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Space spaceStep;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNextSteps;

  @NonNull
  public final TextView tvSteps1Hint;

  @NonNull
  public final TextView tvSteps2;

  @NonNull
  public final TextView tvSteps2Hint;

  @NonNull
  public final TextView tvStepsTitle;

  /**
   * The view with id viewPager must be this class or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Only bind calls this, after all fifteen lookups succeed, so no field is left null.
   */
  private ViewCustomBluetoothTipsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDeviceCover, @NonNull ImageView imgClose, @NonNull ImageView imgDeviceIcon,
      @NonNull ImageView imgSteps2, @NonNull LinearLayout llBluetooth, @NonNull LinearLayout llSlide,
      @NonNull LinearLayout rootLayout, @NonNull Space spaceStep, @NonNull TabLayout tabLayout,
      @NonNull TextView tvNextSteps, @NonNull TextView tvSteps1Hint, @NonNull TextView tvSteps2,
      @NonNull TextView tvSteps2Hint, @NonNull TextView tvStepsTitle,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.cvDeviceCover = cvDeviceCover;
    this.imgClose = imgClose;
    this.imgDeviceIcon = imgDeviceIcon;
    this.imgSteps2 = imgSteps2;
    this.llBluetooth = llBluetooth;
    this.llSlide = llSlide;
    this.rootLayout = rootLayout;
    this.spaceStep = spaceStep;
    this.tabLayout = tabLayout;
    this.tvNextSteps = tvNextSteps;
    this.tvSteps1Hint = tvSteps1Hint;
    this.tvSteps2 = tvSteps2;
    this.tvSteps2Hint = tvSteps2Hint;
    this.tvStepsTitle = tvStepsTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBluetoothTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; without a parent the root's XML layout params are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBluetoothTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true the root is added afterwards,
    // so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.view_custom_bluetooth_tips_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBluetoothTipsPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and the first null one decides the message; for example, with
      // both tabLayout and viewPager missing, only tabLayout is reported.
      id = R.id.cvDeviceCover;
      CardView cvDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceCover == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDeviceIcon;
      ImageView imgDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.imgSteps2;
      ImageView imgSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSteps2 == null) {
        break missingId;
      }

      id = R.id.llBluetooth;
      LinearLayout llBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llBluetooth == null) {
        break missingId;
      }

      id = R.id.llSlide;
      LinearLayout llSlide = ViewBindings.findChildViewById(rootView, id);
      if (llSlide == null) {
        break missingId;
      }

      // The search starts at rootView's children, so this finds a nested LinearLayout with id
      // rootView and not the top view passed in.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.spaceStep;
      Space spaceStep = ViewBindings.findChildViewById(rootView, id);
      if (spaceStep == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNextSteps;
      TextView tvNextSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSteps == null) {
        break missingId;
      }

      id = R.id.tvSteps1Hint;
      TextView tvSteps1Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps1Hint == null) {
        break missingId;
      }

      id = R.id.tvSteps2;
      TextView tvSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps2 == null) {
        break missingId;
      }

      id = R.id.tvSteps2Hint;
      TextView tvSteps2Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps2Hint == null) {
        break missingId;
      }

      id = R.id.tvStepsTitle;
      TextView tvStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The top view is cast here, so a root that is not a LinearLayout throws ClassCastException
      // even after every child was found.
      return new ViewCustomBluetoothTipsPopupBinding((LinearLayout) rootView, cvDeviceCover,
          imgClose, imgDeviceIcon, imgSteps2, llBluetooth, llSlide, rootLayout, spaceStep, tabLayout,
          tvNextSteps, tvSteps1Hint, tvSteps2, tvSteps2Hint, tvStepsTitle, viewPager);
    }
    // id still holds the failing lookup, and getResourceName turns it into the package:id/name
    // form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
