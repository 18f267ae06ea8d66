/*
 * Holds typed references to the view_pc20_add_group_popup layout: a LinearLayout root holding two
 * ImageViews, a FrameLayout and five TextViews. The inflate overloads build that layout and pass
 * its root to bind, which resolves the eight children by id in order. bind returns a fully
 * populated instance, or throws a NullPointerException naming the first id it cannot find.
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

public final class ViewPc20AddGroupPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHeadPortrait;

  /**
   * Here topView is a FrameLayout, while ViewPc20WifiConfigExitPopupBinding types the same id as a
   * LinearLayout. Code that uses this id across both layouts must not assume a single view type.
   */
  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvApplyAdd;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvUserName;

  private ViewPc20AddGroupPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgHeadPortrait, @NonNull FrameLayout topView,
      @NonNull TextView tvApplyAdd, @NonNull TextView tvPhoneNum, @NonNull TextView tvTips,
      @NonNull TextView tvTipsTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHeadPortrait = imgHeadPortrait;
    this.topView = topView;
    this.tvApplyAdd = tvApplyAdd;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPc20AddGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPc20AddGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, and attaching is done
    // by the explicit addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_pc20_add_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPc20AddGroupPopupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The block exits on the first lookup that returns null, leaving id at that view's id for the
    // error message. For example, if imgClose, imgHeadPortrait and topView are found but
    // tvApplyAdd is not, the message names tvApplyAdd, and the four TextViews after it are not
    // searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHeadPortrait;
      ImageView imgHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadPortrait == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvApplyAdd;
      TextView tvApplyAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAdd == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's LinearLayout root; any other type
      // throws ClassCastException here.
      return new ViewPc20AddGroupPopupBinding((LinearLayout) rootView, imgClose, imgHeadPortrait,
          topView, tvApplyAdd, tvPhoneNum, tvTips, tvTipsTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
