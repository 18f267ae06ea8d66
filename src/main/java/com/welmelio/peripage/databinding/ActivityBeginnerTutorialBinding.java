/*
 * Binds the views of the activity_beginner_tutorial layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id and creates the
 * holder only when every lookup succeeds. Callers then hand getRoot() to the screen and read the
 * public fields instead of searching the tree again. A missing child becomes a
 * NullPointerException that names its resource, and a root that is not a LinearLayout fails the
 * cast in bind.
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

public final class ActivityBeginnerTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvStart2Learn;

  private ActivityBeginnerTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvJump,
      @NonNull TextView tvStart2Learn) {
    this.rootView = rootView;
    this.rootActionbar = rootActionbar;
    this.tvJump = tvJump;
    this.tvStart2Learn = tvStart2Learn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeginnerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and the caller decides later where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeginnerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed when attaching is off, so LayoutInflater can derive the root's
    // layout params from it. Attaching is then done by hand, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_beginner_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeginnerTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        // Leaving the block skips the later lookups. If both tvJump and tvStart2Learn were absent,
        // only tvJump would be named.
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tvStart2Learn;
      TextView tvStart2Learn = ViewBindings.findChildViewById(rootView, id);
      if (tvStart2Learn == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityBeginnerTutorialBinding((LinearLayout) rootView, rootActionbar, tvJump,
          tvStart2Learn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
