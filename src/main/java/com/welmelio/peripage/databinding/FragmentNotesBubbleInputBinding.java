/*
 * Wraps the views of the fragment_notes_bubble_input layout in one object, so callers get typed,
 * non-null references instead of repeated findViewById calls. Both inflate overloads funnel into
 * bind. bind resolves twenty-seven child views by id, wraps the included colour block in its own
 * ViewBubbleFontColorBinding, and only then calls the private constructor. A successful bind
 * therefore yields an object in which every public field is set. A layout lacking any of those ids
 * produces no object at all, only a NullPointerException naming the id that was tried.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holds one final reference per required view; each is assigned once in the constructor and never
 * reassigned, so a binding always points at the view tree it was built from.
 */
public final class FragmentNotesBubbleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton bubbleAlignCenter;

  @NonNull
  public final ImageButton bubbleAlignLeft;

  @NonNull
  public final ImageButton bubbleAlignRight;

  @NonNull
  public final LinearLayout bubbleAlignView;

  @NonNull
  public final ImageButton bubbleBold;

  @NonNull
  public final IndicatorSeekBar bubbleFontSizeSeekBar;

  @NonNull
  public final IndicatorSeekBar bubbleFontSizeSeekBarAr;

  @NonNull
  public final ImageButton bubbleItalic;

  @NonNull
  public final LinearLayout bubbleToolbarFontSize;

  @NonNull
  public final ScrollView bubbleTypefaceScrollView;

  @NonNull
  public final ImageButton bubbleUnderline;

  @NonNull
  public final EditText etInputBubble;

  @NonNull
  public final ImageView imgBubbleAlign;

  @NonNull
  public final ImageButton imgBubbleBtnDecrease;

  @NonNull
  public final ImageButton imgBubbleBtnIncrease;

  @NonNull
  public final ImageView imgBubbleFont;

  @NonNull
  public final ImageView imgBubblePan;

  @NonNull
  public final ImageView imgBubbleTextStyle;

  @NonNull
  public final ImageView imgInputBubbleSure;

  /**
   * Not a raw view but the nested binding built from the included layout, so that block's child
   * views are reached through this object's own fields.
   */
  @NonNull
  public final ViewBubbleFontColorBinding includeBubbleFontColor;

  @NonNull
  public final LinearLayout llBubbleAlign;

  @NonNull
  public final LinearLayout llBubbleFont;

  @NonNull
  public final LinearLayout llBubbleInput;

  @NonNull
  public final LinearLayout llBubblePan;

  @NonNull
  public final LinearLayout llBubbleTextStyle;

  @NonNull
  public final LinearLayout llBubbleTextStyleType;

  @NonNull
  public final RecyclerView4ScrollView rvBubbleTextTypeface;

  /**
   * Private so that bind is the only path to an instance, which ensures no argument is null. The
   * parameter order must match the call in bind one for one, because several neighbours share a
   * type (the three align ImageButtons, for instance) and a swap among them would compile
   * silently.
   */
  private FragmentNotesBubbleInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton bubbleAlignCenter, @NonNull ImageButton bubbleAlignLeft,
      @NonNull ImageButton bubbleAlignRight, @NonNull LinearLayout bubbleAlignView,
      @NonNull ImageButton bubbleBold, @NonNull IndicatorSeekBar bubbleFontSizeSeekBar,
      @NonNull IndicatorSeekBar bubbleFontSizeSeekBarAr, @NonNull ImageButton bubbleItalic,
      @NonNull LinearLayout bubbleToolbarFontSize, @NonNull ScrollView bubbleTypefaceScrollView,
      @NonNull ImageButton bubbleUnderline, @NonNull EditText etInputBubble,
      @NonNull ImageView imgBubbleAlign, @NonNull ImageButton imgBubbleBtnDecrease,
      @NonNull ImageButton imgBubbleBtnIncrease, @NonNull ImageView imgBubbleFont,
      @NonNull ImageView imgBubblePan, @NonNull ImageView imgBubbleTextStyle,
      @NonNull ImageView imgInputBubbleSure,
      @NonNull ViewBubbleFontColorBinding includeBubbleFontColor,
      @NonNull LinearLayout llBubbleAlign, @NonNull LinearLayout llBubbleFont,
      @NonNull LinearLayout llBubbleInput, @NonNull LinearLayout llBubblePan,
      @NonNull LinearLayout llBubbleTextStyle, @NonNull LinearLayout llBubbleTextStyleType,
      @NonNull RecyclerView4ScrollView rvBubbleTextTypeface) {
    this.rootView = rootView;
    this.bubbleAlignCenter = bubbleAlignCenter;
    this.bubbleAlignLeft = bubbleAlignLeft;
    this.bubbleAlignRight = bubbleAlignRight;
    this.bubbleAlignView = bubbleAlignView;
    this.bubbleBold = bubbleBold;
    this.bubbleFontSizeSeekBar = bubbleFontSizeSeekBar;
    this.bubbleFontSizeSeekBarAr = bubbleFontSizeSeekBarAr;
    this.bubbleItalic = bubbleItalic;
    this.bubbleToolbarFontSize = bubbleToolbarFontSize;
    this.bubbleTypefaceScrollView = bubbleTypefaceScrollView;
    this.bubbleUnderline = bubbleUnderline;
    this.etInputBubble = etInputBubble;
    this.imgBubbleAlign = imgBubbleAlign;
    this.imgBubbleBtnDecrease = imgBubbleBtnDecrease;
    this.imgBubbleBtnIncrease = imgBubbleBtnIncrease;
    this.imgBubbleFont = imgBubbleFont;
    this.imgBubblePan = imgBubblePan;
    this.imgBubbleTextStyle = imgBubbleTextStyle;
    this.imgInputBubbleSure = imgInputBubbleSure;
    this.includeBubbleFontColor = includeBubbleFontColor;
    this.llBubbleAlign = llBubbleAlign;
    this.llBubbleFont = llBubbleFont;
    this.llBubbleInput = llBubbleInput;
    this.llBubblePan = llBubblePan;
    this.llBubbleTextStyle = llBubbleTextStyle;
    this.llBubbleTextStyleType = llBubbleTextStyleType;
    this.rvBubbleTextTypeface = rvBubbleTextTypeface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: it passes a null parent and false, so the returned tree gets no
   * layout params from a container and the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentNotesBubbleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBubbleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root from
    // the XML attributes. Attaching is always refused here and done by addView below, so the same
    // path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.fragment_notes_bubble_input, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing id surfaces only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBubbleInputBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block gives one exit for all failures. Every lookup that returns null breaks out
    // with id still holding the id just tried, and reaching the return inside means every lookup
    // succeeded.
    missingId: {
      id = R.id.bubbleAlignCenter;
      // findChildViewById searches below rootView rather than rootView itself, so an id placed on
      // the root element would not be found here.
      ImageButton bubbleAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAlignCenter == null) {
        break missingId;
      }

      id = R.id.bubbleAlignLeft;
      ImageButton bubbleAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAlignLeft == null) {
        break missingId;
      }

      id = R.id.bubbleAlignRight;
      ImageButton bubbleAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAlignRight == null) {
        break missingId;
      }

      id = R.id.bubbleAlignView;
      LinearLayout bubbleAlignView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAlignView == null) {
        break missingId;
      }

      id = R.id.bubbleBold;
      ImageButton bubbleBold = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBold == null) {
        break missingId;
      }

      id = R.id.bubbleFontSizeSeekBar;
      // findChildViewById is generic and returns the found view unchecked. If the layout holds a
      // different class at this id, the cast inserted for this assignment throws
      // ClassCastException instead of producing the missing-id error.
      IndicatorSeekBar bubbleFontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.bubbleFontSizeSeekBarAr;
      IndicatorSeekBar bubbleFontSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFontSizeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.bubbleItalic;
      ImageButton bubbleItalic = ViewBindings.findChildViewById(rootView, id);
      if (bubbleItalic == null) {
        break missingId;
      }

      id = R.id.bubbleToolbarFontSize;
      LinearLayout bubbleToolbarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (bubbleToolbarFontSize == null) {
        break missingId;
      }

      id = R.id.bubbleTypefaceScrollView;
      ScrollView bubbleTypefaceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTypefaceScrollView == null) {
        break missingId;
      }

      id = R.id.bubbleUnderline;
      ImageButton bubbleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (bubbleUnderline == null) {
        break missingId;
      }

      id = R.id.etInputBubble;
      EditText etInputBubble = ViewBindings.findChildViewById(rootView, id);
      if (etInputBubble == null) {
        break missingId;
      }

      id = R.id.imgBubbleAlign;
      ImageView imgBubbleAlign = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbleAlign == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnDecrease;
      ImageButton imgBubbleBtnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbleBtnDecrease == null) {
        break missingId;
      }

      id = R.id.imgBubbleBtnIncrease;
      ImageButton imgBubbleBtnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbleBtnIncrease == null) {
        break missingId;
      }

      id = R.id.imgBubbleFont;
      ImageView imgBubbleFont = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbleFont == null) {
        break missingId;
      }

      id = R.id.imgBubblePan;
      ImageView imgBubblePan = ViewBindings.findChildViewById(rootView, id);
      if (imgBubblePan == null) {
        break missingId;
      }

      id = R.id.imgBubbleTextStyle;
      ImageView imgBubbleTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbleTextStyle == null) {
        break missingId;
      }

      id = R.id.imgInputBubbleSure;
      ImageView imgInputBubbleSure = ViewBindings.findChildViewById(rootView, id);
      if (imgInputBubbleSure == null) {
        break missingId;
      }

      id = R.id.includeBubbleFontColor;
      // Looked up as a plain View because the include's root type belongs to the nested layout;
      // its presence is checked here before the nested bind is attempted.
      View includeBubbleFontColor = ViewBindings.findChildViewById(rootView, id);
      if (includeBubbleFontColor == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so any exception it raises for its own
      // views passes straight out of this method and the lookups after it are never made.
      ViewBubbleFontColorBinding binding_includeBubbleFontColor = ViewBubbleFontColorBinding.bind(includeBubbleFontColor);

      id = R.id.llBubbleAlign;
      LinearLayout llBubbleAlign = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleAlign == null) {
        break missingId;
      }

      id = R.id.llBubbleFont;
      LinearLayout llBubbleFont = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleFont == null) {
        break missingId;
      }

      id = R.id.llBubbleInput;
      LinearLayout llBubbleInput = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleInput == null) {
        break missingId;
      }

      id = R.id.llBubblePan;
      LinearLayout llBubblePan = ViewBindings.findChildViewById(rootView, id);
      if (llBubblePan == null) {
        break missingId;
      }

      id = R.id.llBubbleTextStyle;
      LinearLayout llBubbleTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleTextStyle == null) {
        break missingId;
      }

      id = R.id.llBubbleTextStyleType;
      LinearLayout llBubbleTextStyleType = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleTextStyleType == null) {
        break missingId;
      }

      id = R.id.rvBubbleTextTypeface;
      RecyclerView4ScrollView rvBubbleTextTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rvBubbleTextTypeface == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException after all lookups have passed.
      return new FragmentNotesBubbleInputBinding((LinearLayout) rootView, bubbleAlignCenter,
          bubbleAlignLeft, bubbleAlignRight, bubbleAlignView, bubbleBold, bubbleFontSizeSeekBar,
          bubbleFontSizeSeekBarAr, bubbleItalic, bubbleToolbarFontSize, bubbleTypefaceScrollView,
          bubbleUnderline, etInputBubble, imgBubbleAlign, imgBubbleBtnDecrease, imgBubbleBtnIncrease,
          imgBubbleFont, imgBubblePan, imgBubbleTextStyle, imgInputBubbleSure,
          binding_includeBubbleFontColor, llBubbleAlign, llBubbleFont, llBubbleInput, llBubblePan,
          llBubbleTextStyle, llBubbleTextStyleType, rvBubbleTextTypeface);
    }
    // Only reached through a break. For example, if the first eleven lookups succeed but
    // etInputBubble is absent, id equals R.id.etInputBubble here. getResourceName then yields its
    // full "package:id/etInputBubble" form, which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never receive a
    // partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
