/*
 * Binds the view_custom_a3_minimo_hint_popup layout, a LinearLayout root, to its children
 * llA3Minimo1, llA3Minimo2, topView and tvOk. inflate loads the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the four ids in order and either builds the
 * binding or throws naming the first id not found.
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

public final class ViewCustomA3MinimoHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llA3Minimo1;

  @NonNull
  public final LinearLayout llA3Minimo2;

  /**
   * A child found by id below the root, not the root itself; getRoot returns the root.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvOk;

  private ViewCustomA3MinimoHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llA3Minimo1, @NonNull LinearLayout llA3Minimo2,
      @NonNull LinearLayout topView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llA3Minimo1 = llA3Minimo1;
    this.llA3Minimo2 = llA3Minimo2;
    this.topView = topView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomA3MinimoHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA3MinimoHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.view_custom_a3_minimo_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomA3MinimoHintPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // If llA3Minimo2 is missing, llA3Minimo1 is found first, then id is set to R.id.llA3Minimo2
      // and the break leaves it there, so the message names llA3Minimo2 even if later views are
      // missing too.
      id = R.id.llA3Minimo1;
      LinearLayout llA3Minimo1 = ViewBindings.findChildViewById(rootView, id);
      if (llA3Minimo1 == null) {
        break missingId;
      }

      id = R.id.llA3Minimo2;
      LinearLayout llA3Minimo2 = ViewBindings.findChildViewById(rootView, id);
      if (llA3Minimo2 == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // All four children are non-null here; the root cast throws ClassCastException if bind was
      // given a view that is not a LinearLayout.
      return new ViewCustomA3MinimoHintPopupBinding((LinearLayout) rootView, llA3Minimo1,
          llA3Minimo2, topView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
