/*
 * Wraps the fragment_label_tools layout in a typed holder. Its LinearLayout root holds a container
 * FrameLayout, three FrameLayout items and three ImageView tabs. inflate parses the layout and
 * calls bind. bind resolves all seven children in a fixed order, building the holder only when
 * every one is found. On the first child it cannot find, it throws with that child's resource
 * name.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentLabelToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flBarCodeItem;

  @NonNull
  public final FrameLayout flBubbleItem;

  @NonNull
  public final FrameLayout flCodeItem;

  @NonNull
  public final ImageView imgBarCodeTab;

  @NonNull
  public final ImageView imgBubbleTab;

  @NonNull
  public final ImageView imgCodeTab;

  private FragmentLabelToolsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout flBarCodeItem,
      @NonNull FrameLayout flBubbleItem, @NonNull FrameLayout flCodeItem,
      @NonNull ImageView imgBarCodeTab, @NonNull ImageView imgBubbleTab,
      @NonNull ImageView imgCodeTab) {
    this.rootView = rootView;
    this.container = container;
    this.flBarCodeItem = flBarCodeItem;
    this.flBubbleItem = flBubbleItem;
    this.flCodeItem = flCodeItem;
    this.imgBarCodeTab = imgBarCodeTab;
    this.imgBubbleTab = imgBubbleTab;
    this.imgCodeTab = imgCodeTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that addView alone attaches the root, exactly once. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_label_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelToolsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The seven lookups run in declaration order: container, the three item frames, then the
      // three tab images. Each search covers rootView's descendants but not rootView itself.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flBarCodeItem;
      FrameLayout flBarCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (flBarCodeItem == null) {
        break missingId;
      }

      id = R.id.flBubbleItem;
      FrameLayout flBubbleItem = ViewBindings.findChildViewById(rootView, id);
      if (flBubbleItem == null) {
        break missingId;
      }

      id = R.id.flCodeItem;
      FrameLayout flCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (flCodeItem == null) {
        break missingId;
      }

      // The image lookups start only after all four FrameLayouts were found. A layout missing both
      // flCodeItem and imgCodeTab therefore reports flCodeItem.
      id = R.id.imgBarCodeTab;
      ImageView imgBarCodeTab = ViewBindings.findChildViewById(rootView, id);
      if (imgBarCodeTab == null) {
        break missingId;
      }

      id = R.id.imgBubbleTab;
      ImageView imgBubbleTab = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbleTab == null) {
        break missingId;
      }

      id = R.id.imgCodeTab;
      ImageView imgCodeTab = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. Each field
      // references the inflated view itself, so changes made through the holder show on screen.
      return new FragmentLabelToolsBinding((LinearLayout) rootView, container, flBarCodeItem,
          flBubbleItem, flCodeItem, imgBarCodeTab, imgBubbleTab, imgCodeTab);
    }
    // Reached only by a break. id holds the id that was last assigned, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
