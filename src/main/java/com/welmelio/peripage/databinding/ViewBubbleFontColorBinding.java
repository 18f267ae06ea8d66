/*
 * Inflates the view_bubble_font_color layout, whose root is a HorizontalScrollView, and binds
 * eight ImageButtons as colorButton1 to colorButton8. The inflate overloads pass the inflated tree
 * to bind, which looks up the ids imgBubbleBtnColor1 to imgBubbleBtnColor8 in ascending order. It
 * builds the instance only if all eight exist, and otherwise throws a NullPointerException for the
 * first absent one.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewBubbleFontColorBinding implements ViewBinding {
  /**
   * A HorizontalScrollView hosts at most one direct child, so the buttons sit deeper in the tree;
   * the lookups in bind search all descendants, not only direct children.
   */
  @NonNull
  private final HorizontalScrollView root;

  /**
   * Filled from R.id.imgBubbleBtnColor1, not from an id named after the field; the same N-to-N
   * pairing holds for all eight buttons.
   */
  @NonNull
  public final ImageButton colorButton1;

  @NonNull
  public final ImageButton colorButton2;

  @NonNull
  public final ImageButton colorButton3;

  @NonNull
  public final ImageButton colorButton4;

  @NonNull
  public final ImageButton colorButton5;

  @NonNull
  public final ImageButton colorButton6;

  @NonNull
  public final ImageButton colorButton7;

  @NonNull
  public final ImageButton colorButton8;

  private ViewBubbleFontColorBinding(@NonNull HorizontalScrollView root,
      @NonNull ImageButton colorButton1, @NonNull ImageButton colorButton2,
      @NonNull ImageButton colorButton3, @NonNull ImageButton colorButton4,
      @NonNull ImageButton colorButton5, @NonNull ImageButton colorButton6,
      @NonNull ImageButton colorButton7, @NonNull ImageButton colorButton8) {
    this.root = root;
    this.colorButton1 = colorButton1;
    this.colorButton2 = colorButton2;
    this.colorButton3 = colorButton3;
    this.colorButton4 = colorButton4;
    this.colorButton5 = colorButton5;
    this.colorButton6 = colorButton6;
    this.colorButton7 = colorButton7;
    this.colorButton8 = colorButton8;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ViewBubbleFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the scroll view itself, which bind casts; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_bubble_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleFontColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Because field names differ from ids, failure messages carry the id name: if the third button
    // is absent, id is R.id.imgBubbleBtnColor3 and the message ends with id/imgBubbleBtnColor3,
    // not colorButton3.
    missingId: {
      id = R.id.imgBubbleBtnColor1;
      ImageButton colorButton1 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton1 == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnColor2;
      ImageButton colorButton2 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton2 == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnColor3;
      ImageButton colorButton3 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton3 == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnColor4;
      ImageButton colorButton4 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton4 == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnColor5;
      ImageButton colorButton5 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton5 == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnColor6;
      ImageButton colorButton6 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton6 == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnColor7;
      ImageButton colorButton7 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton7 == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnColor8;
      ImageButton colorButton8 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton8 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the buttons are passed in ascending order,
      // matching the constructor's parameter order.
      return new ViewBubbleFontColorBinding((HorizontalScrollView) rootView, colorButton1,
          colorButton2, colorButton3, colorButton4, colorButton5, colorButton6, colorButton7,
          colorButton8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
