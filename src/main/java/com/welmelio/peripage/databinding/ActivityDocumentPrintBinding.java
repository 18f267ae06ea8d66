/*
 * Gives typed access to the views of the activity_document_print layout, whose LinearLayout root
 * holds a ViewPager2, font and page tool groups, navigation and print images, and page-count
 * labels. inflate builds the tree from the layout resource and hands it to bind, and bind may also
 * be called directly on an existing tree. bind resolves nineteen child ids in a fixed order and
 * throws at the first one not found, so a binding object exists only with all of them set. The
 * fields are final, so the references stay fixed for the binding's lifetime.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmelio.peripage.R;

public final class ActivityDocumentPrintBinding implements ViewBinding {
  /**
   * The layout root, available only through getRoot and filled by casting the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgFontAdd;

  @NonNull
  public final ImageView imgFontReduce;

  @NonNull
  public final ImageView imgInsertEditor;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgOcr;

  @NonNull
  public final ImageView imgPageCount;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llFontTool;

  @NonNull
  public final LinearLayout llImgPrint;

  /**
   * Unlike the other fields, whose ids match their names, this one is resolved through the id
   * ll_loaded, so renaming that id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final LinearLayout llLoaded;

  @NonNull
  public final LinearLayout llPageCount;

  @NonNull
  public final LinearLayout llPageTool;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final TextView tvPageResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ViewPager2, so the element with this id must be a ViewPager2 or a subclass. A
   * different widget type makes bind throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDocumentPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgFontAdd, @NonNull ImageView imgFontReduce,
      @NonNull ImageView imgInsertEditor, @NonNull ImageView imgLeft, @NonNull ImageView imgOcr,
      @NonNull ImageView imgPageCount, @NonNull ImageView imgPrint, @NonNull ImageView imgRight,
      @NonNull LinearLayout llFontTool, @NonNull LinearLayout llImgPrint,
      @NonNull LinearLayout llLoaded, @NonNull LinearLayout llPageCount,
      @NonNull LinearLayout llPageTool, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvPageCount, @NonNull TextView tvPageResult, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.imgFontAdd = imgFontAdd;
    this.imgFontReduce = imgFontReduce;
    this.imgInsertEditor = imgInsertEditor;
    this.imgLeft = imgLeft;
    this.imgOcr = imgOcr;
    this.imgPageCount = imgPageCount;
    this.imgPrint = imgPrint;
    this.imgRight = imgRight;
    this.llFontTool = llFontTool;
    this.llImgPrint = llImgPrint;
    this.llLoaded = llLoaded;
    this.llPageCount = llPageCount;
    this.llPageTool = llPageTool;
    this.rootActionbar = rootActionbar;
    this.tvPageCount = tvPageCount;
    this.tvPageResult = tvPageResult;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied, the inflater creates layout params matching that container, while
    // the attachment is done separately by addView below. attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_document_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate goes through bind, so an inflated tree missing a required id fails right here.
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPrintBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is assigned before each search, so breaking out always leaves it on the view that came
    // back null, and no later id is searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgFontAdd;
      ImageView imgFontAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgFontAdd == null) {
        break missingId;
      }

      id = R.id.imgFontReduce;
      ImageView imgFontReduce = ViewBindings.findChildViewById(rootView, id);
      if (imgFontReduce == null) {
        break missingId;
      }

      id = R.id.imgInsertEditor;
      ImageView imgInsertEditor = ViewBindings.findChildViewById(rootView, id);
      if (imgInsertEditor == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgOcr;
      ImageView imgOcr = ViewBindings.findChildViewById(rootView, id);
      if (imgOcr == null) {
        break missingId;
      }

      id = R.id.imgPageCount;
      ImageView imgPageCount = ViewBindings.findChildViewById(rootView, id);
      if (imgPageCount == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.llFontTool;
      LinearLayout llFontTool = ViewBindings.findChildViewById(rootView, id);
      if (llFontTool == null) {
        break missingId;
      }

      id = R.id.llImgPrint;
      LinearLayout llImgPrint = ViewBindings.findChildViewById(rootView, id);
      if (llImgPrint == null) {
        break missingId;
      }

      // The id's resource name, ll_loaded, differs from the field it fills.
      id = R.id.ll_loaded;
      LinearLayout llLoaded = ViewBindings.findChildViewById(rootView, id);
      if (llLoaded == null) {
        break missingId;
      }

      id = R.id.llPageCount;
      LinearLayout llPageCount = ViewBindings.findChildViewById(rootView, id);
      if (llPageCount == null) {
        break missingId;
      }

      id = R.id.llPageTool;
      LinearLayout llPageTool = ViewBindings.findChildViewById(rootView, id);
      if (llPageTool == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvPageCount;
      TextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.tvPageResult;
      TextView tvPageResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPageResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. It throws ClassCastException if the root
      // view is not a LinearLayout.
      return new ActivityDocumentPrintBinding((LinearLayout) rootView, close, imgFontAdd,
          imgFontReduce, imgInsertEditor, imgLeft, imgOcr, imgPageCount, imgPrint, imgRight,
          llFontTool, llImgPrint, llLoaded, llPageCount, llPageTool, rootActionbar, tvPageCount,
          tvPageResult, tvTitle, viewPager);
    }
    // The resource name identifies the first absent view in lookup order. For example, if imgOcr
    // is absent, the sixth lookup breaks with R.id.imgOcr and the message ends with a name of the
    // form package:id/imgOcr, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
