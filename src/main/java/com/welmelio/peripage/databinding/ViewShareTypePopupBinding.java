/*
 * Binds the LinearLayout root of view_share_type_popup to three child LinearLayouts,
 * copyTextLayout, photoLayout and shareTextLayout. bind finds them by the ids llCopyText, llPhoto
 * and llShareText. It either returns a complete binding or throws, naming the first id absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewShareTypePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three option layouts are found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyTextLayout;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final LinearLayout shareTextLayout;

  private ViewShareTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyTextLayout, @NonNull LinearLayout photoLayout,
      @NonNull LinearLayout shareTextLayout) {
    this.rootView = rootView;
    this.copyTextLayout = copyTextLayout;
    this.photoLayout = photoLayout;
    this.shareTextLayout = shareTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the following flag alone decides whether the root is added to
    // parent.
    View root = inflater.inflate(R.layout.view_share_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareTypePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // All three lookups search under rootView only; the root's own id is not matched.
      id = R.id.llCopyText;
      LinearLayout copyTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyTextLayout == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.llShareText;
      LinearLayout shareTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTextLayout == null) {
        break missingId;
      }

      // Reached only when all three layouts were found; the root is cast to LinearLayout here.
      return new ViewShareTypePopupBinding((LinearLayout) rootView, copyTextLayout, photoLayout,
          shareTextLayout);
    }
    // id holds whichever lookup failed; with llPhoto absent, the message names llPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
