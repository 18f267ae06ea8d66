/*
 * Holds typed references to a HorizontalRTToolbar root and the thirteen RTToolbarImageButton views
 * laid out under it by view_rte_toolbar_paragraph. Either inflate overload creates the view tree
 * and passes it to bind. bind looks up each button by id below the root and builds an instance
 * only when every one is found. The root is stored twice: as the private rootView returned by
 * getRoot and as the public toolbar field, so both name the same object. Once built, the instance
 * holds fixed references and does no further lookups.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.RTToolbarImageButton;

public final class ViewRteToolbarParagraphBinding implements ViewBinding {
  /**
   * getRoot returns this under the HorizontalRTToolbar type, so callers need no cast.
   */
  @NonNull
  private final HorizontalRTToolbar rootView;

  @NonNull
  public final RTToolbarImageButton alignCenterButton;

  @NonNull
  public final RTToolbarImageButton alignLeftButton;

  @NonNull
  public final RTToolbarImageButton alignRightButton;

  @NonNull
  public final RTToolbarImageButton bulletButton;

  @NonNull
  public final RTToolbarImageButton clearButton;

  @NonNull
  public final RTToolbarImageButton decIndentButton;

  @NonNull
  public final RTToolbarImageButton imageButton;

  @NonNull
  public final RTToolbarImageButton imageCaptureButton;

  @NonNull
  public final RTToolbarImageButton incIndentButton;

  @NonNull
  public final RTToolbarImageButton linkButton;

  @NonNull
  public final RTToolbarImageButton numberButton;

  @NonNull
  public final RTToolbarImageButton redoButton;

  /**
   * Not looked up by id: bind fills it with the same root object, so it always equals getRoot().
   */
  @NonNull
  public final HorizontalRTToolbar toolbar;

  @NonNull
  public final RTToolbarImageButton undoButton;

  private ViewRteToolbarParagraphBinding(@NonNull HorizontalRTToolbar rootView,
      @NonNull RTToolbarImageButton alignCenterButton,
      @NonNull RTToolbarImageButton alignLeftButton,
      @NonNull RTToolbarImageButton alignRightButton,
      @NonNull RTToolbarImageButton bulletButton, @NonNull RTToolbarImageButton clearButton,
      @NonNull RTToolbarImageButton decIndentButton,
      @NonNull RTToolbarImageButton imageButton,
      @NonNull RTToolbarImageButton imageCaptureButton,
      @NonNull RTToolbarImageButton incIndentButton, @NonNull RTToolbarImageButton linkButton,
      @NonNull RTToolbarImageButton numberButton, @NonNull RTToolbarImageButton redoButton,
      @NonNull HorizontalRTToolbar toolbar, @NonNull RTToolbarImageButton undoButton) {
    this.rootView = rootView;
    this.alignCenterButton = alignCenterButton;
    this.alignLeftButton = alignLeftButton;
    this.alignRightButton = alignRightButton;
    this.bulletButton = bulletButton;
    this.clearButton = clearButton;
    this.decIndentButton = decIndentButton;
    this.imageButton = imageButton;
    this.imageCaptureButton = imageCaptureButton;
    this.incIndentButton = incIndentButton;
    this.linkButton = linkButton;
    this.numberButton = numberButton;
    this.redoButton = redoButton;
    this.toolbar = toolbar;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public HorizontalRTToolbar getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and the caller must add it to a container
   * itself.
   */
  @NonNull
  public static ViewRteToolbarParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params for
    // the root while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.view_rte_toolbar_paragraph, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the lookups behave the same in both
    // cases.
    return bind(root);
  }

  /**
   * Requires rootView to be a HorizontalRTToolbar whose descendants carry all thirteen ids;
   * otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static ViewRteToolbarParagraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with break,
    // skipping the constructor call.
    missingId: {
      // This cast runs before any lookup, so a root of another class fails here with
      // ClassCastException rather than with the missing-view message.
      HorizontalRTToolbar toolbar = (HorizontalRTToolbar) rootView;

      id = R.id.toolbar_align_center;
      // findChildViewById searches below the root and skips the root itself; it yields null when
      // nothing matches.
      RTToolbarImageButton alignCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (alignCenterButton == null) {
        break missingId;
      }

      id = R.id.toolbar_align_left;
      RTToolbarImageButton alignLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (alignLeftButton == null) {
        break missingId;
      }

      id = R.id.toolbar_align_right;
      RTToolbarImageButton alignRightButton = ViewBindings.findChildViewById(rootView, id);
      if (alignRightButton == null) {
        break missingId;
      }

      id = R.id.toolbar_bullet;
      RTToolbarImageButton bulletButton = ViewBindings.findChildViewById(rootView, id);
      if (bulletButton == null) {
        break missingId;
      }

      id = R.id.toolbar_clear;
      RTToolbarImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.toolbar_dec_indent;
      RTToolbarImageButton decIndentButton = ViewBindings.findChildViewById(rootView, id);
      if (decIndentButton == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      RTToolbarImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.toolbar_image_capture;
      RTToolbarImageButton imageCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      id = R.id.toolbar_inc_indent;
      RTToolbarImageButton incIndentButton = ViewBindings.findChildViewById(rootView, id);
      if (incIndentButton == null) {
        break missingId;
      }

      id = R.id.toolbar_link;
      RTToolbarImageButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.toolbar_number;
      RTToolbarImageButton numberButton = ViewBindings.findChildViewById(rootView, id);
      if (numberButton == null) {
        break missingId;
      }

      id = R.id.toolbar_redo;
      RTToolbarImageButton redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every button was found, so no null is ever
      // passed to the constructor.
      id = R.id.toolbar_undo;
      RTToolbarImageButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // rootView and toolbar receive the same object here.
      return new ViewRteToolbarParagraphBinding((HorizontalRTToolbar) rootView, alignCenterButton,
          alignLeftButton, alignRightButton, bulletButton, clearButton, decIndentButton,
          imageButton, imageCaptureButton, incIndentButton, linkButton, numberButton, redoButton,
          toolbar, undoButton);
    }
    // id still holds the failed lookup's id; for example, if toolbar_bullet is absent, three
    // lookups succeed, the fourth breaks out with id = R.id.toolbar_bullet, and its resource name
    // in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here reports the layout mismatch at bind time rather than letting a null field
    // surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
