/*
 * Binds the item_label_size layout, a LinearLayout row holding two text views. inflate creates the
 * layout and passes its root to bind. bind resolves both children by ID and either returns the
 * binding or throws a NullPointerException naming the first absent ID.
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

public final class ItemLabelSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainSelectLine;

  /**
   * Bound from R.id.tv_name, a different ID from the R.id.tvName used by several other item
   * layouts here, so the two are not interchangeable.
   */
  @NonNull
  public final TextView tvName;

  private ItemLabelSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView mainSelectLine,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mainSelectLine = mainSelectLine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the returned view is the item root; the optional addView
    // below attaches it.
    View root = inflater.inflate(R.layout.item_label_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing; main_select_line is checked first.
    missingId: {
      id = R.id.main_select_line;
      TextView mainSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLabelSizeBinding((LinearLayout) rootView, mainSelectLine, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
