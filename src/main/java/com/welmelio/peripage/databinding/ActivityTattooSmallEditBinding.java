/*
 * Gives typed access to the views of the activity_tattoo_small_edit layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree with LayoutInflater and hands its
 * root to bind. bind looks up nineteen descendant views by id in a fixed order and passes them,
 * with the root, to the private constructor. If any lookup fails, no binding is made and bind
 * throws a NullPointerException naming the first missing id. A finished binding holds only final
 * references and never changes.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooHorizontalRuleView;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooVerticalRuleView;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so each public
 * field is non-null for the life of the binding.
 */
public final class ActivityTattooSmallEditBinding implements ViewBinding {
  /**
   * Unlike the other views, the root is not looked up by id but cast from the view given to bind;
   * getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddImage;

  @NonNull
  public final LinearLayout btnBeauty;

  @NonNull
  public final FrameLayout editorContainer;

  @NonNull
  public final TattooHorizontalRuleView horizontalRuleView;

  @NonNull
  public final ImageView imgBeauty;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgExpandShrink;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Because the lookup result is assigned to this custom type, a view with this id of another
   * class fails with a ClassCastException in bind rather than with a null.
   */
  @NonNull
  public final TattooCanvasView tattooCanvasView;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvPerview;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TattooVerticalRuleView verticalRuleView;

  /**
   * Parameter order must match the argument order of the constructor call at the end of bind;
   * several parameters share a type, so a swap would still compile and silently bind the wrong
   * views.
   */
  private ActivityTattooSmallEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddImage, @NonNull LinearLayout btnBeauty,
      @NonNull FrameLayout editorContainer, @NonNull TattooHorizontalRuleView horizontalRuleView,
      @NonNull ImageView imgBeauty, @NonNull ImageView imgClose, @NonNull ImageView imgExpandShrink,
      @NonNull ImageView ivSettings, @NonNull LinearLayout llBottomTab,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout rootActionbar,
      @NonNull RecyclerView rvMenu, @NonNull TattooCanvasView tattooCanvasView,
      @NonNull TextView tvBeauty, @NonNull TextView tvPerview, @NonNull TextView tvPrint,
      @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TattooVerticalRuleView verticalRuleView) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnBeauty = btnBeauty;
    this.editorContainer = editorContainer;
    this.horizontalRuleView = horizontalRuleView;
    this.imgBeauty = imgBeauty;
    this.imgClose = imgClose;
    this.imgExpandShrink = imgExpandShrink;
    this.ivSettings = ivSettings;
    this.llBottomTab = llBottomTab;
    this.nestedScrollView = nestedScrollView;
    this.rootActionbar = rootActionbar;
    this.rvMenu = rvMenu;
    this.tattooCanvasView = tattooCanvasView;
    this.tvBeauty = tvBeauty;
    this.tvPerview = tvPerview;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.verticalRuleView = verticalRuleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to build layout
   * params from.
   */
  @NonNull
  public static ActivityTattooSmallEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityTattooSmallEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false stops it from attaching, so the call returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_tattoo_small_edit, parent, false);
    // The root is added before bind runs, so if a lookup then fails the root stays attached to
    // parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; any other class fails with a
   * ClassCastException at the constructor call, only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityTattooSmallEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still holding the
    // view that was not found; only a full run reaches the return.
    missingId: {
      // Lookups run top to bottom, so with several views absent only the first in this order is
      // reported; if btnBeauty and tvSave are both missing, the message names btnBeauty.
      id = R.id.btnAddImage;
      LinearLayout btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnBeauty;
      LinearLayout btnBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = R.id.editorContainer;
      FrameLayout editorContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorContainer == null) {
        break missingId;
      }

      id = R.id.horizontalRuleView;
      TattooHorizontalRuleView horizontalRuleView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRuleView == null) {
        break missingId;
      }

      id = R.id.imgBeauty;
      ImageView imgBeauty = ViewBindings.findChildViewById(rootView, id);
      if (imgBeauty == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgExpandShrink;
      ImageView imgExpandShrink = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandShrink == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tattooCanvasView;
      TattooCanvasView tattooCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (tattooCanvasView == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalRuleView;
      TattooVerticalRuleView verticalRuleView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuleView == null) {
        break missingId;
      }

      return new ActivityTattooSmallEditBinding((LinearLayout) rootView, btnAddImage, btnBeauty,
          editorContainer, horizontalRuleView, imgBeauty, imgClose, imgExpandShrink, ivSettings,
          llBottomTab, nestedScrollView, rootActionbar, rvMenu, tattooCanvasView, tvBeauty,
          tvPerview, tvPrint, tvSave, tvTitle, verticalRuleView);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvPrint yields a name
    // ending in id/tvPrint.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
