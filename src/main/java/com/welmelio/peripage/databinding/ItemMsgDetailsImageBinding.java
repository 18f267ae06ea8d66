/*
 * Binds the item_msg_details_image layout, whose root is itself the single ImageView, so no
 * children are looked up. bind only checks for null and casts. root and image end up as the same
 * view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.R;

public final class ItemMsgDetailsImageBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView image;

  private ItemMsgDetailsImageBinding(@NonNull ImageView root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDetailsImageBinding bind(@NonNull View rootView) {
    // bind performs no id lookups here, so this explicit check is its only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not search; a root of another type throws ClassCastException.
    ImageView image = (ImageView) rootView;

    return new ItemMsgDetailsImageBinding((ImageView) rootView, image);
  }
}
