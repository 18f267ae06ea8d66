/*
 * Wraps the view_rte_link layout and exposes its two EditText fields, linkText and linkURL.
 * inflate builds the tree and bind finds both fields by id. bind fails with a NullPointerException
 * naming the first one absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewRteLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText linkText;

  @NonNull
  public final EditText linkURL;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once built.
   */
  private ViewRteLinkBinding(@NonNull LinearLayout rootView, @NonNull EditText linkText,
      @NonNull EditText linkURL) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.linkURL = linkURL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the code calls addView on it
    // with no check.
    View root = inflater.inflate(R.layout.view_rte_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // linkText is looked up before linkURL. If both are absent, only linkText is named.
    missingId: {
      id = R.id.linkText;
      EditText linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.linkURL;
      EditText linkURL = ViewBindings.findChildViewById(rootView, id);
      if (linkURL == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ViewRteLinkBinding((LinearLayout) rootView, linkText, linkURL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
