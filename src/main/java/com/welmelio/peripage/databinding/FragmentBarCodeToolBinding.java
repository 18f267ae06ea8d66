/*
 * Binds the bar code tool fragment layout, a LinearLayout root, to typed fields for its seven
 * TextView labels. Both inflate overloads create the view tree and pass its root to bind, which
 * can also be called on a tree inflated elsewhere. bind looks each label up by id under the root
 * and builds the instance only when all seven are found. A missing label ends in a
 * NullPointerException naming its resource, so an id that is dropped or renamed in the layout
 * fails at bind time.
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

public final class FragmentBarCodeToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codabarLabel;

  @NonNull
  public final TextView code128Label;

  @NonNull
  public final TextView code39Label;

  @NonNull
  public final TextView ean13Label;

  @NonNull
  public final TextView ean8Label;

  @NonNull
  public final TextView itfLabel;

  @NonNull
  public final TextView upcALabel;

  private FragmentBarCodeToolBinding(@NonNull LinearLayout rootView, @NonNull TextView codabarLabel,
      @NonNull TextView code128Label, @NonNull TextView code39Label,
      @NonNull TextView ean13Label, @NonNull TextView ean8Label, @NonNull TextView itfLabel,
      @NonNull TextView upcALabel) {
    this.rootView = rootView;
    this.codabarLabel = codabarLabel;
    this.code128Label = code128Label;
    this.code39Label = code39Label;
    this.ean13Label = ean13Label;
    this.ean8Label = ean8Label;
    this.itfLabel = itfLabel;
    this.upcALabel = upcALabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarCodeToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params until
    // the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarCodeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. Attaching,
    // when asked, is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bar_code_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarCodeToolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run in this order and leave the block at the first absent label. For example, if
    // tvCODE39 and tvITF are both missing, only tvCODE39 is reported.
    missingId: {
      id = R.id.tvCODABAR;
      TextView codabarLabel = ViewBindings.findChildViewById(rootView, id);
      if (codabarLabel == null) {
        break missingId;
      }

      id = R.id.tvCODE128;
      TextView code128Label = ViewBindings.findChildViewById(rootView, id);
      if (code128Label == null) {
        break missingId;
      }

      id = R.id.tvCODE39;
      TextView code39Label = ViewBindings.findChildViewById(rootView, id);
      if (code39Label == null) {
        break missingId;
      }

      id = R.id.tvEAN_13;
      TextView ean13Label = ViewBindings.findChildViewById(rootView, id);
      if (ean13Label == null) {
        break missingId;
      }

      id = R.id.tvEAN_8;
      TextView ean8Label = ViewBindings.findChildViewById(rootView, id);
      if (ean8Label == null) {
        break missingId;
      }

      id = R.id.tvITF;
      TextView itfLabel = ViewBindings.findChildViewById(rootView, id);
      if (itfLabel == null) {
        break missingId;
      }

      id = R.id.tvUPC_A;
      TextView upcALabel = ViewBindings.findChildViewById(rootView, id);
      if (upcALabel == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // surfaces here as a ClassCastException.
      return new FragmentBarCodeToolBinding((LinearLayout) rootView, codabarLabel, code128Label,
          code39Label, ean13Label, ean8Label, itfLabel, upcALabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
