/*
 * Binds the free-style date popup layout to thirteen typed child views plus its LinearLayout root.
 * inflate builds the tree from the layout resource and passes it to bind, and bind can also be
 * called alone on a tree inflated elsewhere. bind resolves the children one by one in the order
 * the fields are declared, and stops with a NullPointerException naming the first id it cannot
 * find. Only a fully resolved set of views reaches the private constructor, so every public field
 * of a returned binding is non-null.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomFreeStyleDatePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed only as View, so any view class carrying the id line satisfies bind, and no cast can
   * fail for this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDateMode;

  @NonNull
  public final LinearLayout llTimeMode;

  /**
   * Declared as HorizontalScrollView: bind's generic lookup casts to this type, so changing the
   * widget class in the layout makes bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateFormat;

  @NonNull
  public final TextView tvDateMode;

  @NonNull
  public final TextView tvDateTimeMode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvTimeMode;

  /**
   * Private: instances come only from bind, which reaches this call only after every argument has
   * been found.
   */
  private ViewCustomFreeStyleDatePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull View line, @NonNull LinearLayout llDateMode,
      @NonNull LinearLayout llTimeMode, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvDateFormat,
      @NonNull TextView tvDateMode, @NonNull TextView tvDateTimeMode, @NonNull TextView tvTime,
      @NonNull TextView tvTimeFormat, @NonNull TextView tvTimeMode) {
    this.rootView = rootView;
    this.close = close;
    this.line = line;
    this.llDateMode = llDateMode;
    this.llTimeMode = llTimeMode;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDateFormat = tvDateFormat;
    this.tvDateMode = tvDateMode;
    this.tvDateTimeMode = tvDateTimeMode;
    this.tvTime = tvTime;
    this.tvTimeFormat = tvTimeFormat;
    this.tvTimeMode = tvTimeMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attach; the resulting root has no layout params
   * taken from any parent.
   */
  @NonNull
  public static ViewCustomFreeStyleDatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFreeStyleDatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with attach
    // fixed at false. Attaching is done separately below, so the value returned here is always the
    // popup's own root, never the parent.
    View root = inflater.inflate(R.layout.view_custom_free_style_date_popup, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFreeStyleDatePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step first stores the id it is about to try, so when break is taken, id identifies the
    // view that was missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llDateMode;
      LinearLayout llDateMode = ViewBindings.findChildViewById(rootView, id);
      if (llDateMode == null) {
        break missingId;
      }

      id = R.id.llTimeMode;
      LinearLayout llTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (llTimeMode == null) {
        break missingId;
      }

      // The layout's id here is scrollView, which is the same as the field name; the
      // findChildViewById search covers the root's children and their descendants, not the root
      // itself.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateFormat;
      TextView tvDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFormat == null) {
        break missingId;
      }

      id = R.id.tvDateMode;
      TextView tvDateMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMode == null) {
        break missingId;
      }

      id = R.id.tvDateTimeMode;
      TextView tvDateTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeMode == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeFormat;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tvTimeMode;
      TextView tvTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMode == null) {
        break missingId;
      }

      // The cast assumes the inflated layout has a LinearLayout root; any other root type throws
      // ClassCastException here, after all thirteen lookups have already succeeded.
      return new ViewCustomFreeStyleDatePopupBinding((LinearLayout) rootView, close, line,
          llDateMode, llTimeMode, scrollView, tvConfirm, tvDate, tvDateFormat, tvDateMode,
          tvDateTimeMode, tvTime, tvTimeFormat, tvTimeMode);
    }
    // Reached only by a break. The resource name gives a readable id such as package:id/tvTime for
    // the error text, rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
