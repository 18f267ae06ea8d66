/*
 * Holds typed references to the views of the activity_a4_document_copy layout, whose root is a
 * LinearLayout. Either inflate method inflates the layout and passes the root to bind. bind looks
 * up the seven child views by id and throws if any is absent, so every field is non-null once an
 * instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityA4DocumentCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgA4Picture;

  @NonNull
  public final ImageView imgA4PictureHint;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ActivityA4DocumentCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgA4Picture, @NonNull ImageView imgA4PictureHint,
      @NonNull FrameLayout rootActionbar, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imgA4Picture = imgA4Picture;
    this.imgA4PictureHint = imgA4PictureHint;
    this.rootActionbar = rootActionbar;
    this.scrollView = scrollView;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4DocumentCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4DocumentCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_a4_document_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4DocumentCopyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that was
    // not found, in the order listed here.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgA4Picture;
      ImageView imgA4Picture = ViewBindings.findChildViewById(rootView, id);
      if (imgA4Picture == null) {
        break missingId;
      }

      id = R.id.imgA4PictureHint;
      ImageView imgA4PictureHint = ViewBindings.findChildViewById(rootView, id);
      if (imgA4PictureHint == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityA4DocumentCopyBinding((LinearLayout) rootView, close, imgA4Picture,
          imgA4PictureHint, rootActionbar, scrollView, tvSure, tvTitle);
    }
    // Example: if close through scrollView are found but tvSure is not, id is R.id.tvSure and the
    // message ends with its full resource name, in package:id/tvSure form; views after tvSure are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
