/*
 * Asks the label model to delete saved labels or to fetch a page of user labels, and forwards the
 * results or errors to PlpDraftView. Both calls run through RxUtils.applySchedulers with the view
 * and are subscribed with an ErrorHandleSubscriber that uses the injected RxErrorHandler. On
 * error, both clear the view's input and ask the injected CommonPresenter to run aecDecode when an
 * ApiAesDecodeException arrives. The framework and helper fields are injected after construction,
 * and onDestroy clears four of them.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.plp.DeletedLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateRecommendBean;
import com.welmelio.peripage.mvp.model.entity.plp.UserLabelsEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.LabelListModel;
import contract.PlpDraftView;

public class PlpDraftPresenter extends BasePresenter<LabelListModel, PlpDraftView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Used only in the error paths, to call aecDecode after an ApiAesDecodeException.
     */
    CommonPresenter mCommonPresenter;

    public PlpDraftPresenter(LabelListModel model, PlpDraftView rootView) {
        super(model, rootView);
    }

    public void deletedPlpLabel(List<String> ids) {
        // The ids are sent unchanged; an empty list still triggers a request.
        DeletedLabelEntity o = new DeletedLabelEntity();
        o.setLabel_ids(ids);
        mModel.deleteLabel(o)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TemplateRecommendBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TemplateRecommendBean> value) {
                        // The returned list is ignored, and success is signalled to the view with
                        // an empty message string.
                        mRootView.showMessage("");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the RxErrorHandler first; the
                        // view-specific handling follows.
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.clearInput();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    public void getUserLabel(String end_time,
                             String keyword,
                             String label_ids,
                             int page_size){
        // end_time is stored as start_time, keyword as end_time and label_ids as psort.
        UserLabelsEntity o = new UserLabelsEntity();
        o.setStart_time(end_time);
        o.setEnd_time(keyword);
        o.setPsort(label_ids);
        o.setPer_page(page_size);
        // page carries the page size, 20; per_page (page_size here) carries the page number.
        o.setPage(20);
        mModel.saveUserLabels(o)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<GetUserPlpLabelBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GetUserPlpLabelBean> value) {
                        // The label list goes straight to showAddresses without any filtering or
                        // copying.
                        mRootView.showAddresses(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.clearInput();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                        // A toast is shown only when the message exactly matches the relogin or
                        // login_first strings. A null message matches neither, so no toast
                        // appears.
                        String meg=t.getMessage();
                        if(mApplication.getResources().getString(R.string.relogin).equals(meg)||
                                mApplication.getResources().getString(R.string.login_first).equals(meg)){
                            ToastUtils.showText(meg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mCommonPresenter is left in place here; only the four framework fields are cleared.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
