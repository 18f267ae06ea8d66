/*
 * Holds typed references to the views of the activity_pc20_new_wifi_config layout, so callers read
 * fields instead of repeating id lookups. An instance comes either from inflate, which builds the
 * view tree and passes its root to bind, or from bind called directly on a tree that already
 * exists. bind resolves each required id in a fixed sequence. It throws a NullPointerException
 * naming the first id it cannot find; otherwise it passes every found view to the private
 * constructor. All fields are final, so the instance stays tied to that one tree and does not
 * follow views that are later replaced.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.NoScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Configuration Wifi
 */
public final class ActivityPc20NewWifiConfigBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached through getRoot; bind casts the root to
     * LinearLayout before construction, so this is never any other view type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from R.id.imgClose in bind; like every field here it holds the view found by the
     * matching lookup step there.
     */
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView searchImage;

    /**
     * Comes from R.id.ivCurRSSI, so searching the layout for the field name finds nothing.
     */
    @NonNull
    public final ImageView rssiImage;

    @NonNull
    public final LinearLayout closeTimeLayout;

    /**
     * Comes from R.id.lvConnectedWifi.
     */
    @NonNull
    public final LinearLayout connectedWifiLayout;

    @NonNull
    public final LinearLayout dipLayout;

    @NonNull
    public final LinearLayout manuallyAddWifiLayout;

    @NonNull
    public final LinearLayout saveWifiLayout;

    @NonNull
    public final LinearLayout versionLayout;

    /**
     * Comes from R.id.lvWifiListHeadView, while wifiListLayout below comes from
     * R.id.lvWifiListView.
     */
    @NonNull
    public final LinearLayout wifiListHeadLayout;

    @NonNull
    public final LinearLayout wifiListLayout;

    /**
     * SmartRefreshLayout from the scwang smart refresh library, resolved from R.id.refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Comes from R.id.rootActionbar, a FrameLayout rather than a LinearLayout.
     */
    @NonNull
    public final FrameLayout actionbarLayout;

    /**
     * Comes from R.id.rvWifiList and is typed as the app's NoScrollRecyclerView, so the layout
     * must declare that class or a subclass for this id.
     */
    @NonNull
    public final NoScrollRecyclerView wifiListRecyclerView;

    @NonNull
    public final TextView closeTimeText;

    @NonNull
    public final TextView curSsidText;

    @NonNull
    public final TextView devMacText;

    @NonNull
    public final TextView devNameText;

    /**
     * Comes from R.id.tvDevNetWorkStatus, whose capital W differs from the field spelling.
     */
    @NonNull
    public final TextView devNetworkStatusText;

    @NonNull
    public final TextView devSnText;

    @NonNull
    public final TextView dipText;

    @NonNull
    public final TextView faqText;

    @NonNull
    public final TextView jumpText;

    @NonNull
    public final TextView manuallyAddWifiText;

    @NonNull
    public final TextView seeMoreInfoText;

    @NonNull
    public final TextView versionText;

    /**
     * Private so instances come only from bind, after every argument was found. Parameter order
     * matches the lookup order in bind; swapping two arguments of the same type still compiles but
     * binds views to the wrong fields, so edit both places together.
     */
    private ActivityPc20NewWifiConfigBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeImage, @NonNull ImageView moreImage,
            @NonNull ImageView searchImage, @NonNull ImageView rssiImage,
            @NonNull LinearLayout closeTimeLayout, @NonNull LinearLayout connectedWifiLayout,
            @NonNull LinearLayout dipLayout, @NonNull LinearLayout manuallyAddWifiLayout,
            @NonNull LinearLayout saveWifiLayout, @NonNull LinearLayout versionLayout,
            @NonNull LinearLayout wifiListHeadLayout, @NonNull LinearLayout wifiListLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout actionbarLayout,
            @NonNull NoScrollRecyclerView wifiListRecyclerView, @NonNull TextView closeTimeText,
            @NonNull TextView curSsidText, @NonNull TextView devMacText,
            @NonNull TextView devNameText, @NonNull TextView devNetworkStatusText,
            @NonNull TextView devSnText, @NonNull TextView dipText, @NonNull TextView faqText,
            @NonNull TextView jumpText, @NonNull TextView manuallyAddWifiText,
            @NonNull TextView seeMoreInfoText, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.moreImage = moreImage;
        this.searchImage = searchImage;
        this.rssiImage = rssiImage;
        this.closeTimeLayout = closeTimeLayout;
        this.connectedWifiLayout = connectedWifiLayout;
        this.dipLayout = dipLayout;
        this.manuallyAddWifiLayout = manuallyAddWifiLayout;
        this.saveWifiLayout = saveWifiLayout;
        this.versionLayout = versionLayout;
        this.wifiListHeadLayout = wifiListHeadLayout;
        this.wifiListLayout = wifiListLayout;
        this.refreshLayout = refreshLayout;
        this.actionbarLayout = actionbarLayout;
        this.wifiListRecyclerView = wifiListRecyclerView;
        this.closeTimeText = closeTimeText;
        this.curSsidText = curSsidText;
        this.devMacText = devMacText;
        this.devNameText = devNameText;
        this.devNetworkStatusText = devNetworkStatusText;
        this.devSnText = devSnText;
        this.dipText = dipText;
        this.faqText = faqText;
        this.jumpText = jumpText;
        this.manuallyAddWifiText = manuallyAddWifiText;
        this.seeMoreInfoText = seeMoreInfoText;
        this.versionText = versionText;
    }

    /**
     * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers need
     * no cast on the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no container to build layout params from, so the root
     * element's layout attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static ActivityPc20NewWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPc20NewWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: the parent is used only to build matching layout
        // params, and attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.activity_pc20_new_wifi_config, parent, false);
        // attachToParent true needs a non-null parent, because parent is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so when an id is missing the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Searches under rootView with ViewBindings.findChildViewById and returns a binding only when
     * all 27 lookups succeed. rootView must be a LinearLayout that contains every required id.
     */
    @NonNull
    public static ActivityPc20NewWifiConfigBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            // Storing id before each lookup is what lets the code after the block name the missing
            // view; a step without this assignment would report the previous view's id instead.
            id = R.id.imgClose;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.imgMore;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.ivCurRSSI;
            ImageView rssiImage = ViewBindings.findChildViewById(rootView, id);
            if (rssiImage == null) {
                break missingId;
            }

            id = R.id.lvCloseTime;
            LinearLayout closeTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeTimeLayout == null) {
                break missingId;
            }

            id = R.id.lvConnectedWifi;
            LinearLayout connectedWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectedWifiLayout == null) {
                break missingId;
            }

            id = R.id.lvDip;
            LinearLayout dipLayout = ViewBindings.findChildViewById(rootView, id);
            if (dipLayout == null) {
                break missingId;
            }

            id = R.id.lvManuallyAddWifi;
            LinearLayout manuallyAddWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (manuallyAddWifiLayout == null) {
                break missingId;
            }

            id = R.id.lvSaveWifi;
            LinearLayout saveWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveWifiLayout == null) {
                break missingId;
            }

            id = R.id.lvVersion;
            LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
            if (versionLayout == null) {
                break missingId;
            }

            id = R.id.lvWifiListHeadView;
            LinearLayout wifiListHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiListHeadLayout == null) {
                break missingId;
            }

            id = R.id.lvWifiListView;
            LinearLayout wifiListLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiListLayout == null) {
                break missingId;
            }

            // findChildViewById is generic, so the local's declared type adds a cast. If the
            // layout puts another class under this id, the result is a ClassCastException here,
            // not the missing-view error.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rootActionbar;
            FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionbarLayout == null) {
                break missingId;
            }

            id = R.id.rvWifiList;
            NoScrollRecyclerView wifiListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (wifiListRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvCloseTime;
            TextView closeTimeText = ViewBindings.findChildViewById(rootView, id);
            if (closeTimeText == null) {
                break missingId;
            }

            id = R.id.tvCurSSID;
            TextView curSsidText = ViewBindings.findChildViewById(rootView, id);
            if (curSsidText == null) {
                break missingId;
            }

            id = R.id.tvDevMac;
            TextView devMacText = ViewBindings.findChildViewById(rootView, id);
            if (devMacText == null) {
                break missingId;
            }

            id = R.id.tvDevName;
            TextView devNameText = ViewBindings.findChildViewById(rootView, id);
            if (devNameText == null) {
                break missingId;
            }

            id = R.id.tvDevNetWorkStatus;
            TextView devNetworkStatusText = ViewBindings.findChildViewById(rootView, id);
            if (devNetworkStatusText == null) {
                break missingId;
            }

            id = R.id.tvDevSn;
            TextView devSnText = ViewBindings.findChildViewById(rootView, id);
            if (devSnText == null) {
                break missingId;
            }

            id = R.id.tvDip;
            TextView dipText = ViewBindings.findChildViewById(rootView, id);
            if (dipText == null) {
                break missingId;
            }

            id = R.id.tvFAQ;
            TextView faqText = ViewBindings.findChildViewById(rootView, id);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.tvJump;
            TextView jumpText = ViewBindings.findChildViewById(rootView, id);
            if (jumpText == null) {
                break missingId;
            }

            id = R.id.tvManuallyAddWifi;
            TextView manuallyAddWifiText = ViewBindings.findChildViewById(rootView, id);
            if (manuallyAddWifiText == null) {
                break missingId;
            }

            id = R.id.tvSeeMoreInfo;
            TextView seeMoreInfoText = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreInfoText == null) {
                break missingId;
            }

            // Final lookup; getting past this check means each of the 27 views is non-null.
            id = R.id.tvVersion;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The root is cast only here, so bind on a root that is not a LinearLayout fails with
            // ClassCastException after all lookups have succeeded.
            return new ActivityPc20NewWifiConfigBinding((LinearLayout) rootView, closeImage,
                    moreImage, searchImage, rssiImage, closeTimeLayout, connectedWifiLayout,
                    dipLayout, manuallyAddWifiLayout, saveWifiLayout, versionLayout,
                    wifiListHeadLayout, wifiListLayout, refreshLayout, actionbarLayout,
                    wifiListRecyclerView, closeTimeText, curSsidText, devMacText, devNameText,
                    devNetworkStatusText, devSnText, dipText, faqText, jumpText,
                    manuallyAddWifiText, seeMoreInfoText, versionText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, so a missing imgMore yields a name ending in id/imgMore. An id
        // unknown to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // When several views are absent, only the first in lookup order is named: with both
        // imgMore and tvJump missing, the message names imgMore. Callers that handle this case
        // must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
