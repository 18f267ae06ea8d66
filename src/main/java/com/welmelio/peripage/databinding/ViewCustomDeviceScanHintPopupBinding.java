/*
 * Binds the popup layout view_custom_device_scan_hint_popup, whose LinearLayout root has one
 * required child, the TextView tvKnow. The inflate methods inflate the layout and pass its root to
 * bind, which looks up tvKnow and either builds the binding or throws naming the missing id.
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

public final class ViewCustomDeviceScanHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  private ViewCustomDeviceScanHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDeviceScanHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDeviceScanHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is asked for, then adds the root itself, so bind
    // gets the layout root and not the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_device_scan_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDeviceScanHintPopupBinding bind(@NonNull View rootView) {
    // Leaves the block when the child is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of any other class throws ClassCastException
      // here, after tvKnow was found.
      return new ViewCustomDeviceScanHintPopupBinding((LinearLayout) rootView, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
