/*
 * Binds the FrameLayout root of view_rte_toolbar_spinner_item to its LinearLayout chipPacemaker
 * and TextView spinnerName, which bind finds by id after either inflate overload creates the tree.
 * Lookups stop at the first missing id, and that id is reported in the exception.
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

public final class ViewRteToolbarSpinnerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the given root, so a root that is not a
   * FrameLayout fails with ClassCastException after both lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chipPacemaker;

  @NonNull
  public final TextView spinnerName;

  private ViewRteToolbarSpinnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chipPacemaker, @NonNull TextView spinnerName) {
    this.rootView = rootView;
    this.chipPacemaker = chipPacemaker;
    this.spinnerName = spinnerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachment, when asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_rte_toolbar_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // chip_pacemaker is checked first, so when both views are absent the message names
      // chip_pacemaker.
      id = R.id.chip_pacemaker;
      LinearLayout chipPacemaker = ViewBindings.findChildViewById(rootView, id);
      if (chipPacemaker == null) {
        break missingId;
      }

      id = R.id.spinner_name;
      TextView spinnerName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerName == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups have passed.
      return new ViewRteToolbarSpinnerItemBinding((FrameLayout) rootView, chipPacemaker,
          spinnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
