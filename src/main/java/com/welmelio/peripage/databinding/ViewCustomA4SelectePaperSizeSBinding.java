/*
 * Turns R.layout.view_custom_a4_selecte_paper_size_s into a binding with twelve required children:
 * four CustomCardView, one FrameLayout, two ImageView and five TextView. inflate builds the tree
 * and passes it to bind, and bind can also be called on a tree built elsewhere. bind looks up each
 * id in turn, stops at the first one absent and throws. Otherwise it builds the binding through
 * the private constructor, so a returned binding never holds a null field. Because the fields are
 * final, the binding keeps the views found at bind time.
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

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

/**
 * Its fields, constructor and lookup order match ViewCustomA4SelectePaperWrongSizeSBinding member
 * for member; the two differ only in the layout resource that inflate uses.
 */
public final class ViewCustomA4SelectePaperSizeSBinding implements ViewBinding {
  /**
   * The same view handed to bind, cast to LinearLayout, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCardView cvFirstItem;

  @NonNull
  public final CustomCardView cvForthItem;

  @NonNull
  public final CustomCardView cvSecondItem;

  @NonNull
  public final CustomCardView cvThirdItem;

  @NonNull
  public final FrameLayout flUrlDrogue;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final TextView tvFirstItem;

  @NonNull
  public final TextView tvForthItem;

  @NonNull
  public final TextView tvSecondItem;

  @NonNull
  public final TextView tvThirdItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every argument has been found, so the constructor stores
   * them without checks.
   */
  private ViewCustomA4SelectePaperSizeSBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCardView cvFirstItem, @NonNull CustomCardView cvForthItem,
      @NonNull CustomCardView cvSecondItem, @NonNull CustomCardView cvThirdItem,
      @NonNull FrameLayout flUrlDrogue, @NonNull ImageView imgClose, @NonNull ImageView imgConfirm,
      @NonNull TextView tvFirstItem, @NonNull TextView tvForthItem, @NonNull TextView tvSecondItem,
      @NonNull TextView tvThirdItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvFirstItem = cvFirstItem;
    this.cvForthItem = cvForthItem;
    this.cvSecondItem = cvSecondItem;
    this.cvThirdItem = cvThirdItem;
    this.flUrlDrogue = flUrlDrogue;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.tvFirstItem = tvFirstItem;
    this.tvForthItem = tvForthItem;
    this.tvSecondItem = tvSecondItem;
    this.tvThirdItem = tvThirdItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ViewCustomA4SelectePaperSizeSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4SelectePaperSizeSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams; attachToRoot stays false so the inflater
    // returns this layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.view_custom_a4_selecte_paper_size_s, parent, false);
    // parent must be non-null here. addView runs before bind, so a failed lookup still leaves root
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides holding the twelve ids below it, rootView must itself be a LinearLayout; that cast is
   * checked only after every lookup has passed.
   */
  @NonNull
  public static ViewCustomA4SelectePaperSizeSBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failing lookup. For example, if cvThirdItem is missing, the search
    // stops there and later ids such as tvTitle are never tried.
    missingId: {
      id = R.id.cvFirstItem;
      CustomCardView cvFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstItem == null) {
        break missingId;
      }

      id = R.id.cvForthItem;
      CustomCardView cvForthItem = ViewBindings.findChildViewById(rootView, id);
      if (cvForthItem == null) {
        break missingId;
      }

      id = R.id.cvSecondItem;
      CustomCardView cvSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondItem == null) {
        break missingId;
      }

      id = R.id.cvThirdItem;
      CustomCardView cvThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (cvThirdItem == null) {
        break missingId;
      }

      id = R.id.flUrlDrogue;
      FrameLayout flUrlDrogue = ViewBindings.findChildViewById(rootView, id);
      if (flUrlDrogue == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.tvFirstItem;
      TextView tvFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstItem == null) {
        break missingId;
      }

      id = R.id.tvForthItem;
      TextView tvForthItem = ViewBindings.findChildViewById(rootView, id);
      if (tvForthItem == null) {
        break missingId;
      }

      id = R.id.tvSecondItem;
      TextView tvSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondItem == null) {
        break missingId;
      }

      id = R.id.tvThirdItem;
      TextView tvThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order, because swapping two views of the same type
      // would compile but bind the wrong view to a field.
      return new ViewCustomA4SelectePaperSizeSBinding((LinearLayout) rootView, cvFirstItem,
          cvForthItem, cvSecondItem, cvThirdItem, flUrlDrogue, imgClose, imgConfirm, tvFirstItem,
          tvForthItem, tvSecondItem, tvThirdItem, tvTitle);
    }
    // Only reached through a break; the resource name, not the raw integer, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
