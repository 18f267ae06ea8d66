/*
 * Turns the layout view_custom_a4_open_cover_popup into typed view references. inflate builds the
 * view tree and passes its root to bind. bind finds imgCloseHint, lvBuyPaper and tvSure by id in
 * that order and hands them, with the root, to the private constructor. A returned binding holds
 * all three views non-null; the first absent id ends bind with a NullPointerException that names
 * it.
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

import com.welmelio.peripage.R;

/**
 * link ViewCustomA4OpenCoverPopupBinding to {@code view_custom_a4_open_cover_popup.xml}.
 */
public final class ViewCustomA4OpenCoverPopupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseHint;

  @NonNull
  public final LinearLayout lvBuyPaper;

  @NonNull
  public final TextView tvSure;

  /**
   * Reached only from bind, after all three views have been found.
   */
  private ViewCustomA4OpenCoverPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseHint, @NonNull LinearLayout lvBuyPaper,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imgCloseHint = imgCloseHint;
    this.lvBuyPaper = lvBuyPaper;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomA4OpenCoverPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4OpenCoverPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root for bind. A given
    // parent only lends layout params, and the root is added to it by hand when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_custom_a4_open_cover_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomA4OpenCoverPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, a
    // layout without lvBuyPaper ends with id equal to R.id.lvBuyPaper, and tvSure is never
    // searched.
    missingId: {
      id = R.id.imgCloseHint;
      ImageView imgCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseHint == null) {
        break missingId;
      }

      id = R.id.lvBuyPaper;
      LinearLayout lvBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (lvBuyPaper == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ViewCustomA4OpenCoverPopupBinding((LinearLayout) rootView, imgCloseHint, lvBuyPaper,
          tvSure);
    }
    // getResourceName gives the id's package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
