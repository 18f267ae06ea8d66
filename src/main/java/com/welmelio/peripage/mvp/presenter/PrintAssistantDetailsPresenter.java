/*
 * Presents a print-assistant detail screen in two ways: it wraps an HTML fragment in a head with
 * viewport and image-scaling rules, and it sends a user's feedback value for a question to the
 * model. The four collaborator fields are filled by field injection after construction and cleared
 * in onDestroy, so setPbFeel has to run between injection and destruction. Feedback requests go
 * through RxUtils.applySchedulers bound to the root view, and a successful result is only logged.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.business.PBFeelBean;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import contract.PrintAssistantDetailsView;
import contract.IPrintAssistantDetailsModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PrintAssistantDetailsPresenter extends BasePresenter<IPrintAssistantDetailsModel, PrintAssistantDetailsView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;


    public PrintAssistantDetailsPresenter(IPrintAssistantDetailsModel model, PrintAssistantDetailsView rootView) {
        super(model, rootView);
    }

    /**
     * Places the fragment inside a head element, after a device-width viewport meta tag and a
     * style rule that limits every img to the container width with proportional height. For input
     * "<title>x</title>", the result ends with that title followed by </head>. A null load appends
     * the text null.
     */
    public String getLoad(String load){
        return "<head> <meta  "
                + "name=\"viewport\" "
                + "content=\"width=device-width\" /> "
                + "<style>img{max-width:100% !important;height:auto;}</style>" + load + "</head>";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped after super.onDestroy, so the destroyed presenter no longer
        // holds the handler, app manager, image loader or Application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Builds a PBFeelBean from the current language id, the question id and the feel value, then
     * subscribes to the model request. Errors are passed to the injected RxErrorHandler first, and
     * then the stack trace is printed.
     */
    public void setPbFeel(int feel, int id) {
        int now = LanguageManager.getInstance().getCurrentLanguageId();
        PBFeelBean pbFeelBean = new PBFeelBean();
        pbFeelBean.setLang_type(now);
        pbFeelBean.setQue_id(id);
        pbFeelBean.setFeel(feel);
        mModel.requestFeel(pbFeelBean).compose(RxUtils
                .applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(Object data) {
                        Logger.log("data = " + data);
                    }
                });
    }
}
