/*
 * Binds the view_rte_toolbar_paragraph2 layout: a HorizontalRTToolbar root with four
 * RTToolbarImageButtons. inflate creates the layout, and bind casts the root and looks up the
 * buttons in order. It then either returns the binding or throws, naming the first absent id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.RTToolbarImageButton;

public final class ViewRteToolbarParagraph2Binding implements ViewBinding {
  @NonNull
  private final HorizontalRTToolbar rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final HorizontalRTToolbar toolbar;

  @NonNull
  public final RTToolbarImageButton toolbarBullet;

  @NonNull
  public final RTToolbarImageButton toolbarNumber;

  /**
   * Uses the same R.id.toolbar_subscript and R.id.toolbar_superscript constants as the character
   * toolbar binding. Ids belong to the name, not to one layout, so code finding views by these ids
   * must know which toolbar it is searching.
   */
  @NonNull
  public final RTToolbarImageButton toolbarSubscript;

  @NonNull
  public final RTToolbarImageButton toolbarSuperscript;

  private ViewRteToolbarParagraph2Binding(@NonNull HorizontalRTToolbar rootView,
      @NonNull HorizontalRTToolbar toolbar, @NonNull RTToolbarImageButton toolbarBullet,
      @NonNull RTToolbarImageButton toolbarNumber, @NonNull RTToolbarImageButton toolbarSubscript,
      @NonNull RTToolbarImageButton toolbarSuperscript) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBullet = toolbarBullet;
    this.toolbarNumber = toolbarNumber;
    this.toolbarSubscript = toolbarSubscript;
    this.toolbarSuperscript = toolbarSuperscript;
  }

  @Override
  @NonNull
  public HorizontalRTToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarParagraph2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to build params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarParagraph2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, so the layout root is returned. Attaching is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_rte_toolbar_paragraph2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarParagraph2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type raises ClassCastException, not the
      // missing-id error.
      HorizontalRTToolbar toolbar = (HorizontalRTToolbar) rootView;

      id = R.id.toolbar_bullet;
      // The order bullet, number, subscript, superscript decides the reported id: with both number
      // and superscript missing, toolbar_number is the one named.
      RTToolbarImageButton toolbarBullet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBullet == null) {
        break missingId;
      }

      id = R.id.toolbar_number;
      RTToolbarImageButton toolbarNumber = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNumber == null) {
        break missingId;
      }

      id = R.id.toolbar_subscript;
      RTToolbarImageButton toolbarSubscript = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubscript == null) {
        break missingId;
      }

      id = R.id.toolbar_superscript;
      RTToolbarImageButton toolbarSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSuperscript == null) {
        break missingId;
      }

      return new ViewRteToolbarParagraph2Binding((HorizontalRTToolbar) rootView, toolbar,
          toolbarBullet, toolbarNumber, toolbarSubscript, toolbarSuperscript);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
