/*
 * Binds the view_custom_encourage_popup layout, whose root must be a LinearLayout, to one
 * FrameLayout and two TextViews. inflate creates the tree and hands its root to bind. bind looks
 * each child up by ID in turn and either returns a fully populated binding or throws naming the
 * first absent ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomEncouragePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout actionBarLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView knowView;

  private ViewCustomEncouragePopupBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout actionBarLayout, @NonNull TextView hintView,
      @NonNull TextView knowView) {
    this.root = root;
    this.actionBarLayout = actionBarLayout;
    this.hintView = hintView;
    this.knowView = knowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomEncouragePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEncouragePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, goes to bind; addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_encourage_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEncouragePopupBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction and falls through to the throw, with id still holding the failed
    // ID. For example, if rootActionbar is found but tvHint is not, the message names tvHint and
    // tvKnow is never searched.
    missingId: {
      id = R.id.rootActionbar;
      FrameLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView knowView = ViewBindings.findChildViewById(rootView, id);
      if (knowView == null) {
        break missingId;
      }

      // The cast is unchecked, so a non-LinearLayout root raises ClassCastException rather than
      // the missing-view error.
      return new ViewCustomEncouragePopupBinding((LinearLayout) rootView, actionBarLayout, hintView,
          knowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
