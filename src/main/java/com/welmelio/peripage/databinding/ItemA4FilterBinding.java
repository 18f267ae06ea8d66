/*
 * Inflates or wraps the item_a4_filter layout and exposes two ImageViews, a Space and a TextView
 * from under its LinearLayout root. Each inflate path ends in bind, which checks the four ids in a
 * fixed order. It constructs the binding only when all are found, so holders of an instance can
 * use every field without null checks.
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

public final class ItemA4FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFilterStatus;

  /**
   * This Space child is still required: bind fails if the layout lacks it, even though a Space
   * draws nothing.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvFilterName;

  private ItemA4FilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivFilterStatus, @NonNull Space topSpace,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivFilterStatus = ivFilterStatus;
    this.topSpace = topSpace;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemA4FilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflate(inflater, null, false), and the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemA4FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while passing parent lets the root take layout params from
    // parent. It stays detached until addView.
    View root = inflater.inflate(R.layout.item_a4_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemA4FilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: with iv_filter and iv_filter_status present but topSpace absent, the third check
    // breaks out with id equal to R.id.topSpace. tv_filter_name is then never searched.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter_status;
      ImageView ivFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStatus == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemA4FilterBinding((LinearLayout) rootView, ivFilter, ivFilterStatus, topSpace,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
