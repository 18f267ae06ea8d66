/*
 * Holds the five ImageView children of the fragment_business_label_move layout, named for four
 * directions plus close, together with its LinearLayout root. inflate turns the resource into a
 * tree, and bind looks up each image beneath the root. bind returns the binding only when all five
 * exist, and otherwise throws a NullPointerException with the missing id's name. No click handling
 * lives here; the caller attaches listeners to the exposed fields.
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

/**
 * Instances exist only through bind, so every public field refers to a view that was found beneath
 * the root and is never null.
 */
public final class FragmentBusinessLabelMoveBinding implements ViewBinding {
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

  private FragmentBusinessLabelMoveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBottom, @NonNull ImageView imgClose, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView imgTop) {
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

  /**
   * With no parent, the root gets no container layout parameters and is left unattached.
   */
  @NonNull
  public static FragmentBusinessLabelMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_business_label_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in field order, not screen order: imgBottom, imgClose, imgLeft, imgRight, imgTop. A
   * root that is not a ViewGroup fails at imgBottom, and one that is not a LinearLayout passes all
   * five and then fails the cast.
   */
  @NonNull
  public static FragmentBusinessLabelMoveBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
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

      return new FragmentBusinessLabelMoveBinding((LinearLayout) rootView, imgBottom, imgClose,
          imgLeft, imgRight, imgTop);
    }
    // If imgLeft and imgTop were both absent, only imgLeft would be reported, because the block is
    // left at the first failure and id never moves on to R.id.imgTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
