/*
 * Binds the view_mbrush_tip_2 layout, a LinearLayout root, to five typed fields. The inflate
 * overloads create the view tree and hand it to bind, which looks up each required child in
 * declaration order and stops at the first one that is absent.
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

public final class ViewMbrushTip2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemIndex;

  @NonNull
  public final LinearLayout llTip2First;

  @NonNull
  public final LinearLayout llTip2Second;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvJump;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ViewMbrushTip2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemIndex, @NonNull LinearLayout llTip2First,
      @NonNull LinearLayout llTip2Second, @NonNull TextView tvContinue, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.llItemIndex = llItemIndex;
    this.llTip2First = llTip2First;
    this.llTip2Second = llTip2Second;
    this.tvContinue = tvContinue;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbrushTip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbrushTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent rather
    // than the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.view_mbrush_tip_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMbrushTip2Binding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path after it can still read the last ID tried.
    int id;
    missingId: {
      id = R.id.llItemIndex;
      LinearLayout llItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (llItemIndex == null) {
        break missingId;
      }

      id = R.id.llTip2First;
      LinearLayout llTip2First = ViewBindings.findChildViewById(rootView, id);
      if (llTip2First == null) {
        break missingId;
      }

      id = R.id.llTip2Second;
      LinearLayout llTip2Second = ViewBindings.findChildViewById(rootView, id);
      if (llTip2Second == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when all
      // children were found.
      return new ViewMbrushTip2Binding((LinearLayout) rootView, llItemIndex, llTip2First,
          llTip2Second, tvContinue, tvJump);
    }
    // Reached only through a break; the NullPointerException message ends with the resource name
    // of that first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
