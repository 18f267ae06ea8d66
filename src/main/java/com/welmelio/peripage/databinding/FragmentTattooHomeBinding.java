/*
 * Binds a view tree from R.layout.fragment_tattoo_home to seventeen typed child fields plus its
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds each child by id
 * in a fixed sequence and only then calls the private constructor with all of them at once.
 * Because the constructor takes its views by position and many share a type, the argument order in
 * bind must match the parameter order exactly; a swap between two LinearLayout or TextView
 * arguments would still compile.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Holds the views of R.layout.fragment_tattoo_home, the tattoo home page; every field is a required
 * view, never null once bound.
 */
public final class FragmentTattooHomeBinding implements ViewBinding {
  /**
   * Not found by id: it is the view passed to bind, cast to LinearLayout, and is what getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three template images are stored and looked up in the order One, Three, Two, not
   * numerically.
   */
  @NonNull
  public final ImageView imgTempOne;

  @NonNull
  public final ImageView imgTempThree;

  @NonNull
  public final ImageView imgTempTwo;

  /**
   * Seven LinearLayout fields follow; since they share one type, a mix-up between them would not
   * be caught by the compiler.
   */
  @NonNull
  public final LinearLayout llAllTemp;

  @NonNull
  public final LinearLayout llCreatedImage;

  @NonNull
  public final LinearLayout llCreatedLabel;

  @NonNull
  public final LinearLayout llLongText;

  @NonNull
  public final LinearLayout llPieceImage;

  @NonNull
  public final LinearLayout llPrintHistory;

  @NonNull
  public final LinearLayout llSplicingPrint;

  /**
   * Two RecyclerView fields, recyclerView and rvTemplate, each found under its own id;
   * R.id.recyclerView is also used by other bindings, but lookups stay inside this root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTemplate;

  /**
   * The five TextView fields end the list; tvCreatedImageTest1 and tvCreatedImageTest2 are
   * distinct ids, each required.
   */
  @NonNull
  public final TextView tvAllTag;

  @NonNull
  public final TextView tvCreatedImageTest1;

  @NonNull
  public final TextView tvCreatedImageTest2;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMyLabel;

  /**
   * Only stores its arguments; every null check has already happened in bind.
   */
  private FragmentTattooHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTempOne,
      @NonNull ImageView imgTempThree, @NonNull ImageView imgTempTwo,
      @NonNull LinearLayout llAllTemp, @NonNull LinearLayout llCreatedImage,
      @NonNull LinearLayout llCreatedLabel, @NonNull LinearLayout llLongText,
      @NonNull LinearLayout llPieceImage, @NonNull LinearLayout llPrintHistory,
      @NonNull LinearLayout llSplicingPrint, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvTemplate, @NonNull TextView tvAllTag,
      @NonNull TextView tvCreatedImageTest1, @NonNull TextView tvCreatedImageTest2,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMyLabel) {
    this.rootView = rootView;
    this.imgTempOne = imgTempOne;
    this.imgTempThree = imgTempThree;
    this.imgTempTwo = imgTempTwo;
    this.llAllTemp = llAllTemp;
    this.llCreatedImage = llCreatedImage;
    this.llCreatedLabel = llCreatedLabel;
    this.llLongText = llLongText;
    this.llPieceImage = llPieceImage;
    this.llPrintHistory = llPrintHistory;
    this.llSplicingPrint = llSplicingPrint;
    this.recyclerView = recyclerView;
    this.rvTemplate = rvTemplate;
    this.tvAllTag = tvAllTag;
    this.tvCreatedImageTest1 = tvCreatedImageTest1;
    this.tvCreatedImageTest2 = tvCreatedImageTest2;
    this.tvDeviceName = tvDeviceName;
    this.tvMyLabel = tvMyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTattooHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated layout params and unattached; callers
    // that need the root's XML layout_ attributes honoured pass a parent to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTattooHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.fragment_tattoo_home, parent, false);
    // When true, parent must not be null; the root is added to it before bind runs, so a failing
    // bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTattooHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first missing view; for example, if imgTempTwo
      // and tvMyLabel were both absent, id ends as R.id.imgTempTwo and only that name is reported.
      id = R.id.imgTempOne;
      // The generic call is cast to ImageView here, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-id path.
      ImageView imgTempOne = ViewBindings.findChildViewById(rootView, id);
      if (imgTempOne == null) {
        break missingId;
      }

      id = R.id.imgTempThree;
      ImageView imgTempThree = ViewBindings.findChildViewById(rootView, id);
      if (imgTempThree == null) {
        break missingId;
      }

      id = R.id.imgTempTwo;
      ImageView imgTempTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTempTwo == null) {
        break missingId;
      }

      id = R.id.llAllTemp;
      LinearLayout llAllTemp = ViewBindings.findChildViewById(rootView, id);
      if (llAllTemp == null) {
        break missingId;
      }

      id = R.id.llCreatedImage;
      LinearLayout llCreatedImage = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedImage == null) {
        break missingId;
      }

      id = R.id.llCreatedLabel;
      LinearLayout llCreatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedLabel == null) {
        break missingId;
      }

      id = R.id.llLongText;
      LinearLayout llLongText = ViewBindings.findChildViewById(rootView, id);
      if (llLongText == null) {
        break missingId;
      }

      id = R.id.llPieceImage;
      LinearLayout llPieceImage = ViewBindings.findChildViewById(rootView, id);
      if (llPieceImage == null) {
        break missingId;
      }

      id = R.id.llPrintHistory;
      LinearLayout llPrintHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPrintHistory == null) {
        break missingId;
      }

      id = R.id.llSplicingPrint;
      LinearLayout llSplicingPrint = ViewBindings.findChildViewById(rootView, id);
      if (llSplicingPrint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.tvAllTag;
      TextView tvAllTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTag == null) {
        break missingId;
      }

      id = R.id.tvCreatedImageTest1;
      TextView tvCreatedImageTest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedImageTest1 == null) {
        break missingId;
      }

      id = R.id.tvCreatedImageTest2;
      TextView tvCreatedImageTest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedImageTest2 == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvMyLabel;
      TextView tvMyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLabel == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters, including imgTempThree before
      // imgTempTwo; the root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new FragmentTattooHomeBinding((LinearLayout) rootView, imgTempOne, imgTempThree,
          imgTempTwo, llAllTemp, llCreatedImage, llCreatedLabel, llLongText, llPieceImage,
          llPrintHistory, llSplicingPrint, recyclerView, rvTemplate, tvAllTag, tvCreatedImageTest1,
          tvCreatedImageTest2, tvDeviceName, tvMyLabel);
    }
    // Turns the failing id into its full name, such as a string ending in :id/tvMyLabel, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
