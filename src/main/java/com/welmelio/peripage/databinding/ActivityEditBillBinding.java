/*
 * Gives typed access to the views of the activity_edit_bill layout, whose LinearLayout root holds
 * an EditText, a RecyclerView, a ScrollView canvas area, image buttons and several LinearLayout
 * and RelativeLayout groups. inflate creates the tree from the layout resource and passes it to
 * bind, and bind can also wrap a tree built elsewhere. bind finds fourteen child ids in a fixed
 * order and throws at the first one missing, so each reference in a returned binding is non-null
 * and fixed.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityEditBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as EditText, so the element with this id must be an EditText or a subclass. Otherwise
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgTTPrint;

  @NonNull
  public final ImageView imgTTSave;

  @NonNull
  public final LinearLayout llCanvas;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llTTImgPrint;

  @NonNull
  public final LinearLayout llTimeTable;

  /**
   * Only the RecyclerView itself is exposed; its adapter and layout manager are left to the code
   * using the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final ScrollView svCanvas;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditBillBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etContent, @NonNull ImageView imgDownload, @NonNull ImageView imgTTPrint,
      @NonNull ImageView imgTTSave, @NonNull LinearLayout llCanvas, @NonNull LinearLayout llSend,
      @NonNull LinearLayout llTTImgPrint, @NonNull LinearLayout llTimeTable,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull FrameLayout rootActionbar, @NonNull ScrollView svCanvas, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.etContent = etContent;
    this.imgDownload = imgDownload;
    this.imgTTPrint = imgTTPrint;
    this.imgTTSave = imgTTSave;
    this.llCanvas = llCanvas;
    this.llSend = llSend;
    this.llTTImgPrint = llTTImgPrint;
    this.llTimeTable = llTimeTable;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.rootActionbar = rootActionbar;
    this.svCanvas = svCanvas;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, so the root has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce layout params for that container, while whether the
    // view is attached is decided just below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBillBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A null result from any lookup breaks out with id still holding that lookup's id, skipping
    // the rest.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgTTPrint;
      ImageView imgTTPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgTTPrint == null) {
        break missingId;
      }

      id = R.id.imgTTSave;
      ImageView imgTTSave = ViewBindings.findChildViewById(rootView, id);
      if (imgTTSave == null) {
        break missingId;
      }

      id = R.id.llCanvas;
      LinearLayout llCanvas = ViewBindings.findChildViewById(rootView, id);
      if (llCanvas == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.llTTImgPrint;
      LinearLayout llTTImgPrint = ViewBindings.findChildViewById(rootView, id);
      if (llTTImgPrint == null) {
        break missingId;
      }

      id = R.id.llTimeTable;
      LinearLayout llTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTable == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.svCanvas;
      ScrollView svCanvas = ViewBindings.findChildViewById(rootView, id);
      if (svCanvas == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityEditBillBinding((LinearLayout) rootView, close, etContent, imgDownload,
          imgTTPrint, imgTTSave, llCanvas, llSend, llTTImgPrint, llTimeTable, recyclerView,
          rlContent, rootActionbar, svCanvas, tvTitle);
    }
    // For example, with svCanvas absent, the thirteenth lookup breaks with R.id.svCanvas, and the
    // thrown message ends with a name of the form package:id/svCanvas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
