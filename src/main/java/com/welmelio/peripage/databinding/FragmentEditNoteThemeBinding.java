/*
 * Gives typed access to the views of the fragment_edit_note_theme layout, including a nested
 * binding for the themeColorSelect include. The inflate overloads inflate that layout and hand its
 * root to bind. bind looks up each required descendant by id and builds the instance only when all
 * seven are present. Lookups run in id order, which differs from both field order and constructor
 * order, so the arguments at the constructor call are matched by position alone.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditNoteThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout borderBgLayout;

  @NonNull
  public final LinearLayout editBgLayout;

  @NonNull
  public final ImageView imgBorderBg;

  @NonNull
  public final ImageView imgEditBg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the view passed to bind, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewThemeColorSelectBinding themeColorSelect;

  /**
   * The parameters are positional and several share a type, so swapping borderBgLayout with
   * editBgLayout, or imgBorderBg with imgEditBg, still compiles but wires each field to the other
   * view.
   */
  private FragmentEditNoteThemeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout borderBgLayout, @NonNull LinearLayout editBgLayout,
      @NonNull ImageView imgBorderBg, @NonNull ImageView imgEditBg,
      @NonNull RecyclerView recyclerView, @NonNull ViewThemeColorSelectBinding themeColorSelect,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.borderBgLayout = borderBgLayout;
    this.editBgLayout = editBgLayout;
    this.imgBorderBg = imgBorderBg;
    this.imgEditBg = imgEditBg;
    this.recyclerView = recyclerView;
    this.themeColorSelect = themeColorSelect;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNoteThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNoteThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent only supplies layout params, and a true
    // attachToParent adds root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_note_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNoteThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBorderBg;
      // findChildViewById is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException at this assignment instead of returning null.
      ImageView imgBorderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBorderBg == null) {
        break missingId;
      }

      id = R.id.imgEditBg;
      ImageView imgEditBg = ViewBindings.findChildViewById(rootView, id);
      if (imgEditBg == null) {
        break missingId;
      }

      id = R.id.llBorderBg;
      LinearLayout borderBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderBgLayout == null) {
        break missingId;
      }

      id = R.id.llEditBg;
      LinearLayout editBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBgLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.themeColorSelect;
      View themeColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (themeColorSelect == null) {
        break missingId;
      }
      // This runs only after themeColorSelect was found, so this code never passes null to the
      // other binding's bind.
      ViewThemeColorSelectBinding themeColorSelectBinding = ViewThemeColorSelectBinding.bind(themeColorSelect);

      // themeColorSelectBinding comes before scrollView here, which matches the constructor's
      // parameter order rather than the lookup order.
      return new FragmentEditNoteThemeBinding((LinearLayout) rootView, borderBgLayout,
          editBgLayout, imgBorderBg, imgEditBg, recyclerView, themeColorSelectBinding,
          scrollView);
    }
    // getResourceName gives the full name, in the form package:id/llEditBg when llEditBg is the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
