/*
 * Inflates item_business_label_temp_left_sublevel, or wraps an existing view from it, and exposes
 * a divider, an inner LinearLayout and a name TextView. Both inflate overloads end in bind, which
 * resolves line, llItemView and tvName in order. If one is absent, it throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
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

public final class ItemBusinessLabelTempLeftSublevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the R.id.line child may be any view class without failing the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameText;

  private ItemBusinessLabelTempLeftSublevelBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout itemLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessLabelTempLeftSublevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller gets a detached root and must add it to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessLabelTempLeftSublevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_business_label_temp_left_sublevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessLabelTempLeftSublevelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llItemView;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new ItemBusinessLabelTempLeftSublevelBinding((LinearLayout) rootView, divider,
          itemLayout, nameText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
