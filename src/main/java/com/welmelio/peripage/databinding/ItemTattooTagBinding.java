/*
 * Binds the item_tattoo_tag layout, exposing its root and one text child, itemName. Unlike the
 * other lookups, container is not searched for by id: bind takes it from the root view itself. As
 * a result only itemName can be missing, and container and root always refer to the same
 * LinearLayout.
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

public final class ItemTattooTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView itemName;

  /**
   * The same object as root, exposed publicly because root is private; set from the cast root in
   * bind.
   */
  @NonNull
  public final LinearLayout container;

  private ItemTattooTagBinding(@NonNull LinearLayout root, @NonNull TextView itemName,
      @NonNull LinearLayout container) {
    this.root = root;
    this.itemName = itemName;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTattooTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTattooTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, not the parent, and bind both searches it and
    // reuses it as container; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tattoo_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTattooTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemName is the only view found by lookup, so it is the only id a failed bind can name.
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root doubles as container, so no lookup is needed and this step cannot fail for a
      // missing view; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // The same root object is passed twice, as the private root and as the public container.
      return new ItemTattooTagBinding((LinearLayout) rootView, itemName, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
