/*
 * Binds the views of the item_tattoo_temp layout, a LinearLayout root holding an image, a name
 * label and two spacers, to typed public fields. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated root straight
 * to bind. bind resolves every child id once, so the fields stay fixed for the binding's life and
 * getRoot returns that same root each time.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemTattooTempBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTempName;

  @NonNull
  public final Space topSpace;

  private ItemTattooTempBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView itemImg, @NonNull TextView itemTempName, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.itemImg = itemImg;
    this.itemTempName = itemTempName;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTattooTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTattooTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params and attachment is left to the next step;
    // when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_tattoo_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTattooTempBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so breaking out on the first null leaves id naming
    // that view: if itemImg and topSpace are both missing, the error names itemImg because it is
    // checked first.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemTempName;
      TextView itemTempName = ViewBindings.findChildViewById(rootView, id);
      if (itemTempName == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTattooTempBinding((LinearLayout) rootView, bottomSpace, itemImg, itemTempName,
          topSpace);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.welmelio.peripage:id/itemImg, so the message names the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
