/*
 * Binds the item_wrong_text_print layout to typed fields. inflate creates the view tree and passes
 * its root to bind, which looks up nine required children by ID. Only after every lookup succeeds
 * does the private constructor store them with the root, so each public field of a returned
 * binding is non-null. bind casts the root to LinearLayout, so the layout's root must be one.
 * Callers read the fields and getRoot once inflate or bind has returned.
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
import com.welmelio.peripage.mvp.ui.weight.tape.TapTextView;
import com.welmelio.peripage.mvp.ui.weight.tape.TapVerticalView;

public final class ItemWrongTextPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final LinearLayout llContentView;

  /**
   * This is a child view whose ID is rootView inside the layout. It is not the same view as the
   * root that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TapTextView tvResult;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TapVerticalView tvVertical;

  private ItemWrongTextPrintBinding(@NonNull LinearLayout root, @NonNull ImageView imgContent,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TapTextView tvResult,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TapVerticalView tvVertical) {
    this.root = root;
    this.imgContent = imgContent;
    this.llContentView = llContentView;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvVertical = tvVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWrongTextPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the returned root has no layout
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongTextPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is always false
    // here and is done by addView below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_wrong_text_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongTextPrintBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup breaks out of the block it names
    // the first missing view.
    int id;
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TapTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The tvTag field is looked up by the resource ID tv_tag.
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVertical;
      TapVerticalView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemWrongTextPrintBinding((LinearLayout) rootView, imgContent, llContentView,
          rootView_, tvContent, tvName, tvResult, tvTag, tvTime, tvVertical);
    }
    // This line is reached only through a break. For example, if tvName is absent, id is
    // R.id.tvName and the message ends with its full resource name from getResourceName. Later
    // views such as tvResult are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
