/*
 * Inflates the view_a4_wifi_congif_status_popup layout and binds its LinearLayout root plus five
 * child views: an ImageView, a nested LinearLayout and three TextViews. The inflate overloads hand
 * the new tree to bind, which resolves the five ids in order. It returns an instance only when all
 * are found, and otherwise throws a NullPointerException that names the first absent id.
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

public final class ViewA4WifiCongifStatusPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgStatus;

  /**
   * A separate LinearLayout inside the tree, not the root: findChildViewById searches below
   * rootView, so rootView itself never matches this id.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvErrorButton;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvStatus;

  private ViewA4WifiCongifStatusPopupBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgStatus, @NonNull LinearLayout topView,
      @NonNull TextView tvErrorButton, @NonNull TextView tvErrorHint,
      @NonNull TextView tvStatus) {
    this.root = root;
    this.imgStatus = imgStatus;
    this.topView = topView;
    this.tvErrorButton = tvErrorButton;
    this.tvErrorHint = tvErrorHint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewA4WifiCongifStatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewA4WifiCongifStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the popup's root; attaching, when asked, is
    // done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_a4_wifi_congif_status_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewA4WifiCongifStatusPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step overwrites id before its lookup, so at a break id holds the failing view's id; for
    // instance, with tvErrorHint absent the three earlier checks pass and the message ends with
    // id/tvErrorHint.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvErrorButton;
      TextView tvErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorButton == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ViewA4WifiCongifStatusPopupBinding((LinearLayout) rootView, imgStatus, topView,
          tvErrorButton, tvErrorHint, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
