/*
 * Inflates the view_a4_wrong_home layout, whose root is a FrameLayout, and binds thirteen
 * descendant views: nine LinearLayouts, three CardViews and a RecyclerView. Both inflate overloads
 * pass the inflated tree to bind, which looks up each id once in a fixed order. It stops at the
 * first missing id and reports it through a NullPointerException, or else hands all thirteen views
 * to the private constructor. Callers then use the final public fields and getRoot instead of
 * searching the tree again.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewA4WrongHomeBinding implements ViewBinding {
  /**
   * bind casts rootView to FrameLayout, so this layout's root must be a FrameLayout or the cast
   * throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout itemARPhoto;

  @NonNull
  public final LinearLayout itemBannerPrint;

  @NonNull
  public final LinearLayout itemDocumentPrint;

  /**
   * Declared as CardView; findChildViewById casts its result to the declared type, so a view with
   * this id of another class would fail with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CardView itemImagePrint;

  @NonNull
  public final LinearLayout itemLabelPrint;

  @NonNull
  public final CardView itemNotes;

  @NonNull
  public final LinearLayout itemTemplateMaker;

  @NonNull
  public final CardView itemTextPrint;

  @NonNull
  public final LinearLayout itemTextRecognition;

  @NonNull
  public final LinearLayout itemWebsitePrint;

  @NonNull
  public final LinearLayout llKerry;

  @NonNull
  public final LinearLayout lvDraft;

  /**
   * R.id.recyclerView is also looked up by ViewA4HomeBinding; ids are shared across layouts, but
   * each binding searches only the tree under the rootView it is given, so each resolves the view
   * in its own tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewA4WrongHomeBinding(@NonNull FrameLayout root, @NonNull LinearLayout itemARPhoto,
      @NonNull LinearLayout itemBannerPrint, @NonNull LinearLayout itemDocumentPrint,
      @NonNull CardView itemImagePrint, @NonNull LinearLayout itemLabelPrint,
      @NonNull CardView itemNotes, @NonNull LinearLayout itemTemplateMaker,
      @NonNull CardView itemTextPrint, @NonNull LinearLayout itemTextRecognition,
      @NonNull LinearLayout itemWebsitePrint, @NonNull LinearLayout llKerry,
      @NonNull LinearLayout lvDraft, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.itemARPhoto = itemARPhoto;
    this.itemBannerPrint = itemBannerPrint;
    this.itemDocumentPrint = itemDocumentPrint;
    this.itemImagePrint = itemImagePrint;
    this.itemLabelPrint = itemLabelPrint;
    this.itemNotes = itemNotes;
    this.itemTemplateMaker = itemTemplateMaker;
    this.itemTextPrint = itemTextPrint;
    this.itemTextRecognition = itemTextRecognition;
    this.itemWebsitePrint = itemWebsitePrint;
    this.llKerry = llKerry;
    this.lvDraft = lvDraft;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewA4WrongHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewA4WrongHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout itself for bind; attaching, if
    // asked, is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_a4_wrong_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewA4WrongHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With thirteen lookups, a missing view is reported by its position in this order: if
    // itemNotes is absent, the five views before it are found, id is set to R.id.itemNotes and
    // control jumps past the return.
    missingId: {
      id = R.id.itemARPhoto;
      LinearLayout itemARPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemARPhoto == null) {
        break missingId;
      }

      id = R.id.itemBannerPrint;
      LinearLayout itemBannerPrint = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerPrint == null) {
        break missingId;
      }

      id = R.id.itemDocumentPrint;
      LinearLayout itemDocumentPrint = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentPrint == null) {
        break missingId;
      }

      id = R.id.itemImagePrint;
      CardView itemImagePrint = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePrint == null) {
        break missingId;
      }

      id = R.id.itemLabelPrint;
      LinearLayout itemLabelPrint = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelPrint == null) {
        break missingId;
      }

      id = R.id.itemNotes;
      CardView itemNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemNotes == null) {
        break missingId;
      }

      id = R.id.itemTemplateMaker;
      LinearLayout itemTemplateMaker = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplateMaker == null) {
        break missingId;
      }

      id = R.id.itemTextPrint;
      CardView itemTextPrint = ViewBindings.findChildViewById(rootView, id);
      if (itemTextPrint == null) {
        break missingId;
      }

      id = R.id.itemTextRecognition;
      LinearLayout itemTextRecognition = ViewBindings.findChildViewById(rootView, id);
      if (itemTextRecognition == null) {
        break missingId;
      }

      id = R.id.itemWebsitePrint;
      LinearLayout itemWebsitePrint = ViewBindings.findChildViewById(rootView, id);
      if (itemWebsitePrint == null) {
        break missingId;
      }

      id = R.id.llKerry;
      LinearLayout llKerry = ViewBindings.findChildViewById(rootView, id);
      if (llKerry == null) {
        break missingId;
      }

      id = R.id.lvDraft;
      LinearLayout lvDraft = ViewBindings.findChildViewById(rootView, id);
      if (lvDraft == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups are non-null, matching the @NonNull contract on every
      // constructor parameter.
      return new ViewA4WrongHomeBinding((FrameLayout) rootView, itemARPhoto, itemBannerPrint,
          itemDocumentPrint, itemImagePrint, itemLabelPrint, itemNotes, itemTemplateMaker,
          itemTextPrint, itemTextRecognition, itemWebsitePrint, llKerry, lvDraft, recyclerView);
    }
    // getResourceName converts the int id into its full name, so the message for the itemNotes
    // case ends with id/itemNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
