/*
 * Binds the activity_language_set layout: a LinearLayout root that also serves as the wheel
 * layout, a language frame, a confirm image, a RecyclerView, two hint texts and a WheelView. The
 * inflate overloads delegate to bind, which looks up six ids in order and throws a
 * NullPointerException that names the first one missing. rootWheelViewLayout is never searched
 * for: it is the root itself. As a result, that field and getRoot() return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.WheelView;

public final class ActivityLanguageSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLanguage;

  @NonNull
  public final ImageView imgSure;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field holds the same LinearLayout as rootView, not a separate child, as set in bind.
   */
  @NonNull
  public final LinearLayout rootWheelViewLayout;

  @NonNull
  public final TextView tvFailedHint;

  @NonNull
  public final TextView tvLanguageHint;

  @NonNull
  public final WheelView wheelView;

  private ActivityLanguageSetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLanguage, @NonNull ImageView imgSure,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootWheelViewLayout,
      @NonNull TextView tvFailedHint, @NonNull TextView tvLanguageHint,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.flLanguage = flLanguage;
    this.imgSure = imgSure;
    this.recyclerView = recyclerView;
    this.rootWheelViewLayout = rootWheelViewLayout;
    this.tvFailedHint = tvFailedHint;
    this.tvLanguageHint = tvLanguageHint;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the explicit addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before searching, so when the block is broken out of, id names the
    // missing view. For example, an absent tvFailedHint leaves id equal to R.id.tvFailedHint.
    missingId: {
      id = R.id.flLanguage;
      FrameLayout flLanguage = ViewBindings.findChildViewById(rootView, id);
      if (flLanguage == null) {
        break missingId;
      }

      id = R.id.imgSure;
      ImageView imgSure = ViewBindings.findChildViewById(rootView, id);
      if (imgSure == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view carries this id, and a lookup that searches below the root would not return
      // it, so the root is cast directly instead. No id is assigned for this step, and the step
      // cannot fail for a missing view. It throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootWheelViewLayout = (LinearLayout) rootView;

      id = R.id.tvFailedHint;
      TextView tvFailedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedHint == null) {
        break missingId;
      }

      id = R.id.tvLanguageHint;
      TextView tvLanguageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageHint == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // WheelView is the last lookup. Reaching the return below therefore means the root cast and
      // all six searches succeeded.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // rootView and rootWheelViewLayout are passed as the same object. Code that changes one,
      // such as its visibility or padding, changes the other.
      return new ActivityLanguageSetBinding((LinearLayout) rootView, flLanguage, imgSure,
          recyclerView, rootWheelViewLayout, tvFailedHint, tvLanguageHint, wheelView);
    }
    // getResourceName gives the full "package:id/name" form of the failed id. The
    // NullPointerException carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
