/*
 * Binds the item_select_zip_file layout, exposing two image views and two text views under a
 * LinearLayout root. Either inflate method inflates the layout and passes its root to bind. bind
 * looks the children up in order and constructs the binding only when all four exist, so a
 * returned instance never holds a null child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemSelectZipFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgSelectStatus;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  private ItemSelectZipFileBinding(@NonNull LinearLayout root, @NonNull ImageView imgSelectStatus,
      @NonNull ImageView itemImg, @NonNull TextView tvFileSize, @NonNull TextView tvName) {
    this.root = root;
    this.imgSelectStatus = imgSelectStatus;
    this.itemImg = itemImg;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectZipFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's container-dependent layout attributes are not applied and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root, which is what
    // bind searches and casts; addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_zip_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectZipFileBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching; for example, if imgSelectStatus and itemImg are
    // found but tvFileSize is not, the break leaves id at R.id.tvFileSize, and tvName is never
    // looked up.
    missingId: {
      id = R.id.imgSelectStatus;
      ImageView imgSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectStatus == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This point is reached only with all four children found; a root that is not a LinearLayout
      // makes the cast throw ClassCastException.
      return new ItemSelectZipFileBinding((LinearLayout) rootView, imgSelectStatus, itemImg,
          tvFileSize, tvName);
    }
    // The numeric id becomes a package:type/entry resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
