/*
 * Binds the activity_text_print layout to a set of final, non-null view fields, including the
 * project's rich-text toolbar classes HorizontalRTToolbar and RTToolbarImageButton alongside
 * standard widgets. The inflate methods inflate the layout and pass its top view to bind, and bind
 * can also be called on a tree the caller already has. bind looks up twenty ids, takes the top
 * view itself as rootLayout, and only then calls the private constructor, so an instance always
 * has every field filled. A missing id ends in a NullPointerException naming that id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.RTToolbarImageButton;

/**
 * Fields are final and set once; they reference views inside the tree under rootView and are never
 * reassigned afterwards.
 */
public final class ActivityTextPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etTempInput;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgTPCourse;

  @NonNull
  public final ImageView imgTPDrafts;

  @NonNull
  public final ImageView imgTPPrint;

  @NonNull
  public final ImageView imgTPSave;

  @NonNull
  public final LinearLayout llShade;

  @NonNull
  public final LinearLayout llTPPrint;

  @NonNull
  public final LinearLayout llTextPrint;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * rootLayout is not a separate child: bind sets it to the top view itself, so it is the same
   * object getRoot returns, exposed as a public field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * toolbarRedo and toolbarUndo use the project's RTToolbarImageButton type, so the views with
   * these ids in the layout must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final RTToolbarImageButton toolbarRedo;

  @NonNull
  public final RTToolbarImageButton toolbarUndo;

  @NonNull
  public final TextView tvBannerPrint;

  @NonNull
  public final TextView tvConvention;

  @NonNull
  public final TextView tvTransverseFixedLength;

  @NonNull
  public final TextView tvVerticalFixedLength;

  @NonNull
  public final ConstraintLayout undoRedoParent;

  @NonNull
  public final HorizontalRTToolbar undoRedoToolbar;

  private ActivityTextPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout container, @NonNull EditText etTempInput,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imgTPCourse,
      @NonNull ImageView imgTPDrafts, @NonNull ImageView imgTPPrint, @NonNull ImageView imgTPSave,
      @NonNull LinearLayout llShade, @NonNull LinearLayout llTPPrint,
      @NonNull LinearLayout llTextPrint, @NonNull FrameLayout rootActionbar,
      @NonNull LinearLayout rootLayout, @NonNull RTToolbarImageButton toolbarRedo,
      @NonNull RTToolbarImageButton toolbarUndo, @NonNull TextView tvBannerPrint,
      @NonNull TextView tvConvention, @NonNull TextView tvTransverseFixedLength,
      @NonNull TextView tvVerticalFixedLength, @NonNull ConstraintLayout undoRedoParent,
      @NonNull HorizontalRTToolbar undoRedoToolbar) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.etTempInput = etTempInput;
    this.horizontalScrollView = horizontalScrollView;
    this.imgTPCourse = imgTPCourse;
    this.imgTPDrafts = imgTPDrafts;
    this.imgTPPrint = imgTPPrint;
    this.imgTPSave = imgTPSave;
    this.llShade = llShade;
    this.llTPPrint = llTPPrint;
    this.llTextPrint = llTextPrint;
    this.rootActionbar = rootActionbar;
    this.rootLayout = rootLayout;
    this.toolbarRedo = toolbarRedo;
    this.toolbarUndo = toolbarUndo;
    this.tvBannerPrint = tvBannerPrint;
    this.tvConvention = tvConvention;
    this.tvTransverseFixedLength = tvTransverseFixedLength;
    this.tvVerticalFixedLength = tvVerticalFixedLength;
    this.undoRedoParent = undoRedoParent;
    this.undoRedoToolbar = undoRedoToolbar;
  }

  /**
   * Returns the view bind received, cast to LinearLayout, which is also rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the result is a free-standing
   * tree.
   */
  @NonNull
  public static ActivityTextPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static ActivityTextPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes can become LayoutParams; the false
    // keeps the returned view the layout's own top view.
    View root = inflater.inflate(R.layout.activity_text_print, parent, false);
    // The root is added by hand before bind, so a bind failure leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException on the first absent id in field order, and with a
   * ClassCastException if a found view, or the top view, has an unexpected class.
   */
  @NonNull
  public static ActivityTextPrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup either continues or breaks out; only a full pass reaches the return at the end
    // of the block.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etTempInput;
      EditText etTempInput = ViewBindings.findChildViewById(rootView, id);
      if (etTempInput == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgTPCourse;
      ImageView imgTPCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgTPCourse == null) {
        break missingId;
      }

      id = R.id.imgTPDrafts;
      ImageView imgTPDrafts = ViewBindings.findChildViewById(rootView, id);
      if (imgTPDrafts == null) {
        break missingId;
      }

      id = R.id.imgTPPrint;
      ImageView imgTPPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgTPPrint == null) {
        break missingId;
      }

      id = R.id.imgTPSave;
      ImageView imgTPSave = ViewBindings.findChildViewById(rootView, id);
      if (imgTPSave == null) {
        break missingId;
      }

      id = R.id.llShade;
      LinearLayout llShade = ViewBindings.findChildViewById(rootView, id);
      if (llShade == null) {
        break missingId;
      }

      id = R.id.llTPPrint;
      LinearLayout llTPPrint = ViewBindings.findChildViewById(rootView, id);
      if (llTPPrint == null) {
        break missingId;
      }

      id = R.id.llTextPrint;
      LinearLayout llTextPrint = ViewBindings.findChildViewById(rootView, id);
      if (llTextPrint == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The top view is taken for rootLayout without any lookup, so id keeps R.id.rootActionbar
      // from the previous step. This line can fail only by ClassCastException, never by a break,
      // which is why it sits between two checks without setting id.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // A generic lookup, so a view with this id that is not an RTToolbarImageButton throws at
      // this assignment.
      id = R.id.toolbarRedo;
      RTToolbarImageButton toolbarRedo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRedo == null) {
        break missingId;
      }

      id = R.id.toolbarUndo;
      RTToolbarImageButton toolbarUndo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUndo == null) {
        break missingId;
      }

      id = R.id.tvBannerPrint;
      TextView tvBannerPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPrint == null) {
        break missingId;
      }

      id = R.id.tvConvention;
      TextView tvConvention = ViewBindings.findChildViewById(rootView, id);
      if (tvConvention == null) {
        break missingId;
      }

      id = R.id.tvTransverseFixedLength;
      TextView tvTransverseFixedLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTransverseFixedLength == null) {
        break missingId;
      }

      id = R.id.tvVerticalFixedLength;
      TextView tvVerticalFixedLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalFixedLength == null) {
        break missingId;
      }

      id = R.id.undoRedoParent;
      ConstraintLayout undoRedoParent = ViewBindings.findChildViewById(rootView, id);
      if (undoRedoParent == null) {
        break missingId;
      }

      id = R.id.undoRedoToolbar;
      HorizontalRTToolbar undoRedoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (undoRedoToolbar == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same object, stored as rootView and as
      // rootLayout.
      return new ActivityTextPrintBinding((LinearLayout) rootView, close, container, etTempInput,
          horizontalScrollView, imgTPCourse, imgTPDrafts, imgTPPrint, imgTPSave, llShade, llTPPrint,
          llTextPrint, rootActionbar, rootLayout, toolbarRedo, toolbarUndo, tvBannerPrint,
          tvConvention, tvTransverseFixedLength, tvVerticalFixedLength, undoRedoParent,
          undoRedoToolbar);
    }
    // id still holds the failed id, for example R.id.undoRedoToolbar if only that view is absent,
    // and getResourceName turns it into a readable name such as
    // com.welmelio.peripage:id/undoRedoToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
