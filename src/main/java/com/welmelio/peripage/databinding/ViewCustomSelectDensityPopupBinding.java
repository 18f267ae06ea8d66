/*
 * Gives typed access to a close ImageView, a RecyclerView and a TextView inside the
 * view_custom_select_density_popup layout. The inflate overloads create the tree and delegate to
 * bind, which resolves the three children in order and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomSelectDensityPopupBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout so no cast
   * is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sureText;

  private ViewCustomSelectDensityPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView sureText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSelectDensityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSelectDensityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_select_density_popup, parent, false);
    // Adding the view here rather than inside the inflater keeps the new root as the value passed
    // to bind; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSelectDensityPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.imgClose);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView sureText = ViewBindings.findChildViewById(rootView, R.id.tvSure);
      if (sureText == null) {
        break missingId;
      }

      return new ViewCustomSelectDensityPopupBinding((LinearLayout) rootView, closeImage,
          recyclerView, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
