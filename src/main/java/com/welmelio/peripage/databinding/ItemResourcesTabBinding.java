/*
 * Keeps typed references to the four named children of the item_resources_tab layout, for a view
 * that is freshly inflated or one inflated earlier. Both inflate methods lead into bind, which
 * looks up each child by id. bind builds the instance through the private constructor only after
 * every lookup succeeds, and otherwise throws with the name of the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemResourcesTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout llTabContent;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvTabContent;

  private ItemResourcesTabBinding(@NonNull LinearLayout root, @NonNull Space bottomSpace,
      @NonNull LinearLayout llTabContent, @NonNull Space space, @NonNull TextView tvTabContent) {
    this.root = root;
    this.bottomSpace = bottomSpace;
    this.llTabContent = llTabContent;
    this.space = space;
    this.tvTabContent = tvTabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResourcesTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes that need a parent are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourcesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, which keeps the returned view as the layout
    // root that bind expects; attaching happens through addView, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_resources_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourcesTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: for example, if bottomSpace and llTabContent are
    // found but space is not, the break leaves id equal to R.id.space, and that name goes into the
    // exception.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.llTabContent;
      LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llTabContent == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvTabContent;
      TextView tvTabContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTabContent == null) {
        break missingId;
      }

      // All four children exist at this point; the root itself must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemResourcesTabBinding((LinearLayout) rootView, bottomSpace, llTabContent, space,
          tvTabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
