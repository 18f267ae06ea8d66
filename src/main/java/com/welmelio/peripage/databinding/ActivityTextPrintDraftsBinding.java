/*
 * Gives typed, non-null access to the twelve required child views of the
 * activity_text_print_drafts layout. Both inflate methods inflate that layout and pass its top
 * view to bind. bind looks up every id in field order and builds the binding only when all are
 * present. The first absent id stops the lookup and is reported by name in a NullPointerException.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Fields are assigned once in the private constructor, after bind has checked each of them, so
 * none is ever null.
 */
public final class ActivityTextPrintDraftsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgSelected;

  /**
   * rlDelete is a RelativeLayout, so the layout's view with this id must be one, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvBannerPrint;

  @NonNull
  public final TextView tvConvention;

  @NonNull
  public final TextView tvTextCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransverseFixedLength;

  @NonNull
  public final TextView tvVerticalFixedLength;

  private ActivityTextPrintDraftsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout container, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imgSelected, @NonNull RelativeLayout rlDelete,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvBannerPrint,
      @NonNull TextView tvConvention, @NonNull TextView tvTextCancel, @NonNull TextView tvTitle,
      @NonNull TextView tvTransverseFixedLength, @NonNull TextView tvVerticalFixedLength) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.horizontalScrollView = horizontalScrollView;
    this.imgSelected = imgSelected;
    this.rlDelete = rlDelete;
    this.rootActionbar = rootActionbar;
    this.tvBannerPrint = tvBannerPrint;
    this.tvConvention = tvConvention;
    this.tvTextCancel = tvTextCancel;
    this.tvTitle = tvTitle;
    this.tvTransverseFixedLength = tvTransverseFixedLength;
    this.tvVerticalFixedLength = tvVerticalFixedLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityTextPrintDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView is called on null
   * and throws.
   */
  @NonNull
  public static ActivityTextPrintDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's top view, not parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.activity_text_print_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the inflate methods, bind touches nothing but the given tree, so it can bind a view
   * that was inflated earlier.
   */
  @NonNull
  public static ActivityTextPrintDraftsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Falling off the end of this block cannot happen: each path inside either breaks or returns.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvBannerPrint;
      TextView tvBannerPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPrint == null) {
        break missingId;
      }

      id = R.id.tvConvention;
      TextView tvConvention = ViewBindings.findChildViewById(rootView, id);
      if (tvConvention == null) {
        break missingId;
      }

      id = R.id.tvTextCancel;
      TextView tvTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransverseFixedLength;
      TextView tvTransverseFixedLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTransverseFixedLength == null) {
        break missingId;
      }

      // Last check in the chain; if only this view is absent, all eleven earlier lookups succeed
      // and the message names tvVerticalFixedLength.
      id = R.id.tvVerticalFixedLength;
      TextView tvVerticalFixedLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalFixedLength == null) {
        break missingId;
      }

      return new ActivityTextPrintDraftsBinding((LinearLayout) rootView, close, container,
          horizontalScrollView, imgSelected, rlDelete, rootActionbar, tvBannerPrint, tvConvention,
          tvTextCancel, tvTitle, tvTransverseFixedLength, tvVerticalFixedLength);
    }
    // getResourceName gives the full name, for example com.welmelio.peripage:id/rlDelete, in place
    // of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
