/*
 * Inflates or wraps the header_learn_chinese_preview_wrong layout and exposes one
 * WordDetailWrongView child as detailView. inflate delegates to bind, which searches for
 * R.id.detailView under the root and throws if it is absent. Otherwise bind builds the binding
 * with the root cast to LinearLayout.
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
import com.welmelio.peripage.mvp.ui.weight.WordDetailWrongView;

/**
 * A view binding class for the layout: R.layout.header_learn_chinese_preview_wrong
 */
public final class HeaderLearnChinesePreviewWrongBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up by the same id name, detailView, as in the A4 preview binding, but typed
   * WordDetailWrongView here.
   */
  public final WordDetailWrongView detailView;

  private HeaderLearnChinesePreviewWrongBinding(@NonNull LinearLayout rootView,
      @NonNull WordDetailWrongView detailView) {
    this.rootView = rootView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLearnChinesePreviewWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLearnChinesePreviewWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_learn_chinese_preview_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLearnChinesePreviewWrongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailView;
      WordDetailWrongView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderLearnChinesePreviewWrongBinding((LinearLayout) rootView, detailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
