/*
 * Binds a RelativeLayout-rooted popup to a close image, a text view and a
 * VerificationCodeInputView child. inflate creates the tree and calls bind, which looks the three
 * up and throws on the first absent one. Callers therefore get either a complete binding or an
 * exception.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.codeInputView.VerificationCodeInputView;

public final class ViewCustomMbrushDeviceCodePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvAddDev;

  @NonNull
  public final VerificationCodeInputView vciv_code;

  private ViewCustomMbrushDeviceCodePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvAddDev,
      @NonNull VerificationCodeInputView vciv_code) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvAddDev = tvAddDev;
    this.vciv_code = vciv_code;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMbrushDeviceCodePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMbrushDeviceCodePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_mbrush_device_code_popup, parent, false);
    // Attaches by hand after inflating with false, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMbrushDeviceCodePopupBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the break path can name it. For example, a missing
    // tvAddDev stops the search before vciv_code is looked up.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvAddDev;
      TextView tvAddDev = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDev == null) {
        break missingId;
      }

      id = R.id.vciv_code;
      // The lookup's generic return takes the declared type, so a view of another class under this
      // id throws ClassCastException here.
      VerificationCodeInputView vciv_code = ViewBindings.findChildViewById(rootView, id);
      if (vciv_code == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new ViewCustomMbrushDeviceCodePopupBinding((RelativeLayout) rootView, imgClose,
          tvAddDev, vciv_code);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
