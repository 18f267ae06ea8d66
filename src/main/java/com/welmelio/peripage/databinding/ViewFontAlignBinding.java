/*
 * Binds the view_font_align layout: two spacing image buttons, a line-space label and three
 * included toolbars, under a root LinearLayout that doubles as the container field. bind resolves
 * the plain views directly. For each include, it finds the included root by id and passes it to
 * that toolbar binding's own bind method. The first absent id, whether a plain child or an
 * include, ends the process with an exception naming it.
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

public final class ViewFontAlignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(): bind assigns it by casting rootView, not by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgSpaceDecreases;

  @NonNull
  public final ImageView imgSpaceIncrease;

  /**
   * Holds the binding produced from the includeCharacter view, not that view itself.
   */
  @NonNull
  public final ViewRteToolbarCharacterBinding characterToolbar;

  @NonNull
  public final ViewRteToolbarParagraphBinding paragraphToolbar;

  @NonNull
  public final ViewRteToolbarParagraph2Binding paragraph2Toolbar;

  @NonNull
  public final TextView tvLineSpace;

  private ViewFontAlignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgSpaceDecreases, @NonNull ImageView imgSpaceIncrease,
      @NonNull ViewRteToolbarCharacterBinding characterToolbar,
      @NonNull ViewRteToolbarParagraphBinding paragraphToolbar,
      @NonNull ViewRteToolbarParagraph2Binding paragraph2Toolbar, @NonNull TextView tvLineSpace) {
    this.rootView = rootView;
    this.container = container;
    this.imgSpaceDecreases = imgSpaceDecreases;
    this.imgSpaceIncrease = imgSpaceIncrease;
    this.characterToolbar = characterToolbar;
    this.paragraphToolbar = paragraphToolbar;
    this.paragraph2Toolbar = paragraph2Toolbar;
    this.tvLineSpace = tvLineSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_font_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontAlignBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child can be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imgSpaceDecreases;
      ImageView imgSpaceDecreases = ViewBindings.findChildViewById(rootView, id);
      if (imgSpaceDecreases == null) {
        break missingId;
      }

      id = R.id.imgSpaceIncrease;
      ImageView imgSpaceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgSpaceIncrease == null) {
        break missingId;
      }

      id = R.id.includeCharacter;
      // The include is fetched as a plain View because only its root is needed here; the nested
      // bind call below receives that root.
      View includeCharacter = ViewBindings.findChildViewById(rootView, id);
      if (includeCharacter == null) {
        break missingId;
      }
      // Runs before includeParagraph is searched, so this nested bind has already happened even if
      // a later lookup fails.
      ViewRteToolbarCharacterBinding characterToolbar = ViewRteToolbarCharacterBinding.bind(includeCharacter);

      id = R.id.includeParagraph;
      View includeParagraph = ViewBindings.findChildViewById(rootView, id);
      if (includeParagraph == null) {
        break missingId;
      }
      ViewRteToolbarParagraphBinding paragraphToolbar = ViewRteToolbarParagraphBinding.bind(includeParagraph);

      id = R.id.includeParagraph2;
      View includeParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (includeParagraph2 == null) {
        break missingId;
      }
      ViewRteToolbarParagraph2Binding paragraph2Toolbar = ViewRteToolbarParagraph2Binding.bind(includeParagraph2);

      id = R.id.tvLineSpace;
      TextView tvLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpace == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields refer to
      // the same LinearLayout.
      return new ViewFontAlignBinding((LinearLayout) rootView, container, imgSpaceDecreases,
          imgSpaceIncrease, characterToolbar, paragraphToolbar, paragraph2Toolbar, tvLineSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
