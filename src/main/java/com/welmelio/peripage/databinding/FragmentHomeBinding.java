/*
 * Binds the views of the fragment_home layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads build the layout and then pass its root to bind. bind
 * looks up each required child by id in a fixed order, and either returns a fully populated
 * instance or throws an exception naming the first id it could not find. Every field is final and
 * filled once by the private constructor, so a binding only exists after all required children
 * were found. The root must be a FrameLayout, because bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.SlideIndicatorView;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot; it is the same object that rootLayout
   * holds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomCardView ccvContent;

  /**
   * Looked up under the id flContainer, not under an id matching this field's name, so renaming
   * either side needs care.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Not found by id: bind fills it with the root view itself, so rootLayout and getRoot() return
   * one and the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ImageView imgCloseTips;

  @NonNull
  public final ImageView imgTipsBear;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CardView rootActionbar;

  @NonNull
  public final RecyclerView rvDevicesType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SlideIndicatorView slideIndicator;

  @NonNull
  public final TextView tvConnectDevice;

  @NonNull
  public final TextView tvDevice;

  /**
   * Private, so the only way to get an instance is bind, which passes in views it has already
   * checked for null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull CustomCardView ccvContent,
      @NonNull FrameLayout container, @NonNull FrameLayout rootLayout, @NonNull Banner homeBanner,
      @NonNull ImageView imgCloseTips, @NonNull ImageView imgTipsBear, @NonNull ImageView imgTop,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTips,
      @NonNull LinearLayout llToolBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CardView rootActionbar, @NonNull RecyclerView rvDevicesType,
      @NonNull NestedScrollView scrollView, @NonNull SlideIndicatorView slideIndicator,
      @NonNull TextView tvConnectDevice, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.ccvContent = ccvContent;
    this.container = container;
    this.rootLayout = rootLayout;
    this.homeBanner = homeBanner;
    this.imgCloseTips = imgCloseTips;
    this.imgTipsBear = imgTipsBear;
    this.imgTop = imgTop;
    this.llContent = llContent;
    this.llTips = llTips;
    this.llToolBar = llToolBar;
    this.refreshLayout = refreshLayout;
    this.rootActionbar = rootActionbar;
    this.rvDevicesType = rvDevicesType;
    this.scrollView = scrollView;
    this.slideIndicator = slideIndicator;
    this.tvConnectDevice = tvConnectDevice;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params here and
    // attaching happens by hand below; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. Each step writes its id into id before
   * searching, so a break leaves id holding the id that was not found.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ccvContent;
      // findChildViewById searches the root's descendants and yields null when none has the id;
      // the generic result is assigned straight to the declared type.
      CustomCardView ccvContent = ViewBindings.findChildViewById(rootView, id);
      if (ccvContent == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is reused rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException here, but only after the two lookups above have passed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.imgCloseTips;
      ImageView imgCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTips == null) {
        break missingId;
      }

      id = R.id.imgTipsBear;
      ImageView imgTipsBear = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsBear == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      CardView rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvDevicesType;
      RecyclerView rvDevicesType = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicesType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      SlideIndicatorView slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.tvConnectDevice;
      TextView tvConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDevice == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null as the
      // annotations require.
      return new FragmentHomeBinding((FrameLayout) rootView, ccvContent, container, rootLayout,
          homeBanner, imgCloseTips, imgTipsBear, imgTop, llContent, llTips, llToolBar,
          refreshLayout, rootActionbar, rvDevicesType, scrollView, slideIndicator, tvConnectDevice,
          tvDevice);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a partly filled binding; if
    // ccvContent and tvDevice were both absent, the message would name ccvContent, since it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
