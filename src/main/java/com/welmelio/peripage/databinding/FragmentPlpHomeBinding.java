/*
 * Gives typed access to the views of the fragment_plp_home layout, whose root is a FrameLayout.
 * Both inflate overloads end in bind, which resolves nineteen required children one after another.
 * It then passes them, with the root, to the private constructor. The lookups follow the
 * alphabetical order of the field names, so when several ids are missing the error names the first
 * one in that order. The absence of any of them aborts binding with a NullPointerException, so a
 * returned object never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentPlpHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed FrameLayout here rather than the LinearLayout used by the
   * other two layouts; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cvFifItem;

  @NonNull
  public final LinearLayout cvFirstItem;

  @NonNull
  public final LinearLayout cvForthItem;

  @NonNull
  public final LinearLayout cvSecondItem;

  @NonNull
  public final LinearLayout cvSixItem;

  @NonNull
  public final LinearLayout cvThirdItem;

  @NonNull
  public final TextView itemFifth;

  @NonNull
  public final TextView itemFirst;

  @NonNull
  public final TextView itemForth;

  @NonNull
  public final TextView itemSecond;

  @NonNull
  public final TextView itemSixth;

  @NonNull
  public final TextView itemThird;

  @NonNull
  public final LinearLayout llAddLabel;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPrintMileage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPrintMileage;

  /**
   * The six cv LinearLayouts and six item TextViews arrive as runs of same-typed parameters, so
   * the argument order in bind must match this list exactly; a swap within a run compiles without
   * error.
   */
  private FragmentPlpHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cvFifItem,
      @NonNull LinearLayout cvFirstItem, @NonNull LinearLayout cvForthItem,
      @NonNull LinearLayout cvSecondItem, @NonNull LinearLayout cvSixItem,
      @NonNull LinearLayout cvThirdItem, @NonNull TextView itemFifth, @NonNull TextView itemFirst,
      @NonNull TextView itemForth, @NonNull TextView itemSecond, @NonNull TextView itemSixth,
      @NonNull TextView itemThird, @NonNull LinearLayout llAddLabel,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llPrintMileage,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDeviceName,
      @NonNull TextView tvHistory, @NonNull TextView tvPrintMileage) {
    this.rootView = rootView;
    this.cvFifItem = cvFifItem;
    this.cvFirstItem = cvFirstItem;
    this.cvForthItem = cvForthItem;
    this.cvSecondItem = cvSecondItem;
    this.cvSixItem = cvSixItem;
    this.cvThirdItem = cvThirdItem;
    this.itemFifth = itemFifth;
    this.itemFirst = itemFirst;
    this.itemForth = itemForth;
    this.itemSecond = itemSecond;
    this.itemSixth = itemSixth;
    this.itemThird = itemThird;
    this.llAddLabel = llAddLabel;
    this.llHistory = llHistory;
    this.llPrintMileage = llPrintMileage;
    this.recyclerView = recyclerView;
    this.tvDeviceName = tvDeviceName;
    this.tvHistory = tvHistory;
    this.tvPrintMileage = tvPrintMileage;
  }

  /**
   * Returns the stored root typed as FrameLayout, narrowing ViewBinding.getRoot so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without layout params taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, the root is
    // added afterwards with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_plp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlpHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each null lookup leaves this block through break with id holding the failed id; falling
    // through to the return means all nineteen were found.
    missingId: {
      // Lookups begin with cvFifItem. For example, a layout missing both cvFirstItem and tvHistory
      // reports cvFirstItem, the earlier of the two in this sequence.
      id = R.id.cvFifItem;
      LinearLayout cvFifItem = ViewBindings.findChildViewById(rootView, id);
      if (cvFifItem == null) {
        break missingId;
      }

      id = R.id.cvFirstItem;
      LinearLayout cvFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstItem == null) {
        break missingId;
      }

      id = R.id.cvForthItem;
      LinearLayout cvForthItem = ViewBindings.findChildViewById(rootView, id);
      if (cvForthItem == null) {
        break missingId;
      }

      id = R.id.cvSecondItem;
      LinearLayout cvSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondItem == null) {
        break missingId;
      }

      id = R.id.cvSixItem;
      LinearLayout cvSixItem = ViewBindings.findChildViewById(rootView, id);
      if (cvSixItem == null) {
        break missingId;
      }

      id = R.id.cvThirdItem;
      LinearLayout cvThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (cvThirdItem == null) {
        break missingId;
      }

      id = R.id.itemFifth;
      TextView itemFifth = ViewBindings.findChildViewById(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      TextView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.itemForth;
      TextView itemForth = ViewBindings.findChildViewById(rootView, id);
      if (itemForth == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      TextView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.itemSixth;
      TextView itemSixth = ViewBindings.findChildViewById(rootView, id);
      if (itemSixth == null) {
        break missingId;
      }

      id = R.id.itemThird;
      TextView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.llAddLabel;
      LinearLayout llAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (llAddLabel == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llPrintMileage;
      LinearLayout llPrintMileage = ViewBindings.findChildViewById(rootView, id);
      if (llPrintMileage == null) {
        break missingId;
      }

      // The same R.id.recyclerView is used by the history layout, but the search runs only below
      // this binding's root, so the shared id causes no clash.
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

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvPrintMileage;
      TextView tvPrintMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintMileage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root class throws
      // ClassCastException after every lookup has passed.
      return new FragmentPlpHomeBinding((FrameLayout) rootView, cvFifItem, cvFirstItem, cvForthItem,
          cvSecondItem, cvSixItem, cvThirdItem, itemFifth, itemFirst, itemForth, itemSecond,
          itemSixth, itemThird, llAddLabel, llHistory, llPrintMileage, recyclerView, tvDeviceName,
          tvHistory, tvPrintMileage);
    }
    // getResourceName turns the failing int id into its "package:id/name" form, so the message
    // names the view rather than a number. For example, a missing tvPrintMileage yields a message
    // ending in "id/tvPrintMileage".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never hand back a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
