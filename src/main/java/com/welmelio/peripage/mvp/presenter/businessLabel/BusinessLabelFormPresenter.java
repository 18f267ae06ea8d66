/*
 * Presenter for the business label form, with one helper that builds the font list shown to the
 * user from stored TTF records plus two fixed entries.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import app.storage.TtfDao;

import contract.IBusinessLabelFormModel;
import contract.BusinessLabelFormView;

public class BusinessLabelFormPresenter extends BasePresenter<IBusinessLabelFormModel, BusinessLabelFormView> {
  @Inject
  RxErrorHandler mErrorHandler;
  @Inject
  AppManager mAppManager;
  @Inject
  ImageLoader mImageLoader;
  @Inject
  Application mApplication;


  @Inject
  public BusinessLabelFormPresenter(IBusinessLabelFormModel model, BusinessLabelFormView rootView) {
    super(model, rootView);
  }

  /**
   * Returns the default entry (id -1) at index 0, then at most the first seven stored fonts in
   * stored order, then the font library entry (id -2) last. With 10 stored fonts the list has 9
   * items; with none it has 2. Both fixed entries are marked selected, and context is used only to
   * read their names.
   */
  public List<TtfDbEntity> getTtfData(Context context){
    List<TtfDbEntity> allList = TtfDao.getInstance().findAll();
    int length = allList.size();
    Logger.log("allList = "+length);
    List<TtfDbEntity> list = new ArrayList<>();
    // Math.min keeps the loop within the stored list when it holds fewer than seven fonts.
    for (int i = 0; i < Math.min(length,7); i++) {
      list.add(allList.get(i));
    }
    TtfDbEntity defaultFont = new TtfDbEntity();
    defaultFont.setTtfId(-1);
    defaultFont.setName(context.getResources().getString(R.string.notes_Default_font));
    defaultFont.setSelect(true);
    // Inserting at index 0 shifts the copied fonts to index 1 onward.
    list.add(0,defaultFont);
    TtfDbEntity fontStore = new TtfDbEntity();
    fontStore.setTtfId(-2);
    fontStore.setName(context.getResources().getString(R.string.notes_Font_library));
    fontStore.setSelect(true);
    list.add(list.size(),fontStore);
    Logger.log("list = "+list);
    return list;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the injected references after the base cleanup, so any later use of them sees null.
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }
}
