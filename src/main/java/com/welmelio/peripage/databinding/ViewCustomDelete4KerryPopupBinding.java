/*
 * Binds a two-button popup layout, exposing its cancel and confirm text views as non-null fields.
 * Both inflate overloads route through bind, which checks tvCancel and then tvConfirm and throws a
 * NullPointerException naming the first one not found.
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

public final class ViewCustomDelete4KerryPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private ViewCustomDelete4KerryPopupBinding(@NonNull LinearLayout root,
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

  /**
   * Inflates without a parent. The result is not attached, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ViewCustomDelete4KerryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating, so attachToParent true with a null parent fails at
   * parent.addView.
   */
  @NonNull
  public static ViewCustomDelete4KerryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_delete_4_kerry_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDelete4KerryPopupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the id the message names.
    int id;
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

      // The root view itself becomes root, so the layout's top element must be a LinearLayout or
      // this cast throws.
      return new ViewCustomDelete4KerryPopupBinding((LinearLayout) rootView, cancelText,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
