/*
 * Wraps the root LinearLayout of the fragment_business_label_search_data layout, together with a
 * RecyclerView, a LinearLayout and a SmartRefreshLayout found inside it, so callers reach these
 * views through fields instead of repeated lookups. Both inflate overloads end in bind. bind looks
 * up each required child by ID and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding is a class that implements the {@link ViewBinding} interface to hold the {@code
 * View} hierarchy of its host layout file.
 */
public final class FragmentBusinessLabelSearchDataBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. bind only produces a binding when the view it is given is a
   * LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataRecyclerView;

  @NonNull
  public final android.widget.LinearLayout llFilter;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  private FragmentBusinessLabelSearchDataBinding(@NonNull
      android.widget.LinearLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView dataRecyclerView,
      @NonNull android.widget.LinearLayout llFilter,
      @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dataRecyclerView = dataRecyclerView;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the parent only shapes the root's layout
    // params here. Attaching happens in the next step, which means a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_business_label_search_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessLabelSearchDataBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that came back
    // null. For example, if dataRecyclerView is found but llFilter is not, the exception names
    // llFilter.
    missingId: {
      id = R.id.dataRecyclerView;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if all
      // three children were found.
      return new FragmentBusinessLabelSearchDataBinding((LinearLayout) rootView,
          dataRecyclerView, llFilter, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
