/*
 * Binds the item_photo_edit layout, whose root LinearLayout also serves as contentLayout. inflate
 * builds the tree and passes it to bind. bind looks up bg, bottomSpace, imgPhoto and tvType by id,
 * reuses the root for contentLayout and returns the instance. Any absent id ends in a
 * NullPointerException.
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

public final class ItemPhotoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * The same object as root. bind fills it from the cast argument, not from an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvType;

  private ItemPhotoEditBinding(@NonNull LinearLayout root, @NonNull ImageView bg,
      @NonNull Space bottomSpace, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvType) {
    this.root = root;
    this.bg = bg;
    this.bottomSpace = bottomSpace;
    this.imgPhoto = imgPhoto;
    this.contentLayout = contentLayout;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // There is no id check here, so contentLayout can never cause a missing-view error. id still
      // holds imgPhoto's value at this point, and the next step overwrites it before any break can
      // happen.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // root and contentLayout receive the same cast view.
      return new ItemPhotoEditBinding((LinearLayout) rootView, bg, bottomSpace, imgPhoto,
          contentLayout, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
