/*
 * Wraps the insertion-text popup layout: a LinearLayout root with three text views, tvCancel,
 * tvNotes and tvTextPrint. inflate builds the tree from its layout resource and passes it to bind,
 * which resolves each text view by id and fails with an exception naming the first one that is
 * absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomInsertionTextPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; exposed publicly, while rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTextPrint;

  /**
   * Private, so every instance comes from bind with all three text views already found.
   */
  private ViewCustomInsertionTextPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvCancel, @NonNull TextView tvNotes,
      @NonNull TextView tvTextPrint) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvNotes = tvNotes;
    this.tvTextPrint = tvTextPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomInsertionTextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomInsertionTextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added by hand only when attachToParent is true; with
    // a null parent, as the one-argument inflate passes, no parent layout parameters are applied.
    View root = inflater.inflate(R.layout.view_custom_insertion_text_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomInsertionTextPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first and without a null check, because findChildViewById only searches below the
      // root and could never return the root itself.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups run in this order, so if both tvCancel and tvNotes are absent, the exception names
      // tvCancel and tvNotes is never searched.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvTextPrint;
      TextView tvTextPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPrint == null) {
        break missingId;
      }

      return new ViewCustomInsertionTextPopupBinding((LinearLayout) rootView, rootLayout, tvCancel,
          tvNotes, tvTextPrint);
    }
    // id still holds the value set just before the failed lookup, which is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
