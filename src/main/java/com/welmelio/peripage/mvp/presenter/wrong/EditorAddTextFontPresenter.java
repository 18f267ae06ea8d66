/*
 * Requests the font list for the current language and shows it in the font panel. getPlpTtf builds
 * the request, sends it through the model, and subscribes with an ErrorHandleSubscriber tied to
 * the injected error handler. Errors reach that handler first. A decode error then triggers a key
 * renewal through the view's presenter. The injected fields are cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.plp.EditorTextFontBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTtfEntity;
import com.welmelio.peripage.util.LanguageManager;

import java.util.List;

import contract.EditorAddTextFontView;
import contract2.IEditorAddTextFontModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the label editor's font panel: loads the downloadable fonts for the current
 * language and hands them to the view.
 */
public class EditorAddTextFontPresenter extends BasePresenter<IEditorAddTextFontModel, EditorAddTextFontView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public EditorAddTextFontPresenter(IEditorAddTextFontModel model, EditorAddTextFontView rootView) {
        super(model, rootView);
    }

    /**
     * A decode failure asks the common presenter to renew the AES key; other errors leave the
     * list as it is.
     */
    public void getPlpTtf() {
        // Only the language id is set on the request entity. Each call builds a new entity, so
        // repeated calls send independent requests.
        PlpTtfEntity entity = new PlpTtfEntity();
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.uploadTtf(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EditorTextFontBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EditorTextFontBean> fonts) {
                        mRootView.showList(fonts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber hands the error to the RxErrorHandler before the
                        // local check for a decode exception runs.
                        super.onError(e);
                        e.printStackTrace();
                        if (e instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
