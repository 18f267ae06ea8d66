/*
 * Inflates view_custom_device_tip_popup and binds the ImageView imgOperate and the TextView tvKnow
 * beneath a LinearLayout root. Each inflate path delegates to bind, which checks that both ids
 * exist before the private constructor runs, so both fields are non-null on any returned binding.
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

public final class ViewCustomDeviceTipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOperate;

  @NonNull
  public final TextView tvKnow;

  private ViewCustomDeviceTipPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOperate, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.imgOperate = imgOperate;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDeviceTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDeviceTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so that bind gets the inflated LinearLayout rather than
    // the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_custom_device_tip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDeviceTipPopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // imgOperate is checked before tvKnow, so if both are absent the error names imgOperate.
    missingId: {
      id = R.id.imgOperate;
      ImageView imgOperate = ViewBindings.findChildViewById(rootView, id);
      if (imgOperate == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other class throws
      // ClassCastException here, after both lookups have succeeded.
      return new ViewCustomDeviceTipPopupBinding((LinearLayout) rootView, imgOperate, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
