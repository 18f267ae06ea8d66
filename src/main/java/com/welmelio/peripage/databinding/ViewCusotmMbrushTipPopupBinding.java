/*
 * Binds the view_cusotm_mbrush_tip_popup layout: a LinearLayout root with one required FrameLayout
 * child whose id is rootView. Both inflate overloads feed bind, which finds that child and builds
 * the binding, or throws if it is absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCusotmMbrushTipPopupBinding implements ViewBinding {
  /**
   * Holds the LinearLayout root returned by getRoot, while the public field rootView holds the
   * FrameLayout child; the trailing underscore keeps the two names apart.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  private ViewCusotmMbrushTipPopupBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewCusotmMbrushTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCusotmMbrushTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cusotm_mbrush_tip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCusotmMbrushTipPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rootView;
      // Inside bind the names are swapped: the parameter rootView is the root, and the local
      // rootView_ is the FrameLayout child, which the constructor stores in the public field
      // rootView.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Only one lookup guards this call, so a tree holding the rootView id below a LinearLayout
      // root is enough to succeed.
      return new ViewCusotmMbrushTipPopupBinding((LinearLayout) rootView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
