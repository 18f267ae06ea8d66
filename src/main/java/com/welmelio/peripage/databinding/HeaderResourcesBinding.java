/*
 * Inflates or wraps the header_resources layout and exposes its search button, a FrameLayout and a
 * RecyclerView as typed fields. Both inflate overloads end in bind. The constructor runs only
 * after all three lookups succeed, so no public field is null on a returned object.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class HeaderResourcesBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to FrameLayout, and it is reachable only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final RecyclerView tabRecyclerView;

  private HeaderResourcesBinding(@NonNull FrameLayout rootView, @NonNull ImageButton searchButton,
      @NonNull FrameLayout rootActionbar, @NonNull RecyclerView tabRecyclerView) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.rootActionbar = rootActionbar;
    this.tabRecyclerView = tabRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, not parent. Attaching is done on the
    // next line, and it needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.header_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderResourcesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides which view is reported: with imgBtnSearch found but rootActionbar and
    // tabRecyclerView both missing, id holds R.id.rootActionbar at the break, so only that one is
    // named.
    missingId: {
      id = R.id.imgBtnSearch;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      return new HeaderResourcesBinding((FrameLayout) rootView, searchButton, rootActionbar,
          tabRecyclerView);
    }
    // getResourceName turns the int into its package:type/name text so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
