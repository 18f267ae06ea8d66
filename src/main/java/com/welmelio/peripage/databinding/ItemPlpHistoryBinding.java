/*
 * Holds typed references to the nine named views of the item_plp_history layout next to its
 * LinearLayout root. The inflate overloads build the layout and delegate to bind. bind walks the
 * ids in declaration order and collects each view. It either returns a fully populated instance
 * with final fields or throws a NullPointerException naming the first id it could not find.
 * Callers reach the views only through these public fields.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemPlpHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Space bottomSpace;

  /**
   * Typed as a plain ImageView, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView cbSelected;

  @NonNull
  public final HorizontalScrollView hsvThumb;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout llPrint;

  /**
   * A RelativeLayout child found by id. It is separate from root, the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvDate;

  /**
   * Holds an ImageView, not a TextView, so only image APIs apply to it.
   */
  @NonNull
  public final ImageView tvPrint;

  @NonNull
  public final TextView tvTitle;

  private ItemPlpHistoryBinding(@NonNull LinearLayout root, @NonNull Space bottomSpace,
      @NonNull ImageView cbSelected, @NonNull HorizontalScrollView hsvThumb,
      @NonNull ImageView imgThumb, @NonNull LinearLayout llPrint,
      @NonNull RelativeLayout rlRootView, @NonNull TextView tvDate, @NonNull ImageView tvPrint,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.bottomSpace = bottomSpace;
    this.cbSelected = cbSelected;
    this.hsvThumb = hsvThumb;
    this.imgThumb = imgThumb;
    this.llPrint = llPrint;
    this.rlRootView = rlRootView;
    this.tvDate = tvDate;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request. The view comes back detached, with no layout
    // parameters resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind always sees a standalone tree. addView below attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlpHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Nine lookups follow in order. If both imgThumb and tvTitle are missing, the break fires at
      // imgThumb and the message names only that id.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cbSelected;
      ImageView cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.hsvThumb;
      HorizontalScrollView hsvThumb = ViewBindings.findChildViewById(rootView, id);
      if (hsvThumb == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.rlRootView;
      RelativeLayout rlRootView = ViewBindings.findChildViewById(rootView, id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      // The target type is ImageView. A TextView under this id in the layout would fail the
      // assignment with a ClassCastException.
      ImageView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout.
      return new ItemPlpHistoryBinding((LinearLayout) rootView, bottomSpace, cbSelected, hsvThumb,
          imgThumb, llPrint, rlRootView, tvDate, tvPrint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
