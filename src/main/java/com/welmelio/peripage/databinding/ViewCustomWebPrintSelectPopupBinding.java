/*
 * Binds the view_custom_web_print_select_popup layout, exposing three TextViews under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up the all-page,
 * cancel and current-page views in that order and returns an instance only when all three are
 * found, otherwise throwing with the first missing id. Instances are built only by bind, and their
 * fields never change.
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

public final class ViewCustomWebPrintSelectPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field is set once by the constructor and is never null, because bind checks it
   * first.
   */
  @NonNull
  public final TextView tvAllPage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurPage;

  private ViewCustomWebPrintSelectPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllPage, @NonNull TextView tvCancel, @NonNull TextView tvCurPage) {
    this.rootView = rootView;
    this.tvAllPage = tvAllPage;
    this.tvCancel = tvCancel;
    this.tvCurPage = tvCurPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomWebPrintSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewCustomWebPrintSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false keeps root as the layout's own
    // top view for bind.
    View root = inflater.inflate(R.layout.view_custom_web_print_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomWebPrintSelectPopupBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvAllPage;
      TextView tvAllPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCurPage;
      TextView tvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewCustomWebPrintSelectPopupBinding((LinearLayout) rootView, tvAllPage, tvCancel,
          tvCurPage);
    }
    // id names the lookup that failed and is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
