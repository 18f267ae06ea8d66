/*
 * Lets the user import a document that another app opened or shared into this one, under a name
 * they choose and as one of the Word, PDF, Excel, TXT or PPT types. initData(Bundle) reads the
 * launching Intent's action and MIME type and checks them against the device type. If the file is
 * accepted, it stores the Uri in fileUri, preselects the matching type and fills in the name.
 * Tapping Import checks the name and type, then posts a delayed message to ImportHandler. The
 * handler either copies the content into app storage through copyAndImport or hands it to
 * FileUtil, and on success posts a MessageEvent and closes.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTextImportBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.TextImportPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.FilePathResolver;

import app.di.DaggerTextImportComponent;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.TextImportView;
import com.lxj.xpopup.util.KeyboardUtils;
import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class TextImportActivity extends BaseBindingActivity<TextImportPresenter, ActivityTextImportBinding> implements TextImportView {
    /**
     * Stays null unless initData accepted the incoming file; while it is null, the Import button
     * checks the form but starts nothing.
     */
    private Uri fileUri = null;
    private String mimeType;
    private String action;

    private LinearLayout nameContainer;
    private EditText nameInput;
    private TextView nameHint;
    private ImageView clearButton;

    private Space spacer;
    private View wordOption;
    private View pdfOption;
    private View excelOption;
    private View pptOption;


    private View txtOption;
    private ImageView wordIndicator;
    private ImageView pdfIndicator;
    private ImageView excelIndicator;
    private ImageView txtIndicator;
    private ImageView pptIndicator;

    private View extraOption;
    /**
     * Created on the first valid Import tap and reused after that, so repeated taps queue messages
     * on the same handler.
     */
    private ImportHandler importHandler;

    /**
     * Single click handler for all nine views wired in initData(); it dispatches on the view id.
     */
    public void onViewClick(View view) {
        // Drops rapid repeated taps on the same view so that, for example, a double tap on Import
        // does not queue two imports.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close || id == R.id.tvCancel) {
            // Posts event code 10217 before closing, for any subscriber listening for a cancelled
            // import.
            EventBus.getDefault().post(new MessageEvent(10217));
            finish();

        } else if (id == R.id.imgClear) {
            nameInput.setText("");

        } else if (id == R.id.flWord || id == R.id.flPdf ||
                id == R.id.flExcel || id == R.id.flTxt || id == R.id.flPpt) {
            // Hides the keyboard so the type grid is not covered while the user picks a type.
            KeyboardUtils.hideSoftInput(nameInput);
            selectTypeView(id);


        } else if (id == R.id.tvImport) {
            // Applies the same three name rules as the text watcher, in the same order: non-empty,
            // no dot, at most 20 characters. For example "report.v2" fails the dot rule and a
            // 21-character name fails the length rule. The extension is added later from the
            // selected type, which is why a dot is rejected.
            String inputName = nameInput.getText().toString();
            if (inputName.isEmpty()) {
                nameContainer.setSelected(true);
                nameHint.setText(R.string.str_imput_name);
                nameHint.setVisibility(View.VISIBLE);
                return;
            } else if (inputName.contains(".")) {
                nameContainer.setSelected(true);
                nameHint.setText(R.string.str_import_hint_2);
                nameHint.setVisibility(View.VISIBLE);
                return;
            } else if (inputName.length() > 20) {
                nameContainer.setSelected(true);
                nameHint.setText(R.string.str_limit_20);
                nameHint.setVisibility(View.VISIBLE);
                return;
            } else {
                nameContainer.setSelected(false);
                nameHint.setVisibility(View.GONE);
            }
            //3. 验证导入文件功能区域是否选中
            if (!wordOption.isSelected() && !pdfOption.isSelected() && !excelOption.isSelected() && !txtOption.isSelected() && !pptOption.isSelected()) {
                ToastUtils.showText(getResources().getString(R.string.str_selector_import_type));
                return;
            }

            // The Handler is built here on the UI thread, so its messages are handled on the main
            // looper.
            if (importHandler == null) {
                importHandler = new ImportHandler(TextImportActivity.this);
            }

            // Nothing is sent when initData did not accept a file, so the loading dialog is only
            // shown when real work follows.
            if (fileUri != null) {
                try {
                    showLoading();
                    Message mes = importHandler.obtainMessage();
                    mes.what = 1;
                    mes.obj = fileUri;
                    // Message what 1 carries the Uri. The 1000 ms delay gives the loading dialog
                    // time to appear before the handler does its work.
                    importHandler.sendMessageDelayed(mes, 1000);
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles message what 1 by importing the Uri in msg.obj. It holds the activity through a
     * WeakReference and skips the work if that reference has been cleared.
     */
    private class ImportHandler extends Handler {
        WeakReference activityRef;

        public ImportHandler(Activity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null activity means it has been collected, so the message is dropped without
            // touching any views.
            Activity activity = (Activity) activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        try {
                            Uri uri = (Uri) msg.obj;
                            if (uri != null) {
                                try {
                                    //1. 获取输入框的文件名
                                    String inputName = nameInput.getText().toString();
                                    //2. 获取选择的Type类型
                                    String type = getSelectedExtension();
                                    //3. 重命名文件
                                    String fileName = inputName + type;
                                    // Content URIs whose string contains ".fileprovider" or
                                    // ".provider" go to copyAndImport. That path names the file
                                    // through the presenter, not from the typed name and chosen
                                    // extension, and it runs its own loading and finish steps.
                                    String uriPath = uri.toString();
                                    if (uriPath.startsWith("content://")) {
                                        if (uriPath.contains(".fileprovider") || uriPath.contains(".provider")) {
                                            copyAndImport(uri);
                                            return;
                                        }
                                    }
                                    // Any other Uri is imported under the typed name plus the
                                    // selected extension, for example "notes" plus ".pdf" gives
                                    // "notes.pdf".
                                    File file = FileUtil.importFileWithName(TextImportActivity.this, uri, fileName);
                                    Logger.info("file = " + file.getPath() + "，name = " + file.getName());
                                    // The string tested is the file's path and name when the file
                                    // exists and is non-empty; otherwise it is the path resolved
                                    // from the Uri. Only a non-empty result leads to the success
                                    // event and finish.
                                    if (!TextUtils.isEmpty(file.exists() && file.length() > 0 ? file.getPath() + "/" + file.getName() : FilePathResolver.getPath(TextImportActivity.this, uri))) {
                                        // The 500 ms delay runs on the UI thread, so the event
                                        // post, dialog dismissal and finish all happen on the main
                                        // thread.
                                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventBus.getDefault().post(new MessageEvent(10165));
                                                hideLoading();
                                                TextImportActivity.this.finish();
                                            }
                                        }, 500);
                                    }
                                } catch (Exception e) {
                                    hideLoading();
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            hideLoading();
                            e.printStackTrace();
                        }
                        break;
                }
            }


        }
    }
    /**
     * Copies the Uri's content into getFilesDir() on the io scheduler and checks its size on the
     * main thread. If it is accepted, it posts the import event and closes the screen; if it is
     * too large, it deletes the copy and shows a toast.
     */
    private void copyAndImport(Uri uri) {
        showLoading();
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            InputStream uriInput = null;
            FileOutputStream fileOutput = null;
            try {
                // The ContentResolver can return null for a provider that has no stream. The early
                // return then leaves the emitter without any item.
                uriInput = getContentResolver().openInputStream(uri);
                if (null == uriInput) {
                    return;
                }
                // The target name comes from the presenter, not from the name input, so the typed
                // name does not affect this path.
                String fileName = presenter.getWeChatFileName(uri);
                File baseDir = getFilesDir();
                File file = new File(baseDir, fileName);
                // Canonical paths resolve "..", so a name such as "../x" lands outside
                // getFilesDir() and is rejected here before any bytes are written.
                if (!file.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                fileOutput = new FileOutputStream(file);
                BufferedInputStream bufferStream = new BufferedInputStream(uriInput);
                BufferedOutputStream buffoutStream = new BufferedOutputStream(fileOutput);
                // Copies in 1024-byte chunks and flushes after each write. The loop ends when read
                // returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int len = 0;
                try {
                    len = bufferStream.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                while (len > 0) {
                    buffoutStream.write(buffer, 0, len);
                    // 刷新此缓冲的输出流
                    buffoutStream.flush();
                    len = bufferStream.read(buffer);
                }
                buffoutStream.close();
                // The file is emitted only after the buffered stream is closed, so its length is
                // final when the subscriber checks it.
                emitter.onNext(file);
            } catch (Exception e) {
                // Any exception while opening, checking or copying is caught here and reported
                // downstream through onNext(null) rather than thrown on.
                emitter.onNext(null);
                e.printStackTrace();
            } finally {
                // Both underlying streams are closed whatever the outcome; an error while closing
                // is only printed.
                try {
                    if (null != uriInput) {
                        uriInput.close();
                    }
                    if (null != fileOutput) {
                        fileOutput.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (null != file) {
                        hideLoading();
                        // 214 为 txt 文件
                        if (214 == getFileTypeCode(file.getName())) {
                            // TXT files are capped at 50 MB, which is 52,428,800 bytes. A 60 MB
                            // .txt is deleted here, while a 60 MB .pdf passes on to the general
                            // limit below.
                            if (file.length() > 1024 * 1024 * 50) {
                                try {
                                    file.delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hideLoading();
                                ToastUtils.showText(getResources().getString(R.string.str_document_2_large));
                                return;
                            }
                        }
                        // Every type is capped at 100 MB, which is 104,857,600 bytes; a larger
                        // file is deleted and the same too-large toast is shown.
                        if (file.length() > 1024 * 1024 * 100) {
                            try {
                                file.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            hideLoading();
                            ToastUtils.showText(getResources().getString(R.string.str_document_2_large));
                            return;
                        }
                        EventBus.getDefault().post(new MessageEvent(10165));
                        // The screen only finishes when the copied file has a non-empty path.
                        if (!TextUtils.isEmpty(file.getPath())) {
                            EventBus.getDefault().post(new MessageEvent(10165));
                            hideLoading();
                            finish();
                        }

                    }
                }, throwable -> {
                    // An error that reaches the subscriber dismisses the dialog and shows the
                    // generic failure toast; the screen stays open.
                    hideLoading();
                    ToastUtils.showText(getResources().getString(R.string.failed));
                    throwable.printStackTrace();
                });
    }


    /**
     * Entry point for starting the import screen from code. setDataAndType is needed because
     * setData alone would clear the MIME type that initData reads with getType.
     */
    public static void launch(Context context, String action, String type, Uri uri) {
        Intent intent = new Intent(context, TextImportActivity.class);
        intent.setAction(action);
        intent.setDataAndType(uri, type);
        context.startActivity(intent);
    }


    /**
     * 选中文件对应的View
     *
     * @param id
     */
    private void selectTypeView(int id) {

        // Selects only the option whose id matches and shows only its indicator. Passing -1, as
        // getTypeViewId returns for an unknown MIME type, clears every option.
        wordOption.setSelected(id == R.id.flWord);
        wordIndicator.setVisibility(id == R.id.flWord ? View.VISIBLE : View.INVISIBLE);
        pdfOption.setSelected(id == R.id.flPdf);
        pdfIndicator.setVisibility(id == R.id.flPdf ? View.VISIBLE : View.INVISIBLE);
        excelOption.setSelected(id == R.id.flExcel);
        excelIndicator.setVisibility(id == R.id.flExcel ? View.VISIBLE : View.INVISIBLE);
        txtOption.setSelected(id == R.id.flTxt);
        txtIndicator.setVisibility(id == R.id.flTxt ? View.VISIBLE : View.INVISIBLE);
        pptOption.setSelected(id == R.id.flPpt);
        pptIndicator.setVisibility(id == R.id.flPpt ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the title bar for the status bar and switches the status bar to dark icons over
        // this light layout.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        // Checks the name on every edit, so hints appear while typing and not only when Import is
        // tapped.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String imputString = nameInput.getText().toString();
                // The clear button is shown only while there is text to clear.
                clearButton.setVisibility(imputString.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                if (imputString.isEmpty()) {
                    nameContainer.setSelected(true);
                    nameHint.setText(R.string.str_imput_name);
                    nameHint.setVisibility(View.VISIBLE);
                } else if (imputString.contains(".")) {
                    nameContainer.setSelected(true);
                    nameHint.setText(getResources().getText(R.string.str_import_hint_2));
                    nameHint.setVisibility(View.VISIBLE);
                } else if (imputString.length() > 20) {
                    nameContainer.setSelected(true);
                    nameHint.setText(R.string.str_limit_20);
                    nameHint.setVisibility(View.VISIBLE);
                } else {
                    nameContainer.setSelected(false);
                    // INVISIBLE keeps the hint's space in the layout while typing, whereas the
                    // Import click hides it with GONE.
                    nameHint.setVisibility(View.INVISIBLE);
                }
            }
        });

        Intent intent = getIntent();
        mimeType = intent.getType();
        action = intent.getAction();
        // The preference "a4DeviceType" defaults to 2. Only when it and the device type are both 2
        // are all options, including the extra row, shown.
        int deviceType = CommonUtil.getInstance().getDeviceType();
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        if (a4DeviceType == 2
                && deviceType == 2) {
            extraOption.setVisibility(View.VISIBLE);
            wordOption.setVisibility(View.VISIBLE);
            txtOption.setVisibility(View.VISIBLE);
            spacer.setVisibility(View.GONE);
        } else if (deviceType == 5) { // 只支持PDF
            // Device type 5 shows only the PDF option; the spacer fills the space left by the
            // hidden ones.
            spacer.setVisibility(View.VISIBLE);
            wordOption.setVisibility(View.GONE);
            txtOption.setVisibility(View.GONE);
            extraOption.setVisibility(View.GONE);
        } else { // 支持文档和文本 不支持PPT，xlsx
            // Any other device type shows Word and TXT but hides the extra row.
            wordOption.setVisibility(View.VISIBLE);
            txtOption.setVisibility(View.VISIBLE);
            spacer.setVisibility(View.GONE);
            extraOption.setVisibility(View.GONE);
        }
        // Each accepted action sets fileUri from the Intent; a rejected MIME type shows the
        // not-supported toast and leaves fileUri null.
        if (Intent.ACTION_VIEW.equals(action)) {
            // Excel and PowerPoint MIME types are accepted only when both device values are 2.
            if ("application/vnd.ms-excel".equals(mimeType) || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType)
                    || "application/vnd.ms-powerpoint".equals(mimeType) || "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(mimeType)) {

                if (a4DeviceType == 2
                        && deviceType == 2) {
                    fileUri = intent.getData();
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_not_supported_import));
                }
            } else {
                // 判断设备类型来分别执行
                if (deviceType == 5) {
                    // Device type 5 accepts only PDF; other device types accept any remaining MIME
                    // type for a view action.
                    if ("application/pdf".equals(mimeType)) {
                        fileUri = intent.getData();
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_not_supported_import));
                    }
                } else {
                    fileUri = intent.getData();
                }
            }
        } else if ("android.intent.action.CustomView".equals(intent.getAction())) {
            // The custom action follows the same rules as ACTION_VIEW, with one extra fallback
            // below for where the Uri comes from.
            if ("application/vnd.ms-excel".equals(mimeType) || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType)
                    || "application/vnd.ms-powerpoint".equals(mimeType) || "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(mimeType)) {
                if (a4DeviceType == 2
                        && deviceType == 2) {
                    fileUri = intent.getData();
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_not_supported_import));
                }
            } else {
                // 判断设备类型来分别执行
                if (deviceType == 5) {
                    if ("application/pdf".equals(mimeType)) {
                        fileUri = intent.getData();
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_not_supported_import));
                    }
                } else {
                    Uri uri = intent.getData();
                    if (uri == null) {
                        // When the Intent has no data Uri, the Uri is read from the "textPath"
                        // extra instead.
                        uri = intent.getParcelableExtra("textPath");
                    }
                    fileUri = uri;
                }
            }
        } else if (Intent.ACTION_SEND.equals(intent.getAction())) {
            // For shares, both device values equal to 2 accept PDF, text, XPS, Word, Excel and
            // PowerPoint types.
            if (a4DeviceType == 2
                    && deviceType == 2) {
                if ("application/pdf".equals(mimeType)
                        || "text/plain".equals(mimeType)
                        || "application/vnd.ms-xpsdocument".equals(mimeType)
                        || "application/msword".equals(mimeType)
                        || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)
                        || "application/vnd.ms-excel".equals(mimeType)
                        || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType)
                        || "application/vnd.ms-powerpoint".equals(mimeType)
                        || "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(mimeType)) {
                    fileUri = intent.getData();
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_not_supported_import));
                }
            } else {
                // 判断设备类型来分别执行
                if (deviceType == 5) {
                    if ("application/pdf".equals(mimeType)) {
                        fileUri = intent.getData();
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_not_supported_import));
                    }
                } else {
                    // Other device types accept only PDF, text, XPS and Word types from a share.
                    if ("application/pdf".equals(mimeType)
                            || "text/plain".equals(mimeType)
                            || "application/vnd.ms-xpsdocument".equals(mimeType)
                            || "application/msword".equals(mimeType)
                            || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)) {
                        fileUri = intent.getData();
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_not_supported_import));
                    }
                }
            }
        }
        // Preselects the type and fills in the name only when a file was accepted. Each step is
        // guarded so a failure in one still lets the other run.
        if (fileUri != null) {
            try {
                // The type comes from the Intent's MIME type, not from the file name.
                int viewId = getTypeViewId();
                selectTypeView(viewId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The last path segment becomes the proposed name. If it has an extension, the
                // watcher flags it at once for its dot, and the user must remove it before
                // importing.
                File file = new File(fileUri.getPath());
                nameInput.setText(file.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Matches the name's ending case-insensitively and returns 210 for Word, 211 for Excel, 212
     * for PPT, 213 for PDF and 214 for TXT, else -1. For example "Report.PDF" gives 213 and
     * "notes" gives -1.
     */
    private int getFileTypeCode(String fileName) {
        int code = -1;
        if (fileName.toUpperCase().endsWith("doc".toUpperCase()) || fileName.toUpperCase().endsWith("docx".toUpperCase())) {
            return 210;
        } else if (fileName.toUpperCase().endsWith("xls".toUpperCase()) || fileName.toUpperCase().endsWith("xlsx".toUpperCase())) {
            return 211;
        } else if (fileName.toUpperCase().endsWith("ppt".toUpperCase()) || fileName.toUpperCase().endsWith("pptx".toUpperCase())) {
            return 212;
        } else if (fileName.toUpperCase().endsWith("pdf".toUpperCase())) {
            return 213;
        } else if (fileName.toUpperCase().endsWith("txt".toUpperCase())) {
            return 214;
        }
        return code;
    }

    /**
     * 获取选择的后缀名
     *
     * @return
     */
    private String getSelectedExtension() {
        // Checks the options in the order Word, PDF, Excel, PPT, TXT and returns ".txt" if none is
        // selected. Word always gives ".doc", even when the source was a .docx file.
        String extension = ".txt";
        if (wordOption.isSelected()) {
            extension = ".doc";
        } else if (pdfOption.isSelected()) {
            extension = ".pdf";
        } else if (excelOption.isSelected()) {
            extension = ".xls";
        } else if (pptOption.isSelected()) {
            extension = ".ppt";
        } else if (txtOption.isSelected()) {
            extension = ".txt";
        }
        return extension;
    }

    /**
     * 获取文件对应的view
     *
     * @return
     */
    private int getTypeViewId() {
        // Maps the stored MIME type to the option it preselects, with XPS mapped to the Word
        // option; any other type gives -1.
        int viewId = -1;
        if ("application/pdf".equals(mimeType)) {
            viewId = R.id.flPdf;
        } else if ("application/vnd.ms-xpsdocument".equals(mimeType) || "application/msword".equals(mimeType) || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)) {
            viewId = R.id.flWord;
        } else if ("application/vnd.ms-excel".equals(mimeType) || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType)) {
            viewId = R.id.flExcel;
        } else if ("application/vnd.ms-powerpoint".equals(mimeType) || "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(mimeType)) {
            viewId = R.id.flPpt;
        } else if ("text/plain".equals(mimeType)) {
            viewId = R.id.flTxt;
        }
        return viewId;
    }

    // 依赖Dagger注入Component
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to the module as its TextImportView and injects it through the
        // Dagger component.
        DaggerTextImportComponent
                .builder()
                .appComponent(appComponent)
                .textImportModule(this)
                .build()
                .injectActivity(this);
    }

    @Override
    protected void initView() {
        // Stores the bound views in fields; the click, watcher and import code read these fields
        // rather than the binding.
        nameContainer = binding.llFileName;
        nameInput = binding.etFileName;
        nameHint = binding.tvErrorHint;
        clearButton = binding.imgClear;
        spacer = binding.emptySpace;
        extraOption = binding.llA4Type;
        wordOption = binding.flWord;
        pdfOption = binding.flPdf;
        excelOption = binding.flExcel;
        txtOption = binding.flTxt;
        pptOption = binding.flPpt;
        wordIndicator = binding.imgWord;
        pdfIndicator = binding.imgPdf;
        excelIndicator = binding.imgExcel;
        txtIndicator = binding.imgTxt;
        pptIndicator = binding.imgPpt;
    }

    @Override
    protected void initData() {
        // Every clickable view goes through onViewClick, so its fast-click check covers all of
        // them.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgClear.setOnClickListener(this::onViewClick);
        binding.flWord.setOnClickListener(this::onViewClick);
        binding.flPdf.setOnClickListener(this::onViewClick);
        binding.flExcel.setOnClickListener(this::onViewClick);
        binding.flTxt.setOnClickListener(this::onViewClick);
        binding.flPpt.setOnClickListener(this::onViewClick);
        binding.tvCancel.setOnClickListener(this::onViewClick);
        binding.tvImport.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showLoading() {

        // Both the import message path and copyAndImport open the loading dialog through this
        // method.
        showLoading2(false);
    }

    @Override
    public void hideLoading() {

        // Called on every success, size rejection and error path, so the loading dialog does not
        // stay open after a handled outcome.
        dismissLoadingDialog();
    }

    @Override
    protected ActivityTextImportBinding createViewBinding() {
        // Supplies the binding that initView reads its views from.
        return ActivityTextImportBinding.inflate(getLayoutInflater());
    }

}
