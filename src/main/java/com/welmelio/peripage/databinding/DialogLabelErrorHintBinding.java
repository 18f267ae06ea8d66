/*
 * Binds the layout R.layout.dialog_label_error_hint, exposing two ImageViews and three TextViews
 * as final fields alongside its LinearLayout root. Callers get an instance from inflate, which
 * creates the tree, or from bind on an existing tree. bind looks the five ids up in order and
 * builds the instance only when all are present; otherwise it throws a NullPointerException naming
 * the first id it could not find.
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
 * Its fields never change after construction, so a binding always refers to the one tree passed to
 * bind.
 */
public final class DialogLabelErrorHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final TextView tvBuyPaper;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoHome;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private DialogLabelErrorHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgHome, @NonNull TextView tvBuyPaper, @NonNull TextView tvConfirm,
      @NonNull TextView tvGoHome) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHome = imgHome;
    this.tvBuyPaper = tvBuyPaper;
    this.tvConfirm = tvConfirm;
    this.tvGoHome = tvGoHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelErrorHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelErrorHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout parameters at this step.
    View root = inflater.inflate(R.layout.dialog_label_error_hint, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that has a LinearLayout root and all five ids.
   */
  @NonNull
  public static DialogLabelErrorHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // For a tree where imgClose, imgHome and tvBuyPaper exist but tvConfirm does not, the fourth
    // break fires with id set to R.id.tvConfirm, and tvGoHome is never looked up.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.tvBuyPaper;
      TextView tvBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaper == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGoHome;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must match the constructor's or
      // the fields are silently swapped.
      return new DialogLabelErrorHintBinding((LinearLayout) rootView, imgClose, imgHome, tvBuyPaper,
          tvConfirm, tvGoHome);
    }
    // The message carries the resource entry name, so a layout edit that drops or renames an id
    // shows up by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
