/*
 * Holds typed references to the views of the view_loading_status layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind, which resolves each required child by ID
 * and either builds the binding or throws, so a constructed instance never carries a null view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewLoadingStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHint;

  private ViewLoadingStatusBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNoNetwork,
      @NonNull ProgressBar progressBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.llLoading = llLoading;
    this.llNoNetwork = llNoNetwork;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that the view
    // handed to bind is the layout root, and a null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_loading_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the absent
    // view for the message below. Lookups run in field order, so if both btnRefresh and tvHint
    // were missing, only btnRefresh is reported.
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNoNetwork;
      LinearLayout llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewLoadingStatusBinding((LinearLayout) rootView, btnRefresh, llLoading,
          llNoNetwork, progressBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
