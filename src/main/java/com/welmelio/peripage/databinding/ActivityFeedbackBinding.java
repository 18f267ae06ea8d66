/*
 * Binds the activity_feedback layout: fifteen children found by id, plus the LinearLayout root,
 * which is stored twice, as rootView and as root. inflate builds the tree and calls bind. bind
 * looks up the children in a fixed order, takes root by casting instead of searching, and builds
 * the instance through the private constructor. The first id that cannot be found ends bind with a
 * NullPointerException naming it. Fields are final and set only once.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llConnectedFailedContactView;

  @NonNull
  public final LinearLayout llConnectedFailedHintView;

  @NonNull
  public final LinearLayout llFeedbackView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Not found by lookup: bind casts rootView itself, so this field, rootView and getRoot() all
   * refer to one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvOptionalContent;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvSelectModels;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etContact, @NonNull EditText etInputContent, @NonNull ImageView imgRight,
      @NonNull LinearLayout llConnectedFailedContactView,
      @NonNull LinearLayout llConnectedFailedHintView, @NonNull LinearLayout llFeedbackView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull LinearLayout root, @NonNull TextView tvInputNum, @NonNull TextView tvOptionalContent,
      @NonNull TextView tvProblem, @NonNull TextView tvSelectModels, @NonNull TextView tvSuggestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.etContact = etContact;
    this.etInputContent = etInputContent;
    this.imgRight = imgRight;
    this.llConnectedFailedContactView = llConnectedFailedContactView;
    this.llConnectedFailedHintView = llConnectedFailedHintView;
    this.llFeedbackView = llFeedbackView;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.root = root;
    this.tvInputNum = tvInputNum;
    this.tvOptionalContent = tvOptionalContent;
    this.tvProblem = tvProblem;
    this.tvSelectModels = tvSelectModels;
    this.tvSuggestion = tvSuggestion;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view passed to bind, which is also the root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given a parent's layout
   * params.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets the inflater build layout params for the root. When attachToParent is
   * true, parent must be non-null, because the root is added to it after inflation.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root, the view that bind has to start
    // from.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children one at a time and stops at the first absent id. A found view whose class
   * differs from its local variable throws ClassCastException instead of reaching the error path.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves id set to the failed lookup and skips the return. For example, if
    // everything through llConnectedFailedContactView is found but llConnectedFailedHintView is
    // missing, the message names llConnectedFailedHintView, and llFeedbackView and the later views
    // are not examined.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.llConnectedFailedContactView;
      LinearLayout llConnectedFailedContactView = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedFailedContactView == null) {
        break missingId;
      }

      id = R.id.llConnectedFailedHintView;
      LinearLayout llConnectedFailedHintView = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedFailedHintView == null) {
        break missingId;
      }

      id = R.id.llFeedbackView;
      LinearLayout llFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by a lookup. A root that is not a LinearLayout
      // throws ClassCastException here, before the lookups below run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvInputNum;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tvOptionalContent;
      TextView tvOptionalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalContent == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tvSelectModels;
      TextView tvSelectModels = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectModels == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. rootView and root are passed as the same
      // object.
      return new ActivityFeedbackBinding((LinearLayout) rootView, close, etContact, etInputContent,
          imgRight, llConnectedFailedContactView, llConnectedFailedHintView, llFeedbackView,
          recyclerView, rootActionbar, root, tvInputNum, tvOptionalContent, tvProblem,
          tvSelectModels, tvSuggestion, tvTitle);
    }
    // Only a break reaches this line. getResourceName turns id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
