/*
 * Holds typed references to the view_outside_color_select layout: a HorizontalScrollView root,
 * eight ImageButtons and a LinearLayout. The inflate overloads build that layout and pass its root
 * to bind. bind resolves the nine children by id in order and fills a new instance through the
 * private constructor, or throws on the first id it cannot find.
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

public final class ViewOutsideColorSelectBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The eight buttons are separate fields rather than an array, so code that handles them as a
   * group must name each one, from imgBtnColor1 to imgBtnColor8.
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

  @NonNull
  public final LinearLayout llSelectColor;

  private ViewOutsideColorSelectBinding(@NonNull HorizontalScrollView rootView,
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
  public static ViewOutsideColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and does not attach, so the root carries no parent layout
    // params until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutsideColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout root itself, and attaching is a
    // separate explicit addView. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_outside_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutsideColorSelectBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups run in field order, and the first null one breaks out of this block with id
    // still set to that view's id. If imgBtnColor1 through imgBtnColor4 are found but imgBtnColor5
    // is not, the exception names imgBtnColor5, and buttons 6 to 8 and llSelectColor are never
    // searched.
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

      // The cast requires the bound view to be this layout's HorizontalScrollView root; otherwise
      // ClassCastException is thrown here.
      return new ViewOutsideColorSelectBinding((HorizontalScrollView) rootView, imgBtnColor1,
          imgBtnColor2, imgBtnColor3, imgBtnColor4, imgBtnColor5, imgBtnColor6, imgBtnColor7,
          imgBtnColor8, llSelectColor);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
