/*
 * Binds R.layout.view_custom_a4_wrap_content_hint_popup, whose root is a LinearLayout, to three
 * required children: the LinearLayout topView and the TextViews tvContinuePrint and tvReset.
 * inflate builds the tree and hands it to bind, and bind checks the three ids in that order. It
 * throws, naming the first one missing, and only then builds the binding, so none of its fields is
 * null.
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

public final class ViewCustomA4WrapContentHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by R.id.topView below the root; it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvContinuePrint;

  @NonNull
  public final TextView tvReset;

  private ViewCustomA4WrapContentHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topView, @NonNull TextView tvContinuePrint,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.topView = topView;
    this.tvContinuePrint = tvContinuePrint;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomA4WrapContentHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4WrapContentHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching, if asked for, is done by addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_a4_wrap_content_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomA4WrapContentHintPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If tvContinuePrint is missing, id still holds R.id.tvContinuePrint at the break, so that
    // name is reported and tvReset is never looked up.
    missingId: {
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvContinuePrint;
      TextView tvContinuePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePrint == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only after all three lookups
      // pass.
      return new ViewCustomA4WrapContentHintPopupBinding((LinearLayout) rootView, topView,
          tvContinuePrint, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
