/*
 * Binds the item_filter layout, a LinearLayout row holding two images and a text label, to typed
 * fields. Callers either inflate a new row, optionally attaching it to a parent, or bind an
 * already inflated view. bind searches the three ids in order and stops at the first one that is
 * absent, throwing with that id's resource name.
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

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.iv_filter; the field names here differ from the layout ids.
   */
  @NonNull
  public final ImageView filterIcon;

  /**
   * Filled from R.id.iv_filter_status.
   */
  @NonNull
  public final ImageView filterStatus;

  /**
   * Filled from R.id.tv_filter_name.
   */
  @NonNull
  public final TextView filterName;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterIcon,
      @NonNull ImageView filterStatus, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterStatus = filterStatus;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root manually, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The label block acts as a single exit: any failed lookup breaks out with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.iv_filter;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter_status;
      ImageView filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemFilterBinding((LinearLayout) rootView, filterIcon, filterStatus, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
