/*
 * Offers the app upgrade from the settings screen, given version data already loaded elsewhere.
 * checkShowAbleUpgrade chooses between a "latest version" toast and an upgrade popup that outside
 * taps and the back key do not close. It reads the "hasNewVersion" preference rather than
 * comparing versions itself, so that flag has to be written before the call. The model and the
 * four injected fields are not used by this logic; onDestroy clears the fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.UpgradeVersionEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomUpgradePopup;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.XPopup;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import app.session.AppSession;

import contract.CouponModel;
import contract.QueueView;

/**
 * Presenter of the settings screen. The version check itself runs in CommonPresenter; when it
 * reports a newer version, the user asked for it here, so the upgrade popup always shows.
 */
public class SettingsPresenter extends BasePresenter<CouponModel, QueueView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public SettingsPresenter(CouponModel model, QueueView rootView) {
        super(model, rootView);
    }

    /**
     * Shows the upgrade popup for the new version: the APK URL when there is one, else the store
     * page. The version shown is saved as "upgradeInfo", as the start-up check does.
     */
    public void checkShowAbleUpgrade(Activity activity, UpgradeVersionEntity versionEntity) {
        // A null entity and an entity without Android data both end here, with no toast and no
        // popup.
        UpgradeVersionEntity.AndroidSdkBean androidSdkBean = versionEntity == null ? null : versionEntity.getAndroid_sdk();
        if (androidSdkBean == null) {
            return;
        }
        // CommonPresenter reports every version it loads; only a newer one is offered.
        if (!PreferencesUtils.getBoolean("hasNewVersion", false)) {
            // The flag defaults to false, so an unset flag is treated as up to date and the toast
            // shows.
            ToastUtils.show(activity.getString(R.string.mine_Already_the_latest_version));
            return;
        }
        // The stored value is AppSession's update info, not the versionEntity argument.
        PreferencesUtils.putObject("upgradeInfo", AppSession.getInstance().getUpdateInfo());
        String apkUrl = androidSdkBean.getApk_url();
        // TextUtils.isEmpty treats null and "" alike. Example: apk_url null or empty gives
        // file_uri, while any non-empty apk_url is used as it is.
        String upgradeUrl = TextUtils.isEmpty(apkUrl) ? androidSdkBean.getFile_uri() : apkUrl;
        CustomUpgradePopup upgradePopup = new CustomUpgradePopup(activity, androidSdkBean.getUpgrade_mode(),
                upgradeUrl, androidSdkBean.getVersion(), androidSdkBean.getContent());
        // Neither an outside tap nor the back key closes the popup; closing is left to
        // CustomUpgradePopup, which also receives the upgrade mode.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .asCustom(upgradePopup)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
