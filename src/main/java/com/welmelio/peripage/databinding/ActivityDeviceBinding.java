/*
 * Wraps the views of the activity_device layout in one object of 38 typed fields, including two
 * RecyclerViews, a SlideIndicatorView and a ScanView. The two inflate methods create the tree and
 * pass it to bind, and bind alone collects the children. Each child is found by id and
 * null-checked in a fixed order, and the first absent one aborts the whole binding with an error
 * naming it. The result keeps a RelativeLayout root and never refreshes its references, so a view
 * replaced after binding is not seen through these fields.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.SlideIndicatorView;

import me.devilsen.czxing.view.ScanView;

/**
 * Callers get instances only through bind or inflate, since the constructor is private; any
 * instance that exists has passed all 38 null checks.
 */
public final class ActivityDeviceBinding implements ViewBinding {
    /**
     * Filled by casting the view given to bind, so the layout root must be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * These fields are final and set only in the constructor, so they name the views present when
     * the binding was made, even if the tree changes later.
     */
    public final ImageView close;
    public final ImageView imgDeviceType;
    public final ImageView imgMbrushDevice;
    public final ImageView imgRefresh;
    public final ImageView ivDeviceType;
    public final LinearLayout llBle;
    public final LinearLayout llBleDevices;
    public final LinearLayout llBleModelHint;
    public final LinearLayout llBleScan;
    public final LinearLayout llEpenModelHint;
    public final LinearLayout llMachineType;
    public final LinearLayout llMbrushModel;
    public final LinearLayout llMbrushModelHint;
    public final LinearLayout llScan;
    public final LinearLayout llToolBar;
    public final LinearLayout lvInputCode;
    public final LinearLayout lvRefresh;
    public final LinearLayout lvScan;
    public final LinearLayout lvScanTip;
    /**
     * Both RecyclerView fields are plain references. Adapters and layout managers are not set
     * here, so they stay whatever the layout itself gives them until a caller sets them.
     */
    public final RecyclerView recyclerView;
    public final RelativeLayout rlBleModel;
    /**
     * Unlike the rootActionbar of the consumable details binding, this one is a LinearLayout; code
     * shared between the two screens cannot treat the field as one type.
     */
    public final LinearLayout rootActionbar;
    public final RecyclerView rvDevicesType;
    /**
     * Typed as the project's own SlideIndicatorView, so the layout must declare that class for
     * this id, or the cast in bind throws.
     */
    public final SlideIndicatorView slideIndicator;
    /**
     * Typed as ScanView from the imported czxing package. Despite the field name, bind casts the
     * view to ScanView, so the layout must hold that class under surfaceViewScan.
     */
    public final ScanView surfaceViewScan;
    public final TextView tvDeviceType;
    public final TextView tvDeviceTypeHint;
    public final TextView tvHistory;
    public final TextView tvInputCode;
    public final TextView tvMbrushHint;
    public final TextView tvModelHint;
    public final TextView tvModelName;
    public final TextView tvQrCodeTip;
    public final TextView tvRefresh;
    public final TextView tvScan;
    public final TextView tvScanHint;
    public final TextView tvTip;
    public final TextView tvTitle;

    /**
     * Assigns each argument to the matching field without any null or type check, relying on bind
     * having done both.
     */
    private ActivityDeviceBinding(RelativeLayout rootView, ImageView close, ImageView imgDeviceType, ImageView imgMbrushDevice, ImageView imgRefresh, ImageView ivDeviceType, LinearLayout llBle, LinearLayout llBleDevices, LinearLayout llBleModelHint, LinearLayout llBleScan, LinearLayout llEpenModelHint, LinearLayout llMachineType, LinearLayout llMbrushModel, LinearLayout llMbrushModelHint, LinearLayout llScan, LinearLayout llToolBar, LinearLayout lvInputCode, LinearLayout lvRefresh, LinearLayout lvScan, LinearLayout lvScanTip, RecyclerView recyclerView, RelativeLayout rlBleModel, LinearLayout rootActionbar, RecyclerView rvDevicesType, SlideIndicatorView slideIndicator, ScanView surfaceViewScan, TextView tvDeviceType, TextView tvDeviceTypeHint, TextView tvHistory, TextView tvInputCode, TextView tvMbrushHint, TextView tvModelHint, TextView tvModelName, TextView tvQrCodeTip, TextView tvRefresh, TextView tvScan, TextView tvScanHint, TextView tvTip, TextView tvTitle) {
        this.rootView = rootView;
        this.close = close;
        this.imgDeviceType = imgDeviceType;
        this.imgMbrushDevice = imgMbrushDevice;
        this.imgRefresh = imgRefresh;
        this.ivDeviceType = ivDeviceType;
        this.llBle = llBle;
        this.llBleDevices = llBleDevices;
        this.llBleModelHint = llBleModelHint;
        this.llBleScan = llBleScan;
        this.llEpenModelHint = llEpenModelHint;
        this.llMachineType = llMachineType;
        this.llMbrushModel = llMbrushModel;
        this.llMbrushModelHint = llMbrushModelHint;
        this.llScan = llScan;
        this.llToolBar = llToolBar;
        this.lvInputCode = lvInputCode;
        this.lvRefresh = lvRefresh;
        this.lvScan = lvScan;
        this.lvScanTip = lvScanTip;
        this.recyclerView = recyclerView;
        this.rlBleModel = rlBleModel;
        this.rootActionbar = rootActionbar;
        this.rvDevicesType = rvDevicesType;
        this.slideIndicator = slideIndicator;
        this.surfaceViewScan = surfaceViewScan;
        this.tvDeviceType = tvDeviceType;
        this.tvDeviceTypeHint = tvDeviceTypeHint;
        this.tvHistory = tvHistory;
        this.tvInputCode = tvInputCode;
        this.tvMbrushHint = tvMbrushHint;
        this.tvModelHint = tvModelHint;
        this.tvModelName = tvModelName;
        this.tvQrCodeTip = tvQrCodeTip;
        this.tvRefresh = tvRefresh;
        this.tvScan = tvScan;
        this.tvScanHint = tvScanHint;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the RelativeLayout stored by the constructor, the same object that was given to
     * bind.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the root then has no parent layout
     * params until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, (ViewGroup) null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at parent.addView, so callers must
     * supply a parent whenever they ask to attach.
     */
    public static ActivityDeviceBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the root of activity_device itself; the parent,
        // when given, only supplies the layout params for that root.
        View rootView = inflate.inflate(R.layout.activity_device, parent, false);
        // The root is added to parent before the children are checked, so a failed bind can leave
        // an incomplete tree already attached to parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Inflating and binding share one path, so missing views are reported the same way whether
        // the tree came from here or from elsewhere.
        return bind(rootView);
    }

    /**
     * Turns an activity_device tree into a binding. It checks the 38 children in alphabetical
     * order of field name and returns only when all of them are present. Layout order plays no
     * part, so when several views are missing the error names the one that comes first
     * alphabetically, for example close before imgRefresh.
     */
    public static ActivityDeviceBinding bind(View rootView) {
        // Set before every lookup so that the throw at the end can name the view that failed,
        // without keeping a separate record of progress.
        int id = R.id.close;
        // Returns null, instead of throwing, when no view below rootView has this id; the if that
        // follows turns that null into the failure path.
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        // A failed check here or at any deeper level skips the remaining lookups and falls
        // straight through to the throw.
        if (close != null) {
            id = R.id.imgDeviceType;
            ImageView imgDeviceType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDeviceType);
            if (imgDeviceType != null) {
                id = R.id.imgMbrushDevice;
                ImageView imgMbrushDevice = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgMbrushDevice);
                if (imgMbrushDevice != null) {
                    id = R.id.imgRefresh;
                    ImageView imgRefresh = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgRefresh);
                    if (imgRefresh != null) {
                        id = R.id.ivDeviceType;
                        ImageView ivDeviceType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDeviceType);
                        if (ivDeviceType != null) {
                            id = R.id.llBle;
                            LinearLayout llBle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBle);
                            if (llBle != null) {
                                id = R.id.llBleDevices;
                                LinearLayout llBleDevices = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBleDevices);
                                if (llBleDevices != null) {
                                    id = R.id.llBleModelHint;
                                    LinearLayout llBleModelHint = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBleModelHint);
                                    if (llBleModelHint != null) {
                                        id = R.id.llBleScan;
                                        LinearLayout llBleScan = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBleScan);
                                        if (llBleScan != null) {
                                            id = R.id.llEpenModelHint;
                                            LinearLayout llEpenModelHint = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llEpenModelHint);
                                            if (llEpenModelHint != null) {
                                                id = R.id.llMachineType;
                                                LinearLayout llMachineType = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llMachineType);
                                                if (llMachineType != null) {
                                                    id = R.id.llMbrushModel;
                                                    LinearLayout llMbrushModel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llMbrushModel);
                                                    if (llMbrushModel != null) {
                                                        id = R.id.llMbrushModelHint;
                                                        LinearLayout llMbrushModelHint = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llMbrushModelHint);
                                                        if (llMbrushModelHint != null) {
                                                            id = R.id.llScan;
                                                            LinearLayout llScan = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llScan);
                                                            if (llScan != null) {
                                                                id = R.id.llToolBar;
                                                                LinearLayout llToolBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llToolBar);
                                                                if (llToolBar != null) {
                                                                    id = R.id.lvInputCode;
                                                                    LinearLayout lvInputCode = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lvInputCode);
                                                                    if (lvInputCode != null) {
                                                                        id = R.id.lvRefresh;
                                                                        LinearLayout lvRefresh = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lvRefresh);
                                                                        if (lvRefresh != null) {
                                                                            id = R.id.lvScan;
                                                                            LinearLayout lvScan = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lvScan);
                                                                            if (lvScan != null) {
                                                                                id = R.id.lvScanTip;
                                                                                LinearLayout lvScanTip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lvScanTip);
                                                                                if (lvScanTip != null) {
                                                                                    id = R.id.recyclerView;
                                                                                    // Only the class is checked by the cast; this
                                                                                    // RecyclerView may still have no adapter, since bind
                                                                                    // does not touch its state.
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                                                                    if (recyclerView != null) {
                                                                                        id = R.id.rlBleModel;
                                                                                        // A RelativeLayout is required here, so this check
                                                                                        // and rlBleModel's type must change together with
                                                                                        // the layout.
                                                                                        RelativeLayout rlBleModel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlBleModel);
                                                                                        if (rlBleModel != null) {
                                                                                            id = R.id.rootActionbar;
                                                                                            // Cast to LinearLayout, the type this layout uses
                                                                                            // for rootActionbar; this differs from the
                                                                                            // consumable details screen.
                                                                                            LinearLayout rootActionbar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rootActionbar);
                                                                                            if (rootActionbar != null) {
                                                                                                id = R.id.rvDevicesType;
                                                                                                // From this check on, the ifs keep nesting even
                                                                                                // though their indentation no longer grows; the long
                                                                                                // run of closing braces below closes them one by
                                                                                                // one.
                                                                                                RecyclerView rvDevicesType = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvDevicesType);
                                                                                                if (rvDevicesType != null) {
                                                                                                id = R.id.slideIndicator;
                                                                                                // The SlideIndicatorView is only found and kept
                                                                                                // here; bind configures none of its state.
                                                                                                SlideIndicatorView slideIndicator = (SlideIndicatorView) ViewBindings.findChildViewById(rootView, R.id.slideIndicator);
                                                                                                if (slideIndicator != null) {
                                                                                                id = R.id.surfaceViewScan;
                                                                                                // Looked up under the id surfaceViewScan but cast to
                                                                                                // ScanView, so the layout must use ScanView for this
                                                                                                // id.
                                                                                                ScanView surfaceViewScan = (ScanView) ViewBindings.findChildViewById(rootView, R.id.surfaceViewScan);
                                                                                                if (surfaceViewScan != null) {
                                                                                                id = R.id.tvDeviceType;
                                                                                                TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeviceType);
                                                                                                if (tvDeviceType != null) {
                                                                                                id = R.id.tvDeviceTypeHint;
                                                                                                TextView tvDeviceTypeHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeviceTypeHint);
                                                                                                if (tvDeviceTypeHint != null) {
                                                                                                id = R.id.tvHistory;
                                                                                                TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHistory);
                                                                                                if (tvHistory != null) {
                                                                                                id = R.id.tvInputCode;
                                                                                                TextView tvInputCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInputCode);
                                                                                                if (tvInputCode != null) {
                                                                                                id = R.id.tvMbrushHint;
                                                                                                TextView tvMbrushHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMbrushHint);
                                                                                                if (tvMbrushHint != null) {
                                                                                                id = R.id.tvModelHint;
                                                                                                TextView tvModelHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvModelHint);
                                                                                                if (tvModelHint != null) {
                                                                                                id = R.id.tvModelName;
                                                                                                TextView tvModelName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvModelName);
                                                                                                if (tvModelName != null) {
                                                                                                id = R.id.tvQrCodeTip;
                                                                                                TextView tvQrCodeTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQrCodeTip);
                                                                                                if (tvQrCodeTip != null) {
                                                                                                id = R.id.tvRefresh;
                                                                                                TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRefresh);
                                                                                                if (tvRefresh != null) {
                                                                                                id = R.id.tvScan;
                                                                                                TextView tvScan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvScan);
                                                                                                if (tvScan != null) {
                                                                                                id = R.id.tvScanHint;
                                                                                                TextView tvScanHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvScanHint);
                                                                                                if (tvScanHint != null) {
                                                                                                id = R.id.tvTip;
                                                                                                TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTip);
                                                                                                if (tvTip != null) {
                                                                                                id = R.id.tvTitle;
                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                                                // tvTitle is the last lookup; reaching its body
                                                                                                // means all 37 earlier checks have passed.
                                                                                                if (tvTitle != null) {
                                                                                                // The root is cast only now, after every child is
                                                                                                // found, so binding a tree whose root is not a
                                                                                                // RelativeLayout fails here with ClassCastException.
                                                                                                return new ActivityDeviceBinding((RelativeLayout) rootView, close, imgDeviceType, imgMbrushDevice, imgRefresh, ivDeviceType, llBle, llBleDevices, llBleModelHint, llBleScan, llEpenModelHint, llMachineType, llMbrushModel, llMbrushModelHint, llScan, llToolBar, lvInputCode, lvRefresh, lvScan, lvScanTip, recyclerView, rlBleModel, rootActionbar, rvDevicesType, slideIndicator, surfaceViewScan, tvDeviceType, tvDeviceTypeHint, tvHistory, tvInputCode, tvMbrushHint, tvModelHint, tvModelName, tvQrCodeTip, tvRefresh, tvScan, tvScanHint, tvTip, tvTitle);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs only when a lookup returned null; id still holds that view's id. For example, if
        // every view up to lvScan is found but lvScanTip is not, the last value set is
        // R.id.lvScanTip, and the message ends with its resource name, id/lvScanTip.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
