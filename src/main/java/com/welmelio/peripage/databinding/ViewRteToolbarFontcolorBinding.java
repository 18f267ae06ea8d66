/*
 * Binds the view_rte_toolbar_fontcolor layout: a HorizontalScrollView root wrapping a
 * HorizontalRTToolbar that holds eight RTToolbarImageButtons. inflate creates the layout, and bind
 * resolves the nine children by id in order, failing with the first absent id. Only then does it
 * cast the root. The root is exposed both through getRoot and through the scrollView field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.RTToolbarImageButton;

public final class ViewRteToolbarFontcolorBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The eight buttons are separate fields, each found by its own id in bind. A ninth button would
   * need its own field, constructor parameter and lookup.
   */
  @NonNull
  public final RTToolbarImageButton imgBtnColor1;

  @NonNull
  public final RTToolbarImageButton imgBtnColor2;

  @NonNull
  public final RTToolbarImageButton imgBtnColor3;

  @NonNull
  public final RTToolbarImageButton imgBtnColor4;

  @NonNull
  public final RTToolbarImageButton imgBtnColor5;

  @NonNull
  public final RTToolbarImageButton imgBtnColor6;

  @NonNull
  public final RTToolbarImageButton imgBtnColor7;

  @NonNull
  public final RTToolbarImageButton imgBtnColor8;

  /**
   * Found by id like the buttons, so it is a descendant of the scroll root, not the root itself.
   */
  @NonNull
  public final HorizontalRTToolbar llSelectColor;

  /**
   * Holds the same object as rootView, because bind casts the root once for each.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  private ViewRteToolbarFontcolorBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RTToolbarImageButton imgBtnColor1, @NonNull RTToolbarImageButton imgBtnColor2,
      @NonNull RTToolbarImageButton imgBtnColor3, @NonNull RTToolbarImageButton imgBtnColor4,
      @NonNull RTToolbarImageButton imgBtnColor5, @NonNull RTToolbarImageButton imgBtnColor6,
      @NonNull RTToolbarImageButton imgBtnColor7, @NonNull RTToolbarImageButton imgBtnColor8,
      @NonNull HorizontalRTToolbar llSelectColor, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.imgBtnColor1 = imgBtnColor1;
    this.imgBtnColor2 = imgBtnColor2;
    this.imgBtnColor3 = imgBtnColor3;
    this.imgBtnColor4 = imgBtnColor4;
    this.imgBtnColor5 = imgBtnColor5;
    this.imgBtnColor6 = imgBtnColor6;
    this.imgBtnColor7 = imgBtnColor7;
    this.imgBtnColor8 = imgBtnColor8;
    this.llSelectColor = llSelectColor;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarFontcolorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from, and the
    // caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarFontcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so the returned view is the
    // layout root. Attaching happens only through the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_rte_toolbar_fontcolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarFontcolorBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imgBtnColor1;
      // Buttons are checked from 1 to 8, so if several are missing the error names the
      // lowest-numbered one, for example imgBtnColor3 before imgBtnColor6.
      RTToolbarImageButton imgBtnColor1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor1 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor2;
      RTToolbarImageButton imgBtnColor2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor2 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor3;
      RTToolbarImageButton imgBtnColor3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor3 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor4;
      RTToolbarImageButton imgBtnColor4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor4 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor5;
      RTToolbarImageButton imgBtnColor5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor5 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor6;
      RTToolbarImageButton imgBtnColor6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor6 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor7;
      RTToolbarImageButton imgBtnColor7 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor7 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor8;
      RTToolbarImageButton imgBtnColor8 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor8 == null) {
        break missingId;
      }

      id = R.id.llSelectColor;
      // Checked last, so a missing llSelectColor is reported only when all eight buttons were
      // found.
      HorizontalRTToolbar llSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (llSelectColor == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so missing children are reported before a wrong
      // root type would raise ClassCastException.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      return new ViewRteToolbarFontcolorBinding((HorizontalScrollView) rootView, imgBtnColor1,
          imgBtnColor2, imgBtnColor3, imgBtnColor4, imgBtnColor5, imgBtnColor6, imgBtnColor7,
          imgBtnColor8, llSelectColor, scrollView);
    }
    // getResourceName turns the stored int back into a name such as package:id/imgBtnColor5 for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
