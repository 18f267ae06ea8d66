/*
 * Wraps the disclaimer popup layout: a LinearLayout root with a close image, a bottom row
 * llBottom, an inner LinearLayout and the text views tvAgree and tvUnAgree. inflate inflates the
 * layout resource and calls bind, which resolves each child by id and returns either a complete
 * binding or throws an exception naming the absent view. Which action each view triggers is left
 * to callers; this class only collects the references.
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

public final class ViewCustomKerryDisclaimerPopupBinding implements ViewBinding {
  /**
   * The tree's root as passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Found through the id R.id.rootView; distinct from the private rootView, which is the tree's
   * root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvUnAgree;

  private ViewCustomKerryDisclaimerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout rootView1, @NonNull TextView tvAgree, @NonNull TextView tvUnAgree) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llBottom = llBottom;
    this.rootView1 = rootView1;
    this.tvAgree = tvAgree;
    this.tvUnAgree = tvUnAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomKerryDisclaimerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomKerryDisclaimerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is a separate step
    // taken when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_kerry_disclaimer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomKerryDisclaimerPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break always leaves id naming the lookup that returned
    // null.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      // The layout ids here use underscores, tv_agree and tv_un_agree, while the fields use camel
      // case, so searching for the field name will not find the id.
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_un_agree;
      TextView tvUnAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAgree == null) {
        break missingId;
      }

      return new ViewCustomKerryDisclaimerPopupBinding((LinearLayout) rootView, imgClose, llBottom,
          rootView1, tvAgree, tvUnAgree);
    }
    // Converts the remembered id into its resource name and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
