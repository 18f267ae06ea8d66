/*
 * Gives typed access to the views of the activity_wrong_piece layout: add-camera, close and print
 * images, a list, an action bar and a title. inflate builds the tree and passes its root to bind.
 * bind resolves all six children before constructing, so each public field is non-null. A missing
 * child produces a NullPointerException naming its resource id.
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

public final class ActivityWrongPieceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up the three images first, in the order add camera, close, print, so a missing one
   * among them is reported before any list or title problem.
   */
  @NonNull
  public final ImageView imgAddCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityWrongPieceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddCamera, @NonNull ImageView imgClose, @NonNull ImageView imgPrint,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAddCamera = imgAddCamera;
    this.imgClose = imgClose;
    this.imgPrint = imgPrint;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wrong_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongPieceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one shared error path serve every lookup: id always holds the id most
    // recently searched for.
    missingId: {
      id = R.id.imgAddCamera;
      ImageView imgAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      // Example: if all three images are present but recyclerView is absent, the break leaves id
      // as R.id.recyclerView and rootActionbar and tvTitle are never searched.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The LinearLayout cast requires that as the
      // layout's root element.
      return new ActivityWrongPieceBinding((LinearLayout) rootView, imgAddCamera, imgClose,
          imgPrint, recyclerView, rootActionbar, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
