/*
 * Binds the item_notes_theme layout. inflate builds the view tree and passes it to bind, which
 * looks up two ImageViews, a PieProgressView and a FrameLayout by id and stores them in final
 * fields beside the LinearLayout root. A missed lookup stops bind with a NullPointerException
 * naming the absent id, so callers never receive a partly filled instance.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.PieProgressView;

public final class ItemNotesThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgTheme;

  /**
   * Typed as the app's own PieProgressView, so the layout must declare that class, or a subclass,
   * under this id. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PieProgressView pieProgress;

  @NonNull
  public final FrameLayout rootView;

  private ItemNotesThemeBinding(@NonNull LinearLayout root, @NonNull ImageView imgDownload,
      @NonNull ImageView imgTheme, @NonNull PieProgressView pieProgress,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.imgDownload = imgDownload;
    this.imgTheme = imgTheme;
    this.pieProgress = pieProgress;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotesThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. A non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_notes_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.pieProgress;
      PieProgressView pieProgress = ViewBindings.findChildViewById(rootView, id);
      if (pieProgress == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore avoids a clash with the rootView parameter, which is the layout
      // root rather than this child.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a LinearLayout.
      return new ItemNotesThemeBinding((LinearLayout) rootView, imgDownload, imgTheme, pieProgress,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
