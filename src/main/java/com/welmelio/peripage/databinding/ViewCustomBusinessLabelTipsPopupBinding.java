/*
 * Binds a popup layout with three text views to typed fields so callers hold one object instead of
 * repeating view lookups. Either inflate overload builds the view tree from the layout resource,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up each child by id
 * and throws if any is absent, so a binding is only ever built with every field set. The
 * LinearLayout root and the three TextViews are final, which fixes them for the binding's
 * lifetime.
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

public final class ViewCustomBusinessLabelTipsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chgConnectText;

  @NonNull
  public final TextView reConnectText;

  @NonNull
  public final TextView tipsText;

  private ViewCustomBusinessLabelTipsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chgConnectText, @NonNull TextView reConnectText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.chgConnectText = chgConnectText;
    this.reConnectText = reConnectText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBusinessLabelTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBusinessLabelTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without adding the view to it. The
    // explicit addView below then attaches the view only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_business_label_tips_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBusinessLabelTipsPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order tvChgConnect, tvReConnect, tvTips, and that order decides which
      // id the exception names when several are missing.
      id = R.id.tvChgConnect;
      TextView chgConnectText = ViewBindings.findChildViewById(rootView, id);
      if (chgConnectText == null) {
        break missingId;
      }

      id = R.id.tvReConnect;
      TextView reConnectText = ViewBindings.findChildViewById(rootView, id);
      if (reConnectText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of any other class
      // raises ClassCastException here.
      return new ViewCustomBusinessLabelTipsPopupBinding((LinearLayout) rootView, chgConnectText,
          reConnectText, tipsText);
    }
    // id still holds the last id tried. If only tvTips is missing, the message ends in
    // "<package>:id/tvTips", the form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
