/*
 * Inflates view_custom_device_type_popup and binds eleven descendants beneath its LinearLayout
 * root, including the project's DeviceBanner and BannerIndicator views alongside TextViews and a
 * LinearLayout. Both inflate overloads funnel into bind, which resolves every id in a fixed order
 * and throws on the first one it cannot find. The constructor is therefore reached only with a
 * full set of non-null views, and the binding keeps no state beyond these final references.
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
import com.welmelio.peripage.mvp.ui.weight.plp.BannerIndicator;
import com.welmelio.peripage.mvp.ui.weight.plp.DeviceBanner;

public final class ViewCustomDeviceTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * deviceBanner and indicator use the project's own view classes. The lookup returns them through
   * an unchecked generic cast, so a view of a different class under either id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final DeviceBanner deviceBanner;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvA4Print;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEpenPrint;

  @NonNull
  public final TextView tvMbrushPrint;

  @NonNull
  public final TextView tvPLPPrint;

  @NonNull
  public final TextView tvPMPPrint;

  /**
   * Private, so a binding can only come out of bind, where every argument has already been checked
   * for null.
   */
  private ViewCustomDeviceTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceBanner deviceBanner, @NonNull BannerIndicator indicator,
      @NonNull LinearLayout topView, @NonNull TextView tvA4Print, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDeviceType, @NonNull TextView tvEpenPrint,
      @NonNull TextView tvMbrushPrint, @NonNull TextView tvPLPPrint,
      @NonNull TextView tvPMPPrint) {
    this.rootView = rootView;
    this.deviceBanner = deviceBanner;
    this.indicator = indicator;
    this.topView = topView;
    this.tvA4Print = tvA4Print;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeviceType = tvDeviceType;
    this.tvEpenPrint = tvEpenPrint;
    this.tvMbrushPrint = tvMbrushPrint;
    this.tvPLPPrint = tvPLPPrint;
    this.tvPMPPrint = tvPMPPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is built without container layout params and is not
   * attached.
   */
  @NonNull
  public static ViewCustomDeviceTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDeviceTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_device_type_popup, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDeviceTypePopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups follow field order from deviceBanner to tvPMPPrint. For a layout that lacks both
    // tvCancel and tvConfirm, id holds tvCancel's id at the break, so only tvCancel is reported.
    missingId: {
      id = R.id.deviceBanner;
      DeviceBanner deviceBanner = ViewBindings.findChildViewById(rootView, id);
      if (deviceBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvA4Print;
      TextView tvA4Print = ViewBindings.findChildViewById(rootView, id);
      if (tvA4Print == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvEpenPrint;
      TextView tvEpenPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvEpenPrint == null) {
        break missingId;
      }

      id = R.id.tvMbrushPrint;
      TextView tvMbrushPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvMbrushPrint == null) {
        break missingId;
      }

      id = R.id.tvPLPPrint;
      TextView tvPLPPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPLPPrint == null) {
        break missingId;
      }

      id = R.id.tvPMPPrint;
      TextView tvPMPPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPMPPrint == null) {
        break missingId;
      }

      return new ViewCustomDeviceTypePopupBinding((LinearLayout) rootView, deviceBanner, indicator,
          topView, tvA4Print, tvCancel, tvConfirm, tvDeviceType, tvEpenPrint, tvMbrushPrint,
          tvPLPPrint, tvPMPPrint);
    }
    // Runs only when the labeled block is left through a break, since the successful path returns
    // inside the block. getResourceName converts the stored int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
