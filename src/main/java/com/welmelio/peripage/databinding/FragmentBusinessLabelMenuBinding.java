/*
 * Binds the fragment_business_label_menu layout: a ViewPager2, a LinearLayout and two ImageView
 * children under a LinearLayout root. inflate builds the tree from the resource and passes its
 * root to bind. bind requires all four children and otherwise throws a NullPointerException naming
 * the first absent one. The returned object only holds these references; paging and image state
 * are set by whoever uses it.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmelio.peripage.R;

public final class FragmentBusinessLabelMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFirstIndex;

  @NonNull
  public final ImageView imgSecondIndex;

  @NonNull
  public final LinearLayout llItemIndex;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBusinessLabelMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFirstIndex, @NonNull ImageView imgSecondIndex,
      @NonNull LinearLayout llItemIndex, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgFirstIndex = imgFirstIndex;
    this.imgSecondIndex = imgSecondIndex;
    this.llItemIndex = llItemIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout parameters from it; only
    // the explicit addView below attaches the root, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_label_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ViewGroup has no children to search, so the first lookup fails and
   * imgFirstIndex is named; a ViewGroup root of a type other than LinearLayout passes the lookups
   * and then fails the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentBusinessLabelMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.imgFirstIndex;
      ImageView imgFirstIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstIndex == null) {
        break missingId;
      }

      id = R.id.imgSecondIndex;
      ImageView imgSecondIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondIndex == null) {
        break missingId;
      }

      id = R.id.llItemIndex;
      LinearLayout llItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (llItemIndex == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBusinessLabelMenuBinding((LinearLayout) rootView, imgFirstIndex,
          imgSecondIndex, llItemIndex, viewPager);
    }
    // id still holds the failed lookup's id; for a missing viewPager, the three earlier lookups
    // succeed and the message ends with id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
