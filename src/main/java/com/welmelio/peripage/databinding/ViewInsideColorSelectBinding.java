/*
 * Inflates or wraps the view_inside_color_select layout, whose root is a HorizontalScrollView, and
 * exposes eight ImageButtons plus the LinearLayout llSelectColor as final fields. Both inflate
 * overloads end in bind, which looks up all nine ids in order and stops at the first that is
 * absent. Otherwise bind passes the views to the private constructor, so a returned binding holds
 * no null field and stays tied to one inflated tree.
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

public final class ViewInsideColorSelectBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * imgBtnColor1 through imgBtnColor8 are separate fields, not an array; code that walks them as a
   * sequence must list them itself.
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
   * Found by its own id below rootView, not taken from the root itself as some root-level bindings
   * are.
   */
  @NonNull
  public final LinearLayout llSelectColor;

  private ViewInsideColorSelectBinding(@NonNull HorizontalScrollView rootView,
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
  public static ViewInsideColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the scroll view root has no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsideColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the HorizontalScrollView root that bind needs;
    // parent only supplies layout params before the explicit addView.
    View root = inflater.inflate(R.layout.view_inside_color_select, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsideColorSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Buttons are checked from 1 to 8, then llSelectColor; when several are absent, the
      // lowest-numbered button is the one reported.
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

      // The cast needs a HorizontalScrollView root; any other type throws ClassCastException here,
      // after all nine lookups pass.
      return new ViewInsideColorSelectBinding((HorizontalScrollView) rootView, imgBtnColor1,
          imgBtnColor2, imgBtnColor3, imgBtnColor4, imgBtnColor5, imgBtnColor6, imgBtnColor7,
          imgBtnColor8, llSelectColor);
    }
    // Example: a layout with only six buttons passes checks 1 to 6 and breaks at imgBtnColor7, so
    // the message names R.id.imgBtnColor7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
