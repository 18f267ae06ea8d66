/*
 * Binds a two-choice popup layout. inflate builds the tree from
 * R.layout.view_custom_business_del_popup and passes it to bind, which requires tvCancel and then
 * tvSure. It returns a binding exposing both alongside the LinearLayout root.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomBusinessDelPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private ViewCustomBusinessDelPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBusinessDelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller places it and no parent layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBusinessDelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true the root is added afterwards,
    // and the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_custom_business_del_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBusinessDelPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      // tvCancel is checked first, so a tree lacking both texts reports tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ViewCustomBusinessDelPopupBinding((LinearLayout) rootView, tvCancel, tvSure);
    }
    // The message names the failing id in package:id/name form, for example ending in id/tvSure
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
