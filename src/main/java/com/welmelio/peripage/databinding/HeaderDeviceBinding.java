/*
 * Inflates or wraps the header_device layout and exposes its six required child views as final
 * fields, next to the LinearLayout root. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order. It then either builds the binding through the private constructor
 * or throws, naming the first id it could not find. Instances are immutable once built, and
 * callers read the view references straight from the public fields.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.DevItemView;

/**
 * A view binding class for the layout: R.layout.header_device
 */
public final class HeaderDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to LinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final FrameLayout flConnectableDevice;

  public final TextView imgOperateVideo;

  public final DevItemView llCurrentDevice;

  public final LinearLayout llCurrentEquipment;

  public final TextView tvHistoryDevs;

  public final TextView tvNoDeviceHint;

  /**
   * Private so that bind is the only way to get an instance, which means every argument passed
   * here has already been found non-null.
   */
  private HeaderDeviceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flConnectableDevice,
      @NonNull TextView imgOperateVideo, @NonNull DevItemView llCurrentDevice,
      @NonNull LinearLayout llCurrentEquipment, @NonNull TextView tvHistoryDevs,
      @NonNull TextView tvNoDeviceHint) {
    this.rootView = rootView;
    this.flConnectableDevice = flConnectableDevice;
    this.imgOperateVideo = imgOperateVideo;
    this.llCurrentDevice = llCurrentDevice;
    this.llCurrentEquipment = llCurrentEquipment;
    this.tvHistoryDevs = tvHistoryDevs;
    this.tvNoDeviceHint = tvNoDeviceHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while the attach flag is false lets the inflater build layout params for
    // the parent's type without adding the view; adding is done by hand below. When attachToParent
    // is true, parent must be non-null, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.header_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view, and later views are not searched.
    missingId: {
      id = R.id.flConnectableDevice;
      FrameLayout flConnectableDevice = ViewBindings.findChildViewById(rootView, id);
      if (flConnectableDevice == null) {
        break missingId;
      }

      id = R.id.imgOperateVideo;
      TextView imgOperateVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgOperateVideo == null) {
        break missingId;
      }

      id = R.id.llCurrentDevice;
      DevItemView llCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentDevice == null) {
        break missingId;
      }

      id = R.id.llCurrentEquipment;
      LinearLayout llCurrentEquipment = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentEquipment == null) {
        break missingId;
      }

      // The field tvHistoryDevs is looked up through the snake-case id tv_history_devs.
      id = R.id.tv_history_devs;
      TextView tvHistoryDevs = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDevs == null) {
        break missingId;
      }

      id = R.id.tvNoDeviceHint;
      TextView tvNoDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceHint == null) {
        break missingId;
      }

      return new HeaderDeviceBinding((LinearLayout) rootView, flConnectableDevice, imgOperateVideo,
          llCurrentDevice, llCurrentEquipment, tvHistoryDevs, tvNoDeviceHint);
    }
    // Example: if flConnectableDevice is found but imgOperateVideo is not, id is
    // R.id.imgOperateVideo and the message ends with a resource name of the form
    // package:id/imgOperateVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
