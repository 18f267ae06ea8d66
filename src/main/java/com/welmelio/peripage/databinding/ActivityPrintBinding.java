/*
 * Turns the activity_print layout into one object that holds typed references to its views. Either
 * inflate overload inflates the layout, attaches it to the given parent only on request, and
 * passes the new root to bind. bind looks up fifteen required children by resource ID in a fixed
 * order and casts the root to ConstraintLayout. It builds the binding only when every lookup
 * succeeds, and otherwise throws with the first missing ID. All fields are final, so a binding
 * always refers to the views found at bind time.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityPrintBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind sets it from the same cast as the public root field, so both
   * refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgStroke;

  @NonNull
  public final ImageView imgStrokeBottom;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llShowParameters;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBottomPrintNum;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvPrintLong;

  @NonNull
  public final TextView tvPrintMode;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvPrintWide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a checked, non-null view for every
   * parameter.
   */
  private ActivityPrintBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView close, @NonNull ImageButton imBtnPrint, @NonNull ImageView imgStroke,
      @NonNull ImageView imgStrokeBottom, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llShowParameters, @NonNull FrameLayout rootActionbar,
      @NonNull ConstraintLayout root, @NonNull TextView tvBottomPrintNum,
      @NonNull TextView tvConcentration, @NonNull TextView tvPrintLong,
      @NonNull TextView tvPrintMode, @NonNull TextView tvPrintNum, @NonNull TextView tvPrintWide,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgStroke = imgStroke;
    this.imgStrokeBottom = imgStrokeBottom;
    this.llPreview = llPreview;
    this.llShowParameters = llShowParameters;
    this.rootActionbar = rootActionbar;
    this.root = root;
    this.tvBottomPrintNum = tvBottomPrintNum;
    this.tvConcentration = tvConcentration;
    this.tvPrintLong = tvPrintLong;
    this.tvPrintMode = tvPrintMode;
    this.tvPrintNum = tvPrintNum;
    this.tvPrintWide = tvPrintWide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the caller must attach it, for
   * example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while
    // leaving attachment to the explicit addView below; a null parent is accepted at this step.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // while root already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups run in declared order and stop at the first failure, and id always holds the last ID
    // tried. If both bottom and tvTitle are missing, only bottom appears in the message.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton imBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgStroke;
      ImageView imgStroke = ViewBindings.findChildViewById(rootView, id);
      if (imgStroke == null) {
        break missingId;
      }

      id = R.id.imgStrokeBottom;
      ImageView imgStrokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgStrokeBottom == null) {
        break missingId;
      }

      id = R.id.llPreview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.llShowParameters;
      LinearLayout llShowParameters = ViewBindings.findChildViewById(rootView, id);
      if (llShowParameters == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only if all eight earlier lookups passed; otherwise the
      // missing-view exception comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvBottomPrintNum;
      TextView tvBottomPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrintNum == null) {
        break missingId;
      }

      id = R.id.tvConcentration;
      TextView tvConcentration = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tvPrintLong;
      TextView tvPrintLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLong == null) {
        break missingId;
      }

      id = R.id.tvPrintMode;
      TextView tvPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintMode == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tvPrintWide;
      TextView tvPrintWide = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintWide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. rootView is cast a second time,
      // which gives the same object already held in root.
      return new ActivityPrintBinding((ConstraintLayout) rootView, bottom, close, imBtnPrint,
          imgStroke, imgStrokeBottom, llPreview, llShowParameters, rootActionbar, root,
          tvBottomPrintNum, tvConcentration, tvPrintLong, tvPrintMode, tvPrintNum, tvPrintWide,
          tvTitle);
    }
    // getResourceName yields the package-qualified form such as package:id/tvTitle, which a reader
    // can use where the raw integer ID is meaningless.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
