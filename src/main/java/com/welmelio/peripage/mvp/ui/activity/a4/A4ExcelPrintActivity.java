package com.welmelio.peripage.mvp.ui.activity.a4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4ExcelPrintBinding;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.MuPDFCoreEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.PrintPreviewEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.TemplatePrintEntity;
import com.welmelio.peripage.mvp.model.entity.request.PrintPreviewBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4ExcelPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA3MinimoHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4ExcelMontagePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintSettingPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DateFormatUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import callback.PrintSettingListener;
import callback.ThicknessCallback;

import di.DaggerActivityComponent;

import contract.A4ExcelPrintView;
import contract.CallbackView;

import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;
import log.Logger;
import click.ClickUtils;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public class A4ExcelPrintActivity extends BaseBindingActivity<A4ExcelPrintPresenter, ActivityA4ExcelPrintBinding> implements A4ExcelPrintView, CallbackView {
    private View rootView;
    private PDFView pdfView;
    // 蒙太奇按钮
    private ImageView montageButton;
    // 打印进度popup
    private CustomA4PrintPopup printPopup;
    // 取消打印
    private CustomA4CancelPrintPopup cancelPrintPopup;
    // 返回
    private ImageView imgPrintBack;
    // 提示布局，每天首次进入时显示
    private LinearLayout hintLayout;
    /**
     * Tip image that initData shows only when tabType is 2; for every other tab type it is hidden.
     */
    private ImageView imgTypeTip;
    // 页码
    private TextView pageIndicator;
    // 底部layout
    private LinearLayout layoutBottom;
    // 纸的类型
    private TextView paperTypeText;
    // 份数，密度
    private TextView copiesText;
    // 横竖切换
    private int montageOrientation = -1;
    // 缩放方式
    private int montageFitMode = -1;
    /**
     * Created on the first montage tap and reused for every later tap, so its listener and builder
     * settings are built only once per screen.
     */
    private CustomA4ExcelMontagePopup montagePopup;
    // 纸的类型，默认0(卷纸)
    private int paperType = 0;
    // 打印浓度，默认中(1)
    private int density = 1;
    // 打印份数，默认1
    private int copies = 1;
    /**
     * Set from BitmapUtils.isA3MinimoFile(filePath, 0) in showPrintPopup and onActivityResult;
     * when true the queue builders skip the blank-page padding, and the print popup is told about
     * it through its constructor.
     */
    private boolean needsMinimo;
    /**
     * Copied from the a4_print_text_pic launch extra; when false, initData turns useThickness off,
     * so pages are prepared with the gray path. It is also stored in the print record and handed
     * to the settings popup.
     */
    private boolean textPicMode;
    // 显示长度
    private boolean printLength;
    // 开始页，默认1
    private int startPage = 1;
    // 结束页，默认1
    private int endPage = 1;
    /**
     * Chooses how each page bitmap is prepared in BitmapCache: true calls prepareDefault(5), false
     * calls prepareGray(1). It is also sent to printComplete as 1 or 0, and the settings popup can
     * replace it on confirm.
     */
    private boolean useThickness = true;
    // 打印错误图片
    private String errorImagePath;
    /**
     * previewFileId is read from the box_preview_fileId extra with default 1; tabType defaults to
     * 1, is stored as the type of the print record and shows the tip image when it is 2.
     */
    private int previewFileId, tabType;
    /**
     * previewUrl is either an http(s) URL or a local path, and loadDocument picks its branch from
     * that prefix; for template launches it comes from the Legal or A4/Letter variant of
     * templateEntity rather than from the intent.
     */
    private String previewUrl, imgUrl, docType, fileName;
    /**
     * A non-zero value switches updatePaperText to the layout that puts the copy count beside the
     * paper name and the page range in the second label; both load callbacks overwrite it with the
     * page count for pdf, xls and xlsx documents.
     */
    private int printRange;
    /**
     * When set, savePrintRecord removes the stored record with the same id before appending the
     * new one, so a reprint replaces its old entry.
     */
    private CacheRecordBean cacheRecord;
    /**
     * Analytics label taken from the launch intent and used as the event name in onPrintClick; the
     * value "A4_历史_打印" also stops savePrintRecord from writing a record.
     */
    private String umengDescribe;
    /**
     * Used for the printer-state check in reportPrintStatus and for the printComplete upload that
     * closes each job; every printComplete callback in this class resets the shared print state.
     */
    CommonPresenter commonPresenter;
    /**
     * Length of the whole queue after padding and copies, e.g. pages 1～3 in 2-up mode pad to 4
     * entries and 2 copies give 8. totalPages minus printPages.size() is the printed count shown
     * in the out-of-paper hints.
     */
    private int totalPages = 1;
    // 需要打印的页
    private List printPages = new ArrayList();
    // 蒙太奇图集合
    private List bitmapList = new ArrayList();
    // 打印状态，true为打印中，false为空闲中
    private boolean printing;
    /**
     * Set by out-of-paper status 2; while set, the delayed next-page step in the progress handler
     * does nothing and dismissing the print popup does not reset print state.
     */
    private boolean outOfPaper;
    /**
     * Set by status 1 and cleared by status 7; like outOfPaper it blocks the delayed next-page
     * step and keeps the print popup's dismissal from resetting print state.
     */
    private boolean coverOpen;
    /**
     * Width of the PDFView in pixels, captured once after the first layout pass in initData.
     */
    private int pdfWidth;
    /**
     * Starts at 0 in initData and changes only through the settings popup; roll paper in mode 0
     * renders with paper-type argument 1, and mode 1 reaches the print popup as true.
     */
    private int paperMode;
    /**
     * Read and written only through the static accessors at the end of the class.
     */
    private int printedPages;
    /**
     * Sheet size handed to the print popup: onActivityResult sets it in millimetres from the PDF's
     * first page, while onPrintClick sets it to the pixel size of the composed preview bitmap.
     */
    private float paperWidth;
    private float paperHeight;
    /**
     * Set when plain roll paper runs out with entries still queued; while set, popup state 2 only
     * shows the next-page text instead of printing. A runnable clears it 1000 ms after it is set.
     */
    private boolean paperWaiting;
    /**
     * Gate for reportPrintStatus: the first report of a job sets it and all later reports return
     * early; onPrintClick clears it before each job.
     */
    private boolean printStarted;
    /**
     * Set when the printer reports a cancel (0x01) and cleared on 0x02; while set, dismissing the
     * print popup leaves print state alone, and the cancel popup's own dismissal resets it
     * instead.
     */
    private boolean userCancelled;
    /**
     * Set when a paper-type mismatch arrives after the last entry; it keeps the print popup's
     * dismiss handler from resetting state, and onPrintClick clears it for the next job.
     */
    private boolean printDone;
    /**
     * Local path of the document that is printed; showFile and the local load callback set it, and
     * every A3 check, page render and bitmap request reads it. The streaming branch of
     * loadDocument never sets it.
     */
    private String filePath;
    /**
     * MuPDF handle for the current local file; it stays null for encrypted files and until a local
     * file is opened, and onViewClick ignores print, montage and settings taps while it is null.
     */
    private MuPDFCoreEntity pdfCore;
    /**
     * Serializable launch extra; when present, fileName and previewUrl are taken from its Legal or
     * A4/Letter variant instead of the plain intent extras, and its thumbnail becomes the record
     * image.
     */
    private TemplatePrintEntity templateEntity;

    // 请求预览地址
    private void downloadPrintFile(String url) {
        // Creates the temp file a4PrintTemp.pdf and passes only its name, together with the URL,
        // to the presenter's download task.
        File tempPdfFile = FileUtil.createTempPdfFileNamed("a4PrintTemp.pdf");
        presenter.startDownloadTask(tempPdfFile.getName(), url);
    }

    // 加载文档
    private void loadDocument(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // One-element array so the anonymous task can store the stream its background step
            // opens and read it back in onPostExecute; it stays null when opening fails.
            final InputStream[] isStream = new InputStream[1];
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        isStream[0] = new URL(url).openStream();
                    } catch (IOException e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    try {
                        // Fitting pages by width, together with the zoom limits of 1 set in
                        // initData, fixes the preview at the view's width.
                        pdfView.fromStream(isStream[0])
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int nbPages) {
                                        // Only pdf, xls and xlsx take the page count as
                                        // printRange; other document types keep the range from the
                                        // intent, which may be 0 and then selects the other label
                                        // layout.
                                        if ("pdf".equalsIgnoreCase(docType) || "xls".equalsIgnoreCase(docType) || "xlsx".equalsIgnoreCase(docType)) {
                                            printRange = nbPages;
                                        }
                                        // Every load resets the range to the whole document, e.g.
                                        // a 5-page file gives 1～5, replacing any range chosen
                                        // earlier in the settings popup.
                                        startPage = 1;
                                        endPage = nbPages;

                                        // The second label text is "start～end、density", with
                                        // density 0 shown as light, 2 as dark and any other value
                                        // as middle.
                                        updatePaperText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle))));
                                        // Starts downloading previewUrl into the temp PDF; the
                                        // streamed preview alone leaves filePath and pdfCore
                                        // unset, and print, montage and settings taps need
                                        // pdfCore.
                                        downloadPrintFile(previewUrl);
                                    }
                                })
                                .onPageError(new OnPageErrorListener() {
                                    @Override
                                    public void onPageError(int page, Throwable t) {
                                        // A page render error only hides the loading dialog; the
                                        // document stays as loaded and no message is shown.
                                        hideLoading();
                                    }
                                })
                                .onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        // Hides the indicator for single-page documents; page is
                                        // zero-based, so the first of three pages reads 1/3.
                                        pageIndicator.setVisibility(pageCount <= 1 ? View.GONE : View.VISIBLE);
                                        Logger.log("page = " + page + "，pageCount = " + pageCount);
                                        pageIndicator.setText(String.format("%d/%d", page + 1, pageCount));
                                    }
                                })
                                .load();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.execute();
        } else {
            // The previous core is released before it is replaced; an encrypted file shows a
            // message and closes the screen, because nothing can be rendered without a password.
            if (pdfCore != null) pdfCore.onDestroy();
            pdfCore = new MuPDFCoreEntity(url);
            if (pdfCore.needsPassword()) {
                pdfCore = null;
                hideLoading();
                ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                finish();
                return;
            }
            // Local files go straight to PDFView; loadComplete then checks the file and opens a
            // fresh core for the same path.
            pdfView.fromFile(new File(url))
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            if ("pdf".equalsIgnoreCase(docType) || "xls".equalsIgnoreCase(docType) || "xlsx".equalsIgnoreCase(docType)) {
                                printRange = nbPages;
                            }
                            startPage = 1;
                            endPage = nbPages;
                            updatePaperText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle))));
                            // Only an existing file sets filePath and pdfCore; when the check
                            // fails both keep their previous values, which for a first load means
                            // printing stays disabled.
                            if (new File(url).exists()) { // 避免空文件引起崩溃
                                filePath = url;
                                if (pdfCore != null) pdfCore.onDestroy();
                                pdfCore = new MuPDFCoreEntity(filePath);
                                if (pdfCore.needsPassword()) {
                                    ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                                    return;
                                }
                                // A3 split files get a hint popup that neither a touch outside nor
                                // the back key can dismiss, so the user must answer it.
                                if (BitmapUtils.isA3MinimoFile(filePath, 0)) {
                                    CustomA3MinimoHintPopup customA3MinimoHintPopup = new CustomA3MinimoHintPopup(A4ExcelPrintActivity.this, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean isChecked) {
                                            // The A3 split-line preview (setShowPathEffect(isChecked)) is not in the served PDFView; dropped.
                                        }
                                    });
                                    new XPopup.Builder(A4ExcelPrintActivity.this)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(customA3MinimoHintPopup)
                                            .show();
                                }
                            }
                            // Loading is hidden whether or not the file exists, but not after the
                            // encrypted-file return above.
                            hideLoading();
                        }
                    })
                    .onPageError(new OnPageErrorListener() {
                        @Override
                        public void onPageError(int page, Throwable t) {
                            hideLoading();
                        }
                    })
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            pageIndicator.setVisibility(pageCount <= 1 ? View.GONE : View.VISIBLE);
                            Logger.log("page = " + page + "，pageCount = " + pageCount);
                            pageIndicator.setText(String.format("%d/%d", (page + 1), pageCount));
                        }
                    })
                    .load();
        }
    }

    /**
     * Number of queue entries one printed sheet consumes: 1 for A3 split files, otherwise the
     * stored N-up type, where only 2 and 4 count and any other stored value means 1. onEvent
     * compares it with the remaining queue length.
     */
    private int entriesPerSheet() {
        if (BitmapUtils.isA3MinimoFile(filePath, 0)) {
            return 1;
        }
        int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
        return type == 2 ? 2 : type == 4 ? 4 : 1;
    }

    // 是否黑卡模式
    private boolean isBlackPaperSpecial() {
        // True only when CommonUtil.isA4OOrKorea() holds, the black-paper flag is set (its default
        // is true here) and the stored print mode type is 1; any exception counts as false. When
        // true, roll paper takes the sheet-paper paths in onEvent.
        try {
            if (CommonUtil.getInstance().isA4OOrKorea() && PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true) && PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE", 0) == 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 开始启动打印页面
    public static void launch(Context context, int tabType, String fileName, String docType, String imgUrl, int range, String previewUrl, String umengDescribe, boolean textPicMode, boolean printLength) {
        // Only these nine extras are set; serializable_data and box_preview_fileId, which initData
        // also reads, stay absent, so launches from here have no template and file id 1.
        Intent intent = new Intent(context, A4ExcelPrintActivity.class);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        intent.putExtra("a4_print_file_type", docType);
        intent.putExtra("a4_print_file_img_url", imgUrl);
        intent.putExtra("box_print_range", range);
        intent.putExtra("box_preview_ulr", previewUrl);
        intent.putExtra("box_umeng_describe", umengDescribe);
        intent.putExtra("a4_print_text_pic", textPicMode);
        intent.putExtra("a4_print_length", printLength);
        context.startActivity(intent);
    }

    // 每次打印只上报一次状态
    private void reportPrintStatus(String printState, String printError) {
        // printStarted makes this fire once per job: the first call sets it and later calls return
        // until onPrintClick clears it, e.g. a cover-open report followed by the final success
        // sends only the cover-open status. Exceptions from the state check are swallowed.
        try {
            if (printStarted) return;
            printStarted = true;
            CommonUtil.getInstance().checkPrinterState(this, commonPresenter, 4, new ExcelPrintOptionListener(this, printState, printError, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void savePrintRecord() {
        // History reprints are not recorded again, so their existing record keeps its place.
        if ("A4_历史_打印".equalsIgnoreCase(umengDescribe)) {
            return;
        }
        // 查找旧记录
        List<CacheRecordBean> oldCacheRecordBeans = JsonUtils.parseList(PreferencesUtils.getString("PRINTRECORD", ""), CacheRecordBean.class);
        if (oldCacheRecordBeans == null) {
            oldCacheRecordBeans = new ArrayList<>();
        }

        // 重新打印的删除该记录
        if (cacheRecord != null) {
            // Only the first record whose id matches cacheRecord is removed.
            for (int i = 0; i < oldCacheRecordBeans.size(); i++) {
                if (oldCacheRecordBeans.get(i).getId() == cacheRecord.getId()) {
                    oldCacheRecordBeans.remove(i);
                    break;
                }
            }
        }
        CacheRecordBean cacheRecordBean = new CacheRecordBean();
        long timestamp = System.currentTimeMillis();
        // The new id is one more than the id of the last stored record, or 1 for an empty list,
        // e.g. stored ids 3, 4, 7 give 8.
        cacheRecordBean.setId(oldCacheRecordBeans.size() != 0 ? oldCacheRecordBeans.get(oldCacheRecordBeans.size() - 1).getId() + 1 : 1);
        cacheRecordBean.setRecordTime(DateFormatUtils.getInstance().formatTimestamp(timestamp));
        cacheRecordBean.setGroupType("File");
        cacheRecordBean.setType(tabType);
        cacheRecordBean.setTitle(fileName);
        cacheRecordBean.setDocType(docType);
        cacheRecordBean.setImgUrl(templateEntity != null ? templateEntity.getThumbUri() : imgUrl);
        cacheRecordBean.setUrl(previewUrl);
        cacheRecordBean.setFileSize("");
        cacheRecordBean.setRange(printRange);
        cacheRecordBean.setEvenId("");
        cacheRecordBean.setEvenDescribe(umengDescribe);
        cacheRecordBean.setShowPrintModel(textPicMode);
        cacheRecordBean.setShowPrintLength(printLength);

        //数量控制
        while (oldCacheRecordBeans.size() >= 20) {
            oldCacheRecordBeans.remove(0);
        }
        oldCacheRecordBeans.add(cacheRecordBean);
        PreferencesUtils.putString("PRINTRECORD", JsonUtils.toJson(oldCacheRecordBeans));
    }

    /**
     * @param printingText
     */
    private void updatePaperText(String printingText) {
        // The paper name is picked in priority order: black paper or a folded-model printer give
        // folded paper, a perforating model gives perforating, then paperType 3 perforating, 2 A4,
        // 1 perforating on P50/P80, paged-paper, P40 or A4O devices and folded elsewhere, and
        // anything else roll paper. The black-paper flag defaults to false here.
        boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        // With a non-zero range the first label adds the copy count after the paper name and the
        // second shows printingText; with range 0 printingText is ignored and the second label
        // shows copies and density instead.
        if (printRange != 0) {
            paperTypeText.setText(String.format("%s、%d%s", getResources().getString(isBlackPaper || DeviceManager.getPrinter().isFoldedModel() ? R.string.str_folded_paper : (DeviceManager.getPrinter().isPerforatingModel() ? R.string.str_perforating_paper : (paperType == 3 ? R.string.str_perforating_paper : (paperType == 2 ? R.string.str_a4_paper : (paperType == 1 ? (DeviceManager.getPrinter().isP50OrP80Device() || DeviceManager.getPrinter().isPagedPaperDevice() || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected() ? R.string.str_perforating_paper : R.string.str_folded_paper) : R.string.str_roll_paper))))), copies, getResources().getString(R.string.str_copy)));
            copiesText.setText(printingText);
        } else {
            paperTypeText.setText(getResources().getString(isBlackPaper || DeviceManager.getPrinter().isFoldedModel() ? R.string.str_folded_paper : (DeviceManager.getPrinter().isPerforatingModel() ? R.string.str_perforating_paper : (paperType == 3 ? R.string.str_perforating_paper : (paperType == 2 ? R.string.str_a4_paper : (paperType == 1 ? (DeviceManager.getPrinter().isP50OrP80Device() || DeviceManager.getPrinter().isPagedPaperDevice() || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected() ? R.string.str_perforating_paper : R.string.str_folded_paper) : R.string.str_roll_paper))))));
            copiesText.setText(String.format("%d%s、%s", copies, getResources().getString(R.string.str_copy), getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle))));
        }
    }

    // 构建纸张类型提示
    private String buildPaperHint() {
        // Rereads paperType from preferences and wraps the expected paper name in the change-paper
        // message; unlike updatePaperText it does not consult the printer's folded or perforating
        // models. It also refreshes the bottom labels once they are bound.
        String paperName = "";
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        if (isBlackPaper){
            paperName = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_folded_paper));
        }else {
            if (paperType == 3) {
                paperName = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_perforating_paper));
            } else if (paperType == 2) {
                paperName = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_a4_paper));
            } else if (paperType == 1) {
                paperName = getResources().getString(R.string.str_chg_other_paper, getResources().getString(DeviceManager.getPrinter().isP50OrP80Device() || DeviceManager.getPrinter().isPagedPaperDevice() || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected() ?
                        R.string.str_perforating_paper : R.string.str_folded_paper));
            } else {
                paperName = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));
            }
        }
        if (paperTypeText != null && copiesText != null) {
            updatePaperText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle))));
        }
        return paperName;
    }


    /**
     * 显示打印进度弹窗
     */
    private void showPrintPopup() {
        // Rechecked right before the popup is built so the popup and the state-0 padding use the
        // current file.
        needsMinimo = BitmapUtils.isA3MinimoFile(filePath, 0);

        // Popup states: -1 cancels and clears the queue, 0 rebuilds the queue and starts over, 1
        // finishes the job, 2 continues after a pause. States -1, 0 and 1 clear all three error
        // flags; state 2 clears the out-of-paper and cover flags but keeps paperWaiting for its
        // check.
        printPopup = new CustomA4PrintPopup(
                A4ExcelPrintActivity.this, totalPages, paperWidth, paperHeight, paperMode == 1, needsMinimo,
                new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int printState) {
                        Logger.log("******************* printState ******************* " + printState);
                        if (printState == -1) {// 取消
                            paperWaiting = false;
                            outOfPaper = false;
                            coverOpen = false;

                            // With the queue empty, any later printDocument call takes its
                            // empty-queue branch, which reports the job as finished.
                            printPages.clear();
                        } else if (printState == 0) {// 打印
                            paperWaiting = false;
                            outOfPaper = false;
                            coverOpen = false;

                            printPages.clear();
                            List templateLists = new ArrayList<>();
                            // Zero-based page indices as strings, e.g. pages 2～4 give "1", "2",
                            // "3"; an end page before the start page gives an empty list.
                            for (int i = startPage - 1; i < endPage; i++) {
                                templateLists.add(String.valueOf(i));
                            }
                            // 拼接空白页 根据模式判断拼接方式
                            if (!needsMinimo) {
                                int minimoA4 = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                if (minimoA4 == 2) {
                                    // In 2-up mode an odd count gets one "-1" blank, e.g. 3
                                    // entries become 4, so every sheet holds two entries.
                                    if (templateLists.size() % 2 != 0) {
                                        templateLists.add("-1");
                                    }
                                } else if (minimoA4 == 4) {
                                    if (templateLists.size() % 4 != 0) {
                                        // The loop bound is re-evaluated after each add, so
                                        // padding continues until the size is a multiple of 4: 5
                                        // entries give bounds 1, 2, 3 as the list grows to 6, 7
                                        // and 8, and 8 % 4 = 0 stops it.
                                        for (int j = 0; j < templateLists.size() % 4; j++) {
                                            templateLists.add("-1");
                                        }
                                    }
                                }
                            }

                            // The padded list is appended once per copy, so totalPages ends as
                            // copies times the padded size; with zero copies the queue stays empty
                            // and totalPages keeps its previous value.
                            for (int i = 0; i < copies; i++) {
                                printPages.addAll(templateLists);
                                totalPages = printPages.size();
                            }

                            // Sends the first entry and moves the popup's index back to the start
                            // of the job.
                            printDocument();
                            printPopup.updatePrintingIndex(0);
                        } else if (printState == 1) {
                            paperWaiting = false;
                            outOfPaper = false;
                            coverOpen = false;

                            // Completion: report success, upload the saved error image through
                            // printComplete, whose callback resets print state, then close the
                            // popup.
                            reportPrintStatus("1","打印成功");

                            // 打印错误图片上报
                            commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean isSuccess) {
                                    CommonUtil.getInstance().resetPrintState();
                                }
                            });

                            printPopup.dismiss();
                        } else if (printState == 2) {
                            outOfPaper = false;
                            coverOpen = false;
                            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                            boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                            // On plain roll paper during the 1000 ms paperWaiting window only the
                            // next-page text is shown; otherwise the next queued entry is sent if
                            // any remain, and an empty queue does nothing.
                            if (paperWaiting && paperType == 0 && !isBlackPaper) {
                                printPopup.setPrintNextTextContent(true);
                            } else {
                                if (printPages.size() > 0) {
                                    printDocument();
                                    printPopup.updatePrintingIndex(printPages.size());
                                }
                            }
                        }
                    }
                });
        new XPopup.Builder(A4ExcelPrintActivity.this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        // Printing waits for the printer to accept the density; the first entry is
                        // sent only from this callback, so a failed setting ends the job with a
                        // failure report before any page is rendered.
                        DeviceManager.getPrinter().startSetThickness(density, new ThicknessCallback() {
                            @Override
                            public void onSetThickness(boolean success) {
                                if (success) {
                                    printDocument();
                                } else {
                                    reportPrintStatus("0","浓度设置失败");
                                    if (printPopup != null) printPopup.dismiss();
                                    ToastUtils.showText(getResources().getString(R.string.print_failed));
                                    hideLoading();
                                    printing = false;
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        try {
                            // Dismissal resets shared print state only when no cover or paper
                            // error is pending, no mismatch ended the job and the printer did not
                            // report a cancel.
                            if (!coverOpen && !outOfPaper && !printDone && !userCancelled) {
                                CommonUtil.getInstance().resetPrintState();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)//去掉半透明背景
                .asCustom(printPopup)
                .show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the screen in order: status bar, keep-screen-on, print service, reset
        // preferences, intent extras, the once-a-day hint and the first document load.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // FLAG_KEEP_SCREEN_ON：不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CommonUtil.getInstance().initPrintService();
        //赋初值
        PreferencesUtils.putInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
        // Together with the N-up reset just before it, each opening starts in single-page layout
        // with the A3 hint flag off.
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
        // Defaults apply when extras are missing: tab type 1, range 0, file id 1, text-pic mode
        // false and print length true.
        tabType = getIntent().getIntExtra("a4_print_file_tab_type", 1);
        docType = getIntent().getStringExtra("a4_print_file_type");
        templateEntity = (TemplatePrintEntity) getIntent().getSerializableExtra("serializable_data");
        if (templateEntity == null) {
            fileName = getIntent().getStringExtra("a4_print_file_name");
            previewUrl = getIntent().getStringExtra("box_preview_ulr");
        } else {
            // a4BigPaperTypePopup value 2 is the size onPrintClick reports as Legal; an empty
            // Legal name or path falls back to the A4/Letter variant.
            if (PreferencesUtils.getInt("a4BigPaperTypePopup", 1) == 2) {
                TemplatePrintEntity.LegalBean legal = templateEntity.getLegal();
                fileName = legal.getFileName();
                if (fileName.isEmpty()) {
                    fileName = templateEntity.getA4Letter().getFileName();
                }
                previewUrl = legal.getFilePath();
                if (previewUrl.isEmpty()) {
                    previewUrl = templateEntity.getA4Letter().getFilePath();
                }
            } else {
                TemplatePrintEntity.A4LetterBean a4Letter = templateEntity.getA4Letter();
                fileName = a4Letter.getFileName();
                previewUrl = a4Letter.getFilePath();
            }
        }
        imgUrl = getIntent().getStringExtra("a4_print_file_img_url");
        printRange = getIntent().getIntExtra("box_print_range", 0);
        previewFileId = getIntent().getIntExtra("box_preview_fileId", 1);
        umengDescribe = getIntent().getStringExtra("box_umeng_describe");
        textPicMode = getIntent().getBooleanExtra("a4_print_text_pic", false);
        printLength = getIntent().getBooleanExtra("a4_print_length", true);
        if (!textPicMode) {
            useThickness = false;
        }
        // Paper type and density persist across screens under their preference keys; density 1 is
        // the middle setting.
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        density = PreferencesUtils.getInt("printThickness13", 1);
        paperMode = 0;
        // The hint appears at most once per calendar day: the stored yyyy-MM-dd date is compared
        // with today and replaced when they differ.
        String lastDate = PreferencesUtils.getString("KEY_NAME_A4_EACEL_HINT", "");
        try {
            String currentDate = CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
            if (!lastDate.equals(currentDate)) {
                hintLayout.setVisibility(View.VISIBLE);
                PreferencesUtils.putString("KEY_NAME_A4_EACEL_HINT", currentDate);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hintLayout.getLayoutParams();
                int leftMargin = layoutParams.getMarginStart();
                int rightMargin = layoutParams.getMarginEnd();
                int statusHeight = ScreenUtils.getStatusBarHeight();
                // The hint sits below the status bar plus a 44 dp bar, e.g. a 72 px status bar and
                // 132 px at 3x density give a 204 px top margin.
                int contentTop = AutoSizeUtils.dp2px(this, 44);
                // For language id 18 the left margin is zeroed and the original start margin
                // applied as a start margin with end margin 0; other languages keep the left
                // margin.
                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    layoutParams.setMargins(0, statusHeight + contentTop, 0, rightMargin);
                    layoutParams.setMarginStart(leftMargin);
                    layoutParams.setMarginEnd(0);
                } else {
                    layoutParams.setMargins(leftMargin, statusHeight + contentTop, 0, rightMargin);
                }
                // Hides the hint 2 seconds after it appears; exceptions from the view are
                // swallowed.
                hintLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            hintLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            } else {
                hintLayout.setVisibility(View.GONE);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // The dialog stays up until a load, page-error or file callback hides it.
        showLoading();

        // With an empty or null preview URL nothing is loaded and the loading dialog stays shown.
        if (!TextUtils.isEmpty(previewUrl)) {
            loadDocument(previewUrl);
        }
        imgTypeTip.setVisibility(tabType == 2 ? View.VISIBLE : View.GONE);
        // Seeds the queue with the first page before any job rebuilds it.
        printPages.add("0");

        // Swipe off and both zoom levels at 1 keep the preview fixed at fit-width scale.
        pdfView.setSwipeEnabled(false);
        pdfView.setMaxZoom(1);
        pdfView.setMidZoom(1);
        pdfView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, so pdfWidth holds the first
                // laid-out width.
                pdfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pdfWidth = pdfView.getWidth();
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this screen as both activity and view and injects it.
        DaggerActivityComponent.builder().appComponent(appComponent).activity(this).view(this).build().inject(this);

    }

    @Override
    protected void initView() {
        // Caches the binding views that initData(Bundle), loadDocument and updatePaperText read
        // through fields.
        rootView = binding.rootActionbar;
        // 返回
        imgPrintBack = binding.close;
        // 提示布局
        hintLayout = binding.llMontageHint;
        imgTypeTip = binding.imgTop;
        // pdf 视图
        pdfView = binding.pdfView;
        // 页码
        pageIndicator = binding.tvShowPage;
        // 底部layout
        layoutBottom = binding.llSetting;
        // 纸的类型
        paperTypeText = binding.tvSetting1;
        // 份数，密度
        copiesText = binding.tvSetting2;
        // 蒙太奇设置按钮
        montageButton = binding.imgMontage;
    }

    @Override
    protected void initData() {
        // All four clickable views go to onViewClick, which tells them apart by id.
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
        binding.close.setOnClickListener(this::onViewClick);
        binding.llSetting.setOnClickListener(this::onViewClick);
        binding.imgMontage.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showPreview(PrintPreviewEntity entity) {
        // Downloads the preview URL the presenter returns for a montage request; a null entity is
        // ignored and a failure only hides loading.
        if (entity != null) {
            try {
                downloadPrintFile(entity.getUrl());
            } catch (Exception e) {
                hideLoading();
                e.printStackTrace();
            }
        }
    }

    @Override
    public A4ExcelPrintActivity getHostActivity() {
        return this;
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    // 获取ViewBinding
    @Override
    protected ActivityA4ExcelPrintBinding createViewBinding() {
        return ActivityA4ExcelPrintBinding.inflate(getLayoutInflater());
    }

    /**
     * Sends the head of printPages. With entries left, the presenter renders bitmaps for the queue
     * and the first is copied into BitmapCache and prepared; onEvent's 10037 branch reads the gray
     * or print bitmap from the same cache. An empty queue ends the job instead. synchronized keeps
     * calls from delayed runnables and callbacks from overlapping.
     */
    public synchronized void printDocument() {
        Logger.log("******************* onDocPrintComplete *******************");
        if (printPages.size() > 0) {
            boolean isA3Minimo = BitmapUtils.isA3MinimoFile(filePath, 0);
            boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
            // Paper-type argument: 1 for roll paper in mode 0 or black paper, else paperType
            // itself, e.g. roll paper in mode 1 passes 0.
            presenter.getFinalBitmap(A4ExcelPrintActivity.this, isA3Minimo, filePath, (paperType == 0 && paperMode == 0) || isBlackPaper ? 1 : paperType, paperMode, printPages, new ItemClickListener<List<Bitmap>>() {
                @Override
                public void onCustomItemClick(List<Bitmap> bitmapsList) {
                    if (bitmapsList != null && bitmapsList.size() > 0) {
                        // 获取第一张图像作为副本
                        Bitmap bitmapCopy = bitmapsList.get(0).copy(bitmapsList.get(0).getConfig(), true);
                        // The enhancer cache is set only while no error image has been saved for
                        // the current job.
                        if (TextUtils.isEmpty(errorImagePath)) {
                            ImageEnhancer.setCachedBitmap(bitmapCopy);
                        }
                        // When several bitmaps come back, all are kept in bitmapList, which the A3
                        // branches of onEvent pop one by one, and only the first is loaded into
                        // the cache now.
                        if (bitmapsList.size() == 1) {
                            BitmapCache.getInstance().setSource(bitmapCopy, true);
                        } else {
                            // 存储全部图片列表
                            bitmapList.clear();
                            bitmapList.addAll(bitmapsList);
                            BitmapCache.getInstance().setSource(bitmapCopy, true);
                        }
                        if (useThickness) {
                            BitmapCache.getInstance().prepareDefault(5);
                        } else {
                            // 设置图片打印方式
                            BitmapCache.getInstance().prepareGray(1);
                        }
                    } else {
                        // No bitmaps end the attempt without a status report: the popup closes and
                        // loading hides.
                        Logger.log(bitmapsList == null ? "bitmapsList is null" : "bitmapsList is empty");
                        if (printPopup != null && printPopup.isShow()) {
                            printPopup.dismiss();
                        }
                        hideLoading();
                    }
                }
            });
        } else {

            // An empty queue means every entry was sent, so the job is reported as successful and
            // closed.
            reportPrintStatus("1","打印成功");
            // 打印错误图片上报
            commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean isSuccess) {
                    CommonUtil.getInstance().resetPrintState();
                }
            });

            printPopup.dismiss();
        }
    }

    //通过意图返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 with RESULT_OK runs the start sequence of the print button, but the popup
        // size comes from the PDF page in millimetres and the popup opens only if the printer is
        // ready.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            needsMinimo = BitmapUtils.isA3MinimoFile(filePath, 0);
            // 纸型选择，先弹窗，等纸型确认后接着往下执行
            boolean isPaperSelect = CommonUtil.getInstance().isPaperSelectable();
            // The paper popup appears only on devices that allow a paper choice, and only until
            // the first confirmation clears KEY_A4_SHOW_PAPER_TYPE.
            if (isPaperSelect && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
                CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(A4ExcelPrintActivity.this, true, true, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isSuccess) {
                        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
                        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                        // The chosen paper type is pushed to a connected printer before the queue
                        // is built.
                        if (DeviceManager.getPrinter().getConnectedDevice() != null) {
                            DeviceManager.getPrinter().applyA9Config(paperType, true);
                            DeviceManager.getPrinter().sendPaperType(paperType);
                        }
                        // 修改底下文案提示
                        updatePaperText(startPage + "～" + endPage + "、" + getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle)));
                        // 打印数据
                        printing = true;
                        outOfPaper = false;
                        coverOpen = false;
                        paperWaiting = false;
                        // 保存打印记录
                        savePrintRecord();
                        // Page size from pdfCore.getPageSize(1), converted to millimetres for the
                        // popup.
                        PointF pdfSize = pdfCore.getPageSize(1);
                        paperWidth = CommonUtil.getInstance().convertToMm(A4ExcelPrintActivity.this, pdfSize.x);
                        paperHeight = CommonUtil.getInstance().convertToMm(A4ExcelPrintActivity.this, pdfSize.y);
                        printPages.clear();
                        List templateLists = new ArrayList<>();
                        for (int i = startPage - 1; i < endPage; i++) {
                            templateLists.add(String.valueOf(i));
                        }
                        // 拼接空白页 根据模式判断拼接方式
                        if (!needsMinimo) {
                            int minimoA4 = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                            if (minimoA4 == 2) {
                                if (templateLists.size() % 2 != 0) {
                                    templateLists.add("-1");
                                }
                            } else if (minimoA4 == 4) {
                                if (templateLists.size() % 4 != 0) {
                                    for (int j = 0; j < templateLists.size() % 4; j++) {
                                        templateLists.add("-1");
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < copies; i++) {
                            printPages.addAll(templateLists);
                            totalPages = printPages.size();
                        }
                        // When the printer is not ready the queue stays built but neither the
                        // popup nor printing starts.
                        if (!CommonUtil.getInstance().isPrinterReady()) {
                            return;
                        }
                        // 显示弹窗
                        showPrintPopup();
                    }
                });
                new XPopup.Builder(A4ExcelPrintActivity.this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .hasShadowBg(false)//去掉半透明背景
                        .asCustom(customA4SelectPaperPopup)
                        .show();
            } else {
                // Same sequence as the popup callback above, without asking for the paper type.
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                if (DeviceManager.getPrinter().getConnectedDevice() != null) {
                    DeviceManager.getPrinter().applyA9Config(paperType, true);
                    DeviceManager.getPrinter().sendPaperType(paperType);
                }
                // 修改底下文案提示
                updatePaperText(startPage + "～" + endPage + "、" + getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle)));
                // 打印数据
                printing = true;
                outOfPaper = false;
                coverOpen = false;
                paperWaiting = false;
                // 保存打印记录
                savePrintRecord();
                PointF pdfSize = pdfCore.getPageSize(1);
                paperWidth = CommonUtil.getInstance().convertToMm(A4ExcelPrintActivity.this, pdfSize.x);
                paperHeight = CommonUtil.getInstance().convertToMm(A4ExcelPrintActivity.this, pdfSize.y);
                printPages.clear();
                List templateLists = new ArrayList<>();
                for (int i = startPage - 1; i < endPage; i++) {
                    templateLists.add(String.valueOf(i));
                }
                // 拼接空白页 根据模式判断拼接方式
                if (!needsMinimo) {
                    int minimoA4 = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                    if (minimoA4 == 2) {
                        if (templateLists.size() % 2 != 0) {
                            templateLists.add("-1");
                        }
                    } else if (minimoA4 == 4) {
                        if (templateLists.size() % 4 != 0) {
                            for (int j = 0; j < templateLists.size() % 4; j++) {
                                templateLists.add("-1");
                            }
                        }
                    }
                }
                for (int i = 0; i < copies; i++) {
                    printPages.addAll(templateLists);
                    totalPages = printPages.size();
                }
                if (!CommonUtil.getInstance().isPrinterReady()) {
                    return;
                }
                // 显示弹窗
                showPrintPopup();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears keep-screen-on and releases the MuPDF core, leaving pdfCore null.
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pdfCore != null)
            pdfCore.onDestroy();
        pdfCore = null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // EventBus handler on the main thread for printer callbacks, dispatched by event code. It
        // is where the queue advances: for sheet paper and black-paper mode entries are removed as
        // each bitmap is sent (10037), for plain roll paper when the progress event reports a
        // finished page (10144).
        int eventCode = messageEvent.getEventCode();
        if (10037 == eventCode) {// 打印图片回调
            int index = (int) messageEvent.getMessage();
            final Bitmap bitmap;
            // Message indexes 1 and 2 print the gray bitmap, all others the prepared print bitmap.
            if (index == 1 || index == 2) {
                bitmap = BitmapCache.getInstance().getGrayBitmap();
            } else {
                bitmap = BitmapCache.getInstance().getPrintBitmap();
            }
            // A missing or recycled bitmap drops the event and sends nothing.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // 保存打印错误图片
            if (TextUtils.isEmpty(errorImagePath)) {
                File file = FileUtil.createA4ImageFile("print_wrong");
                if (BitmapUtils.saveBitmapToFile(bitmap.copy(bitmap.getConfig(), true), file, Bitmap.CompressFormat.PNG)) {
                    errorImagePath = file.getPath();
                }
            }

            if (printPages != null && printPages.size() > 0) {
                printing = true;
                // The first argument is true when the remaining entries fit on the sheet being
                // sent, e.g. 2-up with 2 entries left gives true and with 4 left false.
                DeviceManager.getPrinter().startPrintBitmap(printPages == null || printPages.size() <= entriesPerSheet(), bitmap);
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                // Sheet paper and black-paper mode drop entries right away; plain roll paper keeps
                // them until the progress handler sees the page finish.
                if (paperType != 0 || isBlackPaperSpecial()) {
                    int removeA4Page = 1;
                    // The popup index is updated with the queue length before removal.
                    printPopup.updatePrintingIndex(printPages.size());
                    if (printPages != null && printPages.size() > 0) {
                        if (BitmapUtils.isA3MinimoFile(filePath, 0)) {
                            // With the A3 hint flag on, one split part is popped per bitmap and
                            // the page entry goes only after its last part; with the flag off the
                            // page entry goes at once.
                            boolean isPopupShow = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                            if (isPopupShow) {
                                if (bitmapList.size() > 0) {
                                    bitmapList.remove(0);
                                }
                                // 图片打完后再移除当前页
                                if (bitmapList.size() == 0) {
                                    if (printPages.size() > 0) {
                                        printPages.remove(0);
                                    }
                                }
                            } else {
                                if (printPages.size() > 0) {
                                    printPages.remove(0);
                                }
                            }
                        } else {
                            // An N-up sheet consumes N entries, e.g. 4-up removes four; the size
                            // checks let a shorter queue simply empty.
                            int minimoA4 = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                            if (minimoA4 == 2) {
                                removeA4Page = 2;
                            } else if (minimoA4 == 4) {
                                removeA4Page = 4;
                            }
                            for (int j = 0; j < removeA4Page; j++) {
                                if (printPages.size() > 0) {
                                    printPages.remove(0);
                                }
                            }
                        }
                    }
                }
            } else {

                // An empty queue when a bitmap is ready means the job is done, so it is reported
                // and closed.
                reportPrintStatus("1","打印成功");
                // 打印错误图片上报
                commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isSuccess) {
                        CommonUtil.getInstance().resetPrintState();
                    }
                });

                printPopup.dismiss();
            }
        } else if (10140 == eventCode) {// 开盖、缺纸状态回调
            try {
                Object message = messageEvent.getMessage();

                if (message instanceof Integer) {
                    // Integer statuses are reported as failures: 1 cover open, 2 out of paper, 3
                    // overheated, any other value with its code appended. reportPrintStatus sends
                    // only the first report of a job.
                    reportPrintStatus("0",(((Integer) message == 1) ? "开盖" : (((Integer) message == 2) ? "缺纸":(((Integer) message == 3) ? "过热" : "未定义设备返回的错误类型：" + (Integer) message))));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            int args = (int) messageEvent.getMessage();
            // Status 7 clears coverOpen and nothing else.
            if (7 == args) {
                coverOpen = false;
            } else if (1 == args) {// 开盖
                coverOpen = true;
                // While printing, the popup closes and the printer task stops 800 ms later; when
                // idle with entries left, the popup switches to its next-page and cancel controls,
                // otherwise it closes.
                if (printing) {
                    if (printPopup != null && printPopup.isShow()) {
                        printPopup.dismiss();
                    }
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceManager.getPrinter().stopPrinterTask();
                        }
                    }, 800);
                } else {
                    if (printPopup != null && printPopup.isShow()) {
                        if (printPages.size() > 0) {
                            printPopup.setPrintNextStatus(1f);
                            printPopup.setPrintNextTextContent(false);
                            printPopup.showCancelPrint();
                        } else {
                            printPopup.dismiss();
                            hideLoading();
                        }
                    }
                }
                // In every cover-open case the printer job is marked inactive.
                DeviceManager.getPrinter().setJobActive(false);
            } else if (2 == args) {// 缺纸
                Logger.log("******************* STATUS_OUT_PAPER *******************");
                outOfPaper = true;
                printing = false;
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                Logger.log("******************* 缺纸mPrintPagesSize ******************* mPaperType = " + paperType + "，printPagesSize = " + printPages.size());
                // Plain roll paper with entries left sets paperWaiting and shows how many entries
                // are done, e.g. totalPages 8 with 5 left shows 3; with none left the job
                // completes.
                if (printPopup != null && paperType == 0 && !isBlackPaperSpecial()) {
                    if (printPages.size() > 0) {
                        paperWaiting = true;
                        printPopup.setOutPaperTypeHint(totalPages - printPages.size());
                    } else {

                        reportPrintStatus("1","打印成功");
                        // 打印错误图片上报
                        commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isSuccess) {
                                CommonUtil.getInstance().resetPrintState();
                            }
                        });

                        printPopup.dismiss();
                    }

                    // paperWaiting lasts only 1000 ms, the window in which popup state 2 shows the
                    // next-page text instead of printing.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            paperWaiting = false;
                        }
                    }, 1000);
                } else {
                    // Sheet paper only acts on a visible popup: the same printed-count hint, or
                    // completion when the queue is empty.
                    if (printPopup != null && printPopup.isShow()) {
                        if (printPages.size() > 0) {
                            printPopup.setOutPaperTypeHint(totalPages - printPages.size());
                        } else {

                            reportPrintStatus("1","打印成功");
                            // 打印错误图片上报
                            commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean isSuccess) {
                                    CommonUtil.getInstance().resetPrintState();
                                }
                            });

                            printPopup.dismiss();
                        }
                    }
                }
            }
        } else if (10092 == eventCode) {
            hideLoading();
        } else if (10171 == eventCode) {// 中间页回调
            if (printPopup != null && printPopup.isShow())
                printPopup.showCancelPrint();
        } else if (10144 == eventCode) {// 打印进度回调
            // A null payload or a hidden popup ignores the update; count 0 marks success and only
            // progress 100 with success advances the job.
            PrintPorgress progressData = (PrintPorgress) messageEvent.getMessage();
            if (progressData == null) return;
            boolean isPrintSuccess = (progressData.getCount() == 0);
            float printingPages = progressData.getProgress();
            if (printPopup == null || !printPopup.isShow()) return;

            printPopup.refreshTattooHint();

            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            // Plain roll paper: entries leave the queue here once a page finishes, and progress
            // below 80 only starts the animation.
            if (paperType == 0 && !isBlackPaperSpecial()) {
                if (isPrintSuccess && printingPages == 100) {
                    // After running out of paper, one entry is dropped only if the printer reports
                    // the page as printed; then the hint shows the printed count, or the job
                    // completes when nothing is left.
                    if (outOfPaper) {
                        if (DeviceManager.getPrinter().isPagePrinted() && printPages.size() > 0) {
                            printPages.remove(0);
                        }
                        if (printPages.size() > 0) {
                            paperWaiting = false;
                            printPopup.setPrintNextTextContent(false);
                            printPopup.setOutPaperTypeHint(totalPages - printPages.size());
                        } else {
                            reportPrintStatus("1","打印成功");
                            // 打印错误图片上报
                            commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean isSuccess) {
                                    CommonUtil.getInstance().resetPrintState();
                                }
                            });

                            printPopup.dismiss();
                        }
                    } else {
                        paperWaiting = false;
                        printing = false;
                        // Without a paper error, files that are not A3 drop one sheet's entries, N
                        // for N-up, then either show the next-page controls or complete.
                        if (!BitmapUtils.isA3MinimoFile(filePath, 0)) {
                            int removeA4Page = 1;
                            int minimoA4 = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                            if (minimoA4 == 2) {
                                removeA4Page = 2;
                            } else if (minimoA4 == 4) {
                                removeA4Page = 4;
                            }

                            for (int j = 0; j < removeA4Page; j++) {
                                if (printPages.size() > 0) {
                                    printPages.remove(0);
                                }
                            }

                            // The popup is marked as printed before deciding between the next-page
                            // controls and completion.
                            printPopup.updatePrintingStatus(true);
                            if (printPages.size() > 0) {
                                printPopup.setPrintNextStatus(1f);
                                printPopup.setPrintNextTextContent(2);
                                printPopup.showCancelPrint();
                            } else {
                                reportPrintStatus("1","打印成功");
                                // 打印错误图片上报
                                commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean isSuccess) {
                                        CommonUtil.getInstance().resetPrintState();
                                    }
                                });

                                printPopup.dismiss();
                            }
                        } else if (PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false)) {
                            if (bitmapList.size() > 0) {
                                bitmapList.remove(0);
                            }

                            if (bitmapList.size() > 0) {
                                BitmapCache.getInstance().setSource((Bitmap) bitmapList.get(0), true);
                                if (useThickness) {
                                    BitmapCache.getInstance().prepareDefault(5);
                                } else {
                                    // 设置图片打印方式
                                    BitmapCache.getInstance().prepareGray(1);
                                }
                            } else {
                                if (printPages.size() > 0) {
                                    printPages.remove(0);
                                }
                                printPopup.updatePrintingStatus(true);
                                if (printPages.size() > 0) {
                                    printPopup.setPrintNextStatus(1f);
                                    printPopup.setPrintNextTextContent(2);
                                    printPopup.showCancelPrint();
                                } else {

                                    reportPrintStatus("1","打印成功");
                                    // 打印错误图片上报
                                    commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean isSuccess) {
                                            CommonUtil.getInstance().resetPrintState();
                                        }
                                    });

                                    printPopup.dismiss();
                                }
                            }
                        } else {
                            // A3 without the flag drops one entry per finished sheet.
                            if (printPages.size() > 0) {
                                printPages.remove(0);
                            }
                            printPopup.updatePrintingStatus(true);
                            if (printPages.size() > 0) {
                                printPopup.setPrintNextStatus(1f);
                                printPopup.setPrintNextTextContent(2);
                                printPopup.showCancelPrint();
                            } else {
                                reportPrintStatus("1","打印成功");
                                // 打印错误图片上报
                                commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean isSuccess) {
                                        CommonUtil.getInstance().resetPrintState();
                                    }
                                });

                                printPopup.dismiss();
                            }
                        }
                    }
                } else if (printingPages < 80) {
                    printPopup.startPrintingAnimation();
                }
            } else if (isPrintSuccess && printingPages == 100) {
                printing = false;
                Logger.log("******************* 打印进度回调mPrintPagesSize ******************* " + printPages.size());
                if (printPages.size() > 0) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log("******************* 打印进度回调 ******************* !isOutPaper = " + !outOfPaper + "，!isOpenCover = " + !coverOpen);
                            // The next page is sent only if no cover or paper error arrived during
                            // the delay; remaining A3 parts in bitmapList are loaded directly,
                            // otherwise printDocument renders the next entry.
                            if (!outOfPaper && !coverOpen) {
                                boolean isA3Minimo = BitmapUtils.isA3MinimoFile(filePath, 0);
                                boolean isPopupShow = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                                if (isA3Minimo && isPopupShow) {
                                    if (bitmapList.size() > 0) {
                                        BitmapCache.getInstance().setSource((Bitmap) bitmapList.get(0), true);
                                        if (useThickness) {
                                            BitmapCache.getInstance().prepareDefault(5);
                                        } else {
                                            // 设置图片打印方式
                                            BitmapCache.getInstance().prepareGray(1);
                                        }
                                    } else {
                                        printPopup.startPrintingAnimation();
                                        printDocument();
                                    }
                                } else {
                                    printPopup.startPrintingAnimation();
                                    printDocument();
                                }
                            }
                            // The error flags clear 800 ms later, so progress events arriving
                            // within that window still see them set.
                            if (outOfPaper || coverOpen) { // 防止缺纸进度还有回调
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        outOfPaper = false;
                                        coverOpen = false;
                                    }
                                }, 800);
                            }
                        }
                    }, 1000);
                } else {

                    reportPrintStatus("1","打印成功");
                    // 打印错误图片上报
                    commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isSuccess) {
                            CommonUtil.getInstance().resetPrintState();
                        }
                    });

                    printPopup.dismiss();
                }
            }
        } else if (10003 == eventCode || 10146 == eventCode) {// 连接断开
            // A lost connection fails the job, closes the popup, shows a 4-second toast and closes
            // the screen.
            reportPrintStatus("0","连接断开");
            if (printPopup != null && printPopup.isShow()) {
                printPopup.dismiss();
            }
            hideLoading();
            ToastUtils.showIconText(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000);
            finish();
        } else if (10170 == eventCode) {// 打印按钮状态回调
            String statusCode = (String) messageEvent.getMessage();
            // 0x01 is a cancel from the printer: the status is reported, userCancelled keeps the
            // print popup's dismissal from resetting state, and a single cancel popup is built
            // once and reused.
            if ("0x01".equals(statusCode)) {
                reportPrintStatus("0","用户主动取消打印");
                userCancelled = true;
                if (printPopup != null && printPopup.isShow()) {
                    printPopup.dismiss();
                }
                // 拉起取消打印弹窗
                if (cancelPrintPopup == null) {
                    cancelPrintPopup = new CustomA4CancelPrintPopup(A4ExcelPrintActivity.this);
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .hasShadowBg(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    try {
                                        // The cancel popup's own dismissal resets print state.
                                        CommonUtil.getInstance().resetPrintState();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .asCustom(cancelPrintPopup);
                }
                cancelPrintPopup.show();
                // The printer task stops after the cancel popup is shown.
                DeviceManager.getPrinter().stopPrinterTask();
            } else if ("0x02".equals(statusCode)) {// 关闭弹窗
                // 0x02 closes the cancel popup, marks the job inactive and clears userCancelled.
                if (cancelPrintPopup != null && cancelPrintPopup.isShow()) {
                    cancelPrintPopup.dismiss();
                }
                DeviceManager.getPrinter().setJobActive(false);
                userCancelled = false;
            }
        } else if (10169 == eventCode) {// 纸张类型不一致
            // P85/P86 and P95 devices get no toast; other printers show which paper type is
            // expected.
            if (!DeviceManager.getPrinter().isP85OrP86Connected() && !DeviceManager.getPrinter().isP95Device()) {
                String errorHintMsg = buildPaperHint();
                if (!TextUtils.isEmpty(errorHintMsg)) {
                    ToastUtils.showText(errorHintMsg);
                }
            }
            if (printPopup != null) {
                // With entries left, the mismatch is reported and the popup shows the error with
                // its next-page and cancel controls; with none left the job completes and
                // printDone blocks the dismissal reset.
                if (printPages.size() > 0) {

                    reportPrintStatus("1","纸张类型错误");
                    printPopup.setErrorPaperTypeHint(paperType);
                    printPopup.updatePrintingStatus(true);
                    printPopup.setPrintNextStatus(1f);
                    printPopup.setPrintNextTextContent(2);
                    printPopup.showCancelPrint();
                } else {
                    printDone = true;

                    reportPrintStatus("1","打印成功");
                    // 打印错误图片上报
                    commonPresenter.printComplete(A4ExcelPrintActivity.this, 3, errorImagePath, density, useThickness ? 1 : 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isSuccess) {
                            CommonUtil.getInstance().resetPrintState();
                        }
                    });

                    printPopup.dismiss();
                }
            }
        }
    }

    // 默认打印按钮
    private void onPrintClick(A4ExcelPrintActivity pdfCoreActivity) {
        //记录打印
        boolean isA3MinimoPrint = BitmapUtils.isA3MinimoFile(filePath, 0);
        // Print-button flow: report analytics, reset per-job state, make sure a printer is
        // connected, optionally ask for the paper type, build the queue, render the first entry
        // off the main thread and compose a page-sized bitmap whose size goes to the print popup.
        int typeValue = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        Map map = new HashMap();
        map.put("类型", "excel");
        // Size names: 2 Legal, 0 A4, 4 A5, 5 B5, any other value Letter; the same values pick the
        // paper ratios below.
        map.put("尺寸", typeValue == 2 ? "Legal" : (typeValue == 0 ? "A4" : (typeValue == 4 ? "A5" : (typeValue == 5 ? "B5" : "Letter"))));
        map.put("纸张", paperType == 1 ? "折叠纸" : (paperType == 2 ? "A4纸" : (paperType == 3 ? "分页纸" : "卷纸")));
        EventReporter.getInstance().reportEvent(umengDescribe, map);

        // Completion, the one-time status gate and the error image are cleared before each job.
        this.printDone = false;
        this.printStarted = false;
        this.errorImagePath = "";
        // 检测设备连接是否准备完毕，如果未连接则弹出连接框
        CommonUtil.getInstance().checkDeviceReady(pdfCoreActivity, 3, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int code) {
                // Code -1 means not connected: bluetooth state 1 opens the device screen, state 2
                // asks the system to enable bluetooth with request code 1005.
                if (code == -1) {// 未连接，先跳转连接界面
                    CommonUtil.getInstance().checkBluetoothState(pdfCoreActivity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int code) {
                            if (code == 1) {
                                DeviceActivity.startWithType(pdfCoreActivity, 1);
                            } else if (code == 2) {// 请求打开蓝牙
                                Intent enableBluetoothIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                startActivityForResult(enableBluetoothIntent, 1005);
                            }
                        }
                    });
                } else {
                    // 纸型选择，先弹窗，等纸型确认后接着往下执行
                    boolean isPaperSelect = CommonUtil.getInstance().isPaperSelectable();
                    if (isPaperSelect && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
                        CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(pdfCoreActivity, true, true, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isSuccess) {
                                PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
                                // The paper type is reread after the popup stores the user's
                                // choice.
                                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                                // 修改底下文案提示
                                updatePaperText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle))));
                                printing = true;
                                outOfPaper = false;
                                coverOpen = false;
                                paperWaiting = false;

                                // 保存打印记录
                                savePrintRecord();

                                printPages.clear();
                                List templateLists = new ArrayList<>();
                                for (int i = startPage - 1; i < endPage; i++) {
                                    templateLists.add(String.valueOf(i));
                                }
                                // 拼接空白页 根据模式判断拼接方式
                                if (!isA3MinimoPrint) {
                                    int minimoA4 = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                    if (minimoA4 == 2) {
                                        if (templateLists.size() % 2 != 0) {
                                            templateLists.add("-1");
                                        }
                                    } else if (minimoA4 == 4) {
                                        if (templateLists.size() % 4 != 0) {
                                            for (int j = 0; j < templateLists.size() % 4; j++) {
                                                templateLists.add("-1");
                                            }
                                        }
                                    }
                                }
                                // Copies and padding follow the trace in showPrintPopup's start
                                // state.
                                for (int i = 0; i < copies; i++) {
                                    printPages.addAll(templateLists);
                                    totalPages = printPages.size();
                                }
                                // 获取PDF首页大图
                                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Bitmap> emitter) {
                                        try {
                                            boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                            // Renders the first queued entry at scale 5.5 with the
                                            // same paper-type argument as printDocument; an empty
                                            // queue throws here and ends in the null path.
                                            Bitmap bitmap = BitmapUtils.renderPdfPage(pdfCoreActivity, filePath, paperType == 0 && paperMode == 0 || isBlackPaper ? 1 : paperType, Integer.valueOf((String) printPages.get(0)), 5.5f);
                                            if (bitmap == null || bitmap.isRecycled()) {
                                                emitter.onNext(null);
                                            } else {
                                                // 横向的设置
                                                Bitmap newBitmap = bitmap.getWidth() > bitmap.getHeight() ? BitmapUtils.rotateBitmap(bitmap, 90) : bitmap;
                                                emitter.onNext(newBitmap);
                                            }
                                        } catch (Exception e) {
                                            emitter.onNext(null);
                                            e.printStackTrace();
                                        }
                                    }
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                                    @Override
                                    public void accept(Bitmap v) {
                                        if (v != null && !v.isRecycled()) {
                                            // 按纸张比例计算整页高度
                                            int bitmapWidth = v.getWidth();
                                            float bitmapHeight;
                                            // Page height from the size's millimetre ratio: Letter
                                            // 279/216, Legal 360.9/216, A5 210/148, B5 250/176,
                                            // otherwise A4 297/210, and always A4 when no paper
                                            // choice is offered; e.g. width 1000 gives Letter
                                            // height 1291.7.
                                            int typeValue = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                                            if (CommonUtil.getInstance().isPaperSelectable()) {
                                                if (typeValue == 1) {
                                                    bitmapHeight = bitmapWidth * 279f / 216f;
                                                } else if (typeValue == 2) {
                                                    bitmapHeight = bitmapWidth * 360.9f / 216f;
                                                } else if (typeValue == 4) {
                                                    bitmapHeight = bitmapWidth * 210f / 148f;
                                                } else if (typeValue == 5) {
                                                    bitmapHeight = bitmapWidth * 250f / 176f;
                                                } else {
                                                    bitmapHeight = bitmapWidth * 297f / 210f;
                                                }
                                            } else {
                                                bitmapHeight = bitmapWidth * 297f / 210f;
                                            }
                                            boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                            Bitmap bit;
                                            // The page composition applies to roll paper in mode
                                            // 0, black paper and paper types 1 to 3; roll paper in
                                            // any other mode takes the 2520-dot branch.
                                            if ((paperType == 0 && paperMode == 0) || isBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                                                // A render taller than one page is shrunk onto one
                                                // page canvas. E.g. A4 without paper choice,
                                                // 2100×6000: 10 px per mm, smallHeight 2970,
                                                // smallWidth 2910, canvas 2143×2970, scale min(1.02,
                                                // 0.485) = 0.485, so a 1018×2910 image is centred.
                                                if (v.getHeight() > bitmapHeight) {// 长于一页
                                                    int bitmapWidth2 = v.getWidth();
                                                    // 每毫米对应的像素
                                                    float smallHeightMultiple;
                                                    // Pixels per millimetre from the paper width: 210
                                                    // for A4, 148 A5, 176 B5, 216 for Letter and Legal.
                                                    if (CommonUtil.getInstance().isPaperSelectable()) {
                                                        if (typeValue == 0) {
                                                            smallHeightMultiple = bitmapWidth2 / 210f;
                                                        } else if (typeValue == 4) {
                                                            smallHeightMultiple = bitmapWidth2 / 148f;
                                                        } else if (typeValue == 5) {
                                                            smallHeightMultiple = bitmapWidth2 / 176f;
                                                        } else {
                                                            smallHeightMultiple = bitmapWidth2 / 216f;
                                                        }
                                                    } else {
                                                        smallHeightMultiple = bitmapWidth2 / 210f;
                                                    }
                                                    float smallHeight, smallWidth;
                                                    // For Letter, Legal and B5 smallWidth equals
                                                    // smallHeight; A5 and A4 use 208 and 291 as
                                                    // smallWidth in the same millimetre units.
                                                    if (CommonUtil.getInstance().isPaperSelectable()) {
                                                        if (typeValue == 1) {
                                                            smallHeight = 279f * smallHeightMultiple;
                                                            smallWidth = smallHeight;
                                                        } else if (typeValue == 2) {
                                                            smallHeight = 360.9f * smallHeightMultiple;
                                                            smallWidth = smallHeight;
                                                        } else if (typeValue == 4) {
                                                            smallHeight = 210f * smallHeightMultiple;
                                                            smallWidth = 208f * smallHeightMultiple;
                                                        } else if (typeValue == 5) {
                                                            smallHeight = 250f * smallHeightMultiple;
                                                            smallWidth = smallHeight;
                                                        } else {
                                                            smallHeight = 297f * smallHeightMultiple;
                                                            smallWidth = 291f * smallHeightMultiple;
                                                        }
                                                    } else {
                                                        smallHeight = 297f * smallHeightMultiple;
                                                        smallWidth = 291f * smallHeightMultiple;
                                                    }

                                                    // 画布
                                                    float bitmapHeight2 = bitmapWidth2 / smallWidth * smallHeight;
                                                    // Canvas width is the render width times
                                                    // smallHeight/smallWidth; where the two are equal
                                                    // the canvas keeps the render's width.
                                                    Bitmap bigBitmap = Bitmap.createBitmap((int) bitmapHeight2, (int) smallHeight, Bitmap.Config.ARGB_8888);
                                                    Canvas c = new Canvas(bigBitmap);
                                                    c.drawColor(Color.WHITE);
                                                    // The smaller of the two factors wins, so the scaled
                                                    // page fits both the canvas width and smallWidth in
                                                    // height.
                                                    float bigWidth = bitmapHeight2 / v.getWidth();
                                                    float bigHeight = smallWidth / v.getHeight();
                                                    if (bigWidth > bigHeight) {// 取较小的比例
                                                        bigWidth = bigHeight;
                                                    } else {
                                                        bigHeight = bigWidth;
                                                    }
                                                    Bitmap scaleBitmap = BitmapUtils.scaleBitmap(v, bigWidth, bigHeight, true);
                                                    // 居中画在画布上
                                                    c.drawColor(Color.WHITE);
                                                    c.drawBitmap(scaleBitmap, Math.abs((bigBitmap.getWidth() - scaleBitmap.getWidth())) / 2, Math.abs((bigBitmap.getHeight() - scaleBitmap.getHeight())) / 2, null);
                                                    bit = bigBitmap.copy(bigBitmap.getConfig(), true);// 复制图像
                                                } else {
                                                    // A render no taller than a page is centred on a
                                                    // white page-height canvas, e.g. 2100×2000 on A4
                                                    // becomes 2100×2970 with the image 485 px from the
                                                    // top.
                                                    Bitmap bigBitmap = Bitmap.createBitmap(bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
                                                    Canvas c = new Canvas(bigBitmap);
                                                    c.drawColor(Color.WHITE);
                                                    c.drawBitmap(v, Math.abs((bigBitmap.getWidth() - v.getWidth())) / 2, Math.abs((bigBitmap.getHeight() - v.getHeight())) / 2, null);
                                                    bit = bigBitmap.copy(bigBitmap.getConfig(), true);
                                                }
                                            } else {
                                                // 按2520点宽度换算
                                                float widthDot = 2520f / (CommonUtil.getInstance().isPaperSelectable() ? (typeValue == 0 ? 210f : (typeValue == 4 ? 148f : (typeValue == 5 ? 176f : 216f))) : 210f);
                                                float smallHeightMultiple = widthDot;
                                                float smallHeight, smallWidth;
                                                if (CommonUtil.getInstance().isPaperSelectable()) {
                                                    if (typeValue == 1) {
                                                        smallHeight = 279f * smallHeightMultiple;
                                                        smallWidth = smallHeight;
                                                    } else if (typeValue == 2) {
                                                        smallHeight = 360.9f * smallHeightMultiple;
                                                        smallWidth = smallHeight;
                                                    } else if (typeValue == 4) {
                                                        smallHeight = 210f * smallHeightMultiple;
                                                        smallWidth = 208f * smallHeightMultiple;
                                                    } else if (typeValue == 5) {
                                                        smallHeight = 250f * smallHeightMultiple;
                                                        smallWidth = smallHeight;
                                                    } else {
                                                        smallHeight = 297f * smallHeightMultiple;
                                                        smallWidth = 291f * smallHeightMultiple;
                                                    }
                                                } else {
                                                    smallHeight = 297f * smallHeightMultiple;
                                                    smallWidth = 291f * smallHeightMultiple;
                                                }
                                                float bitmapHeight2 = 2520f / smallHeight * smallWidth;
                                                int realWidth = bitmapWidth;
                                                // The render is scaled uniformly to the canvas width
                                                // and drawn at the top-left, so the canvas takes its
                                                // full scaled height, e.g. width 2100 scales by
                                                // 1.176 on A4.
                                                float scale = bitmapHeight2 / realWidth;
                                                float bigWidth = scale;
                                                float bigHeight = scale;
                                                // 修改大小
                                                Bitmap scaleBitmap = BitmapUtils.scaleBitmap(v, bigWidth, bigHeight, false);
                                                // 画布
                                                Bitmap bigBitmap = Bitmap.createBitmap((int) bitmapHeight2, scaleBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                                Canvas c = new Canvas(bigBitmap);
                                                c.drawColor(Color.WHITE);
                                                c.drawBitmap(scaleBitmap, 0, 0, null);
                                                bit = bigBitmap.copy(bigBitmap.getConfig(), true);
                                            }
                                            // The popup receives the composed bitmap's pixel size
                                            // as the sheet size.
                                            paperWidth = bit.getWidth();
                                            paperHeight = bit.getHeight();
                                            hideLoading();
                                            showPrintPopup();
                                        } else {
                                            hideLoading();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) {
                                        // Out-of-memory errors get the too-large message, any
                                        // other error the generic print failure.
                                        boolean isHit = e instanceof OutOfMemoryError;
                                        if (isHit) {
                                            ToastUtils.showText(getResources().getString(R.string.str_2_large_2_print));
                                        } else {
                                            ToastUtils.showText(getResources().getString(R.string.str_fail_2_print));
                                        }
                                        hideLoading();
                                        e.printStackTrace();
                                    }
                                });
                            }
                        });
                        new XPopup.Builder(pdfCoreActivity)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .hasShadowBg(false)//去掉半透明背景
                                .asCustom(customA4SelectPaperPopup)
                                .show();
                    } else {
                        // Same flow as the paper popup path, reached when no paper choice is
                        // needed; only this path shows the loading dialog before rendering.
                        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                        // 修改底下文案提示
                        updatePaperText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle))));
                        printing = true;
                        outOfPaper = false;
                        coverOpen = false;
                        paperWaiting = false;
                        // 保存打印记录
                        savePrintRecord();
                        // 对话框处理
                        showLoading();
                        printPages.clear();
                        List templateLists = new ArrayList<>();
                        for (int i = startPage - 1; i < endPage; i++) {
                            templateLists.add(String.valueOf(i));
                        }
                        // 拼接空白页 根据模式判断拼接方式
                        if (!isA3MinimoPrint) {
                            int minimoA4 = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                            if (minimoA4 == 2) {
                                if (templateLists.size() % 2 != 0) {
                                    templateLists.add("-1");
                                }
                            } else if (minimoA4 == 4) {
                                if (templateLists.size() % 4 != 0) {
                                    for (int j = 0; j < templateLists.size() % 4; j++) {
                                        templateLists.add("-1");
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < copies; i++) {
                            printPages.addAll(templateLists);
                            totalPages = printPages.size();
                        }
                        // 获取PDF首页大图
                        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                            @Override
                            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                                try {
                                    boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                    // Same render as above: first queued entry, scale 5.5,
                                    // paper-type argument 1 for roll paper in mode 0 or black
                                    // paper.
                                    Bitmap bitmap = BitmapUtils.renderPdfPage(pdfCoreActivity, filePath, paperType == 0 && paperMode == 0 || isBlackPaper ? 1 : paperType, Integer.valueOf((String) printPages.get(0)), 5.5f);
                                    if (bitmap == null || bitmap.isRecycled()) {
                                        emitter.onNext(null);
                                    } else {
                                        // 横向的设置
                                        Bitmap newBitmap = bitmap.getWidth() > bitmap.getHeight() ? BitmapUtils.rotateBitmap(bitmap, 90) : bitmap;
                                        emitter.onNext(newBitmap);
                                    }
                                } catch (Exception e) {
                                    emitter.onNext(null);
                                    e.printStackTrace();
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap v) {
                                if (v != null && !v.isRecycled()) {
                                    // 按纸张比例计算整页高度
                                    int bitmapWidth = v.getWidth();
                                    float bitmapHeight;
                                    // Same ratios as the popup path: 1 Letter, 2 Legal, 4 A5, 5
                                    // B5, otherwise A4.
                                    int typeValue = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                                    if (CommonUtil.getInstance().isPaperSelectable()) {
                                        if (typeValue == 1) {
                                            bitmapHeight = bitmapWidth * 279f / 216f;
                                        } else if (typeValue == 2) {
                                            bitmapHeight = bitmapWidth * 360.9f / 216f;
                                        } else if (typeValue == 4) {
                                            bitmapHeight = bitmapWidth * 210f / 148f;
                                        } else if (typeValue == 5) {
                                            bitmapHeight = bitmapWidth * 250f / 176f;
                                        } else {
                                            bitmapHeight = bitmapWidth * 297f / 210f;
                                        }
                                    } else {
                                        bitmapHeight = bitmapWidth * 297f / 210f;
                                    }
                                    boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                    Bitmap bit;
                                    if ((paperType == 0 && paperMode == 0) || isBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                                        // Taller than one page: shrink by the smaller factor and
                                        // centre on a page canvas, as traced in the popup path.
                                        if (v.getHeight() > bitmapHeight) {// 长于一页
                                            int bitmapWidth2 = v.getWidth();
                                            // 每毫米对应的像素
                                            float smallHeightMultiple;
                                            if (CommonUtil.getInstance().isPaperSelectable()) {
                                                if (typeValue == 0) {
                                                    smallHeightMultiple = bitmapWidth2 / 210f;
                                                } else if (typeValue == 4) {
                                                    smallHeightMultiple = bitmapWidth2 / 148f;
                                                } else if (typeValue == 5) {
                                                    smallHeightMultiple = bitmapWidth2 / 176f;
                                                } else {
                                                    smallHeightMultiple = bitmapWidth2 / 216f;
                                                }
                                            } else {
                                                smallHeightMultiple = bitmapWidth2 / 210f;
                                            }
                                            float smallHeight, smallWidth;
                                            if (CommonUtil.getInstance().isPaperSelectable()) {
                                                if (typeValue == 1) {
                                                    smallHeight = 279f * smallHeightMultiple;
                                                    smallWidth = smallHeight;
                                                } else if (typeValue == 2) {
                                                    smallHeight = 360.9f * smallHeightMultiple;
                                                    smallWidth = smallHeight;
                                                } else if (typeValue == 4) {
                                                    smallHeight = 210f * smallHeightMultiple;
                                                    smallWidth = 208f * smallHeightMultiple;
                                                } else if (typeValue == 5) {
                                                    smallHeight = 250f * smallHeightMultiple;
                                                    smallWidth = smallHeight;
                                                } else {
                                                    smallHeight = 297f * smallHeightMultiple;
                                                    smallWidth = 291f * smallHeightMultiple;
                                                }
                                            } else {
                                                smallHeight = 297f * smallHeightMultiple;
                                                smallWidth = 291f * smallHeightMultiple;
                                            }

                                            // 画布
                                            float bitmapHeight2 = bitmapWidth2 / smallWidth * smallHeight;
                                            // Canvas is bitmapHeight2 wide and smallHeight tall,
                                            // white before the scaled page is drawn.
                                            Bitmap bigBitmap = Bitmap.createBitmap((int) bitmapHeight2, (int) smallHeight, Bitmap.Config.ARGB_8888);
                                            Canvas c = new Canvas(bigBitmap);
                                            c.drawColor(Color.WHITE);
                                            float bigWidth = bitmapHeight2 / v.getWidth();
                                            float bigHeight = smallWidth / v.getHeight();
                                            if (bigWidth > bigHeight) {// 取较小的比例
                                                bigWidth = bigHeight;
                                            } else {
                                                bigHeight = bigWidth;
                                            }
                                            Bitmap scaleBitmap = BitmapUtils.scaleBitmap(v, bigWidth, bigHeight, true);
                                            // 居中画在画布上
                                            c.drawColor(Color.WHITE);
                                            c.drawBitmap(scaleBitmap, Math.abs((bigBitmap.getWidth() - scaleBitmap.getWidth())) / 2, Math.abs((bigBitmap.getHeight() - scaleBitmap.getHeight())) / 2, null);
                                            bit = bigBitmap.copy(bigBitmap.getConfig(), true);// 复制图像
                                        } else {
                                            // Short pages are centred on a page-height canvas of
                                            // the render's width.
                                            Bitmap bigBitmap = Bitmap.createBitmap(bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
                                            Canvas c = new Canvas(bigBitmap);
                                            c.drawColor(Color.WHITE);
                                            c.drawBitmap(v, Math.abs((bigBitmap.getWidth() - v.getWidth())) / 2, Math.abs((bigBitmap.getHeight() - v.getHeight())) / 2, null);
                                            bit = bigBitmap.copy(bigBitmap.getConfig(), true);
                                        }
                                    } else {
                                        // 按2520点宽度换算
                                        float widthDot = 2520f / (CommonUtil.getInstance().isPaperSelectable() ? (typeValue == 0 ? 210f : (typeValue == 4 ? 148f : (typeValue == 5 ? 176f : 216f))) : 210f);
                                        float smallHeightMultiple = widthDot;
                                        float smallHeight, smallWidth;
                                        if (CommonUtil.getInstance().isPaperSelectable()) {
                                            if (typeValue == 1) {
                                                smallHeight = 279f * smallHeightMultiple;
                                                smallWidth = smallHeight;
                                            } else if (typeValue == 2) {
                                                smallHeight = 360.9f * smallHeightMultiple;
                                                smallWidth = smallHeight;
                                            } else if (typeValue == 4) {
                                                smallHeight = 210f * smallHeightMultiple;
                                                smallWidth = 208f * smallHeightMultiple;
                                            } else if (typeValue == 5) {
                                                smallHeight = 250f * smallHeightMultiple;
                                                smallWidth = smallHeight;
                                            } else {
                                                smallHeight = 297f * smallHeightMultiple;
                                                smallWidth = 291f * smallHeightMultiple;
                                            }
                                        } else {
                                            smallHeight = 297f * smallHeightMultiple;
                                            smallWidth = 291f * smallHeightMultiple;
                                        }
                                        // 2520-dot branch: canvas width 2469 for A4, 2520 for
                                        // Letter, with the render scaled to that width.
                                        float bitmapHeight2 = 2520f / smallHeight * smallWidth;
                                        int realWidth = bitmapWidth;
                                        float scale = bitmapHeight2 / realWidth;
                                        float bigWidth = scale;
                                        float bigHeight = scale;
                                        // 修改大小
                                        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(v, bigWidth, bigHeight, false);
                                        // 画布
                                        Bitmap bigBitmap = Bitmap.createBitmap((int) bitmapHeight2, scaleBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                        Canvas c = new Canvas(bigBitmap);
                                        c.drawColor(Color.WHITE);
                                        c.drawBitmap(scaleBitmap, 0, 0, null);
                                        bit = bigBitmap.copy(bigBitmap.getConfig(), true);
                                    }
                                    // Pixel size of the composed bitmap goes to the print popup.
                                    paperWidth = bit.getWidth();
                                    paperHeight = bit.getHeight();
                                    hideLoading();
                                    showPrintPopup();
                                } else {
                                    hideLoading();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                boolean isHit = e instanceof OutOfMemoryError;
                                if (isHit) {
                                    ToastUtils.showText(getResources().getString(R.string.str_2_large_2_print));
                                } else {
                                    ToastUtils.showText(getResources().getString(R.string.str_fail_2_print));
                                }
                                hideLoading();
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Fast repeated taps are dropped; print, montage and settings are ignored until pdfCore
     * exists.
     */
    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.close:// 返回
                finish();
                break;
            case R.id.imBtnPrint:
                if (pdfCore == null) return;
                onPrintClick(A4ExcelPrintActivity.this);
                break;
            case R.id.imgMontage:// 蒙太奇按钮
                if (pdfCore == null) return;
                if (montagePopup == null) {
                    // The montage choice is recorded and sent as a preview request: orientation 2
                    // means landscape and rotated, fitMode 3 scales by row, 2 by column, 1 as a
                    // whole, others default.
                    montagePopup = new CustomA4ExcelMontagePopup(A4ExcelPrintActivity.this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int orientation, int fitMode, int state) {
                            montageOrientation = orientation;
                            montageFitMode = fitMode;
                            CommonUtil.getInstance().recordPrintMode(orientation == 2 ? "横版打印" : "竖版打印");
                            CommonUtil.getInstance().recordPrintMode(fitMode == 3 ? "按行缩放" : (fitMode == 2 ? "按列缩放" : (fitMode == 1 ? "整体缩放" : "默认")));

                            // 蒙太奇数据请求
                            long fileId = Long.parseLong(PreferencesUtils.getString("KEY_NAME_2_PDF_SOURCEFILEID", "0"));
                            // The user id is 0 when no basic info is stored; the file id comes
                            // from KEY_NAME_2_PDF_SOURCEFILEID, default "0".
                            PrinteBasicEntity printeBasicEntity = PreferencesUtils.getObject("printeBasic", PrinteBasicEntity.class);
                            PrintPreviewBean printPreviewBean = new PrintPreviewBean();
                            printPreviewBean.setUserId(printeBasicEntity != null ? printeBasicEntity.getEngi_uuid() : 0);
                            printPreviewBean.setFileId(fileId);
                            printPreviewBean.setLandscape(orientation == 2);
                            printPreviewBean.setFitMode(fitMode);
                            printPreviewBean.setRotate(orientation == 2);
                            presenter.printPreview(printPreviewBean);
                        }
                    });
                    new XPopup.Builder(A4ExcelPrintActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .hasShadowBg(false)// 外部灰色透明背景
                            .asCustom(montagePopup);
                }
                montagePopup.show();
                break;
            case R.id.llSetting:// 设置按钮
                if (pdfCore == null) return;
                boolean isA4Minimo = BitmapUtils.isA3MinimoFile(filePath, 0);
                // The settings popup gets the current values and the A3 check as 1 or 0.
                CustomA4PrintSettingPopup customA4PrintSettingPopup = new CustomA4PrintSettingPopup(A4ExcelPrintActivity.this, paperType,paperMode, density, copies, startPage, endPage, printRange,textPicMode,useThickness,printLength,isA4Minimo ? 1 : 0,new PrintSettingListener() {
                    @Override
                    public void onFontZoomChanged(int paperType) {
                    }

                    @Override
                    public void onConfirm(int paperType,int mode, int density, int copyNumber, int startPageNumber, int endPageNumber,boolean useThickness) {
                        // A confirmed paper type is stored on the connected device record, applied
                        // and sent to the printer, and persisted through DevInfoRepository;
                        // without a connected device only the screen's own fields change.
                        DevInfoEntity devInfoEntity = DeviceManager.getPrinter().getConnectedDevice();
                        if (devInfoEntity != null) {
                            devInfoEntity.setA9576(paperType);
                            DeviceManager.getPrinter().applyA9Config(paperType, true);
                            DeviceManager.getPrinter().sendPaperType(paperType);
                            DevInfoRepository.getInstance().updateSn(devInfoEntity);
                        }
                        A4ExcelPrintActivity.this.useThickness = useThickness;
                        A4ExcelPrintActivity.this.paperType = paperType;
                        A4ExcelPrintActivity.this.paperMode = mode;
                        A4ExcelPrintActivity.this.density = density;
                        A4ExcelPrintActivity.this.copies = copyNumber;
                        A4ExcelPrintActivity.this.startPage = startPageNumber;
                        A4ExcelPrintActivity.this.endPage = endPageNumber;
                        // 修改底下文案提示
                        updatePaperText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle))));
                        // Changing range or copies rebuilds the queue the same way a print start
                        // does.
                        printPages.clear();

                        List templateLists = new ArrayList<>();
                        for (int i = startPage - 1; i < endPage; i++) {
                            templateLists.add(String.valueOf(i));
                        }
                        // 拼接空白页 根据模式判断拼接方式
                        if (!isA4Minimo) {
                            int minimoA4 = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                            if (minimoA4 == 2) {
                                if (templateLists.size() % 2 != 0) {
                                    templateLists.add("-1");
                                }
                            } else if (minimoA4 == 4) {
                                if (templateLists.size() % 4 != 0) {
                                    for (int j = 0; j < templateLists.size() % 4; j++) {
                                        templateLists.add("-1");
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < copies; i++) {
                            printPages.addAll(templateLists);
                            totalPages = printPages.size();
                        }
                        if(isA4Minimo){
                            boolean isPopupShow = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                            // The A3 split-line preview (setShowPathEffect(isPopupShow)) is not in the served PDFView; dropped.
                        }
                        // Template documents reload, since the stored size setting may select the
                        // other file variant; plain documents keep the current preview.
                        if (templateEntity != null) {
                            if (PreferencesUtils.getInt("a4BigPaperTypePopup", 1) == 2) {
                                TemplatePrintEntity.LegalBean legal = templateEntity.getLegal();
                                A4ExcelPrintActivity.this.fileName = legal.getFileName();
                                if (fileName.isEmpty()) {
                                    A4ExcelPrintActivity.this.fileName = templateEntity.getA4Letter().getFileName();
                                }
                                A4ExcelPrintActivity.this.previewUrl = legal.getFilePath();
                                if (previewUrl.isEmpty()) {
                                    A4ExcelPrintActivity.this.previewUrl = templateEntity.getA4Letter().getFilePath();
                                }
                            } else {
                                TemplatePrintEntity.A4LetterBean a4Letter = templateEntity.getA4Letter();
                                A4ExcelPrintActivity.this.fileName = a4Letter.getFileName();
                                A4ExcelPrintActivity.this.previewUrl = a4Letter.getFilePath();
                            }
                            showLoading();
                            loadDocument(previewUrl);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                new XPopup.Builder(A4ExcelPrintActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(false)//去掉半透明背景
                        .asCustom(customA4PrintSettingPopup)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void showFile(File file) {
        // Takes a file, opens a MuPDF core to reject encrypted files, then shows it through the
        // local branch of loadDocument, which opens its own core again on load; a null or missing
        // file only hides loading.
        if (file != null && file.exists()) {
            filePath = file.getPath();
            // Encrypted files show a message and are not loaded. Loading is hidden before the
            // early return.
            if (pdfCore != null) pdfCore.onDestroy();
            pdfCore = new MuPDFCoreEntity(filePath);
            if (pdfCore.needsPassword()) {
                pdfCore.onDestroy();
                pdfCore = null;
                hideLoading();
                ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                return;
            }
            loadDocument(filePath);
        }
        // Loading is hidden right after the load starts, without waiting for the load callback.
        hideLoading();
    }

    // Static accessors for the helper classes of this screen in the same package (the listeners,
    // callbacks and tasks that were its inner classes).
    static int getCopies(A4ExcelPrintActivity activity) {
        // Package-level accessors so helper classes in this package can read the job settings
        // without field access.
        return activity.copies;
    }

    static int getDensity(A4ExcelPrintActivity activity) {
        return activity.density;
    }

    static String getDocType(A4ExcelPrintActivity activity) {
        return activity.docType;
    }

    static int getEndPage(A4ExcelPrintActivity activity) {
        return activity.endPage;
    }

    static String getErrorImagePath(A4ExcelPrintActivity activity) {
        return activity.errorImagePath;
    }

    static int getPaperMode(A4ExcelPrintActivity activity) {
        return activity.paperMode;
    }

    static int getPaperType(A4ExcelPrintActivity activity) {
        return activity.paperType;
    }

    static int getPrintedPages(A4ExcelPrintActivity activity) {
        // printedPages has no other reader or writer in this class.
        return activity.printedPages;
    }

    static void setPrintedPages(A4ExcelPrintActivity activity, int value) {
        activity.printedPages = value;
    }

    static int getStartPage(A4ExcelPrintActivity activity) {
        return activity.startPage;
    }

    static boolean isNeedsMinimo(A4ExcelPrintActivity activity) {
        return activity.needsMinimo;
    }

    static boolean isUseThickness(A4ExcelPrintActivity activity) {
        return activity.useThickness;
    }
}
