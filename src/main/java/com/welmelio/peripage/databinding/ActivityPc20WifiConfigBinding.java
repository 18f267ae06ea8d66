/*
 * Gives callers typed handles to the views of the activity_pc20_wifi_config layout. inflate builds
 * the tree from that layout and hands the root to bind, and bind can also be called on a tree
 * built elsewhere. bind resolves 22 required ids one after another. It throws a
 * NullPointerException naming the first absent id, or else passes every view to the private
 * constructor, which stores them in final fields. Its structure and failure path match
 * ActivityPc20NewWifiConfigBinding; only the layout and the set of views differ.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.AnimImageViewLoader;
import com.welmelio.peripage.mvp.ui.weight.CustomRoundProgressBar;

public final class ActivityPc20WifiConfigBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; bind's cast means it is always a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Comes from R.id.etPsw.
     */
    @NonNull
    public final EditText passwordEdit;

    /**
     * Comes from R.id.etWifiSSid.
     */
    @NonNull
    public final EditText ssidEdit;

    @NonNull
    public final ImageView closeImage;

    /**
     * Typed as the app's AnimImageViewLoader and resolved from R.id.imgConfigLoading, so the
     * layout must declare that class or a subclass under this id.
     */
    @NonNull
    public final AnimImageViewLoader configLoadingImage;

    @NonNull
    public final ImageView searchImage;

    /**
     * Comes from R.id.imgShowPsd.
     */
    @NonNull
    public final ImageView showPasswordImage;

    @NonNull
    public final LinearLayout checkWifiTypeLayout;

    @NonNull
    public final LinearLayout configWifiLayout;

    /**
     * Comes from R.id.llInTheConfig.
     */
    @NonNull
    public final LinearLayout inConfigLayout;

    @NonNull
    public final LinearLayout manuallyAddWifiLayout;

    @NonNull
    public final LinearLayout wifiViewLayout;

    /**
     * Comes from R.id.recyclerView and is a plain androidx RecyclerView, unlike the
     * NoScrollRecyclerView used by the other binding.
     */
    @NonNull
    public final RecyclerView wifiRecyclerView;

    /**
     * App-specific CustomRoundProgressBar resolved from R.id.roundProgressBar.
     */
    @NonNull
    public final CustomRoundProgressBar roundProgressBar;

    /**
     * Comes from R.id.titleView and is a FrameLayout.
     */
    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final TextView checkWifiTypeText;

    @NonNull
    public final TextView configWifiTipsText;

    @NonNull
    public final TextView connectWifiText;

    @NonNull
    public final TextView faqText;

    @NonNull
    public final TextView manuallyAddWifiText;

    @NonNull
    public final TextView onlyBleText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView selectWifiText;

    /**
     * Only bind calls this, after every view was found, so no argument is null. Argument order
     * follows the lookup order in bind; a reorder among same-typed views compiles but swaps
     * fields.
     */
    private ActivityPc20WifiConfigBinding(@NonNull LinearLayout rootView,
            @NonNull EditText passwordEdit, @NonNull EditText ssidEdit, @NonNull ImageView closeImage,
            @NonNull AnimImageViewLoader configLoadingImage, @NonNull ImageView searchImage,
            @NonNull ImageView showPasswordImage, @NonNull LinearLayout checkWifiTypeLayout,
            @NonNull LinearLayout configWifiLayout, @NonNull LinearLayout inConfigLayout,
            @NonNull LinearLayout manuallyAddWifiLayout, @NonNull LinearLayout wifiViewLayout,
            @NonNull RecyclerView wifiRecyclerView, @NonNull CustomRoundProgressBar roundProgressBar,
            @NonNull FrameLayout titleLayout, @NonNull TextView checkWifiTypeText,
            @NonNull TextView configWifiTipsText, @NonNull TextView connectWifiText,
            @NonNull TextView faqText, @NonNull TextView manuallyAddWifiText,
            @NonNull TextView onlyBleText, @NonNull TextView progressText,
            @NonNull TextView selectWifiText) {
        this.rootView = rootView;
        this.passwordEdit = passwordEdit;
        this.ssidEdit = ssidEdit;
        this.closeImage = closeImage;
        this.configLoadingImage = configLoadingImage;
        this.searchImage = searchImage;
        this.showPasswordImage = showPasswordImage;
        this.checkWifiTypeLayout = checkWifiTypeLayout;
        this.configWifiLayout = configWifiLayout;
        this.inConfigLayout = inConfigLayout;
        this.manuallyAddWifiLayout = manuallyAddWifiLayout;
        this.wifiViewLayout = wifiViewLayout;
        this.wifiRecyclerView = wifiRecyclerView;
        this.roundProgressBar = roundProgressBar;
        this.titleLayout = titleLayout;
        this.checkWifiTypeText = checkWifiTypeText;
        this.configWifiTipsText = configWifiTipsText;
        this.connectWifiText = connectWifiText;
        this.faqText = faqText;
        this.manuallyAddWifiText = manuallyAddWifiText;
        this.onlyBleText = onlyBleText;
        this.progressText = progressText;
        this.selectWifiText = selectWifiText;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast on the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout attributes have no container params to fill until
     * the view is attached later.
     */
    @NonNull
    public static ActivityPc20WifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPc20WifiConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false only shapes the layout params; whether to add the
        // view is decided by the next step.
        View root = inflater.inflate(R.layout.activity_pc20_wifi_config, parent, false);
        // A true flag needs a non-null parent, since parent is dereferenced to add the view.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent when bind runs, so a missing id still throws after the
        // tree has been attached.
        return bind(root);
    }

    /**
     * Resolves 22 ids under rootView via ViewBindings.findChildViewById and constructs the binding
     * only when every one is present. rootView must be a LinearLayout.
     */
    @NonNull
    public static ActivityPc20WifiConfigBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // failed.
            id = R.id.etPsw;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.etWifiSSid;
            EditText ssidEdit = ViewBindings.findChildViewById(rootView, id);
            if (ssidEdit == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.imgConfigLoading;
            // The generic lookup casts to the declared type, so a different class under
            // imgConfigLoading fails with ClassCastException rather than as a missing view.
            AnimImageViewLoader configLoadingImage = ViewBindings.findChildViewById(rootView, id);
            if (configLoadingImage == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.imgShowPsd;
            ImageView showPasswordImage = ViewBindings.findChildViewById(rootView, id);
            if (showPasswordImage == null) {
                break missingId;
            }

            id = R.id.llCheckWifiType;
            LinearLayout checkWifiTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkWifiTypeLayout == null) {
                break missingId;
            }

            id = R.id.llConfigWifi;
            LinearLayout configWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (configWifiLayout == null) {
                break missingId;
            }

            id = R.id.llInTheConfig;
            LinearLayout inConfigLayout = ViewBindings.findChildViewById(rootView, id);
            if (inConfigLayout == null) {
                break missingId;
            }

            id = R.id.llManuallyAddWifi;
            LinearLayout manuallyAddWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (manuallyAddWifiLayout == null) {
                break missingId;
            }

            id = R.id.llWifiView;
            LinearLayout wifiViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiViewLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView wifiRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (wifiRecyclerView == null) {
                break missingId;
            }

            id = R.id.roundProgressBar;
            CustomRoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (roundProgressBar == null) {
                break missingId;
            }

            id = R.id.titleView;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvCheckWifiType;
            TextView checkWifiTypeText = ViewBindings.findChildViewById(rootView, id);
            if (checkWifiTypeText == null) {
                break missingId;
            }

            id = R.id.tvConfigWifiTips;
            TextView configWifiTipsText = ViewBindings.findChildViewById(rootView, id);
            if (configWifiTipsText == null) {
                break missingId;
            }

            id = R.id.tvConnectWifi;
            TextView connectWifiText = ViewBindings.findChildViewById(rootView, id);
            if (connectWifiText == null) {
                break missingId;
            }

            id = R.id.tvFAQ;
            TextView faqText = ViewBindings.findChildViewById(rootView, id);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.tvManuallyAddWifi;
            TextView manuallyAddWifiText = ViewBindings.findChildViewById(rootView, id);
            if (manuallyAddWifiText == null) {
                break missingId;
            }

            id = R.id.tvOnlyBle;
            TextView onlyBleText = ViewBindings.findChildViewById(rootView, id);
            if (onlyBleText == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // Last check; falling through means all 22 views were found.
            id = R.id.tvSelectWifi;
            TextView selectWifiText = ViewBindings.findChildViewById(rootView, id);
            if (selectWifiText == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a non-LinearLayout root passes every check and
            // then fails with ClassCastException.
            return new ActivityPc20WifiConfigBinding((LinearLayout) rootView, passwordEdit,
                    ssidEdit, closeImage, configLoadingImage, searchImage, showPasswordImage,
                    checkWifiTypeLayout, configWifiLayout, inConfigLayout, manuallyAddWifiLayout,
                    wifiViewLayout, wifiRecyclerView, roundProgressBar, titleLayout,
                    checkWifiTypeText, configWifiTipsText, connectWifiText, faqText,
                    manuallyAddWifiText, onlyBleText, progressText, selectWifiText);
        }
        // Runs only after a break. getResourceName gives the package:type/entry form, so a missing
        // etWifiSSid yields a name ending in id/etWifiSSid. An id these resources do not know
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view in lookup order is reported: with etPsw and tvProgress both
        // missing, the message names etPsw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
