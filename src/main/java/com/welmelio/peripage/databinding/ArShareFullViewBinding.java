/*
 * Binds R.layout.ar_share_full_view, whose root is a RelativeLayout, to four required children:
 * three ImageViews and one TextView. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind may also be called on a tree inflated elsewhere. The binding is only
 * constructed once every lookup has returned a view, so all public fields are non-null.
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

public final class ArShareFullViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arPhotoView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final TextView shareTextView;

  private ArShareFullViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arPhotoView,
      @NonNull ImageView logoView, @NonNull ImageView qrCodeView,
      @NonNull TextView shareTextView) {
    this.rootView = rootView;
    this.arPhotoView = arPhotoView;
    this.logoView = logoView;
    this.qrCodeView = qrCodeView;
    this.shareTextView = shareTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArShareFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArShareFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ar_share_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArShareFullViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in field order. The first null jumps past the return to the throw below, leaving
    // later ids unchecked.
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

      id = R.id.tvShareText;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new ArShareFullViewBinding((RelativeLayout) rootView, arPhotoView, logoView,
          qrCodeView, shareTextView);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
