/*
 * Exposes the print setting hint popup: a root LinearLayout whose single required child is the
 * tvHintContent text view. inflate creates R.layout.view_custom_p90_print_set_hint_popup and calls
 * bind. bind returns a binding only if tvHintContent is found, and otherwise throws
 * NullPointerException with its resource name.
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

public final class ViewCustomP90PrintSetHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintContent;

  private ViewCustomP90PrintSetHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHintContent) {
    this.rootView = rootView;
    this.tvHintContent = tvHintContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomP90PrintSetHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomP90PrintSetHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_p90_print_set_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomP90PrintSetHintPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHintContent;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after the lookup succeeds; a root of
      // another type then throws ClassCastException.
      return new ViewCustomP90PrintSetHintPopupBinding((LinearLayout) rootView, tvHintContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
