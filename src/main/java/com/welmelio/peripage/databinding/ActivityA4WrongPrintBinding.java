/*
 * Holds typed references to the twelve required child views of the activity_a4_wrong_print layout,
 * including two RecyclerView lists. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, optionally attaches it, and passes the root to bind. bind looks up
 * every child in a fixed order and hands them to the private constructor, so the fields are set
 * once and never change.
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

public final class ActivityA4WrongPrintBinding implements ViewBinding {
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

  /**
   * Both RecyclerView fields are only located here; adapters and layout managers are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView rcyData;

  @NonNull
  public final RecyclerView rcyDataPhysicalPaper;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvSetting1;

  @NonNull
  public final TextView tvSetting2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views unchanged; bind is its only caller, since it is private.
   */
  private ActivityA4WrongPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageButton imBtnPrint, @NonNull ImageView imgTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBox, @NonNull LinearLayout llSetting, @NonNull RecyclerView rcyData,
      @NonNull RecyclerView rcyDataPhysicalPaper, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvSetting1, @NonNull TextView tvSetting2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgTop = imgTop;
    this.llBottom = llBottom;
    this.llBox = llBox;
    this.llSetting = llSetting;
    this.rcyData = rcyData;
    this.rcyDataPhysicalPaper = rcyDataPhysicalPaper;
    this.rootActionbar = rootActionbar;
    this.tvSetting1 = tvSetting1;
    this.tvSetting2 = tvSetting2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4WrongPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the returned root is
    // not in any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4WrongPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater never attaches; otherwise it would return
    // the parent instead of the layout root and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_a4_wrong_print, parent, false);
    // Attaching happens before bind, so a failure in bind leaves the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4WrongPrintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The block runs to its return only when no lookup fails; any break skips the return and falls
    // through to the throw below.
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

      // rcyData and rcyDataPhysicalPaper are separate required IDs; both must be present in the
      // layout, since each lookup can fail on its own.
      id = R.id.rcyData;
      RecyclerView rcyData = ViewBindings.findChildViewById(rootView, id);
      if (rcyData == null) {
        break missingId;
      }

      id = R.id.rcyDataPhysicalPaper;
      RecyclerView rcyDataPhysicalPaper = ViewBindings.findChildViewById(rootView, id);
      if (rcyDataPhysicalPaper == null) {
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

      // The cast to LinearLayout happens only after all twelve lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ActivityA4WrongPrintBinding((LinearLayout) rootView, close, imBtnPrint, imgTop,
          llBottom, llBox, llSetting, rcyData, rcyDataPhysicalPaper, rootActionbar, tvSetting1,
          tvSetting2, tvTitle);
    }
    // For instance, if rcyDataPhysicalPaper is missing, the seven lookups before it pass, id is
    // R.id.rcyDataPhysicalPaper, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
