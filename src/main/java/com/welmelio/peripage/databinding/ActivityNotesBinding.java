/*
 * Binds the notes list layout, a LinearLayout root with thirteen children, to final fields. The
 * children are a close button, several action and decoration images, two container layouts, a
 * refreshable RecyclerView, an action bar and two text views. Both inflate overloads build the
 * tree and call bind. bind resolves the children in declaration order and constructs the binding
 * only after all thirteen are found; otherwise it throws naming the first missing id. The instance
 * is immutable once returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNotesBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot; bind casts the inflated root to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgCreateNewNote;

  /**
   * A separate ImageView from imgCreateNewNote under its own id; both are required, so the layout
   * must define each.
   */
  @NonNull
  public final ImageView imgCreateNewNoteBg;

  @NonNull
  public final ImageView imgLeftSpace;

  @NonNull
  public final ImageView imgRightFilter;

  @NonNull
  public final ImageView imgRightSearch;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llOperationVideo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as the library's SmartRefreshLayout, so the element with this id must be that class
   * or a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A LinearLayout here, while the template, message and message details screens bind an id of the
   * same name as a FrameLayout; each binding follows its own layout.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final TextView tvNotesNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fourteen parameters, the root plus thirteen children, each supplied by bind after a null
   * check, so no field is ever null.
   */
  private ActivityNotesBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgCreateNewNote, @NonNull ImageView imgCreateNewNoteBg,
      @NonNull ImageView imgLeftSpace, @NonNull ImageView imgRightFilter,
      @NonNull ImageView imgRightSearch, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llOperationVideo, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootActionbar,
      @NonNull TextView tvNotesNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imgCreateNewNote = imgCreateNewNote;
    this.imgCreateNewNoteBg = imgCreateNewNoteBg;
    this.imgLeftSpace = imgLeftSpace;
    this.imgRightFilter = imgRightFilter;
    this.imgRightSearch = imgRightSearch;
    this.llNotes = llNotes;
    this.llOperationVideo = llOperationVideo;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootActionbar = rootActionbar;
    this.tvNotesNum = tvNotesNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only so the inflater can produce layout params for it. The
    // explicit addView then attaches the root when asked, which requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order, and id is overwritten before each one, so a break
    // leaves it at the failing lookup. If imgRightFilter is missing, the four ImageViews checked
    // before it were found, and the nine lookups after it are skipped.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgCreateNewNote;
      ImageView imgCreateNewNote = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateNewNote == null) {
        break missingId;
      }

      id = R.id.imgCreateNewNoteBg;
      // As with every lookup here, the result's type comes from the variable, so a view with this
      // id that is not an ImageView fails with ClassCastException rather than returning null.
      ImageView imgCreateNewNoteBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateNewNoteBg == null) {
        break missingId;
      }

      id = R.id.imgLeftSpace;
      ImageView imgLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftSpace == null) {
        break missingId;
      }

      id = R.id.imgRightFilter;
      ImageView imgRightFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgRightFilter == null) {
        break missingId;
      }

      id = R.id.imgRightSearch;
      ImageView imgRightSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgRightSearch == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.llOperationVideo;
      LinearLayout llOperationVideo = ViewBindings.findChildViewById(rootView, id);
      if (llOperationVideo == null) {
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
      // Requires the action bar in this layout to be a LinearLayout, matching the field type.
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvNotesNum;
      TextView tvNotesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The cast requires the inflated
      // root to be a LinearLayout.
      return new ActivityNotesBinding((LinearLayout) rootView, close, imgCreateNewNote,
          imgCreateNewNoteBg, imgLeftSpace, imgRightFilter, imgRightSearch, llNotes,
          llOperationVideo, recyclerView, refreshLayout, rootActionbar, tvNotesNum, tvTitle);
    }
    // Converts the failing id into its package:id/name form, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
