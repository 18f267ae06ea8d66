/*
 * Binds a device-change popup whose root is a RelativeLayout. The root holds two buttons, a
 * LinearLayout named topView and one text view, all exposed as final fields. inflate creates the
 * tree from the layout resource and passes the root to bind. bind resolves the four children in
 * order and stops at the first one missing, so a successful binding has every field set.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomChgDevice2PopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView chgNameText;

  private ViewCustomChgDevice2PopupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull LinearLayout topView,
      @NonNull TextView chgNameText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.topView = topView;
    this.chgNameText = chgNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomChgDevice2PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomChgDevice2PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The addView step attaches the
    // view when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_chg_device2_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomChgDevice2PopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The order of lookups is btnCancel, btnConfirm, topView, tvChgName. With btnConfirm and
      // tvChgName both absent, only btnConfirm appears in the exception.
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to LinearLayout at this assignment, so a
      // view of another class under topView raises ClassCastException rather than reaching the
      // null check.
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvChgName;
      TextView chgNameText = ViewBindings.findChildViewById(rootView, id);
      if (chgNameText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout top element; the layout's root type and this cast
      // must change together.
      return new ViewCustomChgDevice2PopupBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, topView, chgNameText);
    }
    // Because id is reassigned before each lookup, it still holds the failing id when the block is
    // left early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
