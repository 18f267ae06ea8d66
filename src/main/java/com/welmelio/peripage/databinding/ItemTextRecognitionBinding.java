/*
 * Gives typed references to the views of the item_text_recognition layout, with the same fields as
 * ItemTextPrintDraftBinding: a Space, two images and two text views under a LinearLayout root.
 * inflate creates the layout and passes the root to bind, or bind wraps a root the caller already
 * has. bind throws at the first required id it cannot find.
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

public final class ItemTextRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView imgResources;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Set by bind to the root view itself, not to a child.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemTextRecognitionBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView imgResources, @NonNull ImageView imgSelected,
      @NonNull LinearLayout itemRoot, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imgResources = imgResources;
    this.imgSelected = imgSelected;
    this.itemRoot = itemRoot;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_text_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextRecognitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imgResources;
      ImageView imgResources = ViewBindings.findChildViewById(rootView, id);
      if (imgResources == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-LinearLayout root, before the tvName and
      // tvTime lookups run.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and itemRoot here are the same object.
      return new ItemTextRecognitionBinding((LinearLayout) rootView, bottomSpace, imgResources,
          imgSelected, itemRoot, tvName, tvTime);
    }
    // Reached only through a break; it turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
