/*
 * Wraps the feedback popup shown after a failed connection, giving typed, non-null references to
 * its two text inputs, two images, layouts, list and labels. Callers either inflate the layout
 * through an inflate overload or pass an already inflated view to bind, and both paths end in
 * bind. bind looks up each required child by id and only then builds the instance through the
 * private constructor. The fields are set once and never reassigned, so a binding belongs to the
 * one view tree it was built from.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomConnectFailedFeedbackPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText troubleInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout troubleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout found by id below the root. It cannot be the root itself, because the root is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView emailHint;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView selectedDeviceTitle;

  @NonNull
  public final TextView steps1Hint;

  @NonNull
  public final TextView stepsTitle;

  @NonNull
  public final TextView troubleHint;

  @NonNull
  public final TextView troubleTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ViewCustomConnectFailedFeedbackPopupBinding(@NonNull RelativeLayout root,
      @NonNull EditText emailInput, @NonNull EditText troubleInput, @NonNull ImageView closeImage,
      @NonNull ImageView rightImage, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout troubleLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull TextView emailHint, @NonNull TextView emailTitle,
      @NonNull TextView selectedDeviceTitle, @NonNull TextView steps1Hint,
      @NonNull TextView stepsTitle, @NonNull TextView troubleHint, @NonNull TextView troubleTitle) {
    this.root = root;
    this.emailInput = emailInput;
    this.troubleInput = troubleInput;
    this.closeImage = closeImage;
    this.rightImage = rightImage;
    this.emailLayout = emailLayout;
    this.troubleLayout = troubleLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.emailHint = emailHint;
    this.emailTitle = emailTitle;
    this.selectedDeviceTitle = selectedDeviceTitle;
    this.steps1Hint = steps1Hint;
    this.stepsTitle = stepsTitle;
    this.troubleHint = troubleHint;
    this.troubleTitle = troubleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the result is not attached to anything and the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static ViewCustomConnectFailedFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, then adds the view by hand when attachToParent is
   * true. parent may be null only when attachToParent is false, since parent.addView is called on
   * it otherwise.
   */
  @NonNull
  public static ViewCustomConnectFailedFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_connect_failed_feedback_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and returns a binding only when all are found.
   * If several are missing, the one checked first is reported: with both etEmail and tvHint
   * absent, the message names etEmail.
   */
  @NonNull
  public static ViewCustomConnectFailedFeedbackPopupBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below.
    missingId: {
      id = R.id.etEmail;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.etTrouble;
      EditText troubleInput = ViewBindings.findChildViewById(rootView, id);
      if (troubleInput == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.llTrouble;
      LinearLayout troubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (troubleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvEmailHint;
      TextView emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedDeviceTitle;
      TextView selectedDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvSteps1Hint;
      TextView steps1Hint = ViewBindings.findChildViewById(rootView, id);
      if (steps1Hint == null) {
        break missingId;
      }

      id = R.id.tvStepsTitle;
      TextView stepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitle == null) {
        break missingId;
      }

      id = R.id.tvTroubleHint;
      TextView troubleHint = ViewBindings.findChildViewById(rootView, id);
      if (troubleHint == null) {
        break missingId;
      }

      id = R.id.tvTroubleTitle;
      TextView troubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (troubleTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's top element
      // is another type. This cast is reached only after all sixteen children have been found.
      return new ViewCustomConnectFailedFeedbackPopupBinding((RelativeLayout) rootView, emailInput,
          troubleInput, closeImage, rightImage, emailLayout, troubleLayout, recyclerView, rootLayout,
          emailHint, emailTitle, selectedDeviceTitle, steps1Hint, stepsTitle, troubleHint,
          troubleTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
