/*
 * Binds the item_list_text_font layout under a LinearLayout root, giving typed fields for a
 * download icon, a preview image, a PieProgressView from the app's own widget package, a Space and
 * a default-font label. Construction goes only through bind, reached directly or from either
 * inflate overload, so every instance has all five children present.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.PieProgressView;

public final class ItemListTextFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImageUri;

  @NonNull
  public final PieProgressView pieProgress;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvDefaultFont;

  private ItemListTextFontBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivImageUri, @NonNull PieProgressView pieProgress,
      @NonNull Space topSpace, @NonNull TextView tvDefaultFont) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivImageUri = ivImageUri;
    this.pieProgress = pieProgress;
    this.topSpace = topSpace;
    this.tvDefaultFont = tvDefaultFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false; the parent, if given, only shapes
    // layout parameters until addView runs below.
    View root = inflater.inflate(R.layout.item_list_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTextFontBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // The first null lookup breaks out with id holding that child's id. For example, with
    // ivDownload and ivImageUri found but pieProgress absent, the thrown message names
    // pieProgress.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image_uri;
      ImageView ivImageUri = ViewBindings.findChildViewById(rootView, id);
      if (ivImageUri == null) {
        break missingId;
      }

      id = R.id.pieProgress;
      // findChildViewById is generic, so its result is cast to PieProgressView on assignment; a
      // view of another class at this id throws ClassCastException instead of taking the
      // missing-id path.
      PieProgressView pieProgress = ViewBindings.findChildViewById(rootView, id);
      if (pieProgress == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvDefaultFont;
      TextView tvDefaultFont = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFont == null) {
        break missingId;
      }

      return new ItemListTextFontBinding((LinearLayout) rootView, ivDownload, ivImageUri,
          pieProgress, topSpace, tvDefaultFont);
    }
    // Only reached by a break; the name lookup gives a readable resource name in place of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
