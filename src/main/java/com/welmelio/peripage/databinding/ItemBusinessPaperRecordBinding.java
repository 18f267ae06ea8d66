/*
 * Inflates item_business_paper_record, or wraps a view already inflated from it, and keeps typed
 * references to four ImageViews, an inner LinearLayout and a paper-size TextView. Both inflate
 * overloads pass the root to bind, which looks up imgDelete, imgShapeType, imgShapeTypeWithBg,
 * imgUse, rootView and tvPaperSize in that order. A binding is built only when all six are found;
 * otherwise bind throws a NullPointerException naming the first missing ID.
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

public final class ItemBusinessPaperRecordBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; not the same field as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView shapeTypeImage;

  @NonNull
  public final ImageView shapeTypeWithBgImage;

  @NonNull
  public final ImageView useImage;

  /**
   * Holds the child whose layout ID is R.id.rootView; the name rootLayout keeps it apart from the
   * private rootView field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView paperSizeText;

  private ItemBusinessPaperRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImage, @NonNull ImageView shapeTypeImage,
      @NonNull ImageView shapeTypeWithBgImage, @NonNull ImageView useImage,
      @NonNull LinearLayout rootLayout, @NonNull TextView paperSizeText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.shapeTypeImage = shapeTypeImage;
    this.shapeTypeWithBgImage = shapeTypeWithBgImage;
    this.useImage = useImage;
    this.rootLayout = rootLayout;
    this.paperSizeText = paperSizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPaperRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPaperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_business_paper_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPaperRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imgShapeType;
      ImageView shapeTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeTypeImage == null) {
        break missingId;
      }

      id = R.id.imgShapeTypeWithBg;
      ImageView shapeTypeWithBgImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeTypeWithBgImage == null) {
        break missingId;
      }

      id = R.id.imgUse;
      ImageView useImage = ViewBindings.findChildViewById(rootView, id);
      if (useImage == null) {
        break missingId;
      }

      // Only the ID here is called rootView: the variable checked below is the child, while the
      // method parameter still refers to the root.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvPaperSize;
      TextView paperSizeText = ViewBindings.findChildViewById(rootView, id);
      if (paperSizeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the six children keep the order of the
      // constructor's parameters.
      return new ItemBusinessPaperRecordBinding((LinearLayout) rootView, deleteImage, 
          shapeTypeImage, shapeTypeWithBgImage, useImage, rootLayout, paperSizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
