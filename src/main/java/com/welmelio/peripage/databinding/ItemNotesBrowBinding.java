/*
 * Binds the item_notes_brow layout: a LinearLayout root with two required children, an ImageView
 * and a TextView. inflate hands the new tree to bind. bind checks both ids in order and throws
 * naming the first one absent.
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

public final class ItemNotesBrowBinding implements ViewBinding {
  /**
   * The root of this binding, returned by getRoot; here the field is named rootView rather than
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBrow;

  @NonNull
  public final TextView tvEmptyBubble;

  private ItemNotesBrowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBrow,
      @NonNull TextView tvEmptyBubble) {
    this.rootView = rootView;
    this.imgBrow = imgBrow;
    this.tvEmptyBubble = tvEmptyBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesBrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesBrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. If attachToParent is true, the branch below calls addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notes_brow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesBrowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // imgBrow is checked before tvEmptyBubble, so if both are missing the error names imgBrow.
    missingId: {
      id = R.id.imgBrow;
      ImageView imgBrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBrow == null) {
        break missingId;
      }

      id = R.id.tvEmptyBubble;
      TextView tvEmptyBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBubble == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new ItemNotesBrowBinding((LinearLayout) rootView, imgBrow, tvEmptyBubble);
    }
    // Runs only after a break, turning the int id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
