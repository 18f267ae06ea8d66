/*
 * Wraps the record_screen_size_view layout, a RelativeLayout root with a head LinearLayout and a
 * bottom LinearLayout. inflate delegates to bind, which requires llBottom and then llHead and
 * throws naming the first one absent. No view is configured here.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class RecordScreenSizeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.llBottom; it is looked up first, before headLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout headLayout;

  private RecordScreenSizeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout headLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.headLayout = headLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordScreenSizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordScreenSizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach, so the returned root is
    // this layout's RelativeLayout. The optional attach happens next.
    View root = inflater.inflate(R.layout.record_screen_size_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordScreenSizeViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // If both children are missing, the exception names llBottom, because the lookups follow ID
    // name order.
    missingId: {
      id = R.id.llBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      // After both lookups succeed, a root that is not a RelativeLayout fails this cast with a
      // ClassCastException.
      return new RecordScreenSizeViewBinding((RelativeLayout) rootView, bottomLayout, headLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
