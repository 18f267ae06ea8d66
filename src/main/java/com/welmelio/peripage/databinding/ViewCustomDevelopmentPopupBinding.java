/*
 * Binds the development popup layout and exposes its cancel and confirm text views as non-null
 * fields. Both inflate overloads forward the inflated root to bind. bind finds the two children by
 * id, builds the binding through the private constructor, and throws naming the first child it
 * could not find.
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

public final class ViewCustomDevelopmentPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private ViewCustomDevelopmentPopupBinding(@NonNull LinearLayout root,
      @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.root = root;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomDevelopmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and attaches afterwards only on request, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ViewCustomDevelopmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_development_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDevelopmentPopupBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup exits this block early, skipping the return and falling through to
    // the exception.
    missingId: {
      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, since this cast stores it as root.
      return new ViewCustomDevelopmentPopupBinding((LinearLayout) rootView, cancelText,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
