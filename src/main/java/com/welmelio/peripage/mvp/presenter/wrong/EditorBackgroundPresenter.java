/*
 * Fetches the editor background list for the current language and passes it to the view. Each
 * non-null result is saved as JSON in preferences, so a later failed request can still show the
 * last saved list. The model and view arrive through the constructor, and the four collaborator
 * fields are filled afterwards by the members injector. getPlpEditorPaper must run only after that
 * injection, because it builds its subscriber with mErrorHandler. onDestroy clears those fields
 * after the base cleanup.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.lang.reflect.Type;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract2.IEditorBackgroundModel;
import contract.EditorBackgroundView;

public class EditorBackgroundPresenter extends BasePresenter<IEditorBackgroundModel, EditorBackgroundView> {
    /**
     * Package-private so the injector in this package can assign it directly; it is null before
     * injection and after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager     mAppManager;
    ImageLoader    mImageLoader;
    Application    mApplication;

    public EditorBackgroundPresenter(IEditorBackgroundModel model, EditorBackgroundView rootView) {
        super(model, rootView);
    }

    public void getPlpEditorPaper() {
        int langId = LanguageManager.getInstance().getCurrentLanguageId();
        CommonEasyEntity entity = new CommonEasyEntity();
        entity.setLang_type(langId);
        mModel.getBackgrounds(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EditorBGBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EditorBGBean> data) {
                        Logger.log("data = " + data);
                        // A null result leaves the earlier cache untouched, but the view is still
                        // called with null below.
                        if (data != null) {
                            // 缓存plp编辑页背景请求数据列表
                            PreferencesUtils.putString("KEY_NAME_PLP_BACKGROUND_DATA", new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                        }
                        mRootView.showBackgroundList(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber reports the failure through the shared error handler
                        // before the branches below run.
                        super.onError(t);
                        t.printStackTrace();
                        // For this exception type the cache is not read; every other failure falls
                        // back to the saved JSON.
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }else {
                            // 请求失败时，从本地缓存获取
                            try{
                                String cachedJson = PreferencesUtils.getString("KEY_NAME_PLP_BACKGROUND_DATA", "");
                                // An empty string means nothing was ever saved, so the view gets
                                // no call. The key has no language id in it, so the list shown is
                                // from whichever language last succeeded.
                                if (!TextUtils.isEmpty(cachedJson)) {
                                    // The anonymous TypeToken subclass keeps the element type, so
                                    // Gson builds EditorBGBean objects and not generic maps.
                                    Type type = new TypeToken<List<EditorBGBean>>(){}.getType();
                                    List<EditorBGBean> list = new GsonBuilder().disableHtmlEscaping().create().fromJson(cachedJson, type);
                                    mRootView.showBackgroundList(list);
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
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
