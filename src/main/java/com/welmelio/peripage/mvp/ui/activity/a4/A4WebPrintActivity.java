/*
 * Shows a PDF for preview and drives a multi-sheet print of it on the connected printer.
 * openDocument loads the preview from a URL stream or a local path, and filePath must be set, by
 * the local branch or by showPdfFile, before any print step, since A3 detection and rendering read
 * that path. onViewClick or onActivityResult fills pageList with zero-based page indices for every
 * copy and calls showPrintPopup, whose beforeShow hook sends the density and then calls
 * printBatch. printBatch hands bitmaps to BitmapCache, and onEvent removes entries from the head
 * of pageList as printer events arrive, steered by shared flags for cover, paper, waiting and
 * cancel states.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4WebPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.MuPDFCoreEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.TemplatePrintEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4WebPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA3MinimoHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintSettingPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import callback.PrintSettingListener;
import callback.ThicknessCallback;
import click.ClickUtils;
import contract.CallbackView;
import contract.WebPrintView;
import com.jess.arms.di.component.AppComponent;
import app.di.DaggerA4WebPrintComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Implements both view contracts so that setupActivityComponent can register this one instance as
 * WebPrintView and as CallbackView on the same component.
 */
public class A4WebPrintActivity extends BaseBindingActivity<A4WebPrintPresenter, ActivityA4WebPrintBinding>
        implements WebPrintView, CallbackView {
    /**
     * Paper kind read from the a4PrintPaperType preference and re-read before most decisions.
     * updateInfoText labels 3 as perforating paper, 2 as A4 paper, 1 as folded or perforating
     * depending on the printer model, and any other value as roll paper. Value 0 outside
     * black-paper mode is the case where onEvent stops after each sheet and waits for the user.
     */
    private int paperType = 0;
    /**
     * Either 0 or 1 as set by the settings popup. Value 1 marks the print popup as vertical, and
     * together with paperType it picks the render mode: paperType 0 with printMode 0 is sent as
     * mode 1.
     */
    private int printMode;
    /**
     * Selects the density label (0 light, 2 dark, any other value middle) and is sent to the
     * printer through setThickness each time the print popup is about to show.
     */
    private int printDensity = 1;
    private int copyCount = 1;
    /**
     * Inclusive 1-based page range. Queue building turns it into zero-based indices, so 2..4
     * becomes "1","2","3". endPage is overwritten with the page count each time a document
     * finishes loading.
     */
    private int startPage = 1;
    private int endPage = 1;

    /**
     * Local path of the PDF that isA3Document, getFinalBitmap and renderPdfPage read. It stays
     * null until the local load branch or showPdfFile sets it.
     */
    private String filePath;
    private View rootView;

    /**
     * Opened on filePath. Its page size feeds pageWidth and pageHeight in onActivityResult, and
     * onDestroy releases it.
     */
    private MuPDFCoreEntity pdfCore;

    private PDFView pdfView;
    private ImageView tabImage;

    /**
     * isTextPic and isPrintLength come from the launch intent and are only handed on to the
     * settings popup.
     */
    private boolean isTextPic;
    private boolean isPrintLength;
    private String fileName;
    private String previewUrl;
    /**
     * A non-zero value switches updateInfoText to the layout that shows the page range. For a
     * "pdf" fileType it is set to the page count when loading finishes.
     */
    private int printRange;
    /**
     * Value 2 shows tabImage. It comes from the launch intent, default 1.
     */
    private int tabType;
    private int fileId;
    private TextView pageText;
    private ImageView printIcon;
    private LinearLayout contentLayout;
    private TextView paperTypeText;
    private TextView copyText;


    /**
     * Launch extra. "pdf" in any letter case makes a finished load copy the page count into
     * printRange.
     */
    private String fileType;

    private String imageUrl;
    /**
     * Passed to EventReporter each time the print button is pressed.
     */
    private String umengDescribe;
    private boolean isPrintReady;
    /**
     * Created anew by each showPrintPopup call. The onEvent branches act on whichever instance is
     * current.
     */
    private CustomA4PrintPopup printPopup;
    /**
     * Total queue length after all copies were added. pagesSize minus pageList.size() is the count
     * already printed: with 8 queued and 5 left, the hint shows 3.
     */
    private int pagesSize = 1;
    /**
     * Set once by the global layout listener registered in initData.
     */
    private int viewWidth;
    /**
     * Raised by the out-of-paper printer state and cleared when a new print starts or by the
     * delayed reset in the progress handler. While it is raised, dismissing the print popup does
     * not call onPrintFinished.
     */
    private boolean isOutOfPaper;
    /**
     * Raised from the start of a print until a sheet finishes. A cover-open event while it is
     * raised stops the printer task instead of offering the next-sheet controls.
     */
    private boolean isPrinting;
    /**
     * Raised when roll paper runs out with entries left and lowered again about 1 s later. While
     * it is raised, popup status 2 changes only its text instead of printing.
     */
    private boolean isPaperWaiting;
    /**
     * Raised by state 1 of event 10140 and cleared by state 7. It also blocks the delayed
     * automatic next batch in the progress handler.
     */
    private boolean isCoverOpen;
    /**
     * Set from the settings popup. Whenever a bitmap is handed to BitmapCache, it picks
     * prepareDefault(5) over prepareGray(1).
     */
    private boolean isPaperChanged = false;
    /**
     * Page size handed to the print popup. onActivityResult sets it in millimetres from pdfCore,
     * and the print-button path sets it to the pixel size of the composed preview bitmap.
     */
    private float pageWidth;
    private float pageHeight;
    /**
     * Raised by event 10169 when the queue is already empty. The popup's onDismiss then leaves
     * onPrintFinished to the printComplete callback.
     */
    private boolean isPaperError;
    /**
     * Built on the first cancel event and reused afterwards. Its dismiss callback calls
     * onPrintFinished.
     */
    private CustomA4CancelPrintPopup cancelPopup;
    /**
     * Raised on cancel flag "0x01" and lowered on "0x02". While it is raised, dismissing the print
     * popup skips onPrintFinished.
     */
    private boolean isCancelled;
    /**
     * Present only when the intent carries serializable_data. In that case the file name and
     * preview path come from its legal or A4Letter entry instead of the intent extras.
     */
    private TemplatePrintEntity templateEntity;
    /**
     * Print queue holding one zero-based page index string per page, with "-1" for blank padding
     * and the whole padded range repeated once per copy. Entries are removed from the head as
     * sheets finish, and an empty list means the job is done.
     */
    private List<String> pageList = new ArrayList<>();
    /**
     * Holds every bitmap of a multi-bitmap getFinalBitmap result. In the
     * KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT mode one bitmap is removed per finished sheet, and the
     * page entry leaves pageList only when none are left.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();

    /**
     * Path of a PNG copy of the first bitmap handled by event 10037. It stays empty until that
     * save succeeds and is passed to every printComplete call.
     */
    private String wrongPrintPath;

    /**
     * Reports completion through printComplete with mode 3. Each call's callback ends the session
     * with onPrintFinished.
     */
    CommonPresenter commonPresenter;

    /**
     * Creates a temp file named a4PrintTemp.pdf and passes only its name and the URL to the
     * presenter's download task. showPdfFile is the view method that takes a downloaded File and
     * sets filePath from it.
     */
    private void downloadPdf(String url) {
        File pdfFile = FileUtil.createTempPdfFileNamed("a4PrintTemp.pdf");
        presenter.startDownloadTask(pdfFile.getName(), url);
    }

    /**
     * Loads the preview into pdfView. A URL with an http or https scheme is opened as a stream off
     * the main thread and, once loaded, is downloaded through downloadPdf so that a local file
     * exists for printing. Any other value is treated as a local path and becomes filePath
     * directly. Both branches reset endPage to the page count and refresh the info text.
     */
    private void openDocument(String url) {
        if(url.startsWith("http://") || url.startsWith("https://")) {
            // A one-element array lets the anonymous AsyncTask assign the stream in doInBackground
            // and read it in onPostExecute. If openStream throws, the slot stays null.
            final InputStream[] inputStream = new InputStream[1];
            AsyncTask first = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        // The network access runs in doInBackground. The PDFView setup waits for
                        // onPostExecute, which runs on the main thread.
                        inputStream[0] = new URL(url).openStream();
                    } catch (IOException e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    try {
                        pdfView.fromStream(inputStream[0])
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int nbPages) {
                                        if("pdf".equalsIgnoreCase(fileType)) {
                                            // Only a pdf fileType takes the page count as
                                            // printRange. Other types keep the range from the
                                            // launch intent, and that range decides which layout
                                            // updateInfoText uses.
                                            printRange = nbPages;
                                        }
                                        // Resets the end of the range to the last page, so a fresh
                                        // load covers startPage through the whole document. With 5
                                        // pages and startPage 1 the text reads 1～5.
                                        endPage = nbPages;
                                        updateInfoText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(printDensity == 0 ? R.string.print_density_lig : printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle)));
                                        // The stream preview has no local file, so the same URL is
                                        // downloaded to get a path for rendering. This branch does
                                        // not hide the loading dialog; showPdfFile and the
                                        // page-error listener do.
                                        downloadPdf(previewUrl);
                                    }
                                })
                                .onPageError(new OnPageErrorListener() {
                                    @Override
                                    public void onPageError(int page, Throwable error) {
                                        hideLoading();
                                    }
                                })
                                .onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        // page is zero-based, so page 0 of 3 shows "1/3". The
                                        // counter is hidden for a single-page document.
                                        pageText.setVisibility(pageCount <= 1 ? View.GONE : View.VISIBLE);
                                        Logger.log("page = " + page + "，pageCount = " + pageCount);
                                        pageText.setText(String.format("%d/%d", page + 1, pageCount));
                                    }
                                })
                                .load();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            first.execute();
        } else {
            // For a local path the file is loaded directly, and on completion it becomes filePath
            // with a pdfCore opened on it.
            pdfView.fromFile(new File(url)).pageFitPolicy(FitPolicy.WIDTH).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    if("pdf".equalsIgnoreCase(fileType)) {
                        printRange = nbPages;
                    }
                    endPage = nbPages;
                    updateInfoText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(printDensity == 0 ? R.string.print_density_lig : printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                    File pdf = new File(url);
                    // filePath and pdfCore are set only when the path exists. A missing file
                    // leaves any earlier filePath in place.
                    if(pdf.exists()) {
                        filePath = url;
                        pdfCore = new MuPDFCoreEntity(filePath);//文件路径
                        // Checks page 0 for A3 size. An A3 document gets a hint popup that back
                        // presses and outside touches cannot close.
                        boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
                        if(isA3) {
                            CustomA3MinimoHintPopup popup = new CustomA3MinimoHintPopup(A4WebPrintActivity.this, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean customItemClick) {
                                    // The A3 split-line preview (setShowPathEffect(customItemClick)) is not in the served PDFView; dropped.
                                }
                            });
                            new XPopup.Builder(A4WebPrintActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                    .asCustom(popup).show();
                        }
                    }
                    // Unlike the stream branch, this branch ends the loading dialog here because
                    // no download follows.
                    hideLoading();
                }
            }).onPageError(new OnPageErrorListener() {
                @Override
                public void onPageError(int page, Throwable error) {
                    hideLoading();
                }
            }).onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    pageText.setVisibility(pageCount<=1?View.GONE:View.VISIBLE);
                    Logger.log("page = " +page+"，pageCount = "+pageCount);
                    pageText.setText(String.format("%d/%d", page + 1, pageCount));
                }
            }).load();
        }
    }

    /**
     * Reads the launch extras, restores paper type and density from preferences, starts the
     * preview load, and pins the viewer to single-page display without extra zoom.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CommonUtil.getInstance().initPrinterSettings();

        // Resets the layout to 1-up and turns off the KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT mode on
        // every open. As a result, padding and per-sheet removal start from one entry per sheet.
        PreferencesUtils.putInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);

        tabType = getIntent().getIntExtra("a4_print_file_tab_type", 1);
        fileType = getIntent().getStringExtra("a4_print_file_type");

        templateEntity = (TemplatePrintEntity) getIntent().getSerializableExtra("serializable_data");
        // Without a template, the file name and preview URL come from intent extras. With a
        // template, bigPaperType 2 picks the legal entry and falls back to A4Letter field by field
        // when a legal value is empty; any other value uses A4Letter.
        if(templateEntity == null) {
            fileName = getIntent().getStringExtra("a4_print_file_name");
            previewUrl = getIntent().getStringExtra("box_preview_ulr");
        } else {
            int bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            if(bigPaperType == 2) {
                TemplatePrintEntity.LegalBean legal = templateEntity.getLegal();
                fileName = legal.getFileName();
                if(fileName.isEmpty()) {
                    fileName = templateEntity.getA4Letter().getFileName();
                }

                previewUrl = legal.getFilePath();
                if(previewUrl.isEmpty()) {
                    previewUrl = templateEntity.getA4Letter().getFilePath();
                }
            } else {
                TemplatePrintEntity.A4LetterBean a4Letter = templateEntity.getA4Letter();
                fileName = a4Letter.getFileName();
                previewUrl = a4Letter.getFilePath();
            }
        }

        imageUrl = getIntent().getStringExtra("a4_print_file_img_url");
        // printRange defaults to 0, which selects the copies-and-density layout in updateInfoText
        // until a pdf load overrides it. fileId defaults to 1.
        printRange = getIntent().getIntExtra("box_print_range", 0);
        fileId = getIntent().getIntExtra("box_preview_fileId", 1);
        umengDescribe = getIntent().getStringExtra("box_umeng_describe");
        isTextPic = getIntent().getBooleanExtra("a4_print_text_pic", false);
        isPrintLength = getIntent().getBooleanExtra("a4_print_length", true);

        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
        // Density defaults to 1, which is the middle label.
        printDensity = PreferencesUtils.getInt("printThickness13",1 );//打印浓度
        printMode = 0;

        // The dialog opened here is closed by the load, page-error or showPdfFile callbacks. With
        // an empty previewUrl no load starts, and nothing in this method closes it.
        showLoading();

        if(!TextUtils.isEmpty(previewUrl)) {
            openDocument(previewUrl);
        }

        tabImage.setVisibility(tabType == 2 ? View.VISIBLE : View.GONE);

        // Seeds the queue with page 0. Each print path clears the queue before building its own.
        pageList.add("0");

        // Swiping is turned off and both zoom levels are set to 1.
        pdfView.setSwipeEnabled(false);
        pdfView.setMaxZoom(1f);
        pdfView.setMidZoom(1f);

        pdfView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, after the first layout pass has
                // given pdfView its width.
                pdfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                viewWidth = pdfView.getWidth();
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Registers this activity as both WebPrintView and CallbackView on the component, then
        // injects its fields.
        DaggerA4WebPrintComponent.builder().appComponent(appComponent).webPrintView(this).callbackView(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Caches the bound views in fields that the rest of the class reads.
        rootView = binding.rootActionbar;

        tabImage = binding.imgTop;
        pdfView = binding.pdfView;
        pageText = binding.tvShowPage;

        contentLayout = binding.llSetting;
        paperTypeText = binding.tvSetting1;
        copyText = binding.tvSetting2;

        printIcon = binding.imBtnPrint;
    }

    @Override
    protected void initData() {
        // All three clickable views share onViewClick, which branches on the view id and drops
        // fast repeated taps.
        binding.close.setOnClickListener(this::onViewClick);
        binding.llSetting.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
    }

    @Override
    public A4WebPrintActivity getWebPrintActivity() {
        return this;
    }

    @Override
    protected ActivityA4WebPrintBinding createViewBinding() {
        return ActivityA4WebPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Re-reads paperType from preferences and builds the change-paper message around a paper name.
     * The name is folded paper when the black-paper preference is on; otherwise 3 gives
     * perforating, 2 gives A4, 1 gives folded or perforating depending on the printer model, and
     * any other value gives roll. It also refreshes the info text when both text views are bound.
     */
    private String refreshPaperType() {
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
        String content;
        boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        if(isBlackPaper) {
            content = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_folded_paper));
        } else {
            content = paperType == 3 ? getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_perforating_paper)) :
                    paperType == 2 ? getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_a4_paper)) :
                            paperType == 1 ? getResources().getString(R.string.str_chg_other_paper, getResources().getString(DeviceManager.getPrinter().isPerforatedModel() || DeviceManager.getPrinter().isPerforatedModelPro() || DeviceManager.getPrinter().isPerforatedModelMax() || DeviceManager.getPrinter().isPerforatedModelPlus()? R.string.str_perforating_paper : R.string.str_folded_paper)) :
                                    getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));
        }
        // The text views are null until initView runs, so the refresh is skipped before binding.
        if(paperTypeText != null && copyText != null) {
            updateInfoText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(printDensity == 0 ? R.string.print_density_lig : printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle)));
        }
        return content;
    }

    private void resetState() {
    }

    /**
     * Number of queue entries one printed sheet holds: 1 for A3 documents, otherwise 2 or 4 for
     * those layout values and 1 for any other. Example: a 4-up job with 4 entries left makes the
     * last-sheet test in onEvent true.
     */
    private int entriesPerSheet() {
        if (BitmapUtils.isA3Document(filePath, 0)) {
            return 1;
        }
        int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
        return type == 2 ? 2 : type == 4 ? 4 : 1;
    }

    /**
     * True only when the device is A4OrKorea, the black-paper preference is set (this check
     * defaults it to true), and the mother-type preference equals 1. Any exception gives false.
     * Callers treat a true result like a non-zero paperType and advance the queue per sheet
     * without waiting for the user.
     */
    private boolean isBlackPaperMode() {
        try {
            boolean isBlackPaperMode = CommonUtil.getInstance().isA4OrKorea() && PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true) && PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE", 0) == 1;
            if(isBlackPaperMode) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fills the two setting texts. The paper name is chosen in this order: the black-paper
     * preference, a printer that uses folded paper, one that uses perforated paper, then paperType
     * 3, 2, 1 and the default. With a non-zero printRange the first line reads "paper、N copies"
     * and the second shows the page text. With printRange 0 the page text is ignored, and the
     * second line shows copies and density.
     */
    private void updateInfoText(String page) {
        boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        if(printRange != 0) {
            Resources resources = getResources();
            String pT = isBlackPaper ? resources.getString(R.string.str_folded_paper) :
                DeviceManager.getPrinter().usesFoldedPaper() ? resources.getString(R.string.str_folded_paper) :
                    DeviceManager.getPrinter().usesPerforatedPaper() ? resources.getString(R.string.str_perforating_paper) :
                            paperType == 3 ? resources.getString(R.string.str_perforating_paper) :
                                    paperType == 2 ? resources.getString(R.string.str_a4_paper) :
                                            paperType == 1 ? resources.getString(DeviceManager.getPrinter().isPerforatedModel() || DeviceManager.getPrinter().isPerforatedModelPro() || DeviceManager.getPrinter().isPerforatedModelMax() || DeviceManager.getPrinter().isPerforatedModelPlus()? R.string.str_perforating_paper : R.string.str_folded_paper) :
                                                    resources.getString(R.string.str_roll_paper);
            paperTypeText.setText(String.format("%s、%d%s", pT, copyCount, getResources().getString(R.string.str_copy)));
            copyText.setText(page);
        } else {
            Resources resources = getResources();
            String pT = isBlackPaper ? resources.getString(R.string.str_folded_paper) :
                    DeviceManager.getPrinter().usesFoldedPaper() ? resources.getString(R.string.str_folded_paper) :
                            DeviceManager.getPrinter().usesPerforatedPaper() ? resources.getString(R.string.str_perforating_paper) :
                                    paperType == 3 ? resources.getString(R.string.str_perforating_paper) :
                                            paperType == 2 ? resources.getString(R.string.str_a4_paper) :
                                                    paperType == 1 ? resources.getString(DeviceManager.getPrinter().isPerforatedModel() || DeviceManager.getPrinter().isPerforatedModelPro() || DeviceManager.getPrinter().isPerforatedModelMax() || DeviceManager.getPrinter().isPerforatedModelPlus()? R.string.str_perforating_paper : R.string.str_folded_paper) :
                                                            resources.getString(R.string.str_roll_paper);
            paperTypeText.setText(pT);
            copyText.setText(String.format("%d%s、%s", copyCount, getResources().getString(R.string.str_copy), getResources().getString(printDensity == 0 ? R.string.print_density_lig : printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle)));
        }
    }

    /**
     * Opens the print progress popup for pagesSize entries, sized from pageWidth and pageHeight.
     * Its status callback restarts, aborts, completes or continues the job. The popup's beforeShow
     * hook sends the density and starts the first batch.
     */
    private void showPrintPopup() {
        final boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
        boolean isVertical = printMode == 1;
        printPopup = new CustomA4PrintPopup(this, pagesSize, pageWidth, pageHeight, isVertical, isA3, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int status) {
                Logger.log("******************* printState ******************* " + status );
                // Status -1 clears the flags and empties the queue. Later event handlers then
                // reach their empty-queue completion path.
                if(status == -1) {
                    isPaperWaiting = false;
                    isOutOfPaper = false;
                    isCoverOpen = false;

                    pageList.clear();
                } else if(status == 0) {
                    isPaperWaiting = false;
                    isOutOfPaper = false;
                    isCoverOpen = false;

                    pageList.clear();

                    List<String> pages = new ArrayList<>();
                    // Builds zero-based indices: startPage 1 and endPage 3 give "0","1","2".
                    for (int i = startPage - 1; i < endPage; i++) {
                        pages.add(String.valueOf(i));
                    }

                    // pad with blank pages ("-1") so every sheet of a 2-up or 4-up layout is filled
                    if (!isA3) {
                        // Only non-A3 documents are padded. For 2-up, an odd count gets one "-1".
                        int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                        if (type == 2) {
                            if (pages.size() % 2 != 0) {
                                pages.add("-1");
                            }
                        } else if (type == 4) {
                            if (pages.size() % 4 != 0) {
                                // The bound pages.size() % 4 is re-read after each add, and the
                                // list still ends on a multiple of 4. For example, 5 entries grow
                                // to 6, 7 and 8, and the loop stops when 8 % 4 = 0 no longer
                                // exceeds i = 3. Likewise, 7 entries stop at 8 after one add.
                                for (int i = 0; i < pages.size() % 4; i++) {
                                    pages.add("-1");
                                }
                            }
                        }
                    }

                    // Each copy appends the whole padded range, so pagesSize ends as copies times
                    // range length. For example, 3 pages padded to 4 in 2-up with 2 copies gives
                    // 8.
                    for (int i = 0; i < copyCount; i++) {
                        pageList.addAll(pages);
                        pagesSize = pageList.size();
                    }

                    printBatch();

                    // Index 0 resets the popup's progress to the start of the rebuilt queue.
                    printPopup.updatePrintingIndex(0);
                } else if(status == 1) {
                    isPaperWaiting = false;
                    isOutOfPaper = false;
                    isCoverOpen = false;

                    commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean event) {
                            CommonUtil.getInstance().onPrintFinished();
                        }
                    });

                    printPopup.dismiss();
                } else if(status == 2) {
                    isOutOfPaper = false;
                    isCoverOpen = false;

                    paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
                    boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                    if(isPaperWaiting && paperType == 0 && !isBlackPaper) {
                        printPopup.setPrintNextTextContent(true);
                    } else {
                        if(pageList.size() > 0) {
                            printBatch();

                            printPopup.updatePrintingIndex(pageList.size());
                        }
                    }
                }
            }
        });

        // beforeShow runs before the popup appears, so the density reaches the printer before
        // printBatch sends the first bitmaps. A failed setThickness closes the popup with a
        // print-failed toast and starts no batch.
        new XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
            @Override
            public void beforeShow(BasePopupView popupView) {
                super.beforeShow(popupView);

                DeviceManager.getPrinter().setThickness(printDensity, new ThicknessCallback() {
                    @Override
                    public void onSetThickness(boolean value) {
                        if(value) {
                            printBatch();
                        } else {
                            if(printPopup != null) printPopup.dismiss();

                            ToastUtils.showText(getResources().getString(R.string.print_failed));

                            hideLoading();
                            isPrinting = false;
                        }
                    }
                });
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                try {
                    // onPrintFinished runs here only when none of the cover, out-of-paper,
                    // paper-error or cancel flags is raised. In the cancel case, the cancel
                    // popup's own dismissal makes that call.
                    if(!isCoverOpen && !isOutOfPaper && !isPaperError && !isCancelled) {
                        CommonUtil.getInstance().onPrintFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(printPopup).show();
    }

    /**
     * Renders the head of pageList into printable bitmaps and loads them into BitmapCache. With an
     * empty queue it reports completion and closes the popup instead. synchronized serialises
     * calls from the popup, the density callback and the delayed progress handler.
     */
    public synchronized void printBatch() {
        Logger.log("******************* onDocPrintComplete *******************");
        if(pageList.size() > 0) {
            boolean isA3 = BitmapUtils.isA3Document(filePath, 0);

            boolean isBlackPager = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);

            // Sets the render mode. Because && binds before ||, paperType 0 with printMode 0, or
            // the black-paper preference, gives 1. Otherwise paperType itself is sent: paperType 2
            // gives 2, and paperType 0 with printMode 1 gives 0.
            presenter.getFinalBitmap(A4WebPrintActivity.this, isA3, filePath, paperType == 0 && printMode == 0 || isBlackPager ? 1 : paperType, printMode, pageList, new ItemClickListener<List<Bitmap>>() {
                @Override
                public void onCustomItemClick(List<Bitmap> result) {
                    if (result != null && result.size() > 0) {
                        Bitmap bitmap = result.get(0);
                        // A mutable copy of the first bitmap goes to ImageEnhancer only while
                        // wrongPrintPath is still empty, that is, until event 10037 has saved its
                        // PNG.
                        Bitmap wrongBitmap = bitmap.copy(bitmap.getConfig(), true);
                        if(TextUtils.isEmpty(wrongPrintPath)) {
                            ImageEnhancer.setCachedBitmap(wrongBitmap);
                        }

                        // A single result is sent as is. A multi-bitmap result is also kept in
                        // bitmapList so that later sheets can be fed from it. Either way, the
                        // first bitmap goes to BitmapCache.
                        if (result.size() == 1) {
                            BitmapCache.getInstance().setSource(bitmap, true);
                        } else {
                            bitmapList.clear();

                            bitmapList.addAll(result);

                            BitmapCache.getInstance().setSource(bitmap, true);

                        }

                        // The same isPaperChanged choice is repeated wherever onEvent feeds the
                        // next bitmap from bitmapList.
                        if (isPaperChanged) {
                            BitmapCache.getInstance().prepareDefault(5);
                        } else {
                            BitmapCache.getInstance().prepareGray(1);
                        }
                    } else {
                        // An empty or null render ends the attempt without reporting completion,
                        // and the queue keeps its entries.
                        Logger.log(result==null?"bitmapsList is null":"bitmapsList is empty");
                        if (printPopup != null && printPopup.isShow())
                            printPopup.dismiss();

                        hideLoading();
                    }
                }
            });
        } else {
            // With an empty queue everything has been sent, so completion is reported and the
            // popup closes.
            commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean event) {
                    CommonUtil.getInstance().onPrintFinished();
                }
            });

            printPopup.dismiss();
        }
    }

    /**
     * Handles request 1010 returning RESULT_OK by starting a print sized from pdfCore. On a
     * large-paper device the paper popup is shown once, after which KEY_A4_SHOW_PAPER_TYPE is
     * false, and the print starts from its confirmation; otherwise it starts at once. Both paths
     * build the same queue and stop before the popup when isPrintAllowed is false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
            if (CommonUtil.getInstance().isLargePaperDevice() && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
                CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(A4WebPrintActivity.this, true, true, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean customItemClick) {
                        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);

                        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
                        // The paper type is pushed to the printer only while a device info is
                        // present.
                        if (DeviceManager.getPrinter().getDevInfo() != null) {
                            DeviceManager.getPrinter().setPaperType(paperType, true);
                            DeviceManager.getPrinter().sendPaperType(paperType);
                        }

                        updateInfoText(startPage + "～" + endPage + "、" + getResources().getString(printDensity == 0 ? R.string.print_density_lig : printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle));

                        isPrinting = true;
                        isOutOfPaper = false;
                        isCoverOpen = false;
                        isPaperWaiting = false;

                        resetState();

                        // pointsToMm converts pdfCore's first-page size for the popup. pdfCore
                        // must already have been opened by a local load or by showPdfFile.
                        PointF pdfSize = pdfCore.getPageSize(1);
                        pageWidth = CommonUtil.getInstance().pointsToMm(A4WebPrintActivity.this, pdfSize.x);
                        pageHeight = CommonUtil.getInstance().pointsToMm(A4WebPrintActivity.this, pdfSize.y);

                        pageList.clear();

                        List<String> pages = new ArrayList<>();
                        for (int i = startPage - 1; i < endPage; i++) {
                            pages.add(String.valueOf(i));
                        }

                        if(!isA3) {
                            int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                            if(type == 2) {
                                if(pages.size() % 2 != 0) {
                                    pages.add("-1");
                                }
                            } else if(type == 4) {
                                if(pages.size() % 4 != 0) {
                                    for(int i=0; i<pages.size() % 4; i++) {
                                        pages.add("-1");
                                    }
                                }
                            }
                        }

                        for (int i = 0; i < copyCount; i++) {
                            pageList.addAll(pages);
                            pagesSize = pageList.size();
                        }

                        // Returning here leaves the queue filled and isPrinting raised, but shows
                        // no popup.
                        if(!CommonUtil.getInstance().isPrintAllowed()) {
                            return;
                        }

                        showPrintPopup();
                    }
                });

                new XPopup.Builder(A4WebPrintActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false)
                        .asCustom(popup).show();
            } else {
                // Same steps as the confirmation callback above, run at once when no paper popup
                // is needed.
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
                if (DeviceManager.getPrinter().getDevInfo() != null) {
                    DeviceManager.getPrinter().setPaperType(paperType, true);
                    DeviceManager.getPrinter().sendPaperType(paperType);
                }

                updateInfoText(startPage + "～" + endPage + "、" + getResources().getString(printDensity == 0 ? R.string.print_density_lig : printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle));

                isPrinting = true;
                isOutOfPaper = false;
                isCoverOpen = false;
                isPaperWaiting = false;

                resetState();

                PointF pdfSize = pdfCore.getPageSize(1);
                pageWidth = CommonUtil.getInstance().pointsToMm(A4WebPrintActivity.this, pdfSize.x);
                pageHeight = CommonUtil.getInstance().pointsToMm(A4WebPrintActivity.this, pdfSize.y);

                pageList.clear();

                List<String> pages = new ArrayList<>();
                for (int i = startPage - 1; i < endPage; i++) {
                    pages.add(String.valueOf(i));
                }
                if(!isA3) {
                    int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                    if(type == 2) {
                        if(pages.size() % 2 != 0) {
                            pages.add("-1");
                        }
                    } else if(type == 4) {
                        if(pages.size() % 4 != 0) {
                            for(int i=0; i<pages.size() % 4; i++) {
                                pages.add("-1");
                            }
                        }
                    }
                }

                for (int i = 0; i < copyCount; i++) {
                    pageList.addAll(pages);
                    pagesSize = pageList.size();
                }

                if (!CommonUtil.getInstance().isPrintAllowed()) {
                    return;
                }

                showPrintPopup();
            }
        }
    }

    /**
     * Clears the keep-screen-on flag set in initData, releases pdfCore and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (pdfCore != null)
            pdfCore.onDestroy();
        pdfCore = null;
    }

    /**
     * Main-thread EventBus handler for printer events. Each branch matches one event code and
     * casts the message to the type it expects (Integer, PrintPorgress or String); a payload of
     * another type throws ClassCastException.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();

        if (10037 == eventCode) {
            // Takes the bitmap BitmapCache has ready: styles 1 and 2 read the preview bitmap, and
            // any other style reads the print bitmap. A missing or recycled bitmap ends the
            // handling.
            int style = (int) event.getMessage();
            Bitmap qrBitmap;
            if (style == 1 || style == 2) {
                qrBitmap = BitmapCache.getInstance().getPreviewBitmap();
            } else {
                qrBitmap = BitmapCache.getInstance().getPrintBitmap();
            }
            if (qrBitmap == null || qrBitmap.isRecycled()) {
                return;
            }

            // Only the first handled bitmap is saved. After that, wrongPrintPath is non-empty and
            // every printComplete call passes that PNG.
            if(TextUtils.isEmpty(wrongPrintPath)) {
                File file = FileUtil.createA4ImageFile("print_wrong");
                if (BitmapUtils.saveBitmap(qrBitmap.copy(qrBitmap.getConfig(), true), file, Bitmap.CompressFormat.PNG)) {
                    wrongPrintPath = file.getPath();
                }
            }

            // An empty queue here means nothing is left to send, so the job completes instead of
            // printing this bitmap.
            if (pageList == null || pageList.size() <= 0) {
                commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean event) {
                        CommonUtil.getInstance().onPrintFinished();
                    }
                });

                printPopup.dismiss();
                return;
            }

            // isPrinting stays raised until the progress branch sees the sheet finish. In the call
            // below, a 2-up job with 6 entries passes false with 6 or 4 entries left and true with
            // 2.
            isPrinting = true;

            // The first argument is true when only the last sheet's entries are left in the queue.
            DeviceManager.getPrinter().preparePrintBitmap(pageList == null || pageList.size() <= entriesPerSheet(), qrBitmap);

            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张

            // Non-roll paper, or black-paper mode, advances the queue as soon as a sheet is sent;
            // roll paper advances in the progress branch once printing reaches 100. The popup
            // index is updated with the size before the removal.
            if(paperType != 0 || isBlackPaperMode()) {
                printPopup.updatePrintingIndex(pageList.size());

                if (pageList != null && pageList.size() > 0) {
                    boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
                    if (!isA3) {
                        // Removes one sheet's worth of entries (1, 2 or 4 depending on the layout)
                        // and stops early if the queue runs out.
                        int remove = 1;
                        int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                        if (type == 2) {
                            remove = 2;
                        } else if (type == 4) {
                            remove = 4;
                        }

                        for (int i = 0; i < remove; i++) {
                            if (pageList.size() > 0) pageList.remove(0);
                        }
                    } else {
                        // In the KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT mode, a page's bitmaps wait in
                        // bitmapList. The page entry is removed only after its last bitmap.
                        boolean isPrintA4O2A3 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                        if (isPrintA4O2A3) {
                            if (bitmapList.size() > 0) bitmapList.remove(0);
                            if (bitmapList.size() == 0) {
                                if (pageList.size() > 0) pageList.remove(0);
                            }
                        } else {
                            if (pageList.size() > 0) pageList.remove(0);
                        }
                    }
                }
            }
        } else if (10140 == eventCode) {
            // Handles states 7, 1 and 2; any other state is ignored.
            int state = (int) event.getMessage();
            if(state == 7) {
                isCoverOpen = false;
            } else if (state == 1) {
                // State 1 raises isCoverOpen. During a print, the popup closes and the printer
                // task is stopped 800 ms later. When idle with entries left, the popup switches to
                // its next-sheet and cancel controls; with none left it closes.
                isCoverOpen = true;
                if (isPrinting) {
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
                        if (pageList.size() > 0) {
                            printPopup.setPrintNextStatus(1.0f);
                            printPopup.setPrintNextTextContent(false);
                            printPopup.showCancelPrint();
                        } else {
                            printPopup.dismiss();
                            hideLoading();
                        }
                    }
                }

                // The printing state is cleared in every state-1 case, whether or not a print was
                // running.
                DeviceManager.getPrinter().setPrintingState(false);
            } else if (state == 2) {
                // State 2 marks the paper as out and the print as stopped. The hint shows the
                // printed count, pagesSize minus the entries left, and with no entries left the
                // job completes.
                Logger.log("******************* STATUS_OUT_PAPER *******************");

                isOutOfPaper = true;
                isPrinting = false;

                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
                Logger.log("******************* 缺纸mPrintPagesSize ******************* " + "mPaperType = " + paperType + "，printPagesSize = " + pageList.size());
                // Roll paper outside black-paper mode raises isPaperWaiting for about a second.
                // During that time, popup status 2 only updates its text.
                if(paperType == 0 && !isBlackPaperMode()) {
                    if(pageList.size() > 0) {
                        isPaperWaiting = true;

                        printPopup.setOutPaperTypeHint(pagesSize - pageList.size());
                    } else {
                        commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean event) {
                                CommonUtil.getInstance().onPrintFinished();
                            }
                        });

                        printPopup.dismiss();
                    }

                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isPaperWaiting = false;
                        }
                    }, 1000);
                } else {
                    // Other paper types act only while the popup is visible.
                    if (printPopup != null && printPopup.isShow()) {
                        if(pageList.size() > 0) {
                            printPopup.setOutPaperTypeHint(pagesSize - pageList.size());
                        } else {
                            commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean event) {
                                    CommonUtil.getInstance().onPrintFinished();
                                }
                            });

                            printPopup.dismiss();
                        }
                    }
                }
            }
        } else if (10092 == eventCode) {
            // Code 10092 only closes the loading dialog.
            hideLoading();
        } else if (10171 == eventCode) {
            // Code 10171 shows the cancel control while the popup is visible.
            if (printPopup != null && printPopup.isShow()) {
                printPopup.showCancelPrint();
            }
        } else if (10144 == eventCode) {
            // Progress events. state is true when the event's count is 0, and finishing work runs
            // only when it is true and progress is exactly 100.
            PrintPorgress porgress = (PrintPorgress) event.getMessage();
            if(porgress == null) {
                return;
            }

            boolean state = porgress.getCount() == 0;
            float value = porgress.getProgress();

            if (printPopup != null && printPopup.isShow()) {
                printPopup.refreshTattooHint();

                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
                // Roll-paper branch: each finished sheet stops and waits for the user, unless the
                // paper ran out.
                if(paperType == 0 && !isBlackPaperMode()) {
                    if (state && porgress.getProgress() == 100.0f) {
                        // After an out-of-paper stop, the head entry is removed only when the
                        // printer reports the last page as printed. The paper hint or completion
                        // follows.
                        if (isOutOfPaper) {
                            if(DeviceManager.getPrinter().isLastPagePrinted()) {
                                if (pageList.size() > 0) pageList.remove(0);
                            }

                            if (pageList.size() > 0) {
                                isPaperWaiting = false;

                                printPopup.setPrintNextTextContent(false);
                                printPopup.setOutPaperTypeHint(pagesSize - pageList.size());
                            } else {
                                commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean event) {
                                        CommonUtil.getInstance().onPrintFinished();
                                    }
                                });

                                printPopup.dismiss();
                            }
                        } else {
                            // On a normal roll-paper finish, one sheet's entries leave the queue
                            // and the popup offers the next sheet through
                            // setPrintNextTextContent(2). The user's status 2 then calls
                            // printBatch.
                            isPaperWaiting = false;
                            isPrinting = false;

                            boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
                            if (!isA3) {
                                int remove = 1;
                                int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                if (type == 2) {
                                    remove = 2;
                                } else if (type == 4) {
                                    remove = 4;
                                }

                                for (int i = 0; i < remove; i++) {
                                    if (pageList.size() > 0) pageList.remove(0);
                                }

                                printPopup.updatePrintingStatus(true);

                                if (pageList.size() > 0) {
                                    printPopup.setPrintNextStatus(1.0f);
                                    printPopup.setPrintNextTextContent(2);
                                    printPopup.showCancelPrint();
                                } else {
                                    commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean event) {
                                            CommonUtil.getInstance().onPrintFinished();
                                        }
                                    });

                                    printPopup.dismiss();
                                }
                            } else {
                                boolean isPrintA4O2A3 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                                // In the KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT mode, the next bitmap
                                // of the same page goes straight to BitmapCache without user
                                // action. Only when bitmapList is empty does the page entry leave
                                // and the next-sheet prompt appear.
                                if (isPrintA4O2A3) {
                                    if (bitmapList.size() > 0) bitmapList.remove(0);

                                    if(bitmapList.size() > 0) {
                                        BitmapCache.getInstance().setSource(bitmapList.get(0), true);
                                        if (isPaperChanged) {
                                            BitmapCache.getInstance().prepareDefault(5);
                                        } else {
                                            BitmapCache.getInstance().prepareGray(1);
                                        }
                                    } else {
                                        if (pageList.size() > 0) pageList.remove(0);

                                        printPopup.updatePrintingStatus(true);

                                        if (pageList.size() > 0) {
                                            printPopup.setPrintNextStatus(1.0f);
                                            printPopup.setPrintNextTextContent(2);
                                            printPopup.showCancelPrint();
                                        } else {
                                            commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                                                @Override
                                                public void onCustomItemClick(boolean event) {
                                                    CommonUtil.getInstance().onPrintFinished();
                                                }
                                            });

                                            printPopup.dismiss();
                                        }
                                    }
                                } else {
                                    if (pageList.size() > 0) pageList.remove(0);

                                    printPopup.updatePrintingStatus(true);

                                    if (pageList.size() > 0) {
                                        printPopup.setPrintNextStatus(1.0f);
                                        printPopup.setPrintNextTextContent(2);
                                        printPopup.showCancelPrint();
                                    } else {
                                        commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean event) {
                                                CommonUtil.getInstance().onPrintFinished();
                                            }
                                        });

                                        printPopup.dismiss();
                                    }
                                }
                            }
                        }
                    } else {
                        // An unfinished progress event below 80 percent restarts the popup's
                        // printing animation.
                        if (value < 80) {
                            printPopup.startPrintingAnimation();
                        }
                    }
                } else {
                    // Other paper: a finished sheet starts the next batch automatically one second
                    // later, unless cover or paper flags were raised in the meantime. The queue
                    // was already advanced in the 10037 branch.
                    if (state && porgress.getProgress() == 100.0f) {
                        isPrinting = false;

                        Logger.log("******************* 打印进度回调mPrintPagesSize ******************* " + pageList.size());
                        if(pageList.size() > 0) {
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log("******************* 打印进度回调 ******************* " + "!isOutPaper = " + !isOutOfPaper + "，!isOpenCover = " + !isCoverOpen);
                                    if (!isOutOfPaper && !isCoverOpen) {
                                        boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
                                        boolean isPrintA4O2A3 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                                        // Bitmaps left in bitmapList from the previous
                                        // getFinalBitmap are fed directly. printBatch runs only
                                        // when they are used up.
                                        if(isA3 && isPrintA4O2A3) {
                                            if(bitmapList.size() > 0) {
                                                BitmapCache.getInstance().setSource(bitmapList.get(0), true);
                                                if (isPaperChanged) {
                                                    BitmapCache.getInstance().prepareDefault(5);
                                                } else {
                                                    BitmapCache.getInstance().prepareGray(1);
                                                }
                                            } else {
                                                printPopup.startPrintingAnimation();
                                                printBatch();
                                            }
                                        } else {
                                            printPopup.startPrintingAnimation();
                                            printBatch();
                                        }
                                    }

                                    // A raised flag blocks this continuation, and the flag is
                                    // cleared again 800 ms later.
                                    if (isOutOfPaper || isCoverOpen) {
                                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                isOutOfPaper = false;
                                                isCoverOpen = false;
                                            }
                                        }, 800);
                                    }
                                }
                            }, 1000);
                        } else {
                            // With no entries left, the job completes.
                            commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean event) {
                                    CommonUtil.getInstance().onPrintFinished();
                                }
                            });

                            printPopup.dismiss();
                        }
                    }
                }
            }
        } else if (10003 == eventCode) {
            // Codes 10003 and 10146 are handled the same way: close the popup and the loading
            // dialog, show the ble_disconnected_hint toast with a 4000 ms delay, and finish the
            // activity.
            if (printPopup != null && printPopup.isShow()) printPopup.dismiss();

            hideLoading();

            ToastUtils.showIconToastDelayed(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000);
            finish();
        } else if (10146 == eventCode) {
            if (printPopup != null && printPopup.isShow()) printPopup.dismiss();

            hideLoading();

            ToastUtils.showIconToastDelayed(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000);
            finish();
        } else if (10170 == eventCode) {
            // The message is a String flag. "0x01" cancels, "0x02" closes the cancel popup, and
            // other values are ignored.
            String flag = (String) event.getMessage();
            if("0x01".equals(flag)) {
                // isCancelled is raised before the print popup closes, so that popup's onDismiss
                // skips onPrintFinished. The cancel popup's dismissal makes that call instead.
                isCancelled = true;
                if (printPopup != null && printPopup.isShow()) {
                    printPopup.dismiss();
                }

                // The cancel popup and its builder are created only once and reused by later
                // cancels.
                if (cancelPopup == null) {
                    cancelPopup = new CustomA4CancelPrintPopup(this);
                    new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);

                            try {
                                CommonUtil.getInstance().onPrintFinished();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }).asCustom(cancelPopup);
                }
                cancelPopup.show();

                // The printer task is stopped after the cancel popup is shown.
                DeviceManager.getPrinter().stopPrinterTask();
            } else if("0x02".equals(flag)) {
                if(cancelPopup != null && cancelPopup.isShow()) {
                    cancelPopup.dismiss();
                }
                DeviceManager.getPrinter().setPrintingState(false);
                isCancelled = false;
            }
        } else if (eventCode == 10169) {
            // If the printer supports neither folder-paper variant, a toast names the paper to
            // change to. With an empty queue the job completes, and isPaperError keeps the popup's
            // onDismiss from calling onPrintFinished. Otherwise the popup shows the paper error
            // with its next and cancel controls.
            boolean isSupportFolderPaper = DeviceManager.getPrinter().supportsFolderPaper() || DeviceManager.getPrinter().supportsFolderPaperV2();
            if (!isSupportFolderPaper) {
                String content = refreshPaperType();
                if (!TextUtils.isEmpty(content)) {
                    ToastUtils.showText(content);
                }
            }

            if (printPopup != null) {
                if (pageList.size() <= 0) {
                    isPaperError = true;
                    commonPresenter.printComplete(A4WebPrintActivity.this, 3, wrongPrintPath, printDensity, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean event) {
                            CommonUtil.getInstance().onPrintFinished();
                        }
                    });
                    printPopup.dismiss();
                } else {
                    printPopup.setErrorPaperTypeHint(paperType);
                    printPopup.updatePrintingStatus(true);
                    printPopup.setPrintNextStatus(1.0f);
                    printPopup.setPrintNextTextContent(2);
                    printPopup.showCancelPrint();
                }
            }
        }
    }

    /**
     * Routes taps on the close, print and settings views, and drops fast repeated taps first.
     */
    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        int id = v.getId();
        if(id == R.id.close) {
            finish();
        } else if (id == R.id.imBtnPrint) {
            // Print button: reports the event, clears the error and ready flags, and checks the
            // printer connection before anything is queued.
            boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
            EventReporter.getInstance().reportLanguageEvent(umengDescribe);

            isPaperError = false;
            isPrintReady = false;
            CommonUtil.getInstance().checkPrinterConnection(this, 7, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int customItemClick) {
                    // A result of -1 from the connection check opens a prompt. Choice 1 opens
                    // DeviceActivity, and choice 2 asks the system to enable Bluetooth with
                    // request 1005. No print starts in this case.
                    if(customItemClick == -1) {
                        CommonUtil.getInstance().showBluetoothPrompt(A4WebPrintActivity.this, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int customItemClick) {
                                if (customItemClick == 1) {
                                    DeviceActivity.startWithType(A4WebPrintActivity.this, 1);
                                } else if (customItemClick == 2) {
                                    Intent openBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(openBT, 1005);
                                }
                            }
                        });
                    } else {
                        // The first print on a large-paper device goes through the paper popup,
                        // after which KEY_A4_SHOW_PAPER_TYPE is false. Its confirmation runs the
                        // same queue building and rendering as the else branch.
                        if (CommonUtil.getInstance().isLargePaperDevice() && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
                            CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(A4WebPrintActivity.this, true, true, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean customItemClick) {
                                    PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);

                                    paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
                                    updateInfoText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(printDensity == 0 ? R.string.print_density_lig : printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                                    isPrinting = true;
                                    isOutOfPaper = false;
                                    isCoverOpen = false;
                                    isPaperWaiting = false;

                                    resetState();
                                    pageList.clear();

                                    List<String> pages = new ArrayList<>();
                                    for (int i = startPage - 1; i < endPage; i++) {
                                        pages.add(String.valueOf(i));
                                    }

                                    if(!isA3) {
                                        int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                        if(type == 2) {
                                            if(pages.size() % 2 != 0) {
                                                pages.add("-1");
                                            }
                                        } else if(type == 4) {
                                            if(pages.size() % 4 != 0) {
                                                for(int i=0; i<pages.size() % 4; i++) {
                                                    pages.add("-1");
                                                }
                                            }
                                        }
                                    }

                                    for (int i = 0; i < copyCount; i++) {
                                        pageList.addAll(pages);
                                        pagesSize = pageList.size();
                                    }

                                    // Renders the first queued page on an io thread with 5.5f as
                                    // the last argument and the same render-mode rule as
                                    // printBatch; a page wider than tall is passed through
                                    // compressBitmap. A failed render, or an empty queue where
                                    // get(0) throws, emits null, and the consumer then only closes
                                    // the loading dialog.
                                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<Bitmap> emitter) {
                                            try {
                                                boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);

                                                Bitmap srcBitmap = BitmapUtils.renderPdfPage(A4WebPrintActivity.this, filePath, paperType == 0 && printMode == 0 || isBlackPaper ? 1 : paperType, Integer.valueOf(pageList.get(0)), 5.5f);
                                                if(srcBitmap != null && !srcBitmap.isRecycled()) {
                                                    emitter.onNext(srcBitmap.getWidth() > srcBitmap.getHeight() ? BitmapUtils.compressBitmap(srcBitmap, 90) : srcBitmap);
                                                } else {
                                                    emitter.onNext(null);
                                                }
                                            } catch (Exception e) {
                                                emitter.onNext(null);
                                                e.printStackTrace();
                                            }
                                        }
                                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap printBitmap) throws Exception {
                                            if (printBitmap != null && !printBitmap.isRecycled()) {
                                                int width = printBitmap.getWidth();
                                                int bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);

                                                // Sheet height in pixels for this bitmap width, from
                                                // the height-to-width ratio of the selected
                                                // bigPaperType: 1 is 279/216, 2 is 360.9/216, 4 is
                                                // 210/148 and 5 is 250/176; any other type, or a
                                                // device that is not large-paper, uses 297/210. A
                                                // 2100 px wide bitmap on the last ratio gets 2970.
                                                float paperHeight;
                                                if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                    if(bigPaperType == 1) {
                                                        paperHeight = printBitmap.getWidth() * 279f / 216f;
                                                    } else if(bigPaperType == 2) {
                                                        paperHeight = printBitmap.getWidth() * 360.9f / 216f;
                                                    } else if(bigPaperType == 4) {
                                                        paperHeight = printBitmap.getWidth() * 210f / 148f;
                                                    } else if(bigPaperType == 5) {
                                                        paperHeight = printBitmap.getWidth() * 250f / 176f;
                                                    } else {
                                                        paperHeight = printBitmap.getWidth() * 297f / 210f;
                                                    }
                                                } else {
                                                    paperHeight = printBitmap.getWidth() * 297f / 210f;
                                                }

                                                boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                                // Fit-to-sheet path for paperType 0 with printMode
                                                // 0, black paper, and paperTypes 1 to 3. Any other
                                                // combination takes the fixed-width path below.
                                                if(paperType == 0 && printMode == 0 || isBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                                                    // A page taller than the sheet ratio is scaled down
                                                    // into a white sheet. A shorter page is centred on a
                                                    // white sheet of paperHeight.
                                                    if(printBitmap.getHeight() > paperHeight) {
                                                        int sourceWidth = printBitmap.getWidth();
                                                        float widthMm;
                                                        if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                            // widthMm is pixels per millimetre here, not a width
                                                            // in millimetres. The divisor is the sheet width for
                                                            // bigPaperType 0, 4 and 5, and 216 otherwise.
                                                            widthMm = sourceWidth / (bigPaperType == 0 ? 210f : bigPaperType == 4 ? 148f : bigPaperType == 5 ? 176f : 216f);
                                                        } else {
                                                            widthMm = sourceWidth / 210f;
                                                        }
                                                        // heightMm is the usable height in pixels. It equals
                                                        // targetHeight for the listed types, but for the
                                                        // default it uses 291 instead of 297, which leaves a
                                                        // margin.
                                                        float heightMm;
                                                        float targetHeight;
                                                        if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                            if(bigPaperType == 1) {
                                                                heightMm = widthMm * 279f;
                                                                targetHeight = heightMm;
                                                            } else if(bigPaperType == 2) {
                                                                heightMm = widthMm * 360.9f;
                                                                targetHeight = heightMm;
                                                            } else if(bigPaperType == 4) {
                                                                heightMm = widthMm * 210f;
                                                                targetHeight = heightMm;
                                                            } else if(bigPaperType == 5) {
                                                                heightMm = widthMm * 250f;
                                                                targetHeight = heightMm;
                                                            } else {
                                                                targetHeight = 297f * widthMm;
                                                                heightMm = widthMm * 291f;
                                                            }
                                                        } else {
                                                            targetHeight = 297f * widthMm;
                                                            heightMm = widthMm * 291f;
                                                        }
                                                        // Widening by targetHeight / heightMm keeps the
                                                        // sheet ratio when the usable height is shorter.
                                                        // Example off large-paper devices: width 2100 gives
                                                        // 10 px per mm, targetHeight 2970, heightMm 2910 and
                                                        // a 2143 x 2970 canvas. A 3500 px tall page then
                                                        // scales by min(1.0206, 0.8314) to 1746 x 2910 and
                                                        // is drawn at (198, 30).
                                                        float targetWidthToPixe = sourceWidth / heightMm * targetHeight;//目标宽度,像素
                                                        Bitmap newBitmap = Bitmap.createBitmap((int) targetWidthToPixe, (int) targetHeight, Bitmap.Config.ARGB_8888);
                                                        Canvas canvas = new Canvas(newBitmap);
                                                        canvas.drawColor(Color.WHITE);
                                                        float ratioX = targetWidthToPixe / printBitmap.getWidth();
                                                        float ratioY = heightMm / printBitmap.getHeight();
                                                        float ratio = ratioX > ratioY ? ratioY : ratioX;

                                                        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(printBitmap, ratio, ratio, true);
                                                        canvas.drawColor(Color.WHITE);
                                                        canvas.drawBitmap(scaleBitmap, Math.abs(newBitmap.getWidth() - scaleBitmap.getWidth()) / 2, Math.abs(newBitmap.getHeight() - scaleBitmap.getHeight()) / 2, null);

                                                        printBitmap = newBitmap.copy(newBitmap.getConfig(), true);
                                                    } else {
                                                        // Example: a 2100 x 2500 page on a 2970 px tall
                                                        // sheet is drawn 235 px from the top, at horizontal
                                                        // offset 0.
                                                        Bitmap newBitmap = Bitmap.createBitmap(width, (int)paperHeight, Bitmap.Config.ARGB_8888);
                                                        Canvas canvas = new Canvas(newBitmap);
                                                        canvas.drawColor(Color.WHITE);
                                                        canvas.drawBitmap(printBitmap, Math.abs(newBitmap.getWidth() - printBitmap.getWidth()) / 2, Math.abs(newBitmap.getHeight() - printBitmap.getHeight()) / 2, null);

                                                        printBitmap = newBitmap.copy(newBitmap.getConfig(), true);
                                                    }
                                                } else {
                                                    // Fixed-width path, with measurements based on 2520
                                                    // px across. Off large-paper devices widthMm is 12,
                                                    // targetHeight 3564, heightMm 3492, and the target
                                                    // width is 2520 / 3564 * 3492 ≈ 2469 px. The page is
                                                    // scaled to that width and drawn at the top-left of
                                                    // a canvas as tall as the scaled page.
                                                    float widthMm;
                                                    if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                        widthMm = 2520 / (bigPaperType == 0 ? 210f : 216f);
                                                    } else {
                                                        widthMm = 2520 / 210f;
                                                    }
                                                    float heightMm;
                                                    float targetHeight;
                                                    if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                        if(bigPaperType == 1) {
                                                            targetHeight = widthMm * 279f;
                                                            heightMm = targetHeight;
                                                        } else if(bigPaperType == 2) {
                                                            targetHeight = widthMm * 360.9f;
                                                            heightMm = targetHeight;
                                                        } else if(bigPaperType == 4) {
                                                            targetHeight = widthMm * 210f;
                                                            heightMm = targetHeight;
                                                        } else if(bigPaperType == 5) {
                                                            targetHeight = widthMm * 250f;
                                                            heightMm = targetHeight;
                                                        } else {
                                                            targetHeight = 297f * widthMm;
                                                            heightMm = widthMm * 291f;
                                                        }
                                                    } else {
                                                        targetHeight = 297f * widthMm;
                                                        heightMm = widthMm * 291f;
                                                    }

                                                    float targetWidthToPixe = 2520 / targetHeight * heightMm;//目标宽度

                                                    float ratio = targetWidthToPixe / width;
                                                    Bitmap scaleBitmap = BitmapUtils.scaleBitmap(printBitmap, ratio, ratio, false);

                                                    Bitmap newBitmap = Bitmap.createBitmap((int) targetWidthToPixe, scaleBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                                    Canvas canvas = new Canvas(newBitmap);
                                                    canvas.drawColor(Color.WHITE);
                                                    canvas.drawBitmap(scaleBitmap, 0, 0, null);

                                                    printBitmap = newBitmap.copy(newBitmap.getConfig(), true);
                                                }

                                                // Only the size of the composed bitmap is kept, as
                                                // the pixel page size for the popup. The bitmaps
                                                // sent to the printer come from printBatch.
                                                pageWidth = printBitmap.getWidth();
                                                pageHeight = printBitmap.getHeight();

                                                hideLoading();

                                                showPrintPopup();
                                            } else {
                                                hideLoading();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // OutOfMemoryError gets its own message; any other
                                            // failure gets the generic print-failed message.
                                            if (throwable instanceof OutOfMemoryError) {
                                                ToastUtils.showText(getResources().getString(R.string.str_2_large_2_print));
                                            } else {
                                                ToastUtils.showText(getResources().getString(R.string.str_fail_2_print));
                                            }

                                            hideLoading();

                                            throwable.printStackTrace();
                                        }
                                    });
                                }
                            });

                            new XPopup.Builder(A4WebPrintActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false)
                                    .asCustom(popup).show();
                        } else {
                            // Direct path without the paper popup: the same queue building and
                            // rendering as above, with the loading dialog opened here before
                            // rendering starts.
                            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//纸张
                            updateInfoText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(printDensity == 0 ? R.string.print_density_lig : printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                            isPrinting = true;
                            isOutOfPaper = false;
                            isCoverOpen = false;
                            isPaperWaiting = false;

                            resetState();
                            showLoading();

                            pageList.clear();

                            List<String> pages = new ArrayList<>();
                            for (int i = startPage - 1; i < endPage; i++) {
                                pages.add(String.valueOf(i));
                            }

                            if(!isA3) {
                                int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                if(type == 2) {
                                    if(pages.size() % 2 != 0) {
                                        pages.add("-1");
                                    }
                                } else if(type == 4) {
                                    if(pages.size() % 4 != 0) {
                                        for(int i=0; i<pages.size() % 4; i++) {
                                            pages.add("-1");
                                        }
                                    }
                                }
                            }

                            for (int i = 0; i < copyCount; i++) {
                                pageList.addAll(pages);
                                pagesSize = pageList.size();
                            }

                            // Same rendering and sheet composition as in the paper-popup
                            // confirmation above.
                            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(ObservableEmitter<Bitmap> emitter) {
                                    try {
                                        boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);

                                        Bitmap srcBitmap = BitmapUtils.renderPdfPage(A4WebPrintActivity.this, filePath, paperType == 0 && printMode == 0 || isBlackPaper ? 1 : paperType, Integer.valueOf(pageList.get(0)), 5.5f);
                                        if(srcBitmap != null && !srcBitmap.isRecycled()) {
                                            emitter.onNext(srcBitmap.getWidth() > srcBitmap.getHeight() ? BitmapUtils.compressBitmap(srcBitmap, 90) : srcBitmap);
                                        } else {
                                            emitter.onNext(null);
                                        }
                                    } catch (Exception e) {
                                        emitter.onNext(null);
                                        e.printStackTrace();
                                    }
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap printBitmap) throws Exception {
                                    if (printBitmap != null && !printBitmap.isRecycled()) {
                                        int width = printBitmap.getWidth();
                                        int bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);

                                        float paperHeight;
                                        if(CommonUtil.getInstance().isLargePaperDevice()) {
                                            if(bigPaperType == 1) {
                                                paperHeight = printBitmap.getWidth() * 279f / 216f;
                                            } else if(bigPaperType == 2) {
                                                paperHeight = printBitmap.getWidth() * 360.9f / 216f;
                                            } else if(bigPaperType == 4) {
                                                paperHeight = printBitmap.getWidth() * 210f / 148f;
                                            } else if(bigPaperType == 5) {
                                                paperHeight = printBitmap.getWidth() * 250f / 176f;
                                            } else {
                                                paperHeight = printBitmap.getWidth() * 297f / 210f;
                                            }
                                        } else {
                                            paperHeight = printBitmap.getWidth() * 297f / 210f;
                                        }

                                        boolean isBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);

                                        if(paperType == 0 && printMode == 0 || isBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                                            if(printBitmap.getHeight() > paperHeight) {
                                                int sourceWidth = printBitmap.getWidth();
                                                float widthMm;
                                                if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                    widthMm = sourceWidth / (bigPaperType == 0 ? 210f : bigPaperType == 4 ? 148f : bigPaperType == 5 ? 176f : 216f);
                                                } else {
                                                    widthMm = sourceWidth / 210f;
                                                }
                                                float heightMm;
                                                float targetHeight;
                                                if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                    if(bigPaperType == 1) {
                                                        heightMm = widthMm * 279f;
                                                        targetHeight = heightMm;
                                                    } else if(bigPaperType == 2) {
                                                        heightMm = widthMm * 360.9f;
                                                        targetHeight = heightMm;
                                                    } else if(bigPaperType == 4) {
                                                        heightMm = widthMm * 210f;
                                                        targetHeight = heightMm;
                                                    } else if(bigPaperType == 5) {
                                                        heightMm = widthMm * 250f;
                                                        targetHeight = heightMm;
                                                    } else {
                                                        targetHeight = 297f * widthMm;
                                                        heightMm = widthMm * 291f;
                                                    }
                                                } else {
                                                    targetHeight = 297f * widthMm;
                                                    heightMm = widthMm * 291f;
                                                }
                                                float targetWidthToPixe = sourceWidth / heightMm * targetHeight;//目标宽度,像素
                                                Bitmap newBitmap = Bitmap.createBitmap((int) targetWidthToPixe, (int) targetHeight, Bitmap.Config.ARGB_8888);
                                                Canvas canvas = new Canvas(newBitmap);
                                                canvas.drawColor(Color.WHITE);
                                                float ratioX = targetWidthToPixe / printBitmap.getWidth();
                                                float ratioY = heightMm / printBitmap.getHeight();
                                                float ratio = ratioX > ratioY ? ratioY : ratioX;

                                                Bitmap scaleBitmap = BitmapUtils.scaleBitmap(printBitmap, ratio, ratio, true);
                                                canvas.drawColor(Color.WHITE);
                                                canvas.drawBitmap(scaleBitmap, Math.abs(newBitmap.getWidth() - scaleBitmap.getWidth()) / 2, Math.abs(newBitmap.getHeight() - scaleBitmap.getHeight()) / 2, null);

                                                printBitmap = newBitmap.copy(newBitmap.getConfig(), true);
                                            } else {
                                                Bitmap newBitmap = Bitmap.createBitmap(width, (int)paperHeight, Bitmap.Config.ARGB_8888);
                                                Canvas canvas = new Canvas(newBitmap);
                                                canvas.drawColor(Color.WHITE);
                                                canvas.drawBitmap(printBitmap, Math.abs(newBitmap.getWidth() - printBitmap.getWidth()) / 2, Math.abs(newBitmap.getHeight() - printBitmap.getHeight()) / 2, null);

                                                printBitmap = newBitmap.copy(newBitmap.getConfig(), true);
                                            }
                                        } else {
                                            float widthMm;
                                            if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                widthMm = 2520 / (bigPaperType == 0 ? 210f : 216f);
                                            } else {
                                                widthMm = 2520 / 210f;
                                            }

                                            float heightMm;
                                            float targetHeight;
                                            if(CommonUtil.getInstance().isLargePaperDevice()) {
                                                if(bigPaperType == 1) {
                                                    targetHeight = widthMm * 279f;
                                                    heightMm = targetHeight;
                                                } else if(bigPaperType == 2) {
                                                    targetHeight = widthMm * 360.9f;
                                                    heightMm = targetHeight;
                                                } else if(bigPaperType == 4) {
                                                    targetHeight = widthMm * 210f;
                                                    heightMm = targetHeight;
                                                } else if(bigPaperType == 5) {
                                                    targetHeight = widthMm * 250f;
                                                    heightMm = targetHeight;
                                                } else {
                                                    targetHeight = 297f * widthMm;
                                                    heightMm = widthMm * 291f;
                                                }
                                            } else {
                                                targetHeight = 297f * widthMm;
                                                heightMm = widthMm * 291f;
                                            }

                                            float targetWidthToPixe = 2520 / targetHeight * heightMm;//目标宽度

                                            float ratio = targetWidthToPixe / width;
                                            Bitmap scaleBitmap = BitmapUtils.scaleBitmap(printBitmap, ratio, ratio, false);

                                            Bitmap newBitmap = Bitmap.createBitmap((int) targetWidthToPixe, scaleBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(newBitmap);
                                            canvas.drawColor(Color.WHITE);
                                            canvas.drawBitmap(scaleBitmap, 0, 0, null);

                                            printBitmap = newBitmap.copy(newBitmap.getConfig(), true);
                                        }

                                        pageWidth = printBitmap.getWidth();
                                        pageHeight = printBitmap.getHeight();

                                        hideLoading();

                                        showPrintPopup();
                                    } else {
                                        hideLoading();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof OutOfMemoryError) {
                                        ToastUtils.showText(getResources().getString(R.string.str_2_large_2_print));
                                    } else {
                                        ToastUtils.showText(getResources().getString(R.string.str_fail_2_print));
                                    }

                                    hideLoading();

                                    throwable.printStackTrace();
                                }
                            });
                        }
                    }
                }
            });
        } else if (id == R.id.llSetting) {
            // Settings button: opens the settings popup with the current values. Its confirmation
            // pushes the paper type to a connected printer, stores all values, rebuilds the queue
            // and, for template prints, reloads the preview.
            boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
            CustomA4PrintSettingPopup popup = new CustomA4PrintSettingPopup(this, paperType, printMode, printDensity, copyCount, startPage, endPage, printRange, isTextPic, isPaperChanged, isPrintLength, isA3 ? 1 : 0, new PrintSettingListener() {
                @Override
                public void onFontZoomChanged(int option) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm(int paperType, int printMode, int printDensity, int copyCount, int startPage, int endPage, boolean isPaperChanged) {
                    // With a connected device, the paper type is saved on its info through
                    // setA9576, then applied, sent and persisted through DevInfoRepository.
                    DevInfoEntity deviceInfo = DeviceManager.getPrinter().getDevInfo();
                    if (deviceInfo != null) {
                        deviceInfo.setA9576(paperType);
                        DeviceManager.getPrinter().setPaperType(paperType, true);
                        DeviceManager.getPrinter().sendPaperType(paperType);
                        DevInfoRepository.getInstance().updateSn(deviceInfo);
                    }

                    // The callback parameters shadow the fields, hence the explicit this
                    // qualifiers. The queue built below uses the parameters, which now hold the
                    // same values.
                    A4WebPrintActivity.this.isPaperChanged = isPaperChanged;
                    A4WebPrintActivity.this.paperType = paperType;//纸张
                    A4WebPrintActivity.this.printMode = printMode;
                    A4WebPrintActivity.this.printDensity = printDensity;//打印浓度
                    A4WebPrintActivity.this.copyCount = copyCount;
                    A4WebPrintActivity.this.startPage = startPage;
                    A4WebPrintActivity.this.endPage = endPage;

                    updateInfoText(String.format("%d～%d、%s", A4WebPrintActivity.this.startPage, A4WebPrintActivity.this.endPage, getResources().getString(A4WebPrintActivity.this.printDensity == 0 ? R.string.print_density_lig : A4WebPrintActivity.this.printDensity == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                    pageList.clear();

                    List<String> pages = new ArrayList<>();
                    for (int i = startPage - 1; i < endPage; i++) {
                        pages.add(String.valueOf(i));
                    }
                    if(!isA3) {
                        int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                        if(type == 2) {
                            if(pages.size() % 2 != 0) {
                                pages.add("-1");
                            }
                        } else if(type == 4) {
                            if(pages.size() % 4 != 0) {
                                for(int i=0; i<pages.size() % 4; i++) {
                                    pages.add("-1");
                                }
                            }
                        }
                    }

                    for (int i = 0; i < copyCount; i++) {
                        pageList.addAll(pages);
                        pagesSize = pageList.size();
                    }

                    if(isA3) {
                        boolean isPrintA4O2A3 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                        // The A3 split-line preview (setShowPathEffect(isPrintA4O2A3)) is not in the served PDFView; dropped.
                    }

                    // Template prints re-read a4BigPaperTypePopup to pick the legal or A4Letter
                    // file and reload the preview. The reload resets endPage to that document's
                    // page count.
                    if (templateEntity != null) {
                        int bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                        if(bigPaperType == 2) {
                            TemplatePrintEntity.LegalBean legal = templateEntity.getLegal();
                            fileName = legal.getFileName();
                            if(fileName.isEmpty()) {
                                fileName = templateEntity.getA4Letter().getFileName();
                            }

                            previewUrl = legal.getFilePath();
                            if(previewUrl.isEmpty()) {
                                previewUrl = templateEntity.getA4Letter().getFilePath();
                            }
                        } else {
                            TemplatePrintEntity.A4LetterBean a4Letter = templateEntity.getA4Letter();
                            fileName = a4Letter.getFileName();
                            previewUrl = a4Letter.getFilePath();
                        }

                        showLoading();

                        openDocument(previewUrl);
                    }
                }
            });
            new XPopup.Builder(A4WebPrintActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false)
                    .asCustom(popup).show();
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Takes a downloaded PDF. If it exists, it becomes filePath with a new pdfCore, and an A3
     * document shows the hint popup. The loading dialog closes whether or not the file exists.
     */
    @Override
    public void showPdfFile(File pdfFile) {
        if(pdfFile != null && pdfFile.exists()) {
            filePath = pdfFile.getPath();
            pdfCore = new MuPDFCoreEntity(filePath);//文件路径
            boolean isA3 = BitmapUtils.isA3Document(filePath, 0);
            if(isA3) {
                CustomA3MinimoHintPopup popup = new CustomA3MinimoHintPopup(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean customItemClick) {
                        // The A3 split-line preview (setShowPathEffect(customItemClick)) is not in the served PDFView; dropped.
                    }
                });
                new XPopup.Builder(A4WebPrintActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(popup).show();
            }
        }
        hideLoading();
    }

    /**
     * Starts this activity with the extras that initData reads. No template entity or file id is
     * passed, so initData takes the file name and preview URL from these extras, and fileId keeps
     * its default of 1.
     */
    public static void launch(Context context, int tabType, String fileName, String fileType, String imageUrl, int printRange, String previewUrl, String umengDescribe, boolean isPrintPic, boolean isPrintLength) {
        Intent intent = new Intent(context, A4WebPrintActivity.class);

        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        intent.putExtra("a4_print_file_type", fileType);
        intent.putExtra("a4_print_file_img_url", imageUrl);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("box_preview_ulr", previewUrl);
        intent.putExtra("box_umeng_describe", umengDescribe);
        intent.putExtra("a4_print_text_pic", isPrintPic);
        intent.putExtra("a4_print_length", isPrintLength);
        context.startActivity(intent);
    }
}
