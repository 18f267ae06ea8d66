/*
 * Binds fragment_editor_add_emoji_zoom, which holds an inner LinearLayout and two slider widgets:
 * the app's own NumberSeekBar and an IndicatorSeekBar from the com.warkiz.widget library. The
 * inflate overloads and bind follow the same flow as the package's other bindings. Each child is
 * found by id, and the binding is constructed only when all three exist; otherwise bind throws
 * with the name of the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.NumberSeekBar;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentEditorAddEmojiZoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llEmojiZoom;

  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name seekBar comes from the id seek_bar.
   */
  @NonNull
  public final NumberSeekBar seekBar;

  @NonNull
  public final IndicatorSeekBar zoomSeekBarAr;

  private FragmentEditorAddEmojiZoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmojiZoom, @NonNull NumberSeekBar seekBar,
      @NonNull IndicatorSeekBar zoomSeekBarAr) {
    this.rootView = rootView;
    this.llEmojiZoom = llEmojiZoom;
    this.seekBar = seekBar;
    this.zoomSeekBarAr = zoomSeekBarAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddEmojiZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddEmojiZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editor_add_emoji_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddEmojiZoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_emoji_zoom;
      LinearLayout llEmojiZoom = ViewBindings.findChildViewById(rootView, id);
      if (llEmojiZoom == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The generic lookup casts to NumberSeekBar at this assignment, so the layout must declare
      // this id on that class or a subclass.
      NumberSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.zoomSeekBarAr;
      // The same rule holds for IndicatorSeekBar: the wrong widget type fails with
      // ClassCastException, not with the missing-view exception.
      IndicatorSeekBar zoomSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (zoomSeekBarAr == null) {
        break missingId;
      }

      return new FragmentEditorAddEmojiZoomBinding((LinearLayout) rootView, llEmojiZoom, seekBar,
          zoomSeekBarAr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
