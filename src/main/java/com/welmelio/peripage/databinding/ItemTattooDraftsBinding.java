/*
 * Binds the item_tattoo_drafts layout: a LinearLayout root holding an icon, two text views and an
 * inner LinearLayout. Both inflate methods inflate without attaching, add the root to the parent
 * if asked, and then call bind. bind resolves the four children in order and returns a binding
 * only when all are present, otherwise throwing with the first missing id.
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

public final class ItemTattooDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabelCreatedTime;

  @NonNull
  public final TextView itemName;

  /**
   * An inner layout found by R.id.itemView, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemView;

  private ItemTattooDraftsBinding(@NonNull LinearLayout root, @NonNull ImageView itemIcon,
      @NonNull TextView itemLabelCreatedTime, @NonNull TextView itemName,
      @NonNull LinearLayout itemView) {
    this.root = root;
    this.itemIcon = itemIcon;
    this.itemLabelCreatedTime = itemLabelCreatedTime;
    this.itemName = itemName;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTattooDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTattooDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind searches;
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_tattoo_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTattooDraftsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from itemIcon to itemView; for example, if only itemName is missing, the break
    // leaves id at R.id.itemName, and itemView is not looked up.
    missingId: {
      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemLabelCreatedTime;
      TextView itemLabelCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelCreatedTime == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // All four children are present here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemTattooDraftsBinding((LinearLayout) rootView, itemIcon, itemLabelCreatedTime,
          itemName, itemView);
    }
    // The leftover id is converted to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
