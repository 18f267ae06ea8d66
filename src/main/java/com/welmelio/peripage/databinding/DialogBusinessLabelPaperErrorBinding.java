/*
 * Binds the layout R.layout.dialog_business_label_paper_error and exposes seven of its views as
 * final typed fields: the same set as the A4 binding above plus tvButton2. The inflate overloads
 * create the view tree and pass it to bind. bind looks each view up in declaration order, builds
 * the instance only when all seven exist, and otherwise throws a NullPointerException carrying the
 * resource name of the first id it could not find. The constructor is private, so bind is the
 * single place where the fields get their values.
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
 * Holds no state besides the view references, so it can be rebuilt cheaply with bind whenever the
 * same view tree is needed again.
 */
public final class DialogBusinessLabelPaperErrorBinding implements ViewBinding {
  /**
   * getRoot returns this field, and the ViewBinding interface needs that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPrintStatus;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvPaperHint;

  @NonNull
  public final TextView tvPaperHint2;

  @NonNull
  public final TextView tvPrintStatus;

  private DialogBusinessLabelPaperErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPrintStatus, @NonNull LinearLayout topView,
      @NonNull TextView tvButton1, @NonNull TextView tvButton2, @NonNull TextView tvPaperHint,
      @NonNull TextView tvPaperHint2, @NonNull TextView tvPrintStatus) {
    this.rootView = rootView;
    this.imgPrintStatus = imgPrintStatus;
    this.topView = topView;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvPaperHint = tvPaperHint;
    this.tvPaperHint2 = tvPaperHint2;
    this.tvPrintStatus = tvPrintStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The two-argument form of inflate passes false for attaching, so the second argument is never
   * used here.
   */
  @NonNull
  public static DialogBusinessLabelPaperErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessLabelPaperErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the returned view, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_business_label_paper_error, parent, false);
    // Calling this with attachToParent true and a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null, so callers can use every field without null checks.
   */
  @NonNull
  public static DialogBusinessLabelPaperErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path; only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.imgPrintStatus;
      ImageView imgPrintStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintStatus == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvButton1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      // This is the one lookup the A4 layout does not have, so a root from that layout passed here
      // fails at this id.
      id = R.id.tvButton2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tvPaperHint;
      TextView tvPaperHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperHint == null) {
        break missingId;
      }

      id = R.id.tvPaperHint2;
      TextView tvPaperHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperHint2 == null) {
        break missingId;
      }

      id = R.id.tvPrintStatus;
      TextView tvPrintStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintStatus == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters; five of them are TextViews,
      // so swapping two would still compile but bind the wrong views.
      return new DialogBusinessLabelPaperErrorBinding((LinearLayout) rootView, imgPrintStatus,
          topView, tvButton1, tvButton2, tvPaperHint, tvPaperHint2, tvPrintStatus);
    }
    // By this point id holds the last value assigned before the break, which is the id of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
