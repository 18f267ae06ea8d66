/*
 * Binds a LinearLayout-rooted popup to a CardView, a LinearLayout topView and two text views.
 * inflate creates the tree and passes it to bind. bind searches the four children in declaration
 * order and either builds the binding through the private constructor or throws with the first
 * missing id, so every public field is non-null.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomNotSupportedPopupBinding implements ViewBinding {
  /**
   * The layout's root, reachable through getRoot. It is separate from topView, which is a child
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvScanPrint;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvDirectPrinting;

  @NonNull
  public final TextView tvGo2Store;

  private ViewCustomNotSupportedPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvScanPrint, @NonNull LinearLayout topView,
      @NonNull TextView tvDirectPrinting, @NonNull TextView tvGo2Store) {
    this.rootView = rootView;
    this.cvScanPrint = cvScanPrint;
    this.topView = topView;
    this.tvDirectPrinting = tvDirectPrinting;
    this.tvGo2Store = tvGo2Store;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomNotSupportedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment, so the caller must add getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomNotSupportedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The following if attaches by hand and dereferences
    // parent.
    View root = inflater.inflate(R.layout.view_custom_not_supported_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomNotSupportedPopupBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cvScanPrint and topView are found but tvDirectPrinting is null, id equals
    // R.id.tvDirectPrinting at the break and tvGo2Store is never searched.
    missingId: {
      id = R.id.cvScanPrint;
      CardView cvScanPrint = ViewBindings.findChildViewById(rootView, id);
      if (cvScanPrint == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvDirectPrinting;
      TextView tvDirectPrinting = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectPrinting == null) {
        break missingId;
      }

      id = R.id.tvGo2Store;
      TextView tvGo2Store = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Store == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewCustomNotSupportedPopupBinding((LinearLayout) rootView, cvScanPrint, topView,
          tvDirectPrinting, tvGo2Store);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
