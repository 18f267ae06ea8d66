/*
 * Binds the activity_label_temp layout, which contains two RecyclerViews side by side, a
 * SmartRefreshLayout, a mask TextView, an action bar with a close button and title, and an
 * included empty-state view. bind walks the ids in order. For the include, bind finds its root and
 * wraps it in a nested EmptyViewBinding, so the holder exposes the included views through that
 * object, not through a raw View. Any missing id ends the walk and is reported by name in a
 * NullPointerException.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLabelTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Unlike the other fields, this one holds a nested binding object built from the included
   * layout's root, not a view.
   */
  @NonNull
  public final EmptyViewBinding includeEmptyView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final TextView maskLayer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityLabelTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EmptyViewBinding includeEmptyView, @NonNull RecyclerView leftRecyclerView,
      @NonNull TextView maskLayer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rightRecyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.includeEmptyView = includeEmptyView;
    this.leftRecyclerView = leftRecyclerView;
    this.maskLayer = maskLayer;
    this.refreshLayout = refreshLayout;
    this.rightRecyclerView = rightRecyclerView;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but attaching is deferred to addView so that the same
    // bind path runs whether or not the root is attached. A true attach flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_label_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelTempBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id equal to the view that was absent,
    // for example R.id.maskLayer when only the mask is missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.includeEmptyView;
      // The included root is fetched as a plain View because its concrete type is not fixed by
      // this layout. The wrapping happens on the next step.
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found, before leftRecyclerView
      // and the later views are looked up. An exception thrown from EmptyViewBinding.bind
      // therefore surfaces before those views are checked.
      EmptyViewBinding binding_includeEmptyView = EmptyViewBinding.bind(includeEmptyView);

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

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is passed to the constructor. The root cast
      // requires a LinearLayout.
      return new ActivityLabelTempBinding((LinearLayout) rootView, close, binding_includeEmptyView,
          leftRecyclerView, maskLayer, refreshLayout, rightRecyclerView, rootActionbar, tvTitle);
    }
    // The message names the failed view by its resource name, such as "package:id/refreshLayout",
    // not by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
