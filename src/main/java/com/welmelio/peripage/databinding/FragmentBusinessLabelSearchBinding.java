/*
 * Binds the fragment_business_label_search layout: a DrawerLayout and three child views found by
 * the ids iData, iDefault and iEmpty, under a LinearLayout root. bind finds the drawer, then each
 * child view, and hands each child to the matching nested binding class's bind. The result
 * therefore holds one nested binding per child instead of that child's views. If the drawer or a
 * child view is absent, a NullPointerException names its id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentBusinessLabelSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Built by passing the view found under R.id.iData to
   * FragmentBusinessLabelSearchDataBinding.bind, so it describes that child rather than this root.
   */
  @NonNull
  public final FragmentBusinessLabelSearchDataBinding dataBinding;

  @NonNull
  public final FragmentBusinessLabelSearchDefaultBinding defaultBinding;

  @NonNull
  public final FragmentBusinessLabelSearchEmptyBinding emptyBinding;

  private FragmentBusinessLabelSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentBusinessLabelSearchDataBinding dataBinding,
      @NonNull FragmentBusinessLabelSearchDefaultBinding defaultBinding,
      @NonNull FragmentBusinessLabelSearchEmptyBinding emptyBinding) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.dataBinding = dataBinding;
    this.defaultBinding = defaultBinding;
    this.emptyBinding = emptyBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; addView below attaches the root and requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentBusinessLabelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_label_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The drawer must be found before any child view is examined, and each child is bound as soon as
   * it is found, so the data child is bound before the default and empty children are looked up.
   */
  @NonNull
  public static FragmentBusinessLabelSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.iData;
      View iData = ViewBindings.findChildViewById(rootView, id);
      if (iData == null) {
        break missingId;
      }
      // The nested bind runs before the next id check, so anything it throws propagates from here
      // and iDefault is never looked up.
      FragmentBusinessLabelSearchDataBinding dataBinding = FragmentBusinessLabelSearchDataBinding.bind(iData);

      id = R.id.iDefault;
      View iDefault = ViewBindings.findChildViewById(rootView, id);
      if (iDefault == null) {
        break missingId;
      }
      FragmentBusinessLabelSearchDefaultBinding defaultBinding = FragmentBusinessLabelSearchDefaultBinding.bind(iDefault);

      id = R.id.iEmpty;
      View iEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iEmpty == null) {
        break missingId;
      }
      FragmentBusinessLabelSearchEmptyBinding emptyBinding = FragmentBusinessLabelSearchEmptyBinding.bind(iEmpty);

      // The root is cast to LinearLayout only after all four lookups and all three nested binds
      // succeed; a root of another type throws a ClassCastException at this point.
      return new FragmentBusinessLabelSearchBinding((LinearLayout) rootView, drawerLayout, dataBinding,
          defaultBinding, emptyBinding);
    }
    // This method checks only the drawer and the three child views, so the name here is always one
    // of drawerLayout, iData, iDefault or iEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
