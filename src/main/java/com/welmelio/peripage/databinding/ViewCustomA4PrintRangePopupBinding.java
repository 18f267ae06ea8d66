/*
 * Wraps the inflated range popup layout: a LinearLayout root holding close and confirm images and
 * two WheelView pickers, each exposed as a final field. Callers either inflate the layout through
 * one of the inflate overloads or hand an existing view to bind. Both paths end in bind, which
 * looks up every child by ID and throws before constructing anything if one is absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;

public final class ViewCustomA4PrintRangePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final WheelView wheelViewLeft;

  @NonNull
  public final WheelView wheelViewRight;

  private ViewCustomA4PrintRangePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgConfirm,
      @NonNull WheelView wheelViewLeft, @NonNull WheelView wheelViewRight) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.wheelViewLeft = wheelViewLeft;
    this.wheelViewRight = wheelViewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomA4PrintRangePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4PrintRangePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // returned view the popup root itself. Attaching afterwards calls parent directly, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_a4_print_range_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomA4PrintRangePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // skipping the constructor call and falling through to the throw.
    missingId: {
      id = com.welmelio.peripage.R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.wheelViewLeft;
      WheelView wheelViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewLeft == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.wheelViewRight;
      WheelView wheelViewRight = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewRight == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCustomA4PrintRangePopupBinding((LinearLayout) rootView, imgClose, imgConfirm,
          wheelViewLeft, wheelViewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
