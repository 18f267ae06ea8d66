/*
 * Binds a ConstraintLayout row from view_settings_item to an arrow ImageView, a SwitchButton, and
 * hint, title and value TextViews. bind resolves the five ids in a fixed order and constructs the
 * binding only when each is present. A missing one aborts with an exception naming it. Both
 * inflate overloads end in bind, so a binding made either way holds the same five references.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ViewSettingsItemBinding implements ViewBinding {
  /**
   * getRoot returns this under the ConstraintLayout type; it is set by casting the root passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: arrowImage comes from imgArrow, so search the layout by the
   * id, not by the field name.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ViewSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull SwitchButton switchButton,
      @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.switchButton = switchButton;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached regardless of the flag, then added below only when asked; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // The five ids are tried in this order; the first one absent is the one reported.
      id = R.id.imgArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new ViewSettingsItemBinding((ConstraintLayout) rootView, arrowImage, switchButton,
          tvHint, tvTitle, tvValue);
    }
    // Example: if tvHint is the first missing id, id holds R.id.tvHint here and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
