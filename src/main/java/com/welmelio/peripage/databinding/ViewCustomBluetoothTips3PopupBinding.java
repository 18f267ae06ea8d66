/*
 * Binds the tips3 popup layout. inflate builds the view tree from
 * R.layout.view_custom_bluetooth_tips3_popup and hands it to bind, which resolves each required
 * child in turn. The result exposes those children as final fields alongside the LinearLayout
 * root. Callers either inflate a fresh tree or pass an existing one to bind, and in both cases a
 * missing child ends in a NullPointerException, so every field of a returned binding is set.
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

public final class ViewCustomBluetoothTips3PopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeviceCover;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvNextSteps;

  @NonNull
  public final TextView tvSteps1Hint;

  @NonNull
  public final TextView tvStepsTitle;

  /**
   * Private, so instances come only from bind after every child has been found; layout and
   * rootView end up holding the same view.
   */
  private ViewCustomBluetoothTips3PopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDeviceCover, @NonNull LinearLayout layout,
      @NonNull TextView tvNextSteps, @NonNull TextView tvSteps1Hint,
      @NonNull TextView tvStepsTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDeviceCover = imgDeviceCover;
    this.layout = layout;
    this.tvNextSteps = tvNextSteps;
    this.tvSteps1Hint = tvSteps1Hint;
    this.tvStepsTitle = tvStepsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBluetoothTips3PopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root, and without a parent the root's XML layout
    // params are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBluetoothTips3PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are generated for it. Attaching is
    // always done separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_custom_bluetooth_tips3_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBluetoothTips3PopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDeviceCover;
      ImageView imgDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceCover == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches rootView's
      // children. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvNextSteps;
      TextView tvNextSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSteps == null) {
        break missingId;
      }

      id = R.id.tvSteps1Hint;
      TextView tvSteps1Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps1Hint == null) {
        break missingId;
      }

      id = R.id.tvStepsTitle;
      TextView tvStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTitle == null) {
        break missingId;
      }

      return new ViewCustomBluetoothTips3PopupBinding((LinearLayout) rootView, imgClose,
          imgDeviceCover, layout, tvNextSteps, tvSteps1Hint, tvStepsTitle);
    }
    // Reached only through break, with id holding the first lookup that failed; for example, a
    // tree lacking tvNextSteps gives a message ending in id/tvNextSteps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
