/*
 * Binds the item_te_horizontal layout to typed fields: a LinearLayout root, a FrameLayout, an
 * inner LinearLayout, a selection image and six text labels. Both inflate overloads end in bind,
 * which resolves nine child ids in a fixed order and throws on the first one missing. container is
 * the root itself, not a looked-up child. Several fields take their views from ids whose names
 * differ from the field names, so the mapping in bind is the only reliable guide.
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

public final class ItemTeHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns it from rootView instead of finding it by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvContent;

  /**
   * Filled from R.id.tv_count, not from an id spelled tvCount.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Filled from R.id.tv_tag, while the id spelled tvTag goes to tvTagName; swapping the two would
   * send text to the other label.
   */
  @NonNull
  public final TextView tvTag;

  /**
   * Filled from R.id.tvTag, the id whose name matches the tvTag field in the other bindings.
   */
  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTime;

  private ItemTeHorizontalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout itemView, @NonNull LinearLayout llSelected,
      @NonNull ImageView imgSelected, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTagName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.itemView = itemView;
    this.llSelected = llSelected;
    this.imgSelected = imgSelected;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTagName = tvTagName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_te_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeHorizontalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is imgSelected, itemView, llSelected, tvContent, tv_count, tvName, tv_tag,
    // tvTag, tvTime; if tv_tag and tvTag are both missing, the error names tv_tag.
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.itemView;
      FrameLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.llSelected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      // Reuses the root without a lookup; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // tv_tag and tvTag are separate ids in the layout, each bound to its own TextView field.
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvTag and tvTagName are passed in that order, matching the ids tv_tag and tvTag found
      // above.
      return new ItemTeHorizontalBinding((LinearLayout) rootView, container, itemView, llSelected,
          imgSelected, tvContent, tvCount, tvName, tvTag, tvTagName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the layout id, such as com.welmelio.peripage:id/tv_count, which may differ
    // from the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
