/*
 * Gives typed access to the views of the activity_document_pre_print layout, a LinearLayout root
 * containing a TabLayout, a ViewPager2, header images and labels, and several LinearLayout groups.
 * inflate creates the tree from the layout resource and forwards it to bind, which can also be
 * called alone on an existing tree. bind checks fourteen child ids in a fixed order and throws at
 * the first absent one, so every reference in a returned binding is non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;

public final class ActivityDocumentPrePrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgDescending;

  @NonNull
  public final ImageView imgManage;

  @NonNull
  public final LinearLayout llManageView;

  @NonNull
  public final LinearLayout llOperationVideo;

  @NonNull
  public final LinearLayout llTabView;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Typed as plain View, so any widget may carry this id, but only View methods are reachable
   * through the field.
   */
  @NonNull
  public final View splitLine;

  /**
   * The binding only exposes this TabLayout and the ViewPager2 below; nothing in this class
   * connects the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDescending;

  @NonNull
  public final TextView tvTextCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDocumentPrePrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgCancel, @NonNull ImageView imgDescending, @NonNull ImageView imgManage,
      @NonNull LinearLayout llManageView, @NonNull LinearLayout llOperationVideo,
      @NonNull LinearLayout llTabView, @NonNull FrameLayout rootActionbar,
      @NonNull View splitLine, @NonNull TabLayout tabLayout, @NonNull TextView tvDescending,
      @NonNull TextView tvTextCancel, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.imgCancel = imgCancel;
    this.imgDescending = imgDescending;
    this.imgManage = imgManage;
    this.llManageView = llManageView;
    this.llOperationVideo = llOperationVideo;
    this.llTabView = llTabView;
    this.rootActionbar = rootActionbar;
    this.splitLine = splitLine;
    this.tabLayout = tabLayout;
    this.tvDescending = tvDescending;
    this.tvTextCancel = tvTextCancel;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPrePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and without
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPrePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for that container, while the separate
    // addView controls whether the view is actually attached. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_document_pre_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPrePrintBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only a null lookup result leaves this block early, and it does so with id holding the id
    // being searched for at that moment.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgDescending;
      ImageView imgDescending = ViewBindings.findChildViewById(rootView, id);
      if (imgDescending == null) {
        break missingId;
      }

      id = R.id.imgManage;
      ImageView imgManage = ViewBindings.findChildViewById(rootView, id);
      if (imgManage == null) {
        break missingId;
      }

      id = R.id.llManageView;
      LinearLayout llManageView = ViewBindings.findChildViewById(rootView, id);
      if (llManageView == null) {
        break missingId;
      }

      id = R.id.llOperationVideo;
      LinearLayout llOperationVideo = ViewBindings.findChildViewById(rootView, id);
      if (llOperationVideo == null) {
        break missingId;
      }

      id = R.id.llTabView;
      LinearLayout llTabView = ViewBindings.findChildViewById(rootView, id);
      if (llTabView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view with this id that is not a TabLayout makes the assignment throw ClassCastException,
      // not the missing-view exception.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDescending;
      TextView tvDescending = ViewBindings.findChildViewById(rootView, id);
      if (tvDescending == null) {
        break missingId;
      }

      id = R.id.tvTextCancel;
      TextView tvTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups found their views. The root must be a LinearLayout,
      // or the cast throws.
      return new ActivityDocumentPrePrintBinding((LinearLayout) rootView, close, imgCancel,
          imgDescending, imgManage, llManageView, llOperationVideo, llTabView, rootActionbar,
          splitLine, tabLayout, tvDescending, tvTextCancel, tvTitle, viewPager);
    }
    // For example, if tvTitle and viewPager are both absent, the first twelve lookups succeed and
    // the thirteenth breaks with R.id.tvTitle. The message then names tvTitle only, since
    // viewPager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
