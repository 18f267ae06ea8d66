/*
 * Presenter for uploading documents. It maps a file name to a numeric document-type code, and it
 * sends a file together with JSON request data through the model, reporting the result or the
 * failure to the view. The constructor registers a base URL under the "cpapi" domain key with
 * RetrofitUrlManager. The four framework fields are assigned after construction by
 * DocumentPresenter_MembersInjector or DocumentPresenter_Factory. They are cleared in onDestroy,
 * and the upload callbacks read mError handler and mApplication until that point.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.welmelio.peripage.mvp.model.entity.request.UploadDocBean;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.IDocumentModel;
import contract.DocUploadView;

public class DocumentPresenter extends BasePresenter<IDocumentModel, DocUploadView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public DocumentPresenter(IDocumentModel model, DocUploadView rootView) {
        super(model, rootView);
        // The mapping is registered in the constructor, so it exists before uploadDoc can be
        // called on this instance.
        RetrofitUrlManager.getInstance().putDomain("cpapi", "https://docapi.example/");
    }

    /**
     * describe :获取文档类型
     */
    public int getFileTypeNo(String srcFile) {
        //文档类型：doc:210;docx:210;xls:211;xlsx:211;ppt:212;pptx:212;pdf:213;txt:214;
        int fileTypeNo = -1;
        // Matching is case-insensitive and checks only the trailing letters; no dot is required.
        // For example, "Report.PDF" upper-cases to "REPORT.PDF", fails the doc, xls and ppt tests,
        // passes the pdf test and yields 213. "notes.rtf" matches nothing and keeps -1. A null
        // srcFile throws NullPointerException at toUpperCase.
        if (srcFile.toUpperCase().endsWith("doc".toUpperCase())
                || srcFile.toUpperCase().endsWith("docx".toUpperCase())) {
            fileTypeNo = 210;
        } else if (srcFile.toUpperCase().endsWith("xls".toUpperCase())
                || srcFile.toUpperCase().endsWith("xlsx".toUpperCase())) {
            fileTypeNo = 211;
        } else if (srcFile.toUpperCase().endsWith("ppt".toUpperCase())
                || srcFile.toUpperCase().endsWith("pptx".toUpperCase())) {
            fileTypeNo = 212;
        } else if (srcFile.toUpperCase().endsWith("pdf".toUpperCase())) {
            fileTypeNo = 213;
        } else if (srcFile.toUpperCase().endsWith("txt".toUpperCase())) {
            fileTypeNo = 214;
        }

        return fileTypeNo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references once the base presenter's teardown has run. This class
        // never reassigns them afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /***
     * describe : 上传文档
     */
    public void uploadDoc(@NonNull File file, @NonNull UploadDocBean.DataBean dataBean) {
        UploadDocBean uploadDocBean = new UploadDocBean();
        uploadDocBean.setData(dataBean);
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        String toJson = gson.toJson(uploadDocBean);
        Map<String, String> map = new HashMap<>();
        // The whole bean is serialized into one form value under the key "param", and the model
        // receives this map together with the file.
        map.put("param", toJson);
        mModel.uploadFile(file, map)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadDocEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UploadDocEntity uploadDocEntity) {
                        // A non-null entity is handed to the view. A null result hides the loading
                        // indicator and shows the generic doc_not_open message.
                        if (uploadDocEntity != null) {
                            mRootView.showDocUpload(uploadDocEntity);
                        } else {
                            mRootView.hideLoading();
                            ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.doc_not_open));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base subscriber receives the error first. Then the loading state is
                        // ended and a toast is shown. For an ApiException with a non-empty
                        // message, the toast uses that message; for an empty message or any other
                        // error type, it uses the doc_not_open string.
                        super.onError(e);
                        e.printStackTrace();
                        mRootView.hideLoading();
                        if (e instanceof ApiException){
                            String message = e.getMessage();
                            if (TextUtils.isEmpty(message)) {
                                message = mApplication.getResources().getString(R.string.doc_not_open);
                            }
                            ToastUtils.showText(message);
                        } else {
                            ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.doc_not_open));
                        }
                    }
                });
    }
}
