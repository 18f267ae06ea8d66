/*
 * Inflates or wraps the item_a4_photo_print layout and binds an ImageView and two Space children
 * beneath its LinearLayout root. bind checks the three ids in order and only then calls the
 * constructor. The first absent id is reported through a NullPointerException.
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

public final class ItemA4PhotoPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final Space space;

  @NonNull
  public final Space topSpace;

  private ItemA4PhotoPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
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
  public static ItemA4PhotoPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemA4PhotoPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root is returned. Attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.item_a4_photo_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemA4PhotoPrintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If ivImg is found but space is not, the break leaves id at R.id.space, and topSpace is
    // skipped.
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

      // space and topSpace are both Space, so their order here must follow the constructor's
      // parameters.
      return new ItemA4PhotoPrintBinding((LinearLayout) rootView, ivImg, space, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
