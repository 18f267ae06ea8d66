/*
 * Binds the view_custom_tattoo_adjust_popup layout so callers reach its five EditText inputs,
 * three ImageViews and eight TextViews as typed fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind finds every child, stops at the
 * first absent one and throws, or else calls the private constructor with all of them. Since the
 * constructor is reached only through bind, each instance holds non-null references that never
 * change, and callers may also call bind directly on a tree they inflated themselves.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomTattooAdjustPopupBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields, like every public field here, are assigned once by the constructor and
   * are never null, because bind constructs an instance only after each lookup has succeeded.
   */
  @NonNull
  public final EditText etAngle;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWight;

  @NonNull
  public final EditText etX;

  @NonNull
  public final EditText etY;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLockHw;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final TextView tvAngleLabel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHeightLabel;

  @NonNull
  public final TextView tvLockHw;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWidthLabel;

  @NonNull
  public final TextView tvXLabel;

  @NonNull
  public final TextView tvYLabel;

  /**
   * Only bind calls this, passing views it has already checked for null, so the constructor stores
   * them without further checks.
   */
  private ViewCustomTattooAdjustPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAngle, @NonNull EditText etHeight, @NonNull EditText etWight,
      @NonNull EditText etX, @NonNull EditText etY, @NonNull ImageView imgClose,
      @NonNull ImageView imgLockHw, @NonNull ImageView imgReset, @NonNull TextView tvAngleLabel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHeightLabel, @NonNull TextView tvLockHw,
      @NonNull TextView tvTitle, @NonNull TextView tvWidthLabel, @NonNull TextView tvXLabel,
      @NonNull TextView tvYLabel) {
    this.rootView = rootView;
    this.etAngle = etAngle;
    this.etHeight = etHeight;
    this.etWight = etWight;
    this.etX = etX;
    this.etY = etY;
    this.imgClose = imgClose;
    this.imgLockHw = imgLockHw;
    this.imgReset = imgReset;
    this.tvAngleLabel = tvAngleLabel;
    this.tvConfirm = tvConfirm;
    this.tvHeightLabel = tvHeightLabel;
    this.tvLockHw = tvLockHw;
    this.tvTitle = tvTitle;
    this.tvWidthLabel = tvWidthLabel;
    this.tvXLabel = tvXLabel;
    this.tvYLabel = tvYLabel;
  }

  /**
   * Satisfies ViewBinding by returning the exact view bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are left to whoever
   * later adds it to a parent.
   */
  @NonNull
  public static ViewCustomTattooAdjustPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ViewCustomTattooAdjustPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
    // parent's type while still returning the layout's own root, which bind needs to cast.
    View root = inflater.inflate(R.layout.view_custom_tattoo_adjust_popup, parent, false);
    // Attaching happens here rather than inside the inflater call so that root is the inflated
    // view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; once a lookup fails the remaining children are
   * not searched and control goes straight to the exception.
   */
  @NonNull
  public static ViewCustomTattooAdjustPopupBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failed lookup one exit, and id holds the id of the lookup that
    // failed whenever control leaves by break.
    missingId: {
      id = R.id.etAngle;
      EditText etAngle = ViewBindings.findChildViewById(rootView, id);
      if (etAngle == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWight;
      EditText etWight = ViewBindings.findChildViewById(rootView, id);
      if (etWight == null) {
        break missingId;
      }

      id = R.id.etX;
      EditText etX = ViewBindings.findChildViewById(rootView, id);
      if (etX == null) {
        break missingId;
      }

      id = R.id.etY;
      EditText etY = ViewBindings.findChildViewById(rootView, id);
      if (etY == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLockHw;
      ImageView imgLockHw = ViewBindings.findChildViewById(rootView, id);
      if (imgLockHw == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.tvAngleLabel;
      TextView tvAngleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleLabel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHeightLabel;
      TextView tvHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvLockHw;
      TextView tvLockHw = ViewBindings.findChildViewById(rootView, id);
      if (tvLockHw == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWidthLabel;
      TextView tvWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthLabel == null) {
        break missingId;
      }

      id = R.id.tvXLabel;
      TextView tvXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvXLabel == null) {
        break missingId;
      }

      id = R.id.tvYLabel;
      TextView tvYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast assumes the layout's
      // root is a LinearLayout.
      return new ViewCustomTattooAdjustPopupBinding((LinearLayout) rootView, etAngle, etHeight,
          etWight, etX, etY, imgClose, imgLockHw, imgReset, tvAngleLabel, tvConfirm, tvHeightLabel,
          tvLockHw, tvTitle, tvWidthLabel, tvXLabel, tvYLabel);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull contract on bind, so a mismatched
    // layout fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
