/*
 * Wraps the views of the dialog_office_print layout in typed fields, so callers never look them up
 * by id themselves. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each required child by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it passes all of them to the private constructor. Every field is set once there, and
 * getRoot returns the same view that bind searched.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;

public final class DialogOfficePrintBinding implements ViewBinding {
  /**
   * The view given to bind is cast to LinearLayout only after all child lookups succeed, so a
   * layout with another top element fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final GifImageView imgLoading;

  @NonNull
  public final LinearLayout llPrintPages;

  @NonNull
  public final RelativeLayout rlPrintControl;

  @NonNull
  public final TextView tvAllPage;

  @NonNull
  public final TextView tvCancelPrint;

  @NonNull
  public final TextView tvCurPage;

  @NonNull
  public final TextView tvPrintLength;

  @NonNull
  public final TextView tvTotal;

  private DialogOfficePrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull GifImageView imgLoading, @NonNull LinearLayout llPrintPages,
      @NonNull RelativeLayout rlPrintControl, @NonNull TextView tvAllPage,
      @NonNull TextView tvCancelPrint, @NonNull TextView tvCurPage, @NonNull TextView tvPrintLength,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgLoading = imgLoading;
    this.llPrintPages = llPrintPages;
    this.rlPrintControl = rlPrintControl;
    this.tvAllPage = tvAllPage;
    this.tvCancelPrint = tvCancelPrint;
    this.tvCurPage = tvCurPage;
    this.tvPrintLength = tvPrintLength;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so here parent only supplies layout params
    // and the explicit addView below does the attaching. With attachToParent true and a null
    // parent, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_office_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficePrintBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Each failed lookup leaves this block as soon as it happens. Only the first missing view in
    // this order is reported, even when several are absent: with both tv_cur_page and tv_total
    // missing, the message names tv_cur_page.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLoading;
      GifImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.llPrintPages;
      LinearLayout llPrintPages = ViewBindings.findChildViewById(rootView, id);
      if (llPrintPages == null) {
        break missingId;
      }

      id = R.id.rlPrintControl;
      RelativeLayout rlPrintControl = ViewBindings.findChildViewById(rootView, id);
      if (rlPrintControl == null) {
        break missingId;
      }

      id = R.id.tv_all_page;
      TextView tvAllPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPage == null) {
        break missingId;
      }

      id = R.id.tv_cancel_print;
      TextView tvCancelPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPrint == null) {
        break missingId;
      }

      id = R.id.tv_cur_page;
      TextView tvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPage == null) {
        break missingId;
      }

      id = R.id.tv_print_length;
      TextView tvPrintLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLength == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the arguments must keep the
      // constructor's positional order.
      return new DialogOfficePrintBinding((LinearLayout) rootView, imgClose, imgLoading,
          llPrintPages, rlPrintControl, tvAllPage, tvCancelPrint, tvCurPage, tvPrintLength, tvTotal);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_total yields a message
    // ending in "id/tv_total" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
