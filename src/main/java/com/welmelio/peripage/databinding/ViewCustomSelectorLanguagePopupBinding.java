/*
 * Gives typed access to the tvClose, tvSure and tvTitle TextViews and a WheelView from the
 * com.contrarywind library in the view_custom_selector_language_popup layout. inflate builds the
 * tree and passes its root to bind. bind casts the root, looks up the four children in order and
 * returns a binding holding them. The first child not found stops the lookups and raises a
 * NullPointerException carrying that id's resource name.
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

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;

public final class ViewCustomSelectorLanguagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, cast in bind, so layout and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView wheelView;

  private ViewCustomSelectorLanguagePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView closeText, @NonNull TextView sureText,
      @NonNull TextView titleText, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.layout = layout;
    this.closeText = closeText;
    this.sureText = sureText;
    this.titleText = titleText;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSelectorLanguagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSelectorLanguagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root for bind; the parent,
    // if given, still shapes layout params, and the view is added to it only when asked.
    View root = inflater.inflate(R.layout.view_custom_selector_language_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSelectorLanguagePopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast up front: a root of another type throws ClassCastException before any lookup, so no
      // missing-view message is built.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvClose;
      TextView closeText = ViewBindings.findChildViewById(rootView, R.id.tvClose);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView sureText = ViewBindings.findChildViewById(rootView, R.id.tvSure);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // findChildViewById infers its return type from the assignment, so the third-party WheelView
      // needs no explicit cast.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, R.id.wheelView);
      if (wheelView == null) {
        break missingId;
      }

      return new ViewCustomSelectorLanguagePopupBinding((LinearLayout) rootView, layout, closeText,
          sureText, titleText, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
