/*
 * Runs two server requests for a single message screen and reports their results to the view.
 * messageAccept sends an answer id with a status and passes the returned string back with that
 * status; messageDetail loads one message by feedback id. Both run the model's observable through
 * RxUtils.applySchedulers with the view. On error both let the RxErrorHandler see the failure, ask
 * the view's presenter to run aecDecode when the cause is ApiAesDecodeException, and then report a
 * failure to the view. The injected fields are set after construction and cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.MessageDetailEntity;
import com.welmelio.peripage.mvp.model.entity.request.MessageAcceptRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.MessageDetailRequestEntity;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.IMessageDetailsModel;
import contract.MessageDetailView;

public class MessageDetailsPresenter extends BasePresenter<IMessageDetailsModel, MessageDetailView> {
    /**
     * These four fields are filled by MessageDetailsPresenter_MembersInjector after the
     * constructor and are null again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public MessageDetailsPresenter(IMessageDetailsModel model, MessageDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 拒绝接受反馈
     */
    public void messageAccept(long answerId, int status) {
        MessageAcceptRequestEntity entity = new MessageAcceptRequestEntity();
        entity.setAnswer_id(answerId);
        entity.setStatus(status);

        mModel.acceptMessage(entity).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        // The status sent in the request is passed back with the reply, so the
                        // view can tell which choice the reply answers.
                        mRootView.showMessageError(s, status);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                        // A failed request is shown with status 0 whatever status was sent, so 0
                        // marks the failure path.
                        mRootView.showMessageError("失败", 0);
                    }
                });
    }

    /**
     * 获取消息详情数据
     */
    public void messageDetail(long feedbackId) {
        MessageDetailRequestEntity entity = new MessageDetailRequestEntity();
        entity.setFeedback_id(feedbackId);

        mModel.loadMessageDetail(entity).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MessageDetailEntity>(mErrorHandler) {
                    @Override
                    public void onNext(MessageDetailEntity entity) {
                        // A null body and a failed request both end in showMessageDetail(null), so
                        // the view must treat null as no data.
                        if (entity != null) {
                            mRootView.showMessageDetail(entity);
                        } else {
                            Logger.log("messageDetail failed");
                            mRootView.showMessageDetail(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if(t instanceof ApiAesDecodeException){
                            mRootView.getPresenter().aecDecode();
                        }
                        mRootView.showMessageDetail(null);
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
