/*
 * Holds the item_feedback_device layout's LinearLayout root together with its topSpace and title
 * children, built either by inflate or by bind on an existing view. bind checks topSpace and then
 * title, and throws with the resource name of whichever is missing first.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemFeedbackDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space topSpace;

  /**
   * Filled from R.id.tvTitle, so the id in the layout does not match this field's name.
   */
  @NonNull
  public final TextView title;

  private ItemFeedbackDeviceBinding(@NonNull LinearLayout rootView, @NonNull Space topSpace,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below; a null parent with
    // attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.item_feedback_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // If topSpace is missing, id still holds R.id.topSpace at the break, so the exception names it
    // and tvTitle is never looked up.
    missingId: {
      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFeedbackDeviceBinding((LinearLayout) rootView, topSpace, title);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
