/*
 * Binds the footer_select_model layout and its three texts: confirm, hint and no-device. bind
 * walks them in declaration order and returns a binding only when all three are present; otherwise
 * it throws NullPointerException naming the first missing id. The inflate variants differ only in
 * whether a parent supplies layout params and receives the view.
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
 * A view binding class for the view 'footer_select_model.xml'
 */
public final class FooterSelectModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoDevice;

  private FooterSelectModelBinding(@NonNull LinearLayout root, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvNoDevice) {
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterSelectModelBinding bind(@NonNull View view) {
    // Tracks the id being checked so the code after the labeled block can report it. For example,
    // a missing tvHint leaves id at R.id.tvHint, and tvNoDevice is never looked up.
    int id;
    missingId: {
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(view, R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNoDevice;
      TextView tvNoDevice = ViewBindings.findChildViewById(view, R.id.tvNoDevice);
      if (tvNoDevice == null) {
        break missingId;
      }

      return new FooterSelectModelBinding((LinearLayout) view, tvConfirm, tvHint, tvNoDevice);
    }
    // Reached only through a break, since a successful pass returns from inside the block.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FooterSelectModelBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.footer_select_model, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FooterSelectModelBinding.bind(view);
  }

  @NonNull
  public static FooterSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached footer with no parent.
    return inflateAndAttach(inflater, null, false);
  }
}
