/*
 * Gives typed references to the eleven child views of the item_text_print_transverse layout: an
 * EditText, two further text views, six images, a LinearLayout container and a page-number text.
 * inflate creates the layout and passes the root to bind, and a caller holding an inflated root
 * can call bind directly. bind resolves every view by id in declaration order and throws at the
 * first one it cannot find. The root must be a LinearLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemTextPrintTransverseBinding implements ViewBinding {
  /**
   * This is the layout root, returned by getRoot; it has no public field of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView imaginaryLineGray;

  @NonNull
  public final TextView imaginaryLineWhite;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgPagePlus;

  @NonNull
  public final ImageView imgPageReduce;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llPageSize;

  @NonNull
  public final TextView tvPageNum;

  /**
   * Private, with bind as the only caller, which passes views already checked for null.
   */
  private ItemTextPrintTransverseBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView imaginaryLineGray, @NonNull TextView imaginaryLineWhite,
      @NonNull ImageView imgBottom, @NonNull ImageView imgLeft, @NonNull ImageView imgPagePlus,
      @NonNull ImageView imgPageReduce, @NonNull ImageView imgRight, @NonNull ImageView imgTop,
      @NonNull LinearLayout llPageSize, @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.imaginaryLineGray = imaginaryLineGray;
    this.imaginaryLineWhite = imaginaryLineWhite;
    this.imgBottom = imgBottom;
    this.imgLeft = imgLeft;
    this.imgPagePlus = imgPagePlus;
    this.imgPageReduce = imgPageReduce;
    this.imgRight = imgRight;
    this.imgTop = imgTop;
    this.llPageSize = llPageSize;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPrintTransverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPrintTransverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout params without adding the view. The
    // explicit addView below then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_text_print_transverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPrintTransverseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id set to the view that was missing.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imaginaryLineGray;
      TextView imaginaryLineGray = ViewBindings.findChildViewById(rootView, id);
      if (imaginaryLineGray == null) {
        break missingId;
      }

      id = R.id.imaginaryLineWhite;
      TextView imaginaryLineWhite = ViewBindings.findChildViewById(rootView, id);
      if (imaginaryLineWhite == null) {
        break missingId;
      }

      id = R.id.imgBottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgPagePlus;
      ImageView imgPagePlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPagePlus == null) {
        break missingId;
      }

      id = R.id.imgPageReduce;
      ImageView imgPageReduce = ViewBindings.findChildViewById(rootView, id);
      if (imgPageReduce == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // A LinearLayout child, distinct from the LinearLayout root.
      id = R.id.llPageSize;
      LinearLayout llPageSize = ViewBindings.findChildViewById(rootView, id);
      if (llPageSize == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemTextPrintTransverseBinding((LinearLayout) rootView, etInput, imaginaryLineGray,
          imaginaryLineWhite, imgBottom, imgLeft, imgPagePlus, imgPageReduce, imgRight, imgTop,
          llPageSize, tvPageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the full resource
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
