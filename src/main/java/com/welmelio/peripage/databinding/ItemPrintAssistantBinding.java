/*
 * Binds the item_print_assistant layout, keeping its LinearLayout root and two descendants found
 * by id: the itemContent TextView and a LinearLayout whose id is rootView. inflate builds the tree
 * and hands it to bind, which throws a NullPointerException naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemPrintAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView itemContent;

  /**
   * A child layout found by the rootView id, not the top-level view; code wanting the outermost
   * view must use getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  private ItemPrintAssistantBinding(@NonNull LinearLayout root, @NonNull TextView itemContent,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.itemContent = itemContent;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPrintAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintAssistantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootLayout locally so it does not clash with the rootView parameter, which here is
      // the top-level view being bound.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The first argument is the top-level view cast to LinearLayout and becomes root; rootLayout
      // becomes the public rootView field.
      return new ItemPrintAssistantBinding((LinearLayout) rootView, itemContent, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
