/*
 * Binds the view_custom_tattoo_print layout so callers reach its ImageView, LottieAnimationView
 * and three TextViews as typed fields. Either inflate overload builds the tree and passes it to
 * bind. bind looks up the five children in order and builds an instance only when all are present;
 * otherwise it throws with the first missing id. Instances are created only through bind, and
 * their fields never change.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class ViewCustomTattooPrintBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to FrameLayout, so this layout's root must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCancelPrint;

  /**
   * Typed as LottieAnimationView, so a view of another class under the imgPrinting id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LottieAnimationView imgPrinting;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrintingTitle;

  @NonNull
  public final TextView tvTattooPaperHint;

  private ViewCustomTattooPrintBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCancelPrint, @NonNull LottieAnimationView imgPrinting,
      @NonNull TextView tvCancel, @NonNull TextView tvPrintingTitle,
      @NonNull TextView tvTattooPaperHint) {
    this.rootView = rootView;
    this.imgCancelPrint = imgCancelPrint;
    this.imgPrinting = imgPrinting;
    this.tvCancel = tvCancel;
    this.tvPrintingTitle = tvPrintingTitle;
    this.tvTattooPaperHint = tvTattooPaperHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTattooPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ViewCustomTattooPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root remains the inflated FrameLayout that
    // bind casts, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_custom_tattoo_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTattooPrintBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgCancelPrint;
      ImageView imgCancelPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelPrint == null) {
        break missingId;
      }

      id = R.id.imgPrinting;
      LottieAnimationView imgPrinting = ViewBindings.findChildViewById(rootView, id);
      if (imgPrinting == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPrintingTitle;
      TextView tvPrintingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintingTitle == null) {
        break missingId;
      }

      id = R.id.tvTattooPaperHint;
      TextView tvTattooPaperHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTattooPaperHint == null) {
        break missingId;
      }

      // All five lookups succeeded at this point, so every field of the new instance is non-null.
      return new ViewCustomTattooPrintBinding((FrameLayout) rootView, imgCancelPrint, imgPrinting,
          tvCancel, tvPrintingTitle, tvTattooPaperHint);
    }
    // The id of the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
