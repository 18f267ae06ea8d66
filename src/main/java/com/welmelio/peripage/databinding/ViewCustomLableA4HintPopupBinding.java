/*
 * Wraps the view_custom_lable_a4_hint_popup layout in an object that exposes its seventeen
 * required child views as final fields. Three CustomCardView fields sit beside image and text
 * fields that share the Cover107, Cover57 and Cover77 suffixes. inflate inflates the layout and
 * hands the root to bind. bind looks up every child by id, then passes them with the root to the
 * private constructor in one fixed argument order. If any child is absent, no object is built and
 * bind throws, naming the first missing id. Fields are assigned once and never change.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

public final class ViewCustomLableA4HintPopupBinding implements ViewBinding {
  /**
   * Holds the layout's top view, which bind casts to RelativeLayout. It is a different object from
   * the rootView field below.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CustomCardView cvCover107;

  @NonNull
  public final CustomCardView cvCover57;

  @NonNull
  public final CustomCardView cvCover77;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgCover107;

  @NonNull
  public final ImageView imgCover57;

  @NonNull
  public final ImageView imgCover77;

  /**
   * A LinearLayout child whose id happens to be rootView. It is not the layout root, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCover107;

  @NonNull
  public final TextView tvCover57;

  @NonNull
  public final TextView tvCover77;

  @NonNull
  public final TextView tvNextSteps;

  @NonNull
  public final TextView tvNotHint;

  @NonNull
  public final TextView tvSteps1Hint;

  @NonNull
  public final TextView tvStepsTitle;

  /**
   * Private, so bind is the only way to build an instance. The arguments must follow the order of
   * bind's call. Several share a type (eight TextViews and five ImageViews), so swapping two of
   * them still compiles but binds the wrong views.
   */
  private ViewCustomLableA4HintPopupBinding(@NonNull RelativeLayout root,
      @NonNull CustomCardView cvCover107, @NonNull CustomCardView cvCover57,
      @NonNull CustomCardView cvCover77, @NonNull ImageView imgClose, @NonNull ImageView imgCover,
      @NonNull ImageView imgCover107, @NonNull ImageView imgCover57, @NonNull ImageView imgCover77,
      @NonNull LinearLayout rootView, @NonNull TextView tvBuy, @NonNull TextView tvCover107,
      @NonNull TextView tvCover57, @NonNull TextView tvCover77, @NonNull TextView tvNextSteps,
      @NonNull TextView tvNotHint, @NonNull TextView tvSteps1Hint, @NonNull TextView tvStepsTitle) {
    this.root = root;
    this.cvCover107 = cvCover107;
    this.cvCover57 = cvCover57;
    this.cvCover77 = cvCover77;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.imgCover107 = imgCover107;
    this.imgCover57 = imgCover57;
    this.imgCover77 = imgCover77;
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvCover107 = tvCover107;
    this.tvCover57 = tvCover57;
    this.tvCover77 = tvCover77;
    this.tvNextSteps = tvNextSteps;
    this.tvNotHint = tvNotHint;
    this.tvSteps1Hint = tvSteps1Hint;
    this.tvStepsTitle = tvStepsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomLableA4HintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout attributes into LayoutParams,
    // and the view stays unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLableA4HintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the parent only provides layout parameters. When the
    // flag is true, addView attaches the view below, and a null parent fails there.
    View root = inflater.inflate(R.layout.view_custom_lable_a4_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLableA4HintPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, when a lookup returns null and breaks out, it
    // still holds the missing view's id for the exception message. Lookups run in a fixed order,
    // so a layout missing several of these views reports only the first.
    missingId: {
      id = R.id.cvCover107;
      // The generic result is cast to CustomCardView. If the layout gives this id to a view of
      // another class, the lookup fails with a ClassCastException.
      CustomCardView cvCover107 = ViewBindings.findChildViewById(rootView, id);
      if (cvCover107 == null) {
        break missingId;
      }

      id = R.id.cvCover57;
      CustomCardView cvCover57 = ViewBindings.findChildViewById(rootView, id);
      if (cvCover57 == null) {
        break missingId;
      }

      id = R.id.cvCover77;
      CustomCardView cvCover77 = ViewBindings.findChildViewById(rootView, id);
      if (cvCover77 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgCover107;
      ImageView imgCover107 = ViewBindings.findChildViewById(rootView, id);
      if (imgCover107 == null) {
        break missingId;
      }

      id = R.id.imgCover57;
      ImageView imgCover57 = ViewBindings.findChildViewById(rootView, id);
      if (imgCover57 == null) {
        break missingId;
      }

      id = R.id.imgCover77;
      ImageView imgCover77 = ViewBindings.findChildViewById(rootView, id);
      if (imgCover77 == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local apart from the method's rootView parameter, which
      // is the layout root being searched.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCover107;
      TextView tvCover107 = ViewBindings.findChildViewById(rootView, id);
      if (tvCover107 == null) {
        break missingId;
      }

      id = R.id.tvCover57;
      TextView tvCover57 = ViewBindings.findChildViewById(rootView, id);
      if (tvCover57 == null) {
        break missingId;
      }

      id = R.id.tvCover77;
      TextView tvCover77 = ViewBindings.findChildViewById(rootView, id);
      if (tvCover77 == null) {
        break missingId;
      }

      id = R.id.tvNextSteps;
      TextView tvNextSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSteps == null) {
        break missingId;
      }

      id = R.id.tvNotHint;
      TextView tvNotHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHint == null) {
        break missingId;
      }

      id = R.id.tvSteps1Hint;
      TextView tvSteps1Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps1Hint == null) {
        break missingId;
      }

      id = R.id.tvStepsTitle;
      TextView tvStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException. The argument order here must match the constructor.
      return new ViewCustomLableA4HintPopupBinding((RelativeLayout) rootView, cvCover107, cvCover57,
          cvCover77, imgClose, imgCover, imgCover107, imgCover57, imgCover77, rootView_, tvBuy,
          tvCover107, tvCover57, tvCover77, tvNextSteps, tvNotHint, tvSteps1Hint, tvStepsTitle);
    }
    // getResourceName converts the id stored before the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
