/*
 * Wraps the splash layout, whose only required child is the bottom image, as a typed binding.
 * Either inflate overload ends in bind, which returns a filled instance or throws naming the
 * missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Holds the views of R.layout.activity_splash, the splash screen; every field is a required view,
 * never null once bound.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomImage) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent set with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // Reached only when bottomImage was found; the cast also requires the layout root to be a
      // LinearLayout, else ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, bottomImage);
    }
    // With a single lookup, id here can only be R.id.bottomImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
