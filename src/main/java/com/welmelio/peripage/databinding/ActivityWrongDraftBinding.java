/*
 * Binds the views of layout activity_wrong_draft, including a TabLayout and a ViewPager2, to
 * typed, non-null fields behind a LinearLayout root. The inflate overloads create the view tree
 * and pass it to bind, which finds fifteen children by id in a fixed order and builds the binding
 * through the private constructor only when all are present. A missing view ends in a
 * NullPointerException naming it.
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

public final class ActivityWrongDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id close; this is a different view from imgClose, and in this layout both ids must
   * resolve to ImageViews.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSelectedAll;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llSelectedAll;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * A TabLayout from the Material components library, found by id like the other views.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTextCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ViewPager2; the binding only locates it and sets no adapter and no link to tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes each view after its null check.
   */
  private ActivityWrongDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgClose, @NonNull ImageView imgDelete, @NonNull ImageView imgSearch,
      @NonNull ImageView imgSelected, @NonNull ImageView imgSelectedAll,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llHint,
      @NonNull LinearLayout llSelectedAll, @NonNull FrameLayout rootActionbar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSelectAll, @NonNull TextView tvTextCancel,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
    this.imgSearch = imgSearch;
    this.imgSelected = imgSelected;
    this.imgSelectedAll = imgSelectedAll;
    this.llEdit = llEdit;
    this.llHint = llHint;
    this.llSelectedAll = llSelectedAll;
    this.rootActionbar = rootActionbar;
    this.tabLayout = tabLayout;
    this.tvSelectAll = tvSelectAll;
    this.tvTextCancel = tvTextCancel;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the root to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout parameters are made for the root and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_wrong_draft, parent, false);
    // Attaching by hand requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongDraftBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block past the return, leaving id set to the view
    // that was not found for the code after it.
    missingId: {
      // Order matters only for the report: if close and viewPager are both absent, close is
      // checked first and is the one named.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgSelectedAll;
      ImageView imgSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedAll == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llHint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.llSelectedAll;
      LinearLayout llSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAll == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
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

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new ActivityWrongDraftBinding((LinearLayout) rootView, close, imgClose, imgDelete,
          imgSearch, imgSelected, imgSelectedAll, llEdit, llHint, llSelectedAll, rootActionbar,
          tabLayout, tvSelectAll, tvTextCancel, tvTitle, viewPager);
    }
    // Looks up the resource name of the missing id, in package:id/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
