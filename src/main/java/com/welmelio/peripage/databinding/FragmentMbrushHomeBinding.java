/*
 * Binds the views of R.layout.fragment_mbrush_home to typed, non-null fields. Both inflate
 * overloads end in bind, which looks up each child by id under the given root and passes all of
 * them to the private constructor. An instance exists only when every required view was found, so
 * callers never need null checks on the fields; otherwise bind throws and nothing is built. The
 * root must be a LinearLayout, because bind casts it to that type.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentMbrushHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, since bind fills both from the one
   * root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMbrushHints;

  @NonNull
  public final ImageView imgCloseTips;

  @NonNull
  public final LinearLayout itemDraftEdit;

  @NonNull
  public final LinearLayout itemFreeEdit;

  @NonNull
  public final LinearLayout itemImagePrint;

  @NonNull
  public final LinearLayout itemOcr;

  @NonNull
  public final LinearLayout itemTemple;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvStartTips;

  private FragmentMbrushHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMbrushHints,
      @NonNull ImageView imgCloseTips, @NonNull LinearLayout itemDraftEdit,
      @NonNull LinearLayout itemFreeEdit, @NonNull LinearLayout itemImagePrint,
      @NonNull LinearLayout itemOcr, @NonNull LinearLayout itemTemple,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvDeviceName,
      @NonNull TextView tvStartTips) {
    this.rootView = rootView;
    this.cvMbrushHints = cvMbrushHints;
    this.imgCloseTips = imgCloseTips;
    this.itemDraftEdit = itemDraftEdit;
    this.itemFreeEdit = itemFreeEdit;
    this.itemImagePrint = itemImagePrint;
    this.itemOcr = itemOcr;
    this.itemTemple = itemTemple;
    this.rootLayout = rootLayout;
    this.tvDeviceName = tvDeviceName;
    this.tvStartTips = tvStartTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMbrushHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbrushHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false lets it build layout params that suit
    // parent, while the attach itself is left to the step below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mbrush_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMbrushHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return. The code after the block then
    // reports the id held at that moment, which is always the first absent view in lookup order,
    // because later views are never checked.
    missingId: {
      id = R.id.cvMbrushHints;
      CardView cvMbrushHints = ViewBindings.findChildViewById(rootView, id);
      if (cvMbrushHints == null) {
        break missingId;
      }

      id = R.id.imgCloseTips;
      ImageView imgCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTips == null) {
        break missingId;
      }

      id = R.id.itemDraftEdit;
      LinearLayout itemDraftEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftEdit == null) {
        break missingId;
      }

      id = R.id.itemFreeEdit;
      LinearLayout itemFreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemFreeEdit == null) {
        break missingId;
      }

      id = R.id.itemImagePrint;
      LinearLayout itemImagePrint = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePrint == null) {
        break missingId;
      }

      id = R.id.itemOcr;
      LinearLayout itemOcr = ViewBindings.findChildViewById(rootView, id);
      if (itemOcr == null) {
        break missingId;
      }

      id = R.id.itemTemple;
      LinearLayout itemTemple = ViewBindings.findChildViewById(rootView, id);
      if (itemTemple == null) {
        break missingId;
      }

      // This is the root itself, not a child, so it needs no lookup or null check. A root of
      // another type fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvStartTips;
      TextView tvStartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTips == null) {
        break missingId;
      }

      return new FragmentMbrushHomeBinding((LinearLayout) rootView, cvMbrushHints, imgCloseTips,
          itemDraftEdit, itemFreeEdit, itemImagePrint, itemOcr, itemTemple, rootLayout,
          tvDeviceName, tvStartTips);
    }
    // getResourceName returns package:type/entry. For example, if only tvStartTips is absent, id
    // still holds R.id.tvStartTips, and the message ends with the package name followed by
    // :id/tvStartTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
