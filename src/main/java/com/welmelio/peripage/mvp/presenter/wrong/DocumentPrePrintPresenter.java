/*
 * Takes a document URI handed to the pre-print screen, turns it into a local file and sends it
 * down the print path that fits the connected device. onDealWithDocument posts the URI to a
 * MyDocumentHandler after a 1000 ms delay. The handler resolves the file, schedules a size check
 * that deletes files over the limit and otherwise posts an event, and then picks a route: a
 * switch-device popup, an A4 print screen, CommonPresenter.printeBasic, or showUploadSuccess on
 * the view. uploadDoc is a separate path that sends a file with JSON metadata through the model
 * and reports the result to the view. The lazily created loading dialog is shared between
 * uploadDoc errors and the A4 branch.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import callback.ItemClickListener;

import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.UploadDocBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.weight.dialog.DocumentLoadingDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.UploadDocView;
import contract.IDocumentPrePrintModel;

import com.jess.arms.integration.AppManager;

import app.printer2.DeviceManager;

import com.lxj.xpopup.XPopup;

import log.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class DocumentPrePrintPresenter extends BasePresenter<IDocumentPrePrintModel, UploadDocView> {

    /**
     * These four fields are left package-visible so the generated members injector can assign them
     * after construction. onDestroy sets all four back to null.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * Injected last by the factory. It is used only in the A4 branch for files that are not PDFs.
     */
    CommonPresenter mCommonPresenter;

    /**
     * Created lazily by initNewLoadingDialog. It is shown in the A4 non-PDF branch and dismissed
     * when uploadDoc fails.
     */
    private DocumentLoadingDialog mLoadingDialog;

    public DocumentPrePrintPresenter(IDocumentPrePrintModel model, UploadDocView rootView) {
        super(model, rootView);
    }


    /**
     * Matches on the upper-cased end of the name alone, testing the groups in the order 210 to
     * 214. For example, "Report.DOCX" ends with "DOCX" and gives 210, and "notes.txt" gives 214. A
     * name with none of these endings gives -1.
     */
    public int getFileTypeNo(String fileName) {
        if (fileName.toUpperCase().endsWith("doc".toUpperCase())||fileName.toUpperCase().endsWith("docx".toUpperCase())) {
            return 210;
        }
        if (fileName.toUpperCase().endsWith("xls".toUpperCase())||fileName.toUpperCase().endsWith("xlsx".toUpperCase())) {
            return 211;

        }
        if (fileName.toUpperCase().endsWith("ppt".toUpperCase())||fileName.toUpperCase().endsWith("pptx".toUpperCase())) {
            return 212;

        }
        if (fileName.toUpperCase().endsWith("pdf".toUpperCase())) {
            return 213;

        }
        if (fileName.toUpperCase().endsWith("txt".toUpperCase())) {
            return 214;

        }
        return -1;
    }

    /**
     * 返回URI解码后最后一个"/"之后的部分，取不到时返回空字符串。
     */
    public String getWeChatFileName(Uri uri) {
        // A null URI returns an empty string before any decoding is attempted.
        if(uri == null ){
            return "";
        }
        String uriStr = uri.toString();
        String path = uriStr;
        try {
            path = URLDecoder.decode(path, "UTF-8");
            int index = path.lastIndexOf('/');
            // A path ending in '/' has nothing after the last slash, so it falls through and
            // returns an empty string.
            if (index != -1 && index < path.length() - 1) {
                return path.substring(index + 1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only the first call creates the dialog, using the activity it is given. Later calls return
     * that same dialog even if a different activity is passed.
     */
    public DocumentLoadingDialog initNewLoadingDialog(DocumentPrePrintActivity context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new DocumentLoadingDialog(context);
        }
        return mLoadingDialog;
    }

    /**
     * A new handler is made on each call, so each URI gets its own message. The one-argument-free
     * Handler constructor binds to the calling thread's Looper, so this must be called from a
     * thread that has one.
     */
    public void onDealWithDocument(DocumentPrePrintActivity activity, Uri uri) {
        MyDocumentHandler mHandler = new MyDocumentHandler(activity);
        try {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.obj = uri;
            // The URI is processed about one second later on the handler's thread, not inside this
            // call.
            mHandler.sendMessageDelayed(message, 1000);
        } catch (Exception e) {
            // If creating or sending the message throws, the activity's loading indicator is
            // hidden here, because no handler will run to hide it.
            activity.hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base class cleanup. Callbacks that arrive later
        // will find these fields null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Wraps the given bean as the data of a new UploadDocBean. It sends that as JSON under the
     * form key "param", together with the file, through mModel.uploadFile.
     */
    public void uploadDoc(@NonNull File file, @NonNull UploadDocBean.DataBean bean) {
        UploadDocBean fileBean = new UploadDocBean();
        fileBean.setData(bean);
        String paramStr = new GsonBuilder()
                // 此处禁用HTML转义，默认情况下，Gson将使用HTML转义对“文件路径”等特殊字符进行编码。
                .disableHtmlEscaping()
                .create().toJson(fileBean);
        Map<String, String> params = new HashMap<>();
        params.put("param", paramStr);
        // ErrorHandleSubscriber passes failures to mErrorHandler. The overrides below also update
        // the view.
        mModel.uploadFile(file, params).compose(RxUtils.applySchedulers2(mRootView)).subscribe(new ErrorHandleSubscriber<UploadDocEntity>(mErrorHandler) {
            @Override
            public void onNext(UploadDocEntity bean) {
                // A result arrives but is null: the view only hides its loading state and shows
                // the generic cannot-open message. showUploadResult is not called.
                if (bean != null) {
                    mRootView.showUploadResult(bean);
                } else {
                    mRootView.hideLoading();
                    ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.doc_not_open));
                }
            }

            @Override
            public void onError(Throwable t) {
                // Calling super first lets the RxErrorHandler see the failure. After that, the
                // loading state and the shared dialog are cleared.
                super.onError(t);
                t.printStackTrace();
                mRootView.hideLoading();
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // An ApiException's own message is shown when it is not empty. Every other
                // failure, or an empty message, falls back to the doc_not_open string.
                if (t instanceof ApiException) {
                    String message = t.getMessage();
                    ToastUtils.showText(TextUtils.isEmpty(message)?mApplication.getResources().getString(R.string.doc_not_open):message);
                } else {
                    ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.doc_not_open));
                }

            }
        });
    }

    /**
     * Kept as an inner class so it can reach the presenter's view, model helpers, dialog and
     * injected fields. The activity is held only weakly.
     */
    public class MyDocumentHandler extends Handler {
        WeakReference<DocumentPrePrintActivity> mWeakReference;

        public MyDocumentHandler(DocumentPrePrintActivity activity) {
            mWeakReference = new WeakReference<DocumentPrePrintActivity>(activity);
        }

        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Once the activity has been collected, the message is dropped without doing anything.
            DocumentPrePrintActivity activity = mWeakReference.get();
            if (activity != null) {
                if (msg.what == 1) {
                    try {
                        Uri uri = (Uri) msg.obj;
                        if (uri != null) {
                            String uriStr = uri.toString();
                            // For content URIs from a provider authority containing
                            // ".fileprovider" or ".provider", the name is taken from the decoded
                            // URI path. Other URIs ask FileUtil for the display name. Either way
                            // the name is only logged.
                            if (uriStr.startsWith("content://") && (uriStr.contains(".fileprovider") || uriStr.contains(".provider"))) {
                                Logger.log("fileNameByUri = " + getWeChatFileName(uri));
                            } else {
                                String fileNameByUri = FileUtil.getDisplayName(activity, uri);
                                Logger.log("fileNameByUri = " + fileNameByUri);
                            }
                            // A null result from FileUtil.importFileFromUri becomes an empty
                            // filePath. That makes the later check hide the loading indicator and
                            // stop.
                            File file1 = FileUtil.importFileFromUri(activity, uri);
                            Logger.log("file = " + file1);
                            String filePath = file1 == null ? "" : file1.getPath();
                            Logger.log("isCopied = " + !TextUtils.isEmpty(filePath) + "\uff0cfilePath = " + filePath);
                            if (file1 != null) {
                                File finalFile = file1;
                                // This size check is scheduled with a 1000 ms delay, and the
                                // routing below does not wait for it. A file over the limit is
                                // deleted only when this task runs.
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.hideLoading();
                                        // txt files (type 214) are limited to 52428800 bytes,
                                        // which is 50 × 1024 × 1024. Every other type, including
                                        // unknown ones (-1), is limited to 104857600 bytes, which
                                        // is 100 × 1024 × 1024. So a 60 MiB txt file is deleted
                                        // and rejected, while a 60 MiB pdf passes.
                                        if (214 == getFileTypeNo(finalFile.getName())) {//txt
                                            if (finalFile.length() > 52428800L) {//50M
                                                try {
                                                    finalFile.delete();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                ToastUtils.showText(mApplication.getResources().getString(R.string.str_document_2_large));
                                                return;
                                            }
                                        } else if (finalFile.length() > 104857600L) {//100M
                                            try {
                                                finalFile.delete();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            ToastUtils.showText(mApplication.getResources().getString(R.string.str_document_2_large));
                                            return;
                                        }
                                        // Reached only when the size check passes. It posts
                                        // MessageEvent 10165 on the default EventBus for its
                                        // subscribers.
                                        EventBus.getDefault().post(new MessageEvent(10165));
                                    }
                                }, 1000);
                            }
                            if (!TextUtils.isEmpty(filePath)) {
                                // Any open DocumentPrintActivity and DocumentEditActivity are
                                // closed before the new file is routed.
                                AppManager.getAppManager().killActivity(DocumentPrintActivity.class);
                                AppManager.getAppManager().killActivity(DocumentEditActivity.class);
                                // The routing choice below combines the stored "a4DeviceType"
                                // preference (default 2) with the device type from CommonUtil.
                                int deviceTypeIntent = PreferencesUtils.getInt("a4DeviceType", 2);
                                int deviceType = CommonUtil.getInstance().getDeviceType();

                                // With no device connected, nothing more happens here. The delayed
                                // task above still hides the loading indicator.
                                if (DeviceManager.getInstance().isConnected()) {
                                    if (DeviceManager.getInstance().isUnsupportedDevice()) {
                                        // The popup cannot be closed by the back key or by an
                                        // outside touch. Its only action opens the connect prompt,
                                        // so the user must switch devices to go on.
                                        CustomSwitchMachinePopup card = new CustomSwitchMachinePopup(activity, 3, 103, new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(int position) {
                                                //切换设备
                                                DeviceManager.getInstance().showConnectPrompt(activity);
                                            }
                                        });
                                        new XPopup.Builder(activity)
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .asCustom(card)
                                                .show();
                                    } else {
                                        // filePath is non-empty here, so file1 is not null. What
                                        // this check really catches is a copied file that no
                                        // longer exists on disk.
                                        if (file1 == null || !file1.exists()) {
                                            activity.hideLoading();
                                            ToastUtils.showText(activity.getResources().getString(R.string.doc_not_open));
                                            return;
                                        }
                                        mRootView.showUploadFailure(filePath);
                                        if (!filePath.isEmpty()) {
                                            File file = new File(filePath);
                                            // Takes the piece after the last dot, so "a.b.pdf"
                                            // gives "pdf". A name with no dot gives "".
                                            int dotIndex = file.getName().lastIndexOf('.');
                                            String fileName = dotIndex == -1 ? "" : file.getName().substring(dotIndex + 1);
                                            // Type 5 goes ahead only on a high-speed printer or
                                            // its Pro variant. Any other connected device gets the
                                            // switch-device popup instead.
                                            if (deviceType == 5) {
                                                if (!DeviceManager.getInstance().isHighSpeedPrinter() && !DeviceManager.getInstance().isHighSpeedPrinterPro()) {
                                                    mRootView.hideLoading();
                                                    CustomSwitchMachinePopup card = new CustomSwitchMachinePopup(activity, 3, 103, new ItemClickListener() {
                                                        @Override
                                                        public void onCustomItemClick(int position) {
                                                            //切换设备
                                                            DeviceManager.getInstance().showConnectPrompt(activity);
                                                        }
                                                    });
                                                    new XPopup.Builder(activity)
                                                            .dismissOnBackPressed(false)
                                                            .dismissOnTouchOutside(false)
                                                            .asCustom(card)
                                                            .show();
                                                    return;
                                                }

                                                // When the presenter's view reference has already
                                                // been released, the activity itself receives
                                                // showUploadSuccess.
                                                if (mRootView == null) {
                                                    ((DocumentPrePrintActivity) activity).showUploadSuccess(filePath);
                                                } else {
                                                    mRootView.showUploadSuccess(filePath);
                                                }
                                            } else if (deviceTypeIntent == 2 && deviceType == 2) {//A4打印机

                                                if (!DeviceManager.getInstance().isA4Printer() && !DeviceManager.getInstance().isA4PrinterPro()) {
                                                    CustomSwitchMachinePopup card = new CustomSwitchMachinePopup(activity, 3, 103, new ItemClickListener() {
                                                        @Override
                                                        public void onCustomItemClick(int position) {
                                                            //切换设备
                                                            DeviceManager.getInstance().showConnectPrompt(activity);
                                                        }
                                                    });
                                                    new XPopup.Builder(activity)
                                                            .dismissOnBackPressed(false)
                                                            .dismissOnTouchOutside(false)
                                                            .asCustom(card)
                                                            .show();
                                                    return;
                                                }

                                                // Uses the extension worked out above. For example,
                                                // "a.b.pdf" opens A4DocumentPrintActivity directly
                                                // with the file's name, extension and path; an empty
                                                // name is replaced by a fixed title.
                                                if (!TextUtils.isEmpty(fileName) && "pdf".equalsIgnoreCase(fileName)) {
                                                    activity.hideLoading();
                                                    A4DocumentPrintActivity.start(activity, 1, TextUtils.isEmpty(file.getName()) ? "\u7ebf\u4e0a\u6587\u6863\u6253\u5370" : file.getName(), fileName, "", 1, file.getPath(), "A4_\u6587\u6863\u6253\u5370_\u6253\u5370_\u7acb\u5373\u6253\u5370", true, true);
                                                } else {
                                                    // For example, "notes.txt" with both values at 2
                                                    // reaches this line. mLoadingDialog is only created
                                                    // by initNewLoadingDialog, so that must have run
                                                    // before this point.
                                                    if (!mLoadingDialog.isShowing()) {
                                                        mLoadingDialog.show();
                                                    }

                                                    mCommonPresenter.printeBasic();
                                                }
                                            } else {
                                                // Type 2 needs an A4 printer or A4 Pro. Every other
                                                // type needs a device for which isDocumentPrinter is
                                                // true; if the check fails, the user gets the
                                                // switch-device popup and the method returns.
                                                if (deviceType == 2) {//A4打印机
                                                    if (!DeviceManager.getInstance().isA4Printer() && !DeviceManager.getInstance().isA4PrinterPro()) {
                                                        mRootView.hideLoading();
                                                        CustomSwitchMachinePopup card = new CustomSwitchMachinePopup(activity, 3, 103, new ItemClickListener() {
                                                            @Override
                                                            public void onCustomItemClick(int position) {
                                                                //切换设备
                                                                DeviceManager.getInstance().showConnectPrompt(activity);
                                                            }
                                                        });
                                                        new XPopup.Builder(activity)
                                                                .dismissOnBackPressed(false)
                                                                .dismissOnTouchOutside(false)
                                                                .asCustom(card)
                                                                .show();
                                                        return;
                                                    }
                                                } else {
                                                    if (!DeviceManager.getInstance().isDocumentPrinter()) {
                                                        mRootView.hideLoading();
                                                        CustomSwitchMachinePopup card = new CustomSwitchMachinePopup(activity, 3, 103, new ItemClickListener() {
                                                            @Override
                                                            public void onCustomItemClick(int position) {
                                                                //切换设备
                                                                DeviceManager.getInstance().showConnectPrompt(activity);
                                                            }
                                                        });
                                                        new XPopup.Builder(activity)
                                                                .dismissOnBackPressed(false)
                                                                .dismissOnTouchOutside(false)
                                                                .asCustom(card)
                                                                .show();
                                                        return;
                                                    }
                                                }
                                                // Both checks passed, so the path goes to the view,
                                                // or to the activity when the view reference is
                                                // null.
                                                if (mRootView == null) {
                                                    ((DocumentPrePrintActivity) activity).showUploadSuccess(filePath);
                                                } else {
                                                    mRootView.showUploadSuccess(filePath);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The copy produced no usable path, so only the loading indicator
                                // is cleared.
                                activity.hideLoading();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the steps above, such as a failed cast of msg.obj or an
                        // error from a FileUtil call, ends up here. It hides the loading
                        // indicator.
                        activity.hideLoading();
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
