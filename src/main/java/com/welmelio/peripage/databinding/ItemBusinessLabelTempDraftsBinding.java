/*
 * Inflates item_business_label_temp_drafts, or wraps a view already inflated from it, and holds
 * typed references to its seven named children: two ImageViews, an inner LinearLayout, a Space and
 * three TextViews. Both inflate overloads hand the root to bind, which resolves the IDs one after
 * another and constructs the binding only when all are found. If any lookup returns null, bind
 * throws a NullPointerException naming that ID, so no partly filled binding is returned.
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

public final class ItemBusinessLabelTempDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.imgSelect. Field names differ from the layout IDs: for example, itemContainer is
   * llItem and sizeNameText is tvLabelSizeName.
   */
  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView sizeNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private; the only caller is bind, which passes the root and the seven children in this
   * parameter order.
   */
  private ItemBusinessLabelTempDraftsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectImage, @NonNull ImageView itemImage,
      @NonNull LinearLayout itemContainer, @NonNull Space topSpace,
      @NonNull TextView sizeNameText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.itemImage = itemImage;
    this.itemContainer = itemContainer;
    this.topSpace = topSpace;
    this.sizeNameText = sizeNameText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessLabelTempDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessLabelTempDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true the parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_business_label_temp_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessLabelTempDraftsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if several IDs are absent, only the first is reported,
      // starting with imgSelect.
      id = R.id.imgSelect;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvLabelSizeName;
      TextView sizeNameText = ViewBindings.findChildViewById(rootView, id);
      if (sizeNameText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemBusinessLabelTempDraftsBinding((LinearLayout) rootView, selectImage,
          itemImage, itemContainer, topSpace, sizeNameText, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
