/*
 * Binds the item_te_common layout to typed fields: a LinearLayout root, a FrameLayout, an inner
 * LinearLayout, two images and four text labels. Both inflate overloads end in bind, which
 * resolves eight child ids in a fixed order and throws on the first one missing. container is not
 * looked up; bind sets it to the root, so it and getRoot are one object. The itemView field is
 * bound from the id rootItemView, so the field name and the layout id differ.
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

public final class ItemTeCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, assigned in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Filled from R.id.rootItemView, not from an id named itemView, so renaming that id in the
   * layout breaks this binding.
   */
  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemTeCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgContent, @NonNull ImageView imgSelected,
      @NonNull FrameLayout itemView, @NonNull LinearLayout llSelected,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.imgContent = imgContent;
    this.imgSelected = imgSelected;
    this.itemView = itemView;
    this.llSelected = llSelected;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_te_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeCommonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is imgContent, imgSelected, llSelected, rootItemView, tvContent, tvName, tvTag,
    // tvTime; if rootItemView is absent, the error names rootItemView, not itemView.
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.llSelected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.rootItemView;
      // The found view is cast to FrameLayout on assignment, so another class under this id throws
      // ClassCastException.
      FrameLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root is reused as container without a lookup, so it cannot trigger the missing-view
      // error; this cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTeCommonBinding((LinearLayout) rootView, container, imgContent, imgSelected,
          itemView, llSelected, tvContent, tvName, tvTag, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name such as com.welmelio.peripage:id/rootItemView, matching the
    // layout id rather than the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
