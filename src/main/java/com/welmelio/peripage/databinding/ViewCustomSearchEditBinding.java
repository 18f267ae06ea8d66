/*
 * Gives typed access to the views of the view_custom_search_edit layout. Both inflate overloads
 * build the tree and pass its root to bind, which finds each required child by id and throws a
 * NullPointerException naming the first one missing. On success the children are exposed as final
 * fields and the root through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomSearchEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final RelativeLayout topLayout;

  private ViewCustomSearchEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputContent, @NonNull ImageView deleteImage,
      @NonNull LinearLayout inputView, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.inputContent = inputContent;
    this.deleteImage = deleteImage;
    this.inputView = inputView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since attaching would make it return the parent
    // rather than the new root that bind needs; a non-null parent still supplies layout params.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_custom_search_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSearchEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.etInputContent;
      // Lookups stop at the first miss, so if etInputContent and imgDelete are both absent the
      // exception names etInputContent.
      EditText inputContent = ViewBindings.findChildViewById(rootView, R.id.etInputContent);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, R.id.imgDelete);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.inputView;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, R.id.inputView);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ViewCustomSearchEditBinding((LinearLayout) rootView, inputContent, deleteImage,
          inputView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
