/*
 * Turns the layout view_custom_a4_excel_montage_popup into a set of typed view references. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up fifteen views by
 * id, one at a time in a fixed order, and passes them with the root to the private constructor. It
 * throws on the first id it cannot find, so a returned binding has a non-null value in every
 * public field. getRoot returns the outer LinearLayout, which callers attach or show.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * link ViewCustomA4ExcelMontagePopupBinding to {@code view_custom_a4_excel_montage_popup.xml}.
 */
public final class ViewCustomA4ExcelMontagePopupBinding implements ViewBinding {
  /**
   * The outer view of the inflated layout, kept private and reachable only through getRoot. bind
   * casts it to LinearLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * This and the other public fields are set once in the constructor. Because bind refuses to
   * build a binding when any id is missing, none of them is ever null on a binding that exists.
   */
  @NonNull
  public final FrameLayout flDefault;

  @NonNull
  public final FrameLayout flHorizontalPrint;

  @NonNull
  public final FrameLayout flOverallScaling;

  @NonNull
  public final FrameLayout flVerticalPrint;

  @NonNull
  public final FrameLayout flZoomByColumn;

  @NonNull
  public final FrameLayout flZoomByRow;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLeftView;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llRightView;

  // Child layout with the id "rootView", distinct from the binding's root view
  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so bind is the only way to build a binding, and bind has already confirmed every
   * argument. Arguments arrive in the same order as the lookups in bind.
   */
  private ViewCustomA4ExcelMontagePopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDefault, @NonNull FrameLayout flHorizontalPrint,
      @NonNull FrameLayout flOverallScaling, @NonNull FrameLayout flVerticalPrint,
      @NonNull FrameLayout flZoomByColumn, @NonNull FrameLayout flZoomByRow,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llLeftView,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llRightView,
      @NonNull LinearLayout contentRootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.flDefault = flDefault;
    this.flHorizontalPrint = flHorizontalPrint;
    this.flOverallScaling = flOverallScaling;
    this.flVerticalPrint = flVerticalPrint;
    this.flZoomByColumn = flZoomByColumn;
    this.flZoomByRow = flZoomByRow;
    this.llLeft = llLeft;
    this.llLeftView = llLeftView;
    this.llRight = llRight;
    this.llRightView = llRightView;
    this.contentRootView = contentRootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller adds it later.
   */
  @NonNull
  public static ViewCustomA4ExcelMontagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4ExcelMontagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, which makes inflate return the layout's own root rather
    // than the parent. When a parent is given it only supplies layout params for the root.
    // Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.view_custom_a4_excel_montage_popup, parent, false);
    // parent is touched only when attachToParent is true, so a call with a null parent must pass
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from the same layout. rootView must be a LinearLayout
   * with every required id among its descendants.
   */
  @NonNull
  public static ViewCustomA4ExcelMontagePopupBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left early it still holds the id
    // that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path, while the success path returns
    // from inside. Code after the block therefore runs only when a view is missing.
    missingId: {
      // Lookups run in field order and the first absent id stops the search. For example, if
      // flDefault is found but flHorizontalPrint is not, id ends as R.id.flHorizontalPrint and the
      // later ids are never checked.
      id = R.id.flDefault;
      FrameLayout flDefault = ViewBindings.findChildViewById(rootView, id);
      if (flDefault == null) {
        break missingId;
      }

      id = R.id.flHorizontalPrint;
      FrameLayout flHorizontalPrint = ViewBindings.findChildViewById(rootView, id);
      if (flHorizontalPrint == null) {
        break missingId;
      }

      id = R.id.flOverallScaling;
      FrameLayout flOverallScaling = ViewBindings.findChildViewById(rootView, id);
      if (flOverallScaling == null) {
        break missingId;
      }

      id = R.id.flVerticalPrint;
      FrameLayout flVerticalPrint = ViewBindings.findChildViewById(rootView, id);
      if (flVerticalPrint == null) {
        break missingId;
      }

      id = R.id.flZoomByColumn;
      FrameLayout flZoomByColumn = ViewBindings.findChildViewById(rootView, id);
      if (flZoomByColumn == null) {
        break missingId;
      }

      id = R.id.flZoomByRow;
      FrameLayout flZoomByRow = ViewBindings.findChildViewById(rootView, id);
      if (flZoomByRow == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llLeftView;
      LinearLayout llLeftView = ViewBindings.findChildViewById(rootView, id);
      if (llLeftView == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llRightView;
      LinearLayout llRightView = ViewBindings.findChildViewById(rootView, id);
      if (llRightView == null) {
        break missingId;
      }

      // The search runs under the method parameter rootView, while the id looked up is the
      // layout's own id of the same name.
      id = R.id.rootView;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast assumes the layout's top element
      // is a LinearLayout.
      return new ViewCustomA4ExcelMontagePopupBinding((LinearLayout) rootView, flDefault,
          flHorizontalPrint, flOverallScaling, flVerticalPrint, flZoomByColumn, flZoomByRow,
          llLeft, llLeftView, llRight, llRightView, contentRootView, tvCancel, tvConfirm,
          tvLeft, tvRight);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view, for example ending in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is the only failure signal, and the caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
