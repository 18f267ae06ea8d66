/*
 * Binds the view_text_pager layout, a LinearLayout root holding a PreviewIndicator and a
 * ViewPager, to two typed fields. Inflation goes through bind, which requires both children to be
 * present before it builds the binding.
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
import androidx.viewpager.widget.ViewPager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.PreviewIndicator;

public final class ViewTextPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewIndicator indicator;

  /**
   * Held under the name viewPager but located in bind through R.id.mViewPager, so a rename of that
   * id in the layout must be matched in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  private ViewTextPagerBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewIndicator indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_text_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextPagerBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is checked first, so if both views are absent, only R.id.indicator appears in
    // the exception message.
    missingId: {
      id = R.id.indicator;
      PreviewIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ViewTextPagerBinding((LinearLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
