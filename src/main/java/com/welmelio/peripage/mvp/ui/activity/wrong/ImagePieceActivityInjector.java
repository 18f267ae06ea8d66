/*
 * Static setter that writes the given presenter into an ImagePieceActivity's commonPresenter field
 * without any null check.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import dagger.MembersInjector;

public abstract class ImagePieceActivityInjector implements MembersInjector{
  public static void injectPresenter(ImagePieceActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
