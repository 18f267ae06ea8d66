/*
 * Gives typed access to the views of the fragment_banner_print_subitem layout. inflate builds the
 * tree from the layout and always routes it through bind. bind resolves forty-three child views by
 * id in the order the fields are declared and stops at the first absent one. A successful bind
 * produces one instance whose final public fields point into that tree and whose root is the
 * ConstraintLayout. Nothing is cached between calls, so each bind repeats every lookup and returns
 * a new object.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.tape.TapTextView;
import com.welmelio.peripage.mvp.ui.weight.tape.TapVerticalView;

public final class FragmentBannerPrintSubitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once constructed, because bind creates an instance only
   * after all lookups succeed, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final HorizontalScrollView bottomScrollView;

  /**
   * etInput is the only EditText in this binding, so it is the one view here that accepts typed
   * text.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Sixteen ImageView fields follow, from imgBottomHorizontal to imgSure, each filled by bind from
   * the id of the same name.
   */
  @NonNull
  public final ImageView imgBottomHorizontal;

  @NonNull
  public final ImageView imgBottomItalic;

  @NonNull
  public final ImageView imgBottomSpacing;

  @NonNull
  public final ImageView imgBottomTextTtf;

  @NonNull
  public final ImageView imgBottomVertical;

  @NonNull
  public final ImageView imgCursorDown;

  @NonNull
  public final ImageView imgCursorLeft;

  @NonNull
  public final ImageView imgCursorRight;

  @NonNull
  public final ImageView imgCursorUp;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgPan;

  @NonNull
  public final ImageView imgSpaceDecreases;

  @NonNull
  public final ImageView imgSpaceIncrease;

  @NonNull
  public final ImageView imgStroke;

  @NonNull
  public final ImageView imgStrokeRight;

  @NonNull
  public final ImageView imgSure;

  /**
   * Fifteen LinearLayout fields follow, through rootView1; lBottomTextSpacing and
   * lBottomTextVertical carry a single l prefix, matching their ids R.id.lBottomTextSpacing and
   * R.id.lBottomTextVertical.
   */
  @NonNull
  public final LinearLayout lBottomTextSpacing;

  @NonNull
  public final LinearLayout lBottomTextVertical;

  @NonNull
  public final LinearLayout llAdaptive;

  @NonNull
  public final LinearLayout llAuxiliary;

  @NonNull
  public final LinearLayout llBottomTextHorizontal;

  @NonNull
  public final LinearLayout llBottomTextItalic;

  @NonNull
  public final LinearLayout llBottomTextTtf;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llCursorLeftRight;

  @NonNull
  public final LinearLayout llCursorUpDown;

  @NonNull
  public final LinearLayout llFontSpacing;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout noteShowPan;

  /**
   * Bound from R.id.rootView; the name rootView1 avoids clashing with the private rootView field,
   * and because the lookup searches only below the root, the two always refer to different views.
   */
  @NonNull
  public final LinearLayout rootView1;

  /**
   * This class attaches no adapter or layout manager to the RecyclerView; code using the binding
   * must set them up.
   */
  @NonNull
  public final RecyclerView rvFontTtf;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAdaptive;

  @NonNull
  public final TextView tvBannerPageLength;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvLineSpace;

  /**
   * Both custom view types must match the classes the layout declares for these ids.
   */
  @NonNull
  public final TapTextView tvResult;

  @NonNull
  public final TapVerticalView tvVertical;

  /**
   * Only bind calls this private constructor, passing the root first and then every child in field
   * order; many parameters share a type, so a swapped argument would still compile and wire the
   * wrong view.
   */
  private FragmentBannerPrintSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull HorizontalScrollView bottomScrollView,
      @NonNull EditText etInput, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imgBottomHorizontal, @NonNull ImageView imgBottomItalic,
      @NonNull ImageView imgBottomSpacing, @NonNull ImageView imgBottomTextTtf,
      @NonNull ImageView imgBottomVertical, @NonNull ImageView imgCursorDown,
      @NonNull ImageView imgCursorLeft, @NonNull ImageView imgCursorRight,
      @NonNull ImageView imgCursorUp, @NonNull ImageView imgHide, @NonNull ImageView imgPan,
      @NonNull ImageView imgSpaceDecreases, @NonNull ImageView imgSpaceIncrease,
      @NonNull ImageView imgStroke, @NonNull ImageView imgStrokeRight, @NonNull ImageView imgSure,
      @NonNull LinearLayout lBottomTextSpacing, @NonNull LinearLayout lBottomTextVertical,
      @NonNull LinearLayout llAdaptive, @NonNull LinearLayout llAuxiliary,
      @NonNull LinearLayout llBottomTextHorizontal, @NonNull LinearLayout llBottomTextItalic,
      @NonNull LinearLayout llBottomTextTtf, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llCursorLeftRight, @NonNull LinearLayout llCursorUpDown,
      @NonNull LinearLayout llFontSpacing, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout noteShowPan,
      @NonNull LinearLayout rootView1, @NonNull RecyclerView rvFontTtf,
      @NonNull ScrollView scrollView, @NonNull TextView tvAdaptive,
      @NonNull TextView tvBannerPageLength, @NonNull TextView tvInputNum,
      @NonNull TextView tvLineSpace, @NonNull TapTextView tvResult,
      @NonNull TapVerticalView tvVertical) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomScrollView = bottomScrollView;
    this.etInput = etInput;
    this.horizontalScrollView = horizontalScrollView;
    this.imgBottomHorizontal = imgBottomHorizontal;
    this.imgBottomItalic = imgBottomItalic;
    this.imgBottomSpacing = imgBottomSpacing;
    this.imgBottomTextTtf = imgBottomTextTtf;
    this.imgBottomVertical = imgBottomVertical;
    this.imgCursorDown = imgCursorDown;
    this.imgCursorLeft = imgCursorLeft;
    this.imgCursorRight = imgCursorRight;
    this.imgCursorUp = imgCursorUp;
    this.imgHide = imgHide;
    this.imgPan = imgPan;
    this.imgSpaceDecreases = imgSpaceDecreases;
    this.imgSpaceIncrease = imgSpaceIncrease;
    this.imgStroke = imgStroke;
    this.imgStrokeRight = imgStrokeRight;
    this.imgSure = imgSure;
    this.lBottomTextSpacing = lBottomTextSpacing;
    this.lBottomTextVertical = lBottomTextVertical;
    this.llAdaptive = llAdaptive;
    this.llAuxiliary = llAuxiliary;
    this.llBottomTextHorizontal = llBottomTextHorizontal;
    this.llBottomTextItalic = llBottomTextItalic;
    this.llBottomTextTtf = llBottomTextTtf;
    this.llContentView = llContentView;
    this.llCursorLeftRight = llCursorLeftRight;
    this.llCursorUpDown = llCursorUpDown;
    this.llFontSpacing = llFontSpacing;
    this.llInput = llInput;
    this.llPrint = llPrint;
    this.noteShowPan = noteShowPan;
    this.rootView1 = rootView1;
    this.rvFontTtf = rvFontTtf;
    this.scrollView = scrollView;
    this.tvAdaptive = tvAdaptive;
    this.tvBannerPageLength = tvBannerPageLength;
    this.tvInputNum = tvInputNum;
    this.tvLineSpace = tvLineSpace;
    this.tvResult = tvResult;
    this.tvVertical = tvVertical;
  }

  /**
   * Returns ConstraintLayout rather than plain View, narrowing the ViewBinding return type so
   * callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; with a null parent the inflater does not apply the
   * root element's layout params, so the three-argument form suits cases where a container is
   * known.
   */
  @NonNull
  public static FragmentBannerPrintSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerPrintSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps the return value the layout root,
    // which bind casts to ConstraintLayout; attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_banner_print_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a required id throws only after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Call bind directly on a tree already inflated from this layout; any other tree fails at the
   * first id it lacks or at the root cast.
   */
  @NonNull
  public static FragmentBannerPrintSubitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every missing-view case one shared exit: a break jumps to the error
    // after the block, while full success returns from inside it.
    missingId: {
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

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgBottomHorizontal;
      ImageView imgBottomHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomHorizontal == null) {
        break missingId;
      }

      id = R.id.imgBottomItalic;
      ImageView imgBottomItalic = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomItalic == null) {
        break missingId;
      }

      id = R.id.imgBottomSpacing;
      ImageView imgBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomSpacing == null) {
        break missingId;
      }

      id = R.id.imgBottomTextTtf;
      ImageView imgBottomTextTtf = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomTextTtf == null) {
        break missingId;
      }

      id = R.id.imgBottomVertical;
      ImageView imgBottomVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomVertical == null) {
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

      id = R.id.imgHide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgPan;
      ImageView imgPan = ViewBindings.findChildViewById(rootView, id);
      if (imgPan == null) {
        break missingId;
      }

      id = R.id.imgSpaceDecreases;
      ImageView imgSpaceDecreases = ViewBindings.findChildViewById(rootView, id);
      if (imgSpaceDecreases == null) {
        break missingId;
      }

      id = R.id.imgSpaceIncrease;
      ImageView imgSpaceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgSpaceIncrease == null) {
        break missingId;
      }

      id = R.id.imgStroke;
      ImageView imgStroke = ViewBindings.findChildViewById(rootView, id);
      if (imgStroke == null) {
        break missingId;
      }

      id = R.id.imgStrokeRight;
      ImageView imgStrokeRight = ViewBindings.findChildViewById(rootView, id);
      if (imgStrokeRight == null) {
        break missingId;
      }

      id = R.id.imgSure;
      ImageView imgSure = ViewBindings.findChildViewById(rootView, id);
      if (imgSure == null) {
        break missingId;
      }

      id = R.id.lBottomTextSpacing;
      LinearLayout lBottomTextSpacing = ViewBindings.findChildViewById(rootView, id);
      if (lBottomTextSpacing == null) {
        break missingId;
      }

      id = R.id.lBottomTextVertical;
      LinearLayout lBottomTextVertical = ViewBindings.findChildViewById(rootView, id);
      if (lBottomTextVertical == null) {
        break missingId;
      }

      id = R.id.llAdaptive;
      LinearLayout llAdaptive = ViewBindings.findChildViewById(rootView, id);
      if (llAdaptive == null) {
        break missingId;
      }

      id = R.id.llAuxiliary;
      LinearLayout llAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliary == null) {
        break missingId;
      }

      id = R.id.llBottomTextHorizontal;
      LinearLayout llBottomTextHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTextHorizontal == null) {
        break missingId;
      }

      id = R.id.llBottomTextItalic;
      LinearLayout llBottomTextItalic = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTextItalic == null) {
        break missingId;
      }

      id = R.id.llBottomTextTtf;
      LinearLayout llBottomTextTtf = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTextTtf == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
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

      id = R.id.llFontSpacing;
      LinearLayout llFontSpacing = ViewBindings.findChildViewById(rootView, id);
      if (llFontSpacing == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.noteShowPan;
      LinearLayout noteShowPan = ViewBindings.findChildViewById(rootView, id);
      if (noteShowPan == null) {
        break missingId;
      }

      // The search covers only the root's descendants, so this never returns the root
      // ConstraintLayout even though the id is named rootView.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.rvFontTtf;
      RecyclerView rvFontTtf = ViewBindings.findChildViewById(rootView, id);
      if (rvFontTtf == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAdaptive;
      TextView tvAdaptive = ViewBindings.findChildViewById(rootView, id);
      if (tvAdaptive == null) {
        break missingId;
      }

      id = R.id.tvBannerPageLength;
      TextView tvBannerPageLength = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPageLength == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tvLineSpace;
      TextView tvLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpace == null) {
        break missingId;
      }

      // findChildViewById infers TapTextView from the assignment, so a view of another class under
      // this id surfaces as ClassCastException here, not as a null and the missing-view error.
      id = R.id.tvResult;
      TapTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvVertical;
      TapVerticalView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      // Reached only after all forty-three lookups returned non-null; the cast assumes the
      // layout's root element is a ConstraintLayout.
      return new FragmentBannerPrintSubitemBinding((ConstraintLayout) rootView, bottom,
          bottomScrollView, etInput, horizontalScrollView, imgBottomHorizontal, imgBottomItalic,
          imgBottomSpacing, imgBottomTextTtf, imgBottomVertical, imgCursorDown, imgCursorLeft,
          imgCursorRight, imgCursorUp, imgHide, imgPan, imgSpaceDecreases, imgSpaceIncrease,
          imgStroke, imgStrokeRight, imgSure, lBottomTextSpacing, lBottomTextVertical, llAdaptive,
          llAuxiliary, llBottomTextHorizontal, llBottomTextItalic, llBottomTextTtf, llContentView,
          llCursorLeftRight, llCursorUpDown, llFontSpacing, llInput, llPrint, noteShowPan, rootView1,
          rvFontTtf, scrollView, tvAdaptive, tvBannerPageLength, tvInputNum, tvLineSpace, tvResult,
          tvVertical);
    }
    // id names the view that broke out; for example, if llPrint is absent the message is the fixed
    // prefix followed by a full name of the form package:id/llPrint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
