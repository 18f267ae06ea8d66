/*
 * Binds the fragment_guide_printing_code layout, exposing one TextView under a LinearLayout root.
 * inflate builds the tree and bind confirms that tvReady2Scan exists. bind then returns the
 * binding, or throws naming that id if it is absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentGuidePrintingCodeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvReady2Scan;

  private FragmentGuidePrintingCodeBinding(@NonNull LinearLayout root,
      @NonNull TextView tvReady2Scan) {
    this.root = root;
    this.tvReady2Scan = tvReady2Scan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGuidePrintingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePrintingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when the flag is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_guide_printing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePrintingCodeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvReady2Scan;
      TextView tvReady2Scan = ViewBindings.findChildViewById(rootView, id);
      if (tvReady2Scan == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentGuidePrintingCodeBinding((LinearLayout) rootView, tvReady2Scan);
    }
    // With only one lookup, id here is always R.id.tvReady2Scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
