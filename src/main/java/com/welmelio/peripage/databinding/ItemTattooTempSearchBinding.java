/*
 * Binds the item_tattoo_temp_search layout, a LinearLayout root holding an image between two
 * spacers, to typed fields. The inflate overloads inflate the layout and hand the root to bind.
 * bind resolves the three ids in order and either returns a binding with all of them set or throws
 * naming the first id it could not find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemTattooTempSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root like the other children, not derived from the root itself.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final Space topSpace;

  private ItemTattooTempSearchBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView itemImg, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.itemImg = itemImg;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTattooTempSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTattooTempSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes its layout params without attaching; addView below attaches
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.item_tattoo_temp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTattooTempSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is bottomSpace, itemImg, topSpace; with itemImg and topSpace both missing, the
    // error names itemImg.
    missingId: {
      id = R.id.bottomSpace;
      // The found view is cast to Space on assignment, so a different class under this id throws
      // ClassCastException.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTattooTempSearchBinding((LinearLayout) rootView, bottomSpace, itemImg,
          topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id by resource name, such as com.welmelio.peripage:id/topSpace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
