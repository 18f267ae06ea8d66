/*
 * Holds typed references to the notes filter popup layout: eight sign image views, the
 * lineSignClear view and the root LinearLayout. An instance comes either from inflate, which
 * builds R.layout.view_custom_notes_filter_popup and passes the root to bind, or from bind on a
 * tree that is already inflated. bind looks up each child by id in field order and throws on the
 * first one it cannot find, so a returned binding has every field set. getRoot and rootLayout give
 * the same root LinearLayout.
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

import com.welmelio.peripage.R;

public final class ViewCustomNotesFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSignBlue;

  @NonNull
  public final ImageView imgSignClear;

  @NonNull
  public final ImageView imgSignDefault;

  @NonNull
  public final ImageView imgSignGreen;

  @NonNull
  public final ImageView imgSignOrange;

  @NonNull
  public final ImageView imgSignPurple;

  @NonNull
  public final ImageView imgSignRed;

  @NonNull
  public final ImageView imgSignYellow;

  @NonNull
  public final View lineSignClear;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ViewCustomNotesFilterPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSignBlue, @NonNull ImageView imgSignClear,
      @NonNull ImageView imgSignDefault, @NonNull ImageView imgSignGreen,
      @NonNull ImageView imgSignOrange, @NonNull ImageView imgSignPurple,
      @NonNull ImageView imgSignRed, @NonNull ImageView imgSignYellow,
      @NonNull View lineSignClear, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.imgSignBlue = imgSignBlue;
    this.imgSignClear = imgSignClear;
    this.imgSignDefault = imgSignDefault;
    this.imgSignGreen = imgSignGreen;
    this.imgSignOrange = imgSignOrange;
    this.imgSignPurple = imgSignPurple;
    this.imgSignRed = imgSignRed;
    this.imgSignYellow = imgSignYellow;
    this.lineSignClear = lineSignClear;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomNotesFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomNotesFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true would return parent
    // instead of the popup root that bind needs. The root is added by hand below instead. parent
    // is still passed so the root gets layout params for that container.
    View root = inflater.inflate(R.layout.view_custom_notes_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomNotesFilterPopupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup breaks out of the labelled block it still
    // holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgSignBlue;
      ImageView imgSignBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgSignBlue == null) {
        break missingId;
      }

      id = R.id.imgSignClear;
      ImageView imgSignClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSignClear == null) {
        break missingId;
      }

      id = R.id.imgSignDefault;
      ImageView imgSignDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgSignDefault == null) {
        break missingId;
      }

      id = R.id.imgSignGreen;
      ImageView imgSignGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgSignGreen == null) {
        break missingId;
      }

      id = R.id.imgSignOrange;
      ImageView imgSignOrange = ViewBindings.findChildViewById(rootView, id);
      if (imgSignOrange == null) {
        break missingId;
      }

      id = R.id.imgSignPurple;
      ImageView imgSignPurple = ViewBindings.findChildViewById(rootView, id);
      if (imgSignPurple == null) {
        break missingId;
      }

      id = R.id.imgSignRed;
      ImageView imgSignRed = ViewBindings.findChildViewById(rootView, id);
      if (imgSignRed == null) {
        break missingId;
      }

      id = R.id.imgSignYellow;
      ImageView imgSignYellow = ViewBindings.findChildViewById(rootView, id);
      if (imgSignYellow == null) {
        break missingId;
      }

      id = R.id.lineSignClear;
      View lineSignClear = ViewBindings.findChildViewById(rootView, id);
      if (lineSignClear == null) {
        break missingId;
      }

      // The root itself is rootLayout, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, after all nine lookups have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewCustomNotesFilterPopupBinding((LinearLayout) rootView, imgSignBlue,
          imgSignClear, imgSignDefault, imgSignGreen, imgSignOrange, imgSignPurple, imgSignRed,
          imgSignYellow, lineSignClear, rootLayout);
    }
    // Reached only through a break. getResourceName expands the int id to its full name, such as
    // package:id/imgSignRed, so the message shows a name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
