/*
 * Inflates view_custom_document_q_hint_popup and binds the project's DocumentQHintBanner, a cancel
 * TextView and the root LinearLayout. The root is exposed both by getRoot and as the public
 * container field. bind checks banner and then tvCancel by id, and throws naming the first one
 * absent; the root needs no check.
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
import com.welmelio.peripage.mvp.ui.weight.plp.DocumentQHintBanner;

public final class ViewCustomDocumentQHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentQHintBanner banner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCancel;

  private ViewCustomDocumentQHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentQHintBanner banner, @NonNull LinearLayout container,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDocumentQHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDocumentQHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation means bind always gets the inflated root. When attachToParent is
    // true, a non-null parent is required.
    View root = inflater.inflate(R.layout.view_custom_document_q_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDocumentQHintPopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // banner is checked before tvCancel, so if both are missing only banner is named.
    missingId: {
      id = R.id.banner;
      DocumentQHintBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since ViewBindings.findChildViewById
      // searches only the root's children. A root of another class fails here with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ViewCustomDocumentQHintPopupBinding((LinearLayout) rootView, banner, container,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
