/*
 * Binds fragment_a4_home, whose FrameLayout root contains the LinearLayout llContentView and two
 * TextViews, tvChangPaperSize and tvDeviceName. bind finds the three children in order and throws
 * NullPointerException naming the first absent id. inflate and inflateAndAttach create the tree
 * and go through bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * A view binding class for the view 'fragment_a4_home.xml'
 */
public final class FragmentA4HomeBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout. bind casts the passed view to it, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final TextView tvChangPaperSize;

  @NonNull
  public final TextView tvDeviceName;

  private FragmentA4HomeBinding(@NonNull FrameLayout root, @NonNull LinearLayout llContentView,
      @NonNull TextView tvChangPaperSize, @NonNull TextView tvDeviceName) {
    this.root = root;
    this.llContentView = llContentView;
    this.tvChangPaperSize = tvChangPaperSize;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentA4HomeBinding bind(@NonNull View view) {
    // id names the child being searched, so any break out of the labeled block leaves behind the
    // id to report. A missing tvDeviceName, for instance, surfaces only after llContentView and
    // tvChangPaperSize were found.
    int id;
    missingId: {
      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(view, R.id.llContentView);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.tvChangPaperSize;
      TextView tvChangPaperSize = ViewBindings.findChildViewById(view, R.id.tvChangPaperSize);
      if (tvChangPaperSize == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(view, R.id.tvDeviceName);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new FragmentA4HomeBinding((FrameLayout) view, llContentView, tvChangPaperSize,
          tvDeviceName);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentA4HomeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's layout params; it receives the view only when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_a4_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FragmentA4HomeBinding.bind(view);
  }

  @NonNull
  public static FragmentA4HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding with no parent container.
    return inflateAndAttach(inflater, null, false);
  }
}
