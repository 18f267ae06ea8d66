/*
 * Binds the label-size hint popup layout to typed references for its root and three child views.
 * The inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves topView, tvHintContent and tvSure by ID, in that order, and creates an instance only
 * when all three are present; otherwise it throws.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class ViewCustomAutoChgLabelSizePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final TextView tvSure;

  private ViewCustomAutoChgLabelSizePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topView, @NonNull TextView tvHintContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.topView = topView;
    this.tvHintContent = tvHintContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomAutoChgLabelSizePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomAutoChgLabelSizePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout parameters; inflate returns the layout
    // root itself, and attaching happens below.
    View root = inflater.inflate(R.layout.view_custom_auto_chg_label_size_popup, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers must supply a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomAutoChgLabelSizePopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvHintContent;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      // The tvSure field is filled from the view whose ID is tv_sure.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ViewCustomAutoChgLabelSizePopupBinding((LinearLayout) rootView, topView,
          tvHintContent, tvSure);
    }
    // Example: if topView is found but tvHintContent is missing, id is R.id.tvHintContent here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
