/*
 * Holds sixteen child views of R.layout.activity_website_print plus its LinearLayout root. They
 * cover an address field, action icons, login and group rows, a tag list, a tab bar, a progress
 * bar and a WebView. Creation goes from inflate to bind to the private constructor. bind checks
 * each required id in turn, and the first miss aborts with a NullPointerException naming it.
 * Several fields are named differently from their layout ids, so the id-to-field mapping lives
 * only in bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.WebBottomTabView;

public final class ActivityWebsitePrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id rootActionbar; in this layout that view is a LinearLayout.
   */
  @NonNull
  public final LinearLayout actionBar;

  /**
   * Found under the id llAddGroupView.
   */
  @NonNull
  public final LinearLayout addGroupView;

  @NonNull
  public final ImageView close;

  /**
   * Found under the id flContentView. It is a FrameLayout, unlike the LinearLayout rows beside it.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final EditText etWeb;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgManage;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout llLoginView;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvLogin;

  /**
   * Found under the id rvWebTag.
   */
  @NonNull
  public final RecyclerView webTagList;

  @NonNull
  public final WebBottomTabView webTabView;

  @NonNull
  public final WebView webview;

  /**
   * Parameters follow field order, not bind's lookup order. bind passes them by position, so
   * swapping two arguments of the same type, such as two of the four ImageViews, would compile but
   * wire the wrong views to the fields.
   */
  private ActivityWebsitePrintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull LinearLayout addGroupView, @NonNull ImageView close,
      @NonNull FrameLayout contentView, @NonNull EditText etWeb, @NonNull ImageView imgCollect,
      @NonNull ImageView imgManage, @NonNull ImageView imgScan,
      @NonNull LinearLayout llLoginView, @NonNull LinearLayout llWebsite,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAddGroup, @NonNull TextView tvLogin,
      @NonNull RecyclerView webTagList, @NonNull WebBottomTabView webTabView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addGroupView = addGroupView;
    this.close = close;
    this.contentView = contentView;
    this.etWeb = etWeb;
    this.imgCollect = imgCollect;
    this.imgManage = imgManage;
    this.imgScan = imgScan;
    this.llLoginView = llLoginView;
    this.llWebsite = llWebsite;
    this.progressBar = progressBar;
    this.tvAddGroup = tvAddGroup;
    this.tvLogin = tvLogin;
    this.webTagList = webTagList;
    this.webTabView = webTabView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebsitePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsitePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout root itself. Passing parent still
    // lets the root receive layout params matching that parent.
    View root = inflater.inflate(R.layout.activity_website_print, parent, false);
    // Requires a non-null parent; otherwise addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebsitePrintBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either succeeds or breaks out of this block with id set to the view that
    // was not found. The ids are checked in alphabetical order.
    missingId: {
      id = R.id.close;
      // A null result means no descendant of the root carries this id. A descendant of an
      // unexpected class makes the assignment throw ClassCastException instead.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etWeb;
      EditText etWeb = ViewBindings.findChildViewById(rootView, id);
      if (etWeb == null) {
        break missingId;
      }

      id = R.id.flContentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgManage;
      ImageView imgManage = ViewBindings.findChildViewById(rootView, id);
      if (imgManage == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.llAddGroupView;
      LinearLayout addGroupView = ViewBindings.findChildViewById(rootView, id);
      if (addGroupView == null) {
        break missingId;
      }

      id = R.id.llLoginView;
      LinearLayout llLoginView = ViewBindings.findChildViewById(rootView, id);
      if (llLoginView == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same id, rootActionbar, is read as a RelativeLayout by the QR scan binding and as a
      // FrameLayout by the wrong-analysis binding. Each binding's type therefore follows its own
      // layout.
      id = R.id.rootActionbar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rvWebTag;
      RecyclerView webTagList = ViewBindings.findChildViewById(rootView, id);
      if (webTagList == null) {
        break missingId;
      }

      id = R.id.tvAddGroup;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.webTabView;
      WebBottomTabView webTabView = ViewBindings.findChildViewById(rootView, id);
      if (webTabView == null) {
        break missingId;
      }

      // This lower-case id, webview, is separate from the webView id that the WPS print binding
      // looks up.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ActivityWebsitePrintBinding((LinearLayout) rootView, actionBar, addGroupView,
          close, contentView, etWeb, imgCollect, imgManage, imgScan, llLoginView, llWebsite,
          progressBar, tvAddGroup, tvLogin, webTagList, webTabView, webview);
    }
    // Example: if etWeb and webview are both missing, etWeb is checked first, so the message names
    // etWeb and webview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
