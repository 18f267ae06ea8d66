/*
 * Inflates or wraps the header_learn_chinese_preview_a4 layout and exposes its single
 * WordDetailA4View child as detailView. Both inflate overloads end in bind, which finds that child
 * by R.id.detailView or throws, naming the missing id.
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
import com.welmelio.peripage.mvp.ui.weight.WordDetailA4View;

/**
 * A view binding class for the layout: R.layout.header_learn_chinese_preview_a4
 */
public final class HeaderLearnChinesePreviewA4Binding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The only child view held; bind fails if it is absent.
   */
  public final WordDetailA4View detailView;

  private HeaderLearnChinesePreviewA4Binding(@NonNull LinearLayout rootView,
      @NonNull WordDetailA4View detailView) {
    this.rootView = rootView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLearnChinesePreviewA4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLearnChinesePreviewA4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.header_learn_chinese_preview_a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLearnChinesePreviewA4Binding bind(@NonNull View rootView) {
    int id;
    // Single-lookup form of the labeled-break pattern: a null detailView jumps past the
    // constructor to the throw, with id still R.id.detailView.
    missingId: {
      id = R.id.detailView;
      WordDetailA4View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      return new HeaderLearnChinesePreviewA4Binding((LinearLayout) rootView, detailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
