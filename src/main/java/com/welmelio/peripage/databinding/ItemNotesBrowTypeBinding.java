/*
 * Binds the item_notes_brow_type layout, a LinearLayout root holding an ImageView and a nested
 * LinearLayout. inflate passes the new tree to bind. bind looks up both children and throws naming
 * whichever is missing first.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemNotesBrowTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgTags;

  /**
   * A child found by id, distinct from the root LinearLayout, even though both have the same type.
   */
  @NonNull
  public final LinearLayout llTags;

  private ItemNotesBrowTypeBinding(@NonNull LinearLayout root, @NonNull ImageView imgTags,
      @NonNull LinearLayout llTags) {
    this.root = root;
    this.imgTags = imgTags;
    this.llTags = llTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotesBrowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesBrowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; only the addView branch below can attach it, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_notes_brow_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesBrowTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // On a null lookup, control jumps past the return to the throw, with id holding the view not
    // found.
    missingId: {
      id = R.id.imgTags;
      ImageView imgTags = ViewBindings.findChildViewById(rootView, id);
      if (imgTags == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so its own id is never checked.
      return new ItemNotesBrowTypeBinding((LinearLayout) rootView, imgTags, llTags);
    }
    // Reached only when imgTags or llTags is absent; imgTags is reported if both are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
