/*
 * Binds the item_tattoo_template layout, a LinearLayout root holding a CardView and an image, to
 * typed fields. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * both ids and throws if either is missing.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemTattooTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView, so the view with this id must be a CardView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final ImageView itemIcon;

  private ItemTattooTemplateBinding(@NonNull LinearLayout rootView, @NonNull CardView itemView,
      @NonNull ImageView itemIcon) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTattooTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTattooTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_tattoo_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTattooTemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // itemIcon is looked up before itemView, the reverse of the field order, so if both are
    // missing the error names itemIcon.
    missingId: {
      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemView;
      CardView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTattooTemplateBinding((LinearLayout) rootView, itemView, itemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name such as com.welmelio.peripage:id/itemView for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
