/*
 * Binds the activity_arscan layout, whose root is a RelativeLayout, to six typed children,
 * including a FrameLayout named preview and a LinearLayout named llScanView. A binding is created
 * by inflate followed by bind, or by calling bind directly on an existing tree. bind resolves
 * every child before calling the private constructor, and throws naming the first child not found.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityArscanBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match this layout's root. bind casts to this type, so a different root
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imgArLogo;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final LinearLayout llScanView;

  @NonNull
  public final FrameLayout preview;

  /**
   * A RelativeLayout in this layout, unlike the action bars typed FrameLayout or LinearLayout in
   * other layouts.
   */
  @NonNull
  public final RelativeLayout rootActionbar;

  private ActivityArscanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView imgArLogo, @NonNull ImageView imgHelp,
      @NonNull LinearLayout llScanView, @NonNull FrameLayout preview,
      @NonNull RelativeLayout rootActionbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imgArLogo = imgArLogo;
    this.imgHelp = imgHelp;
    this.llScanView = llScanView;
    this.preview = preview;
    this.rootActionbar = rootActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArscanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root are ignored and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_arscan, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArscanBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips the return and reaches the throw, with id holding the ID that was just
    // looked up.
    missingId: {
      // The view's ID is close, but the field is named closeButton.
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgArLogo;
      ImageView imgArLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgArLogo == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.llScanView;
      LinearLayout llScanView = ViewBindings.findChildViewById(rootView, id);
      if (llScanView == null) {
        break missingId;
      }

      // Checked before rootActionbar, so if both are missing, only preview is named.
      id = R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      RelativeLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null views.
      return new ActivityArscanBinding((RelativeLayout) rootView, closeButton, imgArLogo, imgHelp,
          llScanView, preview, rootActionbar);
    }
    // A missing imgHelp, for example, gives a message ending in id/imgHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
