/*
 * Wraps the popup_water_time_period layout, a LinearLayout root with start-hour and end-hour
 * NumberPickers plus cancel and confirm texts. Either inflate overload creates the tree and
 * delegates to bind. bind requires all four children and throws a NullPointerException naming the
 * first one missing, so a returned binding has every field set. Picker ranges and values are not
 * touched here and are left to the caller after binding.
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

public final class PopupWaterTimePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final NumberPicker endHourPicker;

  @NonNull
  public final NumberPicker startHourPicker;

  /**
   * The constructor takes endHourPicker before startHourPicker. Both are NumberPicker, so a call
   * with the two swapped still compiles and binds the wrong pickers silently.
   */
  private PopupWaterTimePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull NumberPicker endHourPicker, @NonNull NumberPicker startHourPicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.endHourPicker = endHourPicker;
    this.startHourPicker = startHourPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWaterTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWaterTimePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The separate addView below does the attaching, and
    // bind receives this layout's own root.
    View root = inflater.inflate(R.layout.popup_water_time_period, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWaterTimePeriodBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // npEndHour is checked before npStartHour because lookups follow ID name order. If both are
      // missing, only npEndHour appears in the message.
      id = R.id.npEndHour;
      NumberPicker endHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (endHourPicker == null) {
        break missingId;
      }

      id = R.id.npStartHour;
      NumberPicker startHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (startHourPicker == null) {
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

      // If the layout root is not a LinearLayout, this cast throws a ClassCastException after all
      // four lookups have succeeded.
      return new PopupWaterTimePeriodBinding((LinearLayout) rootView, cancelButton, confirmButton,
          endHourPicker, startHourPicker);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
