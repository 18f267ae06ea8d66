/*
 * Binds the business label cloud fragment layout, a LinearLayout root, to typed fields: two
 * RecyclerViews, a mask TextView, a SmartRefreshLayout and an included empty view. inflate creates
 * the tree and calls bind. bind resolves each id under the root in order and stops at the first
 * one absent, throwing a NullPointerException with that view's resource name. The included empty
 * view is wrapped in its own EmptyViewBinding, so callers reach it through the nested binding held
 * in emptyView.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBusinessLabelCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view found under R.id.emptyView, not that view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final TextView maskLayer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightRecyclerView;

  private FragmentBusinessLabelCloudBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView leftRecyclerView,
      @NonNull TextView maskLayer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rightRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.leftRecyclerView = leftRecyclerView;
    this.maskLayer = maskLayer;
    this.refreshLayout = refreshLayout;
    this.rightRecyclerView = rightRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, while the parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_business_label_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessLabelCloudBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the empty view is found, before the remaining
      // lookups. If a later view is missing, this object is discarded when the exception is
      // thrown.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.maskLayer;
      TextView maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here matches the lookup order
      // above.
      return new FragmentBusinessLabelCloudBinding((LinearLayout) rootView, binding_emptyView,
          leftRecyclerView, maskLayer, refreshLayout, rightRecyclerView);
    }
    // If a later lookup failed, id has already moved past R.id.emptyView, so the message names the
    // view that was actually absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
