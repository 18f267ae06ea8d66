/*
 * Binds a device-change popup whose RelativeLayout root holds six required children: two buttons,
 * a close image, a LinearLayout named topView and two text views. inflate builds the tree from the
 * layout resource and passes the root to bind. bind looks up the children in a fixed order and
 * either builds the binding with every field set or throws naming the first id not found. Several
 * ids are shared with the second device-change popup layout, but each binding searches only its
 * own inflated tree.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomChgDevicePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView connectHintText;

  @NonNull
  public final TextView tipText;

  private ViewCustomChgDevicePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull ImageView closeImage,
      @NonNull LinearLayout topView, @NonNull TextView connectHintText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.topView = topView;
    this.connectHintText = connectHintText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomChgDevicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomChgDevicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without adding the
    // view. The explicit addView then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_chg_device_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomChgDevicePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run btnCancel, btnConfirm, imgClose, topView, tvConnectHint, tvTip. If imgClose
      // and tvTip are both absent, the exception names imgClose.
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Each lookup result is cast to the declared type on assignment, so an id that resolves to a
      // view of the wrong class fails with ClassCastException instead of the missing-view message.
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvConnectHint;
      TextView connectHintText = ViewBindings.findChildViewById(rootView, id);
      if (connectHintText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout top element, and the argument order must match the
      // constructor's parameter order.
      return new ViewCustomChgDevicePopupBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, closeImage, topView, connectHintText, tipText);
    }
    // id holds the last id tried. If only tvTip is missing, the message ends in "id/tvTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
