/*
 * Gives typed, ready-made access to every view of the note-editing screen, so callers never repeat
 * id lookups or casts. Both inflate methods build the tree from R.layout.activity_edit_note and
 * hand its root to bind. bind finds each required id under that root and wraps the two included
 * sub-layouts in their own binding objects. It then passes every reference, in a fixed order, to
 * the private constructor, which stores them in final fields. If any required view is absent, bind
 * throws instead of returning a partly filled binding, so every field of a returned object is
 * non-null.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.RTToolbarImageButton;
import com.welmelio.peripage.mvp.ui.weight.sticker.ExSticker;

/**
 * Callers cannot build an instance directly because the constructor is private; every instance
 * comes out of bind, which has already checked each view for null.
 */
public final class ActivityEditNoteBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout that getRoot returns; bind stores this same object in the
   * public rootConstraint field, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adjunctView;

  @NonNull
  public final LinearLayout adjunctViewAndFontSize;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final HorizontalScrollView bottomScrollView;

  /**
   * Not a plain view but the binding object for the included bubble-input layout; bind creates it
   * from the view found under R.id.bubbleInput, and that sub-layout's children are reached through
   * its own fields.
   */
  @NonNull
  public final FragmentNotesBubbleInputBinding bubbleInput;

  @NonNull
  public final ImageView close;

  /**
   * Also a binding object rather than a view; it wraps the included layout found under
   * R.id.fontSize, which bind passes to FragmentEditNoteTextBinding.bind.
   */
  @NonNull
  public final FragmentEditNoteTextBinding fontSize;

  @NonNull
  public final ImageView imgBrow;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCursorDown;

  @NonNull
  public final ImageView imgCursorLeft;

  @NonNull
  public final ImageView imgCursorRight;

  @NonNull
  public final ImageView imgCursorUp;

  @NonNull
  public final ImageView imgForm;

  @NonNull
  public final ImageView imgGraffiti;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgLayerDown;

  @NonNull
  public final ImageView imgLayerUp;

  @NonNull
  public final ImageView imgPan;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPlugin;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final ImageView imgTheme;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAuxiliary;

  @NonNull
  public final LinearLayout llCursorLeftRight;

  @NonNull
  public final LinearLayout llCursorUpDown;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout noteIconBrow;

  @NonNull
  public final LinearLayout noteIconCamera;

  @NonNull
  public final LinearLayout noteIconForm;

  @NonNull
  public final LinearLayout noteIconGraffiti;

  @NonNull
  public final LinearLayout noteIconPic;

  @NonNull
  public final LinearLayout noteIconPlugin;

  @NonNull
  public final LinearLayout noteIconText;

  @NonNull
  public final LinearLayout noteIconTheme;

  @NonNull
  public final LinearLayout noteShowPan;

  @NonNull
  public final LinearLayout rootActionbar;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final ExSticker sticker;

  @NonNull
  public final RTToolbarImageButton toolbarRedo;

  @NonNull
  public final RTToolbarImageButton toolbarUndo;

  @NonNull
  public final HorizontalRTToolbar toolbarUndoRedo;

  /**
   * Many parameters share a type, so swapping two arguments would still compile; the single call
   * in bind must list them in exactly this order to land each view in its matching field.
   */
  private ActivityEditNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adjunctView, @NonNull LinearLayout adjunctViewAndFontSize,
      @NonNull LinearLayout bottom, @NonNull HorizontalScrollView bottomScrollView,
      @NonNull FragmentNotesBubbleInputBinding bubbleInput, @NonNull ImageView close,
      @NonNull FragmentEditNoteTextBinding fontSize, @NonNull ImageView imgBrow,
      @NonNull ImageView imgCamera, @NonNull ImageView imgCursorDown,
      @NonNull ImageView imgCursorLeft, @NonNull ImageView imgCursorRight,
      @NonNull ImageView imgCursorUp, @NonNull ImageView imgForm, @NonNull ImageView imgGraffiti,
      @NonNull ImageView imgHide, @NonNull ImageView imgLayerDown, @NonNull ImageView imgLayerUp,
      @NonNull ImageView imgPan, @NonNull ImageView imgPic, @NonNull ImageView imgPlugin,
      @NonNull ImageView imgSave, @NonNull ImageView imgShare, @NonNull ImageView imgText,
      @NonNull ImageView imgTheme, @NonNull View line, @NonNull LinearLayout llAuxiliary,
      @NonNull LinearLayout llCursorLeftRight, @NonNull LinearLayout llCursorUpDown,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout noteIconBrow,
      @NonNull LinearLayout noteIconCamera, @NonNull LinearLayout noteIconForm,
      @NonNull LinearLayout noteIconGraffiti, @NonNull LinearLayout noteIconPic,
      @NonNull LinearLayout noteIconPlugin, @NonNull LinearLayout noteIconText,
      @NonNull LinearLayout noteIconTheme, @NonNull LinearLayout noteShowPan,
      @NonNull LinearLayout rootActionbar, @NonNull ConstraintLayout rootConstraint,
      @NonNull ExSticker sticker, @NonNull RTToolbarImageButton toolbarRedo,
      @NonNull RTToolbarImageButton toolbarUndo,
      @NonNull HorizontalRTToolbar toolbarUndoRedo) {
    // Assignments only; every argument has already passed a null check in bind, or is the root
    // itself.
    this.rootView = rootView;
    this.adjunctView = adjunctView;
    this.adjunctViewAndFontSize = adjunctViewAndFontSize;
    this.bottom = bottom;
    this.bottomScrollView = bottomScrollView;
    this.bubbleInput = bubbleInput;
    this.close = close;
    this.fontSize = fontSize;
    this.imgBrow = imgBrow;
    this.imgCamera = imgCamera;
    this.imgCursorDown = imgCursorDown;
    this.imgCursorLeft = imgCursorLeft;
    this.imgCursorRight = imgCursorRight;
    this.imgCursorUp = imgCursorUp;
    this.imgForm = imgForm;
    this.imgGraffiti = imgGraffiti;
    this.imgHide = imgHide;
    this.imgLayerDown = imgLayerDown;
    this.imgLayerUp = imgLayerUp;
    this.imgPan = imgPan;
    this.imgPic = imgPic;
    this.imgPlugin = imgPlugin;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.imgText = imgText;
    this.imgTheme = imgTheme;
    this.line = line;
    this.llAuxiliary = llAuxiliary;
    this.llCursorLeftRight = llCursorLeftRight;
    this.llCursorUpDown = llCursorUpDown;
    this.llPrint = llPrint;
    this.noteIconBrow = noteIconBrow;
    this.noteIconCamera = noteIconCamera;
    this.noteIconForm = noteIconForm;
    this.noteIconGraffiti = noteIconGraffiti;
    this.noteIconPic = noteIconPic;
    this.noteIconPlugin = noteIconPlugin;
    this.noteIconText = noteIconText;
    this.noteIconTheme = noteIconTheme;
    this.noteShowPan = noteShowPan;
    this.rootActionbar = rootActionbar;
    this.rootConstraint = rootConstraint;
    this.sticker = sticker;
    this.toolbarRedo = toolbarRedo;
    this.toolbarUndo = toolbarUndo;
    this.toolbarUndoRedo = toolbarUndoRedo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve layout_* attributes on the layout's root
    // element, so those attributes are ignored; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters; with
    // attach set to true LayoutInflater would return the parent rather than the inflated root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_edit_note, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the returned binding wraps a root that is already in the
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityEditNoteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view leaves the block with that id.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first one to fail decides which id the exception
      // names; for example, if both imgSave and imgShare are absent, the message names imgSave,
      // because it is checked first.
      id = R.id.adjunctView;
      LinearLayout adjunctView = ViewBindings.findChildViewById(rootView, id);
      if (adjunctView == null) {
        break missingId;
      }

      id = R.id.adjunctViewAndFontSize;
      LinearLayout adjunctViewAndFontSize = ViewBindings.findChildViewById(rootView, id);
      if (adjunctViewAndFontSize == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomScrollView;
      HorizontalScrollView bottomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollView == null) {
        break missingId;
      }

      id = R.id.bubbleInput;
      // Found as a plain View because it roots an included layout; its children are resolved by
      // FragmentNotesBubbleInputBinding.bind, not here.
      View bubbleInput = ViewBindings.findChildViewById(rootView, id);
      if (bubbleInput == null) {
        break missingId;
      }
      // The sub-binding is created only after the null check above, so it never receives null.
      FragmentNotesBubbleInputBinding bindingBubbleInput = FragmentNotesBubbleInputBinding.bind(bubbleInput);

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fontSize;
      // Same pattern as bubbleInput: the view is needed only as the root handed to the included
      // layout's own bind.
      View fontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSize == null) {
        break missingId;
      }
      FragmentEditNoteTextBinding bindingFontSize = FragmentEditNoteTextBinding.bind(fontSize);

      // Each lookup assigns to its own local variable, because the constructor call at the end
      // needs all of them at once.
      id = R.id.imgBrow;
      ImageView imgBrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBrow == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgCursorDown;
      ImageView imgCursorDown = ViewBindings.findChildViewById(rootView, id);
      if (imgCursorDown == null) {
        break missingId;
      }

      id = R.id.imgCursorLeft;
      ImageView imgCursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCursorLeft == null) {
        break missingId;
      }

      id = R.id.imgCursorRight;
      ImageView imgCursorRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCursorRight == null) {
        break missingId;
      }

      id = R.id.imgCursorUp;
      ImageView imgCursorUp = ViewBindings.findChildViewById(rootView, id);
      if (imgCursorUp == null) {
        break missingId;
      }

      id = R.id.imgForm;
      ImageView imgForm = ViewBindings.findChildViewById(rootView, id);
      if (imgForm == null) {
        break missingId;
      }

      id = R.id.imgGraffiti;
      ImageView imgGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (imgGraffiti == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgLayerDown;
      ImageView imgLayerDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLayerDown == null) {
        break missingId;
      }

      id = R.id.imgLayerUp;
      ImageView imgLayerUp = ViewBindings.findChildViewById(rootView, id);
      if (imgLayerUp == null) {
        break missingId;
      }

      id = R.id.imgPan;
      ImageView imgPan = ViewBindings.findChildViewById(rootView, id);
      if (imgPan == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.imgPlugin;
      ImageView imgPlugin = ViewBindings.findChildViewById(rootView, id);
      if (imgPlugin == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgText;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, matching the field's type; any view type under this id
      // satisfies the assignment.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAuxiliary;
      LinearLayout llAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliary == null) {
        break missingId;
      }

      id = R.id.llCursorLeftRight;
      LinearLayout llCursorLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (llCursorLeftRight == null) {
        break missingId;
      }

      id = R.id.llCursorUpDown;
      LinearLayout llCursorUpDown = ViewBindings.findChildViewById(rootView, id);
      if (llCursorUpDown == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.noteIconBrow;
      LinearLayout noteIconBrow = ViewBindings.findChildViewById(rootView, id);
      if (noteIconBrow == null) {
        break missingId;
      }

      id = R.id.noteIconCamera;
      LinearLayout noteIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (noteIconCamera == null) {
        break missingId;
      }

      id = R.id.noteIconForm;
      LinearLayout noteIconForm = ViewBindings.findChildViewById(rootView, id);
      if (noteIconForm == null) {
        break missingId;
      }

      id = R.id.noteIconGraffiti;
      LinearLayout noteIconGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (noteIconGraffiti == null) {
        break missingId;
      }

      id = R.id.noteIconPic;
      LinearLayout noteIconPic = ViewBindings.findChildViewById(rootView, id);
      if (noteIconPic == null) {
        break missingId;
      }

      id = R.id.noteIconPlugin;
      LinearLayout noteIconPlugin = ViewBindings.findChildViewById(rootView, id);
      if (noteIconPlugin == null) {
        break missingId;
      }

      id = R.id.noteIconText;
      LinearLayout noteIconText = ViewBindings.findChildViewById(rootView, id);
      if (noteIconText == null) {
        break missingId;
      }

      id = R.id.noteIconTheme;
      LinearLayout noteIconTheme = ViewBindings.findChildViewById(rootView, id);
      if (noteIconTheme == null) {
        break missingId;
      }

      id = R.id.noteShowPan;
      LinearLayout noteShowPan = ViewBindings.findChildViewById(rootView, id);
      if (noteShowPan == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // Taken without a lookup or null check, since the root cannot be null here. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before the remaining views are
      // checked.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.sticker;
      // The result is assigned straight to the custom view type, so a view of another type under
      // this id would fail the cast inside findChildViewById's caller rather than return null.
      ExSticker sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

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

      id = R.id.toolbarUndoRedo;
      // Last required lookup; once it passes, every reference needed by the constructor is
      // non-null.
      HorizontalRTToolbar toolbarUndoRedo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUndoRedo == null) {
        break missingId;
      }

      // Both the cast root and rootConstraint are passed, so the private rootView field and the
      // public rootConstraint field receive the same object.
      return new ActivityEditNoteBinding((ConstraintLayout) rootView, adjunctView,
          adjunctViewAndFontSize, bottom, bottomScrollView, bindingBubbleInput, close,
          bindingFontSize, imgBrow, imgCamera, imgCursorDown, imgCursorLeft, imgCursorRight,
          imgCursorUp, imgForm, imgGraffiti, imgHide, imgLayerDown, imgLayerUp, imgPan, imgPic,
          imgPlugin, imgSave, imgShare, imgText, imgTheme, line, llAuxiliary, llCursorLeftRight,
          llCursorUpDown, llPrint, noteIconBrow, noteIconCamera, noteIconForm, noteIconGraffiti,
          noteIconPic, noteIconPlugin, noteIconText, noteIconTheme, noteShowPan, rootActionbar,
          rootConstraint, sticker, toolbarRedo, toolbarUndo, toolbarUndoRedo);
    }
    // Reached only by a break, so id still holds the id of the lookup that failed. getResourceName
    // turns it into the full "package:id/entry" form, for example ending in ":id/toolbarUndo" when
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers either get a binding whose fields are all non-null or no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
