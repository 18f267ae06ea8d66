/*
 * Wraps the item_label_stricker_new layout, whose root is itself a NewExNoScrollSticker. Because
 * of this, bind needs no child lookups: it casts the root and stores it twice, as rootView for
 * getRoot and as the public sticker field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;

public final class ItemLabelStrickerNewBinding implements ViewBinding {
  @NonNull
  private final NewExNoScrollSticker rootView;

  @NonNull
  public final NewExNoScrollSticker sticker;

  private ItemLabelStrickerNewBinding(@NonNull NewExNoScrollSticker rootView,
      @NonNull NewExNoScrollSticker sticker) {
    this.rootView = rootView;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public NewExNoScrollSticker getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelStrickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelStrickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_stricker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelStrickerNewBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because no lookup runs that would fail first. A non-null
    // root of another class fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sticker and rootView end up as the same object.
    NewExNoScrollSticker sticker = (NewExNoScrollSticker) rootView;

    return new ItemLabelStrickerNewBinding((NewExNoScrollSticker) rootView, sticker);
  }
}
