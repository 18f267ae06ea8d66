/*
 * Binds the activity_plp_print layout to typed view references. inflate turns the layout resource
 * into a view tree, attaches it to a parent only when asked, and hands the root to bind. bind
 * finds each of the 18 required children by id, in field-name order, and constructs the binding
 * only once all are present. The result exposes the LinearLayout root through getRoot and each
 * child through a public final field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Instances exist only through bind, so each field is non-null and belongs to the same inflated
 * tree as getRoot.
 */
public final class ActivityPlpPrintBinding implements ViewBinding {
  /**
   * The tree root passed to bind, cast to LinearLayout there; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * An EditText, so its content arrives as editable text through getText and must be parsed by
   * whoever needs a number.
   */
  @NonNull
  public final EditText etPrintCount;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgAadd;

  /**
   * imgBtnLight, imgBtnModerate and imgBtnThick are ImageButton, not ImageView, which matters for
   * any cast or listener type.
   */
  @NonNull
  public final ImageButton imgBtnLight;

  @NonNull
  public final ImageButton imgBtnModerate;

  @NonNull
  public final ImageButton imgBtnThick;

  @NonNull
  public final ImageView imgCut;

  @NonNull
  public final ImageView imgReduce;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCutLine;

  @NonNull
  public final LinearLayout llPrintContent;

  @NonNull
  public final RelativeLayout rlCut;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * The platform android.widget.Switch, not a support-library switch; a layout that declares
   * another switch class under this id fails the typed assignment in bind.
   */
  @NonNull
  public final Switch toolSwitch;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvShowStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind calls it only after every argument passed its null check, so the annotations
   * hold.
   */
  private ActivityPlpPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etPrintCount, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imgAadd, @NonNull ImageButton imgBtnLight,
      @NonNull ImageButton imgBtnModerate, @NonNull ImageButton imgBtnThick,
      @NonNull ImageView imgCut, @NonNull ImageView imgReduce, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llCutLine, @NonNull LinearLayout llPrintContent,
      @NonNull RelativeLayout rlCut, @NonNull FrameLayout rootActionbar, @NonNull Switch toolSwitch,
      @NonNull TextView tvPrint, @NonNull TextView tvShowStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.etPrintCount = etPrintCount;
    this.horizontalScrollView = horizontalScrollView;
    this.imgAadd = imgAadd;
    this.imgBtnLight = imgBtnLight;
    this.imgBtnModerate = imgBtnModerate;
    this.imgBtnThick = imgBtnThick;
    this.imgCut = imgCut;
    this.imgReduce = imgReduce;
    this.linearLayout = linearLayout;
    this.llCutLine = llCutLine;
    this.llPrintContent = llPrintContent;
    this.rlCut = rlCut;
    this.rootActionbar = rootActionbar;
    this.toolSwitch = toolSwitch;
    this.tvPrint = tvPrint;
    this.tvShowStyle = tvShowStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlpPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlpPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root itself, which bind needs; when parent is not null,
    // it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_plp_print, parent, false);
    // Attaching by hand keeps the returned view the root. A true flag requires a non-null parent,
    // or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlpPrintBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etPrintCount;
      EditText etPrintCount = ViewBindings.findChildViewById(rootView, id);
      if (etPrintCount == null) {
        break missingId;
      }

      // The id horizontal_ScrollView differs from the field name horizontalScrollView, so renaming
      // it in the layout means editing this lookup.
      id = R.id.horizontal_ScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgAadd;
      ImageView imgAadd = ViewBindings.findChildViewById(rootView, id);
      if (imgAadd == null) {
        break missingId;
      }

      id = R.id.imgBtnLight;
      ImageButton imgBtnLight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLight == null) {
        break missingId;
      }

      id = R.id.imgBtnModerate;
      ImageButton imgBtnModerate = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnModerate == null) {
        break missingId;
      }

      id = R.id.imgBtnThick;
      ImageButton imgBtnThick = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnThick == null) {
        break missingId;
      }

      id = R.id.imgCut;
      ImageView imgCut = ViewBindings.findChildViewById(rootView, id);
      if (imgCut == null) {
        break missingId;
      }

      id = R.id.imgReduce;
      ImageView imgReduce = ViewBindings.findChildViewById(rootView, id);
      if (imgReduce == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llCutLine;
      LinearLayout llCutLine = ViewBindings.findChildViewById(rootView, id);
      if (llCutLine == null) {
        break missingId;
      }

      id = R.id.llPrintContent;
      LinearLayout llPrintContent = ViewBindings.findChildViewById(rootView, id);
      if (llPrintContent == null) {
        break missingId;
      }

      id = R.id.rlCut;
      RelativeLayout rlCut = ViewBindings.findChildViewById(rootView, id);
      if (rlCut == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.toolSwitch;
      Switch toolSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toolSwitch == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvShowStyle;
      TextView tvShowStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all 18 lookups found a view; the LinearLayout cast still throws
      // ClassCastException if the layout root is another type.
      return new ActivityPlpPrintBinding((LinearLayout) rootView, close, etPrintCount,
          horizontalScrollView, imgAadd, imgBtnLight, imgBtnModerate, imgBtnThick, imgCut, imgReduce,
          linearLayout, llCutLine, llPrintContent, rlCut, rootActionbar, toolSwitch, tvPrint,
          tvShowStyle, tvTitle);
    }
    // Resolves the failing numeric id to its full resource name for the message; because lookups
    // go in field-name order, if close and tvTitle are both absent, the name reported is close's.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking a required view fails when the binding is created, and
    // neither inflate overload declares the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
