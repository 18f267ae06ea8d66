/*
 * Binds the label_stricker_height_view layout. inflate inflates it and passes the root to bind,
 * which resolves seven required children in a fixed order: four ImageViews, a LinearLayout and two
 * TextViews. The private constructor runs only when all seven are found, so each field is
 * non-null. Otherwise bind throws a NullPointerException naming the first missing ID. getRoot
 * returns the LinearLayout root the binding was built from.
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

public final class LabelStrickerHeightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgAnalyze;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgSizeArrow;

  @NonNull
  public final ImageView ivLabelDelete;

  /**
   * Looked up by the resource ID ll_size.
   */
  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final TextView tvCreateFromTemp;

  /**
   * Looked up by the resource ID tv_size.
   */
  @NonNull
  public final TextView tvSize;

  private LabelStrickerHeightViewBinding(@NonNull LinearLayout root, @NonNull ImageView imgAnalyze,
      @NonNull ImageView imgHelp, @NonNull ImageView imgSizeArrow,
      @NonNull ImageView ivLabelDelete, @NonNull LinearLayout llSize,
      @NonNull TextView tvCreateFromTemp, @NonNull TextView tvSize) {
    this.root = root;
    this.imgAnalyze = imgAnalyze;
    this.imgHelp = imgHelp;
    this.imgSizeArrow = imgSizeArrow;
    this.ivLabelDelete = ivLabelDelete;
    this.llSize = llSize;
    this.tvCreateFromTemp = tvCreateFromTemp;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelStrickerHeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelStrickerHeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. When
    // attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.label_stricker_height_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelStrickerHeightViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. id is overwritten before each one, so
    // the error path reports exactly that view.
    missingId: {
      id = R.id.imgAnalyze;
      ImageView imgAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (imgAnalyze == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imgSizeArrow;
      ImageView imgSizeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSizeArrow == null) {
        break missingId;
      }

      id = R.id.ivLabelDelete;
      ImageView ivLabelDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelDelete == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.tvCreateFromTemp;
      TextView tvCreateFromTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFromTemp == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new LabelStrickerHeightViewBinding((LinearLayout) rootView, imgAnalyze, imgHelp,
          imgSizeArrow, ivLabelDelete, llSize, tvCreateFromTemp, tvSize);
    }
    // Example: if ivLabelDelete is absent, the three image lookups before it succeed and id is
    // R.id.ivLabelDelete. The exception message is the prefix followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
