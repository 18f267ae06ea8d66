/*
 * Binds the activity_plp_draft layout to typed view references. Either inflate method builds the
 * view tree from that layout and hands its root to bind, which can also be called directly on a
 * tree inflated elsewhere. bind looks up each required child by resource id and passes the found
 * views to the private constructor. The constructor stores them, with the LinearLayout root, in
 * final fields that callers read directly. If any child is absent, bind throws rather than
 * returning a partial binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so every public field refers to a view found under the same root,
 * and none of them is null.
 */
public final class ActivityPlpDraftBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; it is exposed through getRoot instead of a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeleteHistory;

  @NonNull
  public final ImageView imgManage;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout llCommunity;

  /**
   * Typed RelativeLayout, unlike the other ll fields, which are LinearLayout, so cast or call
   * accordingly.
   */
  @NonNull
  public final RelativeLayout llNormal;

  @NonNull
  public final LinearLayout llPlpHistoryManger;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the com.scwang refresh library rather than a platform view, so its
   * API comes from that library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTabHistory;

  @NonNull
  public final TextView tvTabSave;

  /**
   * Private, so bind is its only caller, and bind has already null-checked every argument; the
   * NonNull annotations record that guarantee.
   */
  private ActivityPlpDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgDeleteHistory, @NonNull ImageView imgManage,
      @NonNull ImageView imgSelectAll, @NonNull ImageView imgSort, @NonNull LinearLayout llCommunity,
      @NonNull RelativeLayout llNormal, @NonNull LinearLayout llPlpHistoryManger,
      @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvDate, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTabHistory, @NonNull TextView tvTabSave) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDeleteHistory = imgDeleteHistory;
    this.imgManage = imgManage;
    this.imgSelectAll = imgSelectAll;
    this.imgSort = imgSort;
    this.llCommunity = llCommunity;
    this.llNormal = llNormal;
    this.llPlpHistoryManger = llPlpHistoryManger;
    this.llSelectAll = llSelectAll;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvSelectAll = tvSelectAll;
    this.tvTabHistory = tvTabHistory;
    this.tvTabSave = tvTabSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlpDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlpDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while the false flag
    // makes inflate return the root itself, not the parent, so that the root can be bound.
    View root = inflater.inflate(R.layout.activity_plp_draft, parent, false);
    // Attaching is done by hand here instead. A true flag with a null parent fails on addView, so
    // a caller that attaches must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlpDraftBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDeleteHistory;
      ImageView imgDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteHistory == null) {
        break missingId;
      }

      id = R.id.imgManage;
      ImageView imgManage = ViewBindings.findChildViewById(rootView, id);
      if (imgManage == null) {
        break missingId;
      }

      id = R.id.imgSelectAll;
      ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.imgSort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      // The layout id ll_community differs from the field name llCommunity, so renaming the id in
      // the layout means editing this lookup.
      id = R.id.ll_community;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.llNormal;
      RelativeLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.llPlpHistoryManger;
      LinearLayout llPlpHistoryManger = ViewBindings.findChildViewById(rootView, id);
      if (llPlpHistoryManger == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTabHistory;
      TextView tvTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHistory == null) {
        break missingId;
      }

      id = R.id.tvTabSave;
      TextView tvTabSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSave == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout, even when every child was found.
      return new ActivityPlpDraftBinding((LinearLayout) rootView, imgClose, imgDeleteHistory,
          imgManage, imgSelectAll, imgSort, llCommunity, llNormal, llPlpHistoryManger, llSelectAll,
          llTitle, recyclerView, refreshLayout, tvCancel, tvDate, tvSelectAll, tvTabHistory,
          tvTabSave);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate declares nothing, and a layout without a required view
    // fails here at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
