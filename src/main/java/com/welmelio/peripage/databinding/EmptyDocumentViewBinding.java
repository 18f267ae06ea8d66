/*
 * Binds the empty_document_view layout, a LinearLayout root with two required children, rootEmpty
 * and tvEmpty. inflate builds the tree and calls bind, which looks up rootEmpty first and then
 * tvEmpty, and either returns the binding or throws a NullPointerException naming the first child
 * not found.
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

public final class EmptyDocumentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootEmpty;

  @NonNull
  public final TextView tvEmpty;

  private EmptyDocumentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rootEmpty = rootEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDocumentViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, if both children are missing the message names
    // rootEmpty, the first one checked.
    missingId: {
      id = R.id.rootEmpty;
      LinearLayout rootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rootEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyDocumentViewBinding((LinearLayout) rootView, rootEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
