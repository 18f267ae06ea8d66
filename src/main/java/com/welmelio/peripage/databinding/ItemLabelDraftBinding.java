/*
 * Inflates and binds the item_label_draft layout, a RelativeLayout root with eleven required
 * children: imgSelected, five draft ImageViews, a LinearLayout and four TextViews. inflate passes
 * the new root to bind. bind resolves each child in declaration order and returns an immutable
 * holder, or throws a NullPointerException naming the first id it could not find. Callers reach
 * the children through the public final fields and the root through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * The constructor is private, so instances come only from bind, and each call yields a new holder
 * for the root it was given.
 */
public final class ItemLabelDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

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

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  private ItemLabelDraftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelected,
      @NonNull ImageView ivDraft, @NonNull ImageView ivDraft2, @NonNull ImageView ivDraft3,
      @NonNull ImageView ivDraft4, @NonNull ImageView ivDraft5, @NonNull LinearLayout llSelected,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.ivDraft = ivDraft;
    this.ivDraft2 = ivDraft2;
    this.ivDraft3 = ivDraft3;
    this.ivDraft4 = ivDraft4;
    this.ivDraft5 = ivDraft5;
    this.llSelected = llSelected;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent's LayoutParams are not applied,
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and bind gets the layout's
    // own root; addView then attaches it and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_label_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If ivDraft4 is missing, the four lookups for imgSelected through ivDraft3 succeed. The fifth
    // breaks out with id set to R.id.ivDraft4, and the six later lookups never run.
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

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

      id = R.id.llSelected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      // tv_count and tv_tag use snake_case ids while tvName and tvTime use camelCase, so each R.id
      // reference must match the layout's spelling exactly.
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

      // Reached only when all eleven lookups succeed; the cast then requires a RelativeLayout
      // root, matching getRoot's return type.
      return new ItemLabelDraftBinding((RelativeLayout) rootView, imgSelected, ivDraft, ivDraft2,
          ivDraft3, ivDraft4, ivDraft5, llSelected, tvCount, tvName, tvTag, tvTime);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
