/*
 * Binds a collect-web popup whose LinearLayout root holds a name input, a spinner text view, an
 * inner layout and cancel and confirm text views. inflate creates the tree from the layout
 * resource and hands the root to bind. bind resolves the five children in a fixed order and builds
 * the binding only when all are found. Otherwise it throws naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomCollectWebPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView spinnerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  private ViewCustomCollectWebPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nameEdit, @NonNull TextView spinnerText,
      @NonNull LinearLayout contentLayout, @NonNull TextView cancelText,
      @NonNull TextView sureText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.spinnerText = spinnerText;
    this.contentLayout = contentLayout;
    this.cancelText = cancelText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomCollectWebPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomCollectWebPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_collect_web_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomCollectWebPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run et_name, nice_spinner, rootView, tvCancel, tvSure. That order decides which id
      // the exception names when more than one is missing.
      id = R.id.et_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      // The view under nice_spinner is typed as TextView, so any TextView subclass found under
      // that id is accepted by the cast.
      id = R.id.nice_spinner;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      // R.id.rootView names a child inside the tree, distinct from the rootView parameter, and the
      // view found is stored in contentLayout. Both must be LinearLayouts for the casts to pass.
      id = R.id.rootView;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // The outer root is cast to LinearLayout, and the arguments must follow the constructor's
      // parameter order.
      return new ViewCustomCollectWebPopupBinding((LinearLayout) rootView, nameEdit, spinnerText,
          contentLayout, cancelText, sureText);
    }
    // Example: a layout lacking tvSure passes the first four checks, and the message ends in
    // "id/tvSure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
