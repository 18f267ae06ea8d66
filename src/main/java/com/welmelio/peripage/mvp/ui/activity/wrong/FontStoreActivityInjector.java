/*
 * Static setters that copy a presenter, two lists and two adapters into the fields of a
 * FontStoreActivity. Each call only assigns one field and checks nothing, so the activity must not
 * read a field before its setter has run.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStorePrimaryAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreSecondaryAdapter;

import java.util.List;
import dagger.MembersInjector;

public abstract class FontStoreActivityInjector implements MembersInjector{
  public static void injectPresenter(FontStoreActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }

  /**
   * Despite the secondary name this writes typefaceList, while injectPrimaryList writes
   * languageList.
   */
  public static void injectSecondaryList(FontStoreActivity instance, List list) {
    instance.typefaceList = list;
  }

  public static void injectSecondaryAdapter(FontStoreActivity instance,
      FontStoreSecondaryAdapter adapter) {
    instance.secondaryAdapter = adapter;
  }

  public static void injectPrimaryList(FontStoreActivity instance, List list) {
    instance.languageList = list;
  }

  public static void injectPrimaryAdapter(FontStoreActivity instance,
      FontStorePrimaryAdapter adapter) {
    instance.primaryAdapter = adapter;
  }
}
