/*
 * Binds the item_label_temp_left_sublevel layout: a line view, an item container and a name text
 * under a LinearLayout root. The inflate overloads create the layout and pass its root to bind.
 * bind looks the three children up by ID, throws on the first absent one, and otherwise stores
 * them with the root.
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

public final class ItemLabelTempLeftSublevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever widget carries R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final TextView tvName;

  private ItemLabelTempLeftSublevelBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llItemView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.llItemView = llItemView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTempLeftSublevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTempLeftSublevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root, not the parent, reaches bind; addView attaches
    // it when requested.
    View root = inflater.inflate(R.layout.item_label_temp_left_sublevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTempLeftSublevelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup so a break leaves the missing ID for the error. line is
    // checked first, so if it and tvName are both absent, the message names line.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llItemView;
      LinearLayout llItemView = ViewBindings.findChildViewById(rootView, id);
      if (llItemView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLabelTempLeftSublevelBinding((LinearLayout) rootView, line, llItemView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
