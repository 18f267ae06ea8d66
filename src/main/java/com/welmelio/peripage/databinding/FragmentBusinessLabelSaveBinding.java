/*
 * Binds the fragment_business_label_save layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. bind needs only the list to be found beneath the root. The refresh layout is the
 * root itself, so the binding exposes it twice, through getRoot and through refreshLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBusinessLabelSaveBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView; both come from the one view passed to bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentBusinessLabelSaveBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_business_label_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is one lookup: a root that is not a ViewGroup finds nothing and recyclerView is
   * reported, while a ViewGroup of another class passes the lookup and then fails the
   * SmartRefreshLayout cast with a ClassCastException.
   */
  @NonNull
  public static FragmentBusinessLabelSaveBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the error path after it can still read the id of the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentBusinessLabelSaveBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Only the recyclerView check can break out of the block, so the message always ends with
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
