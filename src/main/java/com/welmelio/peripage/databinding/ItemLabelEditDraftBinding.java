/*
 * Binds the views of the item_label_edit_draft layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up eleven child views by ID, throws if any is absent, and otherwise builds the
 * instance through the private constructor. The finished binding only holds references; it keeps
 * no other state and changes no view.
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

public final class ItemLabelEditDraftBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to RelativeLayout in bind and returned by getRoot; a layout
   * whose root is another type makes that cast fail.
   */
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

  private ItemLabelEditDraftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelected,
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
  public static ItemLabelEditDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelEditDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attachment is
    // always false here, so the call returns the inflated root rather than the parent. Attaching
    // afterwards with addView keeps those params and still hands bind the item root.
    View root = inflater.inflate(R.layout.item_label_edit_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelEditDraftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // absent ID. Checks run in field order, so with both ivDraft3 and tvTime absent the error
    // names ivDraft3.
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

      // The layout IDs mix styles: tv_count and tv_tag use underscores while tvName and tvTime do
      // not, so a renamed ID in the layout must be matched here.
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

      // Reached only when all eleven lookups found a view.
      return new ItemLabelEditDraftBinding((RelativeLayout) rootView, imgSelected, ivDraft,
          ivDraft2, ivDraft3, ivDraft4, ivDraft5, llSelected, tvCount, tvName, tvTag, tvTime);
    }
    // Turns the numeric ID into its full resource name, so the failure reports a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
