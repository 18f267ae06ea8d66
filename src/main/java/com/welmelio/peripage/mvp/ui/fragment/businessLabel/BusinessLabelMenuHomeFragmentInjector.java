/*
 * A static injection hook that writes a CommonFragmentPresenter into
 * BusinessLabelMenuHomeFragment; the class is abstract, so only the static method is ever used.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.MembersInjector;

/**
 * Sets the common presenter that BusinessLabelMenuHomeFragment uses to compress picked images.
 */
public abstract class BusinessLabelMenuHomeFragmentInjector implements MembersInjector<BusinessLabelMenuHomeFragment> {
    /**
     * Assigns the field directly, so commonPresenter must stay visible within this package.
     */
    public static void injectPresenter(BusinessLabelMenuHomeFragment instance, CommonFragmentPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
