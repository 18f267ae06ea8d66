/*
 * Binds the activity_wrong_search layout to typed view references, so callers reach its views
 * through fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves twenty-six required views by id in a fixed order, casts the
 * root to LinearLayout and hands everything to the private constructor. The first view that cannot
 * be found aborts binding with a NullPointerException naming its resource. Because the constructor
 * is reachable only after every check passes, no binding object holds a null field.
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

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ICoordinatorLayout;
import com.welmelio.peripage.mvp.ui.weight.ZoomImageView;

public final class ActivityWrongSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot(), which returns it
   * typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ICoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flDeepSearch;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeepSearch;

  @NonNull
  public final ImageView imgFontAdd;

  @NonNull
  public final ImageView imgFontReduce;

  @NonNull
  public final ImageView imgPrint;

  /**
   * Declared as the project's ZoomImageView, so the layout element with this id must be that class
   * or a subclass; a plain ImageView there would make bind fail with a ClassCastException when the
   * looked-up view is assigned.
   */
  @NonNull
  public final ZoomImageView imgSrc;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvDeepSearch;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorBack;

  @NonNull
  public final TextView tvReturn;

  /**
   * tvTab1 through tvTab5 are five separate required fields rather than a collection, so removing
   * any one of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; it only stores references and performs no lookups of its own.
   */
  private ActivityWrongSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ICoordinatorLayout coordinator, @NonNull FrameLayout flDeepSearch,
      @NonNull ImageView imgCamera, @NonNull ImageView imgClose, @NonNull ImageView imgDeepSearch,
      @NonNull ImageView imgFontAdd, @NonNull ImageView imgFontReduce, @NonNull ImageView imgPrint,
      @NonNull ZoomImageView imgSrc, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llError, @NonNull LinearLayout llTab, @NonNull LinearLayout llTip,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvDeepSearch, @NonNull TextView tvError,
      @NonNull TextView tvErrorBack, @NonNull TextView tvReturn, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
      @NonNull TextView tvTab5, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.flDeepSearch = flDeepSearch;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgDeepSearch = imgDeepSearch;
    this.imgFontAdd = imgFontAdd;
    this.imgFontReduce = imgFontReduce;
    this.imgPrint = imgPrint;
    this.imgSrc = imgSrc;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llError = llError;
    this.llTab = llTab;
    this.llTip = llTip;
    this.rootActionbar = rootActionbar;
    this.tvDeepSearch = tvDeepSearch;
    this.tvError = tvError;
    this.tvErrorBack = tvErrorBack;
    this.tvReturn = tvReturn;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same LinearLayout instance that was passed to bind, so views added to it later are
   * visible through this binding's root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root's own
   * layout_width and layout_height attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ActivityWrongSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the call returns the layout root itself rather
    // than the parent, while still passing parent so the inflater can build matching LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.activity_wrong_search, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly; attaching
    // after inflation keeps the returned view the layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so if both imgCamera and tvTitle
    // were absent, only imgCamera would be reported. The success path returns from inside the
    // block, so the code after it runs only on failure.
    missingId: {
      id = R.id.coordinator;
      // findChildViewById returns an unchecked generic type, so a view of the wrong class under
      // this id fails with a ClassCastException at this assignment rather than at the null check.
      ICoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.flDeepSearch;
      FrameLayout flDeepSearch = ViewBindings.findChildViewById(rootView, id);
      if (flDeepSearch == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDeepSearch;
      ImageView imgDeepSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgDeepSearch == null) {
        break missingId;
      }

      id = R.id.imgFontAdd;
      ImageView imgFontAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgFontAdd == null) {
        break missingId;
      }

      id = R.id.imgFontReduce;
      ImageView imgFontReduce = ViewBindings.findChildViewById(rootView, id);
      if (imgFontReduce == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgSrc;
      ZoomImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
      if (imgSrc == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Field names are camel-cased from the layout ids, so llEmpty is looked up as R.id.ll_empty;
      // llTip below is likewise looked up as R.id.ll_tip.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvDeepSearch;
      TextView tvDeepSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSearch == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorBack;
      TextView tvErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBack == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.tvTab5;
      TextView tvTab5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab5 == null) {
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

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityWrongSearchBinding((LinearLayout) rootView, coordinator, flDeepSearch,
          imgCamera, imgClose, imgDeepSearch, imgFontAdd, imgFontReduce, imgPrint, imgSrc, llBottom,
          llEmpty, llError, llTab, llTip, rootActionbar, tvDeepSearch, tvError, tvErrorBack,
          tvReturn, tvTab1, tvTab2, tvTab3, tvTab4, tvTab5, tvTitle, viewPager);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvTitle would be
    // reported as com.welmelio.peripage:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
