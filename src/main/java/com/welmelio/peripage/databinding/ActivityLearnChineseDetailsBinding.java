/*
 * Inflates or wraps the activity_learn_chinese_details layout and exposes its root LinearLayout
 * plus eleven required child views as final typed fields. Both inflate overloads lead into bind.
 * Bind looks up every child by id in a fixed order, and only when all eleven are found does it
 * call the private constructor, so no instance exists with a view missing. An absent view stops
 * binding with a NullPointerException that names the first absent id. A root that is not a
 * LinearLayout fails the cast in bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welmelio.peripage.mvp.ui.weight.WordDetailView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLearnChineseDetailsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed as LinearLayout because bind
   * casts the layout root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WordDetailView detailView;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final LinearLayout llSentence;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by id alone, like every field here. A view of another class under this id fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * A second RecyclerView with its own id, apart from recyclerView. Swapping the two ids in the
   * layout would swap which list each field points to.
   */
  @NonNull
  public final RecyclerView rvSentence;

  @NonNull
  public final TextView tvStrokes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  private ActivityLearnChineseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull WordDetailView detailView, @NonNull ImageView imgPrint,
      @NonNull LinearLayout llSentence, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rootActionbar,
      @NonNull RecyclerView rvSentence, @NonNull TextView tvStrokes, @NonNull TextView tvTitle,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.close = close;
    this.detailView = detailView;
    this.imgPrint = imgPrint;
    this.llSentence = llSentence;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootActionbar = rootActionbar;
    this.rvSentence = rvSentence;
    this.tvStrokes = tvStrokes;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnChineseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnChineseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams built from it. Attaching is always
    // left to the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_learn_chinese_details, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after attaching, so if it throws, the inflated view is already in the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be the layout root itself: the lookups
   * search only below it, and the final cast expects a LinearLayout.
   */
  @NonNull
  public static ActivityLearnChineseDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so when a lookup returns null and the block is left,
      // id holds exactly the id that failed.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detailView;
      WordDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.llSentence;
      LinearLayout llSentence = ViewBindings.findChildViewById(rootView, id);
      if (llSentence == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvSentence;
      RecyclerView rvSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvSentence == null) {
        break missingId;
      }

      id = R.id.tvStrokes;
      TextView tvStrokes = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityLearnChineseDetailsBinding((LinearLayout) rootView, close, detailView,
          imgPrint, llSentence, recyclerView, refreshLayout, rootActionbar, rvSentence, tvStrokes,
          tvTitle, tvTranslation);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name.
    // For example, if close is found but detailView is not, the message ends in id/detailView.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
