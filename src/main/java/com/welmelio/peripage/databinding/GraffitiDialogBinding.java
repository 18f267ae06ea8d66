/*
 * Binds a dialog layout whose FrameLayout root holds a title, a message and two action texts.
 * inflate builds R.layout.graffiti_dialog, and bind finds the four text views by ID, throwing on
 * the first one that is missing.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class GraffitiDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * This is the root itself, not a child view: bind fills it by casting rootView, so contentLayout
   * and getRoot() return the same object.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView enterButton1;

  @NonNull
  public final TextView enterButton2;

  @NonNull
  public final TextView enterMessageText;

  @NonNull
  public final TextView titleText;

  private GraffitiDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout contentLayout, @NonNull TextView enterButton1,
      @NonNull TextView enterButton2, @NonNull TextView enterMessageText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.enterButton1 = enterButton1;
    this.enterButton2 = enterButton2;
    this.enterMessageText = enterMessageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GraffitiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToParent false only supplies layout params; the addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.graffiti_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The cast runs first and has no null check, so a root that is not a FrameLayout throws a
      // ClassCastException before any child lookup; this line never takes the missing-view path.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.dialog_enter_btn_01;
      TextView enterButton1 = ViewBindings.findChildViewById(rootView, id);
      if (enterButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_enter_btn_02;
      TextView enterButton2 = ViewBindings.findChildViewById(rootView, id);
      if (enterButton2 == null) {
        break missingId;
      }

      id = R.id.dialog_enter_msg;
      TextView enterMessageText = ViewBindings.findChildViewById(rootView, id);
      if (enterMessageText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Repeats the cast made for contentLayout on the same object, so both constructor arguments
      // are identical.
      return new GraffitiDialogBinding((FrameLayout) rootView, contentLayout, enterButton1,
          enterButton2, enterMessageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
