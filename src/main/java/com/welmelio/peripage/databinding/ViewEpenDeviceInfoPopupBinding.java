/*
 * Binds the view_epen_device_info_popup layout to fourteen required children under a LinearLayout
 * root. The children are an ImageView, a RecyclerView, five LinearLayouts and seven TextViews.
 * inflate builds the tree and hands the root to bind. bind looks the children up one by one and
 * constructs the binding only when every lookup succeeds. A single missing child makes binding
 * fail, and the exception names the first absent id in lookup order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewEpenDeviceInfoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Only the reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlEpenType, rlName, rlSerial and rlVersion are all typed LinearLayout; bind requires that
   * type.
   */
  @NonNull
  public final LinearLayout rlEpenType;

  @NonNull
  public final LinearLayout rlName;

  @NonNull
  public final LinearLayout rlSerial;

  @NonNull
  public final LinearLayout rlVersion;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvChgEpenHint;

  @NonNull
  public final TextView tvEpenType;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the root plus the fourteen children, in the same order bind finds them.
   */
  private ViewEpenDeviceInfoPopupBinding(@NonNull LinearLayout root, @NonNull ImageView imgIcon,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlEpenType,
      @NonNull LinearLayout rlName, @NonNull LinearLayout rlSerial, @NonNull LinearLayout rlVersion,
      @NonNull TextView textView, @NonNull LinearLayout topView, @NonNull TextView tvChgEpenHint,
      @NonNull TextView tvEpenType, @NonNull TextView tvMoreInfo, @NonNull TextView tvName,
      @NonNull TextView tvSerial, @NonNull TextView tvVersion) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.recyclerView = recyclerView;
    this.rlEpenType = rlEpenType;
    this.rlName = rlName;
    this.rlSerial = rlSerial;
    this.rlVersion = rlVersion;
    this.textView = textView;
    this.topView = topView;
    this.tvChgEpenHint = tvChgEpenHint;
    this.tvEpenType = tvEpenType;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvSerial = tvSerial;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEpenDeviceInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpenDeviceInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the popup root. With true it would return parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.view_epen_device_info_popup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpenDeviceInfoPopupBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlEpenType;
      LinearLayout rlEpenType = ViewBindings.findChildViewById(rootView, id);
      if (rlEpenType == null) {
        break missingId;
      }

      // The resource id rl_name maps to the field rlName; most other ids here already match their
      // field names.
      id = R.id.rl_name;
      LinearLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlSerial;
      LinearLayout rlSerial = ViewBindings.findChildViewById(rootView, id);
      if (rlSerial == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      LinearLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      // The id is the generic textView, and the field keeps that name.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // topView is looked up as a child and is a separate view from the root returned by getRoot.
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvChgEpenHint;
      TextView tvChgEpenHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChgEpenHint == null) {
        break missingId;
      }

      id = R.id.tvEpenType;
      TextView tvEpenType = ViewBindings.findChildViewById(rootView, id);
      if (tvEpenType == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      // The resource id tv_name maps to the field tvName.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ViewEpenDeviceInfoPopupBinding((LinearLayout) rootView, imgIcon, recyclerView,
          rlEpenType, rlName, rlSerial, rlVersion, textView, topView, tvChgEpenHint, tvEpenType,
          tvMoreInfo, tvName, tvSerial, tvVersion);
    }
    // The resource name turns the int id into readable text, such as
    // com.welmelio.peripage:id/tvMoreInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
