/*
 * Holds the views of an inflated item_tutorial_first layout: the FrameLayout root, an ImageView
 * and a TextView, all fixed at construction. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing view to bind. Every path ends in bind, which finds the
 * two children and returns the holder, or fails with a NullPointerException naming the missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemTutorialFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvItem;

  private ItemTutorialFirstBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgItem,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, for a view that the caller places into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tutorial_first, parent, false);
    // The view is added here rather than by letting inflate attach it, which keeps the inflated
    // view as the returned root. As a result bind receives the layout's top view and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemTutorialFirstBinding((FrameLayout) rootView, imgItem, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so a layout lacking tvItem
    // gives a message ending in id/tvItem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
