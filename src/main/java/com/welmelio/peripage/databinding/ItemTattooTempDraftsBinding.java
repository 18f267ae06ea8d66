/*
 * Binds the item_tattoo_temp_drafts layout, a LinearLayout root holding two images, an inner
 * LinearLayout, a spacer and two text labels, to typed fields. Both inflate overloads inflate the
 * layout and end in bind, which resolves six ids in a fixed order. A missing id aborts the whole
 * binding with a NullPointerException naming that id. Otherwise every field is set once through
 * the private constructor and never changes.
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

public final class ItemTattooTempDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ItemTattooTempDraftsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelect, @NonNull ImageView itemImg, @NonNull LinearLayout llItem,
      @NonNull Space topSpace, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.itemImg = itemImg;
    this.llItem = llItem;
    this.topSpace = topSpace;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTattooTempDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTattooTempDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_tattoo_temp_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTattooTempDraftsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is imgSelect, itemImg, llItem, topSpace, tvName, tvTime; if tvName and tvTime
    // are both missing, the error names tvName.
    missingId: {
      id = R.id.imgSelect;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException.
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTattooTempDraftsBinding((LinearLayout) rootView, imgSelect, itemImg, llItem,
          topSpace, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a name such as com.welmelio.peripage:id/tvTime for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
