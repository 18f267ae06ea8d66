/*
 * Binds the fragment_editor_setting layout, holding its thirteen child views in final fields.
 * Callers either inflate it through one of the two inflate methods or pass an existing tree
 * straight to bind. bind looks up each child under the root in a fixed order and fails on the
 * first one it cannot find. When every lookup succeeds, the private constructor stores the views.
 * The root stays private and is returned by getRoot as a LinearLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditorSettingBinding implements ViewBinding {
  /**
   * Top LinearLayout of the bound tree, reachable only via getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivLength;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llOrientation;

  /**
   * The only RelativeLayout among the bound views, so code that sets its layout params must use
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView tvBackgroundDetail;

  @NonNull
  public final TextView tvFrameDetail;

  @NonNull
  public final TextView tvLengthDetail;

  @NonNull
  public final TextView tvOrientationDetail;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only after confirming that all thirteen views exist.
   */
  private FragmentEditorSettingBinding(@NonNull LinearLayout root, @NonNull ImageView ivFrame,
      @NonNull ImageView ivLength, @NonNull ImageView ivOrientation, @NonNull ImageView ivSrc,
      @NonNull LinearLayout llLength, @NonNull LinearLayout llOrientation,
      @NonNull RelativeLayout rlBackground, @NonNull TextView tvBackgroundDetail,
      @NonNull TextView tvFrameDetail, @NonNull TextView tvLengthDetail,
      @NonNull TextView tvOrientationDetail, @NonNull TextView tvPrint, @NonNull TextView tvSave) {
    this.root = root;
    this.ivFrame = ivFrame;
    this.ivLength = ivLength;
    this.ivOrientation = ivOrientation;
    this.ivSrc = ivSrc;
    this.llLength = llLength;
    this.llOrientation = llOrientation;
    this.rlBackground = rlBackground;
    this.tvBackgroundDetail = tvBackgroundDetail;
    this.tvFrameDetail = tvFrameDetail;
    this.tvLengthDetail = tvLengthDetail;
    this.tvOrientationDetail = tvOrientationDetail;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEditorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but the false flag keeps the inflater from
    // attaching; the check below decides that instead.
    View root = inflater.inflate(R.layout.fragment_editor_setting, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_length;
      ImageView ivLength = ViewBindings.findChildViewById(rootView, id);
      if (ivLength == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.iv_src;
      ImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      // This id and the next two are camelCase while the rest are snake_case. The lookup is by the
      // id constant alone, so the mixed style does not affect binding.
      id = R.id.llLength;
      LinearLayout llLength = ViewBindings.findChildViewById(rootView, id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.llOrientation;
      LinearLayout llOrientation = ViewBindings.findChildViewById(rootView, id);
      if (llOrientation == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tv_background_detail;
      TextView tvBackgroundDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundDetail == null) {
        break missingId;
      }

      id = R.id.tv_frame_detail;
      TextView tvFrameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameDetail == null) {
        break missingId;
      }

      id = R.id.tv_length_detail;
      TextView tvLengthDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthDetail == null) {
        break missingId;
      }

      id = R.id.tv_orientation_detail;
      TextView tvOrientationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientationDetail == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after every lookup above has returned non-null. A top element that is not a
      // LinearLayout fails this cast with ClassCastException.
      return new FragmentEditorSettingBinding((LinearLayout) rootView, ivFrame, ivLength,
          ivOrientation, ivSrc, llLength, llOrientation, rlBackground, tvBackgroundDetail,
          tvFrameDetail, tvLengthDetail, tvOrientationDetail, tvPrint, tvSave);
    }
    // For example, if tv_print is absent, id equals R.id.tv_print and the exception text ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
