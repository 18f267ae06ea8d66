/*
 * Wraps the popup_water_interval layout, a LinearLayout root with one NumberPicker and two
 * TextView actions, and exposes those views as final fields. Either inflate overload builds the
 * view tree and hands it to bind. Callers can also call bind directly on a tree they already hold.
 * bind resolves every child ID before the private constructor runs, so a returned instance never
 * carries a null view.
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
import com.shawnlin.numberpicker.NumberPicker;

public final class PopupWaterIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.npInterval. Its class comes from the com.shawnlin NumberPicker library, not
   * the platform, so the layout must declare that class for the cast in bind to succeed.
   */
  @NonNull
  public final NumberPicker intervalPicker;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private PopupWaterIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker intervalPicker, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.intervalPicker = intervalPicker;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWaterIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWaterIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params and does not attach the view. Attaching
    // separately below means bind always gets the layout's own root, which inflating with
    // attachToRoot true would replace with the parent.
    View root = inflater.inflate(R.layout.popup_water_interval, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWaterIntervalBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.npInterval;
      NumberPicker intervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (intervalPicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new PopupWaterIntervalBinding((LinearLayout) rootView, intervalPicker, cancelButton,
          confirmButton);
    }
    // This line is only reached through a break, so id still holds the ID whose lookup returned
    // null. For example, a layout without tvConfirm gives a message whose resource name ends in
    // id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
