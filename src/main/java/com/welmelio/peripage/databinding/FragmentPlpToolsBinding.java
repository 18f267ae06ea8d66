/*
 * Wraps the PLP tools layout as a typed binding over an action bar card, a description text, an
 * image, two frames and three rows. Both inflate overloads finish in bind, which resolves eight
 * ids in declared order and returns an instance only when every one is found, else throws with the
 * first missing id. Several fields are named differently from their ids, so the lookups in bind
 * are the only place the pairing between field and id is written down.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

import com.welmelio.peripage.R;

/**
 * Holds the views of R.layout.fragment_plp_tools, the PLP tools page; every field is a required
 * view, never null once bound.
 */
public final class FragmentPlpToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own CustomCardView type, so the view at R.id.actionBarCard must be
   * that class; any other view there fails with ClassCastException in bind.
   */
  @NonNull
  public final CustomCardView actionBarCard;

  @NonNull
  public final TextView descriptionText;

  /**
   * Filled from R.id.flAR, and frameWebsite from R.id.flWebsite; renaming either id means changing
   * its lookup in bind.
   */
  @NonNull
  public final FrameLayout frameAr;

  @NonNull
  public final FrameLayout frameWebsite;

  @NonNull
  public final ImageView imagePlpTools;

  /**
   * The three rows come from R.id.llDocument, R.id.llNotes and R.id.llTextScanner, not from ids
   * named after these fields.
   */
  @NonNull
  public final LinearLayout layoutDocument;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutTextScanner;

  private FragmentPlpToolsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCardView actionBarCard, @NonNull TextView descriptionText,
      @NonNull FrameLayout frameAr, @NonNull FrameLayout frameWebsite,
      @NonNull ImageView imagePlpTools, @NonNull LinearLayout layoutDocument,
      @NonNull LinearLayout layoutNotes, @NonNull LinearLayout layoutTextScanner) {
    this.rootView = rootView;
    this.actionBarCard = actionBarCard;
    this.descriptionText = descriptionText;
    this.frameAr = frameAr;
    this.frameWebsite = frameWebsite;
    this.imagePlpTools = imagePlpTools;
    this.layoutDocument = layoutDocument;
    this.layoutNotes = layoutNotes;
    this.layoutTextScanner = layoutTextScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlpToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlpToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.fragment_plp_tools, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlpToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      // The first failure stops the search: with actionBarCard present but flAR and llNotes both
      // missing, the message names flAR.
      id = R.id.actionBarCard;
      CustomCardView actionBarCard = ViewBindings.findChildViewById(rootView, id);
      if (actionBarCard == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.flAR;
      FrameLayout frameAr = ViewBindings.findChildViewById(rootView, id);
      if (frameAr == null) {
        break missingId;
      }

      id = R.id.flWebsite;
      FrameLayout frameWebsite = ViewBindings.findChildViewById(rootView, id);
      if (frameWebsite == null) {
        break missingId;
      }

      id = R.id.imagePlpTools;
      ImageView imagePlpTools = ViewBindings.findChildViewById(rootView, id);
      if (imagePlpTools == null) {
        break missingId;
      }

      id = R.id.llDocument;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.llTextScanner;
      LinearLayout layoutTextScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextScanner == null) {
        break missingId;
      }

      // All eight views exist here; the cast additionally requires the root to be a LinearLayout.
      return new FragmentPlpToolsBinding((LinearLayout) rootView, actionBarCard, descriptionText,
          frameAr, frameWebsite, imagePlpTools, layoutDocument, layoutNotes, layoutTextScanner);
    }
    // The message carries the real id name, such as flAR, not the field name frameAr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
