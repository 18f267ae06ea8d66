/*
 * Holds typed references to the three children of the item_list_emoji_show_right layout under a
 * LinearLayout root: two image views and a FrameLayout. bind checks them in the order iv_icon,
 * iv_right_bottom_icon, rl_bg. Each inflate overload defers to bind, so every entry point shares
 * one validation.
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

public final class ItemListEmojiShowRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRightBottomIcon;

  @NonNull
  public final FrameLayout rlBg;

  private ItemListEmojiShowRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRightBottomIcon, @NonNull FrameLayout rlBg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRightBottomIcon = ivRightBottomIcon;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEmojiShowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEmojiShowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater size the root with the
    // parent's layout parameters yet return the root itself. The addView call afterwards requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_emoji_show_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEmojiShowRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Each null result breaks out of this block with id left at the failing lookup, so the
    // exception names the first missing child in the order above and the rest are skipped.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom_icon;
      ImageView ivRightBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomIcon == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      FrameLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      return new ItemListEmojiShowRightBinding((LinearLayout) rootView, ivIcon, ivRightBottomIcon,
          rlBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
