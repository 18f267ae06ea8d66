/*
 * Binds the LinearLayout root of view_sticker_code to an ImageView, an inner LinearLayout and a
 * TextView, which bind finds by id after inflation. Any missing id stops the lookups and is
 * reported in a NullPointerException.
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

public final class ViewStickerCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeImage;

  /**
   * Found by the id rootView, yet it is a separate object from the private rootView field: the
   * lookup searches only below the root, so the root's own id cannot satisfy it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  private ViewStickerCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView codeImage,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.codeImage = codeImage;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only shapes the root's layout params until the flag
    // below adds it.
    View root = inflater.inflate(R.layout.view_sticker_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // imgCode, rootView and tvContent are checked in this order; the first one absent is
      // reported.
      id = R.id.imgCode;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      // If the layout gives this id only to the outermost LinearLayout, this lookup returns null
      // and bind throws.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The passed root becomes the private rootView, while rootLayout stays the inner view found
      // above.
      return new ViewStickerCodeBinding((LinearLayout) rootView, codeImage, rootLayout, tvContent);
    }
    // For example, a missing tvContent leaves id = R.id.tvContent here, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
