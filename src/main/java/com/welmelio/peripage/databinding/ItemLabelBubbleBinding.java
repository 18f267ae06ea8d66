/*
 * Inflates and binds the item_label_bubble layout, whose root is a RelativeLayout holding two
 * ImageViews and a TextView. inflate creates the tree and passes its root to bind. bind finds each
 * child by id and returns an immutable holder, or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemLabelBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBubble;

  private ItemLabelBubbleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBubble,
      @NonNull ImageView ivSelect, @NonNull TextView tvBubble) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
    this.ivSelect = ivSelect;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView attaches the root
    // afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_label_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The resource ids here are snake_case, such as iv_bubble, while the fields are camelCase,
      // such as ivBubble; renaming an id in the layout means changing the R.id reference here too.
      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, the same type getRoot returns; any other root
      // type throws ClassCastException.
      return new ItemLabelBubbleBinding((RelativeLayout) rootView, ivBubble, ivSelect, tvBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
