/*
 * Binds the input popup layout, with an EditText and three text views for cancel, confirm and
 * title, to typed fields. inflate builds the tree from the layout resource and delegates to bind,
 * or bind wraps an already inflated tree. bind finds the four children in a fixed order and stops
 * with a NullPointerException naming the first one absent. As a result, a returned binding always
 * has a usable etInput and all three labels.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomInputPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts the found view to EditText, so the view with id etInput must be an EditText
   * or one of its subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only way to obtain an instance, and it passes every view only after a
   * non-null check.
   */
  private ViewCustomInputPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomInputPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ViewCustomInputPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to addView below, so
    // the call always returns the popup root itself.
    View root = inflater.inflate(R.layout.view_custom_input_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomInputPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if etInput exists but tvCancel does not, the second check breaks with id set to
    // R.id.tvCancel, and tvConfirm and tvTitle are never searched.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCustomInputPopupBinding((LinearLayout) rootView, etInput, tvCancel, tvConfirm,
          tvTitle);
    }
    // Reached only through a break. The message appends the missing view's resource name, not its
    // raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
