/*
 * Wraps the question_exsticker layout, whose root is the app's MyScrollView holding a canvas
 * FrameLayout, a sticker RelativeLayout with a QuestionStickerView, and an over-line row with its
 * text. bind resolves five child IDs and reuses the root itself as scrollView, so getRoot and
 * scrollView return the same object. The inflate overloads build the tree and delegate to bind,
 * which throws naming the first missing ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.MyScrollView;
import com.welmelio.peripage.mvp.ui.weight.sticker.QuestionStickerView;

public final class QuestionExstickerBinding implements ViewBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final FrameLayout canvasLayout;

  @NonNull
  public final LinearLayout overLineLayout;

  @NonNull
  public final RelativeLayout stickerLayout;

  /**
   * Always the same object as rootView; it is never looked up by ID.
   */
  @NonNull
  public final MyScrollView scrollView;

  /**
   * An app-defined view class. The layout must declare exactly this class under sticker_view, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final QuestionStickerView stickerView;

  @NonNull
  public final TextView overLineText;

  private QuestionExstickerBinding(@NonNull MyScrollView rootView,
      @NonNull FrameLayout canvasLayout, @NonNull LinearLayout overLineLayout,
      @NonNull RelativeLayout stickerLayout, @NonNull MyScrollView scrollView,
      @NonNull QuestionStickerView stickerView, @NonNull TextView overLineText) {
    this.rootView = rootView;
    this.canvasLayout = canvasLayout;
    this.overLineLayout = overLineLayout;
    this.stickerLayout = stickerLayout;
    this.scrollView = scrollView;
    this.stickerView = stickerView;
    this.overLineText = overLineText;
  }

  @Override
  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionExstickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionExstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as this layout's MyScrollView, which
    // bind then casts. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.question_exsticker, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionExstickerBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.fl_canvas;
      FrameLayout canvasLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasLayout == null) {
        break missingId;
      }

      id = R.id.ll_over_line;
      LinearLayout overLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (overLineLayout == null) {
        break missingId;
      }

      id = R.id.rl_sticker;
      RelativeLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only searches beneath
      // rootView and never returns rootView itself. If the root is not a MyScrollView, this throws
      // a ClassCastException before sticker_view and tv_over_line are checked.
      MyScrollView scrollView = (MyScrollView) rootView;

      id = R.id.sticker_view;
      QuestionStickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tv_over_line;
      TextView overLineText = ViewBindings.findChildViewById(rootView, id);
      if (overLineText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as scrollView.
      return new QuestionExstickerBinding((MyScrollView) rootView, canvasLayout, overLineLayout,
          stickerLayout, scrollView, stickerView, overLineText);
    }
    // id holds whichever of the five lookups returned null, for example rl_sticker if that child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
