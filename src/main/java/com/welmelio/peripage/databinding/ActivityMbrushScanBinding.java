/*
 * Wraps the scan screen's layout so that its RelativeLayout root and seven child views are reached
 * through final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id in a fixed order, then either fills every
 * field through the private constructor or throws, naming the first id it could not find. getRoot
 * hands back the same root view that bind received.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

import me.devilsen.czxing.view.CustomScanView;

public final class ActivityMbrushScanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgHow2Connect;

  @NonNull
  public final LinearLayout llFlush;

  /**
   * Declared as the scanner library's CustomScanView, so the element with this id must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomScanView scanView;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every parameter.
   */
  private ActivityMbrushScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout flTitle, @NonNull ImageView imgHow2Connect,
      @NonNull LinearLayout llFlush, @NonNull CustomScanView scanView,
      @NonNull TextView tvInputNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.flTitle = flTitle;
    this.imgHow2Connect = imgHow2Connect;
    this.llFlush = llFlush;
    this.scanView = scanView;
    this.tvInputNumber = tvInputNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMbrushScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMbrushScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without attaching the view. Attaching happens only below, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mbrush_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMbrushScanBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so a break leaves it holding the id that failed.
    // For example, if close exists but flTitle does not, id equals R.id.flTitle when the block
    // exits.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.imgHow2Connect;
      ImageView imgHow2Connect = ViewBindings.findChildViewById(rootView, id);
      if (imgHow2Connect == null) {
        break missingId;
      }

      id = R.id.llFlush;
      LinearLayout llFlush = ViewBindings.findChildViewById(rootView, id);
      if (llFlush == null) {
        break missingId;
      }

      id = R.id.scanView;
      CustomScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tvInputNumber;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast requires the inflated root
      // to be a RelativeLayout.
      return new ActivityMbrushScanBinding((RelativeLayout) rootView, close, flTitle,
          imgHow2Connect, llFlush, scanView, tvInputNumber, tvTitle);
    }
    // getResourceName turns the failed id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
