/*
 * Gives direct, typed access to the four named views of the item_notes_typeface layout. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing root to bind.
 * Both routes end in bind, which resolves the children by id and stops with an exception as soon
 * as one is missing.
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

public final class ItemNotesTypefaceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the single method the ViewBinding interface
   * declares.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgTypeface;

  @NonNull
  public final LinearLayout llBgView;

  @NonNull
  public final TextView tvFontStore;

  @NonNull
  public final TextView tvTypeface;

  private ItemNotesTypefaceBinding(@NonNull LinearLayout root, @NonNull ImageView imgTypeface,
      @NonNull LinearLayout llBgView, @NonNull TextView tvFontStore, @NonNull TextView tvTypeface) {
    this.root = root;
    this.imgTypeface = imgTypeface;
    this.llBgView = llBgView;
    this.tvFontStore = tvFontStore;
    this.tvTypeface = tvTypeface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotesTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind can run on a tree with no parent. addView attaches it
    // afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notes_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesTypefaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The lookups go imgTypeface, llBgView, tvFontStore, then tvTypeface. The first one missing
      // decides which name the exception reports.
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

      // The root itself is never searched by id. It is cast straight from the argument, and the
      // four children come from the lookups above.
      return new ItemNotesTypefaceBinding((LinearLayout) rootView, imgTypeface, llBgView,
          tvFontStore, tvTypeface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
