package com.welmelio.peripage.mvp.ui.activity.a4;

import android.bluetooth.BluetoothAdapter;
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
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4DocumentPrintBinding;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.MuPDFCoreEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.TemplatePrintEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4DocumentPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA3MinimoHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintSettingPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomShrinkagePromptPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DateFormatUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.shockwave.pdfium.PdfPasswordException;

import callback.ItemClickListener;
import callback.PrintSettingListener;
import callback.ThicknessCallback;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.A4DocumentPrintView;
import contract.CallbackView;
import app.di.DaggerA4DocumentPrintComponent;
import app.imaging.ImageEnhancer;
import com.lxj.xpopup.interfaces.SimpleCallback;
import log.Logger;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.lxj.xpopup.XPopup;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both A4DocumentPrintView and CallbackView for the injected components;
 * BaseBindingActivity supplies the presenter and binding fields used throughout, and this class
 * keeps all job state in plain fields read on the main thread.
 */
public class A4DocumentPrintActivity extends BaseBindingActivity<A4DocumentPrintPresenter, ActivityA4DocumentPrintBinding> implements A4DocumentPrintView, CallbackView{
    /**
     * Presenter that shows the completion dialog and takes part in result reporting; every
     * completion path calls it without a null check, so it has to be set before a print can
     * finish.
     */
    CommonPresenter commonPresenter;

    /**
     * Progress popup of the current print run, replaced by each showPrintPopup call; the event
     * cases update its index, hints and buttons as entries are sent and finished.
     */
    private CustomA4PrintPopup                            printPopup;
    /**
     * MuPDF handle for the local document; null means there is no usable local file, and both the
     * settings and print buttons return early in that case. It is released in onDestroy.
     */
    private MuPDFCoreEntity                               pdfCore;
    /**
     * When set, saveRecord first removes the stored history record with the same id, so
     * re-printing replaces that entry instead of adding a second one.
     */
    private CacheRecordBean                                cacheRecord;
    /**
     * Shrink-print hint anchored above bottomBar; it is built once, reused by every later show,
     * and each show schedules its own dismissal four seconds later.
     */
    private CustomShrinkagePromptPopup                    shrinkagePopup;
    /**
     * Built on the first user cancel and reused afterwards; its dismiss callback ends the print
     * session.
     */
    private CustomA4CancelPrintPopup                      cancelPrintPopup;

    private String title;
    private String docType;
    private String imageUrl;
    private String previewUrl;
    /**
     * Path of a PNG copy of the first bitmap printed in a run, passed to printComplete; the print
     * click resets it to an empty string, so only the first bitmap event of a run writes a file,
     * and while it is empty onDocPrintComplete also hands the bitmap to ImageEnhancer.
     */
    private String wrongImagePath;
    /**
     * Analytics description from the caller, which also changes behaviour: the template-factory
     * value changes the choosePrinter type and leaves the document type out of the analytics map,
     * and the history value stops saveRecord from storing a record.
     */
    private String umengDescribe;

    /**
     * Local path used by MuPDF, the A3 check and page rendering; it is set only when a local file
     * finishes loading in the viewer or showFile receives an existing file.
     */
    private String filePath;

    /**
     * tabType 2 shows the top image and is stored as the history record type.
     */
    private int     tabType;
    /**
     * Paper kind as the analytics map labels it: 1 folded, 2 A4 sheet, 3 perforated, any other
     * value roll paper; it is reread from preferences at many points, so the stored preference
     * wins over this field.
     */
    private int     paperType = 0;
    /**
     * Density 0 selects the print_density_lig label, 2 print_density_dar, anything else
     * plp_middle; it is also sent to the device by setThickness before each run.
     */
    private int     density   = 1;
    private int     copies    = 1;
    /**
     * startPage and endPage are a one-based inclusive range; queue builds turn them into indices
     * startPage-1 to endPage-1, so pages 2 to 4 become "1","2","3".
     */
    private int     startPage = 1;
    private int     endPage   = 1;
    /**
     * Non-zero switches updateStatusText to the layout that puts the copy count next to the paper
     * name; for documents of type pdf it is overwritten with the page count once the viewer loads.
     */
    private int     printRange;
    private int     previewFileId;
    /**
     * Size of printPages right after it is built, used to show progress as total minus remaining;
     * for example pages 1 to 3 with 2 copies and no shrink padding give six entries, and after
     * four have been removed the out-of-paper hint shows 6 - 2 = 4.
     */
    private int     totalPrintPages = 1;

    private TextView               pageText;
    private TextView               paperTypeText;
    private TextView               copiesText;
    private ImageView printButton;

    private PDFView       pdfView;
    private ImageView     topImage;
    private LinearLayout  bottomBar;
    /**
     * When non-null, title and preview path come from the template's Legal or A4Letter entry,
     * chosen by the stored big-paper type; the settings confirm reloads the preview from it.
     */
    private TemplatePrintEntity templateEntity;

    /**
     * When false, initData turns printInverted off, so non text-picture documents are prepared as
     * gray bitmaps.
     */
    private boolean textPicture;
    /**
     * Set for one second after an out-of-paper event on roll paper; while it is set, a printState
     * 2 from the popup shows the next-sheet text instead of printing the next entry.
     */
    private boolean outPaperShown;
    /**
     * Set by a user cancel event so that the print popup's dismiss callback does not end the
     * session; the cancel popup's own dismiss ends it instead.
     */
    private boolean userCancelled;
    /**
     * Set by each print click; the first bitmap event that follows calls startPrintBitmaps for
     * list or queue printer models and clears it, and later bitmaps of the run go through
     * printBitmaps.
     */
    private boolean waitingForPreview;
    /**
     * Result of the A3 check at load time; most methods call BitmapUtils.isA3Document again on
     * filePath instead of reading this field.
     */
    private boolean isA3Paper;
    /**
     * Chooses how BitmapCache prepares each page, prepareDefault(5) when true and prepareGray(1)
     * when false, and is passed to printComplete as 1 or 0.
     */
    private boolean printInverted = true;
    /**
     * True while a sheet is being sent; a cover-open event during printing dismisses the popup and
     * stops the printer, while the same event between sheets only changes the popup.
     */
    private boolean printing;
    /**
     * Set when a paper-type error finishes the job, so the popup's dismiss callback returns before
     * finishPrintSession and the completion dialog's callback ends the session instead.
     */
    private boolean printDone;
    private boolean showPrintLength;
    /**
     * outOfPaper and coverOpen are set by status events and block automatic continuation on sheet
     * paper; the popup's dismiss callback also skips finishPrintSession while either is set.
     */
    private boolean outOfPaper;
    private boolean coverOpen;
    /**
     * Set by the first reportPrintResult call of a run and reset only by the print click, so each
     * run reports at most one result.
     */
    private boolean reportSent;
    private int     viewWidth;

    /**
     * Starts at 0 and is changed only by the settings popup; roll paper in mode 0 is rendered with
     * paper argument 1, and printMode 1 is passed to the print popup as a boolean.
     */
    private int printMode;

    /**
     * Pixel size of one printed page handed to the print popup; the print click takes it from a
     * rendered and fitted copy of the first queued page, onActivityResult from MuPDF's page size.
     */
    private float pageWidth;
    private float pageHeight;
    /**
     * Read and written only through the static accessors at the end of the class.
     */
    private int      pageCount;
    private View rootActionBar;

    /**
     * Holds at most one bitmap at a time, the list passed to startPrintBitmaps or printBitmaps for
     * list and queue printer models.
     */
    private List bitmapList    = new ArrayList<>();
    /**
     * When the presenter returns several bitmaps for one queue entry, all of them are kept here
     * with the part being printed at index 0; each finished part is removed and the next one is
     * prepared from the new head.
     */
    private List bitmapCache   = new ArrayList<>();
    /**
     * Print queue of page-index strings consumed from the head; "-1" entries fill the last group
     * in shrink modes, and an empty queue when a bitmap is ready or when onDocPrintComplete runs
     * means the job is done.
     */
    private List printPages = new ArrayList<>();
    @Override
    public void initData(Bundle bundle) {
        // Reads the launch extras and stored print settings, then starts loading the document; the
        // viewer callbacks, not this method, fill in the page range and the local file.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true).init();

        // Logs the pixel size of several millimetre lengths for debugging only; nothing reads the
        // results.
        Logger.debug("mm148px = "+CommonUtil.getInstance().mmToPx(148f)+
                "\nmm176px = "+CommonUtil.getInstance().mmToPx(176f)+
                "\nmm208px = "+CommonUtil.getInstance().mmToPx(208f)+
                "\nmm210px = "+CommonUtil.getInstance().mmToPx(210f)+
                "\nmm250px = "+CommonUtil.getInstance().mmToPx(250f)+
                "\nmm279px = "+CommonUtil.getInstance().mmToPx(279f)+
                "\nmm297px = "+CommonUtil.getInstance().mmToPx(297f)+
                "\nmm356px = "+CommonUtil.getInstance().mmToPx(356f));

        // Keeps the screen on for the whole session so the connection and the job are not cut off
        // by the screen turning off; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        CommonUtil.getInstance().initA4Print();

        // Every open resets the shrink-print type to 1 and turns off the A3-to-A4 hint, so each
        // document starts without shrink padding until the settings popup stores other values.
        PreferencesUtils.putInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);

        PreferencesUtils.putBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);

        tabType          = getIntent().getIntExtra("a4_print_file_tab_type", 1);
        docType          = getIntent().getStringExtra("a4_print_file_type");
        templateEntity = (TemplatePrintEntity) getIntent().getSerializableExtra("serializable_data");
        if(templateEntity == null){
            title          = getIntent().getStringExtra("a4_print_file_name");
            previewUrl     = getIntent().getStringExtra("box_preview_ulr");
        }else{
            // A stored big-paper type of 2 takes the template's Legal entry and falls back to the
            // A4Letter name or path wherever the Legal value is empty; any other value uses
            // A4Letter directly.
            if(PreferencesUtils.getInt("a4BigPaperTypePopup", 1) == 2){
                TemplatePrintEntity.LegalBean legal = templateEntity.getLegal();
                title = legal.getFileName();
                if(title.isEmpty()){
                    title = templateEntity.getA4Letter().getFileName();
                }
                previewUrl = legal.getFilePath();
                if(previewUrl.isEmpty()){
                    previewUrl = templateEntity.getA4Letter().getFilePath();
                }
            }else{
                TemplatePrintEntity.A4LetterBean a4Letter = templateEntity.getA4Letter();
                title = a4Letter.getFileName();
                previewUrl = a4Letter.getFilePath();
            }
        }
        imageUrl         = getIntent().getStringExtra("a4_print_file_img_url");
        printRange       = getIntent().getIntExtra("box_print_range", 0);
        previewFileId    = getIntent().getIntExtra("box_preview_fileId", 1);
        umengDescribe    = getIntent().getStringExtra("box_umeng_describe");
        textPicture      = getIntent().getBooleanExtra("a4_print_text_pic", false);
        showPrintLength  = getIntent().getBooleanExtra("a4_print_length", true);

        // printInverted starts as true and stays true only for text-picture documents.
        if(!textPicture){
            printInverted = false;
        }

        // Paper type and density come from the stored preferences, so the settings chosen in the
        // last session carry over.
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        density   = PreferencesUtils.getInt("printThickness13", 1);
        printMode = 0;

        // The loading dialog stays up until a viewer callback, showFile, an error or a failed
        // password check hides it.
        showLoading();

        // An empty preview path skips loading, which leaves filePath and pdfCore unset and keeps
        // the settings and print buttons inactive.
        if(!TextUtils.isEmpty(previewUrl)){
            loadDocument(previewUrl);
        }

        topImage.setVisibility(tabType == 2 ? View.VISIBLE : View.GONE);

        // Seeds the queue with page index 0 so it is not empty before the first print setup
        // rebuilds it.
        printPages.add("0");

        // Swipe paging is off and the mid and max zoom are both 1.0, so zoom gestures cannot
        // enlarge the width-fitted preview.
        pdfView.setSwipeEnabled(false);
        pdfView.enableRenderDuringScale(false);
        pdfView.useBestQuality(true);
        pdfView.setMaxZoom(1.0f);
        pdfView.setMidZoom(1.0f);

        // setAlignTopWhenFit(true) is not in the served PDFView; dropped.

        pdfView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so viewWidth is taken once, after
                // the first layout pass.
                pdfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewWidth = pdfView.getWidth();
            }
        });
    }

    private void requestDownload(String url){
        // Only the name of the temp file is passed to the presenter together with the URL.
        File file = FileUtil.getTempFile("a4PrintTemp.pdf");
        presenter.startDownloadTask(file.getName(), url);
    }

    private void loadDocument(String filePath){
        if(filePath.startsWith("http://") || filePath.startsWith("https://")){
            // A one-element array lets the anonymous task write the stream in doInBackground and
            // read it in onPostExecute on the main thread.
            InputStream inputStreams[] = new InputStream[1];
            new  AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {

                    try {
                        // Opening the stream runs on the AsyncTask worker thread because it needs
                        // network I/O; on failure the array slot stays null.
                        URL url_ = new URL(filePath);

                        inputStreams[0] = url_.openStream();
                    } catch (IOException e) {
                        hideLoading();
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    try {
                        // The viewer is built on the main thread from the opened stream; any
                        // exception while building it hides the loading dialog and leaves the
                        // screen without a document.
                        pdfView.fromStream(inputStreams[0])
                                .password("")
                                .enableAnnotationRendering(true)
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int nbPages) {
                                        // Only documents of type pdf take the page count as
                                        // printRange, while endPage always becomes the last page,
                                        // so the default range is the whole document; a 12-page
                                        // pdf gives range 1～12 and printRange 12.
                                        if ("pdf".equalsIgnoreCase(docType)) {
                                            printRange = nbPages;
                                        }
                                        endPage = nbPages;
                                        updateStatusText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                                        // Downloads previewUrl, not the method argument, to get a
                                        // local copy for MuPDF, the A3 check and page rendering;
                                        // the loading dialog is left up here and closed by
                                        // showFile.
                                        requestDownload(previewUrl);
                                    }
                                })
                                .onPageError(new OnPageErrorListener() {
                                    @Override
                                    public void onPageError(int page, Throwable t) {
                                        t.printStackTrace();
                                        // A password exception means an encrypted PDF, which this
                                        // screen cannot print, so the user gets a toast; every
                                        // other page error only hides the loading dialog.
                                        if (t instanceof PdfPasswordException) {
                                            ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                                        }

                                        hideLoading();
                                    }
                                })
                                .onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        // The indicator is hidden for single-page documents; page
                                        // is zero-based, so page 0 of 5 shows as "1/5".
                                        pageText.setVisibility(pageCount <= 1 ? View.GONE : View.VISIBLE);
                                        Logger.debug("page = " + page + "，pageCount = " + pageCount);
                                        pageText.setText(String.format("%d/%d", page+1, pageCount));
                                    }
                                })
                                .load();
                    } catch (Exception e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                }
            }.execute();

        }else{
            // A local file is opened in MuPDF before the viewer; a password-protected file closes
            // the screen at once, since nothing in it could be printed.
            pdfCore = new MuPDFCoreEntity(filePath);
            if (pdfCore.needsPassword()) {
                pdfCore = null;

                hideLoading();
                ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                finish();
                return;
            }

            pdfView.fromFile(new File(filePath))
                    .password("")
                    .enableAnnotationRendering(true)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            if ("pdf".equalsIgnoreCase(docType)) {
                                printRange = nbPages;
                            }
                            endPage = nbPages;
                            updateStatusText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                            // filePath is taken over only after the file is confirmed to exist;
                            // MuPDF is then opened again on the same path and the encryption check
                            // repeated before the A3 check.
                            File file = new File(filePath);
                            if (file.exists()) {
                                A4DocumentPrintActivity.this.filePath = filePath;

                                pdfCore = new MuPDFCoreEntity(A4DocumentPrintActivity.this.filePath);
                                if (pdfCore.needsPassword()) {
                                    ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                                    return;
                                }

                                // Detects an A3 document; an A3 file always shows its hint popup,
                                // while an A4 file shows the shrink prompt only when a shrink type
                                // other than 1 is stored.
                                isA3Paper = BitmapUtils.isA3Document(A4DocumentPrintActivity.this.filePath, 0);
                                if (isA3Paper) {
                                    // The popup's own item callback does nothing here; what
                                    // follows is decided in the dismiss callback from the
                                    // preference the popup leaves behind.
                                    CustomA3MinimoHintPopup popup = new CustomA3MinimoHintPopup(A4DocumentPrintActivity.this, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean showA3) {
                                            // The A3 split-line preview (setShowPathEffect(showA3)) is not in the served PDFView; dropped.
                                        }
                                    });

                                    // Back and outside touches cannot close the popup, so the user
                                    // has to answer it before the dismiss callback runs.
                                    new XPopup.Builder(A4DocumentPrintActivity.this)
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)
                                            .setPopupCallback(new SimpleCallback(){
                                                @Override
                                                public void onDismiss(BasePopupView popupView) {
                                                    super.onDismiss(popupView);

                                                    // The preference is read after the popup closes, so
                                                    // the choice just made there decides whether the
                                                    // four-second shrink prompt appears.
                                                    if(PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false)){
                                                        // asCustom only attaches the lazily built prompt to
                                                        // the builder; show is called separately below so a
                                                        // prompt that is already visible is not shown twice.
                                                        if(shrinkagePopup == null){
                                                            shrinkagePopup = new CustomShrinkagePromptPopup(A4DocumentPrintActivity.this);
                                                            new XPopup.Builder(A4DocumentPrintActivity.this)
                                                                    .hasShadowBg(false)
                                                                    .atView(bottomBar)
                                                                    .asCustom(shrinkagePopup);
                                                        }
                                                        if(!shrinkagePopup.isShow()) {
                                                            shrinkagePopup.show();
                                                        }

                                                        // Closes the prompt after 4000 ms; the check is
                                                        // repeated at that time because the prompt may
                                                        // already have been closed, and any exception is
                                                        // only logged.
                                                        bottomBar.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try{
                                                                    if(shrinkagePopup != null && shrinkagePopup.isShow()){
                                                                        shrinkagePopup.dismiss();
                                                                    }
                                                                }catch(Exception e){
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }, 4000L);
                                                    }
                                                }
                                            })
                                            .asCustom(popup).show();
                                } else {
                                    // Because initData resets the type to 1, the prompt here
                                    // appears only when the type was changed after this screen
                                    // opened, for example when a settings confirm reloads a
                                    // template.
                                    int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                    if(type != 1){
                                        if(shrinkagePopup == null){
                                            shrinkagePopup = new CustomShrinkagePromptPopup(A4DocumentPrintActivity.this);
                                            new XPopup.Builder(A4DocumentPrintActivity.this)
                                                    .hasShadowBg(false)
                                                    .dismissOnBackPressed(false)
                                                    .atView(bottomBar)
                                                    .asCustom(shrinkagePopup);
                                        }
                                        if(!shrinkagePopup.isShow()) {
                                            shrinkagePopup.show();
                                        }

                                        bottomBar.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try{
                                                    if(shrinkagePopup != null && shrinkagePopup.isShow()){
                                                        shrinkagePopup.dismiss();
                                                    }
                                                }catch(Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, 4000L);
                                    }
                                }
                            }

                            // The loading dialog is closed after every load that reaches this
                            // point, whether or not the local file existed.
                            hideLoading();
                        }
                    })
                    .onPageError(new OnPageErrorListener() {
                        @Override
                        public void onPageError(int page, Throwable t) {
                            // Same encrypted-file toast as the remote path; any other page error
                            // only hides the loading dialog.
                            if (t instanceof PdfPasswordException) {
                                ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                            }
                            hideLoading();
                        }
                    })
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            pageText.setVisibility(pageCount <= 1 ? View.GONE : View.VISIBLE);
                            Logger.debug("page = " + page + "，pageCount = " + pageCount);
                            pageText.setText(String.format("%d/%d", page+1, pageCount));
                        }
                    })
                    .load();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity bound as both the view and the callback
        // view, then injects it.
        DaggerA4DocumentPrintComponent.builder()
                 .appComponent(appComponent)
                 .view(this)
                 .callbackView(this)
                 .build()
                 .inject(this);
    }

    @Override
    protected void initView() {
        // Caches the views from the binding in fields, so the callbacks do not have to go through
        // binding again.
        rootActionBar  = binding.rootActionbar;
        topImage     = binding.imgTop;
        pdfView      = binding.pdfView;
        pageText     = binding.tvShowPage;
        bottomBar    = binding.llSetting;
        paperTypeText = binding.tvSetting1;
        copiesText    = binding.tvSetting2;
        printButton   = binding.imBtnPrint;
    }

    @Override
    protected void initData() {
        // Close, settings bar and print button all go through onViewClick, which filters fast
        // repeat clicks.
        binding.close.setOnClickListener(this::onViewClick);
        binding.llSetting.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
    }

    /**
     * The extra keys must match the ones initData reads; box_preview_fileId is not set here, so
     * previewFileId falls back to 1.
     */
    public static void start(Context context, int tabType, String title, String docType, String imageUrl, int printRange, String previewUrl, String umengDescribe, boolean textPicture, boolean showPrintLength) {
        Intent intent = new Intent(context, A4DocumentPrintActivity.class);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", title);
        intent.putExtra("a4_print_file_type", docType);
        intent.putExtra("a4_print_file_img_url", imageUrl);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("box_preview_ulr", previewUrl);
        intent.putExtra("box_umeng_describe", umengDescribe);
        intent.putExtra("a4_print_text_pic", textPicture);
        intent.putExtra("a4_print_length", showPrintLength);
        context.startActivity(intent);
    }

    /**
     * Passes the template entity instead of a name and preview path; initData derives both from it
     * using the stored big-paper type.
     */
    public static void startWithTemplate(Context context, int tabType, TemplatePrintEntity entity, String docType, String imageUrl, int printRange, String umengDescribe, boolean textPicture, boolean showPrintLength) {
        Intent intent = new Intent(context, A4DocumentPrintActivity.class);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("serializable_data", entity);
        intent.putExtra("a4_print_file_type", docType);
        intent.putExtra("a4_print_file_img_url", imageUrl);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("box_umeng_describe", umengDescribe);
        intent.putExtra("a4_print_text_pic", textPicture);
        intent.putExtra("a4_print_length", showPrintLength);
        context.startActivity(intent);
    }

    @Override
    protected ActivityA4DocumentPrintBinding createViewBinding() {
        return ActivityA4DocumentPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        // The loading dialog is only dismissed; no job state changes here.
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 with RESULT_OK starts a print without rendering a page first: the page size
        // comes from MuPDF and the job goes straight to showPrintPopup once the printer is ready.
        if(requestCode == 1010 && resultCode == RESULT_OK){
            boolean isA3Paper = BitmapUtils.isA3Document(filePath, 0);
            // The paper-selection popup appears only on big-paper devices and only until the user
            // first confirms it, because its confirm clears the flag.
            boolean showA4PaperTypePopup = CommonUtil.getInstance().supportsBigPaper() && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true);
            if(showA4PaperTypePopup){
                CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(A4DocumentPrintActivity.this, true, true, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean confirm) {
                        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);

                        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                        // The chosen paper type is pushed to the device only when device info is
                        // present, that is when a printer is known.
                        if(DeviceManager.getInstance().getDevInfo() != null){
                            DeviceManager.getInstance().setPaperType(paperType, true);
                            DeviceManager.getInstance().sendPaperType(paperType);
                        }

                        updateStatusText(startPage+"～"+endPage+"、"+ getResources().getString(density == 0? R.string.print_density_lig : density == 2? R.string.print_density_dar : R.string.plp_middle));

                        // Clears the error flags of any earlier run before the new queue is built,
                        // so stale out-of-paper or cover state cannot block continuation.
                        printing   = true;
                        outOfPaper  = false;
                        coverOpen   = false;
                        outPaperShown = false;
                        bitmapList.clear();

                        // Stores this document in the print history before anything is sent.
                        saveRecord();

                        // Uses the size MuPDF reports for page index 1, converted from points to
                        // pixels, as the page size shown by the print popup.
                        PointF pointF = pdfCore.getPageSize(1);
                        pageWidth  = CommonUtil.getInstance().ptToPx(A4DocumentPrintActivity.this, pointF.x);
                        pageHeight = CommonUtil.getInstance().ptToPx(A4DocumentPrintActivity.this, pointF.y);

                        // Rebuilds the queue from the chosen range; for example startPage 2 and
                        // endPage 4 give "1","2","3".
                        printPages.clear();

                        List list = new ArrayList<String>();
                        for(int index = startPage-1; index < endPage; index ++){
                            list.add(String.valueOf(index));
                        }

                        //A4小扩印的打印流程
                        if(!isA3Paper){
                            int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                            if(minimoType == 2){
                                if(list.size()%2 != 0) {
                                    list.add("-1");
                                }
                            }else if(minimoType == 4){
                                int nullPage = list.size()%4;
                                if(nullPage != 0){
                                    for(int i = 0; i < list.size()%4; i++){
                                        list.add("-1");
                                    }
                                }
                            }
                        }

                        // The padded range is repeated once per copy; totalPrintPages is updated
                        // inside the loop, so with zero copies it keeps its previous value.
                        for(int index = 0; index < copies; index ++){
                            printPages.addAll(list);
                            totalPrintPages = printPages.size();
                        }

                        // If the printer is not ready the flow stops silently here, after the
                        // settings and history have already been updated.
                        if(!CommonUtil.getInstance().isPrinterReady()) return;

                        showPrintPopup();

                    }
                });
                new XPopup.Builder(A4DocumentPrintActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(popup).show();
            }else{
                // Same flow as the popup branch above, run at once when no paper selection is
                // needed.
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                if(DeviceManager.getInstance().getDevInfo() != null){
                    DeviceManager.getInstance().setPaperType(paperType, true);
                    DeviceManager.getInstance().sendPaperType(paperType);
                }

                updateStatusText(startPage+"～"+endPage+"、"+ getResources().getString(density == 0? R.string.print_density_lig : density == 2? R.string.print_density_dar : R.string.plp_middle));

                printing   = true;
                outOfPaper  = false;
                coverOpen   = false;
                outPaperShown = false;
                bitmapList.clear();

                saveRecord();

                PointF pointF = pdfCore.getPageSize(1);
                pageWidth  = CommonUtil.getInstance().ptToPx(A4DocumentPrintActivity.this, pointF.x);
                pageHeight = CommonUtil.getInstance().ptToPx(A4DocumentPrintActivity.this, pointF.y);

                printPages.clear();

                List list = new ArrayList<String>();
                for(int index = startPage-1; index < endPage; index ++){
                    list.add(String.valueOf(index));
                }

                //A4小扩印的打印流程
                if(!isA3Paper){
                    int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                    if(minimoType == 2){
                        if(list.size()%2 != 0) {
                            list.add("-1");
                        }
                    }else if(minimoType == 4){
                        int nullPage = list.size()%4;
                        if(nullPage != 0){
                            for(int i = 0; i < list.size()%4; i++){
                                list.add("-1");
                            }
                        }
                    }
                }

                for(int index = 0; index < copies; index ++){
                    printPages.addAll(list);
                    totalPrintPages = printPages.size();
                }

                if(!CommonUtil.getInstance().isPrinterReady()) return;

                showPrintPopup();
            }
        }
    }

    private void showPrintPopup() {
        // The A3 check is repeated here because filePath may have changed since the document was
        // loaded.
        boolean isA3Paper = BitmapUtils.isA3Document(filePath, 0);
        printPopup = new CustomA4PrintPopup(A4DocumentPrintActivity.this,
                totalPrintPages,
                pageWidth,
                pageHeight,
                printMode == 1,
                isA3Paper,
                new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int printState) {
                        Logger.debug("******************* printState ******************* "+printState);
                        // printState -1 abandons the job: the queue is emptied and the paper and
                        // cover flags are cleared.
                        if(printState == -1){
                            outPaperShown = false;
                            outOfPaper     = false;
                            coverOpen      = false;

                            printPages.clear();
                        }
                        else if(printState == 0){
                            outPaperShown = false;
                            outOfPaper     = false;
                            coverOpen      = false;

                            printPages.clear();

                            List list = new ArrayList<String>();
                            for(int index = startPage-1; index < endPage; index ++){
                                list.add(String.valueOf(index));
                            }

                            if(!isA3Paper){
                                //A4小扩印的打印流程
                                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                if(minimoType == 2){
                                    if(list.size()%2 != 0) {
                                        list.add("-1");
                                    }
                                }else if(minimoType == 4){
                                    int nullPage = list.size()%4;
                                    if(nullPage != 0){
                                        for(int i = 0; i < list.size()%4; i++){
                                            list.add("-1");
                                        }
                                    }
                                }
                            }

                            for(int index = 0; index < copies; index ++){
                                printPages.addAll(list);
                                totalPrintPages = printPages.size();
                            }

                            onDocPrintComplete();

                            printPopup.updatePrintingIndex(0);
                        }
                        else if(printState == 1){
                            outPaperShown = false;
                            outOfPaper     = false;
                            coverOpen      = false;

                            printPopup.dismiss();

                            reportPrintResult("1", "打印成功");
                            commonPresenter.printComplete(
                                    A4DocumentPrintActivity.this,
                                    3,
                                    wrongImagePath,
                                    density, printInverted?1:0,
                                    new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean confirm) {
                                            CommonUtil.getInstance().finishPrintSession();
                                        }
                                    });
                        }
                        else if(printState == 2){
                            outOfPaper = false;
                            coverOpen  = false;

                            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                            boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                            //如果是卷纸
                            if(outPaperShown && paperType == 0 && !blackPaper){
                                // Shows the next-sheet text rather than printing, so the user can
                                // reload paper before the next entry is sent.
                                printPopup.setPrintNextTextContent(true);
                            }else if (printPages.size() > 0){//继续打印
                                onDocPrintComplete();

                                printPopup.updatePrintingIndex(printPages.size());
                            }
                        }
                    }
                });

        new XPopup.Builder(A4DocumentPrintActivity.this)
                .setPopupCallback(new SimpleCallback(){
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);

                        // The density is sent before the first page, and only a successful reply
                        // starts printing via onDocPrintComplete; on failure the job is reported,
                        // the popup closed and printing cleared.
                        DeviceManager.getInstance().setThickness(density, new ThicknessCallback() {
                            @Override
                            public void onSetThickness(boolean setSuccess) {
                                if(setSuccess){
                                    onDocPrintComplete();
                                }else{
                                    reportPrintResult("0", "浓度设置失败");
                                    if(printPopup != null){
                                        printPopup.dismiss();
                                    }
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
                        try{
                            // Cover-open, out-of-paper, done and user-cancel states each have
                            // their own session handling, so finishPrintSession runs here only for
                            // any other dismissal.
                            if(coverOpen || outOfPaper || printDone || userCancelled){
                                return;
                            }

                            CommonUtil.getInstance().finishPrintSession();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                })
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(printPopup)
                .show();
    }

    @Override
    public void showFile(File file) {
        // A null or missing file only closes the loading dialog and leaves filePath and pdfCore as
        // they were.
        if (file != null && file.exists()) {
            filePath = file.getPath();
            // The downloaded file becomes filePath and is opened in MuPDF; an encrypted file
            // resets pdfCore to null, which keeps the print and settings buttons inactive, and
            // returns before hideLoading.
            pdfCore = new MuPDFCoreEntity(filePath);
            if (pdfCore.needsPassword()) {
                pdfCore = null;

                ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                return;
            }

            // Same A3 hint and shrink-prompt logic as the local-file load in loadDocument, run
            // here for the downloaded copy.
            isA3Paper = BitmapUtils.isA3Document(filePath, 0);
            if(isA3Paper){
                CustomA3MinimoHintPopup popup = new CustomA3MinimoHintPopup(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean showA3) {
                        // The A3 split-line preview (setShowPathEffect(showA3)) is not in the served PDFView; dropped.
                    }
                });

                new XPopup.Builder(A4DocumentPrintActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(new SimpleCallback(){
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);

                                // The four-second shrink prompt follows only if the A3 popup left
                                // the A3-to-A4 hint turned on.
                                if(PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false)){
                                    if(shrinkagePopup == null){
                                        shrinkagePopup = new CustomShrinkagePromptPopup(A4DocumentPrintActivity.this);
                                        new XPopup.Builder(A4DocumentPrintActivity.this)
                                                .hasShadowBg(false)
                                                .dismissOnBackPressed(false)
                                                .atView(bottomBar)
                                                .asCustom(shrinkagePopup);
                                    }
                                    if(!shrinkagePopup.isShow()) {
                                        shrinkagePopup.show();
                                    }

                                    bottomBar.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try{
                                                if(shrinkagePopup != null && shrinkagePopup.isShow()){
                                                    shrinkagePopup.dismiss();
                                                }
                                            }catch(Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 4000L);
                                }
                            }
                        })
                        .asCustom(popup).show();
            }else{
                int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                // For A4 documents the prompt appears only when a shrink type other than 1 is
                // stored.
                if(type != 1){
                    if(shrinkagePopup == null){
                        shrinkagePopup = new CustomShrinkagePromptPopup(this);
                        new XPopup.Builder(this)
                                .hasShadowBg(false)
                                .dismissOnBackPressed(false)
                                .atView(bottomBar)
                                .asCustom(shrinkagePopup);
                    }
                    if(!shrinkagePopup.isShow()) {
                        shrinkagePopup.show();
                    }

                    // Closes the prompt after four seconds if it is still visible.
                    bottomBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                if(shrinkagePopup != null && shrinkagePopup.isShow()){
                                    shrinkagePopup.dismiss();
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }, 4000L);
                }
            }
        }

        // Closes the loading dialog left open since the remote document was loaded.
        hideLoading();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    protected void onDestroy() {
        // Clears keep-screen-on and releases the MuPDF document; pdfCore is set to null afterwards
        // so nothing can use the released handle.
        super.onDestroy();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(pdfCore != null){
            pdfCore.onDestroy();
        }
        pdfCore = null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Runs on the main thread for every bus event; each case handles one event code and shares
        // the queue and flags with the popup callbacks.
        switch (event.getEventCode()){
            // 10037 means a prepared bitmap is ready in BitmapCache; the message tells which of
            // its two bitmaps to use.
            case 10037: {
                int bitmapType = (Integer) event.getMessage();
                Bitmap bitmap;

                // Types 1 and 2 take the gray bitmap and any other type the print bitmap, which
                // follows whether the page was prepared with prepareGray or prepareDefault.
                if(bitmapType != 1 && bitmapType != 2){
                    bitmap = BitmapCache.getInstance().getPrintBitmap();
                }else{
                    bitmap = BitmapCache.getInstance().getGrayBitmap();
                }
                Logger.debug("srcBitmapWidth = "+bitmap.getWidth()+"，srcBitmapHeight = "+bitmap.getHeight());
                if (!bitmap.isRecycled()) {
                    // Only the first bitmap of a run is saved: the print click empties
                    // wrongImagePath, and the path is kept only when the PNG save succeeds, so a
                    // failed save is tried again with the next bitmap.
                    if(TextUtils.isEmpty(wrongImagePath)){
                        File saveFile = FileUtil.createA4ImageFile("print_wrong");
                        if (BitmapUtils.saveBitmap(bitmap.copy(bitmap.getConfig(), true), saveFile, Bitmap.CompressFormat.PNG)) {
                            wrongImagePath = saveFile.getPath();
                        }
                    }

                    // An empty queue at this point means every entry has been sent, so the job
                    // completes instead of printing.
                    if (printPages != null && !printPages.isEmpty()) {
                        printing = true;

                        // Printers that are neither list nor queue models take one bitmap at a
                        // time. The flag marks the last one when only the last sheet's queue
                        // entries remain.
                        if(!DeviceManager.getInstance().isListPrintModel() && !DeviceManager.getInstance().isQueuePrintModel()){
                            // Example for the last-bitmap flag: with shrink type 2, a queue of 2
                            // entries is at most entriesPerSheet() = 2, so this bitmap is marked
                            // as the last one.
                            DeviceManager.getInstance().printBitmap(printPages == null || printPages.size() <= entriesPerSheet(), bitmap);
                        }else{
                            // List and queue models get a one-element list; the first bitmap of a
                            // run starts the batch and later ones are added to it.
                            bitmapList.clear();
                            bitmapList.add(bitmap);

                            if(waitingForPreview){
                                waitingForPreview = false;
                                DeviceManager.getInstance().startPrintBitmaps(bitmapList);
                            }else{
                                DeviceManager.getInstance().printBitmaps(bitmapList);
                            }
                        }

                        // On non-roll paper or in the special mode, entries are removed as soon as
                        // a bitmap is sent; on roll paper they are removed by the progress case
                        // after the sheet finishes.
                        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                        if(paperType != 0 || isSpecialPrintMode()){
                            // The popup index gets the queue size before the sent entries are
                            // removed.
                            printPopup.updatePrintingIndex(printPages.size());

                            if(printPages != null && !printPages.isEmpty()){
                                // A4 documents drop one sheet's worth of entries, 2 for shrink
                                // type 2, 4 for type 4 and 1 otherwise; for example a queue of 8
                                // with type 4 drops to 4.
                                if(!BitmapUtils.isA3Document(filePath, 0)){
                                    int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                    int jumpIndex = 1;
                                    if(minimoType == 2){
                                        jumpIndex = 2;
                                    }else if(minimoType == 4){
                                        jumpIndex = 4;
                                    }
                                    for(int i = 0; i < jumpIndex; i++){
                                        if (printPages.size() > 0) {
                                            printPages.remove(0);
                                        }
                                    }
                                }else{
                                    // A split A3 page drops one cached part per bitmap, and its
                                    // queue entry is removed only when no parts are left.
                                    if(PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false)){
                                        if(bitmapCache.size() > 0){
                                            bitmapCache.remove(0);
                                        }
                                        if(bitmapCache.size() == 0){
                                            if (printPages.size() > 0) {
                                                printPages.remove(0);
                                            }
                                        }
                                    }else{
                                        if (printPages.size() > 0) {
                                            printPages.remove(0);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // No entries left when a bitmap arrives: success is reported, the
                        // completion dialog opens and the popup closes.
                        reportPrintResult("1", "打印成功");
                        commonPresenter.printComplete(
                                A4DocumentPrintActivity.this,
                                3,
                                wrongImagePath,
                                density,
                                printInverted?1:0,
                                new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean confirm) {
                                        CommonUtil.getInstance().finishPrintSession();
                                    }
                                });

                        printPopup.dismiss();
                    }
                }
                break;
            }
            case 10140: {
                // Integer messages are reported as a failure: 1 cover open, 2 out of paper, 3
                // overheated, any other value as an undefined device error with its number;
                // because reportSent allows only one report per run, a later success in the same
                // run is not sent.
                try {
                    Object message = event.getMessage();
                    if (message instanceof Integer) {
                        int errorType = (Integer) message;
                        reportPrintResult("0", errorType == 1 ? "开盖"
                                : errorType == 2 ? "缺纸"
                                : errorType == 3 ? "过热"
                                : "未定义设备返回的错误类型：" + errorType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The same message is read as a status: 7 clears the cover-open flag, 1 sets it, 2
                // marks out of paper, and other values change nothing here.
                int status = (int) event.getMessage();
                if (status == 7) {
                    coverOpen = false;
                } else if (status == 1) {
                    coverOpen = true;
                    // Opening the cover mid-sheet dismisses the popup and stops the printer 800 ms
                    // later; because coverOpen is already set, the popup's dismiss callback leaves
                    // the session open.
                    if(printing){
                        if(printPopup != null && printPopup.isShow()){
                            printPopup.dismiss();
                        }
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DeviceManager.getInstance().stopPrint();
                            }
                        }, 800L);
                    }else{
                        if(printPopup != null && printPopup.isShow()){
                            if(printPages.size() > 0) {
                                printPopup.setPrintNextStatus(1.0f);
                                printPopup.setPrintNextTextContent(false);
                                printPopup.showCancelPrint();
                            }else{
                                printPopup.dismiss();
                                hideLoading();
                            }
                        }
                    }

                    // Clears the device's cancel flag so a later continue is not treated as
                    // cancelled.
                    DeviceManager.getInstance().setPrintCancelled(false);
                } else if (status == 2) {
                    Logger.debug("******************* STATUS_OUT_PAPER *******************");
                    outOfPaper = true;
                    printing   = false;
                    paperType  = PreferencesUtils.getInt("a4PrintPaperType", 0);

                    Logger.debug("******************* 缺纸mPrintPagesSize ******************* mPaperType = "+paperType+"，printPagesSize = "+printPages.size());

                    // Roll paper outside the special mode shows how many entries were printed, for
                    // example total 6 with 2 remaining shows 4, and sets outPaperShown for one
                    // second; an empty queue completes the job instead.
                    if(paperType == 0 && !isSpecialPrintMode() && printPopup != null){
                        if(printPages.size() > 0) {
                            outPaperShown = true;
                            printPopup.setOutPaperTypeHint(totalPrintPages-printPages.size());
                        }else{
                            reportPrintResult("1", "打印成功");
                            commonPresenter.printComplete(
                                    A4DocumentPrintActivity.this,
                                    3,
                                    wrongImagePath,
                                    density,printInverted?1:0,
                                    new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean confirm) {
                                            CommonUtil.getInstance().finishPrintSession();
                                        }
                                    });
                            printPopup.dismiss();
                        }
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                outPaperShown = false;
                            }
                        }, 1000L);
                    }else{
                        if(printPopup != null && printPopup.isShow()){
                            if(printPages.size() > 0) {
                                printPopup.setOutPaperTypeHint(totalPrintPages-printPages.size());
                            }else{
                                reportPrintResult("1", "打印成功");
                                commonPresenter.printComplete(
                                        A4DocumentPrintActivity.this,
                                        3,
                                        wrongImagePath,
                                        density, printInverted?1:0,
                                        new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean confirm) {
                                                CommonUtil.getInstance().finishPrintSession();
                                            }
                                        });
                                printPopup.dismiss();
                            }
                        }
                    }
                }
                break;
            }
            case 10092: {
                // 10092 only closes the loading dialog.
                hideLoading();
                break;
            }
            case 10171: {
                // 10171 switches a visible popup to its cancel option.
                if(printPopup != null && printPopup.isShow()){
                    printPopup.showCancelPrint();
                }
                break;
            }
            case 10144: {
                // 10144 carries print progress; a null payload or a popup that is no longer
                // visible ends handling at once.
                PrintPorgress printPorgress = (PrintPorgress) event.getMessage();
                if(printPorgress == null) {
                    Logger.debug("******************* 没了 *******************");
                    return;
                }
                // A count of 0 together with progress 100 marks the end of one sheet in both paper
                // branches below.
                boolean disconnect = printPorgress.getCount() == 0;
                float dpi = printPorgress.getProgress();

                if (printPopup == null || !printPopup.isShow()){
                    Logger.debug("******************* 没了 *******************");
                    return;
                }

                // List and queue models report the end of the whole job as count -1 with progress
                // 100, which completes the job without looking at the queue.
                if((DeviceManager.getInstance().isListPrintModel() || DeviceManager.getInstance().isQueuePrintModel()) && printPorgress.getCount() == -1 && dpi == 100f){
                    Logger.debug("******************* 真的结束了 *******************");
                    reportPrintResult("1", "打印成功");
                    commonPresenter.printComplete(
                            A4DocumentPrintActivity.this,
                            3,
                            wrongImagePath,
                            density, printInverted?1:0,
                            new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean confirm) {
                                    CommonUtil.getInstance().finishPrintSession();
                                }
                            });
                    hideLoading();
                    printPopup.dismiss();
                    return;
                }

                printPopup.refreshTattooHint();

                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                Logger.debug("******************* 纸张类型 ******************* "+paperType);

                //卷纸且不是特殊打印模式
                if(paperType == 0 && !isSpecialPrintMode()){
                    if(disconnect && dpi == 100f){
                        if(outOfPaper){  //如果此时为缺纸状态
                            // When out of paper, the head entry is removed only if the device says
                            // the page was actually printed, so an unfinished page stays queued
                            // and is printed again.
                            if(DeviceManager.getInstance().isPagePrinted() && printPages.size() > 0){
                                printPages.remove(0);
                            }

                            if(printPages.size() > 0){
                                outPaperShown = false;

                                printPopup.setPrintNextTextContent(false);
                                printPopup.setOutPaperTypeHint(totalPrintPages-printPages.size());
                            }else{
                                reportPrintResult("1", "打印成功");
                                commonPresenter.printComplete(
                                        A4DocumentPrintActivity.this,
                                        3,
                                        wrongImagePath,
                                        density, printInverted?1:0,
                                        new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean confirm) {
                                                CommonUtil.getInstance().finishPrintSession();
                                            }
                                        });
                                printPopup.dismiss();
                            }
                        }else{
                            // Normal end of a roll-paper sheet: the flags clear and the A4 branch
                            // drops one sheet's worth of entries by shrink type, as in the bitmap
                            // case.
                            outPaperShown = false;
                            printing      = false;

                            if(!BitmapUtils.isA3Document(filePath, 0)){
                                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                int jumpIndex = 1;
                                if(minimoType == 2){
                                    jumpIndex = 2;
                                }else if(minimoType ==  4){
                                    jumpIndex = 4;
                                }
                                for(int i = 0; i < jumpIndex; i++){
                                    if (printPages.size() > 0) {
                                        printPages.remove(0);
                                    }
                                }

                                // With entries left the popup waits for the user at full progress
                                // with next and cancel; otherwise the job completes.
                                printPopup.updatePrintingStatus(true);
                                if (printPages.size() > 0) {
                                    printPopup.setPrintNextStatus(1.0f);
                                    printPopup.setPrintNextTextContent(2);
                                    printPopup.showCancelPrint();
                                } else {
                                    reportPrintResult("1", "打印成功");
                                    commonPresenter.printComplete(
                                            A4DocumentPrintActivity.this,
                                            3,
                                            wrongImagePath,
                                            density,printInverted?1:0,
                                            new ItemClickListener() {
                                                @Override
                                                public void onCustomItemClick(boolean confirm) {
                                                    CommonUtil.getInstance().finishPrintSession();
                                                }
                                            });
                                    printPopup.dismiss();
                                }
                            }else{
                                // A split A3 page goes on with its next cached part at once,
                                // copied and prepared the same way as in onDocPrintComplete; once
                                // no parts remain, the queue head is removed and the user is asked
                                // before the next page.
                                if(PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false)){
                                    if(bitmapCache.size() > 0){
                                        bitmapCache.remove(0);
                                    }
                                    if(bitmapCache.size() > 0){
                                        Bitmap bitmap = (Bitmap) bitmapCache.get(0);
                                        bitmap = bitmap.copy(bitmap.getConfig(), true);

                                        BitmapCache.getInstance().setSource(bitmap, true);

                                        if(printInverted){
                                            BitmapCache.getInstance().prepareDefault(5);
                                        }else{
                                            BitmapCache.getInstance().prepareGray(1);
                                        }
                                    }else{
                                        if (printPages.size() > 0) {
                                            printPages.remove(0);
                                        }

                                        printPopup.updatePrintingStatus(true);
                                        if (printPages.size() > 0) {
                                            printPopup.setPrintNextStatus(1.0f);
                                            printPopup.setPrintNextTextContent(2);
                                            printPopup.showCancelPrint();
                                        } else {
                                            reportPrintResult("1", "打印成功");
                                            commonPresenter.printComplete(
                                                    A4DocumentPrintActivity.this,
                                                    3,
                                                    wrongImagePath,
                                                    density,printInverted?1:0,
                                                    new ItemClickListener() {
                                                        @Override
                                                        public void onCustomItemClick(boolean confirm) {
                                                            CommonUtil.getInstance().finishPrintSession();
                                                        }
                                                    });
                                            printPopup.dismiss();
                                        }
                                    }
                                }else{
                                    // A3 without the split hint removes one entry per sheet.
                                    if (printPages.size() > 0) {
                                        printPages.remove(0);
                                    }

                                    printPopup.updatePrintingStatus(true);
                                    if (printPages.size() > 0) {
                                        printPopup.setPrintNextStatus(1.0f);
                                        printPopup.setPrintNextTextContent(2);
                                        printPopup.showCancelPrint();
                                    } else {
                                        reportPrintResult("1", "打印成功");
                                        commonPresenter.printComplete(
                                                A4DocumentPrintActivity.this,
                                                3,
                                                wrongImagePath,
                                                density,printInverted?1:0,
                                                new ItemClickListener() {
                                                    @Override
                                                    public void onCustomItemClick(boolean confirm) {
                                                        CommonUtil.getInstance().finishPrintSession();
                                                    }
                                                });
                                        printPopup.dismiss();
                                    }
                                }
                            }
                        }
                    }else if(dpi < 80f) {
                        printPopup.startPrintingAnimation();
                    }
                }
                //非卷纸或特殊打印模式时逐张打印
                else{
                    Logger.debug("******************* 单份结束了吗？ ******************* "+(disconnect && dpi == 100f));
                    // On sheet paper or in the special mode, the next entry starts on its own one
                    // second after a sheet ends, unless an out-of-paper or cover-open event
                    // arrived in the meantime.
                    if (disconnect && dpi == 100f) {
                        printing = false;

                        Logger.debug("******************* 打印进度回调mPrintPagesSize ******************* " + printPages.size());
                        if (printPages.size() > 0) {
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.debug("******************* 打印进度回调 ******************* !isOutPaper = " + !outOfPaper + "，!isOpenCover = " + !coverOpen);

                                    if (!outOfPaper && !coverOpen) {
                                        boolean isA3Paper = BitmapUtils.isA3Document(filePath, 0);
                                        boolean showA3Minimo2A4Hint = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                                        // A split A3 page prepares its next cached part; when none
                                        // is left, or for other documents, onDocPrintComplete
                                        // fetches the next entry.
                                        if(isA3Paper && showA3Minimo2A4Hint){
                                            if(bitmapCache.size() > 0){
                                                Bitmap bitmap = (Bitmap) bitmapCache.get(0);

                                                bitmap = bitmap.copy(bitmap.getConfig(), true);

                                                BitmapCache.getInstance().setSource(bitmap, true);

                                                if(printInverted){
                                                    BitmapCache.getInstance().prepareDefault(5);
                                                }else{
                                                    BitmapCache.getInstance().prepareGray(1);
                                                }
                                            }else{
                                                printPopup.startPrintingAnimation();

                                                onDocPrintComplete();
                                            }
                                        }else{
                                            printPopup.startPrintingAnimation();

                                            onDocPrintComplete();
                                        }
                                    }

                                    // A blocked continuation clears both error flags 800 ms later,
                                    // so the next event or the popup's continue can go ahead.
                                    if (outOfPaper || coverOpen) {
                                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                outOfPaper = false;
                                                coverOpen  = false;
                                            }
                                        }, 800L);
                                    }
                                }
                            }, 1000L);

                        } else {    //打印完成了
                            reportPrintResult("1", "打印成功");
                            // For list and queue models whose device has not finished, the printer
                            // is stopped and the method returns without the completion dialog.
                            if(DeviceManager.getInstance().isListPrintModel() || DeviceManager.getInstance().isQueuePrintModel()){
                                if(!DeviceManager.getInstance().isPrintFinished()){
                                    DeviceManager.getInstance().stopPrint();
                                    return;
                                }
                            }
                            commonPresenter.printComplete(
                                    A4DocumentPrintActivity.this,
                                    3,
                                    wrongImagePath,
                                    density,printInverted?1:0,
                                    new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean confirm) {
                                            CommonUtil.getInstance().finishPrintSession();
                                        }
                                    });
                            hideLoading();

                            printPopup.dismiss();
                        }
                    }
                }
                break;
            }
            case 10003:  //连接断开了
            case 10146: {
                // 10003 and 10146 both mean the connection was lost: the result is reported, the
                // popup and loading dialog close, a four-second toast is shown and the screen
                // finishes.
                reportPrintResult("0", "连接断开");
                if(printPopup != null && printPopup.isShow()){
                    printPopup.dismiss();
                }
                hideLoading();

                ToastUtils.showWithIcon(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint),4000L);
                finish();
                break;
            }
            case 10170: {
                String msg = (String) event.getMessage();
                // "0x01" is a user cancel: the popup closes without ending the session, because
                // userCancelled is set, the cancel popup opens, and printing stops.
                if("0x01".equals(msg)){ //用户主动取消打印
                    reportPrintResult("0", "用户主动取消打印");
                    userCancelled = true;
                    if(printPopup != null && printPopup.isShow()){
                        printPopup.dismiss();
                    }

                    if(cancelPrintPopup == null){
                        cancelPrintPopup = new CustomA4CancelPrintPopup(A4DocumentPrintActivity.this);
                        new XPopup.Builder(A4DocumentPrintActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .enableDrag(false)
                                .setPopupCallback(new SimpleCallback(){
                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        super.onDismiss(popupView);
                                        try{
                                            CommonUtil.getInstance().finishPrintSession();
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .asCustom(cancelPrintPopup);
                    }
                    cancelPrintPopup.show();

                    DeviceManager.getInstance().stopPrint();
                }else if("0x02".equals(msg)){   //取消主动取消打印
                    if(cancelPrintPopup != null && cancelPrintPopup.isShow()){
                        cancelPrintPopup.dismiss();
                    }

                    DeviceManager.getInstance().setPrintCancelled(false);
                    userCancelled = false;
                }
                break;
            }
            case 10169: {
                // For printers that are neither list nor queue models, the stored paper type is
                // reread and a toast asks the user to change to the expected paper.
                if(!DeviceManager.getInstance().isListPrintModel() && !DeviceManager.getInstance().isQueuePrintModel()){
                    String mWrongHint = refreshPaperType();
                    if(!TextUtils.isEmpty(mWrongHint)){
                        ToastUtils.showText(mWrongHint);
                    }
                }

                if(printPopup != null){
                    // With entries left, the error hint and the next/cancel prompt appear, and the
                    // error is reported with code "1"; an empty queue completes the job and sets
                    // printDone so the popup's dismiss does not end the session a second time.
                    if(printPages.size() > 0){
                        reportPrintResult("1", "纸张类型错误");

                        printPopup.setErrorPaperTypeHint(paperType);
                        printPopup.updatePrintingStatus(true);
                        printPopup.setPrintNextStatus(1.0f);
                        printPopup.setPrintNextTextContent(2);
                        printPopup.showCancelPrint();
                    }else{
                        reportPrintResult("1", "打印成功");
                        printDone = true;
                        commonPresenter.printComplete(
                                A4DocumentPrintActivity.this,
                                3,
                                wrongImagePath,
                                density, printInverted?1:0,
                                new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean confirm) {
                                        CommonUtil.getInstance().finishPrintSession();
                                    }
                                });
                        printPopup.dismiss();
                    }
                }
                break;
            }
    }
}

    /**
     * Synchronized so calls from the popup callbacks and delayed runnables do not request bitmaps
     * for the same queue head at the same time.
     */
    synchronized public void onDocPrintComplete() {
        Logger.debug("******************* onDocPrintComplete *******************");

        if (printPages.size() > 0) {
            //获取最终的 Bitmap
            boolean isA3Paper = BitmapUtils.isA3Document(filePath, 0);
            boolean isModeOfPrintingBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
            presenter.getFinalBitmap(
                    A4DocumentPrintActivity.this,
                    isA3Paper,
                    filePath,
                    (paperType == 0 && printMode == 0)||isModeOfPrintingBlackPaper?1:paperType,
                    printMode,
                    printPages,
                    new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(Object t) {
                            List<Bitmap> printingList = (List) t;
                            // Only the first returned bitmap is printed now; a copy is taken so
                            // BitmapCache works on its own instance.
                            if (printingList != null && !printingList.isEmpty()) {
                                Bitmap srcBitmap = printingList.get(0);
                                Logger.debug("srcBitmapWidth = "+srcBitmap.getWidth()+"，srcBitmapHeight = "+srcBitmap.getHeight());
                                Bitmap bitmap = srcBitmap.copy(srcBitmap.getConfig(), true);
                                // ImageEnhancer receives the bitmap only while no print image has
                                // been saved in this run.
                                if(TextUtils.isEmpty(wrongImagePath)){
                                    ImageEnhancer.setCachedBitmap(bitmap);
                                }

                                // A single bitmap is printed directly; several bitmaps are all
                                // kept in bitmapCache with the current part at index 0, and the
                                // progress cases feed the rest one by one.
                                if(printingList.size() == 1){
                                    BitmapCache.getInstance().setSource(bitmap, true);
                                }else{
                                    //存入缓存
                                    bitmapCache.clear();
                                    bitmapCache.addAll(printingList);

                                    BitmapCache.getInstance().setSource(bitmap, true);
                                }

                                // prepareDefault(5) or prepareGray(1) produces the bitmap that the
                                // 10037 case later reads back from BitmapCache.
                                if(printInverted){
                                    BitmapCache.getInstance().prepareDefault(5);
                                }else{
                                    BitmapCache.getInstance().prepareGray(1);
                                }
                            } else {
                                // A null or empty result closes the popup and the loading dialog,
                                // leaving the queue as it is.
                                Logger.debug(t == null ? "bitmapsList is null" : "bitmapsList is empty");
                                if (printPopup != null && printPopup.isShow()) {
                                    printPopup.dismiss();
                                }

                                hideLoading();
                            }
                        }
                    });
        } else {
            // Called with an empty queue, the job is treated as complete: success is reported, the
            // completion dialog opens and the popup closes.
            reportPrintResult("1", "打印成功");
            commonPresenter.printComplete(
                    A4DocumentPrintActivity.this,
                    3,
                    wrongImagePath,
                    density, printInverted?1:0,
                    new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean confirm) {
                            CommonUtil.getInstance().finishPrintSession();
                        }
                    });

            printPopup.dismiss();
        }
    }

    private int entriesPerSheet() {
        // Number of queue entries printed on one sheet: 1 for A3, 2 or 4 for A4 shrink types 2 and
        // 4, and 1 otherwise.
        if (BitmapUtils.isA3Document(filePath, 0)) {
            return 1;
        }
        int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
        return type == 2 ? 2 : type == 4 ? 4 : 1;
    }

    private boolean isSpecialPrintMode(){
        try{
            // True only when the language is A4o Korean, the black-paper flag is on and the stored
            // mode is 1; this read defaults the flag to true, while the other reads of the same
            // key default to false.
            if(CommonUtil.getInstance().isA4oKoreanLanguage() &&
                    PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true)){
                int mode = PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE", 0);
                if(mode == 1){
                    return true;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return false;
    }

    private void updateStatusText(String content){
        // Picks the paper name in order: black paper or a folded model gives folded; a perforating
        // model gives perforating; then type 3 perforated, 2 A4, 1 perforated on perforated-fold
        // models and folded on the rest, and roll paper for any other value.
        boolean modeOfPrintingBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        // With a range set, the first line shows the paper name plus copies and the second shows
        // the given content; without one, the first shows only the paper name and the second shows
        // copies with the density label.
        if (printRange != 0) {
            paperTypeText.setText(String.format("%s、%d%s", getResources().getString(modeOfPrintingBlackPaper || DeviceManager.getInstance().isFoldedPaperModel() ? R.string.str_folded_paper : DeviceManager.getInstance().isPerforatingPaperModel() ? R.string.str_perforating_paper : paperType == 3 ? R.string.str_perforating_paper : paperType == 2 ? R.string.str_a4_paper : paperType == 1 ? (DeviceManager.getInstance().isPerforatedFoldModel() || DeviceManager.getInstance().isPerforatedFoldProModel() || DeviceManager.getInstance().isPerforatedFoldMiniModel() || DeviceManager.getInstance().isPerforatedFoldPlusModel() ? R.string.str_perforating_paper : R.string.str_folded_paper) : R.string.str_roll_paper), copies, getResources().getString(R.string.str_copy)));
            copiesText.setText(content);
        } else {
            paperTypeText.setText(getResources().getString(modeOfPrintingBlackPaper || DeviceManager.getInstance().isFoldedPaperModel() ? R.string.str_folded_paper : DeviceManager.getInstance().isPerforatingPaperModel() ? R.string.str_perforating_paper : paperType == 3 ? R.string.str_perforating_paper : paperType == 2 ? R.string.str_a4_paper : paperType == 1 ? (DeviceManager.getInstance().isPerforatedFoldModel() || DeviceManager.getInstance().isPerforatedFoldProModel() || DeviceManager.getInstance().isPerforatedFoldMiniModel() || DeviceManager.getInstance().isPerforatedFoldPlusModel() ? R.string.str_perforating_paper : R.string.str_folded_paper) : R.string.str_roll_paper));
            copiesText.setText(String.format("%d%s、%s", copies, getResources().getString(R.string.str_copy), getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));
        }
    }

    /**
     * 刷新打印纸张方法
     */
    private String refreshPaperType(){
        // Rereads the stored paper type and returns the change-paper hint for it; black paper
        // always asks for folded paper, whatever the stored type.
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);

        String mWrongHint = blackPaper?getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_folded_paper)):paperType == 3?getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_perforating_paper)):paperType == 2?getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_a4_paper)):paperType == 1?getResources().getString(R.string.str_chg_other_paper, getResources().getString(DeviceManager.getInstance().isPerforatedFoldModel() || DeviceManager.getInstance().isPerforatedFoldProModel() || DeviceManager.getInstance().isPerforatedFoldMiniModel() || DeviceManager.getInstance().isPerforatedFoldPlusModel() ?R.string.str_perforating_paper:R.string.str_folded_paper)):getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));

        // The status text is refreshed only once the views are bound, so the method can be called
        // before initView.
        if (paperTypeText != null && copiesText != null) {
            updateStatusText(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));
        }
        return mWrongHint;
    }

    public void onViewClick(View view) {
        // Fast repeat clicks are ignored, so one tap cannot open two popups or start two jobs.
        if(ClickUtils.isFastClick(view)) return;

        int id = view.getId();
        if(id == R.id.close){
            this.finish();
        }else if(id == R.id.llSetting){ //设置页面
            // Settings open only when a local document is open; A3 is passed to the popup as a 1/0
            // flag.
            if(pdfCore == null) return;
            int a3Flag = BitmapUtils.isA3Document(filePath, 0)?1:0;
            CustomA4PrintSettingPopup popup = new CustomA4PrintSettingPopup(this,
                    paperType,
                    printMode,
                    density,
                    copies,
                    startPage,
                    endPage,
                    printRange,
                    textPicture,
                    printInverted,
                    showPrintLength,
                    a3Flag,
                    new PrintSettingListener() {
                        @Override
                        public void onFontZoomChanged(final int range) {

                        }

                        @Override
                        public void onConfirm(int currPaperType, int currPrintMode, int currDensity, int currCopyNum, int printStart, int printEnd, boolean printInverted) {
                            // Applies the confirmed paper type to the connected device: it is
                            // stored on the device info through setA9576, pushed with setPaperType
                            // and sendPaperType, and saved with updateSn.
                            DevInfoEntity info = DeviceManager.getInstance().getDevInfo();
                            if(info != null){
                                info.setA9576(currPaperType);
                                DeviceManager.getInstance().setPaperType(currPaperType, true);
                                DeviceManager.getInstance().sendPaperType(currPaperType);

                                DevInfoRepository.getInstance().updateSn(info);
                            }

                            // The inverted choice from the popup replaces the field, so later
                            // pages are prepared the new way.
                            A4DocumentPrintActivity.this.printInverted = printInverted;

                            paperType   = currPaperType;
                            printMode   = currPrintMode;
                            density     = currDensity;
                            copies      = currCopyNum;
                            startPage   = printStart;
                            endPage     = printEnd;

                            updateStatusText(String.format("%d～%d、%s", startPage,endPage,getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                            // The queue is rebuilt at once from the new range, copies and shrink
                            // type, padded as in the print flows.
                            printPages.clear();

                            List list = new ArrayList<String>();
                            for(int index = startPage-1; index < endPage; index ++){
                                list.add(String.valueOf(index));
                            }

                            //A4小扩印的打印流程
                            if(a3Flag != 1){
                                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                if(minimoType == 2){
                                    if(list.size()%2 != 0) {
                                        list.add("-1");
                                    }
                                }else if(minimoType == 4){
                                    int nullPage = list.size()%4;
                                    if(nullPage != 0){
                                        for(int i = 0; i < list.size()%4; i++){
                                            list.add("-1");
                                        }
                                    }
                                }
                            }

                            for(int index = 0; index < copies; index ++){
                                printPages.addAll(list);
                                totalPrintPages = printPages.size();
                            }

                            //重新设置给小扩印提示框
                            if(a3Flag == 1){
                                boolean a3Hint = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                                // The A3 split-line preview (setShowPathEffect(a3Hint)) is not in the served PDFView; dropped.
                            }

                            // A template document reloads its preview, because the stored
                            // big-paper type may now pick the Legal entry instead of A4Letter or
                            // the other way round.
                            if(templateEntity != null){
                                if(PreferencesUtils.getInt("a4BigPaperTypePopup", 1) == 2){
                                    TemplatePrintEntity.LegalBean legal = templateEntity.getLegal();
                                    title = legal.getFileName();
                                    if(title.isEmpty()){
                                        title = templateEntity.getA4Letter().getFileName();
                                    }
                                    previewUrl = legal.getFilePath();
                                    if(previewUrl.isEmpty()){
                                        previewUrl = templateEntity.getA4Letter().getFilePath();
                                    }
                                }else{
                                    TemplatePrintEntity.A4LetterBean a4Letter = templateEntity.getA4Letter();
                                    title = a4Letter.getFileName();
                                    previewUrl = a4Letter.getFilePath();
                                }

                                showLoading();
                                loadDocument(previewUrl);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

            new XPopup.Builder(A4DocumentPrintActivity.this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(new SimpleCallback(){
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            // After the settings close, the four-second shrink prompt appears if
                            // the A3 hint is on for A3 documents, or if a shrink type other than 1
                            // is stored for other documents.
                            boolean showA3Hint = false;
                            if(a3Flag==1){
                                showA3Hint = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                            }else{
                                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                if(minimoType != 1){
                                    showA3Hint = true;
                                }
                            }

                            if(showA3Hint){
                                if(shrinkagePopup == null){
                                    shrinkagePopup = new CustomShrinkagePromptPopup(A4DocumentPrintActivity.this);
                                    new XPopup.Builder(A4DocumentPrintActivity.this)
                                            .hasShadowBg(false)
                                            .dismissOnBackPressed(false)
                                            .atView(bottomBar)
                                            .asCustom(shrinkagePopup);
                                }
                                if(!shrinkagePopup.isShow()) {
                                    shrinkagePopup.show();
                                }

                                bottomBar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{
                                            if(shrinkagePopup != null && shrinkagePopup.isShow()){
                                                shrinkagePopup.dismiss();
                                            }
                                        }catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }, 4000L);
                            }
                        }
                    })
                    .enableDrag(false)
                    .asCustom(popup).show();
        }else if(id == R.id.imBtnPrint) {
            // Printing needs a local document, and the A3 check is made once for the whole click.
            if(pdfCore == null) return;

            boolean isA3Paper = BitmapUtils.isA3Document(filePath, 0);

            // The analytics event carries document type, size and paper; the document type is left
            // out for the template-factory description.
            Map<String, String> values = new HashMap<String, String>();
            if(!"A4_模版工厂_打印_立即打印".equals(umengDescribe)) {
                values.put("类型", docType);
            }

            int size = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            // Labels the stored big-paper type: 2 Legal, 0 A4, 4 A5, 5 B5, and any other value
            // Letter.
            values.put("尺寸", size == 2?"Legal":size == 0? "A4" : size == 4? "A5" : size == 5? "B5":"Letter");

            int type = paperType;
            values.put("纸张",type == 1?"折叠纸":type == 2?"A4纸":type == 3?"分页纸":"卷纸");
            EventReporter.getInstance().reportEvent(umengDescribe, values);

            // Resets the per-run state: the next bitmap starts a new batch, reporting and the done
            // flag are re-armed, and the first printed image will be saved again.
            waitingForPreview = true;
            printDone = false;
            reportSent = false;
            wrongImagePath = "";
            bitmapList.clear();

            // The template-factory description uses choosePrinter type 27, everything else 3; a
            // callback of -1 means no printer is available, so the connect guide is shown.
            CommonUtil.getInstance().choosePrinter(A4DocumentPrintActivity.this, "A4_模版工厂_打印_立即打印".equals(umengDescribe)?27: 3, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int type){
                    if(type == -1){     //引导用户连接打印机
                        CommonUtil.getInstance().showConnectPrinterGuide(A4DocumentPrintActivity.this, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int devicesType) {
                                if(devicesType == 1){
                                    // Guide choice 1 opens the device screen, and choice 2 asks
                                    // the system to turn on Bluetooth with request code 1005.
                                    DeviceActivity.startWithType(A4DocumentPrintActivity.this, 1);
                                }else if(devicesType == 2){
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableBtIntent, 1005);
                                }
                            }
                        });
                    }else{
                        // Same one-time paper-selection popup as in onActivityResult; its confirm
                        // runs the full flow of preparing the queue and rendering a preview.
                        boolean showA4PaperTypePopup = CommonUtil.getInstance().supportsBigPaper() && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true);
                        if(showA4PaperTypePopup){
                            CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(A4DocumentPrintActivity.this, true, true, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean confirm) {
                                    PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);

                                    paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);

                                    updateStatusText(String.format("%d～%d、%s", startPage,endPage,getResources().getString(density == 0? R.string.print_density_lig : density == 2? R.string.print_density_dar : R.string.plp_middle)));

                                    printing   = true;
                                    outOfPaper  = false;
                                    coverOpen   = false;
                                    outPaperShown = false;

                                    saveRecord();

                                    printPages.clear();

                                    List list = new ArrayList<String>();
                                    for(int index = startPage-1; index < endPage; index ++){
                                        list.add(String.valueOf(index));
                                    }

                                    //A4小扩印的打印流程
                                    if(!isA3Paper){
                                        int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                        if(minimoType == 2){
                                            if(list.size()%2 != 0) {
                                                list.add("-1");
                                            }
                                        }else if(minimoType == 4){
                                            int nullPage = list.size()%4;
                                            if(nullPage != 0){
                                                for(int i = 0; i < list.size()%4; i++){
                                                    list.add("-1");
                                                }
                                            }
                                        }
                                    }

                                    for(int index = 0; index < copies; index ++){
                                        printPages.addAll(list);
                                        totalPrintPages = printPages.size();
                                    }

                                    //加载页面为 Bitmap
                                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<Bitmap> e) {
                                                    try{
                                                        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                                        // Uses the same paper-argument rule as
                                                        // onDocPrintComplete, with render factor 5.5; the
                                                        // queue head string is parsed back to an int page
                                                        // index.
                                                        Bitmap mBitmap = BitmapUtils.renderPdfPage(A4DocumentPrintActivity.this,
                                                                filePath,
                                                                paperType == 0 && printMode == 0 || blackPaper?1:paperType,
                                                                Integer.valueOf((String) printPages.get(0)),
                                                                5.5f);
                                                        if(mBitmap != null && !mBitmap.isRecycled()){
                                                            // Landscape renders are turned 90 degrees so the
                                                            // page is always taller than wide; a null render
                                                            // still reaches the subscriber, which closes the
                                                            // loading dialog.
                                                            e.onNext(mBitmap.getWidth() > mBitmap.getHeight() ? BitmapUtils.rotate(mBitmap, 90) : mBitmap);
                                                        }else{
                                                            e.onNext(null);
                                                        }
                                                    }catch (Exception exception){
                                                        e.onNext(null);
                                                        exception.printStackTrace();
                                                    }
                                                }
                                            })
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Bitmap>() {
                                                @Override
                                                public void accept(Bitmap mBitmap) {
                                                    if(mBitmap != null && !mBitmap.isRecycled()){
                                                        int bitmapWidth = mBitmap.getWidth();
                                                        int bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                                                        float printingHeight;
                                                        // Paper height follows the width ratio of the stored
                                                        // size, for example A4 on a 1000-px-wide page gives
                                                        // 1000*297/210 ≈ 1414.3.
                                                        if(CommonUtil.getInstance().supportsBigPaper()){
                                                            if(bigPaperType == 1){
                                                                printingHeight = mBitmap.getWidth()*279f/216f;
                                                            }else if(bigPaperType == 2){
                                                                printingHeight = mBitmap.getWidth()*360.9f/216f;
                                                            }else if(bigPaperType == 4){
                                                                printingHeight = mBitmap.getWidth()*210f/148f;
                                                            }else if(bigPaperType == 5){
                                                                printingHeight = mBitmap.getWidth()*250f/176f;
                                                            }else{
                                                                printingHeight = mBitmap.getWidth()*297f/210f;
                                                            }
                                                        }else{
                                                            printingHeight = mBitmap.getWidth()*297f/210f;
                                                        }

                                                        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                                        Bitmap resultBitmap;
                                                        // In this path roll paper in mode 0 counts only when
                                                        // black paper is off, and types 1 to 3 always fit
                                                        // the page; everything else goes to the fixed-width
                                                        // branch.
                                                        if((paperType == 0 && printMode == 0 && !blackPaper)||paperType == 1||paperType == 2||paperType == 3){
                                                            // Taller than the paper: for A4 at width 1000, scale
                                                            // ≈ 4.762, paperHeight ≈ 1414.3, contentHeight ≈
                                                            // 1385.7 and printingWidth ≈ 1020.6.
                                                            if(mBitmap.getHeight() > printingHeight){
                                                                int srcWidth = mBitmap.getWidth();
                                                                float scale;
                                                                if(CommonUtil.getInstance().supportsBigPaper()){
                                                                    scale = srcWidth / (bigPaperType == 0 ? 210f : bigPaperType == 4 ? 148f : bigPaperType == 5 ? 176f : 216f);
                                                                }else{
                                                                    scale = srcWidth / 210f;
                                                                }
                                                                float contentHeight, paperHeight;
                                                                if(CommonUtil.getInstance().supportsBigPaper()){
                                                                    if(bigPaperType == 1){
                                                                        contentHeight = scale * 279f;
                                                                        paperHeight = contentHeight;
                                                                    }else if(bigPaperType == 2){
                                                                        contentHeight = scale * 360.9f;
                                                                        paperHeight = contentHeight;
                                                                    }else if(bigPaperType == 4){
                                                                        paperHeight = scale * 210f;
                                                                        contentHeight = scale * 208f;
                                                                    }else if(bigPaperType != 5){
                                                                        paperHeight = scale * 297f;
                                                                        contentHeight = scale * 291f;
                                                                    }else{
                                                                        contentHeight = scale * 250f;
                                                                        paperHeight = contentHeight;
                                                                    }
                                                                }else{
                                                                    paperHeight = scale * 297f;
                                                                    contentHeight = scale * 291f;
                                                                }

                                                                float printingWidth = srcWidth / contentHeight * paperHeight;
                                                                Bitmap saveBitmap = Bitmap.createBitmap((int) printingWidth, (int) paperHeight, Bitmap.Config.ARGB_8888);
                                                                Canvas canvas = new Canvas(saveBitmap);
                                                                canvas.drawColor(Color.WHITE);

                                                                //计算压缩比例
                                                                float scaleXY = printingWidth/mBitmap.getWidth();
                                                                float scaleHeight = contentHeight/mBitmap.getHeight();
                                                                //等比缩放
                                                                if(scaleXY > scaleHeight){
                                                                    scaleXY = scaleHeight;
                                                                }

                                                                //缩放后的 Bitmap
                                                                Bitmap scaledBitmap = BitmapUtils.scale(mBitmap, scaleXY, scaleXY, true);
                                                                canvas.drawColor(Color.WHITE);
                                                                // Centres the scaled page on white; the offsets use
                                                                // integer division, for example (1020-924)/2 = 48.
                                                                canvas.drawBitmap(scaledBitmap, Math.abs(saveBitmap.getWidth() - scaledBitmap.getWidth())/2, Math.abs(saveBitmap.getHeight()-scaledBitmap.getHeight())/2, null);

                                                                resultBitmap = saveBitmap.copy(saveBitmap.getConfig(), true);
                                                            }else{
                                                                // A page shorter than the paper is centred on a
                                                                // white page of full paper height; 1000×1200 on A4
                                                                // sits on a 1000×1414 canvas at y = 107.
                                                                Bitmap saveBitmap = Bitmap.createBitmap(bitmapWidth, (int) printingHeight, Bitmap.Config.ARGB_8888);

                                                                Canvas canvas = new Canvas(saveBitmap);
                                                                canvas.drawColor(Color.WHITE);
                                                                canvas.drawBitmap(mBitmap, Math.abs(saveBitmap.getWidth() - mBitmap.getWidth())/2, Math.abs(saveBitmap.getHeight()-mBitmap.getHeight())/2, null);

                                                                resultBitmap = saveBitmap.copy(saveBitmap.getConfig(), true);
                                                            }
                                                        }else{
                                                            // Fixed-width branch: with A4, scale = 2520/210 =
                                                            // 12, paperHeight = 3564, contentHeight = 3492 and
                                                            // printingWidth ≈ 2469.1; a 1240-px-wide render is
                                                            // scaled by about 1.991 and drawn at the top left.
                                                            float scale;
                                                            if(CommonUtil.getInstance().supportsBigPaper()){
                                                                scale = 2520 / (bigPaperType == 0 ? 210f : bigPaperType == 4 ? 148f : bigPaperType == 5 ? 176f : 216f);
                                                            }else{
                                                                scale = 2520 / 210f;
                                                            }
                                                            float paperHeight, contentHeight;
                                                            if(CommonUtil.getInstance().supportsBigPaper()){
                                                                if(bigPaperType == 1){
                                                                    paperHeight = scale * 279f;
                                                                    contentHeight = paperHeight;
                                                                }else if(bigPaperType == 2){
                                                                    paperHeight = scale * 360.9f;
                                                                    contentHeight = paperHeight;
                                                                }else if(bigPaperType == 4){
                                                                    paperHeight = scale * 210f;
                                                                    contentHeight = scale * 208f;
                                                                }else if(bigPaperType != 5){
                                                                    paperHeight = scale * 297f;
                                                                    contentHeight = scale * 291f;
                                                                }else{
                                                                    paperHeight = scale * 250f;
                                                                    contentHeight = paperHeight;
                                                                }
                                                            }else{
                                                                paperHeight = scale * 297f;
                                                                contentHeight = scale * 291f;
                                                            }

                                                            float printingWidth = 2520 / paperHeight * contentHeight;
                                                            //计算压缩比例
                                                            float scaleXY = printingWidth/bitmapWidth;
                                                            Bitmap scaledBitmap = BitmapUtils.scale(mBitmap, scaleXY, scaleXY, false);

                                                            Bitmap saveBitmap = Bitmap.createBitmap((int) printingWidth, scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                                                            Canvas canvas = new Canvas(saveBitmap);
                                                            canvas.drawColor(Color.WHITE);
                                                            canvas.drawBitmap(scaledBitmap, 0f, 0f, null);

                                                            resultBitmap = saveBitmap.copy(saveBitmap.getConfig(), true);
                                                        }

                                                        //将纸张的尺寸放入全局变量中
                                                        pageWidth = resultBitmap.getWidth();
                                                        pageHeight = resultBitmap.getHeight();

                                                        hideLoading();

                                                        showPrintPopup();
                                                    }else{
                                                        hideLoading();
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) {
                                                    // An out-of-memory error gets its own too-large
                                                    // toast; any other error gets the generic
                                                    // print-failure toast.
                                                    if(throwable instanceof OutOfMemoryError){
                                                        ToastUtils.showText(getResources().getString(R.string.str_2_large_2_print));
                                                    }else{
                                                        ToastUtils.showText(getResources().getString(R.string.str_fail_2_print));
                                                    }

                                                    hideLoading();

                                                    throwable.printStackTrace();
                                                }
                                            });
                                }
                            });

                            new XPopup.Builder(A4DocumentPrintActivity.this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .enableDrag(false)
                                    .asCustom(popup).show();
                        }else{
                            // Same print flow without the paper popup, and here the loading dialog
                            // is shown before rendering starts.
                            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);

                            updateStatusText(String.format("%d～%d、%s", startPage,endPage,getResources().getString(density == 0? R.string.print_density_lig : density == 2? R.string.print_density_dar : R.string.plp_middle)));

                            printing   = true;
                            outOfPaper  = false;
                            coverOpen   = false;
                            outPaperShown = false;

                            saveRecord();

                            showLoading();

                            printPages.clear();

                            List list = new ArrayList<String>();
                            for(int index = startPage-1; index < endPage; index ++){
                                list.add(String.valueOf(index));
                            }

                            //A4小扩印的打印流程
                            if(!isA3Paper){
                                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                                if(minimoType == 2){
                                    if(list.size()%2 != 0) {
                                        list.add("-1");
                                    }
                                }else if(minimoType == 4){
                                    int nullPage = list.size()%4;
                                    if(nullPage != 0){
                                        for(int i = 0; i < list.size()%4; i++){
                                            list.add("-1");
                                        }
                                    }
                                }
                            }

                            for(int index = 0; index < copies; index ++){
                                printPages.addAll(list);
                                totalPrintPages = printPages.size();
                            }

                            //加载页面为 Bitmap
                            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<Bitmap> e) {
                                            try{
                                                boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);

                                                Bitmap mBitmap = BitmapUtils.renderPdfPage(A4DocumentPrintActivity.this,
                                                        filePath,
                                                        paperType == 0 && printMode == 0 || blackPaper?1:paperType,
                                                        Integer.valueOf((String) printPages.get(0)),
                                                        5.5f);
                                                if(mBitmap != null && !mBitmap.isRecycled()){
                                                    e.onNext(mBitmap.getWidth() > mBitmap.getHeight() ? BitmapUtils.rotate(mBitmap, 90) : mBitmap);
                                                }else{
                                                    e.onNext(null);
                                                }
                                            }catch (Exception exception){
                                                e.onNext(null);
                                                exception.printStackTrace();
                                            }
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap mBitmap) {
                                            if(mBitmap != null && !mBitmap.isRecycled()){
                                                int bitmapWidth = mBitmap.getWidth();
                                                int bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                                                float printingHeight;
                                                if(CommonUtil.getInstance().supportsBigPaper()){
                                                    if(bigPaperType == 1){
                                                        printingHeight = mBitmap.getWidth()*279f/216f;
                                                    }else if(bigPaperType == 2){
                                                        printingHeight = mBitmap.getWidth()*360.9f/216f;
                                                    }else if(bigPaperType == 4){
                                                        printingHeight = mBitmap.getWidth()*210f/148f;
                                                    }else if(bigPaperType == 5){
                                                        printingHeight = mBitmap.getWidth()*250f/176f;
                                                    }else{
                                                        printingHeight = mBitmap.getWidth()*297f/210f;
                                                    }
                                                }else{
                                                    printingHeight = mBitmap.getWidth()*297f/210f;
                                                }

                                                boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                                Bitmap resultBitmap;
                                                // In this path black paper always takes the fitting
                                                // branch, whatever the paper type or mode.
                                                if((paperType == 0 && printMode == 0)||blackPaper||paperType == 1||paperType == 2||paperType == 3){
                                                    if(mBitmap.getHeight() > printingHeight){
                                                        int srcWidth = mBitmap.getWidth();
                                                        float scale;
                                                        if(CommonUtil.getInstance().supportsBigPaper()){
                                                            scale = srcWidth / (bigPaperType == 0 ? 210f : bigPaperType == 4 ? 148f : bigPaperType == 5 ? 176f : 216f);
                                                        }else{
                                                            scale = srcWidth / 210f;
                                                        }
                                                        float contentHeight, paperHeight;
                                                        if(CommonUtil.getInstance().supportsBigPaper()){
                                                            if(bigPaperType == 1){
                                                                contentHeight = scale * 279f;
                                                                paperHeight = contentHeight;
                                                            }else if(bigPaperType == 2){
                                                                contentHeight = scale * 360.9f;
                                                                paperHeight = contentHeight;
                                                            }else if(bigPaperType == 4){
                                                                paperHeight = scale * 210f;
                                                                contentHeight = scale * 208f;
                                                            }else if(bigPaperType != 5){
                                                                paperHeight = scale * 297f;
                                                                contentHeight = scale * 291f;
                                                            }else{
                                                                contentHeight = scale * 250f;
                                                                paperHeight = contentHeight;
                                                            }
                                                        }else{
                                                            paperHeight = scale * 297f;
                                                            contentHeight = scale * 291f;
                                                        }

                                                        float printingWidth = srcWidth / contentHeight * paperHeight;
                                                        Bitmap saveBitmap = Bitmap.createBitmap((int) printingWidth, (int) paperHeight, Bitmap.Config.ARGB_8888);
                                                        Canvas canvas = new Canvas(saveBitmap);
                                                        canvas.drawColor(Color.WHITE);
                                                        //计算压缩比例
                                                        float scaleXY = printingWidth/mBitmap.getWidth();
                                                        float scaleHeight = contentHeight/mBitmap.getHeight();
                                                        //等比缩放
                                                        if(scaleXY > scaleHeight){
                                                            scaleXY = scaleHeight;
                                                        }
                                                        //缩放后的 Bitmap
                                                        Bitmap scaledBitmap = BitmapUtils.scale(mBitmap, scaleXY, scaleXY, true);
                                                        canvas.drawColor(Color.WHITE);
                                                        canvas.drawBitmap(scaledBitmap, Math.abs(saveBitmap.getWidth() - scaledBitmap.getWidth())/2, Math.abs(saveBitmap.getHeight()-scaledBitmap.getHeight())/2, null);

                                                        resultBitmap = saveBitmap.copy(saveBitmap.getConfig(), true);
                                                    }else{
                                                        Bitmap saveBitmap = Bitmap.createBitmap(bitmapWidth, (int) printingHeight, Bitmap.Config.ARGB_8888);

                                                        Canvas canvas = new Canvas(saveBitmap);
                                                        canvas.drawColor(Color.WHITE);
                                                        canvas.drawBitmap(mBitmap, Math.abs(saveBitmap.getWidth() - mBitmap.getWidth())/2, Math.abs(saveBitmap.getHeight()-mBitmap.getHeight())/2, null);

                                                        resultBitmap = saveBitmap.copy(saveBitmap.getConfig(), true);
                                                    }
                                                }else{
                                                    float scale;
                                                    if(CommonUtil.getInstance().supportsBigPaper()){
                                                        scale = 2520 / (bigPaperType == 0 ? 210f : bigPaperType == 4 ? 148f : bigPaperType == 5 ? 176f : 216f);
                                                    }else{
                                                        scale = 2520 / 210f;
                                                    }
                                                    float paperHeight, contentHeight;
                                                    if(CommonUtil.getInstance().supportsBigPaper()){
                                                        if(bigPaperType == 1){
                                                            paperHeight = scale * 279f;
                                                            contentHeight = paperHeight;
                                                        }else if(bigPaperType == 2){
                                                            paperHeight = scale * 360.9f;
                                                            contentHeight = paperHeight;
                                                        }else if(bigPaperType == 4){
                                                            paperHeight = scale * 210f;
                                                            contentHeight = scale * 208f;
                                                        }else if(bigPaperType != 5){
                                                            paperHeight = scale * 297f;
                                                            contentHeight = scale * 291f;
                                                        }else{
                                                            paperHeight = scale * 250f;
                                                            contentHeight = paperHeight;
                                                        }
                                                    }else{
                                                        paperHeight = scale * 297f;
                                                        contentHeight = scale * 291f;
                                                    }

                                                    float printingWidth = 2520 / paperHeight * contentHeight;
                                                    //计算压缩比例
                                                    float scaleXY = printingWidth/bitmapWidth;
                                                    Bitmap scaledBitmap = BitmapUtils.scale(mBitmap, scaleXY, scaleXY, false);

                                                    Bitmap saveBitmap = Bitmap.createBitmap((int) printingWidth, scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                                                    Canvas canvas = new Canvas(saveBitmap);
                                                    canvas.drawColor(Color.WHITE);
                                                    canvas.drawBitmap(scaledBitmap, 0f, 0f, null);
                                                    resultBitmap = saveBitmap.copy(saveBitmap.getConfig(), true);
                                                }

                                                //将纸张的尺寸放入全局变量中
                                                pageWidth = resultBitmap.getWidth();
                                                pageHeight = resultBitmap.getHeight();
                                                hideLoading();

                                                showPrintPopup();
                                            }else{
                                                hideLoading();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            if(throwable instanceof OutOfMemoryError){
                                                ToastUtils.showText(getResources().getString(R.string.str_2_large_2_print));
                                            }else{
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
        }
    }

    private void reportPrintResult(String code, String reason) {
        try {
            // Only the first result of a run is reported; the print click clears the flag.
            if (reportSent) {
                return;
            }
            reportSent = true;
            // The listener holds only a weak reference to this activity, so a slow reporting
            // callback does not keep a closed screen alive.
            CommonUtil.getInstance().reportPrintResult(this, commonPresenter, 4, new DocumentPrintOptionListener(this, code, reason, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries one result's code and reason, and logs them when the report callback fires.
     */
    private  static class DocumentPrintOptionListener implements ItemClickListener {
        private java.lang.ref.WeakReference<A4DocumentPrintActivity> ref;
        private String  code;
        private String  reason;
        private int     type;

        DocumentPrintOptionListener(final A4DocumentPrintActivity activity, String code, String reason, int type) {
            this.ref = new java.lang.ref.WeakReference<>(activity);
            this.code   = code;
            this.reason = reason;
            this.type   = type;
        }

        @Override
        public void onCustomItemClick(Object result) {
            final A4DocumentPrintActivity activity = this.ref.get();
            // A collected or finishing activity gets no log line.
            if(activity == null || activity.isFinishing()){
                return;
            }
            Logger.debug("print result reported: code = " + this.code + "，reason = " + this.reason + "，type = " + this.type);
        }
    }

    private void saveRecord(){
        // History-screen prints are not stored again.
        if("A4_历史_打印".equalsIgnoreCase(umengDescribe)){
            return;
        }

        // Records are stored as a JSON list in preferences; an unreadable or missing value starts
        // an empty list.
        List<CacheRecordBean> previousList = JsonUtils.parseList(PreferencesUtils.getString("PRINTRECORD", ""), CacheRecordBean.class);
        if(previousList == null){
            previousList = new ArrayList<>();
        }
        if(cacheRecord != null){
            for (int i = 0; i < previousList.size(); i++) {
                if(previousList.get(i).getId() == cacheRecord.getId()){
                    previousList.remove(i);
                    break;
                }
            }
        }
        CacheRecordBean record = new CacheRecordBean();
        long currenttime = System.currentTimeMillis();

        // New ids continue from the last stored record, for example a last id of 7 gives 8; an
        // empty list starts at 1.
        record.setId(previousList.size() != 0 ? 1 + previousList.get(previousList.size()-1).getId() : 1);
        record.setRecordTime(DateFormatUtils.getInstance().formatTimestamp(currenttime));
        record.setGroupType("File");
        record.setType(tabType);
        record.setTitle(title);
        record.setDocType(docType);
        record.setImgUrl(templateEntity!=null?templateEntity.getThumbUri():imageUrl);
        record.setUrl(previewUrl);
        record.setFileSize("");
        record.setRange(printRange);
        record.setEvenId("");
        record.setEvenDescribe(umengDescribe);
        record.setShowPrintModel(textPicture);
        record.setShowPrintLength(showPrintLength);

        //只保留最近的记录
        while(previousList.size() >= 20){
            previousList.remove(0);
        }

        previousList.add(record);

        // The whole list is written back as JSON each time.
        PreferencesUtils.putString("PRINTRECORD", JsonUtils.toJson(previousList));
    }

    @Override
    public A4DocumentPrintActivity getActivity2() {
        // Returns this activity to callers of the view interface.
        return this;
    }

    // Static accessors for the helper classes of this screen in the same package (the listeners,
    // callbacks and tasks that were its inner classes).
    static int getCopies(A4DocumentPrintActivity activity) {
        return activity.copies;
    }

    static int getDensity(A4DocumentPrintActivity activity) {
        return activity.density;
    }

    static String getDocType(A4DocumentPrintActivity activity) {
        return activity.docType;
    }

    static int getEndPage(A4DocumentPrintActivity activity) {
        return activity.endPage;
    }

    static int getPageCount(A4DocumentPrintActivity activity) {
        return activity.pageCount;
    }

    static void setPageCount(A4DocumentPrintActivity activity, int value) {
        // The only write to pageCount in this class.
        activity.pageCount = value;
    }

    static int getPaperType(A4DocumentPrintActivity activity) {
        return activity.paperType;
    }

    static int getPrintMode(A4DocumentPrintActivity activity) {
        return activity.printMode;
    }

    static int getStartPage(A4DocumentPrintActivity activity) {
        return activity.startPage;
    }

    static String getUmengDescribe(A4DocumentPrintActivity activity) {
        return activity.umengDescribe;
    }

    static String getWrongImagePath(A4DocumentPrintActivity activity) {
        return activity.wrongImagePath;
    }

    static boolean isA3Paper(A4DocumentPrintActivity activity) {
        return activity.isA3Paper;
    }

    static boolean isPrintInverted(A4DocumentPrintActivity activity) {
        return activity.printInverted;
    }
}
