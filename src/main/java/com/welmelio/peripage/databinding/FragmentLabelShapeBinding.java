/*
 * Wraps the fragment_label_shape layout in a typed holder: a LinearLayout root holding four child
 * LinearLayouts. inflate parses the layout and hands it to bind. bind looks up the four children
 * in order, llCircle, llLine, llRectangle, then llRoundedRectangle. It either builds the holder or
 * throws naming the first id it could not find.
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

public final class FragmentLabelShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llRectangle;

  @NonNull
  public final LinearLayout llRoundedRectangle;

  private FragmentLabelShapeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llRectangle,
      @NonNull LinearLayout llRoundedRectangle) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llLine = llLine;
    this.llRectangle = llRectangle;
    this.llRoundedRectangle = llRoundedRectangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root is added only by the addView call below. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_label_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelShapeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id. A null result jumps to the throw after the block.
      id = R.id.llCircle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llRectangle;
      LinearLayout llRectangle = ViewBindings.findChildViewById(rootView, id);
      if (llRectangle == null) {
        break missingId;
      }

      id = R.id.llRoundedRectangle;
      LinearLayout llRoundedRectangle = ViewBindings.findChildViewById(rootView, id);
      if (llRoundedRectangle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentLabelShapeBinding((LinearLayout) rootView, llCircle, llLine, llRectangle,
          llRoundedRectangle);
    }
    // Only reached through a break. id still holds the id whose lookup just failed; for example, a
    // missing llLine gives a name of the form package:id/llLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
