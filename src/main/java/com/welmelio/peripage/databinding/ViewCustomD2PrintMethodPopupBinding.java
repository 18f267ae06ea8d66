/*
 * Binds the print-method popup layout, giving non-null references to its close image, a top layout
 * and four text views. Either inflate overload inflates the layout and forwards its root to bind.
 * bind looks up the six children in declaration order and builds the binding through the private
 * constructor only when all are present. If any child is absent, bind throws a
 * NullPointerException carrying that child's resource name, so no partly filled binding is
 * returned.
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

public final class ViewCustomD2PrintMethodPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView printText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  private ViewCustomD2PrintMethodPopupBinding(@NonNull LinearLayout root,
      @NonNull ImageView closeImage, @NonNull LinearLayout topLayout, @NonNull TextView buyText,
      @NonNull TextView printText, @NonNull TextView hintText, @NonNull TextView titleText) {
    this.root = root;
    this.closeImage = closeImage;
    this.topLayout = topLayout;
    this.buyText = buyText;
    this.printText = printText;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomD2PrintMethodPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, then attaches by hand if asked. A null
   * parent with attachToParent true fails at parent.addView.
   */
  @NonNull
  public static ViewCustomD2PrintMethodPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_d2_print_method_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters only for reporting: if several children are missing, the one checked
   * first is named. For example, with both imgClose and tvHint absent, the message names imgClose.
   */
  @NonNull
  public static ViewCustomD2PrintMethodPopupBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the code after the block knows which one failed.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvGo2Buy;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tvGo2Print;
      TextView printText = ViewBindings.findChildViewById(rootView, id);
      if (printText == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ViewCustomD2PrintMethodPopupBinding((LinearLayout) rootView, closeImage, topLayout,
          buyText, printText, hintText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
