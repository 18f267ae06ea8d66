/*
 * Binds the views of the fragment_delete_connected_bluetooth layout to typed fields, so callers
 * reach one image and two text views without repeated lookups. Both inflate overloads end in bind,
 * and bind can also be called directly with a root that is already inflated. bind checks every
 * required child before it builds the immutable holder, and getRoot returns the root LinearLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentDeleteConnectedBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final TextView tvConfirmNext;

  @NonNull
  public final TextView tvNotDevice;

  private FragmentDeleteConnectedBluetoothBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHint, @NonNull TextView tvConfirmNext, @NonNull TextView tvNotDevice) {
    this.rootView = rootView;
    this.imgHint = imgHint;
    this.tvConfirmNext = tvConfirmNext;
    this.tvNotDevice = tvNotDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteConnectedBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteConnectedBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // stays false, so the call returns the root itself rather than the parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.fragment_delete_connected_bluetooth, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteConnectedBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the view that was
    // not found.
    missingId: {
      id = R.id.imgHint;
      ImageView imgHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.tvConfirmNext;
      TextView tvConfirmNext = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNext == null) {
        break missingId;
      }

      id = R.id.tvNotDevice;
      TextView tvNotDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDevice == null) {
        break missingId;
      }

      return new FragmentDeleteConnectedBluetoothBinding((LinearLayout) rootView, imgHint,
          tvConfirmNext, tvNotDevice);
    }
    // Reached only through a break; the numeric id becomes its resource name, so a missing
    // tvConfirmNext is reported by name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
