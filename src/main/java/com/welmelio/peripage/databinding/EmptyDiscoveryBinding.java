/*
 * Binds the empty_discovery layout: a LinearLayout root that must contain a LottieAnimationView
 * with id lavBleDiscovery. inflate creates the tree and calls bind, which looks that one child up
 * and either builds the instance or throws a NullPointerException naming the id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class EmptyDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavBleDiscovery;

  private EmptyDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavBleDiscovery) {
    this.rootView = rootView;
    this.lavBleDiscovery = lavBleDiscovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent the block is left with id still set to
      // lavBleDiscovery for the error message.
      id = R.id.lavBleDiscovery;
      LottieAnimationView lavBleDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (lavBleDiscovery == null) {
        break missingId;
      }

      return new EmptyDiscoveryBinding((LinearLayout) rootView, lavBleDiscovery);
    }
    // Reports the missing child by resource name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
