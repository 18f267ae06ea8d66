/*
 * Wraps the fragment_location_check layout in a typed holder. Its FrameLayout root holds a
 * LottieAnimationView and five TextViews. inflate parses the layout and passes it to bind. bind
 * looks up the six children in a fixed order and builds the holder only if all are present.
 * Otherwise it throws with the resource name of the first one missing.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class FragmentLocationCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView imgChecking;

  @NonNull
  public final TextView tvCheckingLocation;

  @NonNull
  public final TextView tvCheckingLocationTitle;

  @NonNull
  public final TextView tvOpenLocation;

  @NonNull
  public final TextView tvPositioningNotEnabled;

  @NonNull
  public final TextView tvPositioningNotEnabledHint;

  private FragmentLocationCheckBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView imgChecking, @NonNull TextView tvCheckingLocation,
      @NonNull TextView tvCheckingLocationTitle, @NonNull TextView tvOpenLocation,
      @NonNull TextView tvPositioningNotEnabled, @NonNull TextView tvPositioningNotEnabledHint) {
    this.rootView = rootView;
    this.imgChecking = imgChecking;
    this.tvCheckingLocation = tvCheckingLocation;
    this.tvCheckingLocationTitle = tvCheckingLocationTitle;
    this.tvOpenLocation = tvOpenLocation;
    this.tvPositioningNotEnabled = tvPositioningNotEnabled;
    this.tvPositioningNotEnabledHint = tvPositioningNotEnabledHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root is attached only by addView, exactly once. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_location_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The animation view is looked up first, then the five TextViews in declaration order. Each
      // null result leaves its own id in id and jumps past the constructor.
      id = R.id.imgChecking;
      LottieAnimationView imgChecking = ViewBindings.findChildViewById(rootView, id);
      if (imgChecking == null) {
        break missingId;
      }

      id = R.id.tvCheckingLocation;
      TextView tvCheckingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingLocation == null) {
        break missingId;
      }

      id = R.id.tvCheckingLocationTitle;
      TextView tvCheckingLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenLocation;
      TextView tvOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocation == null) {
        break missingId;
      }

      id = R.id.tvPositioningNotEnabled;
      TextView tvPositioningNotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvPositioningNotEnabled == null) {
        break missingId;
      }

      // This is the last lookup. If only tvPositioningNotEnabledHint is absent, the exception
      // names it, in the form package:id/tvPositioningNotEnabledHint.
      id = R.id.tvPositioningNotEnabledHint;
      TextView tvPositioningNotEnabledHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPositioningNotEnabledHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout. This differs
      // from the other holders here, whose roots are LinearLayouts.
      return new FragmentLocationCheckBinding((FrameLayout) rootView, imgChecking,
          tvCheckingLocation, tvCheckingLocationTitle, tvOpenLocation, tvPositioningNotEnabled,
          tvPositioningNotEnabledHint);
    }
    // getResourceName throws Resources.NotFoundException instead of returning a name if id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
