/*
 * Binds footer_view_device, a footer holding a content container, a PieProgressView, a ProgressBar
 * and a searching-device text. bind looks each one up by id in a fixed order, stopping at the
 * first missing one and raising NullPointerException with its resource name. The inflate methods
 * produce the view tree and hand it to bind, so callers get the same checked references either
 * way.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.PieProgressView;

/**
 * A view binding class for the view 'footer_view_device.xml'
 */
public final class FooterViewDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout footContent;

  @NonNull
  public final PieProgressView pieProgress;

  /**
   * Bound from the id progressBar2, not progressBar; the field name and the layout id differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSearchingDevice;

  private FooterViewDeviceBinding(@NonNull LinearLayout root, @NonNull LinearLayout footContent,
      @NonNull PieProgressView pieProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvSearchingDevice) {
    this.root = root;
    this.footContent = footContent;
    this.pieProgress = pieProgress;
    this.progressBar = progressBar;
    this.tvSearchingDevice = tvSearchingDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterViewDeviceBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.footContent;
      LinearLayout footContent = ViewBindings.findChildViewById(view, R.id.footContent);
      if (footContent == null) {
        break missingId;
      }

      id = R.id.pieProgress;
      // The generic lookup result is assigned to the custom PieProgressView type, so a view with
      // this id but of another class fails here with ClassCastException rather than returning
      // null.
      PieProgressView pieProgress = ViewBindings.findChildViewById(view, R.id.pieProgress);
      if (pieProgress == null) {
        break missingId;
      }

      // id is set to progressBar2 before the lookup so that the error message names the layout id,
      // not the field.
      id = R.id.progressBar2;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar2);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSearchingDevice;
      TextView tvSearchingDevice = ViewBindings.findChildViewById(view, R.id.tvSearchingDevice);
      if (tvSearchingDevice == null) {
        break missingId;
      }

      return new FooterViewDeviceBinding((LinearLayout) view, footContent, pieProgress, progressBar,
          tvSearchingDevice);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FooterViewDeviceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; the view joins parent solely through the
    // addView below.
    View view = inflater.inflate(R.layout.footer_view_device, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FooterViewDeviceBinding.bind(view);
  }

  @NonNull
  public static FooterViewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
