/*
 * Wraps the fragment_label_help_esoterica layout, whose LinearLayout root holds a LinearLayout, a
 * ProgressBar, a TextView and a WebView, in a typed holder. inflate parses the layout and calls
 * bind. bind looks up the four views in a fixed order and builds the holder only if all are
 * present. Otherwise it throws with the resource name of the first one not found.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentLabelHelpEsotericaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLearn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final WebView webView;

  private FragmentLabelHelpEsotericaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLearn, @NonNull ProgressBar progressBar, @NonNull TextView tvLearn,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llLearn = llLearn;
    this.progressBar = progressBar;
    this.tvLearn = tvLearn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelHelpEsotericaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelHelpEsotericaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that addView below does the attaching exactly once. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_label_help_esoterica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelHelpEsotericaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, and each one breaks out of the block on null. The first
      // missing view is therefore the one reported, even when later ones are also missing.
      id = R.id.llLearn;
      LinearLayout llLearn = ViewBindings.findChildViewById(rootView, id);
      if (llLearn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLearn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. The holder
      // keeps the same view objects it found, so callers share them with the hierarchy.
      return new FragmentLabelHelpEsotericaBinding((LinearLayout) rootView, llLearn, progressBar,
          tvLearn, webView);
    }
    // getResourceName turns the numeric id left in id into a readable name of the form
    // package:id/entry. It throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
