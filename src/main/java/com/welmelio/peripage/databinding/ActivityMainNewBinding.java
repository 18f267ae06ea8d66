/*
 * Inflates or wraps the activity_main_new layout and exposes its root RelativeLayout and four
 * required child views. Inflate creates the tree, bind checks each of the four ids in turn and
 * passes the views to the private constructor, and any missing one aborts binding with a
 * NullPointerException naming it.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.HomeTabView;
import com.welmelio.peripage.mvp.ui.weight.NoScrollViewPager;

public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to it. A root of any other class
   * fails that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeTabView homeTabView;

  @NonNull
  public final LinearLayout llTabView;

  @NonNull
  public final FrameLayout lvFlutterContent;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeTabView homeTabView, @NonNull LinearLayout llTabView,
      @NonNull FrameLayout lvFlutterContent, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.homeTabView = homeTabView;
    this.llTabView = llTabView;
    this.lvFlutterContent = lvFlutterContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is done separately below so it
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    // attachToParent true with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.homeTabView;
      HomeTabView homeTabView = ViewBindings.findChildViewById(rootView, id);
      if (homeTabView == null) {
        break missingId;
      }

      id = R.id.llTabView;
      LinearLayout llTabView = ViewBindings.findChildViewById(rootView, id);
      if (llTabView == null) {
        break missingId;
      }

      id = R.id.lvFlutterContent;
      FrameLayout lvFlutterContent = ViewBindings.findChildViewById(rootView, id);
      if (lvFlutterContent == null) {
        break missingId;
      }

      // Checked last, so when several ids are absent the message names the earliest in this order.
      // For example, homeTabView is named before viewPager.
      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivityMainNewBinding((RelativeLayout) rootView, homeTabView, llTabView,
          lvFlutterContent, viewPager);
    }
    // Turns the failed int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
