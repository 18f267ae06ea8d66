/*
 * Holds typed references to seven text views in the fragment_edit_barcode_plugin layout, one for
 * each barcode format named by its field. Callers inflate the layout with either overload or call
 * bind on an existing root. bind checks each view in a fixed order and throws on the first one
 * missing. The holder is built only when all seven exist, and getRoot returns the root
 * LinearLayout.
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

public final class FragmentEditBarcodePluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These field names keep the upper-case and underscore spelling of their resource ids, for
   * example tvEAN_13 for the id tvEAN_13.
   */
  @NonNull
  public final TextView tvCODABAR;

  @NonNull
  public final TextView tvCODE128;

  @NonNull
  public final TextView tvCODE39;

  @NonNull
  public final TextView tvEAN_13;

  @NonNull
  public final TextView tvEAN_8;

  @NonNull
  public final TextView tvITF;

  @NonNull
  public final TextView tvUPC_A;

  private FragmentEditBarcodePluginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCODABAR, @NonNull TextView tvCODE128, @NonNull TextView tvCODE39,
      @NonNull TextView tvEAN_13, @NonNull TextView tvEAN_8, @NonNull TextView tvITF,
      @NonNull TextView tvUPC_A) {
    this.rootView = rootView;
    this.tvCODABAR = tvCODABAR;
    this.tvCODE128 = tvCODE128;
    this.tvCODE39 = tvCODE39;
    this.tvEAN_13 = tvEAN_13;
    this.tvEAN_8 = tvEAN_8;
    this.tvITF = tvITF;
    this.tvUPC_A = tvUPC_A;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBarcodePluginBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBarcodePluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the layout root for bind; attaching, when asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_barcode_plugin, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBarcodePluginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each search means a break reports exactly the view that was not found;
      // tvCODABAR is checked first.
      id = R.id.tvCODABAR;
      TextView tvCODABAR = ViewBindings.findChildViewById(rootView, id);
      if (tvCODABAR == null) {
        break missingId;
      }

      id = R.id.tvCODE128;
      TextView tvCODE128 = ViewBindings.findChildViewById(rootView, id);
      if (tvCODE128 == null) {
        break missingId;
      }

      id = R.id.tvCODE39;
      TextView tvCODE39 = ViewBindings.findChildViewById(rootView, id);
      if (tvCODE39 == null) {
        break missingId;
      }

      id = R.id.tvEAN_13;
      TextView tvEAN_13 = ViewBindings.findChildViewById(rootView, id);
      if (tvEAN_13 == null) {
        break missingId;
      }

      id = R.id.tvEAN_8;
      TextView tvEAN_8 = ViewBindings.findChildViewById(rootView, id);
      if (tvEAN_8 == null) {
        break missingId;
      }

      id = R.id.tvITF;
      TextView tvITF = ViewBindings.findChildViewById(rootView, id);
      if (tvITF == null) {
        break missingId;
      }

      id = R.id.tvUPC_A;
      TextView tvUPC_A = ViewBindings.findChildViewById(rootView, id);
      if (tvUPC_A == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven text views are found.
      return new FragmentEditBarcodePluginBinding((LinearLayout) rootView, tvCODABAR, tvCODE128,
          tvCODE39, tvEAN_13, tvEAN_8, tvITF, tvUPC_A);
    }
    // The resource name of the first missing view goes into the NullPointerException message;
    // later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
