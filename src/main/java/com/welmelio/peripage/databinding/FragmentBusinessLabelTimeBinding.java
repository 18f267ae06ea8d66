/*
 * Turns an inflated fragment_business_label_time layout into one object with typed references to
 * its root LinearLayout and 39 child views. Callers either inflate the layout through one of the
 * inflate overloads, which always ends in bind, or pass an already inflated view straight to bind.
 * bind looks up every child by id, stops at the first id it cannot find and reports it, and
 * otherwise hands all references to the private constructor. After that the object only holds its
 * final fields and shares no other state, so it can be kept for as long as the view tree it came
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holds final, non-null references that bind fills once. The object has no setters, so to point at
 * a different view tree you have to call bind or inflate again.
 */
public final class FragmentBusinessLabelTimeBinding implements ViewBinding {
  /**
   * The view that bind received, stored as a LinearLayout. It is the only field not exposed
   * directly; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six seek bar fields come in plain and Ar pairs for the same three settings. bind looks up
   * each one separately, so a layout must define all six ids even when only one of a pair is
   * shown.
   */
  @NonNull
  public final IndicatorSeekBar fontLetterSpaceSeekBar;

  @NonNull
  public final IndicatorSeekBar fontLetterSpaceSeekBarAr;

  @NonNull
  public final IndicatorSeekBar fontLineSpaceSeekBar;

  @NonNull
  public final IndicatorSeekBar fontLineSpaceSeekBarAr;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;

  @NonNull
  public final ImageView imgAlignCenter;

  @NonNull
  public final ImageView imgAlignLeft;

  @NonNull
  public final ImageView imgAlignRight;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFontLetterSpace;

  @NonNull
  public final ImageView imgFontLineSpace;

  @NonNull
  public final ImageView imgTextBold;

  @NonNull
  public final ImageView imgTextItalic;

  @NonNull
  public final ImageView imgTextStrikeThru;

  @NonNull
  public final ImageView imgTextUnderline;

  @NonNull
  public final LinearLayout llAdjustDate;

  @NonNull
  public final LinearLayout llAdjustTime;

  @NonNull
  public final LinearLayout llDateFormat;

  @NonNull
  public final LinearLayout llFontTypeface;

  @NonNull
  public final LinearLayout llFontView;

  @NonNull
  public final LinearLayout llFormatView;

  @NonNull
  public final LinearLayout llTabFont;

  @NonNull
  public final LinearLayout llTabFormat;

  @NonNull
  public final LinearLayout llTabStyle;

  @NonNull
  public final LinearLayout llTimeFormat;

  /**
   * The only RecyclerView in the binding. Nothing here gives it an adapter or layout manager, so
   * the owning fragment has to set those up before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both SwitchButton fields use the widget class imported from com.kyleduo. If the layout
   * declares a view with one of these ids as another class, the typed assignment in bind fails
   * with a ClassCastException and not with the missing-view error.
   */
  @NonNull
  public final SwitchButton switchButtonDate;

  @NonNull
  public final SwitchButton switchButtonTime;

  @NonNull
  public final TextView tvAdjustDate;

  @NonNull
  public final TextView tvAdjustTime;

  @NonNull
  public final TextView tvDateFormat;

  @NonNull
  public final TextView tvFontLetterSpace;

  @NonNull
  public final TextView tvFontLineSpace;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvTabFont;

  @NonNull
  public final TextView tvTabFormat;

  @NonNull
  public final TextView tvTabStyle;

  @NonNull
  public final TextView tvTimeFormat;

  /**
   * Private so that instances only come from bind, which has already checked every reference for
   * null. Several neighbouring parameters share a type, such as the six seek bars, the ten
   * ImageViews and the ten TextViews. That means a swapped argument at the call in bind would
   * still compile and quietly bind the wrong widget to a field, so the argument order there must
   * match this list exactly.
   */
  private FragmentBusinessLabelTimeBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar fontLetterSpaceSeekBar,
      @NonNull IndicatorSeekBar fontLetterSpaceSeekBarAr,
      @NonNull IndicatorSeekBar fontLineSpaceSeekBar,
      @NonNull IndicatorSeekBar fontLineSpaceSeekBarAr,
      @NonNull IndicatorSeekBar fontSizeSeekBar, @NonNull IndicatorSeekBar fontSizeSeekBarAr,
      @NonNull ImageView imgAlignCenter, @NonNull ImageView imgAlignLeft,
      @NonNull ImageView imgAlignRight, @NonNull ImageView imgClose,
      @NonNull ImageView imgFontLetterSpace, @NonNull ImageView imgFontLineSpace,
      @NonNull ImageView imgTextBold, @NonNull ImageView imgTextItalic,
      @NonNull ImageView imgTextStrikeThru, @NonNull ImageView imgTextUnderline,
      @NonNull LinearLayout llAdjustDate, @NonNull LinearLayout llAdjustTime,
      @NonNull LinearLayout llDateFormat, @NonNull LinearLayout llFontTypeface,
      @NonNull LinearLayout llFontView, @NonNull LinearLayout llFormatView,
      @NonNull LinearLayout llTabFont, @NonNull LinearLayout llTabFormat,
      @NonNull LinearLayout llTabStyle, @NonNull LinearLayout llTimeFormat,
      @NonNull RecyclerView recyclerView, @NonNull SwitchButton switchButtonDate,
      @NonNull SwitchButton switchButtonTime, @NonNull TextView tvAdjustDate,
      @NonNull TextView tvAdjustTime, @NonNull TextView tvDateFormat,
      @NonNull TextView tvFontLetterSpace, @NonNull TextView tvFontLineSpace,
      @NonNull TextView tvFontSize, @NonNull TextView tvTabFont, @NonNull TextView tvTabFormat,
      @NonNull TextView tvTabStyle, @NonNull TextView tvTimeFormat) {
    this.rootView = rootView;
    this.fontLetterSpaceSeekBar = fontLetterSpaceSeekBar;
    this.fontLetterSpaceSeekBarAr = fontLetterSpaceSeekBarAr;
    this.fontLineSpaceSeekBar = fontLineSpaceSeekBar;
    this.fontLineSpaceSeekBarAr = fontLineSpaceSeekBarAr;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.imgAlignCenter = imgAlignCenter;
    this.imgAlignLeft = imgAlignLeft;
    this.imgAlignRight = imgAlignRight;
    this.imgClose = imgClose;
    this.imgFontLetterSpace = imgFontLetterSpace;
    this.imgFontLineSpace = imgFontLineSpace;
    this.imgTextBold = imgTextBold;
    this.imgTextItalic = imgTextItalic;
    this.imgTextStrikeThru = imgTextStrikeThru;
    this.imgTextUnderline = imgTextUnderline;
    this.llAdjustDate = llAdjustDate;
    this.llAdjustTime = llAdjustTime;
    this.llDateFormat = llDateFormat;
    this.llFontTypeface = llFontTypeface;
    this.llFontView = llFontView;
    this.llFormatView = llFormatView;
    this.llTabFont = llTabFont;
    this.llTabFormat = llTabFormat;
    this.llTabStyle = llTabStyle;
    this.llTimeFormat = llTimeFormat;
    this.recyclerView = recyclerView;
    this.switchButtonDate = switchButtonDate;
    this.switchButtonTime = switchButtonTime;
    this.tvAdjustDate = tvAdjustDate;
    this.tvAdjustTime = tvAdjustTime;
    this.tvDateFormat = tvDateFormat;
    this.tvFontLetterSpace = tvFontLetterSpace;
    this.tvFontLineSpace = tvFontLineSpace;
    this.tvFontSize = tvFontSize;
    this.tvTabFont = tvTabFont;
    this.tvTabFormat = tvTabFormat;
    this.tvTabStyle = tvTabStyle;
    this.tvTimeFormat = tvTimeFormat;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * layout-specific methods without casting. This is normally the view a fragment returns from
   * onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching. The root's layout params then
   * come from no parent, so use the three-argument overload when the container is known.
   */
  @NonNull
  public static FragmentBusinessLabelTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. The result is the same as calling bind on the new root,
   * so every missing-view rule of bind applies here too.
   */
  @NonNull
  public static FragmentBusinessLabelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attachToParent is true. That way inflate
    // returns the layout's own root, not the parent, and that root is what bind needs. Passing
    // parent still lets the inflater build layout params that fit that parent's type.
    View root = inflater.inflate(R.layout.fragment_business_label_time, parent, false);
    // If attachToParent is true, parent must not be null, because addView is then called on it and
    // a null parent throws a NullPointerException. When attachToParent is false, parent may be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child in a fixed order and builds the binding only if all of them are
   * found. rootView itself must be a LinearLayout, because it is cast to one when the object is
   * built.
   */
  @NonNull
  public static FragmentBusinessLabelTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code below. Because of that, the final return is reached only when every lookup has
    // returned a non-null view.
    missingId: {
      // findChildViewById searches the views under rootView for this id and returns the result
      // already typed to the variable's class. A null result means no view with this id exists in
      // that tree.
      id = R.id.fontLetterSpaceSeekBar;
      IndicatorSeekBar fontLetterSpaceSeekBar = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, so only one id is ever reported. For example, if both
      // fontLineSpaceSeekBar and tvFontSize were absent, the message would name
      // fontLineSpaceSeekBar, because it is looked up earlier.
      if (fontLetterSpaceSeekBar == null) {
        break missingId;
      }

      id = R.id.fontLetterSpaceSeekBarAr;
      IndicatorSeekBar fontLetterSpaceSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontLetterSpaceSeekBarAr == null) {
        break missingId;
      }

      id = R.id.fontLineSpaceSeekBar;
      IndicatorSeekBar fontLineSpaceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontLineSpaceSeekBar == null) {
        break missingId;
      }

      id = R.id.fontLineSpaceSeekBarAr;
      IndicatorSeekBar fontLineSpaceSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontLineSpaceSeekBarAr == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBarAr;
      IndicatorSeekBar fontSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBarAr == null) {
        break missingId;
      }

      // The ImageView lookups follow the same pattern as the seek bars. Each one must be non-null
      // before the next id is tried, so the lookup order sets which id a failure names.
      id = R.id.imgAlignCenter;
      ImageView imgAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignCenter == null) {
        break missingId;
      }

      id = R.id.imgAlignLeft;
      ImageView imgAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignLeft == null) {
        break missingId;
      }

      id = R.id.imgAlignRight;
      ImageView imgAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignRight == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFontLetterSpace;
      ImageView imgFontLetterSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgFontLetterSpace == null) {
        break missingId;
      }

      id = R.id.imgFontLineSpace;
      ImageView imgFontLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgFontLineSpace == null) {
        break missingId;
      }

      id = R.id.imgTextBold;
      ImageView imgTextBold = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBold == null) {
        break missingId;
      }

      id = R.id.imgTextItalic;
      ImageView imgTextItalic = ViewBindings.findChildViewById(rootView, id);
      if (imgTextItalic == null) {
        break missingId;
      }

      id = R.id.imgTextStrikeThru;
      ImageView imgTextStrikeThru = ViewBindings.findChildViewById(rootView, id);
      if (imgTextStrikeThru == null) {
        break missingId;
      }

      id = R.id.imgTextUnderline;
      ImageView imgTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (imgTextUnderline == null) {
        break missingId;
      }

      // The LinearLayout children are looked up in alphabetical order of their field names, as are
      // the other groups. Keep new lookups in the same place relative to the constructor's
      // argument list.
      id = R.id.llAdjustDate;
      LinearLayout llAdjustDate = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustDate == null) {
        break missingId;
      }

      id = R.id.llAdjustTime;
      LinearLayout llAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustTime == null) {
        break missingId;
      }

      id = R.id.llDateFormat;
      LinearLayout llDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (llDateFormat == null) {
        break missingId;
      }

      id = R.id.llFontTypeface;
      LinearLayout llFontTypeface = ViewBindings.findChildViewById(rootView, id);
      if (llFontTypeface == null) {
        break missingId;
      }

      id = R.id.llFontView;
      LinearLayout llFontView = ViewBindings.findChildViewById(rootView, id);
      if (llFontView == null) {
        break missingId;
      }

      id = R.id.llFormatView;
      LinearLayout llFormatView = ViewBindings.findChildViewById(rootView, id);
      if (llFormatView == null) {
        break missingId;
      }

      id = R.id.llTabFont;
      LinearLayout llTabFont = ViewBindings.findChildViewById(rootView, id);
      if (llTabFont == null) {
        break missingId;
      }

      id = R.id.llTabFormat;
      LinearLayout llTabFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTabFormat == null) {
        break missingId;
      }

      id = R.id.llTabStyle;
      LinearLayout llTabStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTabStyle == null) {
        break missingId;
      }

      id = R.id.llTimeFormat;
      LinearLayout llTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFormat == null) {
        break missingId;
      }

      // Binding only finds the RecyclerView; it does not configure it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchButtonDate;
      SwitchButton switchButtonDate = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonDate == null) {
        break missingId;
      }

      id = R.id.switchButtonTime;
      SwitchButton switchButtonTime = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonTime == null) {
        break missingId;
      }

      id = R.id.tvAdjustDate;
      TextView tvAdjustDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustDate == null) {
        break missingId;
      }

      id = R.id.tvAdjustTime;
      TextView tvAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustTime == null) {
        break missingId;
      }

      id = R.id.tvDateFormat;
      TextView tvDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFormat == null) {
        break missingId;
      }

      id = R.id.tvFontLetterSpace;
      TextView tvFontLetterSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvFontLetterSpace == null) {
        break missingId;
      }

      id = R.id.tvFontLineSpace;
      TextView tvFontLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvFontLineSpace == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvTabFont;
      TextView tvTabFont = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFont == null) {
        break missingId;
      }

      id = R.id.tvTabFormat;
      TextView tvTabFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFormat == null) {
        break missingId;
      }

      id = R.id.tvTabStyle;
      TextView tvTabStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStyle == null) {
        break missingId;
      }

      id = R.id.tvTimeFormat;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws a ClassCastException if the root
      // of the given view is not a LinearLayout, for example when bind is called on a view from
      // another layout.
      return new FragmentBusinessLabelTimeBinding((LinearLayout) rootView, fontLetterSpaceSeekBar,
          fontLetterSpaceSeekBarAr, fontLineSpaceSeekBar, fontLineSpaceSeekBarAr, fontSizeSeekBar,
          fontSizeSeekBarAr, imgAlignCenter, imgAlignLeft, imgAlignRight, imgClose,
          imgFontLetterSpace, imgFontLineSpace, imgTextBold, imgTextItalic, imgTextStrikeThru,
          imgTextUnderline, llAdjustDate, llAdjustTime, llDateFormat, llFontTypeface, llFontView,
          llFormatView, llTabFont, llTabFormat, llTabStyle, llTimeFormat, recyclerView,
          switchButtonDate, switchButtonTime, tvAdjustDate, tvAdjustTime, tvDateFormat,
          tvFontLetterSpace, tvFontLineSpace, tvFontSize, tvTabFont, tvTabFormat, tvTabStyle,
          tvTimeFormat);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the same exception type that a null required
    // view would cause. The message names the first missing id found in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
