/*
 * Wraps the view tree of the insert-type popup layout and holds typed references to its two image
 * views, its two inner LinearLayout rows, the tvClose and tvSure text views, and the root itself.
 * Callers get an instance from inflate, which builds the tree from its layout resource and passes
 * it to bind, or by giving an already inflated tree straight to bind. bind looks up every required
 * child by id and either returns a fully filled instance or throws, so every public field is
 * non-null once an instance exists.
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

public final class ViewCustomInsertTypePopupBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public rootLayout
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAsPic;

  @NonNull
  public final ImageView imgAsText;

  @NonNull
  public final LinearLayout llInsertAllText;

  @NonNull
  public final LinearLayout llInsertCurImg;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way to build an instance, and bind only calls it after every
   * lookup has succeeded.
   */
  private ViewCustomInsertTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAsPic, @NonNull ImageView imgAsText,
      @NonNull LinearLayout llInsertAllText, @NonNull LinearLayout llInsertCurImg,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvClose, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imgAsPic = imgAsPic;
    this.imgAsText = imgAsText;
    this.llInsertAllText = llInsertAllText;
    this.llInsertCurImg = llInsertCurImg;
    this.rootLayout = rootLayout;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomInsertTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomInsertTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching,
    // when asked for, is done separately by addView below.
    View root = inflater.inflate(R.layout.view_custom_insert_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomInsertTypePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the id that was not found and the message below names that view.
    missingId: {
      id = R.id.imgAsPic;
      ImageView imgAsPic = ViewBindings.findChildViewById(rootView, id);
      if (imgAsPic == null) {
        break missingId;
      }

      id = R.id.imgAsText;
      ImageView imgAsText = ViewBindings.findChildViewById(rootView, id);
      if (imgAsText == null) {
        break missingId;
      }

      id = R.id.llInsertAllText;
      LinearLayout llInsertAllText = ViewBindings.findChildViewById(rootView, id);
      if (llInsertAllText == null) {
        break missingId;
      }

      id = R.id.llInsertCurImg;
      LinearLayout llInsertCurImg = ViewBindings.findChildViewById(rootView, id);
      if (llInsertCurImg == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own view is taken by
      // casting instead; this throws ClassCastException if the inflated root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ViewCustomInsertTypePopupBinding((LinearLayout) rootView, imgAsPic, imgAsText,
          llInsertAllText, llInsertCurImg, rootLayout, tvClose, tvSure);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
