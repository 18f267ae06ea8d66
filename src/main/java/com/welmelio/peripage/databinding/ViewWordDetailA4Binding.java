/*
 * Binds the view_word_detail_a4 layout, rooted at a LinearLayout, to seven typed child views: one
 * ImageView, two LinearLayouts and four TextViews. Both inflate overloads end in bind, which
 * resolves all seven ids before calling the private constructor and throws on the first one it
 * cannot find. Unlike ViewWordDetailBinding, this class types ivAnime as a plain ImageView and has
 * no llChinese, tvEnglishTitle or tvPinYin fields, so code that handles both layouts cannot use
 * those three here.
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

public final class ViewWordDetailA4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView here, whereas ViewWordDetailBinding types the same id as
   * GifImageView. The two fields therefore do not share a declared type.
   */
  @NonNull
  public final ImageView ivAnime;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherTitle;

  private ViewWordDetailA4Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnime,
      @NonNull LinearLayout llEnglish, @NonNull LinearLayout llOther, @NonNull TextView tvEnglish,
      @NonNull TextView tvOriginalText, @NonNull TextView tvOther, @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.ivAnime = ivAnime;
    this.llEnglish = llEnglish;
    this.llOther = llOther;
    this.tvEnglish = tvEnglish;
    this.tvOriginalText = tvOriginalText;
    this.tvOther = tvOther;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordDetailA4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving it to the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordDetailA4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the view to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_word_detail_a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordDetailA4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: ivAnime, llEnglish, llOther, then the four TextViews. The first
    // absent id ends the block, so its resource name is what the NullPointerException reports.
    missingId: {
      id = R.id.ivAnime;
      ImageView ivAnime = ViewBindings.findChildViewById(rootView, id);
      if (ivAnime == null) {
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

      // The constructor runs only after all seven lookups succeed, and the cast requires a
      // LinearLayout root.
      return new ViewWordDetailA4Binding((LinearLayout) rootView, ivAnime, llEnglish, llOther,
          tvEnglish, tvOriginalText, tvOther, tvOtherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
