/*
 * Gives typed access to the views of the activity_image_multiple_parts layout: a LinearLayout root
 * holding a close ImageView, a print ImageView, plus and minus ImageViews for horizontal and
 * vertical cutting, a FrameLayout action bar and TextViews for the two cutting counts and a hint.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both routes end in bind, which finds each view by id and hands them to
 * the private constructor. The binding holds only references into that view tree and no counts or
 * other state of its own.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * The private constructor means every instance comes from bind, so each field refers to a view
 * that was present when the binding was built.
 */
public final class ActivityImageMultiplePartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHorizontalCuttingMinus;

  @NonNull
  public final ImageView imgHorizontalCuttingPlus;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgVerticalCuttingMinus;

  @NonNull
  public final ImageView imgVerticalCuttingPlus;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Only the view is held here; the binding neither reads nor keeps the number shown in it.
   */
  @NonNull
  public final TextView tvHorizontalCuttingNum;

  @NonNull
  public final TextView tvMultipleHint;

  @NonNull
  public final TextView tvVerticalCuttingNum;

  /**
   * Assigns the views without checks; bind calls it only once every lookup has found its view,
   * which is what keeps the fields non-null.
   */
  private ActivityImageMultiplePartsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgHorizontalCuttingMinus,
      @NonNull ImageView imgHorizontalCuttingPlus, @NonNull ImageView imgPrint,
      @NonNull ImageView imgVerticalCuttingMinus, @NonNull ImageView imgVerticalCuttingPlus,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvHorizontalCuttingNum,
      @NonNull TextView tvMultipleHint, @NonNull TextView tvVerticalCuttingNum) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHorizontalCuttingMinus = imgHorizontalCuttingMinus;
    this.imgHorizontalCuttingPlus = imgHorizontalCuttingPlus;
    this.imgPrint = imgPrint;
    this.imgVerticalCuttingMinus = imgVerticalCuttingMinus;
    this.imgVerticalCuttingPlus = imgVerticalCuttingPlus;
    this.rootActionbar = rootActionbar;
    this.tvHorizontalCuttingNum = tvHorizontalCuttingNum;
    this.tvMultipleHint = tvMultipleHint;
    this.tvVerticalCuttingNum = tvVerticalCuttingNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageMultiplePartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent; the
    // caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageMultiplePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own top view and not the parent,
    // which bind needs to search and cast. Attaching happens below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_image_multiple_parts, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in turn below rootView and stops at the first absent view. Example:
   * if the four image views before it are found but imgVerticalCuttingMinus is not, id holds
   * R.id.imgVerticalCuttingMinus when the block is left, and the exception names that id.
   */
  @NonNull
  public static ActivityImageMultiplePartsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHorizontalCuttingMinus;
      ImageView imgHorizontalCuttingMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalCuttingMinus == null) {
        break missingId;
      }

      id = R.id.imgHorizontalCuttingPlus;
      ImageView imgHorizontalCuttingPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalCuttingPlus == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgVerticalCuttingMinus;
      ImageView imgVerticalCuttingMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalCuttingMinus == null) {
        break missingId;
      }

      id = R.id.imgVerticalCuttingPlus;
      ImageView imgVerticalCuttingPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalCuttingPlus == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvHorizontalCuttingNum;
      TextView tvHorizontalCuttingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalCuttingNum == null) {
        break missingId;
      }

      id = R.id.tvMultipleHint;
      TextView tvMultipleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleHint == null) {
        break missingId;
      }

      id = R.id.tvVerticalCuttingNum;
      TextView tvVerticalCuttingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalCuttingNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. A root that is not a LinearLayout fails at this
      // cast with ClassCastException.
      return new ActivityImageMultiplePartsBinding((LinearLayout) rootView, imgClose,
          imgHorizontalCuttingMinus, imgHorizontalCuttingPlus, imgPrint, imgVerticalCuttingMinus,
          imgVerticalCuttingPlus, rootActionbar, tvHorizontalCuttingNum, tvMultipleHint,
          tvVerticalCuttingNum);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
