/*
 * Binds a view tree from R.layout.fragment_tattoo_menu_home to ten typed child fields, among them
 * a FrameLayout, a ViewPager2 and a RecyclerView. inflate builds the tree and passes it to bind,
 * which looks up each child by id in field order and then hands all of them, with the root, to the
 * private constructor. The fields are final references set once, so bind does all the lookups and
 * none happen after it returns.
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
 * Holds the views of R.layout.fragment_tattoo_menu_home, the tattoo menu; every field is a required
 * view, never null once bound.
 */
public final class FragmentTattooMenuHomeBinding implements ViewBinding {
  /**
   * The root view given to bind, not looked up; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The remaining fields each hold the view found under the same-named id.
   */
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
  public final LinearLayout llMenuView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are positional and several share a type, such as the four ImageViews, so bind must
   * pass them in this exact order.
   */
  private FragmentTattooMenuHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editContainer, @NonNull ImageView imgExpandShrink,
      @NonNull ImageView imgFirstIndex, @NonNull ImageView imgSecondIndex,
      @NonNull ImageView ivSettings, @NonNull LinearLayout llMenuView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPrint, @NonNull TextView tvSave,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editContainer = editContainer;
    this.imgExpandShrink = imgExpandShrink;
    this.imgFirstIndex = imgFirstIndex;
    this.imgSecondIndex = imgSecondIndex;
    this.ivSettings = ivSettings;
    this.llMenuView = llMenuView;
    this.recyclerView = recyclerView;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTattooMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's parent-dependent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTattooMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.fragment_tattoo_menu_home, parent, false);
    // Needs a non-null parent when true; the root is attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTattooMenuHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      // The first null lookup ends the block, so with tvSave and viewPager both absent only tvSave
      // is named.
      id = R.id.editContainer;
      // findChildViewById's result is cast to FrameLayout at this assignment; a different view
      // class under this id throws ClassCastException.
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

      id = R.id.llMenuView;
      LinearLayout llMenuView = ViewBindings.findChildViewById(rootView, id);
      if (llMenuView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentTattooMenuHomeBinding((LinearLayout) rootView, editContainer,
          imgExpandShrink, imgFirstIndex, imgSecondIndex, ivSettings, llMenuView, recyclerView,
          tvPrint, tvSave, viewPager);
    }
    // Resolves the failed id to its package:type/entry name, such as one ending in :id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
