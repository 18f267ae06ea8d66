/*
 * Binds the empty_pc20_wifi_search layout: a LinearLayout root holding a LottieAnimationView
 * lavSearchWifi and a LinearLayout llSearchWifi. inflate builds the tree and calls bind, which
 * looks up both children in that order and returns the binding only when both exist, otherwise
 * throwing a NullPointerException that names the missing id.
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

public final class EmptyPc20WifiSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavSearchWifi;

  @NonNull
  public final LinearLayout llSearchWifi;

  private EmptyPc20WifiSearchBinding(@NonNull LinearLayout rootView,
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
  public static EmptyPc20WifiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPc20WifiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_pc20_wifi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPc20WifiSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always names the child currently being searched for, so a break leaves the first missing
    // one in it; lavSearchWifi is checked before llSearchWifi.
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

      return new EmptyPc20WifiSearchBinding((LinearLayout) rootView, lavSearchWifi, llSearchWifi);
    }
    // Translates the stored id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
