/*
 * Inflates and binds the item_label_bubble_typeface layout, a LinearLayout root containing an
 * ImageView, a nested LinearLayout and two TextViews. Both inflate overloads end in bind. bind
 * fetches the four children in order and returns an immutable holder, or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemLabelBubbleTypefaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTypeface;

  @NonNull
  public final LinearLayout llBgView;

  @NonNull
  public final TextView tvFontStore;

  @NonNull
  public final TextView tvTypeface;

  private ItemLabelBubbleTypefaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTypeface, @NonNull LinearLayout llBgView,
      @NonNull TextView tvFontStore, @NonNull TextView tvTypeface) {
    this.rootView = rootView;
    this.imgTypeface = imgTypeface;
    this.llBgView = llBgView;
    this.tvFontStore = tvFontStore;
    this.tvTypeface = tvTypeface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBubbleTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent's LayoutParams are not applied,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBubbleTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only shapes layout params; the
    // explicit addView attaches the root and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_label_bubble_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBubbleTypefaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run as imgTypeface, llBgView, tvFontStore, tvTypeface. For example, with only
    // tvFontStore missing, two lookups succeed, the break leaves id at R.id.tvFontStore, and
    // tvTypeface is never searched.
    missingId: {
      id = R.id.imgTypeface;
      ImageView imgTypeface = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeface == null) {
        break missingId;
      }

      id = R.id.llBgView;
      LinearLayout llBgView = ViewBindings.findChildViewById(rootView, id);
      if (llBgView == null) {
        break missingId;
      }

      id = R.id.tvFontStore;
      TextView tvFontStore = ViewBindings.findChildViewById(rootView, id);
      if (tvFontStore == null) {
        break missingId;
      }

      id = R.id.tvTypeface;
      TextView tvTypeface = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeface == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemLabelBubbleTypefaceBinding((LinearLayout) rootView, imgTypeface, llBgView,
          tvFontStore, tvTypeface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
