/*
 * Binds R.layout.ar_vertical_view, whose root is a LinearLayout, to two required LinearLayout
 * children. inflate builds the tree and passes it to bind, which checks llWord1 before llWord2 and
 * constructs the binding only when both exist. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ArVerticalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wordLayout1;

  @NonNull
  public final LinearLayout wordLayout2;

  private ArVerticalViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wordLayout1, @NonNull LinearLayout wordLayout2) {
    this.rootView = rootView;
    this.wordLayout1 = wordLayout1;
    this.wordLayout2 = wordLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArVerticalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it without attaching. The explicit
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.ar_vertical_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArVerticalViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // If both children are absent, only llWord1 is reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.llWord1;
      LinearLayout wordLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout1 == null) {
        break missingId;
      }

      id = R.id.llWord2;
      LinearLayout wordLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ArVerticalViewBinding((LinearLayout) rootView, wordLayout1, wordLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
