/*
 * Binds the view_theme_color_select layout, a HorizontalScrollView root containing eight
 * ImageButtons and a LinearLayout, to typed fields. The inflate overloads produce the root view
 * and pass it to bind, which resolves the nine child ids one by one. Only then does bind call the
 * private constructor, so a binding always carries all nine views. Callers that already hold an
 * inflated view of this layout can call bind directly.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewThemeColorSelectBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The eight buttons imgBtnColor1 to imgBtnColor8 are separate fields rather than an array, so
   * code that handles all of them has to name each one.
   */
  @NonNull
  public final ImageButton imgBtnColor1;

  @NonNull
  public final ImageButton imgBtnColor2;

  @NonNull
  public final ImageButton imgBtnColor3;

  @NonNull
  public final ImageButton imgBtnColor4;

  @NonNull
  public final ImageButton imgBtnColor5;

  @NonNull
  public final ImageButton imgBtnColor6;

  @NonNull
  public final ImageButton imgBtnColor7;

  @NonNull
  public final ImageButton imgBtnColor8;

  /**
   * Found by id under the root in bind, after all eight buttons. It is a separate view from the
   * HorizontalScrollView held in rootView.
   */
  @NonNull
  public final LinearLayout llSelectColor;

  private ViewThemeColorSelectBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageButton imgBtnColor1, @NonNull ImageButton imgBtnColor2,
      @NonNull ImageButton imgBtnColor3, @NonNull ImageButton imgBtnColor4,
      @NonNull ImageButton imgBtnColor5, @NonNull ImageButton imgBtnColor6,
      @NonNull ImageButton imgBtnColor7, @NonNull ImageButton imgBtnColor8,
      @NonNull LinearLayout llSelectColor) {
    this.rootView = rootView;
    this.imgBtnColor1 = imgBtnColor1;
    this.imgBtnColor2 = imgBtnColor2;
    this.imgBtnColor3 = imgBtnColor3;
    this.imgBtnColor4 = imgBtnColor4;
    this.imgBtnColor5 = imgBtnColor5;
    this.imgBtnColor6 = imgBtnColor6;
    this.imgBtnColor7 = imgBtnColor7;
    this.imgBtnColor8 = imgBtnColor8;
    this.llSelectColor = llSelectColor;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the scroll view's layout params from the container,
    // while attachment stays under the control of attachToParent. A flag of true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_theme_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeColorSelectBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order, buttons 1 through 8 and then llSelectColor. For example, if
    // imgBtnColor6 is absent, five buttons have been found, the break leaves id at
    // R.id.imgBtnColor6, and imgBtnColor7, imgBtnColor8 and llSelectColor are never checked.
    missingId: {
      id = R.id.imgBtnColor1;
      ImageButton imgBtnColor1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor1 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor2;
      ImageButton imgBtnColor2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor2 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor3;
      ImageButton imgBtnColor3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor3 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor4;
      ImageButton imgBtnColor4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor4 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor5;
      ImageButton imgBtnColor5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor5 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor6;
      ImageButton imgBtnColor6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor6 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor7;
      ImageButton imgBtnColor7 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor7 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor8;
      ImageButton imgBtnColor8 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor8 == null) {
        break missingId;
      }

      id = R.id.llSelectColor;
      LinearLayout llSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (llSelectColor == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView for this cast. A different root type throws
      // ClassCastException even after all nine children were found.
      return new ViewThemeColorSelectBinding((HorizontalScrollView) rootView, imgBtnColor1,
          imgBtnColor2, imgBtnColor3, imgBtnColor4, imgBtnColor5, imgBtnColor6, imgBtnColor7,
          imgBtnColor8, llSelectColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
