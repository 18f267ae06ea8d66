/*
 * Sets two package-visible fields of ResourcesCollectFragment by direct assignment:
 * injectPresenter fills commonPresenter and injectAdapter fills the CollectAdapter. The two
 * setters are independent, so calling one leaves the other field as it was.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectAdapter;
import dagger.MembersInjector;

public abstract class ResourcesCollectFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(
      ResourcesCollectFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }

  public static void injectAdapter(ResourcesCollectFragment instance, CollectAdapter adapter) {
    instance.adapter = adapter;
  }
}
