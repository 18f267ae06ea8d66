/*
 * Inflates or wraps the item_a4_print_image_list layout and binds one ImageView and two Space
 * children under its LinearLayout root, using the same field set as the photo print item binding
 * but a different layout resource. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one absent.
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

public final class ItemA4PrintImageListBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final Space space;

  @NonNull
  public final Space topSpace;

  private ItemA4PrintImageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull Space space, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.space = space;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemA4PrintImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemA4PrintImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root passed on to bind.
    View root = inflater.inflate(R.layout.item_a4_print_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemA4PrintImageListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: when all three views are absent, the first check breaks with id set to R.id.ivImg,
    // so the message names ivImg alone.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ItemA4PrintImageListBinding((LinearLayout) rootView, ivImg, space, topSpace);
    }
    // getResourceName gives the id as package:type/name text, making the message readable instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
