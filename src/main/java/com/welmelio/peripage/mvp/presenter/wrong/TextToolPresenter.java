/*
 * Presenter for a text tool screen that builds the font list shown to the user. getTtfData wraps
 * the stored fonts with a default entry first and a font-library entry last.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import app.storage.TtfDao;

import contract.ITextToolModel;
import contract.TextToolView;

public class TextToolPresenter extends BasePresenter<ITextToolModel, TextToolView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public TextToolPresenter(ITextToolModel model, TextToolView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The list from findAll must be modifiable, because entries are inserted into it in place. For
     * example, three stored fonts give five items: the default entry with id -1 at index 0, and
     * the library entry with id -2 at index 4. Both added entries are marked selected.
     */
    public List<TtfDbEntity> getTtfData() {
        List<TtfDbEntity> data = TtfDao.getInstance().findAll();
        TtfDbEntity ttfDbEntity = new TtfDbEntity();
        ttfDbEntity.setTtfId(-1);
        ttfDbEntity.setName(MyApplication.getInstance().getResources().getString(R.string.notes_Default_font));
        ttfDbEntity.setSelect(true);
        data.add(0, ttfDbEntity);
        ttfDbEntity = new TtfDbEntity();
        ttfDbEntity.setTtfId(-2);
        ttfDbEntity.setName(MyApplication.getInstance().getResources().getString(R.string.notes_Font_library));
        ttfDbEntity.setSelect(true);
        data.add(data.size(), ttfDbEntity);
        Logger.debug("list = " + data);
        return data;
    }
}
