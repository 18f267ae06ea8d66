/*
 * Binds the layout R.layout.dialog_layout_barcode to eleven typed fields: two ImageViews, an
 * EditText, a HorizontalScrollView and seven TextViews, plus the LinearLayout root. The inflate
 * overloads create the tree and pass it to bind, which resolves each id in declaration order and
 * calls the private constructor only after every lookup succeeds. A missing id stops the sequence
 * at once with a NullPointerException naming that id. Field names drop the underscores used by
 * several layout ids, so the lookups in bind show the mapping.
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

/**
 * Instances are produced only by bind; the caller keeps the binding for as long as it needs the
 * views.
 */
public final class DialogLayoutBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as EditText, so a layout that uses a plain TextView under this id would fail at the
   * assignment in bind instead of returning null.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imgSure;

  /**
   * Bound from R.id.scrollView, a HorizontalScrollView.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The seven TextView fields map to R.id.tvCODABAR_1, tvCODE128_1, tvCODE39_1, tvEAN_13_1,
   * tvEAN_8_1, tvITF_1 and tvUPC_A_1, each with the underscores removed.
   */
  @NonNull
  public final TextView tvCODABAR1;

  @NonNull
  public final TextView tvCODE1281;

  @NonNull
  public final TextView tvCODE391;

  @NonNull
  public final TextView tvEAN131;

  @NonNull
  public final TextView tvEAN81;

  @NonNull
  public final TextView tvITF1;

  @NonNull
  public final TextView tvUPCA1;

  /**
   * Seven consecutive TextView parameters mean a misordered call compiles fine and binds the wrong
   * view to each field.
   */
  private DialogLayoutBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etCode, @NonNull ImageView imgSure, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvCODABAR1, @NonNull TextView tvCODE1281, @NonNull TextView tvCODE391,
      @NonNull TextView tvEAN131, @NonNull TextView tvEAN81, @NonNull TextView tvITF1,
      @NonNull TextView tvUPCA1) {
    this.rootView = rootView;
    this.close = close;
    this.etCode = etCode;
    this.imgSure = imgSure;
    this.scrollView = scrollView;
    this.tvCODABAR1 = tvCODABAR1;
    this.tvCODE1281 = tvCODE1281;
    this.tvCODE391 = tvCODE391;
    this.tvEAN131 = tvEAN131;
    this.tvEAN81 = tvEAN81;
    this.tvITF1 = tvITF1;
    this.tvUPCA1 = tvUPCA1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout parameters, since attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_layout_barcode, parent, false);
    // addView on a null parent throws, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root; all eleven ids must be present below it.
   */
  @NonNull
  public static DialogLayoutBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If close, etCode, imgSure and scrollView are found but R.id.tvCODE39_1 is not, two TextView
    // lookups succeed first, then id is left at R.id.tvCODE39_1 and the remaining four ids are
    // skipped.
    missingId: {
      id = R.id.close;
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
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCODABAR_1;
      TextView tvCODABAR1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCODABAR1 == null) {
        break missingId;
      }

      id = R.id.tvCODE128_1;
      TextView tvCODE1281 = ViewBindings.findChildViewById(rootView, id);
      if (tvCODE1281 == null) {
        break missingId;
      }

      id = R.id.tvCODE39_1;
      TextView tvCODE391 = ViewBindings.findChildViewById(rootView, id);
      if (tvCODE391 == null) {
        break missingId;
      }

      id = R.id.tvEAN_13_1;
      TextView tvEAN131 = ViewBindings.findChildViewById(rootView, id);
      if (tvEAN131 == null) {
        break missingId;
      }

      id = R.id.tvEAN_8_1;
      TextView tvEAN81 = ViewBindings.findChildViewById(rootView, id);
      if (tvEAN81 == null) {
        break missingId;
      }

      id = R.id.tvITF_1;
      TextView tvITF1 = ViewBindings.findChildViewById(rootView, id);
      if (tvITF1 == null) {
        break missingId;
      }

      id = R.id.tvUPC_A_1;
      TextView tvUPCA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUPCA1 == null) {
        break missingId;
      }

      // Only reached once all eleven local references are non-null.
      return new DialogLayoutBarcodeBinding((LinearLayout) rootView, close, etCode, imgSure,
          scrollView, tvCODABAR1, tvCODE1281, tvCODE391, tvEAN131, tvEAN81, tvITF1, tvUPCA1);
    }
    // The name reported is the layout id with its underscores, such as tvEAN_8_1, not the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
