/*
 * Lists the local document files of one type in a pull-to-refresh list. In edit mode the user can
 * select files and delete them. A tapped file is sent to a print screen chosen by the device type,
 * the stored a4DeviceType preference and the file's suffix. A FileLoadTask fills the shared files
 * list, which the DocumentAdapter shows, and the check flag on each FileEntity drives the
 * select-all control, the selected count and the delete bar. For some routes the fragment calls
 * commonPresenter.printeBasic(); the answer arrives in showPrintEntity, which either opens a PDF
 * directly or uploads the file, and the upload result in showDocUpload opens the Excel or document
 * print screen. The refresh on becoming visible waits until onLazyInitView has set prepared.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentDocumentBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.FileEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.UploadDocBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ExcelPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DocumentAdapter;
import com.welmelio.peripage.mvp.ui.weight.dialog.DocumentLoadingDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDocumentQHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFileExceedsLimitPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerDocumentComponent;
import app.printer2.DeviceManager;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.DocUploadView;
import contract.PrintPreviewView;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import loader.FileLoadTask;

/**
 * The fragment is the view for two presenter contracts: the upload result comes in through
 * showDocUpload and the print check through showPrintEntity. It is also the refresh listener of
 * its own list, so presenter callbacks and pull gestures all arrive at this one object.
 */
public class DocumentFragment extends BaseBindingFragment<DocumentPresenter, FragmentDocumentBinding>
        implements DocUploadView, OnRefreshListener, PrintPreviewView{

    private LinearLayout importLayout;
    private SmartRefreshLayout refreshLayout;

    //底栏
    private LinearLayout bottomBar;
    //全选
    private TextView checkAllView;
    private TextView selectedCountView;
    private ImageView deleteIcon;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Shared backing list. The adapter is built on this same instance in initData(Bundle), so
     * loading, deletion, select-all and sorting change it in place and then notify the adapter. It
     * is a raw List, so every reader casts its elements to FileEntity.
     */
    private List files = new ArrayList<FileEntity>();
    private DocumentAdapter adapter;
    /**
     * Set true in onLazyInitView and false in onDestroyView. refreshDataIfReady needs it together
     * with the visibility hint before it calls autoRefresh.
     */
    private boolean prepared = false;
    /**
     * Kept across reloads so onLoaded can reopen the edit bar after the list is rebuilt. Event
     * 10163 applies it again through setEditMode.
     */
    private boolean editMode = false;
    private View splitLine;
    /**
     * Taken lazily from printActivity.getLoadingDialog() the first time a print path needs it. It
     * is shown before printeBasic is requested and dismissed in showPrintEntity or showDocUpload.
     */
    private DocumentLoadingDialog printDialog;
    /**
     * The file most recently tapped that passed the size checks. showPrintEntity, showDocUpload
     * and onPrintCommand all read it, so it must be set before printeBasic is requested.
     */
    private FileEntity selectedFile;
    /**
     * Set in onCreate by casting the host activity. The file picker and the loading dialog are
     * both reached through it.
     */
    private DocumentPrePrintActivity printActivity;
    // 是否按递增顺序插入
    private boolean sortAscending;

    /**
     * Stores the tab position under "documentType", which onLazyInitView reads back. The value
     * selects the suffix set in getFileSuffixes; for example, 3 gives only .pdf.
     */
    public static DocumentFragment newInstance(int position) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("documentType", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentDocumentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent, so neither parameter is used.
        return FragmentDocumentBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initData() {
        // All four controls share onViewClick, which dispatches on the view id.
        binding.tvImportFileHint.setOnClickListener(this::onViewClick);
        binding.tvImportFromApp.setOnClickListener(this::onViewClick);
        binding.tvCheckAll.setOnClickListener(this::onViewClick);
        binding.imgDelete.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initView() {
        // Caches the binding views in fields. The null checks in setEditMode cover calls made
        // before this has run.
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        checkAllView = binding.tvCheckAll;
        selectedCountView = binding.tvSelectedNum;
        bottomBar = binding.llDelete;
        splitLine = binding.splitLine;
        deleteIcon = binding.imgDelete;
        // 导入文件
        importLayout = binding.llImportFileHint;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops a load that is still running before a new one starts. The list is cleared and the
        // adapter notified at once, so the list stays empty until onLoaded refills it.
        if (loadTask != null && loadTask.isRunning()) {
            loadTask.cancel();
        }
        files.clear();
        adapter.notifyDataSetChanged();
        // The suffix filter comes from documentType; for example, type 1 passes {".docx", ".doc"}.
        // sortAscending sets the load order.
        loadTask = new FileLoadTask(getFileSuffixes(documentType),sortAscending, new FileLoadTask.LoadCallback() {
            @Override
            public void onLoaded(List fileList) {
                try {
                    DocumentFragment.this.refreshLayout.finishRefresh();
                    files.addAll(fileList);
                    // The hasEmptyView check stops a second empty view being inflated when several
                    // loads in a row find nothing.
                    if (files.size() == 0 && !adapter.hasEmptyView()) {
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_document_view, null);
                        adapter.setEmptyView(emptyView);
                    }
                    adapter.notifyDataSetChanged();
                    if(editMode){
                        enterEditBar();
                    }
                    if(importLayout!=null){
                        importLayout.setVisibility(View.VISIBLE);
                    }
                    hideLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        loadTask.start();

    }

    // 文件后缀名
    private String[] getFileSuffixes( int documentType) {
        if( documentType == 0){
            int deviceType = CommonUtil.getInstance().getDeviceType();
            int a4DeviceType = PreferencesUtils.getInt("a4DeviceType",2);

            if(a4DeviceType == 2 && deviceType ==2)
                return new String[]{".doc",".docx",".pdf",".txt",".ppt",".pptx",".xls", ".xlsx"};
            else
                return new String[]{".doc",".docx",".pdf",".txt"};
        }else if(documentType == 1){
            //word
            return new String[]{".docx",".doc"};
        }else if(documentType == 5){
            //excel
            return new String[]{".xls",".xlsx"};
        }else if(documentType == 3){
            //PDF
            return new String[]{".pdf"};
        }else if(documentType == 2){
            //TXT
            return new String[]{".txt"};
        }else if(documentType == 4){
            //PPT
            return new String[]{".ppt", ".pptx"};
        }
        return null;
    }

    /**
     * A rapid repeat tap, as judged by ClickUtils.isFastClick, is ignored before the dispatch on
     * view id.
     */
    public void onViewClick(View view) {
        if(ClickUtils.isFastClick(view)){
            return;
        }
        int deviceType = CommonUtil.getInstance().getDeviceType();
        switch (view.getId()) {
            case R.id.tvImportFileHint: {
                // The picker's MIME list depends on the device. deviceType 2 with a4DeviceType 0
                // gets Word, text and PDF. deviceType 2 with any other a4DeviceType adds Excel and
                // PowerPoint. deviceType 5 gets PDF only, and any other device gets Word, text and
                // PDF. Both deviceType 2 branches also report an analytics event.
                int a4DeviceType = PreferencesUtils.getInt("a4DeviceType",2);
                String[] mimeTypes;
                if(deviceType == 2){
                    if(a4DeviceType == 0) {
                        //迷你打印机
                        EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-迷你打印机_手机文件导入");
                        mimeTypes = new String[]{"application/msword",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "text/plain", "application/pdf"};
                    }else {
                        // A4
                        EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-A4_手机文件导入");
                        mimeTypes = new String[]{"application/msword",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "application/pdf",
                                "application/vnd.ms-excel",
                                "application/x-excel",
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                "application/vnd.ms-powerpoint",
                                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                "text/plain"};
                    }
                }else if(deviceType == 5){
                    mimeTypes = new String[]{"application/pdf"};
                } else {
                    mimeTypes = new String[]{"application/msword",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "text/plain",
                            "application/pdf"};
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                printActivity.startActivityForResult(intent, 42);
                break;
            }
            // Reports the same analytics event names as the file-import case. It then shows a hint
            // popup that can only be closed from inside, because dismissal by outside touch and by
            // the back key are both turned off.
            case R.id.tvImportFromApp: {
                if(deviceType == 2){
                    if(PreferencesUtils.getInt("a4DeviceType",2) == 0) {
                        //迷你打印机
                        EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-迷你打印机_手机文件导入");
                    }else {
                        // A4
                        EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-A4_手机文件导入");
                    }
                }
                CustomDocumentQHintPopup pop = new CustomDocumentQHintPopup(activity);
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(false)
                        .dismissOnBackPressed(false)
                        .asCustom(pop)
                        .show();
                break;
            }
            // Toggles select-all based on the control's current selected state and applies the new
            // value to every file. It then counts again, so the delete icon lights only when
            // something is checked. For example, with 3 files and select-all off, one tap checks
            // all 3 and shows a count of 3.
            case R.id.tv_check_all: {
                boolean isAllSelected = checkAllView.isSelected();
                checkAllView.setSelected(!isAllSelected);
                setAllChecked(!isAllSelected);

                int selectedCount = countCheckedFiles();
                deleteIcon.setSelected(selectedCount != 0);
                selectedCountView.setText(String.format("%s (%d)", getResources().getString(R.string.str_selected), selectedCount));
                break;
            }
            case R.id.imgDelete: {
                // With no file checked nothing happens, so the confirm popup never opens for an
                // empty selection.
                if (hasCheckedFile()) {
                    showDeleteConfirm();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showPrintEntity(PrinteBasicEntity basicEntity) {
        try {
            // The value is compared with bare extensions such as "pdf" and "xlsx".
            String suffix = selectedFile.getMimeType();

            // A4 pdf 打印取消上传流程，直接进打印页
            if(!TextUtils.isEmpty(suffix) && "pdf".equalsIgnoreCase(suffix)){
                if(printDialog==null){
                    printDialog=printActivity.getLoadingDialog();
                }
                if(printDialog.isShowing()){
                    printDialog.dismiss();
                }
                // A fixed title is used when the file has no name.
                String fileName = "线上文档打印";
                if(!TextUtils.isEmpty(selectedFile.getName())){
                    fileName = selectedFile.getName();
                }
                A4DocumentPrintActivity.start(activity, 1, fileName, suffix, "",
                        1, selectedFile.getData(), "A4_文档打印_打印_立即打印", true, true);
            }else {
                UploadDocBean.DataBean dataBean = new UploadDocBean.DataBean();
                dataBean.setUserId(basicEntity.getEngi_uuid());
                dataBean.setFileTypeNo(presenter.getFileTypeNo(suffix));
                dataBean.setLandscape(!"xls".equalsIgnoreCase(suffix) && !"xlsx".equalsIgnoreCase(suffix));
                dataBean.setSource(1);
                File file = new File(selectedFile.getData());
                presenter.uploadDoc(file, dataBean);
            }
        }catch (Exception e){
            hideLoading();
            if(printDialog.isShowing()){
                printDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * These contract hooks drive the base fragment's loading dialog, which is separate from
     * printDialog.
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void showDocUpload(UploadDocEntity docEntity) {
        try {
            hideLoading();
            // 文件类型
            String fileType = selectedFile==null ? "doc" : selectedFile.getMimeType();
            //打印名称
            String fileName = "线上文档打印";
            if(selectedFile != null && !TextUtils.isEmpty(selectedFile.getName())){
                fileName = selectedFile.getName();
            }
            if(printDialog==null){
                printDialog = printActivity.getLoadingDialog();
            }
            if(printDialog.isShowing()){
                printDialog.dismiss();
            }
            if("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)){
                // Written to preferences before the Excel print screen is launched.
                PreferencesUtils.putString("KEY_NAME_2_PDF_SOURCEFILEID",docEntity.getSourceFileId());
                A4ExcelPrintActivity.launch(activity, 1, fileName, fileType, "",
                        docEntity.getTotalPage(), docEntity.getUrl(), "A4_文档打印_打印_立即打印", true,  true);
            }else{
                // 兼容各种转 pdf 文件
                 A4DocumentPrintActivity.start(activity, 1, fileName,
                                selectedFile==null ? "doc" : fileType, "", docEntity.getTotalPage(),
                                docEntity.getUrl(), "A4_文档打印_打印_立即打印", true,  true);
            }
        }catch (Exception exception){
            // The cleanup is wrapped on its own, so a failure while closing the dialogs cannot
            // replace the original error, which is printed afterwards.
            try {
                if(printDialog==null){
                    printDialog = printActivity.getLoadingDialog();
                }
                if(printDialog.isShowing()){
                    printDialog.dismiss();
                }
                hideLoading();
            }catch (Exception e){
                e.printStackTrace();
            }
            exception.printStackTrace();
        }
    }

    /**
     * Acts only on the string "print", in any case; any other object returns at once. It routes
     * selectedFile much like the tap handler in initData, but without the permission and device
     * checks. deviceType 2 with a4DeviceType 2 opens PDFs directly and sends other files through
     * printeBasic. deviceType 2 with a4DeviceType 0 sends PDFs to the Flutter page
     * pdfAdjustPrintHome and other files to DocumentPrintActivity. Other combinations not handled
     * here do nothing.
     */
    public void onPrintCommand(Object object) {
        if (!(object instanceof String) || !"print".equalsIgnoreCase((String) object)) {
            return;
        }
        try {
            int deviceType = CommonUtil.getInstance().getDeviceType();
            int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            // Needs selectedFile to be set by an earlier tap; if it is not, the exception is
            // caught below.
            String mimeType = selectedFile.getMimeType();
            if (a4DeviceType == 2 && deviceType == 2) {
                if (!TextUtils.isEmpty(mimeType) && "pdf".equalsIgnoreCase(mimeType)) {
                    hideLoading();
                    String fileName = "线上文档打印";
                    if (!TextUtils.isEmpty(selectedFile.getName())) {
                        fileName = selectedFile.getName();
                    }
                    A4DocumentPrintActivity.start(activity, 1, fileName, mimeType, "",
                            1, selectedFile.getData(), "A4_文档打印_打印_立即打印", true, true);
                } else {
                    if (printDialog == null) {
                        printDialog = printActivity.getLoadingDialog();
                    }
                    if (!printDialog.isShowing()) {
                        printDialog.show();
                    }
                    commonPresenter.printeBasic();
                }
            } else if (a4DeviceType == 0 && deviceType == 2) {
                EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-迷你打印机_打印");
                if (!TextUtils.isEmpty(mimeType) && "pdf".equalsIgnoreCase(mimeType)) {
                    // 加载flutterEngine项目解析pdf
                    HashMap map = MyFlutterBoostDelegate.getCommonParams(getContext());
                    map.put("pdfPath", selectedFile.getData());
                    // The int cast applies to getPaperWidth2() alone, before the division by
                    // getPrintDensity().
                    map.put("paperWidth", (int) DeviceManager.getInstance().getPaperWidth2() / DeviceManager.getInstance().getPrintDensity());
                    // colorType comes from the stored printThickness3 preference, default 1.
                    map.put("colorType", PreferencesUtils.getInt("printThickness3", 1));
                    map.put("type", 0);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().
                            pageName("pdfAdjustPrintHome").
                            uniqueId("pdfPrint").
                            arguments(map).build();
                    FlutterBoost.instance().open(options);
                } else {
                    DocumentPrintActivity.start(activity, selectedFile.getData());
                }
            } else if (deviceType == 0) {
                // For deviceType 0 the Flutter page is used only for PDFs when isA9MaxDevice() is
                // true; every other file goes to DocumentPrintActivity.
                if (DeviceManager.getInstance().isA9MaxDevice() && !TextUtils.isEmpty(mimeType) && "pdf".equalsIgnoreCase(mimeType)) {
                    HashMap map = MyFlutterBoostDelegate.getCommonParams(getContext());
                    map.put("pdfPath", selectedFile.getData());
                    map.put("paperWidth", (int) DeviceManager.getInstance().getPaperWidth2() / DeviceManager.getInstance().getPrintDensity());
                    map.put("colorType", PreferencesUtils.getInt("printThickness3", 1));
                    map.put("type", DeviceManager.getInstance().isA9MaxDevice() ? 0 : 1);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().
                            pageName("pdfAdjustPrintHome").
                            uniqueId("pdfPrint").
                            arguments(map).build();
                    FlutterBoost.instance().open(options);
                } else {
                    DocumentPrintActivity.start(activity, selectedFile.getData());
                }
            }
        }catch (Exception e){
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Builds the delete confirmation. The handler ignores position and text, so any selection the
     * popup reports is taken as confirmation. Each checked entry is removed from the list and its
     * file deleted from storage. Afterwards the select-all control, the delete icon and the count
     * are reset to zero.
     */
    private void showDeleteConfirm() {
        CustomDeletePopup pop = new CustomDeletePopup(activity, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Walks from the end so that removing an entry does not shift the indexes
                        // still to be visited; with 3 entries it visits 2, 1, 0.
                        for(int index = files.size() - 1; index >= 0; index--){
                            FileEntity file = (FileEntity) files.get(index);
                            if(file.isCheck()){
                                files.remove(file);
                                // 删除原文件
                                deleteRecursively(new File(file.getData()));
                                // Called once for each removed file; notifyAdapterChanged posts
                                // each redraw to the UI thread.
                                notifyAdapterChanged();
                            }
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkAllView.setSelected(false);
                                deleteIcon.setSelected(false);
                                selectedCountView.setText(String.format("%s (%d)", getResources().getString(R.string.str_selected), 0));
                            }
                        });
                    }
                });
            }
        });
        new XPopup.Builder(activity)
                .hasShadowBg(false)
                .asCustom(pop)
                .show();
    }

    /**
     * Deletes the children depth-first and then the directory itself, because File.delete removes
     * a directory only when it is empty. A plain file is deleted only if it exists.
     */
    private void deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
            dir.delete();
        } else {
            if (dir.exists()) {
                dir.delete();
            }
        }
        System.out.println("delete file " + dir + " success.");
    }

    /**
     * Returns when the host activity is null or destroyed. Otherwise it posts notifyDataSetChanged
     * to the UI thread and adds the empty view once the last file has been removed.
     */
    private void notifyAdapterChanged(){
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (adapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    if (files.size() == 0 && !adapter.hasEmptyView()) {
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_document_view, null);
                        adapter.setEmptyView(emptyView);
                    }
                }
            });
        }
    }

    /**
     * Each change of the visibility hint goes through refreshDataIfReady.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshDataIfReady();
    }

    /**
     * When prepared and visible, it calls autoRefresh, which reaches onRefresh because initData
     * registers this fragment as the refresh listener. Otherwise it clears every check flag, so a
     * hidden tab keeps no selection. Before the adapter exists, setAllChecked does nothing.
     */
    private void refreshDataIfReady() {
        if (prepared && getUserVisibleHint()) {
            refreshLayout.autoRefresh();
        }else {
            setAllChecked(false);
        }
    }

    /**
     * Stores the flag and switches the adapter's select mode. Entering hides the import area and
     * shows the edit bar through enterEditBar. Leaving turns pull-to-refresh back on, hides the
     * bar, the divider and the delete icon, and shows the import area again. The null checks allow
     * calls before initView has cached the views.
     */
    public void setEditMode(boolean isEditMode){
        this.editMode = isEditMode;
        if(adapter != null){
            adapter.setSelectMode(editMode);
        }
        if(editMode){
            if(importLayout != null){
                importLayout.setVisibility(View.GONE);
            }
            enterEditBar();
        }else {
            if(refreshLayout != null){
                refreshLayout.setEnabled(true);
            }
            if(bottomBar != null)
                bottomBar.setVisibility(View.GONE);
            if(splitLine != null){
                splitLine.setVisibility(View.GONE);
            }
            if(deleteIcon != null){
                deleteIcon.setVisibility(View.GONE);
            }
            if(importLayout != null){
                importLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean hasFiles(){
        return files != null && files.size() > 0;
    }


    /**
     * EventBus delivers these events on the main thread. Code 10165 reloads the list, and 10163
     * applies the current edit mode again. Code 10164 carries a sort order in the message (true
     * for ascending) and a tab position in the object.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case 10165:
                refreshLayout.autoRefresh();
                break;
            case 10163:
                setEditMode(editMode);
                break;
            case 10164:
                // The order is stored even when the position names another tab, so this tab's next
                // reload uses it as well.
                boolean order = (boolean) event.getMessage();

                sortAscending = order;

                int sortPosition = (int) event.getObject();
                // Only the tab whose documentType equals the position sorts now. It checks the
                // adapter's data for content but sorts the fragment's own files list, which it
                // then passes to setList. For example, dates 30, 10, 20 become 10, 20, 30 in
                // ascending order and 30, 20, 10 in descending order.
                if(adapter != null && documentType == sortPosition){
                    List<?> files = adapter.getData();
                    if (files != null && files.size() > 0) {
                        Collections.sort(this.files, new Comparator<FileEntity>() {
                            @Override
                            public int compare(FileEntity f1, FileEntity f2) {
                                if(sortAscending){
                                    return Long.compare(f1.getDateAdded(), f2.getDateAdded());
                                }
                                return Long.compare(f2.getDateAdded(), f1.getDateAdded());
                            }
                        });
                        adapter.setList(this.files);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns off pull-to-refresh while editing, so a pull cannot reload the list during a
     * selection. It then matches select-all, the count and the delete icon to the current check
     * flags and shows the bar, the divider and the icon. On an empty list the count 0 equals the
     * size 0, so select-all shows as selected.
     */
    private void enterEditBar() {
        refreshLayout.setEnabled(false);
        adapter.setSelectMode(editMode);
        int selectedCount = countCheckedFiles();
        checkAllView.setSelected(selectedCount == files.size());
        selectedCountView.setText(String.format("%s (%d)", getResources().getString(R.string.str_selected), selectedCount));
        deleteIcon.setSelected(selectedCount != 0);
        bottomBar.setVisibility(View.VISIBLE);
        splitLine.setVisibility(View.VISIBLE);
        deleteIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Wires up the list. The adapter wraps the shared files list, and the check listener keeps the
     * edit bar counters in step with each toggle. The item listener validates a tapped file and
     * routes it to printing. The fragment becomes the refresh listener with load-more off, so pull
     * gestures and autoRefresh both land in onRefresh.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DocumentAdapter(files);
        recyclerView.setAdapter(adapter);
        selectedCountView.setText(String.format("(%s %d)", getResources().getString(R.string.str_selected), 0));
        adapter.setListener(new DocumentAdapter.OnItemCheckListener() {
            @Override
            public void onCheckChanged(FileEntity position, boolean checked) {
                System.out.println(position.getName()+": "+ checked);
                if(editMode){
                    int selectedCount = countCheckedFiles();
                    checkAllView.setSelected(selectedCount == files.size());
                    selectedCountView.setText(String.format("%s (%d)",
                            getResources().getString(R.string.str_selected),
                            selectedCount));
                    deleteIcon.setSelected(selectedCount != 0);
                }
            }

            @Override
            public void onItemClick(FileEntity file) {
                // 文件损坏
                if(file.getSize()==0){
                    // A zero-byte file is deleted from storage; the list is then reloaded and an
                    // error toast shown instead of printing.
                    try {
                        // 删除原文件
                        new File(file.getData()).delete();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    refreshLayout.autoRefresh();
                    ToastUtils.showText(application.getResources().getString(R.string.str_file_illegality));
                    return;
                }
                String fileSuffix = file.getMimeType();
                // 文件是否超过大小限制
                if( (("txt".equalsIgnoreCase(fileSuffix) && file.getSize() > 50*1024*1024) )
                        || (!"txt".equalsIgnoreCase(fileSuffix) && file.getSize() > 100*1024*1024) ){
                    // The size limit is 50*1024*1024 = 52,428,800 bytes for txt and 104,857,600
                    // bytes for every other type. A file over its limit gets a popup with its path
                    // instead of printing, and the list reloads when the popup is dismissed. For
                    // example, a 60 MB txt is rejected while a 60 MB pdf passes.
                    CustomFileExceedsLimitPopup popup = new CustomFileExceedsLimitPopup(activity, file.getData());
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.hasShadowBg(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback(){
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    refreshLayout.autoRefresh();
                                }
                            }).asCustom(popup).show();
                    return;
                }
                // Set only after the file passes both checks; the later callbacks read it from
                // this field.
                selectedFile = file;

                // The print routing runs inside the permission callback and does nothing when
                // needPermission is false. There are three routes: deviceType 5, deviceType 2 with
                // a4DeviceType 2, and everything else. Each first runs a CommonUtil check and
                // shows the connect prompt when that check answers -1.
                PermissionHelper.getInstance().notifyGranted(printActivity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean needPermission) {
                            if(needPermission){
                                int deviceType = CommonUtil.getInstance().getDeviceType();
                                int a4DeviceType = PreferencesUtils.getInt("a4DeviceType",2);
                                // Only PDFs go anywhere on this route. They open a Flutter page
                                // chosen by the stored KEY_NAME_BUSINESS_DEVICE_TYPE: 1 gives
                                // sheetPdfPage and any other value gives bsPdfPrintHomeView.
                                // colorType comes from printThickness23. Other suffixes do nothing
                                // after the check.
                                if(deviceType == 5){
                                    CommonUtil.getInstance().checkDeviceForPrint(activity, 23, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int flutterNumber) {
                                            if(flutterNumber == -1){
                                                DeviceManager.getInstance().showConnectPrompt(printActivity);
                                            }else{
                                                String suffix = file.getMimeType();
                                                // 打印
                                                if(!TextUtils.isEmpty(suffix) && "pdf".equalsIgnoreCase(suffix)){
                                                    // 加载flutterEngine项目解析pdf
                                                    HashMap map = MyFlutterBoostDelegate.getCommonParams(getContext());
                                                    map.put("pdfPath", selectedFile.getData());
                                                    map.put("paperWidth", (int) DeviceManager.getInstance().getPaperWidth2() / DeviceManager.getInstance().getPrintDensity());
                                                    int resourceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",0);
                                                    map.put("colorType", PreferencesUtils.getInt("printThickness23", 1));
                                                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().
                                                            pageName(resourceType==1 ? "sheetPdfPage" : "bsPdfPrintHomeView").
                                                            uniqueId("pdfPrint").
                                                            arguments(map).build();
                                                    FlutterBoost.instance().open(options);
                                                }
                                            }
                                        }
                                    });


                                }else if(a4DeviceType == 2 && deviceType == 2){
                                    // PDFs open A4DocumentPrintActivity on the local path with one
                                    // page. Other suffixes show printDialog and request
                                    // printeBasic, which continues in showPrintEntity and then in
                                    // showDocUpload.
                                    CommonUtil.getInstance().checkPrinterForPrint(activity, 3, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int flutterNumber) {
                                            if(flutterNumber == -1){
                                                DeviceManager.getInstance().showConnectPrompt(printActivity);
                                            }else{
                                                String suffix = file.getMimeType();
                                                // 打印
                                                if(!TextUtils.isEmpty(suffix) && "pdf".equalsIgnoreCase(suffix)){
                                                    hideLoading();
                                                    String fileName = "线上文档打印";
                                                    if(!TextUtils.isEmpty(selectedFile.getName())){
                                                        fileName = selectedFile.getName();
                                                    }
                                                    A4DocumentPrintActivity.start(printActivity, 1, fileName, suffix, "",
                                                            1, selectedFile.getData(), "A4_文档打印_打印_立即打印", true, true);
                                                }else {
                                                    // 文件转pdf
                                                    if(printDialog==null){
                                                        printDialog=printActivity.getLoadingDialog();
                                                    }
                                                    if(!printDialog.isShowing()){
                                                        printDialog.show();
                                                    }
                                                    commonPresenter.printeBasic();
                                                }
                                            }
                                        }
                                    });
                                }else {
                                    // Covers deviceType 2 with any a4DeviceType other than 2,
                                    // deviceType 0, and every other deviceType except 5; that last
                                    // case does nothing after the check.
                                    final int from = 3;
                                    CommonUtil.getInstance().checkDeviceOrPaper(activity, from, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int flutterNumber) {
                                            if(flutterNumber == -1){
                                                DeviceManager.getInstance().showConnectPrompt(printActivity);
                                            }else{
                                                String suffix = file.getMimeType();
                                                // Reports the print event. PDFs then go to
                                                // pdfAdjustPrintHome with type 0, and other files go
                                                // to DocumentPrintActivity.
                                                if(deviceType == 2){
                                                    EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-迷你打印机_打印");
                                                    // 加载flutterEngine项目解析pdf
                                                    if(!TextUtils.isEmpty(suffix) && "pdf".equalsIgnoreCase(suffix)){
                                                        HashMap map = MyFlutterBoostDelegate.getCommonParams(getContext());
                                                        map.put("pdfPath", selectedFile.getData());
                                                        map.put("paperWidth", (int) DeviceManager.getInstance().getPaperWidth2() / DeviceManager.getInstance().getPrintDensity());
                                                        map.put("colorType", PreferencesUtils.getInt("printThickness3", 1));
                                                        map.put("type", 0);
                                                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().
                                                                pageName("pdfAdjustPrintHome").
                                                                uniqueId("pdfPrint").
                                                                arguments(map).build();
                                                        FlutterBoost.instance().open(options);
                                                    }else {
                                                        DocumentPrintActivity.start(activity, file.getData());
                                                    }
                                                }else if(deviceType == 0){
                                                    // 加载flutterEngine项目解析pdf
                                                    if(DeviceManager.getInstance().isA9MaxDevice() && !TextUtils.isEmpty(suffix) && "pdf".equalsIgnoreCase(suffix)){
                                                        HashMap map = MyFlutterBoostDelegate.getCommonParams(getContext());
                                                        map.put("pdfPath", selectedFile.getData());
                                                        map.put("paperWidth", (int) DeviceManager.getInstance().getPaperWidth2() / DeviceManager.getInstance().getPrintDensity());
                                                        map.put("colorType", PreferencesUtils.getInt("printThickness3", 1));
                                                        map.put("type", DeviceManager.getInstance().isA9MaxDevice() ? 0 : 1);
                                                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().
                                                                pageName("pdfAdjustPrintHome").
                                                                uniqueId("pdfPrint").
                                                                arguments(map).build();
                                                        FlutterBoost.instance().open(options);
                                                    }else {
                                                        DocumentPrintActivity.start(activity, file.getData());
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Not private, and no assignment appears in this class. Its value must come from outside
     * before any print path calls printeBasic.
     */
    CommonFragmentPresenter commonPresenter;
    /**
     * Stays 0 until onLazyInitView reads the argument; type 0 also gives the widest suffix set.
     */
    private int documentType;
    /**
     * The current load, kept so that a new refresh or onDestroyView can cancel it.
     */
    private FileLoadTask loadTask;
    /**
     * Sets every file's check flag and redraws the list; before the adapter exists it does
     * nothing.
     */
    private void setAllChecked(boolean checked) {
        if(files != null && adapter != null){
            for(Object obj : files){
                FileEntity file = (FileEntity) obj;
                file.setCheck(checked);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts the checked entries across the whole list and returns 0 for an empty list.
     */
    private int countCheckedFiles() {
        int count = 0;
        if (files.size() > 0) {
            for (Object obj : files) {
                FileEntity file = (FileEntity) obj;
                if (file.isCheck()) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Stops at the first checked entry, while countCheckedFiles walks the whole list.
     */
    private boolean hasCheckedFile() {
        for (Object obj : files) {
            FileEntity file = (FileEntity) obj;
            if (file.isCheck()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Casts the host to DocumentPrePrintActivity early, because the file picker and the loading
     * dialog are both reached through it. Under any other host the cast throws ClassCastException
     * here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printActivity = (DocumentPrePrintActivity) getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment passed as both module and model, then
        // injects it.
        DaggerDocumentComponent.builder().appComponent(appComponent).fragmentModule(this).fragmentModel(this).build().inject(this);
    }

    /**
     * Marks the views as ready, reads documentType from the arguments (0 when there are none), and
     * then attempts the first refresh. The type has to be read before refreshDataIfReady, because
     * onRefresh uses it to pick the suffixes.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        prepared = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            documentType = bundle.getInt("documentType", 0);
        }
        refreshDataIfReady();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        prepared = false;
        if (loadTask != null && loadTask.isRunning()) {
            loadTask.cancel();
        }
        loadTask = null;
        if (adapter != null) {
            adapter.setListener(null);
        }
        adapter = null;
        files.clear();
    }
}
