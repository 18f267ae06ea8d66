/*
 * Wraps an inflated R.layout.ar_share_4_3_view tree, whose root is a RelativeLayout, and exposes
 * four required child views as final fields. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or call bind directly on a view tree they
 * already have. bind resolves every field before the constructor runs, so an instance never exists
 * with a missing child.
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

public final class ArShare43ViewBinding implements ViewBinding {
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

  private ArShare43ViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arPhotoView, @NonNull ImageView logoView, @NonNull ImageView qrCodeView,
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
  public static ArShare43ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArShare43ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params matched to it. Attaching is left to
    // the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ar_share_4_3_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArShare43ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, so only the
    // first missing view is reported.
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ArShare43ViewBinding((RelativeLayout) rootView, arPhotoView, logoView, qrCodeView,
          shareTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
