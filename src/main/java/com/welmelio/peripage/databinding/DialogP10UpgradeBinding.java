/*
 * Binds the three interactive views of the dialog_p10_upgrade layout, a close image and two text
 * views, to typed fields. inflate creates the layout and passes its root to bind. bind looks up
 * each id in turn and throws a NullPointerException naming the first missing one, or otherwise
 * builds an immutable instance whose getRoot is that root.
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

public final class DialogP10UpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvNotHintAgain;

  private DialogP10UpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvKnow, @NonNull TextView tvNotHintAgain) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvKnow = tvKnow;
    this.tvNotHintAgain = tvNotHintAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogP10UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogP10UpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the explicit addView decides attachment; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_p10_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogP10UpgradeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Checks run imgClose, tvKnow, tvNotHintAgain; the first null stops the block with id still
    // naming that view.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvNotHintAgain;
      TextView tvNotHintAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHintAgain == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout here throws ClassCastException if the layout's top
      // element is of another class.
      return new DialogP10UpgradeBinding((LinearLayout) rootView, imgClose, tvKnow, tvNotHintAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
