/*
 * Binds the empty_pc20_wifi_search_new layout with the same two required children and types as
 * EmptyPc20WifiSearchBinding, lavSearchWifi and llSearchWifi under a LinearLayout root. inflate
 * builds the tree and calls bind, which checks both ids in order and throws a NullPointerException
 * naming the first one absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class EmptyPc20WifiSearchNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavSearchWifi;

  @NonNull
  public final LinearLayout llSearchWifi;

  private EmptyPc20WifiSearchNewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavSearchWifi, @NonNull LinearLayout llSearchWifi) {
    this.rootView = rootView;
    this.lavSearchWifi = lavSearchWifi;
    this.llSearchWifi = llSearchWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPc20WifiSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPc20WifiSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; the addView below
    // attaches on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_pc20_wifi_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPc20WifiSearchNewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break out of this block carries the failing child's id
    // to the error message; lavSearchWifi is reported if both are missing.
    missingId: {
      id = R.id.lavSearchWifi;
      LottieAnimationView lavSearchWifi = ViewBindings.findChildViewById(rootView, id);
      if (lavSearchWifi == null) {
        break missingId;
      }

      id = R.id.llSearchWifi;
      LinearLayout llSearchWifi = ViewBindings.findChildViewById(rootView, id);
      if (llSearchWifi == null) {
        break missingId;
      }

      return new EmptyPc20WifiSearchNewBinding((LinearLayout) rootView, lavSearchWifi,
          llSearchWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
