/*
 * Holds typed references to the view_pc20_wifi_bottom layout: a LinearLayout root with a nested
 * LinearLayout and a TextView. Inflating builds that layout and passes it to bind, which resolves
 * both children or throws on the first one that is missing.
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

public final class ViewPc20WifiBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvCheckWifi;

  @NonNull
  public final TextView tvCheckWifi;

  private ViewPc20WifiBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvCheckWifi, @NonNull TextView tvCheckWifi) {
    this.rootView = rootView;
    this.lvCheckWifi = lvCheckWifi;
    this.tvCheckWifi = tvCheckWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPc20WifiBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached to a parent nor given parent layout params; the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPc20WifiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so it returns the layout root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_pc20_wifi_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPc20WifiBottomBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // If lvCheckWifi is missing, the block exits at once and tvCheckWifi is never looked up; the
    // exception names lvCheckWifi.
    missingId: {
      id = R.id.lvCheckWifi;
      LinearLayout lvCheckWifi = ViewBindings.findChildViewById(rootView, id);
      if (lvCheckWifi == null) {
        break missingId;
      }

      id = R.id.tvCheckWifi;
      TextView tvCheckWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckWifi == null) {
        break missingId;
      }

      // The bound view must be this layout's LinearLayout root, or this cast throws
      // ClassCastException.
      return new ViewPc20WifiBottomBinding((LinearLayout) rootView, lvCheckWifi, tvCheckWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
