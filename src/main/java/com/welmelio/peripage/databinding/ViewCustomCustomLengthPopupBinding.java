/*
 * Binds the custom-length popup layout, exposing its input EditText and an ImageView as non-null
 * fields. Both inflate overloads end in bind, which checks the two children by id and throws,
 * naming the first one that is missing.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomCustomLengthPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView sureImage;

  /**
   * Not looked up by id. bind passes the root view for this field too, so contentLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ViewCustomCustomLengthPopupBinding(@NonNull LinearLayout root, @NonNull EditText inputEdit,
      @NonNull ImageView sureImage, @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.inputEdit = inputEdit;
    this.sureImage = sureImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomCustomLengthPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the inflated view is added through
   * parent.addView.
   */
  @NonNull
  public static ViewCustomCustomLengthPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_custom_length_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomCustomLengthPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.imgSure;
      ImageView sureImage = ViewBindings.findChildViewById(rootView, id);
      if (sureImage == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once for root and once for contentLayout. If it is
      // another type, the cast throws ClassCastException.
      return new ViewCustomCustomLengthPopupBinding((LinearLayout) rootView, inputEdit, sureImage,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
