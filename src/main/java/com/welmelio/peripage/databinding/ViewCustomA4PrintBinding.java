/*
 * Turns the layout view_custom_a4_print into typed view references. Its root is a FrameLayout
 * rather than a LinearLayout. inflate builds the view tree and passes the root to bind. bind finds
 * nine views by id in field order and hands them to the private constructor. The first absent id
 * makes bind throw a NullPointerException naming it, so any binding that exists has every public
 * field non-null. getRoot returns the FrameLayout for the caller to attach or show.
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
 * link ViewCustomA4PrintBinding to {@code view_custom_a4_print.xml}.
 */
public final class ViewCustomA4PrintBinding implements ViewBinding {
  /**
   * Unlike the popup bindings, the outer view here is a FrameLayout. bind's cast and getRoot's
   * return type both depend on the layout keeping that top element.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two ImageViews and the LinearLayout below are required; bind fails if the layout lacks any
   * of them.
   */
  @NonNull
  public final ImageView imgCancelPrint;

  @NonNull
  public final ImageView imgPrinting;

  @NonNull
  public final LinearLayout llTattooPaperHint;

  /**
   * The six TextView fields from here to tvTotal are also required, and they are checked in this
   * order after the image and layout fields.
   */
  @NonNull
  public final TextView tvPaperErrorHint;

  @NonNull
  public final TextView tvPaperPrintHint;

  @NonNull
  public final TextView tvPhysicalPrintHint;

  @NonNull
  public final TextView tvPowerHint;

  @NonNull
  public final TextView tvPrintNext;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to build a binding. Arguments follow the lookup order in
   * bind, with the root first.
   */
  private ViewCustomA4PrintBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCancelPrint, @NonNull ImageView imgPrinting,
      @NonNull LinearLayout llTattooPaperHint, @NonNull TextView tvPaperErrorHint,
      @NonNull TextView tvPaperPrintHint, @NonNull TextView tvPhysicalPrintHint,
      @NonNull TextView tvPowerHint, @NonNull TextView tvPrintNext, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgCancelPrint = imgCancelPrint;
    this.imgPrinting = imgPrinting;
    this.llTattooPaperHint = llTattooPaperHint;
    this.tvPaperErrorHint = tvPaperErrorHint;
    this.tvPaperPrintHint = tvPaperPrintHint;
    this.tvPhysicalPrintHint = tvPhysicalPrintHint;
    this.tvPowerHint = tvPowerHint;
    this.tvPrintNext = tvPrintNext;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewCustomA4PrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4PrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's FrameLayout root rather than
    // the parent, which bind needs. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_custom_a4_print, parent, false);
    // Attaching happens only here, by an explicit addView. Passing true therefore needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. rootView must be a FrameLayout with all nine ids
   * among its descendants.
   */
  @NonNull
  public static ViewCustomA4PrintBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // The success path returns from inside this labeled block, so the lines after it run only when
    // a lookup failed.
    missingId: {
      // For example, if imgCancelPrint and imgPrinting are found but llTattooPaperHint is not, id
      // ends as R.id.llTattooPaperHint and the six TextViews are never searched.
      id = R.id.imgCancelPrint;
      ImageView imgCancelPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelPrint == null) {
        break missingId;
      }

      id = R.id.imgPrinting;
      ImageView imgPrinting = ViewBindings.findChildViewById(rootView, id);
      if (imgPrinting == null) {
        break missingId;
      }

      id = R.id.llTattooPaperHint;
      LinearLayout llTattooPaperHint = ViewBindings.findChildViewById(rootView, id);
      if (llTattooPaperHint == null) {
        break missingId;
      }

      id = R.id.tvPaperErrorHint;
      TextView tvPaperErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperErrorHint == null) {
        break missingId;
      }

      id = R.id.tvPaperPrintHint;
      TextView tvPaperPrintHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperPrintHint == null) {
        break missingId;
      }

      id = R.id.tvPhysicalPrintHint;
      TextView tvPhysicalPrintHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalPrintHint == null) {
        break missingId;
      }

      id = R.id.tvPowerHint;
      TextView tvPowerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerHint == null) {
        break missingId;
      }

      id = R.id.tvPrintNext;
      TextView tvPrintNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNext == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ViewCustomA4PrintBinding((FrameLayout) rootView, imgCancelPrint, imgPrinting,
          llTattooPaperHint, tvPaperErrorHint, tvPaperPrintHint, tvPhysicalPrintHint, tvPowerHint,
          tvPrintNext, tvTotal);
    }
    // getResourceName maps the numeric id to its package:type/name form, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
