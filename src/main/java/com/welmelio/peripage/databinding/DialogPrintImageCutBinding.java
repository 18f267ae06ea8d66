/*
 * Exposes the views of the dialog_print_image_cut layout through typed fields: a loading
 * animation, a cancel image, and the texts for page counts, previous/next, status, problem and
 * title. Each inflate overload builds the layout and defers to bind. bind resolves ten children in
 * a fixed order and throws a NullPointerException naming the first missing id. Otherwise the
 * private constructor stores the views once, and getRoot returns the root that was searched.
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
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;

public final class DialogPrintImageCutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout only once every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under imgLoading must be a GifImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GifImageView imgLoading;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvAllPage;

  @NonNull
  public final TextView tvCurPage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvPrintStatus;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this; the ten view arguments are positional, and swapping same-typed ones such
   * as tvNext and tvPre compiles silently.
   */
  private DialogPrintImageCutBinding(@NonNull LinearLayout rootView, @NonNull GifImageView imgLoading,
      @NonNull ImageView ivCancel, @NonNull TextView tvAllPage, @NonNull TextView tvCurPage,
      @NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull TextView tvPrintStatus,
      @NonNull TextView tvProblem, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.ivCancel = ivCancel;
    this.tvAllPage = tvAllPage;
    this.tvCurPage = tvCurPage;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvPrintStatus = tvPrintStatus;
    this.tvProblem = tvProblem;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintImageCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintImageCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a non-null parent only shapes layout params until the addView
    // below runs.
    View root = inflater.inflate(R.layout.dialog_print_image_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintImageCutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Lookups run in field order. If tv_next and tv_title are both missing, only tv_next is
    // reported, because the first failure leaves the block.
    missingId: {
      id = R.id.imgLoading;
      GifImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_all_page;
      TextView tvAllPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPage == null) {
        break missingId;
      }

      id = R.id.tv_cur_page;
      TextView tvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvPrintStatus;
      TextView tvPrintStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintStatus == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new DialogPrintImageCutBinding((LinearLayout) rootView, imgLoading, ivCancel,
          tvAllPage, tvCurPage, tvNext, tvPre, tvPrintStatus, tvProblem, tvTitle, tvTotal);
    }
    // Turns the numeric id still held in id into its package:id/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
