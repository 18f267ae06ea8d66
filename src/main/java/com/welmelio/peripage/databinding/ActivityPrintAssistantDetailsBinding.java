/*
 * Binds the print assistant details screen's layout to typed references for eleven views. Among
 * them are a WebView, a ProgressBar, and paired useful and useless containers, images and texts.
 * inflate builds the tree from the layout resource and passes it to bind, which also accepts an
 * existing tree. bind looks up the ids in alphabetical order and calls the private constructor
 * only once all eleven are found, so no field of a returned binding is null. The first missing id
 * ends the lookup and is named in a NullPointerException.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityPrintAssistantDetailsBinding implements ViewBinding {
  /**
   * Private, and getRoot returns it typed as LinearLayout. rootActionbar is a separate
   * LinearLayout found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgUseful;

  @NonNull
  public final ImageView imgUseless;

  @NonNull
  public final LinearLayout llUseful;

  @NonNull
  public final LinearLayout llUseless;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseful;

  @NonNull
  public final TextView tvUseless;

  @NonNull
  public final WebView webView;

  /**
   * Parameters are positional, with three each of ImageView, LinearLayout and TextView, so a
   * swapped argument would still compile. Keep this order matched to the field assignments and to
   * the call in bind.
   */
  private ActivityPrintAssistantDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageView imgUseful, @NonNull ImageView imgUseless,
      @NonNull LinearLayout llUseful, @NonNull LinearLayout llUseless,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootActionbar,
      @NonNull TextView tvTitle, @NonNull TextView tvUseful, @NonNull TextView tvUseless,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.imgUseful = imgUseful;
    this.imgUseless = imgUseless;
    this.llUseful = llUseful;
    this.llUseless = llUseless;
    this.progressBar = progressBar;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
    this.tvUseful = tvUseful;
    this.tvUseless = tvUseless;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintAssistantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintAssistantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root, not the parent, so bind searches the inflated tree. Attachment
    // follows only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_print_assistant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintAssistantDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgUseful;
      ImageView imgUseful = ViewBindings.findChildViewById(rootView, id);
      if (imgUseful == null) {
        break missingId;
      }

      id = R.id.imgUseless;
      ImageView imgUseless = ViewBindings.findChildViewById(rootView, id);
      if (imgUseless == null) {
        break missingId;
      }

      id = R.id.llUseful;
      LinearLayout llUseful = ViewBindings.findChildViewById(rootView, id);
      if (llUseful == null) {
        break missingId;
      }

      id = R.id.llUseless;
      LinearLayout llUseless = ViewBindings.findChildViewById(rootView, id);
      if (llUseless == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseful;
      TextView tvUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvUseful == null) {
        break missingId;
      }

      id = R.id.tvUseless;
      TextView tvUseless = ViewBindings.findChildViewById(rootView, id);
      if (tvUseless == null) {
        break missingId;
      }

      // This is the last lookup, so a WebView absent from the layout is reported only after the
      // ten earlier ids have all been found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout as the layout's root element, otherwise it throws a
      // ClassCastException.
      return new ActivityPrintAssistantDetailsBinding((LinearLayout) rootView, close, imgUseful,
          imgUseless, llUseful, llUseless, progressBar, rootActionbar, tvTitle, tvUseful, tvUseless,
          webView);
    }
    // If both llUseful and webView are missing, the break happens at llUseful. id is then
    // R.id.llUseful, and the message names it in the form package:id/llUseful.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
