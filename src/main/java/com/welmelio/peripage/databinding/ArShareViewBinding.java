/*
 * Binds R.layout.ar_share_view, a RelativeLayout-rooted tree, to three ImageViews, a LinearLayout,
 * two text views (one of the app's TextViewVertical type) and the root itself, exposed as
 * rootLayout. The inflate overloads build the tree and pass it to bind, which resolves six
 * children by id in a fixed order and takes rootLayout by casting the root. If any child is
 * absent, no binding is built and a NullPointerException names the first missing id.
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
import com.welmelio.peripage.mvp.ui.weight.ar.TextViewVertical;

public final class ArShareViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arPhotoView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final LinearLayout innerLayout;

  /**
   * Same object as the private rootView. It is never looked up, so it cannot be the cause of a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView foreignTextView;

  @NonNull
  public final TextViewVertical verticalTextView;

  private ArShareViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arPhotoView,
      @NonNull ImageView logoView, @NonNull ImageView qrCodeView,
      @NonNull LinearLayout innerLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TextView foreignTextView, @NonNull TextViewVertical verticalTextView) {
    this.rootView = rootView;
    this.arPhotoView = arPhotoView;
    this.logoView = logoView;
    this.qrCodeView = qrCodeView;
    this.innerLayout = innerLayout;
    this.rootLayout = rootLayout;
    this.foreignTextView = foreignTextView;
    this.verticalTextView = verticalTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to the inflater. When it is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.ar_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArShareViewBinding bind(@NonNull View rootView) {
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

      // Whatever view carries R.id.relativeLayout must be a LinearLayout, or the assignment throws
      // ClassCastException.
      id = R.id.relativeLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so it does not touch id. If a later lookup fails, the
      // message still names that later view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvForeign;
      TextView foreignTextView = ViewBindings.findChildViewById(rootView, id);
      if (foreignTextView == null) {
        break missingId;
      }

      id = R.id.tvVertical;
      TextViewVertical verticalTextView = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView == null) {
        break missingId;
      }

      return new ArShareViewBinding((RelativeLayout) rootView, arPhotoView, logoView, qrCodeView,
          innerLayout, rootLayout, foreignTextView, verticalTextView);
    }
    // For example, if only tvVertical is absent, id holds R.id.tvVertical here and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
