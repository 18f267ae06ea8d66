/*
 * Binds the activity_label_print layout to typed fields: a LinearLayout root with a close button,
 * an action bar, a print ImageButton, several tip panels with their close images, a preview area,
 * a parameters area and text views for print length, width, mode, count and tips. Callers get an
 * instance from inflate, which inflates the layout and optionally attaches it, or from bind on an
 * existing root. bind checks the ids one after another in a fixed order and either returns a fully
 * filled holder or throws. No field is ever null or reassigned, so callers can read any of them
 * directly without checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityLabelPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgBusinessLabelTipsClose;

  @NonNull
  public final ImageView imgClosePrintTips;

  @NonNull
  public final LinearLayout llBusinessLabelPrintTips;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llPrintHint;

  @NonNull
  public final LinearLayout llPrintTips;

  @NonNull
  public final LinearLayout llShowParameters;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvBusinessLabelPrintTips;

  @NonNull
  public final TextView tvPrintLong;

  @NonNull
  public final TextView tvPrintMode;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvPrintTips;

  @NonNull
  public final TextView tvPrintWide;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is only reached from bind after all eighteen lookups succeed, so each public
   * final field is guaranteed to refer to a view that exists in the inflated tree.
   */
  private ActivityLabelPrintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView close, @NonNull ImageButton imBtnPrint,
      @NonNull ImageView imgBusinessLabelTipsClose, @NonNull ImageView imgClosePrintTips,
      @NonNull LinearLayout llBusinessLabelPrintTips, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llPrintHint, @NonNull LinearLayout llPrintTips,
      @NonNull LinearLayout llShowParameters, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvBusinessLabelPrintTips, @NonNull TextView tvPrintLong,
      @NonNull TextView tvPrintMode, @NonNull TextView tvPrintNum, @NonNull TextView tvPrintTips,
      @NonNull TextView tvPrintWide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgBusinessLabelTipsClose = imgBusinessLabelTipsClose;
    this.imgClosePrintTips = imgClosePrintTips;
    this.llBusinessLabelPrintTips = llBusinessLabelPrintTips;
    this.llPreview = llPreview;
    this.llPrintHint = llPrintHint;
    this.llPrintTips = llPrintTips;
    this.llShowParameters = llShowParameters;
    this.rootActionbar = rootActionbar;
    this.tvBusinessLabelPrintTips = tvBusinessLabelPrintTips;
    this.tvPrintLong = tvPrintLong;
    this.tvPrintMode = tvPrintMode;
    this.tvPrintNum = tvPrintNum;
    this.tvPrintTips = tvPrintTips;
    this.tvPrintWide = tvPrintWide;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to LinearLayout, so callers
   * can use layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    // The caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to generate layout params, and the view is not attached. If
    // attachToParent is true, addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelPrintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order, and the first missing view ends the search. For example, if
    // both llPreview and tvTitle are absent, only llPreview is reported, because it is checked
    // first. Views that are found earlier are discarded when a break happens.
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
      // findChildViewById is generic and returns whatever type the assignment expects. A view with
      // this id that is not an ImageButton fails with ClassCastException at this line, not with
      // the missing-view message.
      ImageButton imBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgBusinessLabelTipsClose;
      ImageView imgBusinessLabelTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessLabelTipsClose == null) {
        break missingId;
      }

      id = R.id.imgClosePrintTips;
      ImageView imgClosePrintTips = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePrintTips == null) {
        break missingId;
      }

      id = R.id.llBusinessLabelPrintTips;
      LinearLayout llBusinessLabelPrintTips = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessLabelPrintTips == null) {
        break missingId;
      }

      id = R.id.llPreview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.llPrintHint;
      LinearLayout llPrintHint = ViewBindings.findChildViewById(rootView, id);
      if (llPrintHint == null) {
        break missingId;
      }

      id = R.id.llPrintTips;
      LinearLayout llPrintTips = ViewBindings.findChildViewById(rootView, id);
      if (llPrintTips == null) {
        break missingId;
      }

      id = R.id.llShowParameters;
      LinearLayout llShowParameters = ViewBindings.findChildViewById(rootView, id);
      if (llShowParameters == null) {
        break missingId;
      }

      // rootActionbar is searched for below the root like every other view, so it must be a
      // descendant of the root, not the root itself.
      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvBusinessLabelPrintTips;
      TextView tvBusinessLabelPrintTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLabelPrintTips == null) {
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

      id = R.id.tvPrintTips;
      TextView tvPrintTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTips == null) {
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

      // The root is cast to LinearLayout only at this point, so a root of another type passes
      // every lookup and then throws ClassCastException here.
      return new ActivityLabelPrintBinding((LinearLayout) rootView, bottom, close, imBtnPrint,
          imgBusinessLabelTipsClose, imgClosePrintTips, llBusinessLabelPrintTips, llPreview,
          llPrintHint, llPrintTips, llShowParameters, rootActionbar, tvBusinessLabelPrintTips,
          tvPrintLong, tvPrintMode, tvPrintNum, tvPrintTips, tvPrintWide, tvTitle);
    }
    // The id left over from the broken-out step is resolved to its resource name. getResourceName
    // throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
