/*
 * Inflates the view_custom_device_tip_new_popup layout and holds typed references to twelve of its
 * descendant views plus its FrameLayout root. Both inflate overloads end in bind, which looks up
 * each view by id once and throws with that id's resource name if one is absent, so a returned
 * binding never carries a null field. Every field is final and set once, so views added or
 * replaced in the tree later are not reflected here.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class ViewCustomDeviceTipNewPopupBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the incoming root to that class when it builds the
   * binding; a layout whose root is another class fails there with a ClassCastException, after all
   * the lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * imgFirst and imgSecond are LottieAnimationView, not plain ImageView. The id lookup returns
   * them through an unchecked generic cast, so a view of another class under either id throws
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LottieAnimationView imgFirst;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LottieAnimationView imgSecond;

  @NonNull
  public final ImageView imgSteps;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llSecondSteps;

  @NonNull
  public final RelativeLayout rlFirstSteps;

  @NonNull
  public final TextView tvFirstKnow;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSecondKnow;

  /**
   * Does no checking of its own; it is private so that it is reached only after bind has confirmed
   * that every reference is non-null.
   */
  private ViewCustomDeviceTipNewPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgArrow, @NonNull LottieAnimationView imgFirst,
      @NonNull ImageView imgRefresh, @NonNull LottieAnimationView imgSecond,
      @NonNull ImageView imgSteps, @NonNull LinearLayout llBle, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llSecondSteps, @NonNull RelativeLayout rlFirstSteps,
      @NonNull TextView tvFirstKnow, @NonNull TextView tvHint, @NonNull TextView tvSecondKnow) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgFirst = imgFirst;
    this.imgRefresh = imgRefresh;
    this.imgSecond = imgSecond;
    this.imgSteps = imgSteps;
    this.llBle = llBle;
    this.llBottomView = llBottomView;
    this.llSecondSteps = llSecondSteps;
    this.rlFirstSteps = rlFirstSteps;
    this.tvFirstKnow = tvFirstKnow;
    this.tvHint = tvHint;
    this.tvSecondKnow = tvSecondKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewCustomDeviceTipNewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDeviceTipNewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params. Attaching separately below means bind always receives the inflated root, whereas an
    // attaching inflate would return the parent.
    View root = inflater.inflate(R.layout.view_custom_device_tip_new_popup, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDeviceTipNewPopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order. If both imgArrow and tvHint are missing, the break happens at
    // imgArrow, so only imgArrow is named in the error.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgFirst;
      LottieAnimationView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.imgSecond;
      LottieAnimationView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.imgSteps;
      ImageView imgSteps = ViewBindings.findChildViewById(rootView, id);
      if (imgSteps == null) {
        break missingId;
      }

      id = R.id.llBle;
      LinearLayout llBle = ViewBindings.findChildViewById(rootView, id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.llSecondSteps;
      LinearLayout llSecondSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSecondSteps == null) {
        break missingId;
      }

      id = R.id.rlFirstSteps;
      RelativeLayout rlFirstSteps = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstSteps == null) {
        break missingId;
      }

      id = R.id.tvFirstKnow;
      TextView tvFirstKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstKnow == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSecondKnow;
      TextView tvSecondKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondKnow == null) {
        break missingId;
      }

      return new ViewCustomDeviceTipNewPopupBinding((FrameLayout) rootView, imgArrow, imgFirst,
          imgRefresh, imgSecond, imgSteps, llBle, llBottomView, llSecondSteps, rlFirstSteps,
          tvFirstKnow, tvHint, tvSecondKnow);
    }
    // Converts the stored int id into its full resource name, so the message names the view rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
