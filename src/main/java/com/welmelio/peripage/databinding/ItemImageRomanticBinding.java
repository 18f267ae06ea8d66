/*
 * Inflates and binds the item_image_romantic layout, a LinearLayout root holding ten required
 * children, among them a RomanticCutLineView, three split-line ImageViews and a page-number
 * TextView. inflate builds the view tree and hands its root to bind. bind resolves the children in
 * a fixed order and stops at the first absent one. Only when all ten are found does it pack them
 * into an immutable holder, whose public final fields callers use directly and whose root comes
 * back through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.filter.RomanticCutLineView;

/**
 * The constructor is private, so instances come only from bind, and each bind call yields a new
 * holder tied to the one tree it was given.
 */
public final class ItemImageRomanticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final RomanticCutLineView cutLineView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgItemDelete;

  @NonNull
  public final ImageView imgSplitLine1;

  @NonNull
  public final ImageView imgSplitLine2;

  @NonNull
  public final ImageView imgSplitLine3;

  @NonNull
  public final RelativeLayout rlImgRootItemView;

  @NonNull
  public final FrameLayout rootItemView;

  @NonNull
  public final TextView tvPageNum;

  private ItemImageRomanticBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull RomanticCutLineView cutLineView, @NonNull ImageView imgItem,
      @NonNull ImageView imgItemDelete, @NonNull ImageView imgSplitLine1,
      @NonNull ImageView imgSplitLine2, @NonNull ImageView imgSplitLine3,
      @NonNull RelativeLayout rlImgRootItemView, @NonNull FrameLayout rootItemView,
      @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cutLineView = cutLineView;
    this.imgItem = imgItem;
    this.imgItemDelete = imgItemDelete;
    this.imgSplitLine1 = imgSplitLine1;
    this.imgSplitLine2 = imgSplitLine2;
    this.imgSplitLine3 = imgSplitLine3;
    this.rlImgRootItemView = rlImgRootItemView;
    this.rootItemView = rootItemView;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout attributes that need a parent's LayoutParams are not applied, and
   * the root stays detached.
   */
  @NonNull
  public static ItemImageRomanticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageRomanticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the root's
    // layout params; attaching is left to addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_romantic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageRomanticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and landing
    // on the throw below with id still holding the failed id. For example, if imgSplitLine2 is
    // absent, the lookups for bottomSpace through imgSplitLine1 succeed, id is R.id.imgSplitLine2
    // at the break, and the three later lookups never run.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cutLineView;
      RomanticCutLineView cutLineView = ViewBindings.findChildViewById(rootView, id);
      if (cutLineView == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItemDelete;
      ImageView imgItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgItemDelete == null) {
        break missingId;
      }

      id = R.id.imgSplitLine1;
      ImageView imgSplitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSplitLine1 == null) {
        break missingId;
      }

      id = R.id.imgSplitLine2;
      ImageView imgSplitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSplitLine2 == null) {
        break missingId;
      }

      id = R.id.imgSplitLine3;
      ImageView imgSplitLine3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSplitLine3 == null) {
        break missingId;
      }

      id = R.id.rlImgRootItemView;
      RelativeLayout rlImgRootItemView = ViewBindings.findChildViewById(rootView, id);
      if (rlImgRootItemView == null) {
        break missingId;
      }

      id = R.id.rootItemView;
      FrameLayout rootItemView = ViewBindings.findChildViewById(rootView, id);
      if (rootItemView == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast then requires a LinearLayout root, or
      // it throws ClassCastException.
      return new ItemImageRomanticBinding((LinearLayout) rootView, bottomSpace, cutLineView,
          imgItem, imgItemDelete, imgSplitLine1, imgSplitLine2, imgSplitLine3, rlImgRootItemView,
          rootItemView, tvPageNum);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
