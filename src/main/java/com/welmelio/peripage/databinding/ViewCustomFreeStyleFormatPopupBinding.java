/*
 * Binds the free-style format popup layout, with two image buttons, a title and a WheelView
 * picker, to typed fields. inflate creates the views from the layout resource and delegates to
 * bind, and bind can also wrap a tree that was already inflated. bind finds the four children in
 * declaration order and throws a NullPointerException naming the first id that has no matching
 * view, so a returned binding never holds a null field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;

public final class ViewCustomFreeStyleFormatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * WheelView comes from the com.contrarywind.view library; bind's generic lookup casts the found
   * view to it, so a different widget class under the id wvFormat makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final WheelView wvFormat;

  private ViewCustomFreeStyleFormatPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgFinish, @NonNull TextView tvTitle,
      @NonNull WheelView wvFormat) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgFinish = imgFinish;
    this.tvTitle = tvTitle;
    this.wvFormat = wvFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomFreeStyleFormatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only shapes the root's layout params; with
   * attachToParent true, the root is also added to the parent.
   */
  @NonNull
  public static ViewCustomFreeStyleFormatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so the return value is the popup root itself and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.view_custom_free_style_format_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFreeStyleFormatPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id left
    // holding the id that failed.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvFormat;
      WheelView wvFormat = ViewBindings.findChildViewById(rootView, id);
      if (wvFormat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type fails here
      // with ClassCastException.
      return new ViewCustomFreeStyleFormatPopupBinding((LinearLayout) rootView, imgCancel,
          imgFinish, tvTitle, wvFormat);
    }
    // For example, if imgFinish is missing, the break after its lookup leaves id at
    // R.id.imgFinish, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
