/*
 * Binds the view_empty_pc20_wifi_list_has_one_wifi layout, whose LinearLayout root must contain
 * the TextView tvReSearchOneDev. Callers either inflate the layout here or pass an existing root
 * to bind. Either way, the result holds the root and that one child, and binding fails with an
 * exception if the child cannot be found.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewEmptyPc20WifiListHasOneWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvReSearchOneDev;

  private ViewEmptyPc20WifiListHasOneWifiBinding(@NonNull LinearLayout root,
      @NonNull TextView tvReSearchOneDev) {
    this.root = root;
    this.tvReSearchOneDev = tvReSearchOneDev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmptyPc20WifiListHasOneWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back detached, without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyPc20WifiListHasOneWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_pc20_wifi_list_has_one_wifi, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyPc20WifiListHasOneWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvReSearchOneDev;
      // The lookup searches below rootView for R.id.tvReSearchOneDev and yields null if nothing
      // matches.
      TextView tvReSearchOneDev = ViewBindings.findChildViewById(rootView, id);
      if (tvReSearchOneDev == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new ViewEmptyPc20WifiListHasOneWifiBinding((LinearLayout) rootView,
          tvReSearchOneDev);
    }
    // Runs only after the break, when tvReSearchOneDev was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
