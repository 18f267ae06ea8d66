/*
 * Copies a supplied CommonFragmentPresenter into the commonPresenter field of an EpenHomeFragment
 * through one static method; the abstract class holds no state.
 */
package com.welmelio.peripage.mvp.ui.fragment.pen;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import dagger.MembersInjector;

public abstract class EpenHomeFragment_MembersInjector implements MembersInjector {

  public static void injectPresenter(EpenHomeFragment instance,
      CommonFragmentPresenter presenter) {
        instance.commonPresenter = presenter;
  }
}
