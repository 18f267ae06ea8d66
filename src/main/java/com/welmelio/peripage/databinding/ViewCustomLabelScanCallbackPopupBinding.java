/*
 * Wraps the view_custom_label_scan_callback_popup layout in an object with one final field for
 * each of its seven required child views, so callers reach them without their own lookups. Control
 * runs from inflate to bind to the private constructor. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind. bind finds each child
 * by id and builds the object only when all seven exist; otherwise it throws, naming the first
 * missing id. Instances hold no other state and never change once built.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomLabelScanCallbackPopupBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the inflated root to RelativeLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvConnectHint;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxt;

  private ViewCustomLabelScanCallbackPopupBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imgClose, @NonNull LinearLayout topView, @NonNull TextView tvBarcode,
      @NonNull TextView tvConnectHint, @NonNull TextView tvQrcode, @NonNull TextView tvTitle,
      @NonNull TextView tvTxt) {
    this.root = root;
    this.imgClose = imgClose;
    this.topView = topView;
    this.tvBarcode = tvBarcode;
    this.tvConnectHint = tvConnectHint;
    this.tvQrcode = tvQrcode;
    this.tvTitle = tvTitle;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomLabelScanCallbackPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLabelScanCallbackPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but the view is not attached here;
    // attaching is done below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_custom_label_scan_callback_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLabelScanCallbackPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a null result breaks out of this block, id still
    // holds the view that was missing. Lookups run in a fixed order, so only the first absent view
    // is reported.
    missingId: {
      id = R.id.imgClose;
      // findChildViewById returns a generic type, so its result is cast to ImageView here. If the
      // layout gives this id to a view of another class, the lookup fails with a
      // ClassCastException.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvConnectHint;
      TextView tvConnectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectHint == null) {
        break missingId;
      }

      id = R.id.tvQrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTxt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      return new ViewCustomLabelScanCallbackPopupBinding((RelativeLayout) rootView, imgClose,
          topView, tvBarcode, tvConnectHint, tvQrcode, tvTitle, tvTxt);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
