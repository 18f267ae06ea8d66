/*
 * Binds the root LinearLayout of fragment_business_label_search_empty to three children it must
 * contain: a Button, a RecyclerView and an ImageView. Callers either inflate the layout through
 * one of the inflate overloads or hand an existing root to bind. Either way, bind checks each
 * child and throws NullPointerException naming the first missing ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * A view binding is a class that implements the {@link ViewBinding} interface to hold the {@code
 * View} hierarchy of its host layout file.
 */
public final class FragmentBusinessLabelSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button btnSearchTemp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hotDataRecyclerView;

  @NonNull
  public final android.widget.ImageView ivDataRefresh;

  /**
   * Only stores references. bind has already checked that none of them is null.
   */
  private FragmentBusinessLabelSearchEmptyBinding(@NonNull
      android.widget.LinearLayout rootView, @NonNull android.widget.Button btnSearchTemp,
      @NonNull androidx.recyclerview.widget.RecyclerView hotDataRecyclerView,
      @NonNull android.widget.ImageView ivDataRefresh) {
    this.rootView = rootView;
    this.btnSearchTemp = btnSearchTemp;
    this.hotDataRecyclerView = hotDataRecyclerView;
    this.ivDataRefresh = ivDataRefresh;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment, if requested, is done below with
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_label_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessLabelSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs btn_search_temp and iv_data_refresh are snake case while their fields are
      // camel case. Renaming either ID in the layout changes the R.id constant used in these
      // lookups.
      id = R.id.btn_search_temp;
      Button btnSearchTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTemp == null) {
        break missingId;
      }

      // A failed lookup leaves id set to this constant, so the error message reports
      // hotDataRecyclerView rather than the Button checked before it.
      id = R.id.hotDataRecyclerView;
      RecyclerView hotDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_data_refresh;
      ImageView ivDataRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivDataRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the root itself to be a
      // LinearLayout.
      return new FragmentBusinessLabelSearchEmptyBinding((LinearLayout) rootView, btnSearchTemp,
          hotDataRecyclerView, ivDataRefresh);
    }
    // id still holds the last constant tried, which is the missing one, and getResourceName
    // expands it to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
