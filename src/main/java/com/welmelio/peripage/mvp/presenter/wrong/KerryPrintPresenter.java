/*
 * Presenter for a print screen. When constructed, it registers a named base URL with
 * RetrofitUrlManager. It also opens a popup for choosing print parameters, and the chosen values
 * are broadcast on the default EventBus rather than returned. The four injected services are
 * cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPrintParametersPopup;
import com.jess.arms.mvp.BasePresenter;

import com.lxj.xpopup.XPopup;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import contract.MarkModel;
import contract.KerryPrintView;

public class KerryPrintPresenter extends BasePresenter<MarkModel, KerryPrintView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;


    public KerryPrintPresenter(MarkModel model, KerryPrintView rootView) {
        super(model, rootView);
        // Registers the base URL under the key "kerry", so requests tagged with that domain name
        // are sent to it. The registration runs on every construction.
        RetrofitUrlManager.getInstance().putDomain("kerry", "https://poc-rd.th.kerryexpress.com/");
    }

    public void kerry(KerryRequestEntity entity) {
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
     * The three current values seed the popup. When the user confirms, the listener posts a
     * MessageEvent tagged 10078 that carries the three selections.
     */
    public void showPopup(Context mContext, int lineSpace, int highlighting, int printingConcentration) {
        CustomPrintParametersPopup customPrintParametersPopup = new CustomPrintParametersPopup(mContext, lineSpace, highlighting, printingConcentration, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int selectedLineSpace, int selectedHighlighting, int selectedConcentration) {
                EventBus.getDefault().post(new MessageEvent(10078, selectedLineSpace, selectedHighlighting, selectedConcentration));
            }
        });
        // show() returns right away; the chosen values arrive only through the event posted above.
        new XPopup.Builder(mContext).asCustom(customPrintParametersPopup).show();
    }
}
