/*
 * Binds the view_custom_editor_save_popup layout: one EditText, one ImageView and three TextViews,
 * plus the LinearLayout root. inflate creates the tree and delegates to bind, which resolves each
 * child by resource ID in a fixed order. bind builds the immutable binding only when all five are
 * found; otherwise it throws with the name of the first missing ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomEditorSavePopupBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts rootView to that type before construction; returned
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView titleView;

  private ViewCustomEditorSavePopupBinding(@NonNull LinearLayout root,
      @NonNull EditText inputText, @NonNull ImageView closeImage, @NonNull TextView cancelView,
      @NonNull TextView confirmView, @NonNull TextView titleView) {
    this.root = root;
    this.inputText = inputText;
    this.closeImage = closeImage;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomEditorSavePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEditorSavePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment happens separately below, so bind
    // always receives the inflated root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_custom_editor_save_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEditorSavePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on the first null result the break leaves that ID in id for
    // the error message. For example, if etInput and imgClose are found but tvCancel is not, id
    // holds tvCancel.
    missingId: {
      id = R.id.etInput;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewCustomEditorSavePopupBinding((LinearLayout) rootView, inputText, closeImage,
          cancelView, confirmView, titleView);
    }
    // Only the first missing view is reported, even if several are absent, because the lookups
    // stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
