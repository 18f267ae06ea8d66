/*
 * Maps the view_finger_cup_bind_failed_popup layout onto five typed view fields under a
 * LinearLayout root. Callers inflate through either overload or bind a tree they already have.
 * bind resolves topView, tvCopySn, tvErrorButton, tvErrorHint and tvSnNum in that order, and
 * builds the binding only when all five are present.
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

public final class ViewFingerCupBindFailedPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvCopySn;

  @NonNull
  public final TextView tvErrorButton;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvSnNum;

  /**
   * Reachable only from bind, so each stored view has already passed its null check.
   */
  private ViewFingerCupBindFailedPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topView, @NonNull TextView tvCopySn, @NonNull TextView tvErrorButton,
      @NonNull TextView tvErrorHint, @NonNull TextView tvSnNum) {
    this.rootView = rootView;
    this.topView = topView;
    this.tvCopySn = tvCopySn;
    this.tvErrorButton = tvErrorButton;
    this.tvErrorHint = tvErrorHint;
    this.tvSnNum = tvSnNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFingerCupBindFailedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root sits outside any hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFingerCupBindFailedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the popup root rather than parent; the optional
    // addView below then does the attaching.
    View root = inflater.inflate(R.layout.view_finger_cup_bind_failed_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. If tvErrorButton is missing, topView and tvCopySn were found,
   * tvErrorHint and tvSnNum are never looked up, and the exception reports tvErrorButton.
   */
  @NonNull
  public static ViewFingerCupBindFailedPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCopySn;
      TextView tvCopySn = ViewBindings.findChildViewById(rootView, id);
      if (tvCopySn == null) {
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

      id = R.id.tvSnNum;
      TextView tvSnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSnNum == null) {
        break missingId;
      }

      return new ViewFingerCupBindFailedPopupBinding((LinearLayout) rootView, topView, tvCopySn,
          tvErrorButton, tvErrorHint, tvSnNum);
    }
    // id still holds the lookup that failed; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
