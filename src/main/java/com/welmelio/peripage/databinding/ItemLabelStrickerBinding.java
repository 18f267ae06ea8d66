/*
 * Binds the item_label_stricker layout: two card views, a frame and an ExNoScrollSticker. inflate
 * builds the layout and passes its root to bind. bind finds the four children by ID in declaration
 * order, and the first one not found aborts with an exception naming it. Otherwise the private
 * constructor stores them together with the LinearLayout root.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.sticker.ExNoScrollSticker;

public final class ItemLabelStrickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLabelChildView;

  @NonNull
  public final CardView cvLabelRootView;

  @NonNull
  public final FrameLayout flDeleteLabelItem;

  /**
   * The lookup result is assigned as ExNoScrollSticker, so the view with ID mSticker must be that
   * class or a subclass, or the assignment fails with a class cast error.
   */
  @NonNull
  public final ExNoScrollSticker mSticker;

  private ItemLabelStrickerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvLabelChildView, @NonNull CardView cvLabelRootView,
      @NonNull FrameLayout flDeleteLabelItem, @NonNull ExNoScrollSticker mSticker) {
    this.rootView = rootView;
    this.cvLabelChildView = cvLabelChildView;
    this.cvLabelRootView = cvLabelRootView;
    this.flDeleteLabelItem = flDeleteLabelItem;
    this.mSticker = mSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelStrickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelStrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to addView, so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.item_label_stricker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelStrickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id holds the ID under lookup, so a break leaves the missing one. With both flDeleteLabelItem
    // and mSticker absent, the message names flDeleteLabelItem because it is checked first.
    missingId: {
      id = R.id.cvLabelChildView;
      CardView cvLabelChildView = ViewBindings.findChildViewById(rootView, id);
      if (cvLabelChildView == null) {
        break missingId;
      }

      id = R.id.cvLabelRootView;
      CardView cvLabelRootView = ViewBindings.findChildViewById(rootView, id);
      if (cvLabelRootView == null) {
        break missingId;
      }

      id = R.id.flDeleteLabelItem;
      FrameLayout flDeleteLabelItem = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteLabelItem == null) {
        break missingId;
      }

      id = R.id.mSticker;
      ExNoScrollSticker mSticker = ViewBindings.findChildViewById(rootView, id);
      if (mSticker == null) {
        break missingId;
      }

      return new ItemLabelStrickerBinding((LinearLayout) rootView, cvLabelChildView, cvLabelRootView,
          flDeleteLabelItem, mSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
