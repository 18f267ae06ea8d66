/*
 * Inflates or wraps the view_home_item layout, a LinearLayout holding an icon, a Space and a title
 * text, and exposes those three children as final fields. Both inflate overloads end in bind,
 * which checks all three before the private constructor runs.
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

public final class ViewHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemIcon;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvItemTitle;

  private ViewHomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemIcon,
      @NonNull Space topSpace, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.topSpace = topSpace;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root itself; parent, if given, only
    // shapes layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.view_home_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgItemIcon;
      ImageView imgItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIcon == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the layout root
      // to be a LinearLayout.
      return new ViewHomeItemBinding((LinearLayout) rootView, imgItemIcon, topSpace, tvItemTitle);
    }
    // If topSpace is the first one absent, id equals R.id.topSpace here and the message names it,
    // even when tvItemTitle is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
