/*
 * Binds the fragment_epen_home layout, which has a FrameLayout root. It exposes a nested
 * FrameLayout container and a device-name TextView. inflate creates the tree and bind looks up the
 * two children, then either constructs the binding or throws naming the absent id. getRoot hands
 * back the root FrameLayout.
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

import com.welmelio.peripage.R;

public final class FragmentEpenHomeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout here, unlike the LinearLayout roots of the other bindings, so getRoot
   * returns a FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * A container view inside the root, distinct from the root FrameLayout itself.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvDeviceName;

  private FragmentEpenHomeBinding(@NonNull FrameLayout root, @NonNull FrameLayout flContainer,
      @NonNull TextView tvDeviceName) {
    this.root = root;
    this.flContainer = flContainer;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEpenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attaching happens below, and only when the flag
    // is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_epen_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpenHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // flContainer is checked first, so when both children are absent the error names
      // flContainer.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the top element to be a FrameLayout and fails with ClassCastException
      // otherwise.
      return new FragmentEpenHomeBinding((FrameLayout) rootView, flContainer, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
