/*
 * Holds typed references to R.layout.strick_bottom_tab: a LinearLayout root with eleven
 * ImageViews, eleven LinearLayouts named like them, and llBottom. inflate creates the view tree
 * and passes it to bind; code that already has the view can call bind directly. bind resolves
 * twenty-three child ids in a fixed order. It then either builds the binding from all of them or
 * throws, naming the first id it could not find. The fields are final and read directly, and
 * getRoot returns the view to place on screen.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class StrickBottomTabBinding implements ViewBinding {
  /**
   * The layout root. It is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds each ImageView field by its own R.id and checks it, so none is null once the
   * binding exists.
   */
  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivBiaoge;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivTools;

  /**
   * The LinearLayout ids mix llBarCode style with ll_biaoge and ll_bottom, and each lookup in bind
   * must match the id declared in the layout exactly.
   */
  @NonNull
  public final LinearLayout llBarCode;

  @NonNull
  public final LinearLayout llBiaoge;

  /**
   * llBottom is the only LinearLayout with no ImageView of the same name, yet bind requires it
   * like the others.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llShape;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTools;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private StrickBottomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarcode,
                                 @NonNull ImageView ivBiaoge, @NonNull ImageView ivBubble,
                                 @NonNull ImageView ivCamera, @NonNull ImageView ivDate,
                                 @NonNull ImageView ivEmoji, @NonNull ImageView ivPic,
                                 @NonNull ImageView ivQrcode, @NonNull ImageView ivShape,
                                 @NonNull ImageView ivText, @NonNull ImageView ivTools,
                                 @NonNull LinearLayout llBarCode, @NonNull LinearLayout llBiaoge,
                                 @NonNull LinearLayout llBottom, @NonNull LinearLayout llBubble,
                                 @NonNull LinearLayout llCamera, @NonNull LinearLayout llDate,
                                 @NonNull LinearLayout llEmoji, @NonNull LinearLayout llPic,
                                 @NonNull LinearLayout llQrCode, @NonNull LinearLayout llShape,
                                 @NonNull LinearLayout llText, @NonNull LinearLayout llTools) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.ivBiaoge = ivBiaoge;
    this.ivBubble = ivBubble;
    this.ivCamera = ivCamera;
    this.ivDate = ivDate;
    this.ivEmoji = ivEmoji;
    this.ivPic = ivPic;
    this.ivQrcode = ivQrcode;
    this.ivShape = ivShape;
    this.ivText = ivText;
    this.ivTools = ivTools;
    this.llBarCode = llBarCode;
    this.llBiaoge = llBiaoge;
    this.llBottom = llBottom;
    this.llBubble = llBubble;
    this.llCamera = llCamera;
    this.llDate = llDate;
    this.llEmoji = llEmoji;
    this.llPic = llPic;
    this.llQrCode = llQrCode;
    this.llShape = llShape;
    this.llText = llText;
    this.llTools = llTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until the caller adds
   * it somewhere.
   */
  @NonNull
  public static StrickBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static StrickBottomTabBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. false keeps root
    // detached, so the call returns the layout root itself and not parent.
    View root = inflater.inflate(R.layout.strick_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw after addView has run, which leaves root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast in the final constructor call.
   */
  @NonNull
  public static StrickBottomTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break skips the return and falls to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      // The lookup order decides the reported id. If iv_bubble and llTools are both absent,
      // iv_barcode and iv_biaoge resolve, the break happens at iv_bubble, and only iv_bubble is
      // named.
      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_biaoge;
      ImageView ivBiaoge = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoge == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_shape;
      ImageView ivShape = ViewBindings.findChildViewById(rootView, id);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_tools;
      ImageView ivTools = ViewBindings.findChildViewById(rootView, id);
      if (ivTools == null) {
        break missingId;
      }

      id = R.id.llBarCode;
      LinearLayout llBarCode = ViewBindings.findChildViewById(rootView, id);
      if (llBarCode == null) {
        break missingId;
      }

      id = R.id.ll_biaoge;
      LinearLayout llBiaoge = ViewBindings.findChildViewById(rootView, id);
      if (llBiaoge == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBubble;
      LinearLayout llBubble = ViewBindings.findChildViewById(rootView, id);
      if (llBubble == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llEmoji;
      LinearLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.llPic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.llShape;
      LinearLayout llShape = ViewBindings.findChildViewById(rootView, id);
      if (llShape == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new StrickBottomTabBinding((LinearLayout) rootView, ivBarcode, ivBiaoge, ivBubble,
          ivCamera, ivDate, ivEmoji, ivPic, ivQrcode, ivShape, ivText, ivTools, llBarCode, llBiaoge,
          llBottom, llBubble, llCamera, llDate, llEmoji, llPic, llQrCode, llShape, llText, llTools);
    }
    // Turns the integer id into its full resource name in package:type/entry form, so the message
    // shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception reports a layout that does not match the binding, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
