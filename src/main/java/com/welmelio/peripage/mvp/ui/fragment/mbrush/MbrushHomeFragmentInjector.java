/*
 * Dagger members-injection helper that assigns a given CommonFragmentPresenter to an
 * MbrushHomeFragment's commonPresenter field.
 */
package com.welmelio.peripage.mvp.ui.fragment.mbrush;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

public abstract class MbrushHomeFragmentInjector implements dagger.MembersInjector{

	public static void injectPresenter(MbrushHomeFragment instance, CommonFragmentPresenter newPresenter) {
			  instance.commonPresenter = newPresenter;
	}
}
