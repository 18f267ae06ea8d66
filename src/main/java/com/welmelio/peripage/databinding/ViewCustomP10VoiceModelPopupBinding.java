/*
 * Binds the voice model popup layout: the root LinearLayout, also exposed as rootLayout, plus the
 * tvCancel, tvModel1 and tvModel2 text views. bind casts the root first, then checks three ids in
 * turn. It throws NullPointerException with the name of the first absent view.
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

public final class ViewCustomP10VoiceModelPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvModel1;

  @NonNull
  public final TextView tvModel2;

  private ViewCustomP10VoiceModelPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvCancel, @NonNull TextView tvModel1,
      @NonNull TextView tvModel2) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvModel1 = tvModel1;
    this.tvModel2 = tvModel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomP10VoiceModelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomP10VoiceModelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent while still
    // returning the root rather than parent.
    View root = inflater.inflate(R.layout.view_custom_p10_voice_model_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomP10VoiceModelPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root of another type fails with ClassCastException even if
      // all three text views exist.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id is set ahead of the lookup so that a break leaves it naming tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvModel1;
      TextView tvModel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvModel1 == null) {
        break missingId;
      }

      id = R.id.tvModel2;
      TextView tvModel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModel2 == null) {
        break missingId;
      }

      return new ViewCustomP10VoiceModelPopupBinding((LinearLayout) rootView, rootLayout, tvCancel,
          tvModel1, tvModel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
