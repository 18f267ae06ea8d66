/*
 * Gives typed, non-null references to the views of the item_te_vertical layout. inflate builds the
 * layout and passes its root to bind, and a caller that already holds an inflated root calls bind
 * directly. bind resolves nine child views by id in a fixed order and throws at the first one that
 * is absent; otherwise it builds the holder. The root must be a LinearLayout, and it is exposed
 * both through getRoot and as itemRoot.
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

public final class ItemTeVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, and only after each required view has been found.
   */
  private ItemTeVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelected,
      @NonNull FrameLayout itemView, @NonNull LinearLayout llSelected,
      @NonNull LinearLayout itemRoot, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tagLabel, @NonNull TextView tagText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.itemView = itemView;
    this.llSelected = llSelected;
    this.itemRoot = itemRoot;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tagLabel = tagLabel;
    this.tagText = tagText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params. When
    // attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_te_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      // The root itself becomes itemRoot. A root that is not a LinearLayout throws
      // ClassCastException here, and only after the first three lookups have passed.
      LinearLayout itemRoot = (LinearLayout) rootView;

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

      // tagLabel binds the id tv_tag, and tagText below binds the distinct id tvTag; the two ids
      // differ only in spelling.
      id = R.id.tv_tag;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // itemRoot is passed twice, as the private root and as the public field, so both refer to
      // one view.
      return new ItemTeVerticalBinding(itemRoot, imgSelected, itemView, llSelected, itemRoot,
          tvContent, tvCount, tvName, tagLabel, tagText, tvTime);
    }
    // Control reaches this line only through a break, so id still holds the lookup that returned
    // null; getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
