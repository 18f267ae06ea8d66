/*
 * Wraps the view_rte_toolbar_bgcolor_spinner_item layout, whose root is a FrameLayout. It exposes
 * a LinearLayout, a plain View and a TextView from that layout. inflate creates the tree and
 * passes it to bind. bind finds the three children by their snake_case ids and fails on the first
 * one absent.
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

public final class ViewRteToolbarBgcolorSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chipPacemaker;

  @NonNull
  public final View spinnerColor;

  @NonNull
  public final TextView spinnerName;

  /**
   * spinnerColor is typed as a plain View, so callers get no subclass-specific methods on it.
   */
  private ViewRteToolbarBgcolorSpinnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chipPacemaker, @NonNull View spinnerColor,
      @NonNull TextView spinnerName) {
    this.rootView = rootView;
    this.chipPacemaker = chipPacemaker;
    this.spinnerColor = spinnerColor;
    this.spinnerName = spinnerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarBgcolorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarBgcolorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching relies on addView, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_rte_toolbar_bgcolor_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarBgcolorSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The ids use underscores, such as chip_pacemaker, while the fields use camelCase names. A
    // renamed id must be changed here and not only in the field.
    missingId: {
      id = R.id.chip_pacemaker;
      LinearLayout chipPacemaker = ViewBindings.findChildViewById(rootView, id);
      if (chipPacemaker == null) {
        break missingId;
      }

      // Any view type satisfies this lookup, because the target type is View. Only its absence can
      // make this step fail.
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

      // The root must be a FrameLayout. A LinearLayout root would pass the lookups and then throw
      // ClassCastException here.
      return new ViewRteToolbarBgcolorSpinnerItemBinding((FrameLayout) rootView, chipPacemaker,
          spinnerColor, spinnerName);
    }
    // id holds the last id assigned before the break. For example, if spinner_name alone is
    // missing, the message names spinner_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
