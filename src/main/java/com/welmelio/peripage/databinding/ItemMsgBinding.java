/*
 * Gives typed access to the views of the item_msg layout. An inflate method, or a caller with an
 * existing tree, goes through bind. bind looks up eight children in a fixed order and either
 * builds the binding or throws naming the first missing id. The root LinearLayout doubles as the
 * rootLayout field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView imgMsg;

  /**
   * Holds the same LinearLayout as root, taken by casting the root view in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyType;

  @NonNull
  public final TextView tvUserIdentity;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind, after each view has been found, so none of these fields is ever null.
   */
  private ItemMsgBinding(@NonNull LinearLayout root, @NonNull Space bottomSpace,
      @NonNull ImageView imgMsg, @NonNull LinearLayout rootLayout, @NonNull TextView tvMore,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvReplyTime, @NonNull TextView tvReplyType,
      @NonNull TextView tvUserIdentity, @NonNull TextView tvUserName) {
    this.root = root;
    this.bottomSpace = bottomSpace;
    this.imgMsg = imgMsg;
    this.rootLayout = rootLayout;
    this.tvMore = tvMore;
    this.tvMsgTitle = tvMsgTitle;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyType = tvReplyType;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent is given and nothing is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it is attached at most once, by
    // the branch below.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    // Calls addView on parent, so parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: a break skips the return and falls through to the throw, with id left at the
    // view that was not found.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      // Cast, not lookup; a root of another type fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvReplyType;
      TextView tvReplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyType == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      TextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemMsgBinding((LinearLayout) rootView, bottomSpace, imgMsg, rootLayout, tvMore,
          tvMsgTitle, tvReplyTime, tvReplyType, tvUserIdentity, tvUserName);
    }
    // The id is resolved to its resource name only on this failure path, after the block has been
    // left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
