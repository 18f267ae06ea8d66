/*
 * Inflates or wraps the item_a4_photo_printing layout, whose root is a CardView, and exposes three
 * ImageViews, a LinearLayout, a FrameLayout and a TextView from inside it. bind looks up the six
 * children in order and constructs the binding only when each is present, so every public field is
 * non-null on a returned object. The first absent id ends the lookups with a NullPointerException
 * naming it, and a root that is not a CardView fails the cast in bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemA4PhotoPrintingBinding implements ViewBinding {
  /**
   * Held as CardView so getRoot can return that type without a cast at each call site.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Declared as FrameLayout, so the view with R.id.llPicture must be a FrameLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llPicture;

  @NonNull
  public final TextView tvStatus;

  private ItemA4PhotoPrintingBinding(@NonNull CardView rootView,
      @NonNull ImageView imgContent, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull LinearLayout llAdd, @NonNull FrameLayout llPicture,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.llAdd = llAdd;
    this.llPicture = llPicture;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemA4PhotoPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemA4PhotoPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the CardView root. parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_a4_photo_printing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemA4PhotoPrintingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With imgContent, imgDelete and imgEdit found but llAdd and tvStatus missing, id stops at
    // R.id.llAdd, and only that name appears in the message.
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llPicture;
      FrameLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemA4PhotoPrintingBinding((CardView) rootView, imgContent, imgDelete, imgEdit,
          llAdd, llPicture, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
