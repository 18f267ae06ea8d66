/*
 * Assigns the given CommonPresenter to BusinessLabelScanActivity.commonPresenter, the album-image
 * compressor, as its Dagger members-injection hook.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class BusinessLabelScanActivityInjector implements MembersInjector {

    public static void injectCommonPresenter(BusinessLabelScanActivity instance, CommonPresenter commonPresenter) {
        instance.commonPresenter = commonPresenter;
    }
}
