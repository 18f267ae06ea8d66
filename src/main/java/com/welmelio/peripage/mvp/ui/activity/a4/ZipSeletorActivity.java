/*
 * Runs one archive through unpacking and printing. initData(Bundle) reads the path and tries
 * unpack with no password; the presenter answers through showFileSelected (list the documents),
 * showUploadedName (ask for a password) or showUploadError. Tapping a row fills selectedFile and
 * enables tvBottom. Printing then follows a fixed chain: onPrintClick, showUploadStart,
 * onDealFile, onPrinted, uploadDoc and finally showUploadResult, which opens the spreadsheet or
 * document print screen. The files list is shared with the adapter, and selectedFile is read at
 * every step of that chain, so it must stay set until the upload result arrives.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityZipSeletorBinding;
import com.welmelio.peripage.mvp.model.entity.FileEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.welmelio.peripage.mvp.model.entity.request.UploadDocBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.ZipSeletorPresenter;
import com.welmelio.peripage.mvp.ui.adapter.a4.SelectZipFileAdapter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.di.DaggerZipSelectorComponent;
import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.UploadView;

/**
 * 压缩包打印: unpacks an imported archive (zip, rar, 7z, tar, gz; asking for the password when it
 * is protected), lists the documents inside and prints the one the user picks.
 */
public class ZipSeletorActivity extends BaseBindingActivity<ZipSeletorPresenter, ActivityZipSeletorBinding>
        implements UploadView, CallbackView {

    /**
     * Suffixes are compared with the lower-cased file name, so "Report.DOCX" matches ".docx"; the
     * matched suffix without its dot, here "docx", becomes the entity's mime type, which onPrinted
     * and showUploadResult later read.
     */
    private static final String[] DOCUMENT_SUFFIXES = {".doc", ".docx", ".pdf", ".txt", ".xls", ".xlsx", ".ppt", ".pptx"};

    /**
     * Filled in through ZipSeletorActivityMembersInjector.injectPresenter.
     */
    CommonPresenter commonPresenter;

    /**
     * Taken from the "filePath" extra; when it is empty, every unpack attempt stops with a toast.
     */
    private String archivePath;
    /**
     * Last path segment of archivePath, or "" when there is no path, so toLowerCase in unpack
     * never meets null.
     */
    private String archiveName;
    private SelectZipFileAdapter adapter;
    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place after
     * each unpack.
     */
    private final List<FileEntity> files = new ArrayList<>();
    /**
     * Null until a valid row is tapped, and reset to null after every unpack; the print button and
     * the whole print chain depend on it.
     */
    private FileEntity selectedFile;
    /**
     * Tracks whether the password field currently shows plain text; it starts hidden.
     */
    private boolean passwordShown = false;

    /**
     * Stores the path under the "filePath" key that initData(Bundle) reads back.
     */
    public static void start2(Context context, String filePath) {
        Intent intent = new Intent(context, ZipSeletorActivity.class);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The activity is registered both as the zip view and as the common callback view of the
        // component.
        DaggerZipSelectorComponent.builder().appComponent(appComponent).view(this).commonView(this).build().inject(this);
    }

    @Override
    protected ActivityZipSeletorBinding createViewBinding() {
        return ActivityZipSeletorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectZipFileAdapter(files);
        // The empty view covers the case where an archive holds no matching documents.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty_select_zip_file, null));
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                // An out-of-range position, for example -1, clears the selection instead of
                // throwing, which also disables the button.
                selectedFile = position >= 0 && position < files.size() ? files.get(position) : null;
                binding.tvBottom.setEnabled(selectedFile != null);
                // An alpha of 0.3 is the disabled look; the same value is used in initData and
                // after each unpack.
                binding.tvBottom.setAlpha(selectedFile != null ? 1f : 0.3f);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Every clickable view goes through onViewClick, so all of them share its fast-click
        // guard.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgBackHome.setOnClickListener(this::onViewClick);
        binding.imgShowPsw.setOnClickListener(this::onViewClick);
        binding.tvUnzip.setOnClickListener(this::onViewClick);
        binding.tvBottom.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        archivePath = getIntent().getStringExtra("filePath");
        // For "/sdcard/a/Docs.zip" the name shown is "Docs.zip".
        archiveName = TextUtils.isEmpty(archivePath) ? "" : new File(archivePath).getName();
        binding.tvFileName.setText(archiveName);
        // Printing stays disabled until a document is tapped.
        binding.tvBottom.setEnabled(false);
        binding.tvBottom.setAlpha(0.3f);
        // A first attempt without a password; a protected archive comes back through
        // showUploadedName and asks for one.
        binding.llZipPsw.setVisibility(View.GONE);
        binding.llZipFiles.setVisibility(View.VISIBLE);
        // An empty password means a plain first attempt.
        unpack("");
    }

    public void onViewClick(View view) {
        // A second tap arriving too quickly after the first is dropped.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imgBackHome) {
            // Back to the zip home screen, closing the selector.
            ZipHomeActivity.launch(this);
            finish();
        } else if (id == R.id.imgShowPsw) {
            passwordShown = !passwordShown;
            // Plain text when passwordShown is true, masked otherwise.
            binding.etPsw.setTransformationMethod(passwordShown ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            binding.imgShowPsw.setSelected(passwordShown);
            // Puts the cursor back at the end of the typed text after switching the display mode.
            binding.etPsw.setSelection(binding.etPsw.getText().length());
        } else if (id == R.id.tvUnzip) {
            // The text is trimmed, so a password made only of spaces is sent as "", the same as
            // the first attempt.
            unpack(binding.etPsw.getText().toString().trim());
        } else if (id == R.id.tvBottom) {
            if (selectedFile != null) {
                // The presenter's answer comes back through showUploadStart.
                presenter.onPrintClick(this);
            }
        }
    }

    /**
     * Unpacks into a fresh folder each time, so a retry with a password starts clean.
     */
    private void unpack(String password) {
        if (TextUtils.isEmpty(archivePath)) {
            ToastUtils.showText(getResources().getString(R.string.doc_not_open));
            return;
        }
        // The folder name is the current time in milliseconds, so each attempt gets a new folder
        // and files left from an earlier try are never listed.
        File target = new File(FileUtil.getCompressDir(), String.valueOf(System.currentTimeMillis()));
        target.mkdirs();
        // The name is passed lower-cased, so "Docs.ZIP" arrives as "docs.zip".
        presenter.onUnCompressor(target, archivePath, archiveName.toLowerCase(), password);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public ZipSeletorActivity getZipActivity() {
        return this;
    }

    /**
     * The archive is unpacked into dir (called from the unpacking thread): the documents in it,
     * at any depth, are listed.
     */
    @Override
    public void showFileSelected(File dir) {
        // The folder walk runs on the calling thread, before the hop to the UI thread.
        List<FileEntity> found = new ArrayList<>();
        collectDocuments(dir, found);
        runOnUiThread(() -> {
            hideLoading();
            // Refilling the shared list instead of replacing it keeps the adapter and the click
            // handler working on the same data.
            files.clear();
            files.addAll(found);
            // The selection is cleared because the earlier entries may no longer be in the list.
            selectedFile = null;
            binding.tvBottom.setEnabled(false);
            binding.tvBottom.setAlpha(0.3f);
            // A successful unpack after a password prompt switches the password panel back to the
            // list.
            binding.llZipPsw.setVisibility(View.GONE);
            binding.llZipFiles.setVisibility(View.VISIBLE);
            adapter.setList(files);
        });
    }

    /**
     * Walks the folder depth first; a null folder, or one whose listFiles returns null (not a
     * directory or unreadable), adds nothing. A file is kept only if it is non-empty and ends in a
     * listed suffix. For example, "x/y/Notes.PDF" of 10 bytes becomes an entry with mime type
     * "pdf", the PDF icon and its dates in seconds. Entries follow listFiles order, which is not
     * sorted.
     */
    private static void collectDocuments(File dir, List<FileEntity> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectDocuments(child, out);
                continue;
            }
            String name = child.getName();
            String lower = name.toLowerCase();
            for (String suffix : DOCUMENT_SUFFIXES) {
                // Zero-length files are skipped even when their suffix matches.
                if (lower.endsWith(suffix) && child.length() > 0) {
                    FileEntity entity = new FileEntity();
                    entity.setName(name);
                    entity.setTitle(name);
                    entity.setData(child.getPath());
                    entity.setSize(child.length());
                    entity.setMimeType(suffix.substring(1));
                    entity.setIconId(iconFor(lower));
                    // lastModified is in milliseconds; dividing by 1000 stores seconds.
                    entity.setDateAdded(child.lastModified() / 1000);
                    entity.setDateModified(child.lastModified() / 1000);
                    out.add(entity);
                    // Stops after the first matching suffix, so each file is added at most once.
                    break;
                }
            }
        }
    }

    /**
     * Expects a lower-cased name; anything that is not Word, Excel, PowerPoint or PDF, ".txt"
     * included, gets the text icon.
     */
    private static int iconFor(String lowerName) {
        if (lowerName.endsWith(".doc") || lowerName.endsWith(".docx")) {
            return R.mipmap.icon_word;
        } else if (lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx")) {
            return R.mipmap.icon_excel;
        } else if (lowerName.endsWith(".ppt") || lowerName.endsWith(".pptx")) {
            return R.mipmap.icon_ppt;
        } else if (lowerName.endsWith(".pdf")) {
            return R.mipmap.icon_pdf;
        }
        return R.mipmap.icon_txt;
    }

    /**
     * The archive needs a password (message empty) or the one given was wrong (message says so).
     */
    @Override
    public void showUploadedName(String message) {
        runOnUiThread(() -> {
            hideLoading();
            // Shows the password panel in place of the list, whatever the message.
            binding.llZipPsw.setVisibility(View.VISIBLE);
            binding.llZipFiles.setVisibility(View.GONE);
            // An empty message is the first "password needed" case and gets no toast.
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showText(message);
            }
        });
    }

    /**
     * The archive could not be unpacked: title says what to do, message why.
     */
    @Override
    public void showUploadError(String title, String message) {
        runOnUiThread(() -> {
            hideLoading();
            // The message is preferred; the title is shown only when the message is empty.
            ToastUtils.showText(TextUtils.isEmpty(message) ? title : message);
        });
    }

    @Override
    public void hideUpload() {
        runOnUiThread(this::hideLoading);
    }

    /**
     * The printer check passed: the selected document goes to the print flow of the device.
     */
    @Override
    public void showUploadStart() {
        // The flow goes on only if a document is still selected; otherwise nothing happens and
        // onPrinted is never reached.
        if (selectedFile != null) {
            presenter.onDealFile(this, selectedFile);
        }
    }

    /**
     * The A4 print account is known: the selected Office document is uploaded for conversion.
     */
    @Override
    public void onPrinted(PrinteBasicEntity basicEntity) {
        // Without an account or a selection, the loading dialog is closed and the upload is
        // skipped.
        if (basicEntity == null || selectedFile == null) {
            hideLoading();
            return;
        }
        String suffix = selectedFile.getMimeType();
        UploadDocBean.DataBean dataBean = new UploadDocBean.DataBean();
        dataBean.setUserId(basicEntity.getEngi_uuid());
        // The presenter turns the stored suffix, for example "docx", into the type number the
        // upload expects.
        dataBean.setFileTypeNo(presenter.getFileTypeNo(suffix));
        // Only spreadsheets are sent with landscape false: "xlsx" gives false, while "pdf" or
        // "docx" give true.
        dataBean.setLandscape(!"xls".equalsIgnoreCase(suffix) && !"xlsx".equalsIgnoreCase(suffix));
        dataBean.setSource(1);
        // The selected entry's data field holds the path set in collectDocuments.
        presenter.uploadDoc(new File(selectedFile.getData()), dataBean);
    }

    @Override
    public void showUploadResult(UploadDocEntity docEntity) {
        hideLoading();
        // Without a selection the type falls back to "doc" and the name to a fixed title, so the
        // non-spreadsheet branch is taken.
        String fileType = selectedFile == null ? "doc" : selectedFile.getMimeType();
        String fileName = selectedFile == null || TextUtils.isEmpty(selectedFile.getName()) ? "压缩包打印" : selectedFile.getName();
        if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {
            // The source file id is stored under this key only for spreadsheets, before the Excel
            // print screen opens.
            PreferencesUtils.putString("KEY_NAME_2_PDF_SOURCEFILEID", docEntity.getSourceFileId());
            A4ExcelPrintActivity.launch(this, 1, fileName, fileType, "",
                    docEntity.getTotalPage(), docEntity.getUrl(), "A4_文档打印_打印_立即打印", true, true);
        } else {
            A4DocumentPrintActivity.start(this, 1, fileName, fileType, "",
                    docEntity.getTotalPage(), docEntity.getUrl(), "A4_文档打印_打印_立即打印", true, true);
        }
    }
}
