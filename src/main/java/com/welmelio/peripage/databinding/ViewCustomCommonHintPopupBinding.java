/*
 * Binds a general-purpose hint popup with a RelativeLayout root holding a LinearLayout and four
 * text views for content, title and left and right actions, exposing each as a final field.
 * inflate builds the tree from the layout resource and passes the root to bind. bind resolves the
 * five children in order and either returns a fully populated binding or throws with the first
 * missing id. Callers can reuse one layout and vary its texts through the fields.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomCommonHintPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout withoutLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private ViewCustomCommonHintPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout withoutLayout, @NonNull TextView contentText,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.withoutLayout = withoutLayout;
    this.contentText = contentText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomCommonHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomCommonHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only. The explicit
    // addView then attaches the view on request, so a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.view_custom_common_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomCommonHintPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // rlWithout is bound as a LinearLayout, and the cast on assignment fails with
      // ClassCastException if the view under that id is of another class.
      id = R.id.rlWithout;
      LinearLayout withoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (withoutLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Lookups run rlWithout, tvContent, tvLeft, tvRight, tvTitle. If tvLeft and tvTitle are both
      // absent, only tvLeft is named.
      id = R.id.tvLeft;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout top element, and the arguments must keep the
      // constructor's parameter order.
      return new ViewCustomCommonHintPopupBinding((RelativeLayout) rootView, withoutLayout,
          contentText, leftText, rightText, titleText);
    }
    // id holds the last id assigned, so a layout missing only tvTitle yields a message ending in
    // "id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
