/*
 * Binds the item_plp_home_popup layout: inflate builds the view tree from the layout and hands it
 * to bind, which looks up twelve child views by id and keeps them in final fields next to the
 * LinearLayout root. bind checks the children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never holds a null view. Callers may
 * also call bind directly on a tree they inflated themselves, as long as its root is a
 * LinearLayout and every id is present beneath it.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemPlpHomePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImagePreview;

  @NonNull
  public final CardView cvImagePrint;

  @NonNull
  public final FrameLayout flThumb;

  @NonNull
  public final HorizontalScrollView hsvThumb;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPaperType;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivBg;

  /**
   * Found by the llRootView id under the root, so it is a different view from the private rootView
   * field despite the similar names.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvTitle;

  private ItemPlpHomePopupBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImagePreview,
      @NonNull CardView cvImagePrint, @NonNull FrameLayout flThumb,
      @NonNull HorizontalScrollView hsvThumb, @NonNull ImageView imgEdit,
      @NonNull ImageView imgPaperType, @NonNull ImageView imgStore, @NonNull ImageView imgThumb,
      @NonNull ImageView ivBg, @NonNull LinearLayout llRootView, @NonNull Space topSpace,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImagePreview = cvImagePreview;
    this.cvImagePrint = cvImagePrint;
    this.flThumb = flThumb;
    this.hsvThumb = hsvThumb;
    this.imgEdit = imgEdit;
    this.imgPaperType = imgPaperType;
    this.imgStore = imgStore;
    this.imgThumb = imgThumb;
    this.ivBg = ivBg;
    this.llRootView = llRootView;
    this.topSpace = topSpace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlpHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlpHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching happens separately with addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plp_home_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlpHomePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so after a break id names the missing view; for
    // example a layout lacking imgEdit leaves id equal to R.id.imgEdit, and every lookup after it
    // is skipped.
    missingId: {
      id = R.id.cvImagePreview;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      CardView cvImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (cvImagePreview == null) {
        break missingId;
      }

      id = R.id.cvImagePrint;
      CardView cvImagePrint = ViewBindings.findChildViewById(rootView, id);
      if (cvImagePrint == null) {
        break missingId;
      }

      id = R.id.flThumb;
      FrameLayout flThumb = ViewBindings.findChildViewById(rootView, id);
      if (flThumb == null) {
        break missingId;
      }

      id = R.id.hsvThumb;
      HorizontalScrollView hsvThumb = ViewBindings.findChildViewById(rootView, id);
      if (hsvThumb == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgPaperType;
      ImageView imgPaperType = ViewBindings.findChildViewById(rootView, id);
      if (imgPaperType == null) {
        break missingId;
      }

      id = R.id.imgStore;
      ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      // The lookup uses the layout id iv_bg, so renaming the field alone does not change which
      // view is found.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemPlpHomePopupBinding((LinearLayout) rootView, cvImagePreview, cvImagePrint,
          flThumb, hsvThumb, imgEdit, imgPaperType, imgStore, imgThumb, ivBg, llRootView, topSpace,
          tvTitle);
    }
    // Turns the numeric id into its full resource name for the message; only reached through a
    // break, so id holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
