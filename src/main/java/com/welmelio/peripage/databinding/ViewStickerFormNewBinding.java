/*
 * Binds the LinearLayout root of view_sticker_form_new to a RecyclerView found under the id
 * tb_form, going through inflate and then bind, which throws naming the id when it is absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewStickerFormNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named formList but looked up by tb_form; it is the only child this binding holds.
   */
  @NonNull
  public final RecyclerView formList;

  private ViewStickerFormNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView formList) {
    this.rootView = rootView;
    this.formList = formList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerFormNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerFormNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment depends on the flag only; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_sticker_form_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerFormNewBinding bind(@NonNull View rootView) {
    // The lookup records its id first, so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tb_form;
      // Shares the id name tb_form with ViewStickerFormBinding but is typed RecyclerView; a view
      // under this id that is not a RecyclerView fails the assignment with ClassCastException.
      RecyclerView formList = ViewBindings.findChildViewById(rootView, id);
      if (formList == null) {
        break missingId;
      }

      // Reached only when formList was found.
      return new ViewStickerFormNewBinding((LinearLayout) rootView, formList);
    }
    // With tb_form absent, id still holds R.id.tb_form and its resource name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
