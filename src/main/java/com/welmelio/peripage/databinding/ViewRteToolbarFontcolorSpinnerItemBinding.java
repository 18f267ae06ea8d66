/*
 * Binds the view_rte_toolbar_fontcolor_spinner_item layout: a FrameLayout root holding a
 * LinearLayout, a plain View and a TextView. bind looks the three up in a fixed order and throws,
 * naming the first absent id, or else returns a binding with all three fields set.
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

public final class ViewRteToolbarFontcolorSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to the id chip_pacemaker rather than an id named after the field, so a missing-view
   * error for it names chip_pacemaker.
   */
  @NonNull
  public final LinearLayout chipLayout;

  /**
   * Typed as a plain View, so any view type with the id spinner_color satisfies the lookup;
   * callers that need more must cast.
   */
  @NonNull
  public final View spinnerColor;

  @NonNull
  public final TextView spinnerName;

  private ViewRteToolbarFontcolorSpinnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chipLayout, @NonNull View spinnerColor, @NonNull TextView spinnerName) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.spinnerColor = spinnerColor;
    this.spinnerName = spinnerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarFontcolorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarFontcolorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but not attached, so the returned view is this item's
    // FrameLayout root. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_rte_toolbar_fontcolor_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarFontcolorSpinnerItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.chip_pacemaker;
      LinearLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.spinner_color;
      View spinnerColor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerColor == null) {
        break missingId;
      }

      id = R.id.spinner_name;
      TextView spinnerName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerName == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a wrong root type shows up as ClassCastException
      // only once all three children exist.
      return new ViewRteToolbarFontcolorSpinnerItemBinding((FrameLayout) rootView, chipLayout,
          spinnerColor, spinnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
