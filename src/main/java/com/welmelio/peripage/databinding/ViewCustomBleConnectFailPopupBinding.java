/*
 * Binds the connection-failure popup layout to typed references for its root and three child
 * views. Either inflate overload builds the view tree from the layout resource and passes its root
 * to bind. bind resolves imgClose, topView and tvNoFoundLink by ID, in that order. It returns an
 * instance only when all three exist; otherwise it throws with the name of the first view it could
 * not find.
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
 * The private constructor means instances come only from bind, with every field non-null.
 */
public final class ViewCustomBleConnectFailPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvNoFoundLink;

  private ViewCustomBleConnectFailPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout topView, @NonNull TextView tvNoFoundLink) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.topView = topView;
    this.tvNoFoundLink = tvNoFoundLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBleConnectFailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBleConnectFailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root; the parent only supplies layout
    // parameters, and attaching is done separately.
    View root = inflater.inflate(R.layout.view_custom_ble_connect_fail_popup, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBleConnectFailPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The checks run in field order, so when several views are missing, imgClose is reported
    // before topView and topView before tvNoFoundLink.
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

      id = R.id.tvNoFoundLink;
      TextView tvNoFoundLink = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFoundLink == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new ViewCustomBleConnectFailPopupBinding((LinearLayout) rootView, imgClose, topView,
          tvNoFoundLink);
    }
    // id still holds the ID whose lookup failed when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
