/*
 * Binds shadow_guide_note: two images and the tvGuideOk text view under a LinearLayout root, which
 * is also exposed as layout. inflate creates the tree and calls bind. bind checks the three
 * children in a fixed order and returns a binding only when all of them are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id that failed.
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

public final class ShadowGuideNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvGuideOk;

  private ShadowGuideNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomArrow,
      @NonNull ImageView imgText, @NonNull LinearLayout layout, @NonNull TextView tvGuideOk) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.imgText = imgText;
    this.layout = layout;
    this.tvGuideOk = tvGuideOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. addView attaches by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shadow_guide_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideNoteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.bottomArrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.imgText;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      // layout is the root cast in place, done after bottomArrow and imgText are found but before
      // tvGuideOk is checked. A non-LinearLayout root with both images therefore throws
      // ClassCastException before tvGuideOk is ever looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvGuideOk;
      TextView tvGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOk == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as layout.
      return new ShadowGuideNoteBinding((LinearLayout) rootView, bottomArrow, imgText, layout,
          tvGuideOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
