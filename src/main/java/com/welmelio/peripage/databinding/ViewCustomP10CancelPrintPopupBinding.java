/*
 * Wraps the cancel-print popup layout, whose only required child is the tvKnow text view, behind
 * typed fields. Either inflate or bind produces an instance. bind throws NullPointerException with
 * the resource name when tvKnow is absent.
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

public final class ViewCustomP10CancelPrintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  private ViewCustomP10CancelPrintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomP10CancelPrintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomP10CancelPrintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_p10_cancel_print_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomP10CancelPrintPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned first so that, when this lookup returns null, the code after the block can
      // name this view.
      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      return new ViewCustomP10CancelPrintPopupBinding((LinearLayout) rootView, tvKnow);
    }
    // getResourceName maps the int id to its full name, such as package:id/tvKnow, so the message
    // shows a name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
