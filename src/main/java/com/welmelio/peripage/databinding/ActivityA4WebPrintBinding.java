/*
 * Holds typed references to the eleven required child views of the activity_a4_web_print layout,
 * including a PDFView and several TextView and LinearLayout children. Callers obtain an instance
 * through inflate, which inflates the layout and delegates to bind, or call bind directly on a
 * view tree they already inflated from that layout. bind resolves the views in field order and
 * throws on the first one that is missing, so a returned instance never holds a null view.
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

public final class ActivityA4WebPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgTop;

  /**
   * Resolved from R.id.ll_bottom, the only ID here spelled with an underscore.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Resolved from R.id.pdfview; the field name uses a capital V.
   */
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

  private ActivityA4WebPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageButton imBtnPrint, @NonNull ImageView imgTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSetting, @NonNull PDFView pdfView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvSetting1, @NonNull TextView tvSetting2, @NonNull TextView tvShowPage,
      @NonNull TextView tvTitle) {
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
    // Returns the LinearLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityA4WebPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4WebPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for that parent without adding it.
    View root = inflater.inflate(R.layout.activity_a4_web_print, parent, false);
    // parent must be non-null when this is true; with the one-argument overload it is always
    // false, so that path never adds the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view inflated from this layout, but the view must itself be a LinearLayout and
   * must hold every required child, or this throws.
   */
  @NonNull
  public static ActivityA4WebPrintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // Searches below rootView; a null result means the layout has no child with this ID, and
      // control leaves the block with id still set to R.id.close.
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

      // Argument order must follow the constructor's parameters; several share a type, so swapping
      // two TextView arguments would still compile.
      return new ActivityA4WebPrintBinding((LinearLayout) rootView, close, imBtnPrint, imgTop,
          llBottom, llSetting, pdfView, rootActionbar, tvSetting1, tvSetting2, tvShowPage, tvTitle);
    }
    // If only tvTitle is missing, all ten earlier lookups pass, id is R.id.tvTitle, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
