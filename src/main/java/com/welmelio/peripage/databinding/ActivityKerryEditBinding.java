/*
 * Binds the views of the activity_kerry_edit layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the layout and passes its root to bind. bind finds eight children by id
 * in a fixed order and stops at the first one missing, naming it in a NullPointerException.
 * contentLayout is not looked up; it is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;

public final class ActivityKerryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addRecipientInfoLayout;

  @NonNull
  public final LinearLayout bottomAdjustLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * Same object as the root that getRoot returns, filled by casting rootView in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView historyImage;

  @NonNull
  public final LinearLayout printLayout;

  /**
   * Typed as the project's RecyclerView4ScrollView, so the view with id recyclerView must be of
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView4ScrollView recyclerView;

  @NonNull
  public final FrameLayout actionbarRoot;

  @NonNull
  public final TextView titleText;

  /**
   * Five parameters are LinearLayouts, and one of them (the root) is passed twice through root and
   * contentLayout, so argument order must match exactly.
   */
  private ActivityKerryEditBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout addRecipientInfoLayout, @NonNull LinearLayout bottomAdjustLayout,
      @NonNull ImageView closeImage, @NonNull LinearLayout contentLayout,
      @NonNull ImageView historyImage, @NonNull LinearLayout printLayout,
      @NonNull RecyclerView4ScrollView recyclerView, @NonNull FrameLayout actionbarRoot,
      @NonNull TextView titleText) {
    this.root = root;
    this.addRecipientInfoLayout = addRecipientInfoLayout;
    this.bottomAdjustLayout = bottomAdjustLayout;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.historyImage = historyImage;
    this.printLayout = printLayout;
    this.recyclerView = recyclerView;
    this.actionbarRoot = actionbarRoot;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityKerryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKerryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout root itself; the parent, if given, only supplies
    // layout params, and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kerry_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKerryEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so on a miss it names the missing view.
    int id;
    // Any miss breaks out with id naming the view that was absent, skipping the remaining lookups.
    missingId: {
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.llAddRecipientInfo;
      LinearLayout addRecipientInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientInfoLayout == null) {
        break missingId;
      }

      id = R.id.llBottomAdjust;
      LinearLayout bottomAdjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdjustLayout == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView4ScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout actionbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRoot == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException before tvTitle is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityKerryEditBinding((LinearLayout) rootView, addRecipientInfoLayout,
          bottomAdjustLayout, closeImage, contentLayout, historyImage, printLayout, recyclerView,
          actionbarRoot, titleText);
    }
    // For example, a layout without llPrint leaves id at R.id.llPrint, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
