/*
 * Gives typed access to the views of the dialog_print_page layout. These are the chroma frames and
 * radio buttons, the print-type radio buttons, two NumberPicker controls from the shawnlin
 * numberpicker library, plus/minus and close/confirm images, and density, count and title texts.
 * Both inflate overloads create the layout and pass its root to bind. bind resolves twenty-four
 * children in a fixed order and throws a NullPointerException naming the first missing id. If all
 * are present, the private constructor fixes every field once, and getRoot returns the searched
 * root.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogPrintPageBinding implements ViewBinding {
  /**
   * The same view handed to bind, cast to LinearLayout only after all twenty-four lookups succeed;
   * another top element type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChromaOne;

  @NonNull
  public final FrameLayout flChromaThree;

  @NonNull
  public final FrameLayout flChromaTwo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final LinearLayout llPageDefine;

  @NonNull
  public final LinearLayout llPrintSet;

  /**
   * Typed FrameLayout despite its prefix, so the view under ll_title must be a FrameLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llTitle;

  /**
   * The view found under np_left must be this library NumberPicker, not the platform
   * android.widget.NumberPicker, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NumberPicker npLeft;

  @NonNull
  public final NumberPicker npRight;

  @NonNull
  public final RadioButton rbChromaOne;

  @NonNull
  public final RadioButton rbChromaThree;

  @NonNull
  public final RadioButton rbChromaTwo;

  @NonNull
  public final RadioButton rbPrintAll;

  @NonNull
  public final RadioButton rbPrintCurrent;

  @NonNull
  public final RadioButton rbPrintExist;

  @NonNull
  public final RadioButton rbPrintSelect;

  /**
   * bind looks up the groups and their buttons independently by id, so nothing here checks that
   * rbChromaOne, rbChromaTwo and rbChromaThree actually sit inside rgChroma.
   */
  @NonNull
  public final RadioGroup rgChroma;

  @NonNull
  public final RadioGroup rgPrintType;

  @NonNull
  public final TextView tvPrintDensity;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind. With twenty-four positional arguments, many of the same type,
   * swapping two such as rbChromaThree and rbChromaTwo compiles but binds each field to the wrong
   * button; keep this order aligned with the call in bind.
   */
  private DialogPrintPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChromaOne, @NonNull FrameLayout flChromaThree,
      @NonNull FrameLayout flChromaTwo, @NonNull ImageView imgClose, @NonNull ImageView imgConfirm,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull LinearLayout llPageDefine,
      @NonNull LinearLayout llPrintSet, @NonNull FrameLayout llTitle, @NonNull NumberPicker npLeft,
      @NonNull NumberPicker npRight, @NonNull RadioButton rbChromaOne,
      @NonNull RadioButton rbChromaThree, @NonNull RadioButton rbChromaTwo,
      @NonNull RadioButton rbPrintAll, @NonNull RadioButton rbPrintCurrent,
      @NonNull RadioButton rbPrintExist, @NonNull RadioButton rbPrintSelect,
      @NonNull RadioGroup rgChroma, @NonNull RadioGroup rgPrintType,
      @NonNull TextView tvPrintDensity, @NonNull TextView tvPrintNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flChromaOne = flChromaOne;
    this.flChromaThree = flChromaThree;
    this.flChromaTwo = flChromaTwo;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.llPageDefine = llPageDefine;
    this.llPrintSet = llPrintSet;
    this.llTitle = llTitle;
    this.npLeft = npLeft;
    this.npRight = npRight;
    this.rbChromaOne = rbChromaOne;
    this.rbChromaThree = rbChromaThree;
    this.rbChromaTwo = rbChromaTwo;
    this.rbPrintAll = rbPrintAll;
    this.rbPrintCurrent = rbPrintCurrent;
    this.rbPrintExist = rbPrintExist;
    this.rbPrintSelect = rbPrintSelect;
    this.rgChroma = rgChroma;
    this.rgPrintType = rgPrintType;
    this.tvPrintDensity = tvPrintDensity;
    this.tvPrintNum = tvPrintNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root without parent layout params; the caller must add getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; when attachToParent is true the addView below does it, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_print_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintPageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // The search order is alphabetical by field, not by screen position: the chroma frames come
    // first and the title text last. So if fl_chroma_two and tv_title are both missing, only
    // fl_chroma_two is reported, because the first failure exits the block.
    missingId: {
      id = R.id.fl_chroma_one;
      FrameLayout flChromaOne = ViewBindings.findChildViewById(rootView, id);
      if (flChromaOne == null) {
        break missingId;
      }

      id = R.id.fl_chroma_three;
      FrameLayout flChromaThree = ViewBindings.findChildViewById(rootView, id);
      if (flChromaThree == null) {
        break missingId;
      }

      id = R.id.fl_chroma_two;
      FrameLayout flChromaTwo = ViewBindings.findChildViewById(rootView, id);
      if (flChromaTwo == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.ll_page_define;
      LinearLayout llPageDefine = ViewBindings.findChildViewById(rootView, id);
      if (llPageDefine == null) {
        break missingId;
      }

      id = R.id.ll_print_set;
      LinearLayout llPrintSet = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSet == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Both pickers are required; a layout variant lacking either one cannot be bound at all.
      id = R.id.np_left;
      NumberPicker npLeft = ViewBindings.findChildViewById(rootView, id);
      if (npLeft == null) {
        break missingId;
      }

      id = R.id.np_right;
      NumberPicker npRight = ViewBindings.findChildViewById(rootView, id);
      if (npRight == null) {
        break missingId;
      }

      id = R.id.rb_chroma_one;
      RadioButton rbChromaOne = ViewBindings.findChildViewById(rootView, id);
      if (rbChromaOne == null) {
        break missingId;
      }

      id = R.id.rb_chroma_three;
      RadioButton rbChromaThree = ViewBindings.findChildViewById(rootView, id);
      if (rbChromaThree == null) {
        break missingId;
      }

      id = R.id.rb_chroma_two;
      RadioButton rbChromaTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbChromaTwo == null) {
        break missingId;
      }

      id = R.id.rb_print_all;
      RadioButton rbPrintAll = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintAll == null) {
        break missingId;
      }

      id = R.id.rb_print_current;
      RadioButton rbPrintCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintCurrent == null) {
        break missingId;
      }

      id = R.id.rb_print_exist;
      RadioButton rbPrintExist = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintExist == null) {
        break missingId;
      }

      id = R.id.rb_print_select;
      RadioButton rbPrintSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintSelect == null) {
        break missingId;
      }

      // Group lookups come after all seven radio buttons, so a missing button is reported before a
      // missing group.
      id = R.id.rg_chroma;
      RadioGroup rgChroma = ViewBindings.findChildViewById(rootView, id);
      if (rgChroma == null) {
        break missingId;
      }

      id = R.id.rg_print_type;
      RadioGroup rgPrintType = ViewBindings.findChildViewById(rootView, id);
      if (rgPrintType == null) {
        break missingId;
      }

      id = R.id.tvPrintDensity;
      TextView tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-four lookups returned non-null; the argument
      // list must match the constructor's order exactly.
      return new DialogPrintPageBinding((LinearLayout) rootView, flChromaOne, flChromaThree,
          flChromaTwo, imgClose, imgConfirm, imgMinus, imgPlus, llPageDefine, llPrintSet, llTitle,
          npLeft, npRight, rbChromaOne, rbChromaThree, rbChromaTwo, rbPrintAll, rbPrintCurrent,
          rbPrintExist, rbPrintSelect, rgChroma, rgPrintType, tvPrintDensity, tvPrintNum, tvTitle);
    }
    // getResourceName renders the id left in id as its package:id/entry name, so a missing
    // tvPrintNum produces a message ending in "id/tvPrintNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
