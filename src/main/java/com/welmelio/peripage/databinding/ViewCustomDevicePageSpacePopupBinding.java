/*
 * Wraps the popup layout view_custom_device_page_space_popup in a holder that exposes its
 * LinearLayout root, twenty-four child views found by id, and the root a second time as rootView1.
 * Both inflate methods inflate the layout unattached and then hand its root to bind. bind finds
 * each child in a fixed order, fills rootView1 by casting the root rather than by lookup, and
 * passes everything to the private constructor. It either returns a binding with every field
 * non-null or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomDevicePageSpacePopupBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It holds the very same object as rootView1, but only
   * rootView1 is reachable as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footPaceView;

  @NonNull
  public final LinearLayout headPaceView;

  @NonNull
  public final ImageView imgFootLength;

  @NonNull
  public final ImageView imgHigh;

  /**
   * line2mm and line9mm are typed plain View, so a view of any class under their ids is accepted.
   * Every other lookup needs the named widget class or a subclass.
   */
  @NonNull
  public final View line2mm;

  @NonNull
  public final View line9mm;

  @NonNull
  public final LinearLayout llFootLength;

  @NonNull
  public final LinearLayout llHeadLength;

  @NonNull
  public final LinearLayout llPageHeadFoot;

  @NonNull
  public final LinearLayout llPageSize;

  /**
   * Not a child lookup: bind fills it with the root view itself. So binding.rootView1 ==
   * binding.getRoot() holds for every binding bind returns.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tv107mm;

  @NonNull
  public final TextView tv2mm;

  @NonNull
  public final TextView tv3mm;

  @NonNull
  public final TextView tv4mm;

  @NonNull
  public final TextView tv58mm;

  @NonNull
  public final TextView tv5mm;

  @NonNull
  public final TextView tv6mm;

  @NonNull
  public final TextView tv77mm;

  @NonNull
  public final TextView tv7mm;

  @NonNull
  public final TextView tv8mm;

  @NonNull
  public final TextView tv9mm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFootLength;

  @NonNull
  public final TextView tvHeadLength;

  /**
   * Private and called only from bind once all twenty-four lookups succeed; the first and twelfth
   * arguments receive the same root object. Many parameters share a type, so a reordered call
   * would compile and still put views in the wrong fields.
   */
  private ViewCustomDevicePageSpacePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footPaceView, @NonNull LinearLayout headPaceView,
      @NonNull ImageView imgFootLength, @NonNull ImageView imgHigh, @NonNull View line2mm,
      @NonNull View line9mm, @NonNull LinearLayout llFootLength, @NonNull LinearLayout llHeadLength,
      @NonNull LinearLayout llPageHeadFoot, @NonNull LinearLayout llPageSize,
      @NonNull LinearLayout rootView1, @NonNull TextView tv107mm, @NonNull TextView tv2mm,
      @NonNull TextView tv3mm, @NonNull TextView tv4mm, @NonNull TextView tv58mm,
      @NonNull TextView tv5mm, @NonNull TextView tv6mm, @NonNull TextView tv77mm,
      @NonNull TextView tv7mm, @NonNull TextView tv8mm, @NonNull TextView tv9mm,
      @NonNull TextView tvCancel, @NonNull TextView tvFootLength, @NonNull TextView tvHeadLength) {
    this.rootView = rootView;
    this.footPaceView = footPaceView;
    this.headPaceView = headPaceView;
    this.imgFootLength = imgFootLength;
    this.imgHigh = imgHigh;
    this.line2mm = line2mm;
    this.line9mm = line9mm;
    this.llFootLength = llFootLength;
    this.llHeadLength = llHeadLength;
    this.llPageHeadFoot = llPageHeadFoot;
    this.llPageSize = llPageSize;
    this.rootView1 = rootView1;
    this.tv107mm = tv107mm;
    this.tv2mm = tv2mm;
    this.tv3mm = tv3mm;
    this.tv4mm = tv4mm;
    this.tv58mm = tv58mm;
    this.tv5mm = tv5mm;
    this.tv6mm = tv6mm;
    this.tv77mm = tv77mm;
    this.tv7mm = tv7mm;
    this.tv8mm = tv8mm;
    this.tv9mm = tv9mm;
    this.tvCancel = tvCancel;
    this.tvFootLength = tvFootLength;
    this.tvHeadLength = tvHeadLength;
  }

  /**
   * Returns LinearLayout rather than View, so the root can be used as a LinearLayout without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ViewCustomDevicePageSpacePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, because attaching would make it return the parent
   * instead of the layout root that bind must search and cast. A true flag needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static ViewCustomDevicePageSpacePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_device_page_space_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as its descendants carry all twenty-four ids and the
   * root itself is a LinearLayout.
   */
  @NonNull
  public static ViewCustomDevicePageSpacePopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw. The
    // label does not clash with the String of the same name after it, because Java keeps labels in
    // a separate namespace.
    missingId: {
      id = R.id.footPaceView;
      // findChildViewById searches the root's descendants. The generic result is checked against
      // the declared type at this assignment, so a view of the wrong class under the id throws
      // ClassCastException here instead of the missing-id exception.
      LinearLayout footPaceView = ViewBindings.findChildViewById(rootView, id);
      if (footPaceView == null) {
        break missingId;
      }

      id = R.id.headPaceView;
      LinearLayout headPaceView = ViewBindings.findChildViewById(rootView, id);
      if (headPaceView == null) {
        break missingId;
      }

      id = R.id.imgFootLength;
      ImageView imgFootLength = ViewBindings.findChildViewById(rootView, id);
      if (imgFootLength == null) {
        break missingId;
      }

      id = R.id.imgHigh;
      ImageView imgHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgHigh == null) {
        break missingId;
      }

      id = R.id.line2mm;
      View line2mm = ViewBindings.findChildViewById(rootView, id);
      if (line2mm == null) {
        break missingId;
      }

      id = R.id.line9mm;
      View line9mm = ViewBindings.findChildViewById(rootView, id);
      if (line9mm == null) {
        break missingId;
      }

      id = R.id.llFootLength;
      LinearLayout llFootLength = ViewBindings.findChildViewById(rootView, id);
      if (llFootLength == null) {
        break missingId;
      }

      id = R.id.llHeadLength;
      LinearLayout llHeadLength = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLength == null) {
        break missingId;
      }

      id = R.id.llPageHeadFoot;
      LinearLayout llPageHeadFoot = ViewBindings.findChildViewById(rootView, id);
      if (llPageHeadFoot == null) {
        break missingId;
      }

      id = R.id.llPageSize;
      LinearLayout llPageSize = ViewBindings.findChildViewById(rootView, id);
      if (llPageSize == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so it can never be the missing view. Placed
      // mid-sequence, a non-LinearLayout root throws ClassCastException here after the first ten
      // lookups have succeeded and before the remaining fourteen run.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv107mm;
      TextView tv107mm = ViewBindings.findChildViewById(rootView, id);
      if (tv107mm == null) {
        break missingId;
      }

      id = R.id.tv2mm;
      TextView tv2mm = ViewBindings.findChildViewById(rootView, id);
      if (tv2mm == null) {
        break missingId;
      }

      id = R.id.tv3mm;
      TextView tv3mm = ViewBindings.findChildViewById(rootView, id);
      if (tv3mm == null) {
        break missingId;
      }

      id = R.id.tv4mm;
      TextView tv4mm = ViewBindings.findChildViewById(rootView, id);
      if (tv4mm == null) {
        break missingId;
      }

      id = R.id.tv58mm;
      TextView tv58mm = ViewBindings.findChildViewById(rootView, id);
      if (tv58mm == null) {
        break missingId;
      }

      id = R.id.tv5mm;
      TextView tv5mm = ViewBindings.findChildViewById(rootView, id);
      if (tv5mm == null) {
        break missingId;
      }

      id = R.id.tv6mm;
      TextView tv6mm = ViewBindings.findChildViewById(rootView, id);
      if (tv6mm == null) {
        break missingId;
      }

      id = R.id.tv77mm;
      TextView tv77mm = ViewBindings.findChildViewById(rootView, id);
      if (tv77mm == null) {
        break missingId;
      }

      id = R.id.tv7mm;
      TextView tv7mm = ViewBindings.findChildViewById(rootView, id);
      if (tv7mm == null) {
        break missingId;
      }

      id = R.id.tv8mm;
      TextView tv8mm = ViewBindings.findChildViewById(rootView, id);
      if (tv8mm == null) {
        break missingId;
      }

      id = R.id.tv9mm;
      TextView tv9mm = ViewBindings.findChildViewById(rootView, id);
      if (tv9mm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFootLength;
      TextView tvFootLength = ViewBindings.findChildViewById(rootView, id);
      if (tvFootLength == null) {
        break missingId;
      }

      id = R.id.tvHeadLength;
      TextView tvHeadLength = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLength == null) {
        break missingId;
      }

      // Casts the root again for the first argument. Because the cast at rootView1 already
      // succeeded, this one cannot fail, and it yields the same object.
      return new ViewCustomDevicePageSpacePopupBinding((LinearLayout) rootView, footPaceView,
          headPaceView, imgFootLength, imgHigh, line2mm, line9mm, llFootLength, llHeadLength,
          llPageHeadFoot, llPageSize, rootView1, tv107mm, tv2mm, tv3mm, tv4mm, tv58mm, tv5mm, tv6mm,
          tv77mm, tv7mm, tv8mm, tv9mm, tvCancel, tvFootLength, tvHeadLength);
    }
    // Names the first id, in lookup order, that came back null; for example, a missing tv9mm is
    // reported only if every lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
