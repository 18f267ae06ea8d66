/*
 * Binds the views of the fragment_business_label_home layout, whose root is a FrameLayout, to
 * typed final fields. Inflating through either inflate method ends in bind, which can also wrap a
 * tree inflated elsewhere. bind resolves each required child by id in a fixed order and either
 * returns a complete binding or throws with the resource name of the first id it could not find.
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

/**
 * Has a private constructor, so bind is the single place instances are created, and each field
 * refers into the tree passed to that call.
 */
public final class FragmentBusinessLabelHomeBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot typed as FrameLayout; bind casts the incoming view
   * to this type only after all children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Eight CardView fields follow, the PB40 ones looked up under their own ids alongside the
   * unprefixed ones; bind requires all of them.
   */
  @NonNull
  public final CardView cvImagePrint;

  @NonNull
  public final CardView cvPB40CreatedLabel;

  @NonNull
  public final CardView cvPB40ImagePrint;

  @NonNull
  public final CardView cvPB40PdfPrint;

  @NonNull
  public final CardView cvPB40ScanPrint;

  @NonNull
  public final CardView cvPdfPrint;

  @NonNull
  public final CardView cvScanPrint;

  @NonNull
  public final CardView cvTattooPrint;

  /**
   * The LinearLayout fields, like every field here, are non-null by construction because bind
   * throws before building a binding with a missing view.
   */
  @NonNull
  public final LinearLayout llCreatedLabel;

  @NonNull
  public final LinearLayout llPB20Other;

  @NonNull
  public final LinearLayout llPB40Other;

  /**
   * Bound under R.id.recyclerView, the same id name the form binding uses; the lookup is confined
   * to this binding's root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllLabel;

  @NonNull
  public final TextView tvChgModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvForthLabel;

  @NonNull
  public final TextView tvMyLabel;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvThirdLabel;

  /**
   * Only assigns; bind has already checked every argument for null.
   */
  private FragmentBusinessLabelHomeBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvImagePrint, @NonNull CardView cvPB40CreatedLabel,
      @NonNull CardView cvPB40ImagePrint, @NonNull CardView cvPB40PdfPrint,
      @NonNull CardView cvPB40ScanPrint, @NonNull CardView cvPdfPrint,
      @NonNull CardView cvScanPrint, @NonNull CardView cvTattooPrint,
      @NonNull LinearLayout llCreatedLabel, @NonNull LinearLayout llPB20Other,
      @NonNull LinearLayout llPB40Other, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAllLabel, @NonNull TextView tvChgModel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvFirstLabel, @NonNull TextView tvForthLabel, @NonNull TextView tvMyLabel,
      @NonNull TextView tvSecondLabel, @NonNull TextView tvThirdLabel) {
    this.rootView = rootView;
    this.cvImagePrint = cvImagePrint;
    this.cvPB40CreatedLabel = cvPB40CreatedLabel;
    this.cvPB40ImagePrint = cvPB40ImagePrint;
    this.cvPB40PdfPrint = cvPB40PdfPrint;
    this.cvPB40ScanPrint = cvPB40ScanPrint;
    this.cvPdfPrint = cvPdfPrint;
    this.cvScanPrint = cvScanPrint;
    this.cvTattooPrint = cvTattooPrint;
    this.llCreatedLabel = llCreatedLabel;
    this.llPB20Other = llPB20Other;
    this.llPB40Other = llPB40Other;
    this.recyclerView = recyclerView;
    this.tvAllLabel = tvAllLabel;
    this.tvChgModel = tvChgModel;
    this.tvDeviceName = tvDeviceName;
    this.tvFirstLabel = tvFirstLabel;
    this.tvForthLabel = tvForthLabel;
    this.tvMyLabel = tvMyLabel;
    this.tvSecondLabel = tvSecondLabel;
    this.tvThirdLabel = tvThirdLabel;
  }

  /**
   * Returns the FrameLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root carries no layout parameters
   * from a parent.
   */
  @NonNull
  public static FragmentBusinessLabelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; attaching, if asked for,
    // happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_business_label_home, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added before bind, so a
    // failed lookup leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of an existing tree; the root must be a FrameLayout and must contain
   * every id looked up below.
   */
  @NonNull
  public static FragmentBusinessLabelHomeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can read the id that failed.
    int id;
    missingId: {
      // Order decides which id is reported: with both cvImagePrint and tvThirdLabel missing, the
      // break happens at cvImagePrint and only that name reaches the message.
      id = R.id.cvImagePrint;
      CardView cvImagePrint = ViewBindings.findChildViewById(rootView, id);
      if (cvImagePrint == null) {
        break missingId;
      }

      id = R.id.cvPB40CreatedLabel;
      CardView cvPB40CreatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvPB40CreatedLabel == null) {
        break missingId;
      }

      id = R.id.cvPB40ImagePrint;
      CardView cvPB40ImagePrint = ViewBindings.findChildViewById(rootView, id);
      if (cvPB40ImagePrint == null) {
        break missingId;
      }

      id = R.id.cvPB40PdfPrint;
      CardView cvPB40PdfPrint = ViewBindings.findChildViewById(rootView, id);
      if (cvPB40PdfPrint == null) {
        break missingId;
      }

      id = R.id.cvPB40ScanPrint;
      CardView cvPB40ScanPrint = ViewBindings.findChildViewById(rootView, id);
      if (cvPB40ScanPrint == null) {
        break missingId;
      }

      id = R.id.cvPdfPrint;
      CardView cvPdfPrint = ViewBindings.findChildViewById(rootView, id);
      if (cvPdfPrint == null) {
        break missingId;
      }

      id = R.id.cvScanPrint;
      CardView cvScanPrint = ViewBindings.findChildViewById(rootView, id);
      if (cvScanPrint == null) {
        break missingId;
      }

      id = R.id.cvTattooPrint;
      CardView cvTattooPrint = ViewBindings.findChildViewById(rootView, id);
      if (cvTattooPrint == null) {
        break missingId;
      }

      id = R.id.llCreatedLabel;
      LinearLayout llCreatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedLabel == null) {
        break missingId;
      }

      id = R.id.llPB20Other;
      LinearLayout llPB20Other = ViewBindings.findChildViewById(rootView, id);
      if (llPB20Other == null) {
        break missingId;
      }

      id = R.id.llPB40Other;
      LinearLayout llPB40Other = ViewBindings.findChildViewById(rootView, id);
      if (llPB40Other == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAllLabel;
      TextView tvAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLabel == null) {
        break missingId;
      }

      id = R.id.tvChgModel;
      TextView tvChgModel = ViewBindings.findChildViewById(rootView, id);
      if (tvChgModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvFirstLabel;
      TextView tvFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvForthLabel;
      TextView tvForthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvForthLabel == null) {
        break missingId;
      }

      id = R.id.tvMyLabel;
      TextView tvMyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondLabel;
      TextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.tvThirdLabel;
      TextView tvThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLabel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes every lookup yet fails here with a
      // ClassCastException.
      return new FragmentBusinessLabelHomeBinding((FrameLayout) rootView, cvImagePrint,
          cvPB40CreatedLabel, cvPB40ImagePrint, cvPB40PdfPrint, cvPB40ScanPrint, cvPdfPrint,
          cvScanPrint, cvTattooPrint, llCreatedLabel, llPB20Other, llPB40Other, recyclerView,
          tvAllLabel, tvChgModel, tvDeviceName, tvFirstLabel, tvForthLabel, tvMyLabel,
          tvSecondLabel, tvThirdLabel);
    }
    // Example: if only tvDeviceName is absent, the earlier lookups succeed, id holds
    // R.id.tvDeviceName, and the exception reads Missing required view with ID: followed by
    // package:id/tvDeviceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
