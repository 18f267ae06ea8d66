/*
 * Holds the views of fragment_edit_note_plugin: a LinearLayout root with ImageView and
 * LinearLayout pairs for barcode, bubble, calendar and QR code, plus a FrameLayout named
 * layoutContainer. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves the nine children in field order and either returns a holder with all fields non-null
 * or throws a NullPointerException naming the first missing id. getRoot returns the root typed as
 * LinearLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditNotePluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgBubble;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout llBarcode;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llQrCode;

  /**
   * Private, so bind is the only path to an instance, and every field refers to a view that was
   * found under rootView.
   */
  private FragmentEditNotePluginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBarcode, @NonNull ImageView imgBubble, @NonNull ImageView imgCalendar,
      @NonNull ImageView imgQrCode, @NonNull FrameLayout layoutContainer,
      @NonNull LinearLayout llBarcode, @NonNull LinearLayout llBubble,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llQrCode) {
    this.rootView = rootView;
    this.imgBarcode = imgBarcode;
    this.imgBubble = imgBubble;
    this.imgCalendar = imgCalendar;
    this.imgQrCode = imgQrCode;
    this.layoutContainer = layoutContainer;
    this.llBarcode = llBarcode;
    this.llBubble = llBubble;
    this.llCalendar = llCalendar;
    this.llQrCode = llQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNotePluginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout params and detached, for
    // callers that place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNotePluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the addView below is the only attach, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_note_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNotePluginBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order and id follows each lookup: if the four ImageViews exist
    // but layoutContainer does not, the exception names layoutContainer and the LinearLayouts are
    // not searched.
    missingId: {
      id = R.id.imgBarcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.imgBubble;
      ImageView imgBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgBubble == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.llBarcode;
      LinearLayout llBarcode = ViewBindings.findChildViewById(rootView, id);
      if (llBarcode == null) {
        break missingId;
      }

      id = R.id.llBubble;
      LinearLayout llBubble = ViewBindings.findChildViewById(rootView, id);
      if (llBubble == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and any other root type throws
      // ClassCastException after all lookups succeed.
      return new FragmentEditNotePluginBinding((LinearLayout) rootView, imgBarcode, imgBubble,
          imgCalendar, imgQrCode, layoutContainer, llBarcode, llBubble, llCalendar, llQrCode);
    }
    // getResourceName converts the failing numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
