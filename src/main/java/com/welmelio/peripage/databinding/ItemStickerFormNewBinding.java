/*
 * Binds the item_sticker_form_new layout, exposing its LinearLayout root and its one text child
 * tvForm. It can be created by inflating or by binding an existing view. bind throws when tvForm
 * is not found.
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

public final class ItemStickerFormNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvForm;

  private ItemStickerFormNewBinding(@NonNull LinearLayout root, @NonNull TextView tvForm) {
    this.root = root;
    this.tvForm = tvForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStickerFormNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerFormNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root, not the parent, so bind finds
    // tvForm under it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sticker_form_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerFormNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, a failed bind always reports tvForm.
      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemStickerFormNewBinding((LinearLayout) rootView, tvForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
