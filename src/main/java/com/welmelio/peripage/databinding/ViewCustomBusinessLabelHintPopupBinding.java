/*
 * Binds a hint popup with a top bar, a tips text and two action texts, tvCancel and tvChgModel.
 * inflate builds the tree and bind resolves it, with the layout field being the root itself. The
 * first child that cannot be found aborts bind with a NullPointerException naming it.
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

public final class ViewCustomBusinessLabelHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChgModel;

  @NonNull
  public final TextView tvTips;

  private ViewCustomBusinessLabelHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull LinearLayout topView, @NonNull TextView tvCancel,
      @NonNull TextView tvChgModel, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.layout = layout;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.tvChgModel = tvChgModel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBusinessLabelHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBusinessLabelHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_business_label_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBusinessLabelHintPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      // The cast comes before any id is assigned, but no break precedes the first assignment, so
      // id is always set when the error path runs. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout layout = (LinearLayout) rootView;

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

      id = R.id.tvChgModel;
      TextView tvChgModel = ViewBindings.findChildViewById(rootView, id);
      if (tvChgModel == null) {
        break missingId;
      }

      // tvTips is checked last, so it is reported only when the three earlier children are
      // present.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewCustomBusinessLabelHintPopupBinding((LinearLayout) rootView, layout, topView,
          tvCancel, tvChgModel, tvTips);
    }
    // The resolved name has package:id/name form; for example, it ends in id/tvChgModel when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
