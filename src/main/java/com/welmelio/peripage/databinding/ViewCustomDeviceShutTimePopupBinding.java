/*
 * Binds the popup layout view_custom_device_shut_time_popup: a LinearLayout root, also exposed as
 * rootView1, and six TextViews found by id. Both inflate methods inflate the layout unattached and
 * then call bind. bind casts the root first, looks up the six TextViews in order, and either
 * returns a fully filled binding or throws naming the first missing id.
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

public final class ViewCustomDeviceShutTimePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root returned by getRoot; bind fills it by casting the root, not by
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tv1hour;

  @NonNull
  public final TextView tv20min;

  @NonNull
  public final TextView tv24hour;

  @NonNull
  public final TextView tv3hour;

  @NonNull
  public final TextView tv6hour;

  @NonNull
  public final TextView tvCancel;

  private ViewCustomDeviceShutTimePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootView1, @NonNull TextView tv1hour, @NonNull TextView tv20min,
      @NonNull TextView tv24hour, @NonNull TextView tv3hour, @NonNull TextView tv6hour,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.tv1hour = tv1hour;
    this.tv20min = tv20min;
    this.tv24hour = tv24hour;
    this.tv3hour = tv3hour;
    this.tv6hour = tv6hour;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDeviceShutTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind always receives the layout root. attachToParent
   * true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ViewCustomDeviceShutTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_device_shut_time_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDeviceShutTimePopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, ahead of any missing-id error.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv1hour;
      // The generic result is checked against TextView at this assignment. A non-TextView under
      // tv1hour fails with ClassCastException instead of the missing-id exception.
      TextView tv1hour = ViewBindings.findChildViewById(rootView, id);
      if (tv1hour == null) {
        break missingId;
      }

      id = R.id.tv20min;
      TextView tv20min = ViewBindings.findChildViewById(rootView, id);
      if (tv20min == null) {
        break missingId;
      }

      id = R.id.tv24hour;
      TextView tv24hour = ViewBindings.findChildViewById(rootView, id);
      if (tv24hour == null) {
        break missingId;
      }

      id = R.id.tv3hour;
      TextView tv3hour = ViewBindings.findChildViewById(rootView, id);
      if (tv3hour == null) {
        break missingId;
      }

      id = R.id.tv6hour;
      TextView tv6hour = ViewBindings.findChildViewById(rootView, id);
      if (tv6hour == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ViewCustomDeviceShutTimePopupBinding((LinearLayout) rootView, rootView1, tv1hour,
          tv20min, tv24hour, tv3hour, tv6hour, tvCancel);
    }
    // Reached only through a break, so id names one of the six TextViews and never the root, which
    // cannot be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
