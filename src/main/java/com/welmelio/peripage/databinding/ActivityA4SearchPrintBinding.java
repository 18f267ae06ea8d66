/*
 * Holds typed references to the nineteen required child views of the activity_a4_search_print
 * layout, among them a PDFView, a WebView and two IndicatorSeekBar widgets. inflate builds the
 * view tree from the layout and passes the root to bind; bind checks the children one by one, in
 * the same order as the fields, and builds the instance through the private constructor only once
 * every lookup has succeeded. The fields are public and final, so callers read the views directly
 * and cannot replace them after binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityA4SearchPrintBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgTop;

  /**
   * Bound from R.id.ll_bottom rather than an ID spelled like the field, so the layout must keep
   * that underscored ID.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomFontSize;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CardView pdfCardView;

  /**
   * Bound from R.id.pdfview, whose case differs from the field name.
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

  @NonNull
  public final WebView webViewPreview;

  /**
   * Private, so bind is the only way to create an instance, and it passes a non-null view for
   * every parameter.
   */
  private ActivityA4SearchPrintBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView close, @NonNull IndicatorSeekBar fontSizeSeekBar,
      @NonNull IndicatorSeekBar fontSizeSeekBarAr, @NonNull ImageButton imBtnPrint,
      @NonNull ImageView imgTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomFontSize, @NonNull LinearLayout llBox,
      @NonNull LinearLayout llSetting, @NonNull NestedScrollView nestedScrollView,
      @NonNull CardView pdfCardView, @NonNull PDFView pdfView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvSetting1, @NonNull TextView tvSetting2, @NonNull TextView tvShowPage,
      @NonNull TextView tvTitle, @NonNull WebView webViewPreview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.close = close;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.imBtnPrint = imBtnPrint;
    this.imgTop = imgTop;
    this.llBottom = llBottom;
    this.llBottomFontSize = llBottomFontSize;
    this.llBox = llBox;
    this.llSetting = llSetting;
    this.nestedScrollView = nestedScrollView;
    this.pdfCardView = pdfCardView;
    this.pdfView = pdfView;
    this.rootActionbar = rootActionbar;
    this.tvSetting1 = tvSetting1;
    this.tvSetting2 = tvSetting2;
    this.tvShowPage = tvShowPage;
    this.tvTitle = tvTitle;
    this.webViewPreview = webViewPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4SearchPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4SearchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done explicitly below, so bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_a4_search_print, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here, before any view
    // is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4SearchPrintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so when a break jumps out, id names the view that
    // failed; the labeled block replaces nineteen separate throw statements.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBarAr;
      // Required like every other view: if the layout holds fontSizeSeekBar but not this one, bind
      // still throws, naming fontSizeSeekBarAr.
      IndicatorSeekBar fontSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBarAr == null) {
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

      id = R.id.llBottomFontSize;
      LinearLayout llBottomFontSize = ViewBindings.findChildViewById(rootView, id);
      if (llBottomFontSize == null) {
        break missingId;
      }

      id = R.id.llBox;
      LinearLayout llBox = ViewBindings.findChildViewById(rootView, id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pdfCardView;
      CardView pdfCardView = ViewBindings.findChildViewById(rootView, id);
      if (pdfCardView == null) {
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

      // Checked last, so it is named in an error only when the eighteen views before it were all
      // found.
      id = R.id.webViewPreview;
      WebView webViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (webViewPreview == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, matching the @NonNull promise on
      // every field.
      return new ActivityA4SearchPrintBinding((LinearLayout) rootView, cardView, close,
          fontSizeSeekBar, fontSizeSeekBarAr, imBtnPrint, imgTop, llBottom, llBottomFontSize, llBox,
          llSetting, nestedScrollView, pdfCardView, pdfView, rootActionbar, tvSetting1, tvSetting2,
          tvShowPage, tvTitle, webViewPreview);
    }
    // For example, with every view present except tvShowPage and webViewPreview, id equals
    // R.id.tvShowPage here and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to catch it; it surfaces from
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
