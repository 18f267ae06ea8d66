/*
 * Gives the text menu of the label editor its font grid: the stored fonts, with a default entry
 * before them and a font library entry after them. Otherwise it only holds and releases framework
 * references.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import android.content.Context;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;

import java.util.List;

import app.storage.TtfDao;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.TxtModel;
import contract.BusinessLabelTxtView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the text menu of the business label editor: supplies the font list.
 */
public class BusinessLabelTxtPresenter extends BasePresenter<TxtModel, BusinessLabelTxtView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelTxtPresenter(TxtModel model, BusinessLabelTxtView rootView) {
        super(model, rootView);
    }

    /**
     * The stored fonts with the default font (id -1) in front and the font library entry (id -2)
     * at the end, as the font grid of the label editor shows them.
     */
    public List<TtfDbEntity> getTtfData(Context context) {
        // findAll's list is mutated in place by the two inserts below, so it must be modifiable.
        List<TtfDbEntity> list = TtfDao.getInstance().findAll();
        TtfDbEntity defaultFont = new TtfDbEntity();
        defaultFont.setTtfId(-1);
        defaultFont.setName(context.getResources().getString(R.string.notes_Default_font));
        defaultFont.setSelect(true);
        // Both synthetic entries use negative ids and are marked selected. With two stored fonts
        // the grid gets four entries, with -1 first and -2 last.
        list.add(0, defaultFont);
        TtfDbEntity fontStore = new TtfDbEntity();
        fontStore.setTtfId(-2);
        fontStore.setName(context.getResources().getString(R.string.notes_Font_library));
        fontStore.setSelect(true);
        // Appending at list.size() puts the library entry last even when no fonts are stored,
        // which gives just [-1, -2].
        list.add(list.size(), fontStore);
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
