/*
 * Binds the fragment_label_bubble layout, whose LinearLayout root must hold one required
 * RecyclerView. inflate creates the layout and hands it to bind, which returns the binding or
 * throws an exception naming the id if the list is missing.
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

public final class FragmentLabelBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id rv_bubble, so the field name and the layout id differ.
   */
  @NonNull
  public final RecyclerView bubbleList;

  private FragmentLabelBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bubbleList) {
    this.rootView = rootView;
    this.bubbleList = bubbleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_label_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelBubbleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null when none has
      // rv_bubble.
      id = R.id.rv_bubble;
      RecyclerView bubbleList = ViewBindings.findChildViewById(rootView, id);
      if (bubbleList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLabelBubbleBinding((LinearLayout) rootView, bubbleList);
    }
    // getResourceName turns the stored id into a package:id/name string, so the message names
    // rv_bubble rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
