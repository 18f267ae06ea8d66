/*
 * Binds a delete popup layout to its cancel and confirm text views, both required. The inflate
 * overloads hand their inflated root to bind. bind looks up tvCancel and then tvConfirm and throws
 * a NullPointerException naming whichever is missing first, so a returned binding has no null
 * fields.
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

public final class ViewCustomDeletePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private ViewCustomDeletePopupBinding(@NonNull LinearLayout root, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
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
   * Creates a detached view tree with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewCustomDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDeletePopupBinding bind(@NonNull View rootView) {
    // Set before each lookup; the code after the labeled block reads it to name the failed id.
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

      return new ViewCustomDeletePopupBinding((LinearLayout) rootView, cancelText, confirmText);
    }
    // Converts the int id to its resource name, so the message shows, for example, a name ending
    // in id/tvConfirm instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
