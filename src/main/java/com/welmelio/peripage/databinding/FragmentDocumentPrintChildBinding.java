/*
 * Wraps the fragment_document_print_child layout, whose FrameLayout root holds two PagerView
 * children, one horizontal and one vertical. Callers inflate it or call bind on an existing root,
 * and bind requires both pagers to be present before it returns the holder.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.PagerView;

public final class FragmentDocumentPrintChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PagerView pagerViewHorizontal;

  @NonNull
  public final PagerView pagerViewVertical;

  private FragmentDocumentPrintChildBinding(@NonNull FrameLayout rootView,
      @NonNull PagerView pagerViewHorizontal, @NonNull PagerView pagerViewVertical) {
    this.rootView = rootView;
    this.pagerViewHorizontal = pagerViewHorizontal;
    this.pagerViewVertical = pagerViewVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentPrintChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentPrintChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the root that bind expects; attaching,
    // when requested, happens by hand.
    View root = inflater.inflate(R.layout.fragment_document_print_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentPrintChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Horizontal is checked first, so if both pagers are absent the exception names
      // pagerViewHorizontal.
      id = R.id.pagerViewHorizontal;
      PagerView pagerViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (pagerViewHorizontal == null) {
        break missingId;
      }

      id = R.id.pagerViewVertical;
      PagerView pagerViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (pagerViewVertical == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed.
      return new FragmentDocumentPrintChildBinding((FrameLayout) rootView, pagerViewHorizontal,
          pagerViewVertical);
    }
    // Converts the id left by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
