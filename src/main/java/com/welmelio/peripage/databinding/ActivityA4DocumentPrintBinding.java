/*
 * Binds the activity_a4_document_print layout, rooted at a LinearLayout and holding a PDFView, to
 * eleven typed view fields. inflate creates the view tree and hands its root to bind, which checks
 * each required view in turn. bind returns an instance only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.welmelio.peripage.R;

public final class ActivityA4DocumentPrintBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvSetting1;

  @NonNull
  public final TextView tvSetting2;

  @NonNull
  public final TextView tvShowPage;

  @NonNull
  public final TextView tvTitle;

  private ActivityA4DocumentPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageButton imBtnPrint, @NonNull ImageView imgTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSetting, @NonNull PDFView pdfView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvSetting1,
      @NonNull TextView tvSetting2, @NonNull TextView tvShowPage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgTop = imgTop;
    this.llBottom = llBottom;
    this.llSetting = llSetting;
    this.pdfView = pdfView;
    this.rootActionbar = rootActionbar;
    this.tvSetting1 = tvSetting1;
    this.tvSetting2 = tvSetting2;
    this.tvShowPage = tvShowPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4DocumentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4DocumentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_a4_document_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4DocumentPrintBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, when a break leaves this block, it still holds
    // the id of the view that was not found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton imBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // The layout id ll_bottom is exposed as the field llBottom, so a missing view is reported as
      // ll_bottom, not llBottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // Likewise the id pdfview backs the field pdfView.
      id = R.id.pdfview;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvSetting1;
      TextView tvSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting1 == null) {
        break missingId;
      }

      id = R.id.tvSetting2;
      TextView tvSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting2 == null) {
        break missingId;
      }

      id = R.id.tvShowPage;
      TextView tvShowPage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityA4DocumentPrintBinding((LinearLayout) rootView, close, imBtnPrint, imgTop,
          llBottom, llSetting, pdfView, rootActionbar, tvSetting1, tvSetting2, tvShowPage, tvTitle);
    }
    // Example: with ll_bottom absent, close, imBtnPrint and imgTop pass, id is R.id.ll_bottom, and
    // the message ends in that id's full resource name; the seven later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
