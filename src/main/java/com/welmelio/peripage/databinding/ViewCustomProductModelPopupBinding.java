/*
 * Binds the view_custom_product_model_popup layout, made of two RecyclerViews, a WheelView and
 * close and confirm texts. inflate creates the tree and then calls bind. bind resolves all five
 * children by id and wraps them with the LinearLayout root. Each field is final and non-null once
 * built, and getRoot returns the tree for the caller to show.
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

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;

public final class ViewCustomProductModelPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left and right lists are found by the separate ids rvLeft and rvRight, so the two cannot be
   * swapped without changing the layout ids.
   */
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView wheelView;

  private ViewCustomProductModelPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight, @NonNull TextView tvClose,
      @NonNull TextView tvSure, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomProductModelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomProductModelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent does not reach the inflater; the addView below attaches instead, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_product_model_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomProductModelPopupBinding bind(@NonNull View rootView) {
    int id;
    // Order is rvLeft, rvRight, tvClose, tvSure, wheelView; the first one not found stops the
    // search and is the one named in the exception.
    missingId: {
      id = R.id.rvLeft;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The constructor runs only after all five views were found; the cast needs the layout root
      // to be a LinearLayout.
      return new ViewCustomProductModelPopupBinding((LinearLayout) rootView, rvLeft, rvRight,
          tvClose, tvSure, wheelView);
    }
    // Turns the int id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
