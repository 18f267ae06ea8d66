/*
 * Binds a sticker text layout whose LinearLayout root holds four required custom text views of
 * different types. bind looks them up in a fixed order, arcTextView, tvArcContent, tvArcOrNormal,
 * then tvContent, and stops at the first absent one. A successful bind yields non-null fields and
 * a container that is the root itself.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.sticker.ArcOrNormalTextView;
import com.welmelio.peripage.mvp.ui.weight.sticker.ArcTextView;
import com.welmelio.peripage.mvp.ui.weight.sticker.QArcTextView;
import com.welmelio.peripage.mvp.ui.weight.sticker.QTextView;

public final class ViewStickerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcTextView arcTextView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final QArcTextView tvArcContent;

  @NonNull
  public final ArcOrNormalTextView tvArcOrNormal;

  @NonNull
  public final QTextView tvContent;

  private ViewStickerTextBinding(@NonNull LinearLayout rootView,
      @NonNull ArcTextView arcTextView, @NonNull LinearLayout container,
      @NonNull QArcTextView tvArcContent, @NonNull ArcOrNormalTextView tvArcOrNormal,
      @NonNull QTextView tvContent) {
    this.rootView = rootView;
    this.arcTextView = arcTextView;
    this.container = container;
    this.tvArcContent = tvArcContent;
    this.tvArcOrNormal = tvArcOrNormal;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, which bind casts; attaching to
    // parent happens only afterwards and needs parent non-null.
    View root = inflater.inflate(R.layout.view_sticker_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTextBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arcTextView;
      ArcTextView arcTextView = ViewBindings.findChildViewById(rootView, id);
      if (arcTextView == null) {
        break missingId;
      }

      // Container is the root rather than a looked-up child, so it cannot be missing; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // If this lookup fails, id already holds tvArcContent, so the message names it even when
      // tvContent is also missing, since tvContent is never searched.
      id = R.id.tvArcContent;
      QArcTextView tvArcContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArcContent == null) {
        break missingId;
      }

      id = R.id.tvArcOrNormal;
      ArcOrNormalTextView tvArcOrNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvArcOrNormal == null) {
        break missingId;
      }

      id = R.id.tvContent;
      QTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order.
      return new ViewStickerTextBinding((LinearLayout) rootView, arcTextView, container,
          tvArcContent, tvArcOrNormal, tvContent);
    }
    // getResourceName gives the package-qualified id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
