/*
 * Binds the item_business_label_cloud_right layout, a LinearLayout root with a CardView, an
 * ImageView and a TextView, to final fields. inflate builds the tree, and bind resolves cardView,
 * itemIcon and tvTitle in that order. It returns a full instance or throws with the resource name
 * of the first one not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemBusinessLabelCloudRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemBusinessLabelCloudRightBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView itemIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemIcon = itemIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessLabelCloudRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessLabelCloudRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind receives the layout root. addView below attaches it
    // when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_business_label_cloud_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessLabelCloudRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups are independent searches under the root, so itemIcon and tvTitle may sit
      // inside cardView or beside it.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBusinessLabelCloudRightBinding((LinearLayout) rootView, cardView, itemIcon,
          tvTitle);
    }
    // A lookup failure ends in NullPointerException rather than null fields, so every public field
    // of a returned instance is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
