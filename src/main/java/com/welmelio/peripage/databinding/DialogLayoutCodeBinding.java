/*
 * Binds the layout R.layout.dialog_layout_code, holding two ImageViews, an EditText and two
 * TextViews as final fields with the LinearLayout root. inflate creates the tree and always ends
 * in bind; bind resolves the five ids in order, builds the instance only when all are present, and
 * otherwise throws a NullPointerException with the first missing id's resource name.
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

/**
 * Uses the same ids close, etCode and imgSure as the barcode binding above, plus tvText and tvURL
 * in place of its scroll view and seven text views.
 */
public final class DialogLayoutCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Declared as EditText, so bind's result can be read or edited as text input without a cast.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imgSure;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvURL;

  /**
   * tvText and tvURL are both TextViews, so their order here and in bind must stay aligned.
   */
  private DialogLayoutCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etCode, @NonNull ImageView imgSure, @NonNull TextView tvText,
      @NonNull TextView tvURL) {
    this.rootView = rootView;
    this.close = close;
    this.etCode = etCode;
    this.imgSure = imgSure;
    this.tvText = tvText;
    this.tvURL = tvURL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_layout_code, parent, false);
    // Calling this with true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing tree as long as its root is a LinearLayout holding all five ids.
   */
  @NonNull
  public static DialogLayoutCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // When close, etCode, imgSure and tvText are found but tvURL is not, the last break leaves id
    // at R.id.tvURL and that name is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.imgSure;
      ImageView imgSure = ViewBindings.findChildViewById(rootView, id);
      if (imgSure == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvURL;
      TextView tvURL = ViewBindings.findChildViewById(rootView, id);
      if (tvURL == null) {
        break missingId;
      }

      // All five lookups returned views by this point.
      return new DialogLayoutCodeBinding((LinearLayout) rootView, close, etCode, imgSure, tvText,
          tvURL);
    }
    // id is the value assigned just before the break, so the message always names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
