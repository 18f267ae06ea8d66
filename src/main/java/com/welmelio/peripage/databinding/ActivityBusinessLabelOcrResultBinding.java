/*
 * Binds the activity_business_label_ocr_result layout to typed fields for five child views.
 * inflate builds the tree and passes the root to bind. bind looks up each child by id, throws
 * NullPointerException naming the first missing id, and otherwise builds the binding around the
 * root cast to LinearLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityBusinessLabelOcrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id etOcrResult.
   */
  @NonNull
  public final EditText ocrResultInput;

  /**
   * Filled from the view with id imgClose.
   */
  @NonNull
  public final ImageView close;

  /**
   * Filled from the view with id imgSave.
   */
  @NonNull
  public final ImageView save;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusinessLabelOcrResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ocrResultInput, @NonNull ImageView close, @NonNull ImageView save,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ocrResultInput = ocrResultInput;
    this.close = close;
    this.save = save;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLabelOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLabelOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root for bind; parent is used
    // only for layout params, and any attachment is done below.
    View root = inflater.inflate(R.layout.activity_business_label_ocr_result, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLabelOcrResultBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so the first missing one in the sequence is the one
      // reported.
      id = R.id.etOcrResult;
      EditText ocrResultInput = ViewBindings.findChildViewById(rootView, id);
      if (ocrResultInput == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // This cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // all five children were found.
      return new ActivityBusinessLabelOcrResultBinding((LinearLayout) rootView, ocrResultInput, close,
          save, rootActionbar, tvTitle);
    }
    // Only reached through a break, so id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
