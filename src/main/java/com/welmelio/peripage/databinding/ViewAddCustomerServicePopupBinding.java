/*
 * Inflates the view_add_customer_service_popup layout and binds its LinearLayout root with four
 * children: one ImageView and three TextViews. Both inflate overloads pass the new view tree to
 * bind, which resolves the ids in a fixed order. It either builds the instance or throws a
 * NullPointerException naming the first id not found.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewAddCustomerServicePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only ImageView among the bound children; findChildViewById casts to the declared type, so
   * a view of another class under this id throws a ClassCastException in bind.
   */
  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDecrease;

  @NonNull
  public final TextView tvTitle;

  private ViewAddCustomerServicePopupBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgQrCode, @NonNull TextView tvConfirm, @NonNull TextView tvDecrease,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.imgQrCode = imgQrCode;
    this.tvConfirm = tvConfirm;
    this.tvDecrease = tvDecrease;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAddCustomerServicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddCustomerServicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the popup's own root; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_add_customer_service_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddCustomerServicePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // For example, with tvDecrease absent, imgQrCode and tvConfirm are found, id becomes
    // R.id.tvDecrease, and tvTitle is never looked up.
    missingId: {
      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDecrease;
      TextView tvDecrease = ViewBindings.findChildViewById(rootView, id);
      if (tvDecrease == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewAddCustomerServicePopupBinding((LinearLayout) rootView, imgQrCode, tvConfirm,
          tvDecrease, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
