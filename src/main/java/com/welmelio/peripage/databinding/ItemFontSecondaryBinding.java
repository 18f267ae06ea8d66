/*
 * Binds the item_font_secondary layout: a LinearLayout root with a background frame, download and
 * typeface images, a PieProgressView and a text view. Callers get an instance from either inflate
 * overload or from bind on an existing view. bind checks the five ids in order, flBgView,
 * imgDownload, imgTypeface, pieProgress, tvText, and throws with the name of the first one absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.PieProgressView;

public final class ItemFontSecondaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgView;

  /**
   * Filled from R.id.imgDownload.
   */
  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView typefaceImage;

  /**
   * Filled from R.id.pieProgress as a PieProgressView; the layout must declare that class under
   * this id.
   */
  @NonNull
  public final PieProgressView pieProgress;

  @NonNull
  public final TextView text;

  private ItemFontSecondaryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bgView,
      @NonNull ImageView downloadImage, @NonNull ImageView typefaceImage,
      @NonNull PieProgressView pieProgress, @NonNull TextView text) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.downloadImage = downloadImage;
    this.typefaceImage = typefaceImage;
    this.pieProgress = pieProgress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no parent layout params until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_font_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSecondaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Each step sets id before searching, so at the break id names the missing view; with flBgView
    // and imgDownload present but imgTypeface absent, the exception names imgTypeface and the last
    // two ids are skipped.
    missingId: {
      id = R.id.flBgView;
      FrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.imgTypeface;
      ImageView typefaceImage = ViewBindings.findChildViewById(rootView, id);
      if (typefaceImage == null) {
        break missingId;
      }

      id = R.id.pieProgress;
      PieProgressView pieProgress = ViewBindings.findChildViewById(rootView, id);
      if (pieProgress == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFontSecondaryBinding((LinearLayout) rootView, bgView, downloadImage,
          typefaceImage, pieProgress, text);
    }
    // getResourceName resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
