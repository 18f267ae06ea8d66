/*
 * Inflates the activity_a4_image_print layout and holds typed references to twelve of its child
 * views plus its LinearLayout root. Both inflate overloads end in bind. bind looks up every
 * required id beneath the root in a fixed order and builds an instance only when all twelve are
 * found; otherwise it throws, naming the first id that was missing. Every reference is final and
 * set once in the private constructor, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Instances are created only by bind, so every public view field below is non-null once an object
 * exists.
 */
public final class ActivityA4ImagePrintBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts whatever view it receives to LinearLayout, so a layout
   * with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RecyclerView rcyData;

  @NonNull
  public final RecyclerView rcyDataPhysicalPaper;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvSetting1;

  @NonNull
  public final TextView tvSetting2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind after all twelve lookups have succeeded, which is what
   * backs the NonNull annotations on the fields.
   */
  private ActivityA4ImagePrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageButton imBtnPrint, @NonNull ImageView imgTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBox, @NonNull LinearLayout llSetting, @NonNull RecyclerView rcyData,
      @NonNull RecyclerView rcyDataPhysicalPaper, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvSetting1, @NonNull TextView tvSetting2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgTop = imgTop;
    this.llBottom = llBottom;
    this.llBox = llBox;
    this.llSetting = llSetting;
    this.rcyData = rcyData;
    this.rcyDataPhysicalPaper = rcyDataPhysicalPaper;
    this.rootActionbar = rootActionbar;
    this.tvSetting1 = tvSetting1;
    this.tvSetting2 = tvSetting2;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params by a parent;
   * LayoutInflater then drops the layout_ attributes on the layout's root element.
   */
  @NonNull
  public static ActivityA4ImagePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4ImagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // and still return the inflated root. With true it would return parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_a4_image_print, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4ImagePrintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton imBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // The field is named llBottom but the resource id is ll_bottom; this line is the only place
      // where the two are matched.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBox;
      LinearLayout llBox = ViewBindings.findChildViewById(rootView, id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rcyData;
      RecyclerView rcyData = ViewBindings.findChildViewById(rootView, id);
      if (rcyData == null) {
        break missingId;
      }

      id = R.id.rcyDataPhysicalPaper;
      RecyclerView rcyDataPhysicalPaper = ViewBindings.findChildViewById(rootView, id);
      if (rcyDataPhysicalPaper == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvSetting1;
      TextView tvSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting1 == null) {
        break missingId;
      }

      id = R.id.tvSetting2;
      TextView tvSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the rootView cast is the last step that
      // can fail.
      return new ActivityA4ImagePrintBinding((LinearLayout) rootView, close, imBtnPrint, imgTop,
          llBottom, llBox, llSetting, rcyData, rcyDataPhysicalPaper, rootActionbar, tvSetting1,
          tvSetting2, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing ll_bottom produces
    // "Missing required view with ID: <package>:id/ll_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
