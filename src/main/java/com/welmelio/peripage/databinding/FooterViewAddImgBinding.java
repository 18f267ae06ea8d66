/*
 * Binds footer_view_add_img, a layout whose binding exposes no child views, only the root. bind
 * therefore performs no lookups; it rejects a null view and casts the rest to LinearLayout. The
 * inflate methods create the layout and pass it through bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.R;

/**
 * A view binding class for the view 'footer_view_add_img.xml'
 */
public final class FooterViewAddImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private FooterViewAddImgBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterViewAddImgBinding bind(@NonNull View view) {
    // Explicit guard despite the NonNull annotation. Without it, casting null would succeed and
    // produce a binding whose root is null.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterViewAddImgBinding((LinearLayout) view);
  }

  @NonNull
  public static FooterViewAddImgBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.footer_view_add_img, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FooterViewAddImgBinding.bind(view);
  }

  @NonNull
  public static FooterViewAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
