/*
 * Binds the scan screen's layout to typed references for six of its views. Either inflate builds
 * the view tree from the layout resource and passes it to bind, or a caller hands bind an existing
 * tree. bind looks up each id in alphabetical order and calls the private constructor only after
 * all six are found, so every instance holds six non-null views. The first id that cannot be found
 * ends the lookup and is reported by its resource name in a NullPointerException.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welmelio.peripage.R;

public final class ActivityPlpScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvCurrentMileage;

  @NonNull
  public final TextView tvScanHintTitle;

  @NonNull
  public final ZXingView zXingView;

  private ActivityPlpScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgHelp, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvCurrentMileage, @NonNull TextView tvScanHintTitle,
      @NonNull ZXingView zXingView) {
    this.rootView = rootView;
    this.close = close;
    this.imgHelp = imgHelp;
    this.rootActionbar = rootActionbar;
    this.tvCurrentMileage = tvCurrentMileage;
    this.tvScanHintTitle = tvScanHintTitle;
    this.zXingView = zXingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlpScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlpScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, and that root
    // is the view bind must receive. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_plp_scan, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlpScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentMileage;
      TextView tvCurrentMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMileage == null) {
        break missingId;
      }

      id = R.id.tvScanHintTitle;
      TextView tvScanHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanHintTitle == null) {
        break missingId;
      }

      id = R.id.zXingView;
      ZXingView zXingView = ViewBindings.findChildViewById(rootView, id);
      if (zXingView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityPlpScanBinding((LinearLayout) rootView, close, imgHelp, rootActionbar,
          tvCurrentMileage, tvScanHintTitle, zXingView);
    }
    // Reached only by a break, so id holds the first missing view in lookup order. With close and
    // imgHelp both absent, only close is named, by its full resource name of the form
    // package:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
