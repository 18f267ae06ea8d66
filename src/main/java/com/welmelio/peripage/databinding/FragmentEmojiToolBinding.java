/*
 * Binds the fragment_emoji_tool layout, whose LinearLayout root holds two RecyclerViews. inflate
 * builds the tree and bind looks up both lists, returning a binding only if each one is found.
 * Callers attach adapters through the two public fields and put getRoot on screen.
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

public final class FragmentEmojiToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Both list fields start with no adapter set by this class, so the caller must supply adapters
   * before anything appears.
   */
  @NonNull
  public final RecyclerView rvEmojiItem;

  @NonNull
  public final RecyclerView rvEmojiType;

  private FragmentEmojiToolBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvEmojiItem,
      @NonNull RecyclerView rvEmojiType) {
    this.root = root;
    this.rvEmojiItem = rvEmojiItem;
    this.rvEmojiType = rvEmojiType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmojiToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given; the parent only supplies layout
    // params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_emoji_tool, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiToolBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // rv_emoji_item is checked before rv_emoji_type, so when both are absent the error names
      // rv_emoji_item.
      id = R.id.rv_emoji_item;
      RecyclerView rvEmojiItem = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiItem == null) {
        break missingId;
      }

      id = R.id.rv_emoji_type;
      RecyclerView rvEmojiType = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiType == null) {
        break missingId;
      }

      // Requires the top element to be a LinearLayout, otherwise this cast fails.
      return new FragmentEmojiToolBinding((LinearLayout) rootView, rvEmojiItem, rvEmojiType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
