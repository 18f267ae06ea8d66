/*
 * Binds a popup with three text views: tvAdjust, tvCancel and tvMaxHintContent. inflate builds it
 * from R.layout.view_custom_business_label_max_hint_popup and hands it to bind. bind checks the
 * three children in that order and returns a binding holding them and the LinearLayout root.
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

public final class ViewCustomBusinessLabelMaxHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMaxHintContent;

  private ViewCustomBusinessLabelMaxHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdjust, @NonNull TextView tvCancel, @NonNull TextView tvMaxHintContent) {
    this.rootView = rootView;
    this.tvAdjust = tvAdjust;
    this.tvCancel = tvCancel;
    this.tvMaxHintContent = tvMaxHintContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBusinessLabelMaxHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root for the caller to place; no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBusinessLabelMaxHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true the root is added afterwards,
    // and the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_custom_business_label_max_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBusinessLabelMaxHintPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.tvAdjust;
      TextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Checked last, so a tree missing both tvCancel and tvMaxHintContent reports tvCancel.
      id = R.id.tvMaxHintContent;
      TextView tvMaxHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHintContent == null) {
        break missingId;
      }

      return new ViewCustomBusinessLabelMaxHintPopupBinding((LinearLayout) rootView, tvAdjust,
          tvCancel, tvMaxHintContent);
    }
    // Reached only through break, so id is the failing lookup and the message names it in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
