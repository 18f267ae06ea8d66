/*
 * Holds typed references into the fragment_editor_add_text_key_board layout: an EditText, a
 * LinearLayout and a TextView under a LinearLayout root. inflate builds the tree and delegates to
 * bind. bind checks et_input, ll_keyboard and tv_text_length in that order and throws on the first
 * one that is absent, so a layout missing both et_input and tv_text_length reports only et_input.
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

public final class FragmentEditorAddTextKeyBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final TextView tvTextLength;

  private FragmentEditorAddTextKeyBoardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout llKeyboard,
      @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llKeyboard = llKeyboard;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddTextKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root gets no container LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddTextKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editor_add_text_key_board, parent, false);
    // Attaching happens only after inflating with attach set to false; a true flag with a null
    // parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddTextKeyBoardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_text_length;
      TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLength == null) {
        break missingId;
      }

      // llKeyboard is a separate LinearLayout found by id under the root, while the root itself
      // reaches the binding through this cast and is returned by getRoot.
      return new FragmentEditorAddTextKeyBoardBinding((LinearLayout) rootView, etInput, llKeyboard,
          tvTextLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
