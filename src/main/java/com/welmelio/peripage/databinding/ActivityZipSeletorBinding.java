/*
 * Binds the twelve required views of the activity_zip_seletor layout to typed fields so callers
 * can use them without id lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves each view in declaration order, casts the root to LinearLayout and stores
 * the results through the private constructor. The first missing view stops binding with a
 * NullPointerException naming its resource, so every field of a returned binding is non-null.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityZipSeletorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Bound as EditText, so the layout element with this id must be an EditText or a subclass; a
   * plain TextView there would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView imgBackHome;

  @NonNull
  public final ImageView imgShowPsw;

  @NonNull
  public final LinearLayout llZipFiles;

  @NonNull
  public final LinearLayout llZipPsw;

  /**
   * Only the reference is held here, so any adapter or layout manager for this RecyclerView has to
   * be set on it by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound as a LinearLayout in this layout, so the element carrying rootActionbar must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnzip;

  /**
   * Private so that instances are created only by bind after all twelve lookups have returned
   * non-null views; it only stores references.
   */
  private ActivityZipSeletorBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etPsw, @NonNull ImageView imgBackHome, @NonNull ImageView imgShowPsw,
      @NonNull LinearLayout llZipFiles, @NonNull LinearLayout llZipPsw,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootActionbar,
      @NonNull TextView tvBottom, @NonNull TextView tvFileName, @NonNull TextView tvTitle,
      @NonNull TextView tvUnzip) {
    this.rootView = rootView;
    this.close = close;
    this.etPsw = etPsw;
    this.imgBackHome = imgBackHome;
    this.imgShowPsw = imgShowPsw;
    this.llZipFiles = llZipFiles;
    this.llZipPsw = llZipPsw;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvBottom = tvBottom;
    this.tvFileName = tvFileName;
    this.tvTitle = tvTitle;
    this.tvUnzip = tvUnzip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipSeletorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipSeletorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the returned view is the layout root itself,
    // while passing parent still lets the inflater create LayoutParams for that container.
    View root = inflater.inflate(R.layout.activity_zip_seletor, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // attaching after inflation keeps bind working on the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipSeletorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Views are checked in this order and the first absent one ends binding, so if both etPsw and
    // tvUnzip were missing, only etPsw would appear in the error.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etPsw;
      // findChildViewById returns an unchecked generic type, so a wrong widget class under this id
      // throws a ClassCastException at this assignment instead of reaching the null check.
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.imgBackHome;
      ImageView imgBackHome = ViewBindings.findChildViewById(rootView, id);
      if (imgBackHome == null) {
        break missingId;
      }

      id = R.id.imgShowPsw;
      ImageView imgShowPsw = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPsw == null) {
        break missingId;
      }

      id = R.id.llZipFiles;
      LinearLayout llZipFiles = ViewBindings.findChildViewById(rootView, id);
      if (llZipFiles == null) {
        break missingId;
      }

      id = R.id.llZipPsw;
      LinearLayout llZipPsw = ViewBindings.findChildViewById(rootView, id);
      if (llZipPsw == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnzip;
      TextView tvUnzip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnzip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws a ClassCastException here, after all children were found.
      return new ActivityZipSeletorBinding((LinearLayout) rootView, close, etPsw, imgBackHome,
          imgShowPsw, llZipFiles, llZipPsw, recyclerView, rootActionbar, tvBottom, tvFileName,
          tvTitle, tvUnzip);
    }
    // The reported name has the package:type/entry form, for example
    // com.welmelio.peripage:id/tvUnzip when tvUnzip is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
