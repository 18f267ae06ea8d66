/*
 * Binds the activity_business_label_drafts layout to typed view fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up thirteen child views by id and
 * passes them, with the root, to the private constructor. Callers then read the final fields
 * directly, and getRoot returns the top LinearLayout. A layout whose root is not a LinearLayout,
 * or that lacks any looked-up id, fails inside bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private; no field changes after
 * construction.
 */
public final class ActivityBusinessLabelDraftsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id llBottomView; the field name differs from the id.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView close;

  /**
   * Filled from the view with id tvDelete.
   */
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView imgLimitHintHide;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final LinearLayout llLimitHint;

  @NonNull
  public final LinearLayout llSelectAll;

  /**
   * Filled from the view with id tvManage.
   */
  @NonNull
  public final TextView manageText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments; bind has already rejected every null, so the NonNull markers hold
   * here.
   */
  private ActivityBusinessLabelDraftsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ImageView close, @NonNull TextView deleteText,
      @NonNull ImageView imgLimitHintHide, @NonNull ImageView imgSelectAll,
      @NonNull LinearLayout llLimitHint, @NonNull LinearLayout llSelectAll,
      @NonNull TextView manageText,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.close = close;
    this.deleteText = deleteText;
    this.imgLimitHintHide = imgLimitHintHide;
    this.imgSelectAll = imgSelectAll;
    this.llLimitHint = llLimitHint;
    this.llSelectAll = llSelectAll;
    this.manageText = manageText;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.swipeRefresh = swipeRefresh;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the LayoutInflater ignores the layout_ attributes of the root element.
   */
  @NonNull
  public static ActivityBusinessLabelDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLabelDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root, and
    // makes inflate return the inflated root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_business_label_drafts, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked one at a time in the order below. When several views are missing, only the
   * first missing one in this order is reported.
   */
  @NonNull
  public static ActivityBusinessLabelDraftsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById has a generic return type, so a view with this id but of another class
      // throws ClassCastException at this assignment instead of returning null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgLimitHintHide;
      ImageView imgLimitHintHide = ViewBindings.findChildViewById(rootView, id);
      if (imgLimitHintHide == null) {
        break missingId;
      }

      id = R.id.imgSelectAll;
      ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.llLimitHint;
      LinearLayout llLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (llLimitHint == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView manageText = ViewBindings.findChildViewById(rootView, id);
      if (manageText == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityBusinessLabelDraftsBinding((LinearLayout) rootView, bottomView, close,
          deleteText, imgLimitHintHide, imgSelectAll, llLimitHint, llSelectAll,
          manageText, recyclerView, rootActionbar, swipeRefresh, tvSelectAll, tvTitle);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    // getResourceName turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
