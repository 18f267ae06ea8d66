/*
 * Binds the view_more_item_linear layout, exposing six required descendants as final fields next
 * to its LinearLayout root. Inflate creates the tree, optionally attaches it and passes it to
 * bind. Bind verifies every child in declaration order before constructing the binding, and
 * otherwise throws with the first missing view's resource name.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewMoreItemLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemIcon;

  /**
   * Kept as a plain View, so any widget type under the line ID is accepted.
   */
  @NonNull
  public final View line;

  /**
   * Not the layout root: this is the descendant found under R.id.rootView, whereas getRoot returns
   * the view that bind was given.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvItemCountHint;

  @NonNull
  public final TextView tvItemHint;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private, so callers get instances only from inflate or bind, which have already resolved every
   * child.
   */
  private ViewMoreItemLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemIcon,
      @NonNull View line, @NonNull LinearLayout rootView1, @NonNull TextView tvItemCountHint,
      @NonNull TextView tvItemHint, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.line = line;
    this.rootView1 = rootView1;
    this.tvItemCountHint = tvItemCountHint;
    this.tvItemHint = tvItemHint;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_more_item_linear, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreItemLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgItemIcon;
      ImageView imgItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so this ID must sit on a descendant for
      // bind to succeed.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvItemCountHint;
      TextView tvItemCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountHint == null) {
        break missingId;
      }

      id = R.id.tvItemHint;
      TextView tvItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ViewMoreItemLinearBinding((LinearLayout) rootView, imgItemIcon, line, rootView1,
          tvItemCountHint, tvItemHint, tvItemTitle);
    }
    // For example, if only tvItemHint were absent, id holds R.id.tvItemHint here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
