/*
 * Gives typed access to the views of the dialog_print_progress layout: a LinearLayout root, a
 * GifImageView and five TextViews. Both inflate overloads build the view tree and pass it to bind.
 * bind finds every child by id before it calls the private constructor, so an instance exists only
 * when all six children were found. A missing child ends bind with a NullPointerException that
 * names it.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;

public final class DialogPrintProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView imgLoading;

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

  private DialogPrintProgressBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView imgLoading, @NonNull TextView tvAllPage,
      @NonNull TextView tvCancelPrint, @NonNull TextView tvCurPage,
      @NonNull TextView tvPrintLength, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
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
  public static DialogPrintProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true: the parent only supplies
    // layout params here, and the addView below does the attaching, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_print_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first absent child; if tv_all_page and tv_total are both missing, the message
    // names tv_all_page.
    missingId: {
      id = R.id.imgLoading;
      GifImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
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

      return new DialogPrintProgressBinding((LinearLayout) rootView, imgLoading, tvAllPage,
          tvCancelPrint, tvCurPage, tvPrintLength, tvTotal);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
