/*
 * Holds direct references to the eight child views of a popup layout whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind. bind is the only
 * caller of the private constructor, and it fails on the first required child it cannot find, so a
 * returned binding never has a null field.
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

public final class ViewCustomLableHintPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvNextSteps;

  @NonNull
  public final TextView tvNotHint;

  @NonNull
  public final TextView tvSteps1Hint;

  @NonNull
  public final TextView tvStepsTitle;

  private ViewCustomLableHintPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgCover, @NonNull LinearLayout rootView1,
      @NonNull TextView tvBuy, @NonNull TextView tvNextSteps, @NonNull TextView tvNotHint,
      @NonNull TextView tvSteps1Hint, @NonNull TextView tvStepsTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.rootView1 = rootView1;
    this.tvBuy = tvBuy;
    this.tvNextSteps = tvNextSteps;
    this.tvNotHint = tvNotHint;
    this.tvSteps1Hint = tvSteps1Hint;
    this.tvStepsTitle = tvStepsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLableHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLableHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is done by hand
    // below. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_custom_lable_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLableHintPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the missing view. Example: if imgClose
    // and imgCover are found but R.id.rootView is absent, the lookups stop there and the exception
    // names that id.
    missingId: {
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

      id = R.id.rootView;
      // Called rootView_ because the parameter already owns the name rootView.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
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

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ViewCustomLableHintPopupBinding((RelativeLayout) rootView, imgClose, imgCover,
          rootView_, tvBuy, tvNextSteps, tvNotHint, tvSteps1Hint, tvStepsTitle);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
