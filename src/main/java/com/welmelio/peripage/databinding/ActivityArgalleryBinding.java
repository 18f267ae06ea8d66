/*
 * Binds the activity_argallery layout, whose root is a FrameLayout, to eight typed children: four
 * ImageViews, an action bar, two TextViews and a ViewPager2. Both inflate overloads build the view
 * tree and pass it to bind, and bind alone can also wrap a tree inflated elsewhere. bind looks
 * each child up by ID in a fixed order and throws on the first absence, so a constructed binding
 * always has every field set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welmelio.peripage.R;

public final class ActivityArgalleryBinding implements ViewBinding {
  /**
   * Typed FrameLayout because this layout's root is one, and getRoot returns the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivInsertSticker;

  @NonNull
  public final ImageView ivPrint;

  /**
   * Declared as a LinearLayout in this layout, so the element with ID rootActionbar must be one
   * here, whatever its type in other layouts.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  /**
   * Named exactly as the ID it is bound from, R.id.tvActionBarPading.
   */
  @NonNull
  public final TextView tvActionBarPading;

  @NonNull
  public final TextView tvNumber;

  /**
   * The element with ID viewPager must be an androidx ViewPager2, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ActivityArgalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDownload, @NonNull ImageView ivInsertSticker, @NonNull ImageView ivPrint,
      @NonNull LinearLayout rootActionbar, @NonNull TextView tvActionBarPading,
      @NonNull TextView tvNumber, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivInsertSticker = ivInsertSticker;
    this.ivPrint = ivPrint;
    this.rootActionbar = rootActionbar;
    this.tvActionBarPading = tvActionBarPading;
    this.tvNumber = tvNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout directly, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityArgalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArgalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not parent. The parent,
    // if given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_argallery, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArgalleryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks here to the throw, leaving id at the ID that failed.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivInsertSticker;
      ImageView ivInsertSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivInsertSticker == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvActionBarPading;
      TextView tvActionBarPading = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarPading == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Last check. If only viewPager is missing, every earlier lookup succeeds and id ends as
      // R.id.viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws ClassCastException.
      return new ActivityArgalleryBinding((FrameLayout) rootView, ivDelete, ivDownload,
          ivInsertSticker, ivPrint, rootActionbar, tvActionBarPading, tvNumber, viewPager);
    }
    // Resolves the failed ID to a name such as one ending in id/ivPrint, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
