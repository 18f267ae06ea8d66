/*
 * Exposes the RecyclerView and delete text view of a popup layout rooted at a LinearLayout.
 * Callers either inflate, which defers to bind, or bind an existing tree. bind throws rather than
 * return a binding with a missing child.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomMbrushListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeleteDev;

  private ViewCustomMbrushListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDeleteDev) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDeleteDev = tvDeleteDev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMbrushListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMbrushListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only. The if below does
    // the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_custom_mbrush_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMbrushListPopupBinding bind(@NonNull View rootView) {
    int id;
    // Break target for both lookups: whichever returns null first leaves its id in id for the
    // message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDeleteDev;
      TextView tvDeleteDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDev == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ViewCustomMbrushListPopupBinding((LinearLayout) rootView, recyclerView,
          tvDeleteDev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, in package:type/entry form, replaces the raw int in the error text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
