/*
 * Static setter that writes the given presenter into an ImageRomanticActivity's commonPresenter
 * field without any null check.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import dagger.MembersInjector;

public abstract class ImageRomanticActivityInjector implements MembersInjector{
  public static void injectPresenter(ImageRomanticActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
