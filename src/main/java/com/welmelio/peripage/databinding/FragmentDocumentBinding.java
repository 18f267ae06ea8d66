/*
 * Binds the fragment_document layout: a list inside a SmartRefreshLayout, selection controls
 * (delete, check-all and a selected-count text) and hints for importing files. A caller inflates
 * through one of the inflate overloads or calls bind on an existing root. bind looks up ten
 * children in a fixed order and throws on the first one missing, naming it by resource name. The
 * holder keeps these references unchanged and returns the FrameLayout root from getRoot.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llImportFileHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is typed as plain View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvImportFileHint;

  @NonNull
  public final TextView tvImportFromApp;

  @NonNull
  public final TextView tvSelectedNum;

  private FragmentDocumentBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llImportFileHint,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View splitLine, @NonNull TextView tvCheckAll, @NonNull TextView tvImportFileHint,
      @NonNull TextView tvImportFromApp, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.llDelete = llDelete;
    this.llImportFileHint = llImportFileHint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.splitLine = splitLine;
    this.tvCheckAll = tvCheckAll;
    this.tvImportFileHint = tvImportFileHint;
    this.tvImportFromApp = tvImportFromApp;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-based layout params, while the
    // call still returns the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The resource id here is ll_delete, while the field is llDelete, so a search of the layout
      // for the field's spelling will not find this view.
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llImportFileHint;
      LinearLayout llImportFileHint = ViewBindings.findChildViewById(rootView, id);
      if (llImportFileHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout is a third-party pull-to-refresh container, and it must exist in the
      // layout just like the plain views.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // This is another underscore id, tv_check_all, mapped to the camelCase field tvCheckAll.
      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvImportFileHint;
      TextView tvImportFileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImportFileHint == null) {
        break missingId;
      }

      id = R.id.tvImportFromApp;
      TextView tvImportFromApp = ViewBindings.findChildViewById(rootView, id);
      if (tvImportFromApp == null) {
        break missingId;
      }

      id = R.id.tvSelectedNum;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups succeed.
      return new FragmentDocumentBinding((FrameLayout) rootView, imgDelete, llDelete,
          llImportFileHint, recyclerView, refreshLayout, splitLine, tvCheckAll, tvImportFileHint,
          tvImportFromApp, tvSelectedNum);
    }
    // The message names the first absent view in lookup order; for example, a missing recyclerView
    // is reported even if splitLine is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
