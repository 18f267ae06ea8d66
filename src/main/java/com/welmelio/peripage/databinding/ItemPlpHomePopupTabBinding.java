/*
 * Binds the item_plp_home_popup_tab layout, whose LinearLayout root holds one TextView with id
 * tabItem; inflate builds the tree and passes it to bind, which looks that view up and throws if
 * it is absent, so tabItem is never null in a returned binding.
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

public final class ItemPlpHomePopupTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabItem;

  private ItemPlpHomePopupTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabItem) {
    this.rootView = rootView;
    this.tabItem = tabItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlpHomePopupTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlpHomePopupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView call below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plp_home_popup_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlpHomePopupTabBinding bind(@NonNull View rootView) {
    int id = R.id.tabItem;
    TextView tabItem = ViewBindings.findChildViewById(rootView, id);
    // With a single view to check, the failure is handled inline instead of through a labelled
    // block; the message carries the resource name of tabItem.
    if (tabItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPlpHomePopupTabBinding((LinearLayout) rootView, tabItem);
  }
}
