/*
 * Builds the fixed entry list for the tattoo editor menu page from localized strings and icons,
 * each tagged with an opera code. No model call or network is involved; the model and view only
 * reach the base class. Callers get a fresh list every time and act on the opera codes themselves.
 * onDestroy releases the framework fields after the base teardown.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import android.content.Context;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooMenuChildEntity;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import com.welmelio.peripage.mvp.model.TattooMenuChildModel;
import contract.TattooView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the tattoo editor menu page: builds its entries.
 */
public class TattooMenuChildPresenter extends BasePresenter<TattooMenuChildModel, TattooView> {
    /**
     * Framework fields are filled from outside by the factory and set back to null in onDestroy;
     * nothing in this class reads them.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TattooMenuChildPresenter(TattooMenuChildModel model, TattooView rootView) {
        super(model, rootView);
    }

    /**
     * The entries of the tattoo editor menu page: text, template, image, precise adjust and the
     * 3D preview. Adjust starts with its disabled icon until an image sticker is selected. The
     * opera codes are what the editor acts on.
     */
    public List<TattooMenuChildEntity> getMenuList(Context context, int position) {
        // A new list is built on every call, so callers may reorder or change it freely. The
        // entries come in this order: text (0), template (17), image (10), adjust (18) and preview
        // (20). Callers should tell entries apart by opera code rather than by index.
        List<TattooMenuChildEntity> entityList = new ArrayList<>();
        // Labels are looked up through the context's resources at call time, so the menu follows
        // the locale active when it is built.
        entityList.add(entity(R.mipmap.ic_outline_text_resize,
                context.getResources().getString(R.string.str_business_label_label_menu_child_txt), 0));
        entityList.add(entity(R.mipmap.ic_outline_montage,
                context.getResources().getString(R.string.str_business_label_temp), 17));
        entityList.add(entity(R.mipmap.ic_outline_photo_menu, context.getResources().getString(R.string.Img), 10));
        entityList.add(entity(R.mipmap.ic_outline_adjust_def,
                context.getResources().getString(R.string.str_adjust_width), 18));
        entityList.add(entity(R.mipmap.ic_outline_printer,
                context.getResources().getString(R.string.str_printing_preview), 20));
        return entityList;
    }

    /**
     * Each call makes a separate entity holding icon resource, display name and opera code, so
     * changing one menu entry never affects another.
     */
    private static TattooMenuChildEntity entity(int res, String name, int opera) {
        TattooMenuChildEntity entity = new TattooMenuChildEntity();
        entity.setRes(res);
        entity.setName(name);
        entity.setOpera(opera);
        return entity;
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
