/*
 * Loads the emoji list for the editor view and keeps a JSON copy, so a failed request can still
 * show the last good list. getPlpEditorEmoticon subscribes to the model's requestData. On success
 * it caches the list and then displays it. On failure it either hands off to aecDecode on the
 * view's presenter or rebuilds the list from the cache. The framework fields are injected after
 * construction and nulled in onDestroy, so the request belongs between those two points.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.plp.EditorAddEmojiShowBean;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.DataModel;
import contract.EditorAddEmojiShowView;

public class EditorAddEmojiShowPresenter extends BasePresenter<DataModel, EditorAddEmojiShowView> {

    RxErrorHandler mErrorHandler;
    AppManager mAppManager;

    public EditorAddEmojiShowPresenter(DataModel model, EditorAddEmojiShowView rootView) {
        super(model, rootView);
    }

    ImageLoader mImageLoader;
    Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Nothing is returned. Results reach the view only through showFileList: once on success, or
     * once from the cache on failure, and not at all if neither applies.
     */
    public void getPlpEditorEmoticon() {

        mModel.requestData()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EditorAddEmojiShowBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EditorAddEmojiShowBean> bean) {
                        // A null list skips the cache write but is still passed to the view; an
                        // empty list is cached as [].
                        if (bean !=null){
                            String json = new GsonBuilder()
                                    .disableHtmlEscaping()//防止单引号变json格式时变unicode
                                    .create().toJson(bean);
                            PreferencesUtils.putString("KEY_NAME_PLP_EMOJI_DATA", json);//缓存json，请求失败时从缓存中获取数据
                        }
                        mRootView.showFileList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs before the fallback below.
                        super.onError(e);
                        e.printStackTrace();
                        // A decode failure is not served from cache: only aecDecode on the view's
                        // presenter is called, and showFileList is skipped.
                        if (e instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        } else {
                            //请求失败时，从缓存中获取实例化
                            try {
                                String json = PreferencesUtils.getString("KEY_NAME_PLP_EMOJI_DATA", "");
                                // An empty string means nothing was ever cached, so the view is
                                // left untouched. A cached [] is not empty and shows an empty
                                // list.
                                if (!TextUtils.isEmpty(json)){
                                    List<EditorAddEmojiShowBean> bean = new GsonBuilder()
                                            .disableHtmlEscaping()//防止单引号变json格式时变unicode
                                            .create().fromJson(json,
                                                    new TypeToken<List<EditorAddEmojiShowBean>>() {}.getType());
                                    mRootView.showFileList(bean);
                                }
                            }catch (Exception e2){
                                // A corrupt cache or a throw from showFileList ends up here,
                                // leaving the view without data.
                                e2.printStackTrace();
                            }
                        }
                    }
                });
    }
}
