/*
 * Provides typed access to the item_mbrush_list layout: three image views and two text views under
 * a LinearLayout root. Either inflate overload builds the tree and defers to bind. bind checks the
 * children in the order ivDelete, iv_dev_icon, ivSetting, tv_dev_name, tvLast before creating the
 * immutable holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemMbrushListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDevIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvLast;

  /**
   * Private, so each instance is produced by bind and holds the five children it found under
   * rootView.
   */
  private ItemMbrushListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDevIcon, @NonNull ImageView ivSetting, @NonNull TextView tvDevName,
      @NonNull TextView tvLast) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDevIcon = ivDevIcon;
    this.ivSetting = ivSetting;
    this.tvDevName = tvDevName;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMbrushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMbrushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return this layout's root. The
    // optional parent still supplies layout parameters, and the manual addView below requires it
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mbrush_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMbrushListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Any null lookup breaks here with id naming that child. For example, a missing iv_dev_icon
    // after ivDelete is found yields a message naming iv_dev_icon, and ivSetting onward are
    // skipped.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_dev_icon;
      ImageView ivDevIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDevIcon == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tvLast;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view other than a
      // LinearLayout.
      return new ItemMbrushListBinding((LinearLayout) rootView, ivDelete, ivDevIcon, ivSetting,
          tvDevName, tvLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
