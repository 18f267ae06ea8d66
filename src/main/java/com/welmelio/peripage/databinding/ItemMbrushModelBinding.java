/*
 * Binds the item_mbrush_model layout, a LinearLayout root holding two image views and three Space
 * views. The inflate overloads build the tree and call bind. bind alone validates and constructs,
 * so a caller holding an existing row view can skip inflation and bind it directly.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemMbrushModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final Space lastBottomSpace;

  @NonNull
  public final Space lastTopSpace;

  /**
   * Only bind calls this constructor, after every one of the five children has been located.
   */
  private ItemMbrushModelBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView imgEdit, @NonNull ImageView ivUrl, @NonNull Space lastBottomSpace,
      @NonNull Space lastTopSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imgEdit = imgEdit;
    this.ivUrl = ivUrl;
    this.lastBottomSpace = lastBottomSpace;
    this.lastTopSpace = lastTopSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMbrushModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMbrushModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is its own root. Attaching afterwards
    // through addView means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mbrush_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMbrushModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Lookups go bottomSpace, imgEdit, ivUrl, lastBottomSpace, lastTopSpace. If only lastTopSpace
    // is absent, the first four succeed and the break leaves id at lastTopSpace for the message.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      ImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.lastBottomSpace;
      Space lastBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastBottomSpace == null) {
        break missingId;
      }

      id = R.id.lastTopSpace;
      Space lastTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastTopSpace == null) {
        break missingId;
      }

      return new ItemMbrushModelBinding((LinearLayout) rootView, bottomSpace, imgEdit, ivUrl,
          lastBottomSpace, lastTopSpace);
    }
    // The numeric id is turned into its resource name so the NullPointerException message
    // identifies the absent view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
