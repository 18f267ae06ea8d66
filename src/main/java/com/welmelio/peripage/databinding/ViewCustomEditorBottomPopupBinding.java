/*
 * Binds the view_custom_editor_bottom_popup layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up six TextViews by resource ID and stores them, with
 * the LinearLayout root, in final fields. Callers either inflate a fresh tree or call bind on a
 * view already inflated from this layout. A binding is either complete or not created, because any
 * missing view makes bind throw.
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

public final class ViewCustomEditorBottomPopupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addBarCodeView;

  @NonNull
  public final TextView addEmojiView;

  @NonNull
  public final TextView addQrCodeView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final TextView addTimeView;

  @NonNull
  public final TextView cancelView;

  private ViewCustomEditorBottomPopupBinding(@NonNull LinearLayout root,
      @NonNull TextView addBarCodeView, @NonNull TextView addEmojiView,
      @NonNull TextView addQrCodeView, @NonNull TextView addTextView,
      @NonNull TextView addTimeView, @NonNull TextView cancelView) {
    this.root = root;
    this.addBarCodeView = addBarCodeView;
    this.addEmojiView = addEmojiView;
    this.addQrCodeView = addQrCodeView;
    this.addTextView = addTextView;
    this.addTimeView = addTimeView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomEditorBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEditorBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // root rather than the parent, and parent only supplies layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_custom_editor_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEditorBottomPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.tv_add_bar_code;
      TextView addBarCodeView = ViewBindings.findChildViewById(rootView, id);
      if (addBarCodeView == null) {
        break missingId;
      }

      id = R.id.tv_add_emoji;
      TextView addEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (addEmojiView == null) {
        break missingId;
      }

      id = R.id.tv_add_qr_code;
      TextView addQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (addQrCodeView == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView addTimeView = ViewBindings.findChildViewById(rootView, id);
      if (addTimeView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. If the root is not a LinearLayout,
      // the cast throws ClassCastException instead of the missing-view error.
      return new ViewCustomEditorBottomPopupBinding((LinearLayout) rootView, addBarCodeView,
          addEmojiView, addQrCodeView, addTextView, addTimeView, cancelView);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing tv_add_emoji
    // is reported by that entry name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
