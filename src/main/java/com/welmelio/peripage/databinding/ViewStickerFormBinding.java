/*
 * Binds the LinearLayout root of view_sticker_form to one QTableView found under the id tb_form;
 * bind throws, naming that id, if it is absent.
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
import com.welmelio.peripage.mvp.ui.weight.sticker.QTableView;

public final class ViewStickerFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child referenced; bind requires it, so it is never null once the binding is
   * constructed.
   */
  @NonNull
  public final QTableView table;

  private ViewStickerFormBinding(@NonNull LinearLayout rootView, @NonNull QTableView table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment follows only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sticker_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerFormBinding bind(@NonNull View rootView) {
    // The lookup records its id first, so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tb_form;
      // The id tb_form is also bound as a RecyclerView in ViewStickerFormNewBinding; here a view
      // under that id that is not a QTableView makes this assignment throw ClassCastException, not
      // the missing-view exception.
      QTableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds.
      return new ViewStickerFormBinding((LinearLayout) rootView, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
