/*
 * Binds R.layout.ucrop_activity_multiple, whose RelativeLayout root holds a FrameLayout container,
 * a RecyclerView, a Toolbar and a title TextView. inflate hands the new view to bind. bind looks
 * up the four children in order and throws, naming the first absent id. rootLayout and the private
 * root are the same RelativeLayout, reachable both as a public field and through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class UcropActivityMultipleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Set from the same cast as rootView in bind, so it needs no lookup and cannot be missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private UcropActivityMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView recyclerGallery,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.recyclerGallery = recyclerGallery;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropActivityMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropActivityMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so root is the layout itself. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.ucrop_activity_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropActivityMultipleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break at any lookup skips the return. If fragment_container is present but
    // recycler_gallery is absent, id holds R.id.recycler_gallery when the throw runs.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_gallery;
      RecyclerView recyclerGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, and throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new UcropActivityMultipleBinding((RelativeLayout) rootView, fragmentContainer,
          recyclerGallery, toolbar, toolbarTitle, rootLayout);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
