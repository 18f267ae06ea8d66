/*
 * Inflates and binds the item_image_piece_puzzle layout, a LinearLayout root holding one required
 * ImageView. Both inflate overloads end in bind, which looks up the ImageView beneath the root and
 * then either wraps both views in an immutable holder or throws a NullPointerException naming the
 * missing id.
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

public final class ItemImagePiecePuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPuzzleView;

  private ItemImagePiecePuzzleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPuzzleView) {
    this.rootView = rootView;
    this.itemPuzzleView = itemPuzzleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePiecePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePiecePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the root stays
    // detached, so bind receives the layout's own root; the addView step does the attaching, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_image_piece_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePiecePuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemPuzzleView;
      ImageView itemPuzzleView = ViewBindings.findChildViewById(rootView, id);
      if (itemPuzzleView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new ItemImagePiecePuzzleBinding((LinearLayout) rootView, itemPuzzleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
