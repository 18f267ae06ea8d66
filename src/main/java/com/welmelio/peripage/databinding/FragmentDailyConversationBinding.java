/*
 * Binds the fragment_daily_conversation layout, a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout, to typed fields. inflate creates the view tree and hands its root to bind.
 * bind finds each child id in turn and returns a fully set binding, or throws a
 * NullPointerException that names the first missing id.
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
 * 每日会话
 */
public final class FragmentDailyConversationBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; the fields
   * are therefore never null.
   */
  private FragmentDailyConversationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyConversationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even when both children were found.
      return new FragmentDailyConversationBinding((LinearLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDailyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the layout's own top view, not the
    // parent, and still gives it parent's layout params; it is then added by hand when asked.
    View root = inflater.inflate(R.layout.fragment_daily_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
