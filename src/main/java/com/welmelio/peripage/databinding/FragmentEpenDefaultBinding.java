/*
 * Binds the fragment_epen_default layout, exposing an ImageView, a LinearLayout and two TextViews
 * as final fields over a LinearLayout root. The inflate overloads produce the tree and delegate to
 * bind. bind checks the four ids in order and either builds the binding or throws, naming the
 * first id it could not find. The fields never change after construction, so each binding refers
 * to exactly one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEpenDefaultBinding implements ViewBinding {
  /**
   * Top view returned by getRoot, held privately so callers cannot replace it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgAdv;

  /**
   * A LinearLayout rather than a TextView, so a click listener set here covers the whole row of
   * its children.
   */
  @NonNull
  public final LinearLayout llScan4AddEpen;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvLogin;

  /**
   * Reachable only through bind, so every field is guaranteed non-null.
   */
  private FragmentEpenDefaultBinding(@NonNull LinearLayout root, @NonNull ImageView imgAdv,
      @NonNull LinearLayout llScan4AddEpen, @NonNull TextView tvBuy, @NonNull TextView tvLogin) {
    this.root = root;
    this.imgAdv = imgAdv;
    this.llScan4AddEpen = llScan4AddEpen;
    this.tvBuy = tvBuy;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEpenDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpenDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that the attaching step, when requested, happens in the explicit
    // addView.
    View root = inflater.inflate(R.layout.fragment_epen_default, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpenDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids here are camelCase; lookup goes by the constant only, so the style has no effect.
      id = R.id.imgAdv;
      ImageView imgAdv = ViewBindings.findChildViewById(rootView, id);
      if (imgAdv == null) {
        break missingId;
      }

      id = R.id.llScan4AddEpen;
      LinearLayout llScan4AddEpen = ViewBindings.findChildViewById(rootView, id);
      if (llScan4AddEpen == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentEpenDefaultBinding((LinearLayout) rootView, imgAdv, llScan4AddEpen, tvBuy,
          tvLogin);
    }
    // If, say, tvBuy is missing, id still equals R.id.tvBuy at this point, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
