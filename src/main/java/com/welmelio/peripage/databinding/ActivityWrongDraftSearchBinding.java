/*
 * Binds the views of layout activity_wrong_draft_search to typed, non-null fields behind a
 * LinearLayout root, among them three RecyclerViews and a custom search input. Inflating goes
 * through bind, which checks twelve children by id in order and builds the binding through the
 * private constructor only if all exist. The first missing view stops the checks and is named in a
 * NullPointerException.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;

public final class ActivityWrongDraftSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here close is a TextView, whereas the draft layout's close is an ImageView, so the same id
   * name means different widget types in the two bindings.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * A LinearLayout in this layout, though rootActionbar is a FrameLayout in the analysis-preview,
   * crop and draft layouts.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  /**
   * One of three RecyclerViews; bind only finds them and sets no adapters or layout managers.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvTempPrint;

  @NonNull
  public final RecyclerView rvTextPrint;

  /**
   * The app's own CustomSearchEditView, found by id like the rest.
   */
  @NonNull
  public final CustomSearchEditView search;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTempPrint;

  @NonNull
  public final TextView tvTextPrint;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private ActivityWrongDraftSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout llDataView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout rootActionbar, @NonNull RecyclerView rvLabel,
      @NonNull RecyclerView rvTempPrint, @NonNull RecyclerView rvTextPrint,
      @NonNull CustomSearchEditView search, @NonNull TextView tvEmpty, @NonNull TextView tvLabel,
      @NonNull TextView tvTempPrint, @NonNull TextView tvTextPrint) {
    this.rootView = rootView;
    this.close = close;
    this.llDataView = llDataView;
    this.llEmpty = llEmpty;
    this.rootActionbar = rootActionbar;
    this.rvLabel = rvLabel;
    this.rvTempPrint = rvTempPrint;
    this.rvTextPrint = rvTextPrint;
    this.search = search;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
    this.tvTempPrint = tvTempPrint;
    this.tvTextPrint = tvTextPrint;
  }

  /**
   * Narrowed to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongDraftSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongDraftSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attaching is left to the next lines.
    View root = inflater.inflate(R.layout.activity_wrong_draft_search, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongDraftSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block on a null lookup skips the return and leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llDataView;
      LinearLayout llDataView = ViewBindings.findChildViewById(rootView, id);
      if (llDataView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rvTempPrint;
      RecyclerView rvTempPrint = ViewBindings.findChildViewById(rootView, id);
      if (rvTempPrint == null) {
        break missingId;
      }

      id = R.id.rvTextPrint;
      RecyclerView rvTextPrint = ViewBindings.findChildViewById(rootView, id);
      if (rvTextPrint == null) {
        break missingId;
      }

      id = R.id.search;
      CustomSearchEditView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTempPrint;
      TextView tvTempPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPrint == null) {
        break missingId;
      }

      id = R.id.tvTextPrint;
      TextView tvTextPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPrint == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityWrongDraftSearchBinding((LinearLayout) rootView, close, llDataView,
          llEmpty, rootActionbar, rvLabel, rvTempPrint, rvTextPrint, search, tvEmpty, tvLabel,
          tvTempPrint, tvTextPrint);
    }
    // Example: with only tvEmpty absent, id is R.id.tvEmpty and the message ends with its name in
    // package:id/tvEmpty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
