/*
 * Turns the layout view_custom_a4_out_of_paper_popup into typed references for twenty views plus
 * the outer LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up
 * each view by id in field order and gives them to the private constructor. If any id is absent,
 * bind stops at the first one and throws a NullPointerException naming it. So a binding that
 * exists always has every public field filled, and getRoot returns the view to attach or show.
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

/**
 * link ViewCustomA4OutOfPaperPopupBinding to {@code view_custom_a4_out_of_paper_popup.xml}.
 */
public final class ViewCustomA4OutOfPaperPopupBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the root it is given to LinearLayout, so a layout
   * whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView fields from here to imgStep3 are each required: bind fails if the layout lacks
   * any one of them.
   */
  @NonNull
  public final ImageView imgP85Step1;

  @NonNull
  public final ImageView imgP85Step2;

  @NonNull
  public final ImageView imgP85Step3;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep1s;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  /**
   * The five LinearLayout fields below are looked up under the root like the others, not taken
   * from it. Only the private rootView field refers to the outer layout itself.
   */
  @NonNull
  public final LinearLayout llCommonTips;

  @NonNull
  public final LinearLayout llP85Tips;

  @NonNull
  public final LinearLayout lvBuyPaper;

  @NonNull
  public final LinearLayout topSpaceView;

  @NonNull
  public final LinearLayout topView;

  /**
   * The TextView fields from here to tvTitle are likewise required, and they are checked after
   * every image and layout field.
   */
  @NonNull
  public final TextView tvP85Step1;

  @NonNull
  public final TextView tvP85Step2;

  @NonNull
  public final TextView tvP85Step3;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build a binding. Its twenty-one arguments follow the same
   * order as the lookups in bind, with the root first.
   */
  private ViewCustomA4OutOfPaperPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgP85Step1, @NonNull ImageView imgP85Step2,
      @NonNull ImageView imgP85Step3, @NonNull ImageView imgStep1, @NonNull ImageView imgStep1s,
      @NonNull ImageView imgStep2, @NonNull ImageView imgStep3, @NonNull LinearLayout llCommonTips,
      @NonNull LinearLayout llP85Tips, @NonNull LinearLayout lvBuyPaper,
      @NonNull LinearLayout topSpaceView,
      @NonNull LinearLayout topView, @NonNull TextView tvP85Step1, @NonNull TextView tvP85Step2,
      @NonNull TextView tvP85Step3, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvSure, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgP85Step1 = imgP85Step1;
    this.imgP85Step2 = imgP85Step2;
    this.imgP85Step3 = imgP85Step3;
    this.imgStep1 = imgStep1;
    this.imgStep1s = imgStep1s;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.llCommonTips = llCommonTips;
    this.llP85Tips = llP85Tips;
    this.lvBuyPaper = lvBuyPaper;
    this.topSpaceView = topSpaceView;
    this.topView = topView;
    this.tvP85Step1 = tvP85Step1;
    this.tvP85Step2 = tvP85Step2;
    this.tvP85Step3 = tvP85Step3;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the root is returned detached and without container
   * layout params.
   */
  @NonNull
  public static ViewCustomA4OutOfPaperPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4OutOfPaperPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, which makes inflate return the layout's root rather than the
    // parent. A given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_custom_a4_out_of_paper_popup, parent, false);
    // Attaching is done by hand and only when asked. A caller passing true must therefore also
    // pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view inflated from this layout. rootView must be a LinearLayout whose descendants
   * carry all twenty ids.
   */
  @NonNull
  public static ViewCustomA4OutOfPaperPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After an early break it identifies the view that was not
    // found.
    int id;
    // Labeled block: success returns from inside it, and each failed lookup breaks out. The lines
    // after the block therefore run only on failure.
    missingId: {
      // Order matters for the error only. If imgP85Step1 and imgP85Step2 exist but imgP85Step3
      // does not, id ends as R.id.imgP85Step3 and the remaining seventeen lookups are skipped.
      id = R.id.imgP85Step1;
      ImageView imgP85Step1 = ViewBindings.findChildViewById(rootView, id);
      if (imgP85Step1 == null) {
        break missingId;
      }

      id = R.id.imgP85Step2;
      ImageView imgP85Step2 = ViewBindings.findChildViewById(rootView, id);
      if (imgP85Step2 == null) {
        break missingId;
      }

      id = R.id.imgP85Step3;
      ImageView imgP85Step3 = ViewBindings.findChildViewById(rootView, id);
      if (imgP85Step3 == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      // imgStep1s is a separate id from imgStep1, and both must be present.
      id = R.id.imgStep1s;
      ImageView imgStep1s = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1s == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.llCommonTips;
      LinearLayout llCommonTips = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTips == null) {
        break missingId;
      }

      id = R.id.llP85Tips;
      LinearLayout llP85Tips = ViewBindings.findChildViewById(rootView, id);
      if (llP85Tips == null) {
        break missingId;
      }

      id = R.id.lvBuyPaper;
      LinearLayout lvBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (lvBuyPaper == null) {
        break missingId;
      }

      id = R.id.topSpaceView;
      LinearLayout topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvP85Step1;
      TextView tvP85Step1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP85Step1 == null) {
        break missingId;
      }

      id = R.id.tvP85Step2;
      TextView tvP85Step2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP85Step2 == null) {
        break missingId;
      }

      id = R.id.tvP85Step3;
      TextView tvP85Step3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP85Step3 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast assumes a LinearLayout root.
      return new ViewCustomA4OutOfPaperPopupBinding((LinearLayout) rootView, imgP85Step1, imgP85Step2,
          imgP85Step3, imgStep1, imgStep1s, imgStep2, imgStep3, llCommonTips, llP85Tips, lvBuyPaper,
          topSpaceView, topView, tvP85Step1, tvP85Step2, tvP85Step3, tvStep1, tvStep2, tvSure,
          tvTips, tvTitle);
    }
    // getResourceName maps the numeric id to its package:type/name form, so the message reads like
    // Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
