/*
 * Binds the view_epen_device_name_popup layout: a LinearLayout root with an EditText, an
 * ImageView, a LinearLayout and two TextViews. inflate creates the tree and calls bind. bind
 * resolves edit, iv_clear, topView, tvCancel and tv_save in that order, and throws on the first
 * one missing. The resulting object only holds references; any listeners or text handling belong
 * to its callers.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewEpenDeviceNamePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed EditText, so callers can read and set the entered text directly.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private ViewEpenDeviceNamePopupBinding(@NonNull LinearLayout root, @NonNull EditText edit,
      @NonNull ImageView ivClear, @NonNull LinearLayout topView, @NonNull TextView tvCancel,
      @NonNull TextView tvSave) {
    this.root = root;
    this.edit = edit;
    this.ivClear = ivClear;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEpenDeviceNamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpenDeviceNamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflated root itself is returned for bind.
    View root = inflater.inflate(R.layout.view_epen_device_name_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpenDeviceNamePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The resource id iv_clear maps to the field ivClear.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The resource id tv_save maps to the field tvSave.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All five children were found. The cast requires the root to be a LinearLayout, otherwise
      // it throws ClassCastException.
      return new ViewEpenDeviceNamePopupBinding((LinearLayout) rootView, edit, ivClear, topView,
          tvCancel, tvSave);
    }
    // Only the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
