/*
 * Binds the pop_label_select_size layout, a LinearLayout root holding one required RecyclerView,
 * to a binding object; inflate creates the tree and bind resolves the list or throws.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class PopLabelSelectSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up by the resource ID appointment_main_select_recycle_view, not by an ID matching the
   * field name.
   */
  @NonNull
  public final RecyclerView recycleView;

  private PopLabelSelectSizeBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recycleView) {
    this.root = root;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopLabelSelectSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLabelSelectSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, the root is added afterwards and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.pop_label_select_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLabelSelectSizeBinding bind(@NonNull View rootView) {
    // With only one required view, bind checks it directly instead of using a labeled block.
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.appointment_main_select_recycle_view);
    if (recycleView == null) {
      // The message carries the resource name of the list's ID, the only view this bind can report
      // missing.
      String missingId = rootView.getResources().getResourceName(R.id.appointment_main_select_recycle_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
    return new PopLabelSelectSizeBinding((LinearLayout) rootView, recycleView);
  }
}
