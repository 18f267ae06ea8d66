/*
 * Binds a popup layout made of a LinearLayout root containing one RecyclerView, and exposes that
 * list as a final field. inflate builds the tree from the layout resource and passes the root to
 * bind. bind requires the RecyclerView to be present, so callers can use the field without a null
 * check.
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

public final class ViewCustomCollectGroupPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewCustomCollectGroupPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomCollectGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached and unparented, leaving attachment and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomCollectGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from adding the view; the addView step below attaches
    // it only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_custom_collect_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomCollectGroupPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // A missing recyclerView id is the only way this lookup fails, and the message then ends in
      // "id/recyclerView".
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; a different root class raises
      // ClassCastException here.
      return new ViewCustomCollectGroupPopupBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
