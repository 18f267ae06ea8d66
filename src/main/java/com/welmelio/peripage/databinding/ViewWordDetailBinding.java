/*
 * Binds the view_word_detail layout, rooted at a FrameLayout, to ten typed child views: a
 * GifImageView, three LinearLayouts and six TextViews. The inflate overloads inflate this layout
 * and delegate to bind, which resolves every id in a fixed order. bind builds the binding only
 * when all ten views exist. This class shares several ids with ViewWordDetailA4Binding but adds
 * llChinese, tvEnglishTitle and tvPinYin and uses a different root type.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;

public final class ViewWordDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The result of findChildViewById for R.id.ivAnime is assigned to GifImageView, so the view
   * under that id in this layout must be of that type or a subclass. Otherwise bind fails with
   * ClassCastException.
   */
  @NonNull
  public final GifImageView ivAnime;

  @NonNull
  public final LinearLayout llChinese;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvEnglishTitle;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvPinYin;

  private ViewWordDetailBinding(@NonNull FrameLayout rootView, @NonNull GifImageView ivAnime,
      @NonNull LinearLayout llChinese, @NonNull LinearLayout llEnglish,
      @NonNull LinearLayout llOther, @NonNull TextView tvEnglish, @NonNull TextView tvEnglishTitle,
      @NonNull TextView tvOriginalText, @NonNull TextView tvOther, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvPinYin) {
    this.rootView = rootView;
    this.ivAnime = ivAnime;
    this.llChinese = llChinese;
    this.llEnglish = llEnglish;
    this.llOther = llOther;
    this.tvEnglish = tvEnglish;
    this.tvEnglishTitle = tvEnglishTitle;
    this.tvOriginalText = tvOriginalText;
    this.tvOther = tvOther;
    this.tvOtherTitle = tvOtherTitle;
    this.tvPinYin = tvPinYin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). It returns the detached root wrapped in a
    // binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order. For instance, a layout without tvPinYin passes the
    // first nine checks and then throws naming tvPinYin, since that id is tried last.
    missingId: {
      id = R.id.ivAnime;
      GifImageView ivAnime = ViewBindings.findChildViewById(rootView, id);
      if (ivAnime == null) {
        break missingId;
      }

      id = R.id.llChinese;
      LinearLayout llChinese = ViewBindings.findChildViewById(rootView, id);
      if (llChinese == null) {
        break missingId;
      }

      id = R.id.llEnglish;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvEnglishTitle;
      TextView tvEnglishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTitle == null) {
        break missingId;
      }

      id = R.id.tvOriginalText;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvOtherTitle;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tvPinYin;
      TextView tvPinYin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinYin == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast needs the root to be a FrameLayout.
      return new ViewWordDetailBinding((FrameLayout) rootView, ivAnime, llChinese, llEnglish,
          llOther, tvEnglish, tvEnglishTitle, tvOriginalText, tvOther, tvOtherTitle, tvPinYin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
