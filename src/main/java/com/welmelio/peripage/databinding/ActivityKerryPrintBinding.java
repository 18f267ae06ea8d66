/*
 * Binds the views of the activity_kerry_print layout to typed, final fields so callers can reach
 * each child without repeated lookups. Callers either use one of the two inflate methods, both of
 * which end in bind, or call bind directly on a view tree that is already inflated. bind looks up
 * each required child by resource ID in a fixed order. It builds the object only once all
 * thirty-two children are found; the first absent child stops the lookup and is named in a
 * NullPointerException. After construction every field is final and non-null, and the root is
 * reachable only through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Instances come only from bind, since the constructor is private. Each instance refers to views
 * of one inflated tree, so every new inflation needs its own binding.
 */
public final class ActivityKerryPrintBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout. bind casts the view it is given to this type, so the
   * layout's root element must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Declared as a plain View, so whatever view class the layout uses for this ID is accepted.
   */
  @NonNull
  public final View codLine;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgKerry;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgStroke;

  @NonNull
  public final ImageView imgStrokeBottom;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llShowParameters;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlPrevious;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBottomPrintNum;

  @NonNull
  public final TextView tvCOD;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvCurNum;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvQrCodeNum;

  @NonNull
  public final TextView tvRecipientAddress;

  @NonNull
  public final TextView tvRecipientMobile;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvRecipientPostal;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSenderMobile;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTrackingNo;

  /**
   * Stores the views exactly as bind found them. The argument order must match the call in bind;
   * many parameters share a type such as TextView, so a swapped pair would compile and wire the
   * wrong view to a field.
   */
  private ActivityKerryPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull View codLine, @NonNull ImageButton imBtnPrint, @NonNull ImageView imgKerry,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrevious, @NonNull ImageView imgQrCode,
      @NonNull ImageView imgStroke, @NonNull ImageView imgStrokeBottom,
      @NonNull LinearLayout llPreview, @NonNull LinearLayout llShowParameters,
      @NonNull RelativeLayout rlNext, @NonNull RelativeLayout rlPrevious,
      @NonNull FrameLayout rootActionbar, @NonNull ScrollView scrollView,
      @NonNull TextView tvBottomPrintNum, @NonNull TextView tvCOD, @NonNull TextView tvConcentration,
      @NonNull TextView tvCurNum, @NonNull TextView tvNext, @NonNull TextView tvPrevious,
      @NonNull TextView tvQrCodeNum, @NonNull TextView tvRecipientAddress,
      @NonNull TextView tvRecipientMobile, @NonNull TextView tvRecipientName,
      @NonNull TextView tvRecipientPostal, @NonNull TextView tvRemark,
      @NonNull TextView tvSenderMobile, @NonNull TextView tvSenderName, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalNum, @NonNull TextView tvTrackingNo) {
    this.rootView = rootView;
    this.close = close;
    this.codLine = codLine;
    this.imBtnPrint = imBtnPrint;
    this.imgKerry = imgKerry;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgQrCode = imgQrCode;
    this.imgStroke = imgStroke;
    this.imgStrokeBottom = imgStrokeBottom;
    this.llPreview = llPreview;
    this.llShowParameters = llShowParameters;
    this.rlNext = rlNext;
    this.rlPrevious = rlPrevious;
    this.rootActionbar = rootActionbar;
    this.scrollView = scrollView;
    this.tvBottomPrintNum = tvBottomPrintNum;
    this.tvCOD = tvCOD;
    this.tvConcentration = tvConcentration;
    this.tvCurNum = tvCurNum;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvQrCodeNum = tvQrCodeNum;
    this.tvRecipientAddress = tvRecipientAddress;
    this.tvRecipientMobile = tvRecipientMobile;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientPostal = tvRecipientPostal;
    this.tvRemark = tvRemark;
    this.tvSenderMobile = tvSenderMobile;
    this.tvSenderName = tvSenderName;
    this.tvTitle = tvTitle;
    this.tvTotalNum = tvTotalNum;
    this.tvTrackingNo = tvTrackingNo;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers can
   * use layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The caller must place getRoot() in a container
   * itself, for example by passing it to setContentView.
   */
  @NonNull
  public static ActivityKerryPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKerryPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root view, which
    // is what bind expects. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_kerry_print, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout and never inflates anything itself. It
   * searches under rootView for each ID in the order written below.
   */
  @NonNull
  public static ActivityKerryPrintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID being
    // searched, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // For example, if close is found but codLine is not, id holds R.id.codLine at the break, and
      // the thrown message names codLine's resource.
      id = R.id.codLine;
      View codLine = ViewBindings.findChildViewById(rootView, id);
      if (codLine == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton imBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgKerry;
      ImageView imgKerry = ViewBindings.findChildViewById(rootView, id);
      if (imgKerry == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgStroke;
      ImageView imgStroke = ViewBindings.findChildViewById(rootView, id);
      if (imgStroke == null) {
        break missingId;
      }

      id = R.id.imgStrokeBottom;
      ImageView imgStrokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgStrokeBottom == null) {
        break missingId;
      }

      id = R.id.llPreview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.llShowParameters;
      LinearLayout llShowParameters = ViewBindings.findChildViewById(rootView, id);
      if (llShowParameters == null) {
        break missingId;
      }

      id = R.id.rlNext;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rlPrevious;
      RelativeLayout rlPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rlPrevious == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBottomPrintNum;
      TextView tvBottomPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrintNum == null) {
        break missingId;
      }

      id = R.id.tvCOD;
      TextView tvCOD = ViewBindings.findChildViewById(rootView, id);
      if (tvCOD == null) {
        break missingId;
      }

      id = R.id.tvConcentration;
      TextView tvConcentration = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tvCurNum;
      TextView tvCurNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurNum == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvQrCodeNum;
      TextView tvQrCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeNum == null) {
        break missingId;
      }

      id = R.id.tvRecipientAddress;
      TextView tvRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddress == null) {
        break missingId;
      }

      id = R.id.tvRecipientMobile;
      TextView tvRecipientMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientMobile == null) {
        break missingId;
      }

      id = R.id.tvRecipientName;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tvRecipientPostal;
      TextView tvRecipientPostal = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientPostal == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSenderMobile;
      TextView tvSenderMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMobile == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTrackingNo;
      TextView tvTrackingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast to LinearLayout is where a root of
      // another type fails.
      return new ActivityKerryPrintBinding((LinearLayout) rootView, close, codLine, imBtnPrint,
          imgKerry, imgNext, imgPrevious, imgQrCode, imgStroke, imgStrokeBottom, llPreview,
          llShowParameters, rlNext, rlPrevious, rootActionbar, scrollView, tvBottomPrintNum, tvCOD,
          tvConcentration, tvCurNum, tvNext, tvPrevious, tvQrCodeNum, tvRecipientAddress,
          tvRecipientMobile, tvRecipientName, tvRecipientPostal, tvRemark, tvSenderMobile,
          tvSenderName, tvTitle, tvTotalNum, tvTrackingNo);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partially bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
