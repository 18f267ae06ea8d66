/*
 * Binds the view_custom_text_edit_label_popup layout, exposing five TextView items and a
 * LinearLayout container as typed fields beside the root. inflate builds the tree and passes it to
 * bind, which looks up six children in a fixed order and builds an instance only when each is
 * found. Field names differ from the ids they are bound to, so anyone matching fields against the
 * layout should read the ids in bind, not the field names.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomTextEditLabelPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.itemAll; each of the five item fields follows this pattern, with the words of
   * its id in reverse order.
   */
  @NonNull
  public final TextView allItem;

  @NonNull
  public final TextView bannerItem;

  @NonNull
  public final TextView conventionItem;

  @NonNull
  public final TextView transverseFixedItem;

  @NonNull
  public final TextView verticalFixedItem;

  /**
   * Bound to R.id.itemView rather than an id named after the field, and kept separately from
   * rootView.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private ViewCustomTextEditLabelPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allItem, @NonNull TextView bannerItem, @NonNull TextView conventionItem,
      @NonNull TextView transverseFixedItem, @NonNull TextView verticalFixedItem,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.bannerItem = bannerItem;
    this.conventionItem = conventionItem;
    this.transverseFixedItem = transverseFixedItem;
    this.verticalFixedItem = verticalFixedItem;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTextEditLabelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ViewCustomTextEditLabelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent while root stays the layout's top view for bind.
    View root = inflater.inflate(R.layout.view_custom_text_edit_label_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTextEditLabelPopupBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.itemAll;
      TextView allItem = ViewBindings.findChildViewById(rootView, id);
      if (allItem == null) {
        break missingId;
      }

      id = R.id.itemBanner;
      TextView bannerItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerItem == null) {
        break missingId;
      }

      id = R.id.itemConvention;
      TextView conventionItem = ViewBindings.findChildViewById(rootView, id);
      if (conventionItem == null) {
        break missingId;
      }

      id = R.id.itemTransverseFixed;
      TextView transverseFixedItem = ViewBindings.findChildViewById(rootView, id);
      if (transverseFixedItem == null) {
        break missingId;
      }

      id = R.id.itemVerticalFixed;
      TextView verticalFixedItem = ViewBindings.findChildViewById(rootView, id);
      if (verticalFixedItem == null) {
        break missingId;
      }

      // The container is looked up last, so a layout missing both an item and the container
      // reports the item.
      id = R.id.itemView;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ViewCustomTextEditLabelPopupBinding((LinearLayout) rootView, allItem, bannerItem,
          conventionItem, transverseFixedItem, verticalFixedItem, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
