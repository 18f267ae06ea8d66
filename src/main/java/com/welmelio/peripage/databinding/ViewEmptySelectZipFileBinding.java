/*
 * Binds the view_empty_select_zip_file layout, whose root LinearLayout is exposed twice: as
 * rootView through getRoot and as the public container field. bind casts the root first, then
 * requires the child TextView with id tv_detail, which becomes tvDetail. Inflation goes through
 * bind as well, so either path gives the same checks.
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

public final class ViewEmptySelectZipFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDetail;

  private ViewEmptySelectZipFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.container = container;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptySelectZipFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptySelectZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_select_zip_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptySelectZipFileBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as the container.
    LinearLayout container = (LinearLayout) rootView;

    // The cast above runs first, so a root that is not a LinearLayout fails with
    // ClassCastException before tv_detail is checked.
    int id;
    missingId: {
      // The resource id tv_detail maps to the field tvDetail.
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // rootView is cast again here; both constructor arguments refer to one view.
      return new ViewEmptySelectZipFileBinding((LinearLayout) rootView, container, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Triggered only when tv_detail is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
