/*
 * Binds the views of the fragment_home_linear layout to typed fields. The inflate overloads create
 * the layout and hand its root to bind, which finds each required child by id in a fixed order. It
 * returns an instance only when all of them exist and throws an exception naming the first missing
 * id otherwise. Fields are final and set once, and the root must be a FrameLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentHomeLinearBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and typed as FrameLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemARPhoto;

  @NonNull
  public final LinearLayout itemBannerPrint;

  @NonNull
  public final LinearLayout itemDocumentPrint;

  /**
   * Declared as CardView, unlike most of the item fields, which are LinearLayout; the layout must
   * use a matching type for this id, or the assignment in bind fails with ClassCastException.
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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvWifiStatus;

  /**
   * Private: only bind constructs instances, after checking every view for null.
   */
  private FragmentHomeLinearBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemARPhoto, @NonNull LinearLayout itemBannerPrint,
      @NonNull LinearLayout itemDocumentPrint, @NonNull CardView itemImagePrint,
      @NonNull LinearLayout itemLabelPrint, @NonNull CardView itemNotes,
      @NonNull LinearLayout itemTemplateMaker, @NonNull CardView itemTextPrint,
      @NonNull LinearLayout itemTextRecognition, @NonNull LinearLayout itemWebsitePrint,
      @NonNull LinearLayout llKerry, @NonNull LinearLayout lvDraft,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDeviceName,
      @NonNull TextView tvWifiStatus) {
    this.rootView = rootView;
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
    this.tvDeviceName = tvDeviceName;
    this.tvWifiStatus = tvWifiStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless, detached inflate; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching is done
    // separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home_linear, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a failed lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so the id left in that variable when a check breaks out
   * is the one that was not found.
   */
  @NonNull
  public static FragmentHomeLinearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemARPhoto;
      // findChildViewById searches the root's descendants and returns null when no descendant
      // carries the id.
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

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvWifiStatus;
      TextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      // The cast of the root happens only here, after every lookup, so a missing view is reported
      // before a wrongly typed root would throw ClassCastException.
      return new FragmentHomeLinearBinding((FrameLayout) rootView, itemARPhoto, itemBannerPrint,
          itemDocumentPrint, itemImagePrint, itemLabelPrint, itemNotes, itemTemplateMaker,
          itemTextPrint, itemTextRecognition, itemWebsitePrint, llKerry, lvDraft, recyclerView,
          tvDeviceName, tvWifiStatus);
    }
    // getResourceName converts the numeric id into a package:id/name string for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; with both itemNotes and tvWifiStatus
    // missing, itemNotes is named because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
