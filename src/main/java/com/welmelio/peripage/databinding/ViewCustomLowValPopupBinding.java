/*
 * Gives typed access to five children of a popup whose root is a RelativeLayout: an image, a
 * LinearLayout named topView and three text views. Both inflate overloads end in bind, which
 * resolves the children in a fixed order. bind either returns a fully populated binding or throws
 * naming the first missing id, and nothing else creates an instance.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomLowValPopupBinding implements ViewBinding {
  /**
   * Private so that only getRoot exposes it, and typed to the layout's root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPaper;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHintDeviceName;

  @NonNull
  public final TextView tvTitle;

  private ViewCustomLowValPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPaper, @NonNull LinearLayout topView, @NonNull TextView tvConfirm,
      @NonNull TextView tvHintDeviceName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPaper = imgPaper;
    this.topView = topView;
    this.tvConfirm = tvConfirm;
    this.tvHintDeviceName = tvHintDeviceName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLowValPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLowValPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater. Attachment happens only through
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_low_val_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLowValPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgPaper, topView, tvConfirm, tvHintDeviceName, tvTitle, with id updated before
    // each. A null from any step exits with that step's id; for example, if tvConfirm is missing,
    // tvHintDeviceName and tvTitle are never looked up.
    missingId: {
      id = R.id.imgPaper;
      ImageView imgPaper = ViewBindings.findChildViewById(rootView, id);
      if (imgPaper == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHintDeviceName;
      TextView tvHintDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDeviceName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCustomLowValPopupBinding((RelativeLayout) rootView, imgPaper, topView,
          tvConfirm, tvHintDeviceName, tvTitle);
    }
    // Only reached on a break. The resource name makes the NullPointerException readable instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
