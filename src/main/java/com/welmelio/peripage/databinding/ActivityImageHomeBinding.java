/*
 * Gives typed access to the views of the activity_image_home layout, a LinearLayout root with a
 * close ImageView, four LinearLayout entries, a FrameLayout and a title TextView. The inflate
 * overloads inflate the layout and route its root through bind, which finds every view by id and
 * passes them to the private constructor or throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Built only through bind, because the constructor is private, so every public field refers to a
 * view that was found.
 */
public final class ActivityImageHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llFreePiecePrint;

  @NonNull
  public final LinearLayout llImagePrint;

  @NonNull
  public final LinearLayout llMultipleParts;

  @NonNull
  public final LinearLayout llPieceImagePrint;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views unchecked; their non-null promise rests on bind, its only caller.
   */
  private ActivityImageHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llFreePiecePrint, @NonNull LinearLayout llImagePrint,
      @NonNull LinearLayout llMultipleParts, @NonNull LinearLayout llPieceImagePrint,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.llFreePiecePrint = llFreePiecePrint;
    this.llImagePrint = llImagePrint;
    this.llMultipleParts = llMultipleParts;
    this.llPieceImagePrint = llPieceImagePrint;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the layout's top view and not the parent; attaching follows
    // below only on request.
    View root = inflater.inflate(R.layout.activity_image_home, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView for each id in turn. Example: if close is present but llFreePiecePrint is
   * missing, the block is left with id set to R.id.llFreePiecePrint and the exception names it.
   */
  @NonNull
  public static ActivityImageHomeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llFreePiecePrint;
      LinearLayout llFreePiecePrint = ViewBindings.findChildViewById(rootView, id);
      if (llFreePiecePrint == null) {
        break missingId;
      }

      id = R.id.llImagePrint;
      LinearLayout llImagePrint = ViewBindings.findChildViewById(rootView, id);
      if (llImagePrint == null) {
        break missingId;
      }

      id = R.id.llMultipleParts;
      LinearLayout llMultipleParts = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleParts == null) {
        break missingId;
      }

      id = R.id.llPieceImagePrint;
      LinearLayout llPieceImagePrint = ViewBindings.findChildViewById(rootView, id);
      if (llPieceImagePrint == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityImageHomeBinding((LinearLayout) rootView, close, llFreePiecePrint,
          llImagePrint, llMultipleParts, llPieceImagePrint, rootActionbar, tvTitle);
    }
    // Converts the id left by the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
