/*
 * Binds the home store guide popup layout, which has a RelativeLayout root, to six typed child
 * views. inflate creates the view tree from the layout resource and passes it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind checks the children in declaration order and
 * throws a NullPointerException naming the first id with no matching view. Unlike the
 * LinearLayout-rooted popups, both the private root field and getRoot use RelativeLayout, so code
 * that positions the root sees that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomHomeStoreGuidePopupBinding implements ViewBinding {
  /**
   * Held as RelativeLayout: bind casts the root to it, so the layout's top element must stay a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDraft;

  /**
   * Expected to be a LinearLayout in the layout; bind's generic lookup casts to this type and
   * throws ClassCastException if the widget class differs.
   */
  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final LinearLayout llThirdTips;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvGo2Store;

  @NonNull
  public final TextView tvKnow;

  /**
   * Private: only bind constructs instances, and only after all six lookups succeed.
   */
  private ViewCustomHomeStoreGuidePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDraft, @NonNull LinearLayout llTabLayout,
      @NonNull LinearLayout llThirdTips, @NonNull TextView tvDraft, @NonNull TextView tvGo2Store,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivDraft = ivDraft;
    this.llTabLayout = llTabLayout;
    this.llThirdTips = llThirdTips;
    this.tvDraft = tvDraft;
    this.tvGo2Store = tvGo2Store;
    this.tvKnow = tvKnow;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomHomeStoreGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is invoked on it; with
   * false, parent only informs the root's layout params.
   */
  @NonNull
  public static ViewCustomHomeStoreGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that the returned view is the popup root that bind
    // expects.
    View root = inflater.inflate(R.layout.view_custom_home_store_guide_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomHomeStoreGuidePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is ivDraft, llTabLayout, llThirdTips, tvDraft, tvGo2Store, tvKnow; if several are
    // missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.ivDraft;
      ImageView ivDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.llThirdTips;
      LinearLayout llThirdTips = ViewBindings.findChildViewById(rootView, id);
      if (llThirdTips == null) {
        break missingId;
      }

      id = R.id.tvDraft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvGo2Store;
      TextView tvGo2Store = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Store == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root cast is to RelativeLayout, matching the field; a LinearLayout root here would
      // throw ClassCastException.
      return new ViewCustomHomeStoreGuidePopupBinding((RelativeLayout) rootView, ivDraft,
          llTabLayout, llThirdTips, tvDraft, tvGo2Store, tvKnow);
    }
    // id was last set by the lookup that failed, so the name reported is exactly the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
