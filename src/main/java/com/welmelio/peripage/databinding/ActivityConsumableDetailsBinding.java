/*
 * Wraps the views of the activity_consumable_details layout in one object, so callers reach 28
 * child views through typed fields instead of separate lookups. Either inflate method builds the
 * view tree and hands it to bind, which is also usable on a tree inflated elsewhere. bind looks up
 * each required child by id in a fixed order and fails fast on the first one that is absent. Once
 * built, the object holds the same view references for its whole life and never looks them up
 * again.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding that exists
 * always has every field non-null.
 */
public final class ActivityConsumableDetailsBinding implements ViewBinding {
    /**
     * The top view of the layout, kept apart from the public fields and exposed only through
     * getRoot; bind casts the view it was given to LinearLayout to fill it.
     */
    private final LinearLayout rootView;

    /**
     * The public fields are final and are set once by the constructor, so callers may read them
     * freely but cannot repoint them at other views.
     */
    public final ImageView close;
    public final CardView cvL1;
    public final CardView cvP10;
    public final ImageView imgProduct;
    public final LinearLayout llActivationStatus;
    public final LinearLayout llActiveMileage;
    public final LinearLayout llActiveStatus;
    public final LinearLayout llActiveTime;
    public final LinearLayout llBuy;
    public final LinearLayout llConsumableCode;
    public final LinearLayout llConsumableInfo;
    public final LinearLayout llConsumableName;
    public final LinearLayout llConsumableType;
    public final LinearLayout llContinueScanning;
    public final LinearLayout llPageSize;
    public final LinearLayout llTotalMileage;
    /**
     * Here the action bar is held as a FrameLayout, so the view with this id in the layout must be
     * a FrameLayout or the cast in bind fails.
     */
    public final FrameLayout rootActionbar;
    public final TextView tvActivationStatus;
    public final TextView tvActivationStatusMsg;
    public final TextView tvActiveMileage;
    public final TextView tvActiveTime;
    public final TextView tvConsumableCode;
    public final TextView tvConsumableName;
    public final TextView tvConsumableType;
    public final TextView tvCurrentMileage;
    public final TextView tvPageSize;
    public final TextView tvTotalMileage;
    public final TextView tvTurbineTypes;

    /**
     * Stores the references exactly as bind passes them, with no checks of its own; the null
     * checks in bind are what guarantee that no field is null.
     */
    private ActivityConsumableDetailsBinding(LinearLayout rootView, ImageView close, CardView cvL1, CardView cvP10, ImageView imgProduct, LinearLayout llActivationStatus, LinearLayout llActiveMileage, LinearLayout llActiveStatus, LinearLayout llActiveTime, LinearLayout llBuy, LinearLayout llConsumableCode, LinearLayout llConsumableInfo, LinearLayout llConsumableName, LinearLayout llConsumableType, LinearLayout llContinueScanning, LinearLayout llPageSize, LinearLayout llTotalMileage, FrameLayout rootActionbar, TextView tvActivationStatus, TextView tvActivationStatusMsg, TextView tvActiveMileage, TextView tvActiveTime, TextView tvConsumableCode, TextView tvConsumableName, TextView tvConsumableType, TextView tvCurrentMileage, TextView tvPageSize, TextView tvTotalMileage, TextView tvTurbineTypes) {
        this.rootView = rootView;
        this.close = close;
        this.cvL1 = cvL1;
        this.cvP10 = cvP10;
        this.imgProduct = imgProduct;
        this.llActivationStatus = llActivationStatus;
        this.llActiveMileage = llActiveMileage;
        this.llActiveStatus = llActiveStatus;
        this.llActiveTime = llActiveTime;
        this.llBuy = llBuy;
        this.llConsumableCode = llConsumableCode;
        this.llConsumableInfo = llConsumableInfo;
        this.llConsumableName = llConsumableName;
        this.llConsumableType = llConsumableType;
        this.llContinueScanning = llContinueScanning;
        this.llPageSize = llPageSize;
        this.llTotalMileage = llTotalMileage;
        this.rootActionbar = rootActionbar;
        this.tvActivationStatus = tvActivationStatus;
        this.tvActivationStatusMsg = tvActivationStatusMsg;
        this.tvActiveMileage = tvActiveMileage;
        this.tvActiveTime = tvActiveTime;
        this.tvConsumableCode = tvConsumableCode;
        this.tvConsumableName = tvConsumableName;
        this.tvConsumableType = tvConsumableType;
        this.tvCurrentMileage = tvCurrentMileage;
        this.tvPageSize = tvPageSize;
        this.tvTotalMileage = tvTotalMileage;
        this.tvTurbineTypes = tvTurbineTypes;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container; the caller is expected to place getRoot() itself, for example via setContentView.
     */
    @NonNull
    public static ActivityConsumableDetailsBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, (ViewGroup) null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    public static ActivityConsumableDetailsBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching, so that the inflater returns
        // the layout root rather than the parent. A non-null parent is still passed so its layout
        // params are applied to the root.
        View rootView = inflate.inflate(R.layout.activity_consumable_details, parent, false);
        // Attaching happens here by hand, before bind, so a view that is missing still aborts the
        // call, but only after the root has already been added to parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every lookup is left to bind, so bind is the only place that decides whether the layout
        // is complete.
        return bind(rootView);
    }

    /**
     * Builds the binding from a view tree that must already come from activity_consumable_details.
     * Each child is looked up and null-checked in alphabetical order of field name, from close to
     * tvTurbineTypes. If one is absent, the method falls through all the nested ifs to the throw.
     * A child found under a different class fails with ClassCastException at its cast, not with
     * the missing-view error.
     */
    public static ActivityConsumableDetailsBinding bind(View rootView) {
        // id always holds the id of the lookup now in progress. Because of this, after a failed
        // check, the throw reports exactly the view that was missing.
        int id = R.id.close;
        // ViewBindings.findChildViewById searches the views below rootView and returns null when
        // none has the id, which is what the following null check relies on.
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        // Each found view opens one more level of nesting, and the constructor call sits at the
        // innermost level. Only a tree with all 28 views reaches the return.
        if (close != null) {
            id = R.id.cvL1;
            CardView cvL1 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvL1);
            if (cvL1 != null) {
                id = R.id.cvP10;
                CardView cvP10 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvP10);
                if (cvP10 != null) {
                    id = R.id.imgProduct;
                    ImageView imgProduct = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgProduct);
                    if (imgProduct != null) {
                        id = R.id.llActivationStatus;
                        LinearLayout llActivationStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llActivationStatus);
                        if (llActivationStatus != null) {
                            id = R.id.llActiveMileage;
                            LinearLayout llActiveMileage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llActiveMileage);
                            if (llActiveMileage != null) {
                                id = R.id.llActiveStatus;
                                LinearLayout llActiveStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llActiveStatus);
                                if (llActiveStatus != null) {
                                    id = R.id.llActiveTime;
                                    LinearLayout llActiveTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llActiveTime);
                                    if (llActiveTime != null) {
                                        id = R.id.llBuy;
                                        LinearLayout llBuy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBuy);
                                        if (llBuy != null) {
                                            id = R.id.llConsumableCode;
                                            LinearLayout llConsumableCode = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llConsumableCode);
                                            if (llConsumableCode != null) {
                                                id = R.id.llConsumableInfo;
                                                LinearLayout llConsumableInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llConsumableInfo);
                                                if (llConsumableInfo != null) {
                                                    id = R.id.llConsumableName;
                                                    LinearLayout llConsumableName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llConsumableName);
                                                    if (llConsumableName != null) {
                                                        id = R.id.llConsumableType;
                                                        LinearLayout llConsumableType = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llConsumableType);
                                                        if (llConsumableType != null) {
                                                            id = R.id.llContinueScanning;
                                                            LinearLayout llContinueScanning = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llContinueScanning);
                                                            if (llContinueScanning != null) {
                                                                id = R.id.llPageSize;
                                                                LinearLayout llPageSize = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llPageSize);
                                                                if (llPageSize != null) {
                                                                    id = R.id.llTotalMileage;
                                                                    LinearLayout llTotalMileage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTotalMileage);
                                                                    if (llTotalMileage != null) {
                                                                        id = R.id.rootActionbar;
                                                                        // Done as a cast so that a layout whose
                                                                        // rootActionbar is not a FrameLayout fails here
                                                                        // rather than later, when the field is used.
                                                                        FrameLayout rootActionbar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rootActionbar);
                                                                        if (rootActionbar != null) {
                                                                            id = R.id.tvActivationStatus;
                                                                            TextView tvActivationStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActivationStatus);
                                                                            if (tvActivationStatus != null) {
                                                                                id = R.id.tvActivationStatusMsg;
                                                                                TextView tvActivationStatusMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActivationStatusMsg);
                                                                                if (tvActivationStatusMsg != null) {
                                                                                    id = R.id.tvActiveMileage;
                                                                                    TextView tvActiveMileage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActiveMileage);
                                                                                    if (tvActiveMileage != null) {
                                                                                        id = R.id.tvActiveTime;
                                                                                        TextView tvActiveTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActiveTime);
                                                                                        if (tvActiveTime != null) {
                                                                                            id = R.id.tvConsumableCode;
                                                                                            TextView tvConsumableCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConsumableCode);
                                                                                            if (tvConsumableCode != null) {
                                                                                                id = R.id.tvConsumableName;
                                                                                                TextView tvConsumableName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConsumableName);
                                                                                                // From here the indentation stops growing, but each
                                                                                                // if still nests inside the one above, so the
                                                                                                // closing braces below close each of these checks in
                                                                                                // turn.
                                                                                                if (tvConsumableName != null) {
                                                                                                id = R.id.tvConsumableType;
                                                                                                TextView tvConsumableType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConsumableType);
                                                                                                if (tvConsumableType != null) {
                                                                                                id = R.id.tvCurrentMileage;
                                                                                                TextView tvCurrentMileage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrentMileage);
                                                                                                if (tvCurrentMileage != null) {
                                                                                                id = R.id.tvPageSize;
                                                                                                TextView tvPageSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPageSize);
                                                                                                if (tvPageSize != null) {
                                                                                                id = R.id.tvTotalMileage;
                                                                                                TextView tvTotalMileage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalMileage);
                                                                                                if (tvTotalMileage != null) {
                                                                                                id = R.id.tvTurbineTypes;
                                                                                                TextView tvTurbineTypes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTurbineTypes);
                                                                                                // This is the last of the 28 checks; once it passes,
                                                                                                // every local variable above is known to be
                                                                                                // non-null.
                                                                                                if (tvTurbineTypes != null) {
                                                                                                // The root cast runs only after all child lookups
                                                                                                // succeed, so a root of the wrong class shows up as
                                                                                                // ClassCastException even when every child is
                                                                                                // present.
                                                                                                return new ActivityConsumableDetailsBinding((LinearLayout) rootView, close, cvL1, cvP10, imgProduct, llActivationStatus, llActiveMileage, llActiveStatus, llActiveTime, llBuy, llConsumableCode, llConsumableInfo, llConsumableName, llConsumableType, llContinueScanning, llPageSize, llTotalMileage, rootActionbar, tvActivationStatus, tvActivationStatusMsg, tvActiveMileage, tvActiveTime, tvConsumableCode, tvConsumableName, tvConsumableType, tvCurrentMileage, tvPageSize, tvTotalMileage, tvTurbineTypes);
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

        // Reached only when some lookup returned null. Example: if close and cvL1 are found but
        // cvP10 is not, id was last set to R.id.cvP10. getResourceName then turns that id into its
        // full name, ending in id/cvP10, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
