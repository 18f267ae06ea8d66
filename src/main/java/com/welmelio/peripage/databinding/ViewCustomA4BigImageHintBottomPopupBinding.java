/*
 * Binds the view_custom_a4_big_image_hint_bottom_popup layout to ten child views, two ImageViews,
 * three LinearLayouts and five TextViews, under a LinearLayout root. Control runs from either
 * inflate overload into bind, which resolves the ten ids in a fixed order and passes them with the
 * root to the private constructor. No instance exists unless all ten were found; otherwise bind
 * throws with the name of the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Its fields are final and public, so callers read the views directly; pointing at a different
 * view tree means calling bind again, not reassigning.
 */
public final class ViewCustomA4BigImageHintBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final LinearLayout llFullSize;

  @NonNull
  public final LinearLayout llWrapContent;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvA4;

  @NonNull
  public final TextView tvA5;

  @NonNull
  public final TextView tvB5;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvLetter;

  /**
   * Arguments arrive in the same order as the lookups in bind; the constructor only stores them.
   */
  private ViewCustomA4BigImageHintBottomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgConfirm,
      @NonNull LinearLayout llFullSize, @NonNull LinearLayout llWrapContent,
      @NonNull LinearLayout topView, @NonNull TextView tvA4, @NonNull TextView tvA5,
      @NonNull TextView tvB5, @NonNull TextView tvLegal, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.llFullSize = llFullSize;
    this.llWrapContent = llWrapContent;
    this.topView = topView;
    this.tvA4 = tvA4;
    this.tvA5 = tvA5;
    this.tvB5 = tvB5;
    this.tvLegal = tvLegal;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomA4BigImageHintBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the other overload never reaches addView and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4BigImageHintBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attaching, when
    // asked for, happens separately so bind still gets the root.
    View root = inflater.inflate(R.layout.view_custom_a4_big_image_hint_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomA4BigImageHintBottomPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The search starts from the root's children, so a view carrying this id on the root itself
      // would not be found and would count as missing.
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

      id = R.id.llFullSize;
      LinearLayout llFullSize = ViewBindings.findChildViewById(rootView, id);
      if (llFullSize == null) {
        break missingId;
      }

      id = R.id.llWrapContent;
      LinearLayout llWrapContent = ViewBindings.findChildViewById(rootView, id);
      if (llWrapContent == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Each of the five TextViews is required: a layout without tvB5, the eighth lookup, makes
      // bind fail there after the seven before it succeeded.
      id = R.id.tvA4;
      TextView tvA4 = ViewBindings.findChildViewById(rootView, id);
      if (tvA4 == null) {
        break missingId;
      }

      id = R.id.tvA5;
      TextView tvA5 = ViewBindings.findChildViewById(rootView, id);
      if (tvA5 == null) {
        break missingId;
      }

      id = R.id.tvB5;
      TextView tvB5 = ViewBindings.findChildViewById(rootView, id);
      if (tvB5 == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // Reached only after all ten lookups; the root cast throws ClassCastException if the bound
      // view is not a LinearLayout.
      return new ViewCustomA4BigImageHintBottomPopupBinding((LinearLayout) rootView, imgClose,
          imgConfirm, llFullSize, llWrapContent, topView, tvA4, tvA5, tvB5, tvLegal, tvLetter);
    }
    // getResourceName gives the id's full resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
