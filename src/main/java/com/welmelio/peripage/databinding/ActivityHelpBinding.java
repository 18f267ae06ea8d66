/*
 * Binds the activity_help layout's close button, two RecyclerViews, action bar container and title
 * text to typed fields. inflate creates the tree and hands its root to bind. bind checks the five
 * ids close, recyclerView, rootActionbar, rvTitle and tvTitle in that order. It either returns a
 * binding with all five set or throws a NullPointerException naming the first one missing.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * recyclerView and rvTitle come from two separate ids; the binding holds no adapter or data for
   * either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound as a FrameLayout here, so the layout's rootActionbar element must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull RecyclerView rvTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.rvTitle = rvTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      RecyclerView rvTitle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's top element must be one. The
      // children were found by id anywhere below it and need no fixed position in the hierarchy.
      return new ActivityHelpBinding((LinearLayout) rootView, close, recyclerView, rootActionbar,
          rvTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
