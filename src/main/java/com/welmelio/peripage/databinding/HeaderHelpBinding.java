/*
 * Inflates or wraps the header_help layout and exposes its children through final fields. Both
 * inflate overloads end in bind, which finds the four searched children in order and throws,
 * naming the first missing id. Its contentLayout field is not searched for, because it is the root
 * view itself.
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

/**
 * A view binding class for the layout: R.layout.header_help
 */
public final class HeaderHelpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Space bottomSpace;

  public final ImageView imgArrow;

  public final LinearLayout llManual;

  /**
   * Same object as rootView and the value of getRoot(), not a separate child.
   */
  public final LinearLayout contentLayout;

  public final TextView tvTitle;

  private HeaderHelpBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llManual,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imgArrow = imgArrow;
    this.llManual = llManual;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.header_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the view that was missing.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llManual;
      LinearLayout llManual = ViewBindings.findChildViewById(rootView, id);
      if (llManual == null) {
        break missingId;
      }

      // The root is reused here instead of a child lookup, so no id is checked. A root that is not
      // a LinearLayout fails with ClassCastException at this cast.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderHelpBinding((LinearLayout) rootView, bottomSpace, imgArrow, llManual,
          contentLayout, tvTitle);
    }
    // Converts the numeric id to its resource name for the exception message, for example
    // package:id/imgArrow when imgArrow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
