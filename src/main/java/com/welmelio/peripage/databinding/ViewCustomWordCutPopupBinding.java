/*
 * Gives typed access to the views of the view_custom_word_cut_popup layout: a LinearLayout root
 * with four TextViews, tvDevType, tvNotHint, tvOk and tvValue. A caller either inflates the layout
 * or hands an existing root to bind. Either way it gets an instance whose final fields point at
 * views inside that root and cannot be re-pointed.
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

public final class ViewCustomWordCutPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDevType;

  @NonNull
  public final TextView tvNotHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvValue;

  private ViewCustomWordCutPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDevType, @NonNull TextView tvNotHint, @NonNull TextView tvOk,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvDevType = tvDevType;
    this.tvNotHint = tvNotHint;
    this.tvOk = tvOk;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomWordCutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomWordCutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; with
    // attachToParent true but parent null, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_custom_word_cut_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomWordCutPopupBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order tv_dev_type, tvNotHint, tv_ok, tv_value; the first missing
    // one ends the block, and later ones are not looked up.
    missingId: {
      id = R.id.tv_dev_type;
      TextView tvDevType = ViewBindings.findChildViewById(rootView, id);
      if (tvDevType == null) {
        break missingId;
      }

      id = R.id.tvNotHint;
      TextView tvNotHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ViewCustomWordCutPopupBinding((LinearLayout) rootView, tvDevType, tvNotHint, tvOk,
          tvValue);
    }
    // getResourceName yields a name of the form package:id/entry, so when only tv_ok is missing
    // the message ends in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
