/*
 * Binds the activity_image_free_piece layout, with its input field, edit area containers, scroll
 * view and pager, to fourteen typed fields. inflate builds the tree, and bind resolves each
 * required id below the root in a fixed order. bind either returns a fully populated binding or
 * throws a NullPointerException that names the first id not found. One child uses the id rootView,
 * so its field is rootView1, while rootView is kept for the top-level LinearLayout that getRoot
 * returns.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ContentViewPager;

public final class ActivityImageFreePieceBinding implements ViewBinding {
  /**
   * The top-level LinearLayout given to bind; distinct from rootView1, which is a child
   * FrameLayout found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final FrameLayout fvEditContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDrafts;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEditContentBg;

  @NonNull
  public final LinearLayout llInputView;

  /**
   * Here rootActionbar is typed as a LinearLayout, so this layout's element with that id must be a
   * LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final FrameLayout rootView1;

  @NonNull
  public final RelativeLayout rvEditContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  /**
   * Held as an ImageView, and bind casts the tvCompleteInput view to ImageView, so the layout must
   * declare an ImageView or a subclass for that id.
   */
  @NonNull
  public final ImageView tvCompleteInput;

  /**
   * ContentViewPager is an app class from the mvp.ui.weight package. bind casts the viewPager view
   * to it, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final ContentViewPager viewPager;

  private ActivityImageFreePieceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull FrameLayout fvEditContent,
      @NonNull ImageView imgClose, @NonNull ImageView imgDrafts, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEditContentBg, @NonNull LinearLayout llInputView,
      @NonNull LinearLayout rootActionbar, @NonNull FrameLayout rootView1,
      @NonNull RelativeLayout rvEditContent, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView, @NonNull ImageView tvCompleteInput,
      @NonNull ContentViewPager viewPager) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.fvEditContent = fvEditContent;
    this.imgClose = imgClose;
    this.imgDrafts = imgDrafts;
    this.llContent = llContent;
    this.llEditContentBg = llEditContentBg;
    this.llInputView = llInputView;
    this.rootActionbar = rootActionbar;
    this.rootView1 = rootView1;
    this.rvEditContent = rvEditContent;
    this.scrollView = scrollView;
    this.textView = textView;
    this.tvCompleteInput = tvCompleteInput;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFreePieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFreePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, not parent;
    // attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_image_free_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFreePieceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.etInputContent;
      EditText etInputContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.fvEditContent;
      FrameLayout fvEditContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fvEditContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDrafts;
      ImageView imgDrafts = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDrafts == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEditContentBg;
      LinearLayout llEditContentBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEditContentBg == null) {
        break missingId;
      }

      id = R.id.llInputView;
      LinearLayout llInputView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInputView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The id is R.id.rootView, the child FrameLayout, not the method parameter of the same
      // name.
      id = R.id.rootView;
      // If this child is missing, the exception names the id entry rootView, for example
      // com.welmelio.peripage:id/rootView, not the field name rootView1.
      FrameLayout rootView1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.rvEditContent;
      RelativeLayout rvEditContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvEditContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCompleteInput;
      ImageView tvCompleteInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInput == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ContentViewPager viewPager = (ContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The top-level cast requires the inflated root to be a LinearLayout; only then are the
      // fourteen found children stored.
      return new ActivityImageFreePieceBinding((LinearLayout) rootView, etInputContent,
          fvEditContent, imgClose, imgDrafts, llContent, llEditContentBg, llInputView, rootActionbar,
          rootView1, rvEditContent, scrollView, textView, tvCompleteInput, viewPager);
    }
    // getResourceName maps the failed id back to its package:type/entry name for the message, so
    // the error points at the layout id rather than the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
