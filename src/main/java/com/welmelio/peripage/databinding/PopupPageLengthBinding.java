/*
 * Binds the popup_page_length layout, a LinearLayout root with five required TextViews (tvA4,
 * tvA5, tvA6, tvAdaptive, tvCustom), to a binding object. inflate creates the tree and forwards
 * its root to bind. bind checks the five IDs in order and builds the binding only when all exist;
 * otherwise it throws a NullPointerException naming the first missing one.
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

public final class PopupPageLengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvA4;

  @NonNull
  public final TextView tvA5;

  @NonNull
  public final TextView tvA6;

  @NonNull
  public final TextView tvAdaptive;

  @NonNull
  public final TextView tvCustom;

  private PopupPageLengthBinding(@NonNull LinearLayout root, @NonNull TextView tvA4,
      @NonNull TextView tvA5, @NonNull TextView tvA6, @NonNull TextView tvAdaptive,
      @NonNull TextView tvCustom) {
    this.root = root;
    this.tvA4 = tvA4;
    this.tvA5 = tvA5;
    this.tvA6 = tvA6;
    this.tvAdaptive = tvAdaptive;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupPageLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPageLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_page_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPageLengthBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block with id still holding the ID that was
    // searched.
    missingId: {
      id = R.id.tvA4;
      TextView tvA4 = ViewBindings.findChildViewById(rootView, id);
      if (tvA4 == null) {
        break missingId;
      }

      id = R.id.tvA5;
      TextView tvA5 = ViewBindings.findChildViewById(rootView, id);
      if (tvA5 == null) {
        break missingId;
      }

      id = R.id.tvA6;
      TextView tvA6 = ViewBindings.findChildViewById(rootView, id);
      if (tvA6 == null) {
        break missingId;
      }

      id = R.id.tvAdaptive;
      TextView tvAdaptive = ViewBindings.findChildViewById(rootView, id);
      if (tvAdaptive == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws a ClassCastException.
      return new PopupPageLengthBinding((LinearLayout) rootView, tvA4, tvA5, tvA6, tvAdaptive,
          tvCustom);
    }
    // Example: if tvA4 and tvA5 exist but tvA6 does not, id is R.id.tvA6 and the message ends with
    // its resource name. tvAdaptive and tvCustom are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
