/*
 * Inflates or wraps the activity_learn_chinese_preview layout and exposes its root LinearLayout
 * with fifteen required child views as final typed fields. Control always ends in bind. The
 * inflate overloads only create the view tree, bind fetches each child by id in declaration order,
 * and the private constructor stores what bind found. Binding is all or nothing: the first absent
 * id aborts it with a NullPointerException carrying that id's resource name. Callers read the
 * public fields directly and reach the root only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityLearnChinesePreviewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that class. A layout whose root is
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLast;

  /**
   * llParent is a child found by id and is a different view from the root held in rootView, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLines;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only. It makes no lookups or null checks of its own and relies on bind
   * having checked each argument.
   */
  private ActivityLearnChinesePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPrint, @NonNull ImageView ivBottom, @NonNull ImageView ivLast,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLast, @NonNull LinearLayout llParent,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvBottom, @NonNull TextView tvLast, @NonNull TextView tvLines,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.imgPrint = imgPrint;
    this.ivBottom = ivBottom;
    this.ivLast = ivLast;
    this.llBottom = llBottom;
    this.llLast = llLast;
    this.llParent = llParent;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvBottom = tvBottom;
    this.tvLast = tvLast;
    this.tvLines = tvLines;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnChinesePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnChinesePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, with attachToRoot false. Any attaching
    // happens in the next step, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_learn_chinese_preview, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding, so a bind failure leaves it already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLearnChinesePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these steps decides which id is reported when several are absent. If close
      // and tvTitle are both missing, only close is named.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivLast;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llLast;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      // The lookup searches only below rootView. An id placed on the root itself would not be
      // found, and binding would stop here.
      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvLast;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvLines;
      TextView tvLines = ViewBindings.findChildViewById(rootView, id);
      if (tvLines == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is some other ViewGroup.
      return new ActivityLearnChinesePreviewBinding((LinearLayout) rootView, close, imgAdd,
          imgMinus, imgPrint, ivBottom, ivLast, llBottom, llLast, llParent, recyclerView,
          rootActionbar, tvBottom, tvLast, tvLines, tvTitle);
    }
    // Only a break reaches this point, with id still set to the failed lookup. getResourceName
    // gives it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so no partly filled binding is
    // ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
