/*
 * Inflates or wraps the header_kerry_edit layout and hands out its eight required children as
 * final fields alongside the LinearLayout root. inflate delegates to bind, which searches the
 * children in declaration order. bind stops at the first missing child and throws with that id's
 * resource name. Only when all eight are found does it call the private constructor, and the
 * fields are set once and never reassigned.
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

/**
 * A view binding class for the layout: R.layout.header_kerry_edit
 */
public final class HeaderKerryEditBinding implements ViewBinding {
  /**
   * Returned by getRoot(); typed LinearLayout because bind casts the root to that type.
   */
  private final LinearLayout rootView;

  public final EditText etSenderName;

  public final EditText etSenderNum;

  public final ImageView imgSenderNameDel;

  public final ImageView imgSenderNumDel;

  public final LinearLayout llSenderName;

  public final LinearLayout llSenderNum;

  public final TextView tvCurNum;

  public final TextView tvMaxNum;

  /**
   * Reachable only from bind, after every argument has passed a null check.
   */
  private HeaderKerryEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etSenderName,
      @NonNull EditText etSenderNum, @NonNull ImageView imgSenderNameDel,
      @NonNull ImageView imgSenderNumDel, @NonNull LinearLayout llSenderName,
      @NonNull LinearLayout llSenderNum, @NonNull TextView tvCurNum, @NonNull TextView tvMaxNum) {
    this.rootView = rootView;
    this.etSenderName = etSenderName;
    this.etSenderNum = etSenderNum;
    this.imgSenderNameDel = imgSenderNameDel;
    this.imgSenderNumDel = imgSenderNumDel;
    this.llSenderName = llSenderName;
    this.llSenderNum = llSenderNum;
    this.tvCurNum = tvCurNum;
    this.tvMaxNum = tvMaxNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderKerryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderKerryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachToParent is honoured by the explicit
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.header_kerry_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderKerryEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks here with id still set to the view being searched for,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.etSenderName;
      EditText etSenderName = ViewBindings.findChildViewById(rootView, id);
      if (etSenderName == null) {
        break missingId;
      }

      id = R.id.etSenderNum;
      EditText etSenderNum = ViewBindings.findChildViewById(rootView, id);
      if (etSenderNum == null) {
        break missingId;
      }

      id = R.id.imgSenderNameDel;
      ImageView imgSenderNameDel = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderNameDel == null) {
        break missingId;
      }

      id = R.id.imgSenderNumDel;
      ImageView imgSenderNumDel = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderNumDel == null) {
        break missingId;
      }

      id = R.id.llSenderName;
      LinearLayout llSenderName = ViewBindings.findChildViewById(rootView, id);
      if (llSenderName == null) {
        break missingId;
      }

      id = R.id.llSenderNum;
      LinearLayout llSenderNum = ViewBindings.findChildViewById(rootView, id);
      if (llSenderNum == null) {
        break missingId;
      }

      id = R.id.tvCurNum;
      TextView tvCurNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurNum == null) {
        break missingId;
      }

      // Last lookup. If only tvMaxNum is missing, the seven earlier views were found and id is
      // R.id.tvMaxNum when the block is left.
      id = R.id.tvMaxNum;
      TextView tvMaxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNum == null) {
        break missingId;
      }

      return new HeaderKerryEditBinding((LinearLayout) rootView, etSenderName, etSenderNum,
          imgSenderNameDel, imgSenderNumDel, llSenderName, llSenderNum, tvCurNum, tvMaxNum);
    }
    // Turns the id into a name like package:id/tvMaxNum, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
