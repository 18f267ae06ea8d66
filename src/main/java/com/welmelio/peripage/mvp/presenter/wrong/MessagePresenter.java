/*
 * Loads the message list page by page and feeds it to an injected MessageAdapter and to the view.
 * getMsgList sends the current page counter through the model. On success it either replaces the
 * adapter's items (refresh) or appends them, advances the counter and hands the new page to the
 * view. On failure it reports to the RxErrorHandler, triggers aecDecode for decode errors and
 * shows an empty result.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.MessageEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageAdapter;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.IMessageModel;
import contract.MessageView;

public class MessagePresenter extends BasePresenter<IMessageModel, MessageView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;

    Application mApplication;
    List<MessageEntity> mList;
    MessageAdapter mAdapter;

    /**
     * Page counter shared across calls: a refresh resets it to 0 and asks for page 0, and success
     * makes it 1; the next non-refresh call asks for page 1 and success makes it 2. A failed or
     * null result leaves it unchanged, so the same page is asked again.
     */
    private int mPageNum = 0;

    public MessagePresenter(IMessageModel model, MessageView rootView) {
        super(model, rootView);
    }

    /**
     * 获取消息列表
     */
    public void getMsgList(boolean isRefresh) {
        // mPageNum advances after each page that loads, so a load that is not a refresh requests
        // the next page.
        if (isRefresh)
            mPageNum = 0;

        CommonEasyEntity entity = new CommonEasyEntity();
        // The page counter is the value sent through setPer_page.
        entity.setPer_page(mPageNum);

        mModel.updateEasy(entity).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<List<MessageEntity>>(mErrorHandler) {
            @Override
            public void onNext(List<MessageEntity> entities) {
                if (entities != null) {
                    if (isRefresh) {
                        mAdapter.setList(entities);
                    } else {
                        mAdapter.addData(entities);
                    }
                    mPageNum++;
                    // The view receives only this page's items, not the whole adapter list.
                    mRootView.showLabelResults(entities);
                } else {
                    Logger.log("unreadMessage failed");
                    // A null list leaves the adapter and page counter untouched; the view still
                    // gets an empty list.
                    mRootView.showLabelResults(new ArrayList<MessageEntity>());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                if (t instanceof ApiAesDecodeException) {
                    mRootView.getPresenter().aecDecode();
                }

                // On error the adapter list is cleared only for a refresh, and any decode
                // failure first calls aecDecode.
                if (isRefresh) {
                    mAdapter.setList(null);
                }
                mRootView.showLabelResults(new ArrayList<MessageEntity>());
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
