/*
 * Binds R.layout.ar_share_9_16_view, a RelativeLayout-rooted tree, to five required child fields,
 * one of them the app's own TextViewVertical type. Both inflate overloads build the tree and then
 * hand it to bind, which is also the entry point for an already inflated view. bind looks up the
 * children in a fixed order and calls the private constructor only when all five were found. Every
 * field is final, so a binding never changes after it is built.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ar.TextViewVertical;

public final class ArShare916ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arPhotoView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final TextView foreignTextView;

  @NonNull
  public final TextViewVertical verticalTextView;

  private ArShare916ViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arPhotoView,
      @NonNull ImageView logoView, @NonNull ImageView qrCodeView,
      @NonNull TextView foreignTextView, @NonNull TextViewVertical verticalTextView) {
    this.rootView = rootView;
    this.arPhotoView = arPhotoView;
    this.logoView = logoView;
    this.qrCodeView = qrCodeView;
    this.foreignTextView = foreignTextView;
    this.verticalTextView = verticalTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArShare916ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach, so the root is created without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArShare916ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The view is added by hand below, which needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.ar_share_9_16_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArShare916ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ivARPhoto;
      ImageView arPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (arPhotoView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      // For example, if the three image views are found but tvForeign is not, id now holds
      // R.id.tvForeign and that name ends up in the exception message.
      id = R.id.tvForeign;
      TextView foreignTextView = ViewBindings.findChildViewById(rootView, id);
      if (foreignTextView == null) {
        break missingId;
      }

      id = R.id.tvVertical;
      // The result is assigned to TextViewVertical, so a view with this id of any other type gives
      // a ClassCastException here rather than a null.
      TextViewVertical verticalTextView = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView == null) {
        break missingId;
      }

      return new ArShare916ViewBinding((RelativeLayout) rootView, arPhotoView, logoView, qrCodeView,
          foreignTextView, verticalTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
