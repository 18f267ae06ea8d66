/*
 * Binds the item_help_title layout, a LinearLayout root with top and bottom spacers, an image and
 * a title text view. Both inflate overloads end in bind. bind finds the four children by id in the
 * order bottomSpace, img, title, topSpace and throws with the name of the first one missing.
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

public final class ItemHelpTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * Filled from R.id.img.
   */
  @NonNull
  public final ImageView img;

  /**
   * Filled from R.id.title, unlike ItemHelpBinding, whose title comes from R.id.tvTitle.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpace;

  private ItemHelpTitleBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView img, @NonNull TextView title, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.img = img;
    this.title = title;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied until the caller adds the root to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root manually when asked; attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.item_help_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // id always holds the view being searched, so after a break it names the missing one; for
    // example, with bottomSpace found but img absent, the message names img and the two later
    // lookups never run.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHelpTitleBinding((LinearLayout) rootView, bottomSpace, img, title, topSpace);
    }
    // getResourceName resolves the id to its resource name, which is used for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
