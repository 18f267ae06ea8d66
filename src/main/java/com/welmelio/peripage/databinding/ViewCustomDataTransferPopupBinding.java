/*
 * Binds the data transfer popup layout to typed references for its cancel, confirm and data-size
 * text views. The inflate overloads inflate the layout and hand its root to bind. bind finds the
 * three children by id and either returns a fully filled binding or throws, naming the first
 * missing id.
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

public final class ViewCustomDataTransferPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView dataSizeText;

  private ViewCustomDataTransferPopupBinding(@NonNull LinearLayout root,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView dataSizeText) {
    this.root = root;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dataSizeText = dataSizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomDataTransferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and added afterwards only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewCustomDataTransferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_data_transfer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDataTransferPopupBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the exception below reports the one that returned null.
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

      id = R.id.tvDataSize;
      TextView dataSizeText = ViewBindings.findChildViewById(rootView, id);
      if (dataSizeText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout for this
      // cast to succeed.
      return new ViewCustomDataTransferPopupBinding((LinearLayout) rootView, cancelText,
          confirmText, dataSizeText);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
