/*
 * Wraps the learn-complete popup layout, a LinearLayout root holding a topView row and a tvConfirm
 * text view. bind resolves both by id and returns a binding or throws naming the absent one;
 * inflate inflates the layout resource and calls bind.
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

public final class ViewCustomLabelLearnCompletePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so both views are always checked by bind before an instance exists.
   */
  private ViewCustomLabelLearnCompletePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.topView = topView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLabelLearnCompletePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLabelLearnCompletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only supplies layout parameters until
    // addView runs below.
    View root = inflater.inflate(R.layout.view_custom_label_learn_complete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLabelLearnCompletePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // topView is looked up before tvConfirm, so if both are missing the exception names topView.
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ViewCustomLabelLearnCompletePopupBinding((LinearLayout) rootView, topView,
          tvConfirm);
    }
    // id still holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
