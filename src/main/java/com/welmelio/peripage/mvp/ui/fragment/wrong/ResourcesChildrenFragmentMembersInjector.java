/*
 * Sets two package-visible fields of ResourcesChildrenFragment by direct assignment:
 * injectPresenter fills commonPresenter and injectAdapter fills the ResourcesAdapter. The two
 * setters are independent, so calling one leaves the other field as it was.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesAdapter;
import dagger.MembersInjector;

public abstract class ResourcesChildrenFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(
      ResourcesChildrenFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }

  public static void injectAdapter(ResourcesChildrenFragment instance, ResourcesAdapter adapter) {
    instance.adapter = adapter;
  }
}
