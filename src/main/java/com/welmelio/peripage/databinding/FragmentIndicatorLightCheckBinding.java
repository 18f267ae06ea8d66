/*
 * Binds the fragment_indicator_light_check layout, whose LinearLayout root must contain one
 * required TextView. inflate builds the layout and passes it to bind, which returns the binding or
 * throws an exception naming the id if the TextView is missing.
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

public final class FragmentIndicatorLightCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmNext;

  private FragmentIndicatorLightCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmNext) {
    this.rootView = rootView;
    this.tvConfirmNext = tvConfirmNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorLightCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorLightCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand; attachToParent true with a null parent fails with
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_indicator_light_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorLightCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvConfirmNext;
      TextView tvConfirmNext = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after the
      // lookup succeeded.
      return new FragmentIndicatorLightCheckBinding((LinearLayout) rootView, tvConfirmNext);
    }
    // id still holds the TextView's id here, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
