/*
 * Inflates the view_a4_wifi_faqs_popup layout and binds its LinearLayout root together with six
 * children found by id: a nested LinearLayout and five TextViews. bind is the single place lookups
 * happen, and both inflate overloads delegate to it after inflation. It yields either a fully
 * populated instance or a NullPointerException naming the first id it could not find. The public
 * fields are final and are exactly the six views bind resolves.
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

public final class ViewA4WifiFaqsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvAnswerOne;

  @NonNull
  public final TextView tvAnswerThree;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQuestionOne;

  @NonNull
  public final TextView tvQuestionTwo;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private ViewA4WifiFaqsPopupBinding(@NonNull LinearLayout root, @NonNull LinearLayout topView,
      @NonNull TextView tvAnswerOne, @NonNull TextView tvAnswerThree, @NonNull TextView tvOk,
      @NonNull TextView tvQuestionOne, @NonNull TextView tvQuestionTwo) {
    this.root = root;
    this.topView = topView;
    this.tvAnswerOne = tvAnswerOne;
    this.tvAnswerThree = tvAnswerThree;
    this.tvOk = tvOk;
    this.tvQuestionOne = tvQuestionOne;
    this.tvQuestionTwo = tvQuestionTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewA4WifiFaqsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewA4WifiFaqsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the popup root that bind casts to
    // LinearLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_a4_wifi_faqs_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewA4WifiFaqsPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order matters only for error reporting: if tvOk and tvQuestionTwo are both absent, the break
    // happens at tvOk and the later lookup never runs.
    missingId: {
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAnswerOne;
      TextView tvAnswerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOne == null) {
        break missingId;
      }

      id = R.id.tvAnswerThree;
      TextView tvAnswerThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThree == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvQuestionOne;
      TextView tvQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOne == null) {
        break missingId;
      }

      id = R.id.tvQuestionTwo;
      TextView tvQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTwo == null) {
        break missingId;
      }

      return new ViewA4WifiFaqsPopupBinding((LinearLayout) rootView, topView, tvAnswerOne,
          tvAnswerThree, tvOk, tvQuestionOne, tvQuestionTwo);
    }
    // The full resource name, for example one ending in id/tvOk, is what the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
