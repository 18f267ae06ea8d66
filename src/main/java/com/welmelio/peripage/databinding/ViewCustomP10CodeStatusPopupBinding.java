/*
 * Gives typed access to the code status popup: the imgClose and imgHint images and the tvButton,
 * tvHint and tvTitle text views. bind checks the five ids in field order and keeps the current id,
 * so the NullPointerException it throws names the first view that is absent. inflate only creates
 * the tree from R.layout.view_custom_p10_code_status_popup and delegates to bind. Every field of a
 * returned binding is non-null.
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

public final class ViewCustomP10CodeStatusPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only through bind, after every argument has been found non-null.
   */
  private ViewCustomP10CodeStatusPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgHint, @NonNull TextView tvButton,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHint = imgHint;
    this.tvButton = tvButton;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomP10CodeStatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomP10CodeStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach to it, because attaching
    // would make inflate return parent instead of the popup root.
    View root = inflater.inflate(R.layout.view_custom_p10_code_status_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomP10CodeStatusPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block jumps past the return to the throw. The block cannot end
    // normally because its last statement is a return.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHint;
      ImageView imgHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCustomP10CodeStatusPopupBinding((LinearLayout) rootView, imgClose, imgHint,
          tvButton, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
