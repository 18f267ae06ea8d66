/*
 * Inflates or wraps the layout R.layout.dialog_business_label_paper_error_a4 and holds typed
 * references to six of its views, so callers reach them as fields instead of repeating id lookups.
 * Both inflate overloads end in bind, which resolves every view by id in a fixed order and only
 * then calls the private constructor, so no instance ever has a null field. A layout lacking any
 * of the six ids fails with a NullPointerException naming that id, and a root that is not a
 * LinearLayout fails at the cast.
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
 * Instances come only from bind, called directly or through inflate, and every reference is final,
 * so one binding stays tied to the single view tree it was built from.
 */
public final class DialogBusinessLabelPaperErrorA4Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as the LinearLayout that bind
   * cast it to.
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
  public final TextView tvPaperHint;

  @NonNull
  public final TextView tvPaperHint2;

  @NonNull
  public final TextView tvPrintStatus;

  private DialogBusinessLabelPaperErrorA4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPrintStatus, @NonNull LinearLayout topView,
      @NonNull TextView tvButton1, @NonNull TextView tvPaperHint, @NonNull TextView tvPaperHint2,
      @NonNull TextView tvPrintStatus) {
    this.rootView = rootView;
    this.imgPrintStatus = imgPrintStatus;
    this.topView = topView;
    this.tvButton1 = tvButton1;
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
   * With no parent and no attaching, the caller must add the returned root to a container, or use
   * it as dialog content, itself.
   */
  @NonNull
  public static DialogBusinessLabelPaperErrorA4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessLabelPaperErrorA4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build layout
    // parameters for the root from it; attaching happens separately below so the same bind path
    // runs either way.
    View root = inflater.inflate(R.layout.dialog_business_label_paper_error_a4, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it holds all six ids under a
   * LinearLayout root.
   */
  @NonNull
  public static DialogBusinessLabelPaperErrorA4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If imgPrintStatus and topView are found but tvButton1 is not, the break leaves id equal to
    // R.id.tvButton1, and the lines after the block report that name.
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

      // Reached only when all six lookups returned a view.
      return new DialogBusinessLabelPaperErrorA4Binding((LinearLayout) rootView, imgPrintStatus,
          topView, tvButton1, tvPaperHint, tvPaperHint2, tvPrintStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
