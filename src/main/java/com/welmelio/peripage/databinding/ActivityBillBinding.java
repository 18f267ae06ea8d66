/*
 * Holds typed references to the fourteen child views of the activity_bill layout plus its
 * LinearLayout root. inflate creates the tree from R.layout.activity_bill, optionally adds it to a
 * parent, and delegates to bind. bind resolves every child by id in a fixed order and builds the
 * holder only when all fourteen are present. The instance keeps no state beyond these references,
 * which stay valid for as long as the inflated tree is used. Callers show getRoot() and work
 * through the fields, including the NoScrollViewPager held in viewPager.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.NoScrollViewPager;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgManage;

  @NonNull
  public final ImageView ivFolder;

  /**
   * Typed only as View, so just the base View methods are reachable without a cast; the same
   * applies to lineMoreTemplate.
   */
  @NonNull
  public final View lineCommonTemplate;

  @NonNull
  public final View lineMoreTemplate;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlBill;

  @NonNull
  public final FrameLayout rlCommonTemplate;

  @NonNull
  public final FrameLayout rlMoreTemplate;

  @NonNull
  public final RelativeLayout rootActionbar;

  @NonNull
  public final TextView tvCommonTemplate;

  @NonNull
  public final TextView tvMoreTemplate;

  /**
   * The lookup in bind returns this app-specific pager type directly, so the layout must declare
   * that class for the viewPager id.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgCancel, @NonNull ImageView imgManage, @NonNull ImageView ivFolder,
      @NonNull View lineCommonTemplate, @NonNull View lineMoreTemplate,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlBill,
      @NonNull FrameLayout rlCommonTemplate, @NonNull FrameLayout rlMoreTemplate,
      @NonNull RelativeLayout rootActionbar, @NonNull TextView tvCommonTemplate,
      @NonNull TextView tvMoreTemplate, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.imgCancel = imgCancel;
    this.imgManage = imgManage;
    this.ivFolder = ivFolder;
    this.lineCommonTemplate = lineCommonTemplate;
    this.lineMoreTemplate = lineMoreTemplate;
    this.llRight = llRight;
    this.rlBill = rlBill;
    this.rlCommonTemplate = rlCommonTemplate;
    this.rlMoreTemplate = rlMoreTemplate;
    this.rootActionbar = rootActionbar;
    this.tvCommonTemplate = tvCommonTemplate;
    this.tvMoreTemplate = tvMoreTemplate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the single root captured in bind, so repeated calls give the same view rather than a
    // new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive layout params suited to
    // that container before any addView.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      // Only reached when the caller asked to attach; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById returns null when no descendant has the id. The result is assigned to
      // the declared type through generic inference, so a view of another class with this id
      // throws ClassCastException instead of yielding null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgManage;
      ImageView imgManage = ViewBindings.findChildViewById(rootView, id);
      if (imgManage == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      // Lookups run in field order. If both rlBill and viewPager were missing, the message would
      // name rlBill, because the block is left at the eighth lookup and viewPager is never
      // searched.
      id = R.id.lineCommonTemplate;
      View lineCommonTemplate = ViewBindings.findChildViewById(rootView, id);
      if (lineCommonTemplate == null) {
        break missingId;
      }

      id = R.id.lineMoreTemplate;
      View lineMoreTemplate = ViewBindings.findChildViewById(rootView, id);
      if (lineMoreTemplate == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rlBill;
      RelativeLayout rlBill = ViewBindings.findChildViewById(rootView, id);
      if (rlBill == null) {
        break missingId;
      }

      id = R.id.rlCommonTemplate;
      FrameLayout rlCommonTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTemplate == null) {
        break missingId;
      }

      id = R.id.rlMoreTemplate;
      FrameLayout rlMoreTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreTemplate == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      RelativeLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvCommonTemplate;
      TextView tvCommonTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTemplate == null) {
        break missingId;
      }

      id = R.id.tvMoreTemplate;
      TextView tvMoreTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTemplate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views. The cast additionally
      // requires the root element to be a LinearLayout.
      return new ActivityBillBinding((LinearLayout) rootView, close, imgCancel, imgManage, ivFolder,
          lineCommonTemplate, lineMoreTemplate, llRight, rlBill, rlCommonTemplate, rlMoreTemplate,
          rootActionbar, tvCommonTemplate, tvMoreTemplate, viewPager);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
