/*
 * Holds the views of fragment_editor_add_qrcode: a close icon, a text input, a confirm icon and
 * two text views. Callers get an instance through inflate, which inflates the layout and calls
 * bind, or by calling bind on a root they already have. bind checks the five ids in turn and
 * builds the binding only if every one resolves. Otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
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

public final class FragmentEditorAddQrcodeBinding implements ViewBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imgSure;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUrl;

  /**
   * tvText and tvUrl are both TextViews, so their order at the call in bind decides which field
   * gets which view.
   */
  private FragmentEditorAddQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etCode, @NonNull ImageView imgSure, @NonNull TextView tvText,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.close = close;
    this.etCode = etCode;
    this.imgSure = imgSure;
    this.tvText = tvText;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editor_add_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // The id tvURL maps to the field tvUrl; the lookup must use the id constant as the layout
      // declares it.
      id = R.id.tvURL;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentEditorAddQrcodeBinding((LinearLayout) rootView, close, etCode, imgSure,
          tvText, tvUrl);
    }
    // This is reached only via break, with id set to the constant of the failed lookup, such as
    // tvURL when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
