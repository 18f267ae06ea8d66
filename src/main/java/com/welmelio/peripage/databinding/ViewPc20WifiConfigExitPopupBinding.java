/*
 * Holds typed references to the view_pc20_wifi_config_exit_popup layout: a LinearLayout root with
 * a nested LinearLayout and three TextViews. The inflate overloads build that layout and pass its
 * root to bind, which resolves the four children by id in order. bind returns a fully populated
 * instance, or throws a NullPointerException naming the first missing id.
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

public final class ViewPc20WifiConfigExitPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same id is a FrameLayout in ViewPc20AddGroupPopupBinding, so a view found by this id is
   * only a LinearLayout within this layout.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvExitConfig;

  private ViewPc20WifiConfigExitPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topView, @NonNull TextView tvCancel, @NonNull TextView tvErrorHint,
      @NonNull TextView tvExitConfig) {
    this.rootView = rootView;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.tvErrorHint = tvErrorHint;
    this.tvExitConfig = tvExitConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPc20WifiConfigExitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPc20WifiConfigExitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, and any attaching happens
    // in the explicit addView. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pc20_wifi_config_exit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPc20WifiConfigExitPopupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first null, leaving id on that view. If topView and tvCancel resolve
    // but tvErrorHint does not, the message names tvErrorHint, and tvExitConfig is never searched.
    missingId: {
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvExitConfig;
      TextView tvExitConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvExitConfig == null) {
        break missingId;
      }

      // This cast requires the bound view to be this layout's LinearLayout root; any other type
      // throws ClassCastException.
      return new ViewPc20WifiConfigExitPopupBinding((LinearLayout) rootView, topView, tvCancel,
          tvErrorHint, tvExitConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
