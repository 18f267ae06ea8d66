/*
 * Binds the popup_device_info_learn_hint layout, whose root is a FrameLayout, to typed fields.
 * bind looks up four required children by ID and throws a NullPointerException naming the first
 * missing one. The root itself is taken directly rather than looked up, and is stored twice, as
 * root and as frameRoot. inflate builds the tree and hands its root to bind.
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

public final class PopupDeviceInfoLearnHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llHighlightArea;

  @NonNull
  public final LinearLayout llHighlightBorder;

  /**
   * This is the same object as root. bind assigns it from the root view without any lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final View viewHighlightClick;

  private PopupDeviceInfoLearnHintBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout llHighlightArea, @NonNull LinearLayout llHighlightBorder,
      @NonNull FrameLayout frameRoot, @NonNull TextView tvGotIt,
      @NonNull View viewHighlightClick) {
    this.root = root;
    this.llHighlightArea = llHighlightArea;
    this.llHighlightBorder = llHighlightBorder;
    this.frameRoot = frameRoot;
    this.tvGotIt = tvGotIt;
    this.viewHighlightClick = viewHighlightClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupDeviceInfoLearnHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceInfoLearnHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. attachToParent is handled by addView afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_device_info_learn_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceInfoLearnHintBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.llHighlightArea;
      LinearLayout llHighlightArea = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightArea == null) {
        break missingId;
      }

      id = R.id.llHighlightBorder;
      LinearLayout llHighlightBorder = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightBorder == null) {
        break missingId;
      }

      // The root view is cast, not searched for, so this step cannot take the missing-ID path. A
      // root that is not a FrameLayout throws a ClassCastException here, before tvGotIt is looked
      // up.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.tvGotIt;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.viewHighlightClick;
      View viewHighlightClick = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlightClick == null) {
        break missingId;
      }

      // rootView is passed both as root and as frameRoot, so the two fields refer to one view.
      return new PopupDeviceInfoLearnHintBinding((FrameLayout) rootView, llHighlightArea,
          llHighlightBorder, frameRoot, tvGotIt, viewHighlightClick);
    }
    // Example: if tvGotIt is absent, id is R.id.tvGotIt and the message is the prefix followed by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
