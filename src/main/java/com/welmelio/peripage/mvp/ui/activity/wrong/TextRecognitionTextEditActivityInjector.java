/*
 * Static setter that writes the given presenter into a TextRecognitionTextEditActivity's
 * commonPresenter field without any null check at all.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import dagger.MembersInjector;

public abstract class TextRecognitionTextEditActivityInjector implements MembersInjector{
  public static void injectPresenter(TextRecognitionTextEditActivity instance,
      CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
