/*
 * Binds the views of the fragment_image_free_piece_menu_home layout to typed fields. The inflate
 * overloads build the layout and pass its root to bind, which finds each required child by id in a
 * fixed order. It returns a complete binding or throws an exception naming the first missing id.
 * The root must be a LinearLayout, and every field is final and set once by the private
 * constructor.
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

public final class FragmentImageFreePieceMenuHomeBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to LinearLayout, so the layout must use
   * that root type.
   */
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

  /**
   * A ViewPager2 from the androidx library; the view in the layout with this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has checked each argument for null.
   */
  private FragmentImageFreePieceMenuHomeBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static FragmentImageFreePieceMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageFreePieceMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; attaching happens
    // separately so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_image_free_piece_menu_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentImageFreePieceMenuHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the search, so when a check breaks out, id identifies the
      // view that was missing.
      id = R.id.editContainer;
      // findChildViewById searches the root's descendants and returns null when none has this id.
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

      // Reached only after all lookups succeed, and only then is the root cast, so a missing child
      // is reported ahead of a wrongly typed root.
      return new FragmentImageFreePieceMenuHomeBinding((LinearLayout) rootView, editContainer,
          imgExpandShrink, imgFirstIndex, imgSecondIndex, ivSettings, llBottomTab, llItemIndex,
          llMenuView, recyclerView, tvPerview, tvPrint, tvSave, viewPager);
    }
    // getResourceName maps the numeric id to a package:id/name string; if tvSave and viewPager
    // were both missing, tvSave would be named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
