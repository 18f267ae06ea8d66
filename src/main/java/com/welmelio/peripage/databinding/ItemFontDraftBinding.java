/*
 * Binds the item_font_draft layout, a LinearLayout root with a background frame, delete and
 * typeface images and a text view. bind fills the fields by id in order and stops at the first
 * child that cannot be found. contentLayout is not looked up at all: it is the root itself, so
 * contentLayout and getRoot() return the same object.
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

public final class ItemFontDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView typefaceImage;

  /**
   * Same object as rootView; layout changes made through this field also change what getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView text;

  private ItemFontDraftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bgView,
      @NonNull ImageView deleteImage, @NonNull ImageView typefaceImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.deleteImage = deleteImage;
    this.typefaceImage = typefaceImage;
    this.contentLayout = contentLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; when attachToParent is true the root is added below,
    // and a null parent then throws in addView.
    View root = inflater.inflate(R.layout.item_font_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontDraftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; for
    // example, a missing imgDelete means imgTypeface and tvText are never searched.
    missingId: {
      id = R.id.flBgView;
      FrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imgTypeface;
      ImageView typefaceImage = ViewBindings.findChildViewById(rootView, id);
      if (typefaceImage == null) {
        break missingId;
      }

      // The root cast happens here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tvText is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemFontDraftBinding((LinearLayout) rootView, bgView, deleteImage, typefaceImage,
          contentLayout, text);
    }
    // getResourceName turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
