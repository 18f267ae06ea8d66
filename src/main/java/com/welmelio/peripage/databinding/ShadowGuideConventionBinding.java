/*
 * Wraps the shadow_guide_convention layout, a LinearLayout root that also serves as container,
 * with an image, a content text, an OK text and a print row. bind finds img, llPrint, tvContent
 * and tvGuideOk in ID name order. It reuses the root as container and builds the binding only
 * after all four are found. The inflate overloads create the tree and delegate to bind.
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

public final class ShadowGuideConventionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView guideOkText;

  @NonNull
  public final LinearLayout printLayout;

  private ShadowGuideConventionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView contentText, @NonNull ImageView image,
      @NonNull TextView guideOkText, @NonNull LinearLayout printLayout) {
    this.rootView = rootView;
    this.container = container;
    this.contentText = contentText;
    this.image = image;
    this.guideOkText = guideOkText;
    this.printLayout = printLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideConventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideConventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; bind receives the unattached LinearLayout root.
    View root = inflater.inflate(R.layout.shadow_guide_convention, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideConventionBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A wrong root type surfaces as a ClassCastException only
      // after img and llPrint have been found; if either was missing, the missing-view exception
      // is thrown first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvGuideOk;
      TextView guideOkText = ViewBindings.findChildViewById(rootView, id);
      if (guideOkText == null) {
        break missingId;
      }

      return new ShadowGuideConventionBinding((LinearLayout) rootView, container, contentText,
          image, guideOkText, printLayout);
    }
    // id is the lookup that broke out. For example, with tvContent absent but img and llPrint
    // present, the message names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
