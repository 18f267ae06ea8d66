/*
 * Gives typed access to an item_wrong_label_draft layout: a LinearLayout root with five
 * ImageViews, an inner LinearLayout and four TextViews. Both inflate overloads hand off to bind,
 * which finds all ten children in a fixed order before the constructor runs. A caller therefore
 * gets either a holder with every field set or a NullPointerException naming the first absent id.
 * The holder keeps no other state and does nothing beyond these lookups.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemWrongLabelDraftBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. Despite its name, it is not the view bound under
   * R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDraft;

  @NonNull
  public final ImageView ivDraft2;

  @NonNull
  public final ImageView ivDraft3;

  @NonNull
  public final ImageView ivDraft4;

  @NonNull
  public final ImageView ivDraft5;

  /**
   * Bound from R.id.rootView, which is searched below the top view, so it is a descendant of the
   * private rootView field rather than the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ItemWrongLabelDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDraft,
      @NonNull ImageView ivDraft2, @NonNull ImageView ivDraft3, @NonNull ImageView ivDraft4,
      @NonNull ImageView ivDraft5, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDraft = ivDraft;
    this.ivDraft2 = ivDraft2;
    this.ivDraft3 = ivDraft3;
    this.ivDraft4 = ivDraft4;
    this.ivDraft5 = ivDraft5;
    this.rootLayout = rootLayout;
    this.tvCount = tvCount;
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
  public static ItemWrongLabelDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongLabelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wrong_label_draft, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongLabelDraftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ten lookups follow. Each one sets id first, so the failure branch always knows which
      // lookup returned null.
      id = R.id.ivDraft;
      ImageView ivDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft == null) {
        break missingId;
      }

      id = R.id.ivDraft2;
      ImageView ivDraft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft2 == null) {
        break missingId;
      }

      id = R.id.ivDraft3;
      ImageView ivDraft3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft3 == null) {
        break missingId;
      }

      id = R.id.ivDraft4;
      ImageView ivDraft4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft4 == null) {
        break missingId;
      }

      id = R.id.ivDraft5;
      ImageView ivDraft5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft5 == null) {
        break missingId;
      }

      // The id named rootView is searched for among the children like any other, and the result
      // goes into rootLayout. The top view itself is this method's rootView parameter.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor. The five ImageViews share a type, so swapping
      // two of them here would bind the wrong images without any error.
      return new ItemWrongLabelDraftBinding((LinearLayout) rootView, ivDraft, ivDraft2, ivDraft3,
          ivDraft4, ivDraft5, rootLayout, tvCount, tvName, tvTag, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
