/*
 * Binds the activity_device_info layout to typed references for 40 child views plus its
 * LinearLayout root. inflate builds the tree from the layout and passes the root to bind. bind
 * resolves every id in field order and stops at the first one that is absent. On success the
 * private constructor stores the 40 views in the public final fields. On failure a
 * NullPointerException names that first missing id, and no binding is returned.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout, because bind casts the root it receives
   * without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The only EditText field here. Because the lookup is typed as EditText, a view with this id
   * whose class is plain TextView fails with ClassCastException.
   */
  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final ImageView imgName;

  /**
   * The light-strip images and imgName are ImageViews resolved by their own ids, independent of
   * the ll containers. Finding a container does not imply that the image inside it was found.
   */
  @NonNull
  public final ImageView imgOpenLightStrip;

  @NonNull
  public final ImageView imgOpenLightStripArrow;

  @NonNull
  public final ImageView imgPrintingLightStrip;

  @NonNull
  public final ImageView imgPrintingLightStripArrow;

  /**
   * All the ll fields are LinearLayout. Every one must be present in the layout, including any
   * configuration-specific variant of it, or bind throws.
   */
  @NonNull
  public final LinearLayout llA9;

  @NonNull
  public final LinearLayout llA9L1;

  @NonNull
  public final LinearLayout llAutomaticTime;

  @NonNull
  public final LinearLayout llDeviceElectricity;

  @NonNull
  public final LinearLayout llMileageView;

  @NonNull
  public final LinearLayout llNetworkStatus;

  @NonNull
  public final LinearLayout llOpenLightStrip;

  @NonNull
  public final LinearLayout llP10;

  @NonNull
  public final LinearLayout llP10View;

  @NonNull
  public final LinearLayout llP91s;

  @NonNull
  public final LinearLayout llPrintingLightStrip;

  /**
   * Typed FrameLayout in this layout. A view with id rootActionbar of a different class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCopyDeviceId;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvDeviceAutomaticTime;

  @NonNull
  public final TextView tvDeviceClarity;

  @NonNull
  public final TextView tvDeviceElectricity;

  @NonNull
  public final TextView tvDeviceFirmware;

  @NonNull
  public final TextView tvDeviceHeadLength;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceMAC;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePaperSize;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvFirmwareUpgrade;

  @NonNull
  public final TextView tvMileageIntroduction;

  @NonNull
  public final TextView tvNetworkStatus;

  @NonNull
  public final TextView tvPB40LearnLabel;

  @NonNull
  public final TextView tvReConfig;

  @NonNull
  public final TextView tvRemainingMileage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceModel;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once from a view
   * that was found.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etDeviceName, @NonNull ImageView imgName,
      @NonNull ImageView imgOpenLightStrip, @NonNull ImageView imgOpenLightStripArrow,
      @NonNull ImageView imgPrintingLightStrip, @NonNull ImageView imgPrintingLightStripArrow,
      @NonNull LinearLayout llA9, @NonNull LinearLayout llA9L1,
      @NonNull LinearLayout llAutomaticTime, @NonNull LinearLayout llDeviceElectricity,
      @NonNull LinearLayout llMileageView, @NonNull LinearLayout llNetworkStatus,
      @NonNull LinearLayout llOpenLightStrip, @NonNull LinearLayout llP10,
      @NonNull LinearLayout llP10View, @NonNull LinearLayout llP91s,
      @NonNull LinearLayout llPrintingLightStrip, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvBuy, @NonNull TextView tvCopyDeviceId, @NonNull TextView tvDeleteDevice,
      @NonNull TextView tvDeviceAutomaticTime, @NonNull TextView tvDeviceClarity,
      @NonNull TextView tvDeviceElectricity, @NonNull TextView tvDeviceFirmware,
      @NonNull TextView tvDeviceHeadLength, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceMAC, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDevicePaperSize, @NonNull TextView tvDisconnect,
      @NonNull TextView tvFirmwareUpgrade, @NonNull TextView tvMileageIntroduction,
      @NonNull TextView tvNetworkStatus, @NonNull TextView tvPB40LearnLabel,
      @NonNull TextView tvReConfig, @NonNull TextView tvRemainingMileage, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceModel) {
    // Fields are final, so these references stay fixed for the binding's life; the views' own
    // state can still change.
    this.rootView = rootView;
    this.close = close;
    this.etDeviceName = etDeviceName;
    this.imgName = imgName;
    this.imgOpenLightStrip = imgOpenLightStrip;
    this.imgOpenLightStripArrow = imgOpenLightStripArrow;
    this.imgPrintingLightStrip = imgPrintingLightStrip;
    this.imgPrintingLightStripArrow = imgPrintingLightStripArrow;
    this.llA9 = llA9;
    this.llA9L1 = llA9L1;
    this.llAutomaticTime = llAutomaticTime;
    this.llDeviceElectricity = llDeviceElectricity;
    this.llMileageView = llMileageView;
    this.llNetworkStatus = llNetworkStatus;
    this.llOpenLightStrip = llOpenLightStrip;
    this.llP10 = llP10;
    this.llP10View = llP10View;
    this.llP91s = llP91s;
    this.llPrintingLightStrip = llPrintingLightStrip;
    this.rootActionbar = rootActionbar;
    this.tvBuy = tvBuy;
    this.tvCopyDeviceId = tvCopyDeviceId;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvDeviceAutomaticTime = tvDeviceAutomaticTime;
    this.tvDeviceClarity = tvDeviceClarity;
    this.tvDeviceElectricity = tvDeviceElectricity;
    this.tvDeviceFirmware = tvDeviceFirmware;
    this.tvDeviceHeadLength = tvDeviceHeadLength;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceMAC = tvDeviceMAC;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePaperSize = tvDevicePaperSize;
    this.tvDisconnect = tvDisconnect;
    this.tvFirmwareUpgrade = tvFirmwareUpgrade;
    this.tvMileageIntroduction = tvMileageIntroduction;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvPB40LearnLabel = tvPB40LearnLabel;
    this.tvReConfig = tvReConfig;
    this.tvRemainingMileage = tvRemainingMileage;
    this.tvTitle = tvTitle;
    this.tvVoiceModel = tvVoiceModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored. The narrower return type than the
    // interface's View spares callers a cast.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent, and
    // bind needs that root for its lookups. Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block ends in return, so control leaves it early only through break. The code after the
    // block runs only after a failed lookup.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the children of rootView, not rootView itself. A root that is
      // not a ViewGroup finds nothing, so bind then fails on this first id, close.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etDeviceName;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.imgName;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.imgOpenLightStrip;
      // Each step assigns id before the lookup, so a failing lookup leaves id pointing at this
      // view rather than at the previous one.
      ImageView imgOpenLightStrip = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenLightStrip == null) {
        break missingId;
      }

      id = R.id.imgOpenLightStripArrow;
      ImageView imgOpenLightStripArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenLightStripArrow == null) {
        break missingId;
      }

      id = R.id.imgPrintingLightStrip;
      ImageView imgPrintingLightStrip = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintingLightStrip == null) {
        break missingId;
      }

      id = R.id.imgPrintingLightStripArrow;
      ImageView imgPrintingLightStripArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintingLightStripArrow == null) {
        break missingId;
      }

      id = R.id.llA9;
      // Lookups run in field order, so the reported id depends on position. With llA9 and llP10
      // both missing, the message names llA9, and llP10 is never checked.
      LinearLayout llA9 = ViewBindings.findChildViewById(rootView, id);
      if (llA9 == null) {
        break missingId;
      }

      id = R.id.llA9L1;
      LinearLayout llA9L1 = ViewBindings.findChildViewById(rootView, id);
      if (llA9L1 == null) {
        break missingId;
      }

      id = R.id.llAutomaticTime;
      LinearLayout llAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticTime == null) {
        break missingId;
      }

      id = R.id.llDeviceElectricity;
      LinearLayout llDeviceElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceElectricity == null) {
        break missingId;
      }

      id = R.id.llMileageView;
      LinearLayout llMileageView = ViewBindings.findChildViewById(rootView, id);
      if (llMileageView == null) {
        break missingId;
      }

      id = R.id.llNetworkStatus;
      LinearLayout llNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkStatus == null) {
        break missingId;
      }

      id = R.id.llOpenLightStrip;
      LinearLayout llOpenLightStrip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLightStrip == null) {
        break missingId;
      }

      id = R.id.llP10;
      LinearLayout llP10 = ViewBindings.findChildViewById(rootView, id);
      if (llP10 == null) {
        break missingId;
      }

      id = R.id.llP10View;
      LinearLayout llP10View = ViewBindings.findChildViewById(rootView, id);
      if (llP10View == null) {
        break missingId;
      }

      id = R.id.llP91s;
      LinearLayout llP91s = ViewBindings.findChildViewById(rootView, id);
      if (llP91s == null) {
        break missingId;
      }

      id = R.id.llPrintingLightStrip;
      LinearLayout llPrintingLightStrip = ViewBindings.findChildViewById(rootView, id);
      if (llPrintingLightStrip == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      // A null here breaks out before later views are searched: with rootActionbar missing, tvBuy
      // and everything after it are never looked up.
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      // The tv lookups accept any TextView subclass. An id on a Button would pass, since Button
      // extends TextView, whereas an id on an ImageView would throw ClassCastException.
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCopyDeviceId;
      TextView tvCopyDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeleteDevice;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceAutomaticTime;
      TextView tvDeviceAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAutomaticTime == null) {
        break missingId;
      }

      id = R.id.tvDeviceClarity;
      TextView tvDeviceClarity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceClarity == null) {
        break missingId;
      }

      id = R.id.tvDeviceElectricity;
      TextView tvDeviceElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceElectricity == null) {
        break missingId;
      }

      id = R.id.tvDeviceFirmware;
      TextView tvDeviceFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFirmware == null) {
        break missingId;
      }

      id = R.id.tvDeviceHeadLength;
      TextView tvDeviceHeadLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHeadLength == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceMAC;
      TextView tvDeviceMAC = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMAC == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      // tvDeviceName and etDeviceName are separate ids and separate views, and each must exist on
      // its own.
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDevicePaperSize;
      TextView tvDevicePaperSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePaperSize == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvFirmwareUpgrade;
      TextView tvFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.tvMileageIntroduction;
      TextView tvMileageIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageIntroduction == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      TextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvPB40LearnLabel;
      TextView tvPB40LearnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPB40LearnLabel == null) {
        break missingId;
      }

      id = R.id.tvReConfig;
      TextView tvReConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvReConfig == null) {
        break missingId;
      }

      id = R.id.tvRemainingMileage;
      TextView tvRemainingMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMileage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceModel;
      // Last of the 40 checks. Getting past it means every field has a non-null view of its
      // declared type.
      TextView tvVoiceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceModel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Same-typed arguments
      // in the wrong place still compile, for example any two of the 21 TextViews swapped, and
      // then bind the wrong view to a field.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, close, etDeviceName, imgName,
          imgOpenLightStrip, imgOpenLightStripArrow, imgPrintingLightStrip,
          imgPrintingLightStripArrow, llA9, llA9L1, llAutomaticTime, llDeviceElectricity,
          llMileageView, llNetworkStatus, llOpenLightStrip, llP10, llP10View, llP91s,
          llPrintingLightStrip, rootActionbar, tvBuy, tvCopyDeviceId, tvDeleteDevice,
          tvDeviceAutomaticTime, tvDeviceClarity, tvDeviceElectricity, tvDeviceFirmware,
          tvDeviceHeadLength, tvDeviceId, tvDeviceMAC, tvDeviceName, tvDevicePaperSize,
          tvDisconnect, tvFirmwareUpgrade, tvMileageIntroduction, tvNetworkStatus, tvPB40LearnLabel,
          tvReConfig, tvRemainingMileage, tvTitle, tvVoiceModel);
    }
    // id holds the last value assigned before the break. With close present and etDeviceName
    // missing, it is R.id.etDeviceName, and getResourceName yields a name ending in
    // :id/etDeviceName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, while a view of the wrong class surfaces
    // earlier as ClassCastException from its lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
