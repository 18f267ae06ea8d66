/*
 * Wraps the view_tattoo_move_popup layout, whose root is a LinearLayout, and exposes its five
 * ImageView children as typed fields. Callers either use one of the inflate overloads, both of
 * which end in bind, or call bind directly on a root they have already inflated. bind resolves
 * every id before the constructor runs, so a returned binding never holds a null view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewTattooMovePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTop;

  private ViewTattooMovePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBottom,
      @NonNull ImageView imgClose, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ImageView imgTop) {
    this.rootView = rootView;
    this.imgBottom = imgBottom;
    this.imgClose = imgClose;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgTop = imgTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTattooMovePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTattooMovePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is done by hand below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tattoo_move_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTattooMovePopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id holds the last id tried, so the first absent view
    // breaks out to the throw with its own resource name. For example, a layout lacking imgLeft
    // reports that id even though imgBottom and imgClose were found.
    missingId: {
      id = R.id.imgBottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      return new ViewTattooMovePopupBinding((LinearLayout) rootView, imgBottom, imgClose, imgLeft,
          imgRight, imgTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
