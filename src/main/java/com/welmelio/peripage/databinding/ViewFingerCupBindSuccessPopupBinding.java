/*
 * Exposes the view_finger_cup_bind_success_popup layout's imgClose, topView, tvStartUse and tvTips
 * as typed fields above its LinearLayout root. Either inflate overload creates the tree. bind then
 * resolves the four children in that order and returns the binding, or throws for the first absent
 * one.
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

public final class ViewFingerCupBindSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvStartUse;

  @NonNull
  public final TextView tvTips;

  private ViewFingerCupBindSuccessPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout topView, @NonNull TextView tvStartUse,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.topView = topView;
    this.tvStartUse = tvStartUse;
    this.tvTips = tvTips;
  }

  /**
   * Hands back the LinearLayout that was given to bind, typed narrower than ViewBinding's View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFingerCupBindSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFingerCupBindSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent stays unattached here so the returned view is the popup root; when attachToParent is
    // true, it is added explicitly afterwards.
    View root = inflater.inflate(R.layout.view_finger_cup_bind_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the error report. With both imgClose and tvTips missing, only imgClose is
   * reported, because the first null ends the search.
   */
  @NonNull
  public static ViewFingerCupBindSuccessPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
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

      id = R.id.tvStartUse;
      TextView tvStartUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUse == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All four checks passed, so every constructor argument is non-null; only the root cast can
      // still fail, with ClassCastException.
      return new ViewFingerCupBindSuccessPopupBinding((LinearLayout) rootView, imgClose, topView,
          tvStartUse, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
