/*
 * Binds the fragment_epen_overseas layout: three LinearLayout rows and three TextViews, all under
 * a LinearLayout root. Callers inflate it, or pass an existing tree to bind, which resolves the
 * six ids in a fixed order. If every id resolves, the private constructor stores the views in
 * final fields. Otherwise bind throws with the name of the first id that is missing. getRoot gives
 * back the root view.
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

public final class FragmentEpenOverseasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The three LinearLayout fields are whole rows, so listeners set on them cover every child
   * inside.
   */
  @NonNull
  public final LinearLayout llPhotoTranslation;

  @NonNull
  public final LinearLayout llTextCopied;

  @NonNull
  public final LinearLayout llVocab;

  /**
   * The three TextView fields are separate views from the rows above; writing to one does not
   * touch the LinearLayout fields.
   */
  @NonNull
  public final TextView tvTextCopiedNum;

  @NonNull
  public final TextView tvTranslationNum;

  @NonNull
  public final TextView tvVocabNum;

  /**
   * Private, so the only path to an instance is through bind's successful lookups.
   */
  private FragmentEpenOverseasBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llPhotoTranslation, @NonNull LinearLayout llTextCopied,
      @NonNull LinearLayout llVocab, @NonNull TextView tvTextCopiedNum,
      @NonNull TextView tvTranslationNum, @NonNull TextView tvVocabNum) {
    this.root = root;
    this.llPhotoTranslation = llPhotoTranslation;
    this.llTextCopied = llTextCopied;
    this.llVocab = llVocab;
    this.tvTextCopiedNum = tvTextCopiedNum;
    this.tvTranslationNum = tvTranslationNum;
    this.tvVocabNum = tvVocabNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEpenOverseasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpenOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; the parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_epen_overseas, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpenOverseasBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // All three rows are checked before the three TextViews. For example, if llVocab and
    // tvVocabNum are both absent, the error names llVocab.
    missingId: {
      id = R.id.llPhotoTranslation;
      LinearLayout llPhotoTranslation = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoTranslation == null) {
        break missingId;
      }

      id = R.id.llTextCopied;
      LinearLayout llTextCopied = ViewBindings.findChildViewById(rootView, id);
      if (llTextCopied == null) {
        break missingId;
      }

      id = R.id.llVocab;
      LinearLayout llVocab = ViewBindings.findChildViewById(rootView, id);
      if (llVocab == null) {
        break missingId;
      }

      id = R.id.tvTextCopiedNum;
      TextView tvTextCopiedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCopiedNum == null) {
        break missingId;
      }

      id = R.id.tvTranslationNum;
      TextView tvTranslationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationNum == null) {
        break missingId;
      }

      id = R.id.tvVocabNum;
      TextView tvVocabNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabNum == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast fails if the top element is not a
      // LinearLayout.
      return new FragmentEpenOverseasBinding((LinearLayout) rootView, llPhotoTranslation,
          llTextCopied, llVocab, tvTextCopiedNum, tvTranslationNum, tvVocabNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
