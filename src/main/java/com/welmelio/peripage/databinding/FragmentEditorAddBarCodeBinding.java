/*
 * Binds the views of the fragment_editor_add_bar_code layout: a close icon, a text input, a
 * confirm icon, a horizontal scroll view and seven text views. inflate creates the layout and
 * defers to bind. bind resolves each view by id and stops at the first one that is missing,
 * reporting its resource name in a NullPointerException; otherwise it calls the private
 * constructor. Every field is final and set only there, so a binding either holds all twelve
 * references or is never created.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditorAddBarCodeBinding implements ViewBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imgSure;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvCodabar;

  @NonNull
  public final TextView tvCode128;

  @NonNull
  public final TextView tvCode39;

  @NonNull
  public final TextView tvEan13;

  @NonNull
  public final TextView tvEan8;

  @NonNull
  public final TextView tvItf;

  @NonNull
  public final TextView tvUpca;

  /**
   * Seven TextView parameters come in a row, so the call in bind must keep this exact order; any
   * permutation still compiles.
   */
  private FragmentEditorAddBarCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etCode, @NonNull ImageView imgSure, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvCodabar, @NonNull TextView tvCode128, @NonNull TextView tvCode39,
      @NonNull TextView tvEan13, @NonNull TextView tvEan8, @NonNull TextView tvItf,
      @NonNull TextView tvUpca) {
    this.rootView = rootView;
    this.close = close;
    this.etCode = etCode;
    this.imgSure = imgSure;
    this.scrollView = scrollView;
    this.tvCodabar = tvCodabar;
    this.tvCode128 = tvCode128;
    this.tvCode39 = tvCode39;
    this.tvEan13 = tvEan13;
    this.tvEan8 = tvEan8;
    this.tvItf = tvItf;
    this.tvUpca = tvUpca;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a true attachToParent adds root by hand and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editor_add_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddBarCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // close, etCode and imgSure are the same R.id constants that the QR code binding looks up;
      // each binding searches only under its own root, so sharing them causes no clash.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.imgSure;
      ImageView imgSure = ViewBindings.findChildViewById(rootView, id);
      if (imgSure == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view with this id that is not a HorizontalScrollView throws ClassCastException at this
      // assignment, not the NullPointerException below.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Resource ids are upper case while fields are camel case, so renaming in the layout changes
      // the R.id constant, not the field name.
      id = R.id.tvCODABAR;
      TextView tvCodabar = ViewBindings.findChildViewById(rootView, id);
      if (tvCodabar == null) {
        break missingId;
      }

      id = R.id.tvCODE128;
      TextView tvCode128 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode128 == null) {
        break missingId;
      }

      id = R.id.tvCODE39;
      TextView tvCode39 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode39 == null) {
        break missingId;
      }

      id = R.id.tvEAN13;
      TextView tvEan13 = ViewBindings.findChildViewById(rootView, id);
      if (tvEan13 == null) {
        break missingId;
      }

      id = R.id.tvEAN8;
      TextView tvEan8 = ViewBindings.findChildViewById(rootView, id);
      if (tvEan8 == null) {
        break missingId;
      }

      id = R.id.tvITF;
      TextView tvItf = ViewBindings.findChildViewById(rootView, id);
      if (tvItf == null) {
        break missingId;
      }

      id = R.id.tvUPCA;
      // This is the last required view: if it alone is absent, every earlier lookup succeeds and
      // the message names tvUPCA.
      TextView tvUpca = ViewBindings.findChildViewById(rootView, id);
      if (tvUpca == null) {
        break missingId;
      }

      // The seven TextViews are wired by position in constructor order, which here matches the
      // lookup order.
      return new FragmentEditorAddBarCodeBinding((LinearLayout) rootView, close, etCode, imgSure,
          scrollView, tvCodabar, tvCode128, tvCode39, tvEan13, tvEan8, tvItf, tvUpca);
    }
    // id still holds the constant assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
