/*
 * Binds the fragment_cup_home layout to one typed field per view id, with a LinearLayout as the
 * root. Callers use inflate, which creates the view tree and passes the root to bind, or call bind
 * on a root they inflated themselves. bind walks the ids in a fixed order and casts each found
 * view to its field type. Only after all of them are found does it call the private constructor,
 * so a binding either has every field set or is never made. A missing id ends the walk and is
 * reported by its resource name in a NullPointerException.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CustomRoundProgressBar2;
import com.welmelio.peripage.mvp.ui.weight.rulerview.DividerView;

/**
 * Holds references to the live views, not copies, so setting text or progress through a field
 * changes what is on screen; the fields are final and never reassigned after construction.
 */
public final class FragmentCupHomeBinding implements ViewBinding {
  /**
   * The view given to bind, which must be a LinearLayout; it is the top of the layout and is what
   * getRoot returns.
   */
  private final LinearLayout rootView;

  /**
   * Found by id as a DividerView, so the layout must place that class, or a subclass, under
   * dvVerticalBottom; any other view there makes bind throw ClassCastException.
   */
  @NonNull
  public final DividerView dvVerticalBottom;

  /**
   * Each ImageView field, like every field here, is looked up only among the children of the root,
   * not the root itself.
   */
  @NonNull
  public final ImageView ivBleConnectIcon;

  @NonNull
  public final ImageView ivBluetoothArrow;

  @NonNull
  public final ImageView ivBluetoothIcon;

  @NonNull
  public final ImageView ivFingerprintArrow;

  @NonNull
  public final ImageView ivFingerprintIcon;

  @NonNull
  public final ImageView ivReminderArrow;

  @NonNull
  public final ImageView ivReminderIcon;

  @NonNull
  public final LinearLayout llBleConnectStatus;

  @NonNull
  public final LinearLayout llDrinkFrequency;

  /**
   * Declared as ConstraintLayout, not LinearLayout; the lookup in bind casts to this type, so
   * changing the view type in the layout means changing this field, the constructor and the lookup
   * together.
   */
  @NonNull
  public final ConstraintLayout llTodayProgress;

  /**
   * progressBar1 to progressBar7 are seven separate fields, not an array, so code that fills them
   * as a series has to name each one; the same holds for tvDate1 to tvDate7.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final ProgressBar progressBar7;

  /**
   * Typed as ConstraintLayout, as are rlDrinkReminder and rlFingerprintManage, while
   * rlDrinkFrequency is a RelativeLayout; each cast in bind must match the view the layout
   * declares under that id.
   */
  @NonNull
  public final ConstraintLayout rlBluetoothUnlock;

  @NonNull
  public final RelativeLayout rlDrinkFrequency;

  @NonNull
  public final ConstraintLayout rlDrinkReminder;

  @NonNull
  public final ConstraintLayout rlFingerprintManage;

  /**
   * Typed as CustomRoundProgressBar2, so callers reach its own methods without a cast; the layout
   * must use that class, or a subclass, under roundProgressBar.
   */
  @NonNull
  public final CustomRoundProgressBar2 roundProgressBar;

  /**
   * The TextView fields from here on are bound the same way; they differ only by id, and bind
   * checks them in declaration order.
   */
  @NonNull
  public final TextView tvBindCup;

  @NonNull
  public final TextView tvBleConnectStatus;

  @NonNull
  public final TextView tvBluetoothUnlock;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDate6;

  @NonNull
  public final TextView tvDate7;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDrinkingFrequency2;

  @NonNull
  public final TextView tvDrinkingFrequency3;

  @NonNull
  public final TextView tvFingerprintCount;

  @NonNull
  public final TextView tvFingerprintManage;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvReminderStatus;

  @NonNull
  public final TextView tvReminderTip;

  @NonNull
  public final TextView tvTodayProgressTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvWaterDetail;

  @NonNull
  public final TextView tvWaterProgress;

  @NonNull
  public final TextView tvWaterProgressPercent;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only once every lookup
   * has returned a view. The argument order must match the call in bind, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentCupHomeBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView dvVerticalBottom, @NonNull ImageView ivBleConnectIcon,
      @NonNull ImageView ivBluetoothArrow, @NonNull ImageView ivBluetoothIcon,
      @NonNull ImageView ivFingerprintArrow, @NonNull ImageView ivFingerprintIcon,
      @NonNull ImageView ivReminderArrow, @NonNull ImageView ivReminderIcon,
      @NonNull LinearLayout llBleConnectStatus, @NonNull LinearLayout llDrinkFrequency,
      @NonNull ConstraintLayout llTodayProgress, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull ProgressBar progressBar6, @NonNull ProgressBar progressBar7,
      @NonNull ConstraintLayout rlBluetoothUnlock, @NonNull RelativeLayout rlDrinkFrequency,
      @NonNull ConstraintLayout rlDrinkReminder, @NonNull ConstraintLayout rlFingerprintManage,
      @NonNull CustomRoundProgressBar2 roundProgressBar, @NonNull TextView tvBindCup,
      @NonNull TextView tvBleConnectStatus, @NonNull TextView tvBluetoothUnlock,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
      @NonNull TextView tvDate4, @NonNull TextView tvDate5, @NonNull TextView tvDate6,
      @NonNull TextView tvDate7, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDrinkingFrequency2, @NonNull TextView tvDrinkingFrequency3,
      @NonNull TextView tvFingerprintCount, @NonNull TextView tvFingerprintManage,
      @NonNull TextView tvGoLogin, @NonNull TextView tvReminderStatus, @NonNull TextView tvReminderTip,
      @NonNull TextView tvTodayProgressTitle, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvWaterDetail, @NonNull TextView tvWaterProgress,
      @NonNull TextView tvWaterProgressPercent) {
    // Stores each view reference once; because the fields are final, a binding cannot be pointed
    // at another view tree, and a new root needs a new call to bind.
    this.rootView = rootView;
    this.dvVerticalBottom = dvVerticalBottom;
    this.ivBleConnectIcon = ivBleConnectIcon;
    this.ivBluetoothArrow = ivBluetoothArrow;
    this.ivBluetoothIcon = ivBluetoothIcon;
    this.ivFingerprintArrow = ivFingerprintArrow;
    this.ivFingerprintIcon = ivFingerprintIcon;
    this.ivReminderArrow = ivReminderArrow;
    this.ivReminderIcon = ivReminderIcon;
    this.llBleConnectStatus = llBleConnectStatus;
    this.llDrinkFrequency = llDrinkFrequency;
    this.llTodayProgress = llTodayProgress;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.progressBar6 = progressBar6;
    this.progressBar7 = progressBar7;
    this.rlBluetoothUnlock = rlBluetoothUnlock;
    this.rlDrinkFrequency = rlDrinkFrequency;
    this.rlDrinkReminder = rlDrinkReminder;
    this.rlFingerprintManage = rlFingerprintManage;
    this.roundProgressBar = roundProgressBar;
    this.tvBindCup = tvBindCup;
    this.tvBleConnectStatus = tvBleConnectStatus;
    this.tvBluetoothUnlock = tvBluetoothUnlock;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDate6 = tvDate6;
    this.tvDate7 = tvDate7;
    this.tvDeviceName = tvDeviceName;
    this.tvDrinkingFrequency2 = tvDrinkingFrequency2;
    this.tvDrinkingFrequency3 = tvDrinkingFrequency3;
    this.tvFingerprintCount = tvFingerprintCount;
    this.tvFingerprintManage = tvFingerprintManage;
    this.tvGoLogin = tvGoLogin;
    this.tvReminderStatus = tvReminderStatus;
    this.tvReminderTip = tvReminderTip;
    this.tvTodayProgressTitle = tvTodayProgressTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvWaterDetail = tvWaterDetail;
    this.tvWaterProgress = tvWaterProgress;
    this.tvWaterProgressPercent = tvWaterProgressPercent;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than the View the ViewBinding
   * interface asks for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a root already inflated from fragment_cup_home or a layout with the same ids; it
   * inflates nothing itself, and calling it twice on one root yields two bindings that share the
   * same view objects.
   */
  @NonNull
  public static FragmentCupHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // dvVerticalBottom is checked first, so when several views are missing the error always
      // names the earliest one in this sequence, not all of them.
      id = R.id.dvVerticalBottom;
      DividerView dvVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvVerticalBottom == null) {
        break missingId;
      }

      id = R.id.ivBleConnectIcon;
      ImageView ivBleConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConnectIcon == null) {
        break missingId;
      }

      id = R.id.ivBluetoothArrow;
      ImageView ivBluetoothArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothArrow == null) {
        break missingId;
      }

      id = R.id.ivBluetoothIcon;
      ImageView ivBluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothIcon == null) {
        break missingId;
      }

      id = R.id.ivFingerprintArrow;
      ImageView ivFingerprintArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprintArrow == null) {
        break missingId;
      }

      id = R.id.ivFingerprintIcon;
      ImageView ivFingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprintIcon == null) {
        break missingId;
      }

      id = R.id.ivReminderArrow;
      ImageView ivReminderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderArrow == null) {
        break missingId;
      }

      id = R.id.ivReminderIcon;
      ImageView ivReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderIcon == null) {
        break missingId;
      }

      id = R.id.llBleConnectStatus;
      LinearLayout llBleConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (llBleConnectStatus == null) {
        break missingId;
      }

      id = R.id.llDrinkFrequency;
      LinearLayout llDrinkFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llDrinkFrequency == null) {
        break missingId;
      }

      id = R.id.llTodayProgress;
      // findChildViewById returns its generic type unchecked, so the cast to ConstraintLayout
      // happens at this assignment; a view of another type here throws ClassCastException rather
      // than taking the missing-id branch.
      ConstraintLayout llTodayProgress = ViewBindings.findChildViewById(rootView, id);
      if (llTodayProgress == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.progressBar6;
      ProgressBar progressBar6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = R.id.progressBar7;
      ProgressBar progressBar7 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar7 == null) {
        break missingId;
      }

      id = R.id.rlBluetoothUnlock;
      ConstraintLayout rlBluetoothUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rlBluetoothUnlock == null) {
        break missingId;
      }

      id = R.id.rlDrinkFrequency;
      RelativeLayout rlDrinkFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rlDrinkFrequency == null) {
        break missingId;
      }

      id = R.id.rlDrinkReminder;
      ConstraintLayout rlDrinkReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlDrinkReminder == null) {
        break missingId;
      }

      id = R.id.rlFingerprintManage;
      ConstraintLayout rlFingerprintManage = ViewBindings.findChildViewById(rootView, id);
      if (rlFingerprintManage == null) {
        break missingId;
      }

      id = R.id.roundProgressBar;
      // Same lookup for the custom CustomRoundProgressBar2; it succeeds only if the layout
      // inflates that class, since an ordinary progress bar under this id would fail the cast.
      CustomRoundProgressBar2 roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.tvBindCup;
      TextView tvBindCup = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCup == null) {
        break missingId;
      }

      id = R.id.tvBleConnectStatus;
      TextView tvBleConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBleConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvBluetoothUnlock;
      TextView tvBluetoothUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothUnlock == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDate3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tvDate4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tvDate5;
      TextView tvDate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tvDate6;
      TextView tvDate6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate6 == null) {
        break missingId;
      }

      id = R.id.tvDate7;
      TextView tvDate7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate7 == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDrinkingFrequency2;
      TextView tvDrinkingFrequency2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkingFrequency2 == null) {
        break missingId;
      }

      id = R.id.tvDrinkingFrequency3;
      TextView tvDrinkingFrequency3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkingFrequency3 == null) {
        break missingId;
      }

      id = R.id.tvFingerprintCount;
      TextView tvFingerprintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintCount == null) {
        break missingId;
      }

      id = R.id.tvFingerprintManage;
      TextView tvFingerprintManage = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintManage == null) {
        break missingId;
      }

      id = R.id.tvGoLogin;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tvReminderStatus;
      TextView tvReminderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderStatus == null) {
        break missingId;
      }

      id = R.id.tvReminderTip;
      TextView tvReminderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTip == null) {
        break missingId;
      }

      id = R.id.tvTodayProgressTitle;
      TextView tvTodayProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvWaterDetail;
      TextView tvWaterDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterDetail == null) {
        break missingId;
      }

      id = R.id.tvWaterProgress;
      TextView tvWaterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterProgress == null) {
        break missingId;
      }

      id = R.id.tvWaterProgressPercent;
      // Last lookup; reaching the constructor call below proves that no field is null, which is
      // what the @NonNull on every field relies on.
      TextView tvWaterProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterProgressPercent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type still reports a missing child first if one is missing, and otherwise throws
      // ClassCastException here.
      return new FragmentCupHomeBinding((LinearLayout) rootView, dvVerticalBottom, ivBleConnectIcon,
          ivBluetoothArrow, ivBluetoothIcon, ivFingerprintArrow, ivFingerprintIcon, ivReminderArrow,
          ivReminderIcon, llBleConnectStatus, llDrinkFrequency, llTodayProgress, progressBar1,
          progressBar2, progressBar3, progressBar4, progressBar5, progressBar6, progressBar7,
          rlBluetoothUnlock, rlDrinkFrequency, rlDrinkReminder, rlFingerprintManage, roundProgressBar,
          tvBindCup, tvBleConnectStatus, tvBluetoothUnlock, tvDate1, tvDate2, tvDate3, tvDate4,
          tvDate5, tvDate6, tvDate7, tvDeviceName, tvDrinkingFrequency2, tvDrinkingFrequency3,
          tvFingerprintCount, tvFingerprintManage, tvGoLogin, tvReminderStatus, tvReminderTip,
          tvTodayProgressTitle, tvUpdateTime, tvWaterDetail, tvWaterProgress, tvWaterProgressPercent);
    }
    // id still holds the value set just before the failed lookup. For example, if everything
    // through tvGoLogin is found but tvReminderStatus is not, the name is that of
    // R.id.tvReminderStatus, in the form package:id/tvReminderStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field; getResourceName would instead throw Resources.NotFoundException if id had no
    // entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates fragment_cup_home and binds it. parent may be null only when attachToParent is false,
   * since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentCupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root view, which bind
    // needs, rather than parent; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_cup_home, parent, false);
    if (attachToParent) {
      // The root is added to parent before binding, so a bind failure leaves the view already
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must attach it.
   */
  @NonNull
  public static FragmentCupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
