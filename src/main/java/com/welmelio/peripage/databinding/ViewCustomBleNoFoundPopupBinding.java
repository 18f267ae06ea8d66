/*
 * Binds the device-not-found popup layout to typed references for its root and six child views.
 * The inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind looks up imgClose, topView and four text views by ID, in that fixed order, and creates an
 * instance only when all of them exist. The first missing view stops the lookup and produces an
 * exception that names it.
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

/**
 * The private constructor makes bind the only source of instances, so every public field is
 * non-null.
 */
public final class ViewCustomBleNoFoundPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvBleConnect;

  @NonNull
  public final TextView tvConnectCheck;

  @NonNull
  public final TextView tvDocHelp;

  @NonNull
  public final TextView tvPeriPageHelp;

  /**
   * Receives views that bind has already checked; it performs no checks of its own.
   */
  private ViewCustomBleNoFoundPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout topView, @NonNull TextView tvBleConnect,
      @NonNull TextView tvConnectCheck, @NonNull TextView tvDocHelp,
      @NonNull TextView tvPeriPageHelp) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.topView = topView;
    this.tvBleConnect = tvBleConnect;
    this.tvConnectCheck = tvConnectCheck;
    this.tvDocHelp = tvDocHelp;
    this.tvPeriPageHelp = tvPeriPageHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBleNoFoundPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBleNoFoundPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; the parent, if any, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_custom_ble_no_found_popup, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBleNoFoundPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The lookups stop at the first failure, so later views are never searched once one is
    // missing.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBleConnect;
      TextView tvBleConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvBleConnect == null) {
        break missingId;
      }

      id = R.id.tvConnectCheck;
      TextView tvConnectCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectCheck == null) {
        break missingId;
      }

      id = R.id.tvDocHelp;
      TextView tvDocHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvDocHelp == null) {
        break missingId;
      }

      id = R.id.tvPeriPageHelp;
      TextView tvPeriPageHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriPageHelp == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new ViewCustomBleNoFoundPopupBinding((LinearLayout) rootView, imgClose, topView,
          tvBleConnect, tvConnectCheck, tvDocHelp, tvPeriPageHelp);
    }
    // Example: if the first three views are found but tvConnectCheck is not, id equals
    // R.id.tvConnectCheck at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
