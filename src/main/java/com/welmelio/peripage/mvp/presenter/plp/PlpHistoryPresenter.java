/*
 * Presenter for the label history list: it fetches a page of the user's labels within a time range
 * and deletes labels by id, reporting through FragmentMessageView. Both requests apply
 * applySchedulers bound to the view and use an ErrorHandleSubscriber built on the injected error
 * handler. On failure the view's list is cleared, and AES decode failures go to the presenter that
 * the view returns from getFragmentPresenter. The fields are set by injection after construction
 * and cleared in onDestroy.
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
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.UserLabelModel;
import contract.FragmentMessageView;

public class PlpHistoryPresenter
        extends BasePresenter<UserLabelModel, FragmentMessageView> {

    /**
     * Handed to both ErrorHandleSubscribers; set by injection and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;

    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public PlpHistoryPresenter(UserLabelModel model, FragmentMessageView rootView) {
        super(model, rootView);
    }

    /**
     * Requests the user's labels between start_time and end_time, sorted by psort; perPage carries the
     * page number, as in the app's other paged requests.
     */
    public void getUserLabel(String start_time, String end_time, String psort, int perPage) {
        UserLabelsEntity userLabelsEntity = new UserLabelsEntity();
        userLabelsEntity.setStart_time(start_time);
        userLabelsEntity.setEnd_time(end_time);
        userLabelsEntity.setPsort(psort);
        userLabelsEntity.setPer_page(perPage);
        // page carries the page size, 20.
        userLabelsEntity.setPage(20);
        // The list that reaches onNext goes straight to showMessages; this presenter does not
        // merge it with earlier pages.
        mModel.saveUserLabels(userLabelsEntity)
              .compose(RxUtils.applySchedulers(mRootView))
              .subscribe(new ErrorHandleSubscriber<List<GetUserPlpLabelBean>>(mErrorHandler) {
                  @Override
                  public void onNext(List<GetUserPlpLabelBean> bean) {
                      mRootView.showMessages(bean);
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      t.printStackTrace();
                      // The list is cleared before the AES check, so the view is left empty after
                      // any failure.
                      mRootView.clearMessages();
                      if (t instanceof ApiAesDecodeException) {
                          mRootView.getFragmentPresenter().aecDecode();
                      }
                      // A toast appears only when the message exactly equals the relogin or
                      // login_first string resource; any other error is left to the
                      // RxErrorHandler.
                      String relogin = mApplication.getResources()
                                                   .getString(R.string.relogin);
                      String err_msg = t.getMessage();
                      if (relogin.equals(err_msg)) {
                          ToastUtils.showText(err_msg);
                      } else if (mApplication.getResources()
                                             .getString(R.string.login_first)
                                             .equals(err_msg)) {
                          ToastUtils.showText(err_msg);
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

    /**
     * Deletes every given label id in a single request, and an empty list is sent as it is. On
     * success the response list is ignored and the view receives showMessage(""). On failure the
     * list is cleared and a decode failure is forwarded, with no toast.
     */
    public void deletedPlpLabel(List<String> labelIds) {
        DeletedLabelEntity deletedLabelEntity = new DeletedLabelEntity();
        deletedLabelEntity.setLabel_ids(labelIds);
        mModel.deleteLabel(deletedLabelEntity)
              .compose(RxUtils.applySchedulers(mRootView))
              .subscribe(new ErrorHandleSubscriber<List<TemplateRecommendBean>>(mErrorHandler) {
                  @Override
                  public void onNext(List<TemplateRecommendBean> t) {
                      mRootView.showMessage("");
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      t.printStackTrace();
                      mRootView.clearMessages();
                      if (t instanceof ApiAesDecodeException) {
                          mRootView.getFragmentPresenter()
                                   .aecDecode();
                      }
                  }
              });
    }
}
