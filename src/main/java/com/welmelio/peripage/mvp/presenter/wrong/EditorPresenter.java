/*
 * Fetches a list of EditorFrameBean items through getLabelRim, with no request parameters, and
 * passes it to a common list view. Each non-null result is saved as JSON in preferences under its
 * own key, so a failed request can fall back to the last saved list. The collaborator fields come
 * from the members injector after construction. getLabelRim needs mErrorHandler set first, because
 * its subscriber is built with it.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.plp.EditorFrameBean;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.lang.reflect.Type;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.EditorModel;
import contract.CommonListView;

public class EditorPresenter extends BasePresenter<EditorModel, CommonListView> {
    /**
     * Package-private so EditorPresenter_MembersInjector can assign it; it is null before
     * injection and after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager     mAppManager;
    ImageLoader    mImageLoader;
    Application    mApplication;

    public EditorPresenter(EditorModel model, CommonListView rootView) {
        super(model, rootView);
    }

    public void getLabelRim() {
        mModel.getLabelRim()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EditorFrameBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EditorFrameBean> data) {
                        Logger.log("data = " + data);
                        // A null result keeps the earlier cache, and showList is still called with
                        // null.
                        if (data != null) {
                            // 缓存plp编辑页边框请求数据列表
                            PreferencesUtils.putString("KEY_NAME_PLP_FRAME_DATA", new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                        }
                        mRootView.showList(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // This exception type skips the cache fallback; every other failure tries
                        // the saved list.
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }else {
                            // 请求失败时，从本地缓存获取
                            try{
                                String cachedJson = PreferencesUtils.getString("KEY_NAME_PLP_FRAME_DATA", "");
                                // If nothing was ever saved, the view receives no call on failure.
                                if (!TextUtils.isEmpty(cachedJson)) {
                                    // The TypeToken subclass keeps the generic element type, so
                                    // Gson returns EditorFrameBean objects instead of maps.
                                    Type type = new TypeToken<List<EditorFrameBean>>(){}.getType();
                                    List<EditorFrameBean> list = new GsonBuilder().disableHtmlEscaping().create().fromJson(cachedJson, type);
                                    mRootView.showList(list);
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
