/*
 * Inflates the activity_a4_photo_print layout and binds eleven child views plus the LinearLayout
 * root into final fields. Both inflate overloads produce a view and pass it to bind. bind looks up
 * each id in turn and returns a complete binding or throws, naming the first id it could not find.
 * The view set matches the image print binding except that a single recyclerView replaces rcyData
 * and rcyDataPhysicalPaper.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Objects are built only in bind, so each public field is non-null once an instance exists.
 */
public final class ActivityA4PhotoPrintBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout, so a different root type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvSetting1;

  @NonNull
  public final TextView tvSetting2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all eleven lookups have succeeded.
   */
  private ActivityA4PhotoPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageButton imBtnPrint, @NonNull ImageView imgTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBox, @NonNull LinearLayout llSetting,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvSetting1, @NonNull TextView tvSetting2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgTop = imgTop;
    this.llBottom = llBottom;
    this.llBox = llBox;
    this.llSetting = llSetting;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvSetting1 = tvSetting1;
    this.tvSetting2 = tvSetting2;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityA4PhotoPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4PhotoPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root even when parent is given, and
    // still sizes it for parent; with true it would return parent, and bind would inspect the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_a4_photo_print, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works with any LinearLayout that holds all eleven ids beneath it, not only one from the
   * inflate methods above.
   */
  @NonNull
  public static ActivityA4PhotoPrintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton imBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // The resource id is ll_bottom while the field is llBottom, so changes to that id have to be
      // made here.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBox;
      LinearLayout llBox = ViewBindings.findChildViewById(rootView, id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvSetting1;
      TextView tvSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting1 == null) {
        break missingId;
      }

      id = R.id.tvSetting2;
      TextView tvSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable once every lookup has returned a view.
      return new ActivityA4PhotoPrintBinding((LinearLayout) rootView, close, imBtnPrint, imgTop,
          llBottom, llBox, llSetting, recyclerView, rootActionbar, tvSetting1, tvSetting2,
          tvTitle);
    }
    // A missing tvTitle yields "Missing required view with ID: <package>:id/tvTitle", because id
    // still holds the value from its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
