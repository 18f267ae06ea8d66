/*
 * Gives typed access to the views of the empty_view_device layout: an image, two tip texts and a
 * refresh text. The inflate methods create the layout and hand it to bind. bind looks up each
 * child once and stores it, so the returned object can be reused without searching the tree again.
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

/**
 * A view binding class for the view 'empty_view_device.xml'
 */
public final class EmptyViewDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final TextView tvEmptyTip1;

  @NonNull
  public final TextView tvEmptyTip2;

  @NonNull
  public final TextView tvRefresh;

  private EmptyViewDeviceBinding(@NonNull LinearLayout root, @NonNull ImageView ivEmptyImg,
      @NonNull TextView tvEmptyTip1, @NonNull TextView tvEmptyTip2, @NonNull TextView tvRefresh) {
    this.root = root;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmptyTip1 = tvEmptyTip1;
    this.tvEmptyTip2 = tvEmptyTip2;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyViewDeviceBinding bind(@NonNull View view) {
    int id;
    // Each lookup first records its id, and a null result breaks out of this block to the error
    // path below. If tvEmptyTip2 is absent, tvRefresh is never searched and the message names
    // tvEmptyTip2.
    missingId: {
      id = R.id.ivEmptyImg;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(view, R.id.ivEmptyImg);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip1;
      TextView tvEmptyTip1 = ViewBindings.findChildViewById(view, R.id.tvEmptyTip1);
      if (tvEmptyTip1 == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip2;
      TextView tvEmptyTip2 = ViewBindings.findChildViewById(view, R.id.tvEmptyTip2);
      if (tvEmptyTip2 == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(view, R.id.tvRefresh);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new EmptyViewDeviceBinding((LinearLayout) view, ivEmptyImg, tvEmptyTip1, tvEmptyTip2,
          tvRefresh);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyViewDeviceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent; addView then attaches it only when asked.
    View view = inflater.inflate(R.layout.empty_view_device, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return EmptyViewDeviceBinding.bind(view);
  }

  @NonNull
  public static EmptyViewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
