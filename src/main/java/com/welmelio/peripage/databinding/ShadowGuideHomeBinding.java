/*
 * Wraps the shadow_guide_home layout in typed references to its views. inflate builds the view
 * tree and passes it to bind, which finds the two text views by id and returns a binding that
 * holds them with the root. The root LinearLayout is stored twice, so getRoot and layout return
 * the same object. bind has one return, reached only after both lookups succeed, so a returned
 * binding has no null field.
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

public final class ShadowGuideHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGuideOk;

  private ShadowGuideHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvContent, @NonNull TextView tvGuideOk) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvGuideOk = tvGuideOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attaching false lets the inflater build the root's layout params
    // from the parent. Attaching is then done by hand, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shadow_guide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with
    // ClassCastException, not the missing-view message.
    LinearLayout layout = (LinearLayout) rootView;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGuideOk;
      TextView tvGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOk == null) {
        break missingId;
      }

      return new ShadowGuideHomeBinding(layout, layout, tvContent, tvGuideOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
