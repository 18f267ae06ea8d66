/*
 * Binds the views of the fragment_text_edit layout to typed fields. Both inflate overloads turn
 * the layout into a view tree and hand its root to bind. bind finds ten required children by ID
 * and passes them, with the root, to the private constructor. The resulting object holds only
 * final references, so a binding always reflects the one tree it was built from. Callers either
 * inflate a fresh tree or call bind on a tree they already have, and both paths end in the same
 * checks.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTextEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llTextEditModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBannerPrint;

  @NonNull
  public final TextView tvConvention;

  @NonNull
  public final TextView tvTextEditModel;

  @NonNull
  public final TextView tvTransverseFixedLength;

  @NonNull
  public final TextView tvVerticalFixedLength;

  /**
   * Private, so instances come only from bind after every child has been found non-null; it only
   * stores the references.
   */
  private FragmentTextEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llTextEditModel,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvBannerPrint, @NonNull TextView tvConvention,
      @NonNull TextView tvTextEditModel, @NonNull TextView tvTransverseFixedLength,
      @NonNull TextView tvVerticalFixedLength) {
    this.rootView = rootView;
    this.container = container;
    this.horizontalScrollView = horizontalScrollView;
    this.llTextEditModel = llTextEditModel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBannerPrint = tvBannerPrint;
    this.tvConvention = tvConvention;
    this.tvTextEditModel = tvTextEditModel;
    this.tvTransverseFixedLength = tvTransverseFixedLength;
    this.tvVerticalFixedLength = tvVerticalFixedLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies the layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_text_edit, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView, so callers that
    // ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found. For example, if container and horizontalScrollView resolve but llTextEditModel does
      // not, id equals R.id.llTextEditModel when control leaves the block.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.llTextEditModel;
      LinearLayout llTextEditModel = ViewBindings.findChildViewById(rootView, id);
      if (llTextEditModel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Assigning the lookup to SmartRefreshLayout means a view of another class under this ID
      // throws ClassCastException rather than taking the missing-ID path.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBannerPrint;
      TextView tvBannerPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPrint == null) {
        break missingId;
      }

      id = R.id.tvConvention;
      TextView tvConvention = ViewBindings.findChildViewById(rootView, id);
      if (tvConvention == null) {
        break missingId;
      }

      id = R.id.tvTextEditModel;
      TextView tvTextEditModel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEditModel == null) {
        break missingId;
      }

      id = R.id.tvTransverseFixedLength;
      TextView tvTransverseFixedLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTransverseFixedLength == null) {
        break missingId;
      }

      id = R.id.tvVerticalFixedLength;
      TextView tvVerticalFixedLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalFixedLength == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the given view is the layout's
      // LinearLayout root, and any other view type throws ClassCastException.
      return new FragmentTextEditBinding((LinearLayout) rootView, container, horizontalScrollView,
          llTextEditModel, recyclerView, refreshLayout, tvBannerPrint, tvConvention, tvTextEditModel,
          tvTransverseFixedLength, tvVerticalFixedLength);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
