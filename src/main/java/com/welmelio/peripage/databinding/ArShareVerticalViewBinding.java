/*
 * Binds R.layout.ar_share_vertical_view, whose root is a ScrollView, to three ImageViews, two
 * LinearLayouts, a nested RelativeLayout, a TextView and the ScrollView itself. inflate builds the
 * tree and delegates to bind. bind resolves six children by id in order, takes the scroll view
 * from the root by cast, and builds the binding only when nothing is missing. The root is thus
 * reachable both through getRoot and the public scrollView field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ArShareVerticalViewBinding implements ViewBinding {
  /**
   * Holds the ScrollView root. This is not the same view as rootLayout, which is found by the id
   * named rootView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arPhotoView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * A RelativeLayout below the root, resolved from R.id.rootView. It is not the root of this
   * binding.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shareTextView;

  private ArShareVerticalViewBinding(@NonNull ScrollView rootView, @NonNull ImageView arPhotoView,
      @NonNull ImageView logoView, @NonNull ImageView qrCodeView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout imageLayout,
      @NonNull RelativeLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull TextView shareTextView) {
    this.rootView = rootView;
    this.arPhotoView = arPhotoView;
    this.logoView = logoView;
    this.qrCodeView = qrCodeView;
    this.bottomLayout = bottomLayout;
    this.imageLayout = imageLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.shareTextView = shareTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArShareVerticalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArShareVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below, so a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.ar_share_vertical_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArShareVerticalViewBinding bind(@NonNull View rootView) {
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

      id = R.id.llBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // This id names a child RelativeLayout, not the ScrollView passed in. If the layout lacks
      // it, bind throws.
      id = R.id.rootView;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root is the scroll view. This cast, and the one in the
      // return, throws ClassCastException for any other root type, and it sits between lookups
      // without changing id.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvShareText;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      return new ArShareVerticalViewBinding((ScrollView) rootView, arPhotoView, logoView, qrCodeView,
          bottomLayout, imageLayout, rootLayout, scrollView, shareTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
