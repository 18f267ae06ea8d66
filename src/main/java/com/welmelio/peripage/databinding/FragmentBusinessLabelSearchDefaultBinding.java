/*
 * Holds the root LinearLayout of fragment_business_label_search_default and six required children:
 * three RecyclerViews, an ImageView and two LinearLayouts. inflate builds that layout, optionally
 * attaches it, and passes the root to bind. bind resolves the children in a fixed order and stops
 * at the first one that is absent. The constructor is private, so instances come only from bind,
 * and every field of a returned binding is non-null.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * A view binding is a class that implements the {@link ViewBinding} interface to hold the {@code
 * View} hierarchy of its host layout file.
 */
public final class FragmentBusinessLabelSearchDefaultBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyDefaultRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hotDefaultRecyclerView;

  @NonNull
  public final android.widget.ImageView imgRefresh;

  @NonNull
  public final android.widget.LinearLayout llEmpty;

  @NonNull
  public final android.widget.LinearLayout llMate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mateRecyclerView;

  /**
   * Only stores references. All null checks happen in bind before this is called, and arguments
   * are matched by position, so the three RecyclerView parameters must keep the order bind passes
   * them in.
   */
  private FragmentBusinessLabelSearchDefaultBinding(@NonNull
      android.widget.LinearLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView historyDefaultRecyclerView,
      @NonNull androidx.recyclerview.widget.RecyclerView hotDefaultRecyclerView,
      @NonNull android.widget.ImageView imgRefresh, @NonNull android.widget.LinearLayout llEmpty,
      @NonNull android.widget.LinearLayout llMate,
      @NonNull androidx.recyclerview.widget.RecyclerView mateRecyclerView) {
    this.rootView = rootView;
    this.historyDefaultRecyclerView = historyDefaultRecyclerView;
    this.hotDefaultRecyclerView = hotDefaultRecyclerView;
    this.imgRefresh = imgRefresh;
    this.llEmpty = llEmpty;
    this.llMate = llMate;
    this.mateRecyclerView = mateRecyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelSearchDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelSearchDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_label_search_default, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    // Inflation above ran with attach false, so the root is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessLabelSearchDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown. If several views are missing, only the first one reached is
    // reported. For example, if historyDefaultRecyclerView is present and hotDefaultRecyclerView
    // is absent, id is left at hotDefaultRecyclerView and the later four are never searched.
    missingId: {
      id = R.id.historyDefaultRecyclerView;
      RecyclerView historyDefaultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyDefaultRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotDefaultRecyclerView;
      RecyclerView hotDefaultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotDefaultRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llMate;
      LinearLayout llMate = ViewBindings.findChildViewById(rootView, id);
      if (llMate == null) {
        break missingId;
      }

      id = R.id.mateRecyclerView;
      RecyclerView mateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mateRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type
      // even after all six children were found.
      return new FragmentBusinessLabelSearchDefaultBinding((LinearLayout) rootView,
          historyDefaultRecyclerView, hotDefaultRecyclerView, imgRefresh, llEmpty, llMate,
          mateRecyclerView);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
