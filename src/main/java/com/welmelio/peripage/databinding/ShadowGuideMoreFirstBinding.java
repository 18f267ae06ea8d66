/*
 * Binds shadow_guide_more_first, whose LinearLayout root contains a single required text view,
 * tvGuideOk. inflate creates the tree, and bind either returns the binding or throws when that
 * view is missing.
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

public final class ShadowGuideMoreFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuideOk;

  private ShadowGuideMoreFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGuideOk) {
    this.rootView = rootView;
    this.tvGuideOk = tvGuideOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideMoreFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideMoreFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shadow_guide_more_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideMoreFirstBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // With only one lookup, id is always R.id.tvGuideOk when the throw below runs, so the message
    // can only name that view.
    missingId: {
      id = R.id.tvGuideOk;
      TextView tvGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOk == null) {
        break missingId;
      }

      // The root cast happens after the lookup. A non-LinearLayout root that contains tvGuideOk
      // throws ClassCastException instead of the missing-view exception.
      return new ShadowGuideMoreFirstBinding((LinearLayout) rootView, tvGuideOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
