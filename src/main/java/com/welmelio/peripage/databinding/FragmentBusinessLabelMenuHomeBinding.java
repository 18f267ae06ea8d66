/*
 * Collects typed references to the fragment_business_label_menu_home layout: a FrameLayout, a
 * RecyclerView, a ViewPager2, four ImageView children, three LinearLayout groups and three
 * TextView children under a LinearLayout root. inflate builds the view tree from the resource and
 * passes its root to bind. bind demands all thirteen children, checking them in the order the
 * fields are declared, and throws a NullPointerException naming the first absent one. The ids
 * recyclerView and viewPager are also looked up by other bindings in this package, but each lookup
 * starts from the root it is given, so the same id resolves to whichever view lies under that
 * root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welmelio.peripage.R;

/**
 * Fields match the constructor parameters one to one; they are public and final, so callers can
 * use the views but cannot replace them.
 */
public final class FragmentBusinessLabelMenuHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final ImageView imgExpandShrink;

  @NonNull
  public final ImageView imgFirstIndex;

  @NonNull
  public final ImageView imgSecondIndex;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llItemIndex;

  @NonNull
  public final LinearLayout llMenuView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPerview;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, after every argument has been checked for null, which is why each
   * parameter can carry NonNull.
   */
  private FragmentBusinessLabelMenuHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editContainer, @NonNull ImageView imgExpandShrink,
      @NonNull ImageView imgFirstIndex, @NonNull ImageView imgSecondIndex,
      @NonNull ImageView ivSettings, @NonNull LinearLayout llBottomTab,
      @NonNull LinearLayout llItemIndex, @NonNull LinearLayout llMenuView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPerview, @NonNull TextView tvPrint,
      @NonNull TextView tvSave, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editContainer = editContainer;
    this.imgExpandShrink = imgExpandShrink;
    this.imgFirstIndex = imgFirstIndex;
    this.imgSecondIndex = imgSecondIndex;
    this.ivSettings = ivSettings;
    this.llBottomTab = llBottomTab;
    this.llItemIndex = llItemIndex;
    this.llMenuView = llMenuView;
    this.recyclerView = recyclerView;
    this.tvPerview = tvPerview;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout parameters and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentBusinessLabelMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root, with layout
    // parameters taken from the parent if one is given.
    View root = inflater.inflate(R.layout.fragment_business_label_menu_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run before the cast: a root that is not a ViewGroup fails the first and
   * editContainer is named, while a ViewGroup that is not a LinearLayout gets through all of them
   * and then throws a ClassCastException.
   */
  @NonNull
  public static FragmentBusinessLabelMenuHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // Leaving this block early skips the return, so the error path below always runs with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.editContainer;
      FrameLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.imgExpandShrink;
      ImageView imgExpandShrink = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandShrink == null) {
        break missingId;
      }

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

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llBottomTab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.llItemIndex;
      LinearLayout llItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (llItemIndex == null) {
        break missingId;
      }

      id = R.id.llMenuView;
      LinearLayout llMenuView = ViewBindings.findChildViewById(rootView, id);
      if (llMenuView == null) {
        break missingId;
      }

      // This id is shared with other layouts, but the search covers only views beneath this root,
      // so a RecyclerView elsewhere in the window cannot satisfy it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPerview;
      TextView tvPerview = ViewBindings.findChildViewById(rootView, id);
      if (tvPerview == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBusinessLabelMenuHomeBinding((LinearLayout) rootView, editContainer,
          imgExpandShrink, imgFirstIndex, imgSecondIndex, ivSettings, llBottomTab, llItemIndex,
          llMenuView, recyclerView, tvPerview, tvPrint, tvSave, viewPager);
    }
    // For example, if only tvSave were absent, the eleven earlier lookups would succeed, id would
    // stay at R.id.tvSave, viewPager would never be looked up, and the message would end with
    // id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
