/*
 * Turns the layout view_custom_a4_paper_selected_popup into typed view references. inflate builds
 * the view tree and hands its root to bind. bind finds imgClose, imgConfirm, topView and the five
 * TextViews by id in that order and passes them, with the root, to the private constructor. The
 * first id it cannot find stops bind with a NullPointerException naming that id, so a returned
 * binding has all eight views non-null.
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
 * link ViewCustomA4PaperSelectedPopupBinding to {@code view_custom_a4_paper_selected_popup.xml}.
 */
public final class ViewCustomA4PaperSelectedPopupBinding implements ViewBinding {
  /**
   * Exposed only via getRoot. It holds the bound root after bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final LinearLayout topView;

  /**
   * The five TextView fields from here on are each required, and they are checked after the two
   * images and topView.
   */
  @NonNull
  public final TextView tvA4;

  @NonNull
  public final TextView tvA5;

  @NonNull
  public final TextView tvB5;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvLetter;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ViewCustomA4PaperSelectedPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgConfirm, @NonNull LinearLayout topView,
      @NonNull TextView tvA4, @NonNull TextView tvA5, @NonNull TextView tvB5,
      @NonNull TextView tvLegal,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.topView = topView;
    this.tvA4 = tvA4;
    this.tvA5 = tvA5;
    this.tvB5 = tvB5;
    this.tvLegal = tvLegal;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomA4PaperSelectedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4PaperSelectedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root rather than the
    // parent. A given parent only lends layout params, and addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_a4_paper_selected_popup, parent, false);
    // addView is called on parent only in this branch, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomA4PaperSelectedPopupBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was missing.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // failed.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // For example, if topView is found but tvA4 is not, id ends as R.id.tvA4 and tvA5 through
      // tvLetter are never checked.
      id = R.id.tvA4;
      TextView tvA4 = ViewBindings.findChildViewById(rootView, id);
      if (tvA4 == null) {
        break missingId;
      }

      id = R.id.tvA5;
      TextView tvA5 = ViewBindings.findChildViewById(rootView, id);
      if (tvA5 == null) {
        break missingId;
      }

      id = R.id.tvB5;
      TextView tvB5 = ViewBindings.findChildViewById(rootView, id);
      if (tvB5 == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown here.
      return new ViewCustomA4PaperSelectedPopupBinding((LinearLayout) rootView, imgClose, imgConfirm,
          topView, tvA4, tvA5, tvB5, tvLegal, tvLetter);
    }
    // getResourceName gives the id's package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
