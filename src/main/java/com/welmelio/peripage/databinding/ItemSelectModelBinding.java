/*
 * Binds the item_select_model layout: a LinearLayout root with a FrameLayout, two image views and
 * a text view as required children. Both inflate methods inflate without attaching, optionally add
 * the root to the parent, and then call bind. bind resolves the four children in a fixed order and
 * either returns a complete binding or throws for the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemSelectModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flModelItem;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgPrinterStatus;

  @NonNull
  public final TextView tvItem;

  private ItemSelectModelBinding(@NonNull LinearLayout root, @NonNull FrameLayout flModelItem,
      @NonNull ImageView imgItem, @NonNull ImageView imgPrinterStatus, @NonNull TextView tvItem) {
    this.root = root;
    this.flModelItem = flModelItem;
    this.imgItem = imgItem;
    this.imgPrinterStatus = imgPrinterStatus;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root has no container to take layout params from and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than the parent and
    // bind works on the right view; addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectModelBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error only: if imgItem and tvItem are both missing, id is R.id.imgItem
    // when the break happens, because that lookup runs earlier.
    missingId: {
      id = R.id.flModelItem;
      FrameLayout flModelItem = ViewBindings.findChildViewById(rootView, id);
      if (flModelItem == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgPrinterStatus;
      ImageView imgPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPrinterStatus == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Every child has been found by now; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemSelectModelBinding((LinearLayout) rootView, flModelItem, imgItem,
          imgPrinterStatus, tvItem);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
