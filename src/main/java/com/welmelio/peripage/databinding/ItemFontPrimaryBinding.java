/*
 * Wraps the item_font_primary layout's LinearLayout root together with a line image, a top Space
 * and a CustomMarqueTextView for the name. Both inflate overloads route through bind. bind finds
 * the three children by id in the order imgLine, topSpace, tvName and throws with the first
 * missing id's resource name.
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
import com.welmelio.peripage.mvp.ui.weight.CustomMarqueTextView;

public final class ItemFontPrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.imgLine.
   */
  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final Space topSpace;

  /**
   * Filled from R.id.tvName and typed as CustomMarqueTextView, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final CustomMarqueTextView name;

  private ItemFontPrimaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView lineImage,
      @NonNull Space topSpace, @NonNull CustomMarqueTextView name) {
    this.rootView = rootView;
    this.lineImage = lineImage;
    this.topSpace = topSpace;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only on request; attachToParent true with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_font_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontPrimaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // A failed lookup breaks out with id still set to that view, so only the first missing child
    // is reported; if imgLine is absent, topSpace and tvName are not searched.
    missingId: {
      id = R.id.imgLine;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomMarqueTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFontPrimaryBinding((LinearLayout) rootView, lineImage, topSpace, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
