/*
 * Binds the view_text_item layout, whose LinearLayout root holds four TextFontButton children, to
 * the numbered fields llTextStyle1 to llTextStyle4. The inflate overloads inflate the layout and
 * then delegate to bind, which looks the four up in numeric order. It constructs the binding only
 * when every one of them exists.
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
import com.welmelio.peripage.mvp.ui.weight.textStyles.TextFontButton;

public final class ViewTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the ll prefix, this field is typed TextFontButton, and the result of findChildViewById
   * is assigned to that type. The view under this id in the layout must therefore be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextFontButton llTextStyle1;

  @NonNull
  public final TextFontButton llTextStyle2;

  @NonNull
  public final TextFontButton llTextStyle3;

  @NonNull
  public final TextFontButton llTextStyle4;

  private ViewTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextFontButton llTextStyle1,
      @NonNull TextFontButton llTextStyle2, @NonNull TextFontButton llTextStyle3,
      @NonNull TextFontButton llTextStyle4) {
    this.rootView = rootView;
    this.llTextStyle1 = llTextStyle1;
    this.llTextStyle2 = llTextStyle2;
    this.llTextStyle3 = llTextStyle3;
    this.llTextStyle4 = llTextStyle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment, so the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing style button stops the chain at that button. For example, if only llTextStyle3 is
    // absent, buttons 1 and 2 are found, id is left at R.id.llTextStyle3 and the exception names
    // it, and llTextStyle4 is never looked up.
    missingId: {
      id = R.id.llTextStyle1;
      TextFontButton llTextStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTextStyle1 == null) {
        break missingId;
      }

      id = R.id.llTextStyle2;
      TextFontButton llTextStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (llTextStyle2 == null) {
        break missingId;
      }

      id = R.id.llTextStyle3;
      TextFontButton llTextStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (llTextStyle3 == null) {
        break missingId;
      }

      id = R.id.llTextStyle4;
      TextFontButton llTextStyle4 = ViewBindings.findChildViewById(rootView, id);
      if (llTextStyle4 == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new ViewTextItemBinding((LinearLayout) rootView, llTextStyle1, llTextStyle2,
          llTextStyle3, llTextStyle4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
