/*
 * Wraps the instruction-manual popup layout, whose root is a RelativeLayout holding a close image,
 * a progress bar, an inner LinearLayout, a title text view and a WebView. Instances come only from
 * bind, reached directly or through inflate; it resolves all five children by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. Once built, the binding
 * only hands out these references: it sets no listeners and loads nothing into the WebView.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomInstructionManualPopupBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the tree; not the same view as rootView1 below, despite the
   * similar name.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A descendant found by the id R.id.rootView, whereas the private rootView field holds the
   * tree's root.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ViewCustomInstructionManualPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootView1, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.progressBar = progressBar;
    this.rootView1 = rootView1;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomInstructionManualPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomInstructionManualPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflation never adds the view itself; the addView below
    // does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_instruction_manual_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomInstructionManualPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This id belongs to a child, not to the root, so findChildViewById can find it; a view with
      // this id on the root itself would not be matched.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ViewCustomInstructionManualPopupBinding((RelativeLayout) rootView, imgClose,
          progressBar, rootView1, tvTitle, webView);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
