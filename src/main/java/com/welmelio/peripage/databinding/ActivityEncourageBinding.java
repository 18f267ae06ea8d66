/*
 * Gives typed access to the two views of the encourage screen layout. inflate builds the tree from
 * R.layout.activity_encourage and passes its root to bind, which finds both views by id and either
 * returns a binding or throws, naming the first id it could not find.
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

public final class ActivityEncourageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout in this layout, although another screen's binding types a field of the same name
   * as LinearLayout; each binding takes its field types from its own layout.
   */
  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvKnow;

  private ActivityEncourageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.rootActionbar = rootActionbar;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncourageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEncourageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_encourage, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEncourageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view leaves the block with that id.
    int id;
    missingId: {
      // rootActionbar is checked before tvKnow, so if both are absent the message names
      // rootActionbar.
      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEncourageBinding((LinearLayout) rootView, rootActionbar, tvKnow);
    }
    // id holds the id of the failed lookup, since the block is left only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
