/*
 * Copies a supplied CommonFragmentPresenter into the commonPresenter field of an
 * EpenOverseasFragment through one static method; the abstract class holds no state.
 */
package com.welmelio.peripage.mvp.ui.fragment.pen;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import dagger.MembersInjector;

public abstract class EpenOverseasFragment_MembersInjector implements MembersInjector {

  public static void injectPresenter(EpenOverseasFragment instance,
      CommonFragmentPresenter presenter) {
        instance.commonPresenter = presenter;
  }
}
