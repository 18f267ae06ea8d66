/*
 * Binds the BLE success popup layout to typed fields: the imgClose image and the tvConfirm and
 * tvRemainingMileage text views. inflate builds R.layout.view_custom_p10_ble_success_popup and
 * hands the root to bind. bind looks up the three views in order and throws NullPointerException
 * naming the first id it cannot find.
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

public final class ViewCustomP10BleSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemainingMileage;

  private ViewCustomP10BleSuccessPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvRemainingMileage) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvConfirm = tvConfirm;
    this.tvRemainingMileage = tvRemainingMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomP10BleSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomP10BleSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that container while still returning the root itself, which bind needs. Attaching is then
    // done by the addView call below.
    View root = inflater.inflate(R.layout.view_custom_p10_ble_success_popup, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomP10BleSuccessPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRemainingMileage;
      TextView tvRemainingMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMileage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a layout whose root is another type throws
      // ClassCastException after all three lookups succeed.
      return new ViewCustomP10BleSuccessPopupBinding((LinearLayout) rootView, imgClose, tvConfirm,
          tvRemainingMileage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
