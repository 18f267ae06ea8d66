/*
 * Inflates the view_a4_home layout and keeps direct references to nine of its child views: two
 * RecyclerViews, six LinearLayouts and a Space, beside the LinearLayout root. Both inflate
 * overloads end in bind, which looks each id up once in a fixed order. It then either builds the
 * instance or throws for the first absent view. All references are final and set only by the
 * private constructor, so any instance holds every view, and callers reach them through the fields
 * instead of repeated lookups.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewA4HomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts rootView to LinearLayout, so a layout with another root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout llDocumentPrinting;

  @NonNull
  public final LinearLayout llPhotoPrinting;

  @NonNull
  public final LinearLayout llPrintHistory;

  @NonNull
  public final LinearLayout llScanPrinting;

  @NonNull
  public final LinearLayout llTemplatePrinting;

  @NonNull
  public final LinearLayout llWrongPrinting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewS;

  private ViewA4HomeBinding(@NonNull LinearLayout root, @NonNull Space bottomSpace,
      @NonNull LinearLayout llDocumentPrinting, @NonNull LinearLayout llPhotoPrinting,
      @NonNull LinearLayout llPrintHistory, @NonNull LinearLayout llScanPrinting,
      @NonNull LinearLayout llTemplatePrinting, @NonNull LinearLayout llWrongPrinting,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewS) {
    this.root = root;
    this.bottomSpace = bottomSpace;
    this.llDocumentPrinting = llDocumentPrinting;
    this.llPhotoPrinting = llPhotoPrinting;
    this.llPrintHistory = llPrintHistory;
    this.llScanPrinting = llScanPrinting;
    this.llTemplatePrinting = llTemplatePrinting;
    this.llWrongPrinting = llWrongPrinting;
    this.recyclerView = recyclerView;
    this.recyclerViewS = recyclerViewS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewA4HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ViewA4HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must receive; a non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.view_a4_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewA4HomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first null, so with several views absent only the earliest in this order
    // is reported: if llPhotoPrinting and recyclerView are both absent, id is left as
    // R.id.llPhotoPrinting.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.llDocumentPrinting;
      LinearLayout llDocumentPrinting = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentPrinting == null) {
        break missingId;
      }

      id = R.id.llPhotoPrinting;
      LinearLayout llPhotoPrinting = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoPrinting == null) {
        break missingId;
      }

      id = R.id.llPrintHistory;
      LinearLayout llPrintHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPrintHistory == null) {
        break missingId;
      }

      id = R.id.llScanPrinting;
      LinearLayout llScanPrinting = ViewBindings.findChildViewById(rootView, id);
      if (llScanPrinting == null) {
        break missingId;
      }

      id = R.id.llTemplatePrinting;
      LinearLayout llTemplatePrinting = ViewBindings.findChildViewById(rootView, id);
      if (llTemplatePrinting == null) {
        break missingId;
      }

      id = R.id.llWrongPrinting;
      LinearLayout llWrongPrinting = ViewBindings.findChildViewById(rootView, id);
      if (llWrongPrinting == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewS;
      RecyclerView recyclerViewS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewS == null) {
        break missingId;
      }

      return new ViewA4HomeBinding((LinearLayout) rootView, bottomSpace, llDocumentPrinting,
          llPhotoPrinting, llPrintHistory, llScanPrinting, llTemplatePrinting, llWrongPrinting,
          recyclerView, recyclerViewS);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, for the example above one ending in id/llPhotoPrinting, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
