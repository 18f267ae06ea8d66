/*
 * Supplies a static setter that writes the CommonFragmentPresenter straight into
 * BusinessLabelHomeFragment's commonFragmentPresenter field.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.MembersInjector;

/**
 * Sets the common presenter that BusinessLabelHomeFragment uses to compress picked images.
 */
public abstract class BusinessLabelHomeFragmentInjector implements MembersInjector<BusinessLabelHomeFragment> {
    public static void injectPresenter(BusinessLabelHomeFragment instance, CommonFragmentPresenter presenter) {
        instance.commonFragmentPresenter = presenter;
    }
}
