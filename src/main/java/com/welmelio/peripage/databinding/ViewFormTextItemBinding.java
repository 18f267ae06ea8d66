/*
 * Inflates or wraps the view_form_text_item layout and exposes its four FormTextFontButton
 * children as final fields. Both inflate overloads end in bind, which checks every child before
 * the private constructor runs, so a returned binding never holds a null child and callers read
 * textStyle1 to textStyle4 directly.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.FormTextFontButton;

public final class ViewFormTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.llTextStyle1 rather than an id spelled like the field; textStyle2 to
   * textStyle4 likewise come from llTextStyle2 to llTextStyle4.
   */
  @NonNull
  public final FormTextFontButton textStyle1;

  @NonNull
  public final FormTextFontButton textStyle2;

  @NonNull
  public final FormTextFontButton textStyle3;

  @NonNull
  public final FormTextFontButton textStyle4;

  private ViewFormTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull FormTextFontButton textStyle1, @NonNull FormTextFontButton textStyle2,
      @NonNull FormTextFontButton textStyle3, @NonNull FormTextFontButton textStyle4) {
    this.rootView = rootView;
    this.textStyle1 = textStyle1;
    this.textStyle2 = textStyle2;
    this.textStyle3 = textStyle3;
    this.textStyle4 = textStyle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root instead of parent;
    // parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_form_text_item, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llTextStyle1;
      FormTextFontButton textStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (textStyle1 == null) {
        break missingId;
      }

      id = R.id.llTextStyle2;
      FormTextFontButton textStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (textStyle2 == null) {
        break missingId;
      }

      id = R.id.llTextStyle3;
      FormTextFontButton textStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (textStyle3 == null) {
        break missingId;
      }

      id = R.id.llTextStyle4;
      FormTextFontButton textStyle4 = ViewBindings.findChildViewById(rootView, id);
      if (textStyle4 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // and only after all four lookups succeed.
      return new ViewFormTextItemBinding((LinearLayout) rootView, textStyle1, textStyle2,
          textStyle3, textStyle4);
    }
    // Example: if only llTextStyle3 is absent, id still holds R.id.llTextStyle3 at the break, so
    // the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
