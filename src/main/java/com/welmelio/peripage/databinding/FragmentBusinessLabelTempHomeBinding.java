/*
 * Binds the root LinearLayout of fragment_business_label_temp_home to its TabLayout and ViewPager2
 * children. Creation goes through inflate, which hands the new root to bind, or through bind
 * directly on an existing view. bind looks up tabLayout first and viewPager second, and throws
 * NullPointerException naming whichever required ID is absent first.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;

/**
 * A view binding is a class that implements the {@link ViewBinding} interface to hold the {@code
 * View} hierarchy of its host layout file.
 */
public final class FragmentBusinessLabelTempHomeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Only stores the views. bind has confirmed both are present before calling this.
   */
  private FragmentBusinessLabelTempHomeBinding(@NonNull
      android.widget.LinearLayout rootView,
      @NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelTempHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelTempHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent here only informs layout params. A null
    // parent requires attachToParent to be false.
    View root = inflater.inflate(R.layout.fragment_business_label_temp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessLabelTempHomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If tabLayout is missing, viewPager is never searched and the
    // message names tabLayout.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentBusinessLabelTempHomeBinding((LinearLayout) rootView, tabLayout,
          viewPager);
    }
    // The failed ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
