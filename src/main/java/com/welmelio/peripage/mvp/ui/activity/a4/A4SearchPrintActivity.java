/*
 * Previews either recognised text or a search question as HTML and prints it page by page on a
 * connected printer. A non-empty text extra selects text mode, with font-sized HTML. Otherwise a
 * question from the intent, or from a saved history record, is built into section or full-page
 * HTML. Each load fills two WebViews: a visible preview, and an offscreen view that PdfPrinter
 * turns into a PDF, which PDFView shows and MuPdfCore renders into page bitmaps. Pressing print
 * fills pendingPages with 0-based page indexes for the chosen range and copies, saves a history
 * record, sets the print density and sends pages one at a time; the print popup's state callback
 * and EventBus printer events advance or stop that queue. Whether a page leaves the queue when
 * sent or when the printer reports it finished depends on paperType and black-paper mode, and the
 * shared flags printing, outOfPaper, coverOpen, waitingPaper and userCancelled decide which path
 * each event takes.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4SearchPrintBinding;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.QuestionBean;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4SearchPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintSettingPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.QuestionHtmlBuilder;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PdfPrinter;
import com.welmelio.peripage.util.MuPdfCore;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.DateFormatUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.FileUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import callback.PrintSettingListener;
import callback.ThicknessCallback;
import callback.ItemClickListener;

import app.di.A4SearchPrintComponent;
import app.storage.DevInfoRepository;
import app.printer2.DeviceManager;
import app.printer2.BitmapProcessor;
import app.printer2.BitmapCache;
import app.imaging.ImageEnhancer;
import log.Logger;
import contract.A4SearchPrintView;
import contract.CallbackView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.jess.arms.di.component.AppComponent;

/**
 * Implements both view contracts itself: setupActivityComponent hands this instance to the
 * component as termsView and as callbackView, and onEvent is an EventBus subscriber that runs on
 * the main thread.
 */
public class A4SearchPrintActivity extends BaseBindingActivity<A4SearchPrintPresenter, ActivityA4SearchPrintBinding> implements A4SearchPrintView, CallbackView {

    /**
     * Question printed in question mode, taken from the intent extra or parsed from a JSON string;
     * it stays null in text mode and when the source is a QuestionBean.
     */
    private SearchQuestionsBean.DataBean questionData;
    /**
     * Injected by the component built in setupActivityComponent; it shows the print-status dialog
     * and runs printComplete at the end of each print.
     */
    @Inject
    CommonPresenter commonPresenter;
    /**
     * Raw question extra before its type is checked: a DataBean, a JSON String that is parsed into
     * one, or a QuestionBean taken from a saved record.
     */
    private Object questionSource;
    /**
     * Set only when questionSource is a QuestionBean; saveRecord stores it next to questionData in
     * question mode.
     */
    private QuestionBean questionBean;

    /**
     * Section switches read from the intent. They choose the parts QuestionHtmlBuilder puts into
     * the HTML and are written into each saved record, so a reprint rebuilds the same page.
     */
    private boolean hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint;

    private View rootView;
    private PDFView pdfView;
    private TextView paperTypeText;
    private TextView densityText;
    private TextView pageIndicator;
    private LinearLayout fontSizeLayout;
    private IndicatorSeekBar sizeSeekBar;
    private IndicatorSeekBar largeSizeSeekBar;
    /**
     * Only one card shows at a time: webCardView when the page condition selects PDF rendering,
     * pdfCardView otherwise. The laid-out width of whichever is shown becomes paperWidthPx.
     */
    private CardView pdfCardView, webCardView;
    /**
     * The on-screen preview, loaded by loadTextHtml; htmlWebView below is a separate offscreen
     * view whose content becomes the PDF.
     */
    private WebView textWebView;

    /**
     * Page size handed to the print popup: millimetres from the PDF page on the render path,
     * bitmap pixels from a preview capture otherwise.
     */
    private float paperWidth, paperHeight;
    /**
     * Card width in pixels, set by a one-shot layout listener; renderPageBitmap uses it as the
     * render width, so it is zero until that listener runs.
     */
    private int paperWidthPx;

    /**
     * Scaled by 0.01 in the font-size formula, so a slider value is first multiplied by 0.5 before
     * being divided by the pixels-per-millimetre rate.
     */
    private int defaultZoom = 50;
    /**
     * Preview scale. In text mode it comes from the slider or TextPrintTextSize; in question mode
     * from the KEY_NAME_ANALYZE_WEB_ZOOM preference, default 120. It goes to the dd() page script,
     * and divided by 6 to buildFullPageHtml.
     */
    private int zoomPercent;
    /**
     * Re-read from the a4PrintPaperType preference at many points, including while printing.
     * Values 1, 2 and 3, value 0 with printStyle 0, or the black-paper preference select the
     * PDF-render path; other combinations use preview captures. Value 0 without black-paper mode
     * is the case where a page stays queued until the printer reports it done.
     */
    private int paperType = 1;
    /**
     * Reset to 0 in initData and changed only by the settings popup; 1 together with paperType 0
     * and no black paper selects the preview-capture path.
     */
    private int printStyle;
    /**
     * Density level from the printThickness13 preference: 0 shows as light, 2 as dark, any other
     * value as middle. It is sent to the printer before the first page and passed to
     * printComplete.
     */
    private int thickness = 1;
    private int copies = 1;
    /**
     * 1-based first page of the range; queue building subtracts 1 to get 0-based PDF page indexes.
     */
    private int startPage = 1;
    /**
     * Inclusive last page. loadPdf sets it to the PDF page count while it is still 0 or 1, and a
     * page change with needRefresh set resets it to the page count.
     */
    private int endPage = 1;
    /**
     * Size of the full queue, pages times copies, when it was last built; the popup is given
     * totalPages minus pendingPages.size() as the number already printed.
     */
    private int totalPages = 1;
    /**
     * Page count of the last loaded PDF; it goes to the settings popup in question mode and into
     * each saved record.
     */
    private int printRange = 1;
    /**
     * true converts each page to a gray bitmap before sending, false to an inverted one.
     */
    private boolean autoCut = false;
    /**
     * Replaced in initData by a path that depends on the Android version; convertToPdf writes
     * _temp.pdf under it.
     */
    private String cacheDirectory = "/mnt/sdcard/sampleprint/cache/";
    private File outputFile;
    /**
     * Replaced on each PDF conversion result and closed in onDestroy. While it is null,
     * renderPageBitmap returns null, and the print button needs it to read the page size.
     */
    private MuPdfCore pdfRenderer;
    private String pdfPath;
    /**
     * Set when the zoom or the settings change; the next onPageChanged from the reloaded PDF
     * consumes it to reset endPage and rebuild the queue.
     */
    private boolean needRefresh;
    /**
     * Print queue of 0-based page indexes as strings: the chosen range repeated once per copy.
     * Index 0 is the page being sent or about to be sent, and printNextPage and the event handlers
     * remove it as pages go out or finish.
     */
    private List<String> pendingPages = new ArrayList<>();

    /**
     * true while a page is on its way to or in the printer; onEvent uses it to decide whether an
     * open cover stops the printer task.
     */
    private boolean printing;
    /**
     * Set by out-of-paper status 2 and cleared when printing restarts or by the progress handler;
     * while set, the popup's dismiss callback skips onPrintFinished.
     */
    private boolean outOfPaper;
    /**
     * Set by cover status 1, cleared by status 7 and on restart; it holds back the next page in
     * the progress handler and blocks onPrintFinished on dismiss.
     */
    private boolean coverOpen;
    /**
     * Set only by the paper-type event when nothing is left to print, and reset on each print
     * press.
     */
    private boolean printCompleted;
    /**
     * Roll-paper case only: true after out-of-paper with pages still queued, so a continue click
     * just changes the popup text instead of printing. It is cleared one second later.
     */
    private boolean waitingPaper;
    /**
     * Path of a PNG of a bitmap from event 10037, saved at most once per screen and passed to
     * printComplete. While it is empty, each rendered page is also cached for ImageEnhancer.
     */
    private String errorImagePath;
    /**
     * History entry this screen was opened from, if any; saveRecord deletes the entry with the
     * same id, so a reprint replaces it rather than adding a second one.
     */
    private CacheRecordBean cacheRecord;

    /**
     * true builds one full-page HTML with the zoom built in; false builds section HTML and applies
     * zoomPercent through the dd() script after the page loads.
     */
    private boolean printOrigin;
    private ImageButton printButton;
    /**
     * Created anew for each print. Its state callback drives restart, finish and continue, and the
     * event handlers dismiss it on completion or failure.
     */
    private CustomA4PrintPopup printPopup;
    /**
     * Created on the first user cancel and reused afterwards; its dismissal calls onPrintFinished.
     */
    private CustomA4CancelPrintPopup cancelPopup;
    private LinearLayout settingLayout;

    /**
     * Lets reportPrintStatus report only the first outcome of a print; reset on each print press.
     */
    private boolean statusReported;
    // Print-dialog click counter used by PrintDialogCallback to ignore repeated taps.
    private int currentPage;
    /**
     * Set by cancel event 0x01 and cleared by 0x02; while set, dismissing the print popup does not
     * call onPrintFinished.
     */
    private boolean userCancelled;
    /**
     * Offscreen view, replaced on every loadHtml call; convertToPdf prints whatever it currently
     * holds.
     */
    private WebView htmlWebView;
    /**
     * Recognised text from startWithText; non-empty selects text mode everywhere, empty selects
     * question mode.
     */
    private String htmlText;
    /**
     * Analytics id from the intent; it also picks the print type code in onViewClick and the
     * status code in reportPrintStatus.
     */
    private String eventId;
    /**
     * Read from the box_umeng_describe extra, which none of the three starters here put in, so it
     * is null when opened through them.
     */
    private String eventDescribe;

    public static void startWithRecord(Context context, CacheRecordBean bean, SearchQuestionsBean.DataBean questionData,
                                       String eventId,
                                       boolean printOrigin,
                                       boolean hasTitle, boolean hasAnswer, boolean hasSolution, boolean hasTestPoint, boolean hasAnalyze, boolean hasReviews) {
        Intent intent = new Intent(context, A4SearchPrintActivity.class);
        intent.putExtra("box_umeng_evenid", eventId);
        // Both the record and the question are passed; initData prefers the question extra and
        // falls back to the record's QuestionBean only when that extra is absent.
        intent.putExtra("a4_print_cache_record_bean", bean);
        intent.putExtra("question_result_info", questionData);

        intent.putExtra("question_print_origin", printOrigin);
        intent.putExtra("question_print_has_title", hasTitle);
        intent.putExtra("question_print_has_answer", hasAnswer);
        intent.putExtra("question_print_has_solution", hasSolution);

        intent.putExtra("question_print_has_test_point", hasTestPoint);
        intent.putExtra("question_print_has_analyze", hasAnalyze);
        intent.putExtra("question_print_has_reviews", hasReviews);

        context.startActivity(intent);
    }

    public static void startWithQuestion(Context context, SearchQuestionsBean.DataBean questionData,
                                         String eventId,
                                         boolean printOrigin,
                                         boolean hasTitle, boolean hasAnswer, boolean hasSolution, boolean hasTestPoint, boolean hasAnalyze, boolean hasReviews) {
        // Resets the shared print flow before opening; startWithRecord and startWithText do not.
        CommonUtil.getInstance().resetPrintFlow();

        Intent intent = new Intent(context, A4SearchPrintActivity.class);
        intent.putExtra("box_umeng_evenid", eventId);
        intent.putExtra("question_result_info", questionData);

        intent.putExtra("question_print_origin", printOrigin);
        intent.putExtra("question_print_has_title", hasTitle);
        intent.putExtra("question_print_has_answer", hasAnswer);
        intent.putExtra("question_print_has_solution", hasSolution);

        intent.putExtra("question_print_has_test_point", hasTestPoint);
        intent.putExtra("question_print_has_analyze", hasAnalyze);
        intent.putExtra("question_print_has_reviews", hasReviews);

        context.startActivity(intent);
    }

    /**
     * 用于打印页面文字识别内容
     */
    public static void startWithText(Context context, String content, int intExtra, String eventId) {
        Intent intent = new Intent(context, A4SearchPrintActivity.class);
        intent.putExtra("box_umeng_evenid", eventId);
        intent.putExtra("text_print_content_Html", content);
        // initData reads this as the starting font size and sets zoomPercent to max(size × 2, 60).
        intent.putExtra("TextPrintTextSize", intExtra);
        context.startActivity(intent);
    }


    private void loadHtml(String html) {
        Logger.info("html = " + html);
        // Each call replaces the previous view in htmlWebView, so convertToPdf prints the latest
        // page.
        htmlWebView = new WebView(this);
        htmlWebView.setLongClickable(true);
        // Consuming long clicks keeps the page from starting text selection.
        htmlWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings settings = htmlWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置js可以直接打开窗口，如window.open()
        settings.setJavaScriptEnabled(true);
        // 设置js功能是否可用
        settings.setSupportZoom(false);
        // 支持放大，就是是否要支持对网页进行缩放
        settings.setAllowFileAccess(true);
        // 设置是否允许访问文件数据
        settings.setBuiltInZoomControls(false);
        // 设置是否要显示出缩放用的控件
        settings.setUseWideViewPort(true);
        // 扩大比例的缩放
        settings.setLoadWithOverviewMode(true);
        // 自适应屏幕
        settings.setDomStorageEnabled(true);
        // 开启 DOM storage
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        htmlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load any link itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only question section mode, with empty text and printOrigin false, gets the dd()
                // zoom call; text mode and full-page HTML take the empty branch because their size
                // is already in the HTML.
                if (!TextUtils.isEmpty(htmlText) || printOrigin) {
                } else {
                    String cmd = "javascript:dd(" + zoomPercent + ")";
                    htmlWebView.loadUrl(cmd);
                }

                // Timer runs the task on its own thread, so the conversion is posted back to the
                // UI thread, where WebView must be used; it starts 200 ms after loading ends, and
                // a new Timer is made for each page load.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                convertToPdf();
                            }
                        });
                    }
                };
                Timer timer = new Timer();
                timer.schedule(task, 200);
            }
        });
        htmlWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }


    /**
     * Escapes HTML and then turns newlines into breaks. For example "a<b\nc" becomes
     * "a&lt;b</br>c".
     */
    private String textToHtml(String text) {
        return TextUtils.htmlEncode(text).replaceAll("\n", "</br>");
    }

    /**
     * true only when Korean-language mode is on, the black-paper preference is set and the
     * ..._PRINT_MOTHERE_TYPE preference is 1; any exception counts as false. The print code uses
     * it to decide when a page leaves the queue.
     */
    private boolean isBlackPaperMode() {
        try {
            if (CommonUtil.getInstance().isKoreaLanguageMode()) {
                // Defaults to true here, while every other read of this preference defaults to
                // false.
                boolean values = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true);
                boolean hadCutted = false;
                int someting = PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE", 0);
                if (someting == 1) {
                    hadCutted = true;
                }
                if (values && hadCutted) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the head of pendingPages to the printer, rendering on an io thread and sending on the
     * main thread. Any render failure only logs, so nothing is sent and the queue is left as it
     * was. With an empty queue the print is finished instead.
     */
    private synchronized void printNextPage() {
        Logger.info("******************* onDocPrintComplete *******************");
        if (pendingPages.size() > 0) {
            // The preview WebView can only be drawn on the UI thread, so it is captured here.
            final Bitmap previewBitmap = (paperType == 0 && printStyle == 0 || PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false) || paperType == 1 || paperType == 2 || paperType == 3) ? null : BitmapUtils.captureWebView(textWebView);
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) {
                    try {
                        // Same condition as the capture above, so previewBitmap is only set for
                        // the branch that uses it.
                        boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                        Bitmap bitmap = null;
                        if (paperType == 0 && printStyle == 0 || hadBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                            bitmap = renderPageBitmap(Integer.parseInt(pendingPages.get(0)));
                        } else {
                            bitmap = previewBitmap;
                        }
                        // A separate mutable copy is kept for ImageEnhancer, apart from the bitmap
                        // that is converted below.
                        Bitmap cacheBitmap = bitmap.copy(bitmap.getConfig(), true);
                        // Caches pages only until an error image has been saved.
                        if (TextUtils.isEmpty(errorImagePath)) {
                            ImageEnhancer.setCachedBitmap(cacheBitmap);
                        }
                        if (autoCut) {
                            bitmap = BitmapProcessor.toGrayBitmap(bitmap);
                        } else {
                            bitmap = BitmapProcessor.toInvertedBitmap(bitmap);
                        }
                        if (bitmap != null) {
                            emitter.onNext(bitmap);
                        } else {
                            emitter.onNext(null);
                        }
                    } catch (Exception e) {
                        emitter.onNext(null);
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {
                            // A failed render ends here with null, or in the error consumer below;
                            // either way nothing is sent and the head stays queued.
                            if (bitmap == null || bitmap.isRecycled()) {
                                Logger.info(bitmap == null ? "bitmap is null" : bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled");
                                return;
                            }
                            // The queue may have been cleared while rendering, for example by
                            // popup state -1, so the popup is closed instead.
                            if (pendingPages == null || pendingPages.size() <= 0) {
                                printPopup.dismiss();
                                return;
                            }
                            // Set before the readiness check, so printing stays true even when the
                            // printer is not ready and nothing is sent.
                            printing = true;
                            if (DeviceManager.getPrinter().isPrinterReady()) {
                                // The first argument marks the last page: true when only the head
                                // remains. Example: queue ["0","1"] sends page 0 with false, then
                                // page 1 with true.
                                DeviceManager.getPrinter().startPrintBitmap(
                                        pendingPages == null || pendingPages.size() == 1, bitmap);
                                // Re-read because the preference can change while printing.
                                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                                // Roll paper without black-paper mode keeps the page queued, and
                                // event 10144 removes it when the printer reports the page done.
                                // Other paper advances the popup index and drops the head now.
                                if (paperType == 0 && !isBlackPaperMode()) {

                                } else {
                                    // Gets the count before removal: 3 queued pages pass 3 and
                                    // leave 2.
                                    printPopup.updatePrintingIndex(pendingPages.size());
                                    if (pendingPages != null && pendingPages.size() > 0) {
                                        pendingPages.remove(0);
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            // Empty queue: success is reported (once per print), the presenter finishes with the
            // saved error image and density, then the popup closes.
            reportPrintStatus("1", "打印成功");
            commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean customSelect) {
                    CommonUtil.getInstance().onPrintFinished();
                }
            });
            printPopup.dismiss();
        }
    }

    /**
     * Shows the print-status dialog for the first outcome of a print only. Callers pass "1" on
     * completion and on a paper-type mismatch and "0" on failures, with the reason as text; the
     * code passed on is 7 for the OCR event and 5 otherwise.
     */
    private void reportPrintStatus(String status, String error) {
        try {
            if (statusReported) {
                return;
            }
            statusReported = true;
            int printPeriCode = 5;
            if ("a4_ocr_text_print".equals(eventId)) {
                printPeriCode = 7;
            }
            // statusReported is already true here, so if showing the dialog throws, the exception
            // is only logged and no later outcome of this print is reported.
            CommonUtil.getInstance().showPrintStatusDialog(this, commonPresenter, printPeriCode,
                    new PrintDialogCallback(A4SearchPrintActivity.this, status, error, printPeriCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the current print as the newest PRINTRECORD history entry with a JPEG cover. It must
     * run after the queue is built, since the cover comes from the page at pendingPages.get(0).
     * Example: stored ids [3, 5, 7] while reprinting record 7 leave [3, 5], so the new entry gets
     * id 6.
     */
    private void saveRecord() {
        List<CacheRecordBean> recordList = JsonUtils.parseList(PreferencesUtils.getString("PRINTRECORD", ""),
                CacheRecordBean.class);
        // A null result from the parser starts a new list.
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        if (cacheRecord != null) {
            for (int i = 0; i < recordList.size(); i++) {
                if (recordList.get(i).getId() == cacheRecord.getId()) {
                    recordList.remove(i);
                    break;
                }
            }
        }

        Bitmap cover = null;
        // The cover follows the print path: PDF rendering for printStyle 0 or paperType 1, 2 or 3,
        // otherwise a capture of the on-screen preview.
        if (printStyle == 0 || paperType == 1 || paperType == 2 || paperType == 3) {
            if (CommonUtil.getInstance().getPrintMode() == 2) {
                boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                // Print mode 2 draws the cover with renderTextBitmap at scale 5.5, passing type 1
                // for roll paper in style 0 or black paper and the real paper type otherwise.
                cover = BitmapUtils.renderTextBitmap(this, pdfPath, paperType == 0 && printStyle == 0 || hadBlackPaper ? 1 : paperType, Integer.parseInt(pendingPages.get(0)), 5.5f);
            } else {
                cover = renderPageBitmap(Integer.parseInt(pendingPages.get(0)));
            }
        } else {
            cover = BitmapUtils.captureWebView(textWebView);
        }
        // The cover file name is derived from the current time.
        outputFile = FileUtil.createA4ImageFileForTime(System.currentTimeMillis());
        BitmapUtils.saveBitmap(cover, outputFile, Bitmap.CompressFormat.JPEG, false);

        CacheRecordBean newRecord = new CacheRecordBean();
        long currentTime = System.currentTimeMillis();
        // The new id is the last stored entry's id plus one, or 1 for an empty list.
        newRecord.setId(recordList.size() == 0 ? 1 : recordList.get(recordList.size() - 1).getId() + 1);
        newRecord.setRecordTime(DateFormatUtils.getInstance().formatTimestamp(currentTime));
        newRecord.setGroupType("Web");
        // Text mode stores type 6 with the text itself as url; question mode stores type 3 and,
        // below, the question objects instead.
        newRecord.setType(!TextUtils.isEmpty(htmlText) ? 6 : 3);
        newRecord.setTitle(!TextUtils.isEmpty(htmlText) ? "文字识别" : "错题打印");
        newRecord.setDocType("img");
        newRecord.setImgUrl(outputFile.getPath());
        newRecord.setUrl(!TextUtils.isEmpty(htmlText) ? htmlText : "");
        newRecord.setRange(printRange);
        newRecord.setEvenId(eventId);
        newRecord.setEvenDescribe(eventDescribe);
        if (TextUtils.isEmpty(htmlText)) {
            newRecord.setDataBean(questionData);
            newRecord.setQuestionBean(questionBean);
        }
        newRecord.setOrigin(printOrigin);
        newRecord.setHasTitle(hasTitle);
        newRecord.setHasAnswer(hasAnswer);
        newRecord.setHasSolution(hasSolution);
        newRecord.setHasAnalyze(hasAnalyze);
        newRecord.setHasReviews(hasReviews);
        newRecord.setHasTestPoint(hasTestPoint);
        newRecord.setShowPrintModel(true);
        newRecord.setShowPrintLength(true);
        // 最多保留 20 条记录
        while (recordList.size() >= 20) {
            recordList.remove(0);
        }
        // Appended at the end, so the list stays oldest first and the trimming above drops the
        // oldest entries.
        recordList.add(newRecord);
        PreferencesUtils.putString("PRINTRECORD", JsonUtils.toJson(recordList));
    }

    /**
     * Reloads the preview after a zoom or settings change. On the PDF-render path the offscreen
     * htmlWebView is reloaded, which converts to PDF again. On the capture path only textWebView
     * is reloaded once the card is laid out, and no PDF is made.
     */
    private void refreshPreview() {
        int contryLanguage = LanguageManager.getInstance().getCurrentLanguageId();
        boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        if (paperType == 0 && printStyle == 0 || hadBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
            pdfCardView.setVisibility(View.GONE);
            webCardView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(htmlText)) {
                // This is the same font-size formula as in initBundle. Here the width is read from
                // fontSizeLayout directly, so it assumes that layout has already been laid out.
                float rate = fontSizeLayout.getWidth() / 210f;
                String html;
                // Example: fontSizeLayout 1050 px wide gives rate 5, and slider 100 gives 50 ×
                // 0.01 × 100 / 5 × 2 = 20.
                if (contryLanguage == 18) {
                    html = QuestionHtmlBuilder.getInstance().
                            buildFontSizeHtml(1f * defaultZoom * 0.01f * largeSizeSeekBar.getProgress() / rate * 2, textToHtml(htmlText));
                } else {
                    html = QuestionHtmlBuilder.getInstance().
                            buildFontSizeHtml(1f * defaultZoom * 0.01f * sizeSeekBar.getProgress() / rate * 2, textToHtml(htmlText));
                }
                // Reusing htmlWebView keeps the WebViewClient set in loadHtml, so its
                // onPageFinished schedules a new PDF conversion.
                htmlWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
            } else {
                // Full-page HTML carries the zoom as zoomPercent / 6 in integer division (120
                // gives 20, 100 gives 16), so a new offscreen page is built; section HTML is
                // rescaled in place by the dd() script.
                if (printOrigin) {
                    loadHtml(QuestionHtmlBuilder.getInstance().buildFullPageHtml(questionData, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6));
                } else {
                    String url = "javascript:dd(" + zoomPercent + ")";
                    htmlWebView.loadUrl(url);
                }
                // Converts right away from the current htmlWebView content, in addition to any
                // conversion that loadHtml schedules when its new page finishes.
                convertToPdf();
            }
        } else {
            // GONE then VISIBLE makes a real visibility change even if the card is already
            // visible, so a layout pass follows and the one-shot listener below gets called.
            pdfCardView.setVisibility(View.GONE);
            pdfCardView.setVisibility(View.VISIBLE);
            webCardView.setVisibility(View.GONE);
            pdfCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    pdfCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Pixels per millimetre of a 210 mm wide page: a 1050 px card gives 5.
                    float rate = pdfCardView.getWidth() / 210f;
                    if (!TextUtils.isEmpty(htmlText)) {

                        String html;
                        if (contryLanguage == 18) {
                            html = QuestionHtmlBuilder.getInstance().
                                    buildFontSizeHtml(1f * defaultZoom * 0.01f * largeSizeSeekBar.getProgress() / rate * 2, textToHtml(htmlText));
                        } else {
                            html = QuestionHtmlBuilder.getInstance().
                                    buildFontSizeHtml(1f * defaultZoom * 0.01f * sizeSeekBar.getProgress() / rate * 2, textToHtml(htmlText));
                        }
                        textWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                    } else {
                        if (printOrigin) {
                            loadTextHtml(QuestionHtmlBuilder.getInstance().buildFullPageHtml(questionData, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6));
                        } else {
                            // The zoom is divided by the rate because this view is scaled to the
                            // card: zoom 120 on a 1050 px card sends dd(48.0).
                            String url = "javascript:dd(" + zoomPercent / rate * 2 + ")";
                            textWebView.loadUrl(url);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fills the two setting labels. The paper name is picked in order: black-paper preference, the
     * device checks, then paperType (3 perforated, 2 A4, 1 perforated or folded depending on the
     * device, anything else roll). Example: no black paper, all device checks false, paperType 2
     * and 2 copies gives the A4 name, 2 and the copy word.
     */
    private void updateStatusText() {
        boolean cutted = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        String paperName = cutted ? getResources().getString(R.string.str_folded_paper) :
                DeviceManager.getPrinter().isP92Device() ? getResources().getString(R.string.str_folded_paper) :
                        DeviceManager.getPrinter().isP90HdOrSdDevice() || paperType == 3 ? getResources().getString(R.string.str_perforating_paper) :
                                paperType == 2 ? getResources().getString(R.string.str_a4_paper) :
                                        paperType == 1 ? (DeviceManager.getPrinter().isP50OrP80Device() || DeviceManager.getPrinter().isPagedPaperDevice() || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected() ? getResources().getString(R.string.str_perforating_paper) : getResources().getString(R.string.str_folded_paper)) : getResources().getString(R.string.str_roll_paper);
        paperTypeText.setText(String.format("%s、%d%s", paperName, copies, getResources().getString(R.string.str_copy)));
        // Roll paper in style 1 without black paper shows only the density; every other case shows
        // the page range first, for example 1～3 and then the density.
        if (paperType == 0 && printStyle == 1 && !cutted) {
            densityText.setText(String.format("%s", (thickness == 0 ? getResources().getString(R.string.print_density_lig) :
                    (thickness == 2 ? getResources().getString(R.string.print_density_dar) : getResources().getString(R.string.plp_middle)))));
        } else {
            densityText.setText(String.format("%d～%d、%s",
                    startPage,
                    endPage,
                    (thickness == 0 ? getResources().getString(R.string.print_density_lig) :
                            (thickness == 2 ? getResources().getString(R.string.print_density_dar) : getResources().getString(R.string.plp_middle)))));
        }
    }

    /**
     * Same paper label as updateStatusText, but the density branches are the other way round: here
     * the range shows only for roll paper in style 1 without black paper. It returns early while
     * the labels are not bound.
     */
    private void refreshStatusLabels() {
        boolean cutted = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        if (paperTypeText == null || densityText == null) {
            return;
        }
        String paperName = cutted ? getResources().getString(R.string.str_folded_paper) :
                DeviceManager.getPrinter().isP92Device() ? getResources().getString(R.string.str_folded_paper) :
                DeviceManager.getPrinter().isP90HdOrSdDevice() || paperType == 3 ? getResources().getString(R.string.str_perforating_paper) :
                                paperType == 2 ? getResources().getString(R.string.str_a4_paper) :
                                        paperType == 1 ? (DeviceManager.getPrinter().isP50OrP80Device() || DeviceManager.getPrinter().isPagedPaperDevice() || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected() ? getResources().getString(R.string.str_perforating_paper) : getResources().getString(R.string.str_folded_paper)) : getResources().getString(R.string.str_roll_paper);
        paperTypeText.setText(String.format("%s、%d%s", paperName, copies, getResources().getString(R.string.str_copy)));
        if (paperType == 0 && printStyle == 1 && !cutted) {
            densityText.setText(String.format("%d～%d、%s",
                    startPage,
                    endPage,
                    (thickness == 0 ? getResources().getString(R.string.print_density_lig) :
                            (thickness == 2 ? getResources().getString(R.string.print_density_dar) : getResources().getString(R.string.plp_middle)))));
        } else {
            densityText.setText(String.format("%s", (thickness == 0 ? getResources().getString(R.string.print_density_lig) :
                    (thickness == 2 ? getResources().getString(R.string.print_density_dar) : getResources().getString(R.string.plp_middle)))));
        }
    }

    /**
     * Returns the change-paper prompt naming the paper the saved setting expects, checking black
     * paper, then paperType 3, 2 and 1, then roll paper. As side effects it reloads paperType from
     * preferences and refreshes the labels; onEvent shows it on a paper-type mismatch.
     */
    private String getPaperStatusMessage() {
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        boolean cutted = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        String message = cutted ? getResources().getString(R.string.str_chg_other_paper,
                getResources().getString(R.string.str_folded_paper)) : paperType == 3 ? getResources().getString(R.string.str_chg_other_paper,
                getResources().getString(R.string.str_perforating_paper)) :
                paperType == 2 ? getResources().getString(R.string.str_chg_other_paper,
                        getResources().getString(R.string.str_a4_paper)) : paperType == 1 ?
                        getResources().getString(R.string.str_chg_other_paper,
                                DeviceManager.getPrinter().isP50OrP80Device() || DeviceManager.getPrinter().isPagedPaperDevice() || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected() ?
                                        getResources().getString(R.string.str_perforating_paper) : getResources().getString(R.string.str_folded_paper)) :
                        getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));
        refreshStatusLabels();
        return message;
    }

    /**
     * Shows the generated PDF fitted to width with swiping off. Its callbacks update the page
     * counts and the queue, and they close the loading dialog on success or on a page error.
     */
    private void loadPdf(String filePath) {
        pdfView.fromFile(new File(filePath))
                .enableSwipe(false)
                .pageFitPolicy(FitPolicy.WIDTH)
                .onLoad(new OnLoadCompleteListener() {
                    public void loadComplete(int number) {
                        // Only the default end page is replaced: after the first load of a 3-page
                        // PDF, an end of 1 becomes 3, while a chosen end of 2 is kept.
                        if (endPage == 0 || endPage == 1) {
                            endPage = number;
                        }
                        printRange = number;
                        updateStatusText();
                        hideLoading();
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    public void onPageError(int page, Throwable t) {
                        hideLoading();
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // One-shot: only the first page change after a zoom or settings change
                        // rebuilds the queue, with the end page reset to the whole document.
                        if (needRefresh) {
                            needRefresh = false;
                            endPage = pageCount;
                            updateStatusText();
                            pendingPages.clear();
                            List<String> mPageList = new ArrayList<>();
                            // Example: start 1, end 3 and 2 copies build
                            // ["0","1","2","0","1","2"]; a start greater than the end gives an
                            // empty queue.
                            for (int i = startPage - 1; i < endPage; i++) {
                                mPageList.add(String.valueOf(i));
                            }
                            // totalPages is reassigned on each pass and ends as range length ×
                            // copies, 6 in the example above; with 0 copies it keeps its old
                            // value.
                            for (int i = 0; i < copies; i++) {
                                pendingPages.addAll(mPageList);
                                totalPages = pendingPages.size();
                            }
                        }
                        printRange = pageCount;
                        // Shows page/count with a 1-based page number, hidden for single-page
                        // documents.
                        pageIndicator.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
                        pageIndicator.setText((page + 1) + "/" + pageCount);
                    }
                })
                .load();
    }

    /**
     * Creates the progress popup for the current queue and shows it. Showing first sets the print
     * density, and only a successful density set starts printNextPage.
     */
    private void showPrintPopup() {
        printPopup = new CustomA4PrintPopup(this, totalPages, paperWidth, paperHeight, printStyle == 1, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int printState) {
                Logger.info("******************* printState ******************* " + printState);
                // State -1 drops the queue, 0 rebuilds it and prints again from the first page, 1
                // ends the print as complete and 2 continues with the next page.
                if (printState == -1) {
                    waitingPaper = false;
                    outOfPaper = false;
                    coverOpen = false;
                    pendingPages.clear();
                } else if (printState == 0) {
                    waitingPaper = false;
                    outOfPaper = false;
                    coverOpen = false;
                    pendingPages.clear();
                    List<String> mPageList = new ArrayList<>();
                    for (int i = startPage - 1; i < endPage; i++) {
                        mPageList.add(String.valueOf(i));
                    }
                    for (int i = 0; i < copies; i++) {
                        pendingPages.addAll(mPageList);
                        totalPages = pendingPages.size();
                    }
                    printNextPage();
                    printPopup.updatePrintingIndex(0);
                } else if (printState == 1) {
                    waitingPaper = false;
                    outOfPaper = false;
                    coverOpen = false;
                    reportPrintStatus("1", "打印成功");
                    commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean customSelect) {
                            CommonUtil.getInstance().onPrintFinished();
                        }
                    });
                    printPopup.dismiss();
                } else if (printState == 2) {
                    outOfPaper = false;
                    coverOpen = false;
                    paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                    if (waitingPaper && paperType == 0 && !hadBlackPaper) {
                        printPopup.setPrintNextTextContent(true);
                    } else {
                        if (pendingPages.size() > 0) {
                            printNextPage();
                            printPopup.updatePrintingIndex(pendingPages.size());
                        }
                    }
                }
            }
        });

        // Back, outside touches and dragging can't close the popup, so only the code paths here
        // dismiss it.
        new XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
            @Override
            public void beforeShow(BasePopupView popupView) {
                super.beforeShow(popupView);
                // Density must be set before any page is sent; the callback also closes the
                // loading dialog opened by the print button.
                DeviceManager.getPrinter().startSetThickness(thickness, new ThicknessCallback() {
                    @Override
                    public void onSetThickness(boolean result) {
                        hideLoading();
                        if (result) {
                            printNextPage();
                        } else {
                            // A failed density set is reported as a failure, closes the popup and
                            // clears printing; the queue is left as built.
                            reportPrintStatus("0", "浓度设置失败");
                            if (printPopup != null) {
                                printPopup.dismiss();
                            }
                            ToastUtils.showText(getResources().getString(R.string.print_failed));
                            printing = false;
                        }
                    }
                });
            }

            // Calls onPrintFinished only when the popup closes with no open cover, no missing
            // paper, no completion flag and no user cancel.
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                try {
                    if (!coverOpen && !outOfPaper && !printCompleted && !userCancelled) {
                        CommonUtil.getInstance().onPrintFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(printPopup).show();
    }

    /**
     * Prints the offscreen htmlWebView through its print adapter into cacheDirectory + _temp.pdf,
     * so each conversion overwrites the last. On success the file is opened for rendering and
     * loaded into PDFView; on error only the loading dialog is closed.
     */
    private void convertToPdf() {
        Logger.debug("convert to pdf.");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            System.setProperty("dexmaker.dexcache", this.getCacheDir().getPath());
        }

        PdfPrinter.getInstance()
                .setOutputPath(cacheDirectory + "_temp.pdf")
                .print(htmlWebView.createPrintDocumentAdapter(), new PdfPrinter.PdfPrintCallback() {
                    @Override
                    public void onError(int errorType) {
                        Logger.debug("onError: " + errorType);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onResult(String filePath) {
                        Logger.debug("convert to pdf finish.");
                        // pdfPath and pdfRenderer are replaced before loadPdf, so the page-count
                        // callbacks and later renders read the new file.
                        pdfPath = filePath;
                        pdfRenderer = new MuPdfCore(pdfPath);
                        loadPdf(filePath);
                    }
                });
    }


    /**
     * Renders a 0-based PDF page into an ARGB bitmap whose height is the printer page height
     * scaled to paperWidthPx, with ratios from the a4BigPaperTypePopup preference when big paper
     * is supported. It returns null before any PDF is open, and paperWidthPx must already be set,
     * since a zero width makes Bitmap.createBitmap throw.
     */
    private Bitmap renderPageBitmap(int index) {
        if (pdfRenderer == null) {
            return null;
        }
        int reqWidth = paperWidthPx;
        int reqHeight = 0;
        float priterPageWidth, priterPageHeight;
        // Paper ids other than 1, 2, 4 and 5 use the same 210 by 294/285 ratios as printers
        // without big-paper support.
        if (CommonUtil.getInstance().isBigPaperSupported()) {
            int paperId = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            if (paperId == 1) {
                priterPageWidth = reqWidth / 216f * 279f;
                priterPageHeight = reqWidth / 216f * 271.25f;
            } else if (paperId == 2) {
                priterPageWidth = reqWidth / 216f * 356f;
                priterPageHeight = reqWidth / 216f * 346.11f;
            } else if (paperId == 4) {
                priterPageWidth = reqWidth / 148f * 210f;
                priterPageHeight = reqWidth / 148f * 208f;
            } else if (paperId == 5) {
                priterPageWidth = reqWidth / 176f * 250f;
                priterPageHeight = reqWidth / 176f * 248f;
            } else {
                priterPageWidth = reqWidth / 210f * 294f;
                priterPageHeight = reqWidth / 210f * 285f;
            }
        } else {
            priterPageWidth = reqWidth / 210f * 294f;
            priterPageHeight = reqWidth / 210f * 285f;
        }
        reqHeight = (int) priterPageHeight;
        // Example with the default ratios and paperWidthPx 1050: page width 1470 and height 1425,
        // so the bitmap is 1050 / 1470 × 1425 = 1017 wide after truncation and 1425 high, and the
        // whole page is drawn into it.
        Bitmap bmp = Bitmap.createBitmap((int) (reqWidth / priterPageWidth * priterPageHeight), reqHeight, Bitmap.Config.ARGB_8888);
        pdfRenderer.renderPage(bmp, index, (int) (reqWidth / priterPageWidth * priterPageHeight), reqHeight, 0, 0, (int) (reqWidth / priterPageWidth * priterPageHeight), reqHeight, null);
        return bmp;
    }

    /**
     * Loads the visible preview with the same settings as loadHtml but never converts to PDF; in
     * question section mode the dd() zoom is scaled to the card width after each load.
     */
    private void loadTextHtml(String html) {
        Logger.info("html = " + html);
        textWebView.setLongClickable(true);
        textWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings settings = textWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置js可以直接打开窗口，如window.open()
        settings.setJavaScriptEnabled(true);
        // 设置js功能是否可用
        settings.setSupportZoom(false);
        // 支持放大，就是是否要支持对网页进行缩放
        settings.setAllowFileAccess(true);
        // 设置是否允许访问文件数据
        settings.setBuiltInZoomControls(false);
        // 设置是否要显示出缩放用的控件
        settings.setUseWideViewPort(true);
        // 扩大比例的缩放
        settings.setLoadWithOverviewMode(true);
        // 自适应屏幕
        settings.setDomStorageEnabled(true);
        // 开启 DOM storage
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        textWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(htmlText)) {
                    float rate = pdfCardView.getWidth() / 210f;
                    if (TextUtils.isEmpty(htmlText) && !printOrigin) {
                        // Example: zoom 120 on a 1050 px pdfCardView gives rate 5 and sends
                        // dd(48.0).
                        String cmd = "javascript:dd(" + zoomPercent / rate * 2 + ")";
                        textWebView.loadUrl(cmd);
                    }
                }
            }
        });
        textWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }


    @Override
    public void showLoading() {
        showLoading2(false);

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Sets up the screen from the intent. Text mode sets up the slider and waits for
     * fontSizeLayout to be laid out before building the HTML. Question mode resolves the question
     * and loads both WebViews straight away. Both modes pick the visible card, record its width in
     * paperWidthPx once laid out, and seed the queue with page 0.
     */
    @Override
    public void initData(Bundle outState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        // Kept on for the whole screen and cleared in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later use a hidden folder under app files; older versions use a fixed
            // shared-storage path.
            cacheDirectory = getFilesDir().getAbsolutePath() + "/.ExampleApp/cache/";
        } else {
            cacheDirectory = "/mnt/sdcard/ExampleApp/cache/";
        }
        // printStyle starts at 0 on every open; the settings popup is the only place that changes
        // it.
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        thickness = PreferencesUtils.getInt("printThickness13", 1);
        printStyle = 0;

        // The dialog stays up until a PDF loads, a page fails, a conversion fails or the density
        // result arrives.
        showLoading();

        Intent intent = getIntent();
        htmlText = getIntent().getStringExtra("text_print_content_Html");
        if (TextUtils.isEmpty(htmlText)) {
            fontSizeLayout.setVisibility(View.GONE);
            // cacheRecord is read only in question mode, so in text mode it stays null and
            // saveRecord never replaces an older entry.
            cacheRecord = (CacheRecordBean) getIntent().getSerializableExtra("a4_print_cache_record_bean");
            zoomPercent = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
        } else {
            final int textSize = getIntent().getIntExtra("TextPrintTextSize", 100);
            // The size is doubled with a floor of 60: size 20 gives 60, size 50 gives 100.
            zoomPercent = Math.max(textSize * 2, 60);
            // 语言 id 为 18 时使用另一个字号滑块
            final int countryId = LanguageManager.getInstance().getCurrentLanguageId();
            if (countryId != 18) {
                sizeSeekBar.setProgress(zoomPercent);
            } else {
                largeSizeSeekBar.setProgress(zoomPercent);
            }
            sizeSeekBar.setVisibility(countryId != 18 ? View.VISIBLE : View.GONE);
            largeSizeSeekBar.setVisibility(countryId != 18 ? View.GONE : View.VISIBLE);
            fontSizeLayout.setVisibility(View.VISIBLE);
            // The font size needs fontSizeLayout's width, so the HTML is built in a one-shot
            // layout listener.
            fontSizeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    fontSizeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    float rate = fontSizeLayout.getWidth() / 210f;
                    String html;
                    if (countryId == 18) {
                        html = QuestionHtmlBuilder.getInstance().
                                buildFontSizeHtml(1f * defaultZoom * 0.01f * largeSizeSeekBar.getProgress() / rate * 2,
                                        textToHtml(htmlText));
                    } else {
                        html = QuestionHtmlBuilder.getInstance().
                                buildFontSizeHtml(1f * defaultZoom * 0.01f * sizeSeekBar.getProgress() / rate * 2,
                                        textToHtml(htmlText));
                    }
                    if (!TextUtils.isEmpty(htmlText)) {
                        boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                        // Same card choice as elsewhere: the web card for PDF rendering, the pdf
                        // card otherwise, each recording its width in paperWidthPx once laid out.
                        if (paperType == 0 && printStyle == 0 || hadBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                            pdfCardView.setVisibility(View.GONE);
                            webCardView.setVisibility(View.GONE);
                            webCardView.setVisibility(View.VISIBLE);
                            webCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    webCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    paperWidthPx = webCardView.getWidth();
                                }
                            });
                            updateStatusText();
                        } else {
                            pdfCardView.setVisibility(View.GONE);
                            pdfCardView.setVisibility(View.VISIBLE);
                            webCardView.setVisibility(View.GONE);
                            pdfCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    pdfCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    paperWidthPx = pdfCardView.getWidth();
                                }
                            });
                        }
                        updateStatusText();
                        // Both views get the same HTML: textWebView as the preview, the offscreen
                        // view as the PDF source.
                        loadTextHtml(html);
                        loadHtml(html);
                    }
                }
            });
            // Only the visible slider gets a listener, and changes apply on release, not while
            // dragging.
            if (countryId != 18) {
                sizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onSeeking(SeekParams seekParams) {

                    }

                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                        // The slider value becomes the zoom directly; the preview and PDF are
                        // rebuilt, and needRefresh makes the next page change rebuild the queue.
                        zoomPercent = seekBar.getProgress();
                        needRefresh = true;
                        refreshPreview();
                    }
                });
            } else {
                largeSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onSeeking(SeekParams seekParams) {
                    }

                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                        zoomPercent = seekBar.getProgress();
                        needRefresh = true;
                        refreshPreview();
                    }
                });
            }
        }
        eventId = getIntent().getStringExtra("box_umeng_evenid");
        eventDescribe = getIntent().getStringExtra("box_umeng_describe");

        printOrigin = intent.getBooleanExtra("question_print_origin", false);
        hasTitle = intent.getBooleanExtra("question_print_has_title", false);
        hasAnswer = intent.getBooleanExtra("question_print_has_answer", false);
        hasSolution = intent.getBooleanExtra("question_print_has_solution", false);
        hasAnalyze = intent.getBooleanExtra("question_print_has_analyze", false);
        hasReviews = intent.getBooleanExtra("question_print_has_reviews", false);
        hasTestPoint = intent.getBooleanExtra("question_print_has_test_point", false);

        // Question source in order: the intent extra, else the QuestionBean stored in the record.
        // With neither present, as when opened by startWithText, no question HTML is loaded.
        questionSource = intent.getSerializableExtra("question_result_info");
        if (questionSource == null && cacheRecord != null) {
            questionSource = cacheRecord.getQuestionBean();
        }
        if (questionSource instanceof SearchQuestionsBean.DataBean || questionSource instanceof String) {
            if (questionSource instanceof SearchQuestionsBean.DataBean) {
                questionData = (SearchQuestionsBean.DataBean) questionSource;
            } else {
                // A String source is JSON; if parsing yields null, nothing is loaded.
                questionData = JsonUtils.parseObject((String) questionSource, SearchQuestionsBean.DataBean.class);
            }
            if (questionData != null) {
                boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                // Same card choice as in text mode; the width is recorded once the card has been
                // laid out.
                if (paperType == 0 && printStyle == 0 || hadBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                    pdfCardView.setVisibility(View.GONE);
                    webCardView.setVisibility(View.GONE);
                    webCardView.setVisibility(View.VISIBLE);
                    webCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            webCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            paperWidthPx = webCardView.getWidth();
                        }
                    });
                } else {
                    pdfCardView.setVisibility(View.GONE);
                    pdfCardView.setVisibility(View.VISIBLE);
                    webCardView.setVisibility(View.GONE);
                    pdfCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            pdfCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            paperWidthPx = pdfCardView.getWidth();
                        }
                    });
                }

                updateStatusText();
                // printOrigin picks full-page HTML sized by zoomPercent / 6, or section HTML that
                // the dd() script rescales after loading.
                loadTextHtml(printOrigin ?
                        QuestionHtmlBuilder.getInstance().buildFullPageHtml(questionData,
                                hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6) :
                        QuestionHtmlBuilder.getInstance().buildSectionsHtml(questionData,
                                hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint));
                loadHtml(printOrigin ?
                        QuestionHtmlBuilder.getInstance().buildFullPageHtml(questionData,
                                hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6) :
                        QuestionHtmlBuilder.getInstance().buildSectionsHtml(questionData,
                                hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint));
            }
        } else if (questionSource instanceof QuestionBean) {
            questionBean = (QuestionBean) questionSource;
            if (questionBean != null) {
                boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                if (paperType == 0 && printStyle == 0 || hadBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                    pdfCardView.setVisibility(View.GONE);
                    webCardView.setVisibility(View.GONE);
                    webCardView.setVisibility(View.VISIBLE);
                    webCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            webCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            paperWidthPx = webCardView.getWidth();
                        }
                    });
                } else {
                    pdfCardView.setVisibility(View.GONE);
                    pdfCardView.setVisibility(View.VISIBLE);
                    webCardView.setVisibility(View.GONE);
                    pdfCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            pdfCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            paperWidthPx = pdfCardView.getWidth();
                        }
                    });

                }
                updateStatusText();
                loadTextHtml(printOrigin ?
                        QuestionHtmlBuilder.getInstance().buildFullPageHtml(questionBean,
                                hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6) :
                        QuestionHtmlBuilder.getInstance().buildSectionsHtml(questionBean,
                                hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint));
                loadHtml(printOrigin ?
                        QuestionHtmlBuilder.getInstance().buildFullPageHtml(questionBean,
                                hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6) :
                        QuestionHtmlBuilder.getInstance().buildSectionsHtml(questionBean,
                                hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint));
            }
        }
        // Seeds the queue with page 0 so it has a head before the first print or settings change
        // rebuilds it.
        pendingPages.add("0");
    }

    /**
     * Builds the component with this activity as both views and injects its fields, including
     * commonPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        A4SearchPrintComponent.builder()
                .appComponent(appComponent)
                .termsView(this)
                .callbackView(this)
                .build()
                .injectActivity(A4SearchPrintActivity.this);
    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        settingLayout = binding.llSetting;
        printButton = binding.imBtnPrint;
        pdfView = binding.pdfView;
        paperTypeText = binding.tvSetting1;
        densityText = binding.tvSetting2;
        pageIndicator = binding.tvShowPage;
        // The card fields are swapped against their binding ids: pdfCardView holds
        // binding.cardView and webCardView holds binding.pdfCardView.
        pdfCardView = binding.cardView;
        webCardView = binding.pdfCardView;
        textWebView = binding.webViewPreview;
        fontSizeLayout = binding.llBottomFontSize;
        sizeSeekBar = binding.fontSizeSeekBar;
        largeSizeSeekBar = binding.fontSizeSeekBarAr;
    }

    /**
     * All three clickable views share onViewClick, which dispatches on the view id.
     */
    @Override
    protected void initData() {
        binding.llSetting.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
        binding.close.setOnClickListener(this::onViewClick);
    }

    /**
     * Closes the PDF renderer and clears the keep-screen-on flag set in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        pdfRenderer = null;
    }

    /**
     * Handles printer events by code: 10037 sends a cached bitmap, 10140 handles device status,
     * 10144 handles progress, 10169 a paper-type mismatch, 10170 cancel, 10003 and 10146 end the
     * screen, and 10171 and 10092 update the popup and loading dialog. Branches that find the
     * queue empty finish the print with the same report, printComplete and dismiss steps.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();
        // Sends the cached bitmap for the head page: the gray one for status 1 or 2, the print
        // bitmap otherwise.
        if (10037 == eventCode) {
            final int totalStatus = (int) event.getMessage();
            Bitmap bitmap = null;
            if (totalStatus == 1 || totalStatus == 2) {
                bitmap = BitmapCache.getInstance().getGrayBitmap();
            } else {
                bitmap = BitmapCache.getInstance().getPrintBitmap();
            }
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // Saves a copy of the bitmap as a PNG and keeps its path for printComplete; a failed
            // save leaves the path empty, so the next event tries again.
            if (TextUtils.isEmpty(errorImagePath)) {
                final File f = FileUtil.createA4ImageFile("print_wrong");
                final Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                final boolean isOk = BitmapUtils.saveBitmapToFile(copy, f, Bitmap.CompressFormat.PNG);
                if (isOk) {
                    errorImagePath = f.getPath();
                }
            }
            // Same send and queue rules as printNextPage: the last-page flag when one page
            // remains, and roll paper without black-paper mode keeps the head until progress
            // reports it done.
            if (pendingPages != null && pendingPages.size() > 0) {
                printing = true;
                DeviceManager.getPrinter().startPrintBitmap(
                        pendingPages == null || pendingPages.size() == 1, bitmap);
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                if (paperType == 0 && !isBlackPaperMode()) {

                } else {
                    printPopup.updatePrintingIndex(pendingPages.size());
                    if (pendingPages != null && pendingPages.size() > 0) {
                        pendingPages.remove(0);
                    }
                }
            } else {
                reportPrintStatus("1", "打印成功");
                commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean customSelect) {
                        CommonUtil.getInstance().onPrintFinished();
                    }
                });
                printPopup.dismiss();
            }
        } else if (10140 == eventCode) {
            try {
                Object printErrorCode = event.getMessage();
                if (printErrorCode instanceof Integer) {
                    reportPrintStatus("0", (((Integer) printErrorCode).intValue() == 1 ? "开盖" :
                            ((Integer) printErrorCode).intValue() == 2 ? "缺纸" :
                                    ((Integer) printErrorCode).intValue() == 3 ? "过热" : "未定义设备返回的错误类型：" + ((Integer) printErrorCode).intValue()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status 7 only clears coverOpen; 1 handles an open cover; 2 handles out of paper;
            // other values change nothing here.
            final int statusPrinterOfQ4 = (int) event.getMessage();
            if (statusPrinterOfQ4 == 7) {
                coverOpen = false;
            } else if (statusPrinterOfQ4 == 1) {
                coverOpen = true;
                // While printing, the popup closes and the printer task is stopped 800 ms later;
                // otherwise a showing popup offers continue or cancel if pages are left, or closes
                // if none are.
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
                        if (pendingPages.size() > 0) {
                            printPopup.setPrintNextStatus(1.0f);
                            printPopup.setPrintNextTextContent(false);
                            printPopup.showCancelPrint();
                        } else {
                            printPopup.dismiss();
                            hideLoading();
                        }
                    }
                }
                // The job is marked inactive after every cover-open status, printing or not.
                DeviceManager.getPrinter().setJobActive(false);
            } else if (statusPrinterOfQ4 == 2) {
                Logger.info("******************* STATUS_OUT_PAPER *******************");
                outOfPaper = true;
                printing = false;
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                Logger.info("******************* 缺纸mPrintPagesSize ******************* mPaperType = " + paperType + "，printPagesSize = " + pendingPages.size());
                // Roll paper: with pages left, waitingPaper is set and the popup shows how many
                // were printed, so totalPages 6 with 4 queued shows 2; with none left the print
                // finishes. waitingPaper is cleared again one second later.
                if (paperType == 0 && !isBlackPaperMode()) {
                    if (pendingPages.size() > 0) {
                        waitingPaper = true;
                        printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                    } else {
                        reportPrintStatus("1", "打印成功");
                        commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean customSelect) {
                                CommonUtil.getInstance().onPrintFinished();
                            }
                        });
                        printPopup.dismiss();
                    }
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            waitingPaper = false;
                        }
                    }, 1000);
                } else {
                    // Other paper: acts only while the popup is showing, with the same hint or
                    // finish.
                    if (printPopup != null && printPopup.isShow()) {
                        if (pendingPages.size() > 0) {
                            printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                        } else {
                            reportPrintStatus("1", "打印成功");
                            commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean customSelect) {
                                    CommonUtil.getInstance().onPrintFinished();
                                }
                            });
                            printPopup.dismiss();
                        }
                    }
                }
            }
        } else if (10092 == eventCode) {
            hideLoading();
        } else if (10171 == eventCode) {
            if (printPopup != null && printPopup.isShow()) {
                printPopup.showCancelPrint();
            }
        } else if (10144 == eventCode) {
            // Progress report; count 0 with progress 100 marks a page as finished. Nothing happens
            // while no popup is showing.
            PrintPorgress porgress = (PrintPorgress) event.getMessage();
            if (porgress == null) {
                return;
            }
            boolean isComplete = porgress.getCount() == 0;
            float mProgress = porgress.getProgress();

            if (printPopup == null || !printPopup.isShow()) {
                return;
            }
            printPopup.startPrintingAnimation();
            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            // Roll paper without black-paper mode: the finished page leaves the queue here, since
            // printNextPage kept it.
            if (paperType == 0 && !isBlackPaperMode()) {
                if (isComplete && porgress.getProgress() == 100) {
                    // After out-of-paper the head is dropped only when isQ4Device is true; then
                    // the popup shows the paper hint if pages are left, or the print finishes.
                    if (outOfPaper) {
                        if (DeviceManager.getPrinter().isQ4Device()) {
                            if (pendingPages.size() > 0) {
                                pendingPages.remove(0);
                            }
                        }
                        if (pendingPages.size() > 0) {
                            waitingPaper = false;
                            printPopup.setPrintNextTextContent(false);
                            printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                        } else {
                            reportPrintStatus("1", "打印成功");
                            commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean customSelect) {
                                    CommonUtil.getInstance().onPrintFinished();
                                }
                            });
                            printPopup.dismiss();
                        }
                    } else {
                        waitingPaper = false;
                        printing = false;
                        if (pendingPages.size() > 0) {
                            pendingPages.remove(0);
                        }
                        printPopup.updatePrintingStatus(true);
                        if (pendingPages.size() > 0) {
                            printPopup.setPrintNextStatus(1.0f);
                            printPopup.setPrintNextTextContent(2);
                            printPopup.showCancelPrint();
                        } else {
                            reportPrintStatus("1", "打印成功");
                            commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean customSelect) {
                                    CommonUtil.getInstance().onPrintFinished();
                                }
                            });
                            printPopup.dismiss();
                        }
                    }
                } else {
                    // Before completion, progress under 80 refreshes the popup hint.
                    if (porgress.getProgress() < 80) {
                        printPopup.refreshTattooHint();
                    }
                }
            } else {
                // Other paper: only a finished page at 100 acts, because the head was already
                // removed when it was sent.
                if (!isComplete) {
                    return;
                }
                if (porgress.getProgress() == 100) {
                    printing = false;
                    Logger.info("******************* 打印进度回调mPrintPagesSize ******************* " + pendingPages.size());
                    if (pendingPages.size() > 0) {
                        // After one second the next page is sent unless paper or cover trouble was
                        // seen; in that case both flags are cleared 800 ms later.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.info("******************* 打印进度回调 ******************* !isOutPaper = " + !outOfPaper + "，!isOpenCover = " + !coverOpen);
                                if (!outOfPaper && !coverOpen) {
                                    printPopup.refreshTattooHint();
                                    printNextPage();
                                }
                                if (outOfPaper || coverOpen) {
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
                        reportPrintStatus("1", "打印成功");
                        commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean customSelect) {
                                CommonUtil.getInstance().onPrintFinished();
                            }
                        });
                        printPopup.dismiss();
                    }
                }
            }
        } else if (10003 == eventCode ||
                10146 == eventCode) {
            reportPrintStatus("0", "连接断开");
            if (printPopup != null && printPopup.isShow()) {
                printPopup.dismiss();
            }
            hideLoading();
            ToastUtils.showIconToastDelayed(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000);
            finish();
        } else if (10170 == eventCode) {
            final String string = (String) event.getMessage();
            // User cancel: reported once, userCancelled set so the print popup's dismissal skips
            // onPrintFinished, then the cancel popup is shown and the printer task stopped.
            if ("0x01".equals(string)) {
                reportPrintStatus("0", "用户主动取消打印");
                userCancelled = true;
                if (printPopup != null && printPopup.isShow()) {
                    printPopup.dismiss();
                }
                // Built on the first cancel and reused later; its dismissal calls onPrintFinished.
                if (cancelPopup == null) {
                    cancelPopup = new CustomA4CancelPrintPopup(this);
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .enableDrag(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    try {
                                        CommonUtil.getInstance().onPrintFinished();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .asCustom(cancelPopup);
                }
                cancelPopup.show();
                DeviceManager.getPrinter().stopPrinterTask();
            } else if ("0x02".equals(string)) {
                if (cancelPopup != null && cancelPopup.isShow()) {
                    cancelPopup.dismiss();
                }
                DeviceManager.getPrinter().setJobActive(false);
                userCancelled = false;
            }
        } else if (10169 == eventCode) {
            // Paper-type mismatch: a change-paper toast is shown unless isP85OrP86Connected or
            // isP95Device is true.
            if (!DeviceManager.getPrinter().isP85OrP86Connected() && !DeviceManager.getPrinter().isP95Device()) {
                String message = getPaperStatusMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showText(message);
                }
            }
            if (printPopup == null) {

            } else {
                // With pages left, the popup shows the wrong-paper hint and waits for continue or
                // cancel. With none left the print counts as done, and printCompleted keeps the
                // popup's dismiss callback from calling onPrintFinished.
                if (pendingPages.size() > 0) {
                    reportPrintStatus("1", "纸张类型错误");
                    printPopup.setErrorPaperTypeHint(paperType);
                    printPopup.updatePrintingStatus(true);
                    printPopup.setPrintNextStatus(1.0f);
                    printPopup.setPrintNextTextContent(2);
                    printPopup.showCancelPrint();
                } else {
                    reportPrintStatus("1", "打印成功");
                    printCompleted = true;
                    commonPresenter.printComplete(A4SearchPrintActivity.this, 3, errorImagePath, thickness, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean customSelect) {
                            CommonUtil.getInstance().onPrintFinished();
                        }
                    });
                    printPopup.dismiss();
                }
            }
        }
    }

    /**
     * Handles close, print and settings clicks.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imBtnPrint) {
            // A new print press resets the one-shot report and the completion flag.
            EventReporter.getInstance().reportLanguageEvent(eventDescribe);
            printCompleted = false;
            statusReported = false;
            // An eventId that matches none of the four ids below, including null, keeps type 3.
            int printType = 3;
            if ("a4_ocr_text_print".equals(eventId)) {
                printType = 4;
            } else if ("a4_click_analyze_print".equals(eventId)) {
                printType = 28;
            } else if ("a4_click_question_search_result_print".equals(eventId)) {
                printType = 18;
            } else if ("a4_click_wiki_sample_print".equals(eventId)) {
                printType = 30;
            }
            CommonUtil.getInstance().showPrintTypeDialog(A4SearchPrintActivity.this, printType, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int printDirectState) {
                    // -1 opens the Bluetooth dialog instead of printing: choice 1 opens the device
                    // list, 2 asks the system to enable Bluetooth with request code 1005.
                    if (printDirectState == -1) {
                        CommonUtil.getInstance().showBluetoothSelectDialog(A4SearchPrintActivity.this, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int which) {
                                if (which == 1) {
                                    DeviceActivity.startWithType(A4SearchPrintActivity.this, 1);
                                } else if (which == 2) {
                                    Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enabler, 1005);
                                }
                            }
                        });
                    } else {
                        // On big-paper printers the paper picker shows before printing until it
                        // has been confirmed once; confirming runs the same steps as the direct
                        // branch below, without the loading dialog.
                        if (CommonUtil.getInstance().isBigPaperSupported() &&
                                PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
                            CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(A4SearchPrintActivity.this, true, true, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean customSelect) {
                                    PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
                                    // paperType is re-read from preferences after the picker
                                    // closes.
                                    paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                                    updateStatusText();
                                    printing = true;
                                    outOfPaper = false;
                                    coverOpen = false;
                                    waitingPaper = false;
                                    pendingPages.clear();
                                    List<String> mPageList = new ArrayList<>();
                                    for (int i = startPage - 1; i < endPage; i++) {
                                        mPageList.add(String.valueOf(i));
                                    }
                                    for (int i = 0; i < copies; i++) {
                                        pendingPages.addAll(mPageList);
                                        totalPages = pendingPages.size();
                                    }
                                    // saveRecord renders its cover from the rebuilt queue head, so
                                    // it must follow the queue building.
                                    saveRecord();
                                    boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                    if (paperType == 0 && printStyle == 0 || hadBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                                        // Needs an open PDF: the size is
                                        // pdfRenderer.getPageSize(1) converted from pixels to
                                        // millimetres; the capture path uses the preview bitmap's
                                        // pixel size.
                                        PointF pageSize = pdfRenderer.getPageSize(1);
                                        paperWidth = CommonUtil.getInstance().convertPixelToMm(A4SearchPrintActivity.this, pageSize.x);
                                        paperHeight = CommonUtil.getInstance().convertPixelToMm(A4SearchPrintActivity.this, pageSize.y);
                                    } else {
                                        Bitmap bitmap = BitmapUtils.captureWebView(textWebView);
                                        paperWidth = bitmap.getWidth();
                                        paperHeight = bitmap.getHeight();
                                    }
                                    showPrintPopup();
                                }
                            });
                            new XPopup.Builder(A4SearchPrintActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .enableDrag(false)
                                    .asCustom(popup)
                                    .show();
                        } else {
                            // Direct print: the same steps as the picker branch, plus a loading
                            // dialog that the density callback closes.
                            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                            updateStatusText();
                            printing = true;
                            outOfPaper = false;
                            coverOpen = false;
                            waitingPaper = false;
                            showLoading();
                            pendingPages.clear();
                            List<String> mPageList = new ArrayList<>();
                            for (int i = startPage - 1; i < endPage; i++) {
                                mPageList.add(String.valueOf(i));
                            }
                            for (int i = 0; i < copies; i++) {
                                pendingPages.addAll(mPageList);
                                totalPages = pendingPages.size();
                            }
                            saveRecord();
                            boolean hadBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                            if (paperType == 0 && printStyle == 0 || hadBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                                PointF pageSize = pdfRenderer.getPageSize(1);
                                paperWidth = CommonUtil.getInstance().convertPixelToMm(A4SearchPrintActivity.this, pageSize.x);
                                paperHeight = CommonUtil.getInstance().convertPixelToMm(A4SearchPrintActivity.this, pageSize.y);
                            } else {
                                Bitmap bitmap = BitmapUtils.captureWebView(textWebView);
                                paperWidth = bitmap.getWidth();
                                paperHeight = bitmap.getHeight();
                            }
                            showPrintPopup();
                        }
                    }
                }
            });
        } else if (id == R.id.llSetting) {
            // Opens print settings with the current values; text mode passes 0 as the page range,
            // question mode passes 0 as the zoom.
            CustomA4PrintSettingPopup popup = new CustomA4PrintSettingPopup(this, paperType, printStyle, thickness, copies,
                    startPage, endPage, !TextUtils.isEmpty(htmlText) ? 0 : printRange, true, autoCut, true, true, TextUtils.isEmpty(htmlText) ? 0 : zoomPercent, new PrintSettingListener() {
                @Override
                public void onFontZoomChanged(int percent) {
                    needRefresh = true;
                    // Question mode re-reads the zoom from the KEY_NAME_ANALYZE_WEB_ZOOM
                    // preference and ignores percent; text mode uses percent and sets both sliders
                    // to it.
                    if (TextUtils.isEmpty(htmlText)) {
                        zoomPercent = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
                    } else {
                        zoomPercent = percent;
                        sizeSeekBar.setProgress(percent);
                        largeSizeSeekBar.setProgress(percent);
                    }
                    refreshPreview();
                }

                @Override
                public void onConfirmWithZoom(int paperType, int printStyle, int thickness, int copies, int startPage, int endPage, boolean autoCut, boolean needRefresh) {
                    // The chosen paper type is pushed to the connected device and stored with its
                    // info; without a connected device only local state changes.
                    DevInfoEntity devInfo = DeviceManager.getPrinter().getConnectedDevice();
                    if (devInfo != null) {
                        devInfo.setA9576(paperType);
                        DeviceManager.getPrinter().applyA9Config(paperType, true);
                        DeviceManager.getPrinter().sendPaperType(paperType);
                        DevInfoRepository.getInstance().updateSn(devInfo);
                    }
                    A4SearchPrintActivity.this.autoCut = autoCut;
                    A4SearchPrintActivity.this.paperType = paperType;
                    A4SearchPrintActivity.this.printStyle = printStyle;
                    A4SearchPrintActivity.this.thickness = thickness;
                    A4SearchPrintActivity.this.copies = copies;
                    A4SearchPrintActivity.this.startPage = startPage;
                    A4SearchPrintActivity.this.endPage = endPage;
                    updateStatusText();
                    // The queue is rebuilt from the new range and copies, as in the other places
                    // that build it.
                    pendingPages.clear();
                    List<String> mPageList = new ArrayList<>();
                    for (int i = A4SearchPrintActivity.this.startPage - 1; i < A4SearchPrintActivity.this.endPage; i++) {
                        mPageList.add(String.valueOf(i));
                    }
                    for (int i = 0; i < A4SearchPrintActivity.this.copies; i++) {
                        pendingPages.addAll(mPageList);
                        totalPages = pendingPages.size();
                    }
                    if (needRefresh) {
                        refreshPreview();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(popup)
                    .show();
        }
    }

    @Override
    protected ActivityA4SearchPrintBinding createViewBinding() {
        return ActivityA4SearchPrintBinding.inflate(getLayoutInflater());
    }

    // Static accessors for the helper classes of this screen in the same package (the listeners,
    // callbacks and tasks that were its inner classes).
    static int getCopies(A4SearchPrintActivity activity) {
        return activity.copies;
    }

    static int getCurrentPage(A4SearchPrintActivity activity) {
        return activity.currentPage;
    }

    static void setCurrentPage(A4SearchPrintActivity activity, int value) {
        activity.currentPage = value;
    }

    /**
     * Inclusive end page, which loadPdf may have reset to the PDF page count.
     */
    static int getEndPage(A4SearchPrintActivity activity) {
        return activity.endPage;
    }

    static String getErrorImagePath(A4SearchPrintActivity activity) {
        return activity.errorImagePath;
    }

    static String getEventId(A4SearchPrintActivity activity) {
        return activity.eventId;
    }

    static IndicatorSeekBar getLargeSizeSeekBar(A4SearchPrintActivity activity) {
        return activity.largeSizeSeekBar;
    }

    /**
     * Returns the current field value, which several handlers refresh from the a4PrintPaperType
     * preference during printing.
     */
    static int getPaperType(A4SearchPrintActivity activity) {
        return activity.paperType;
    }

    /**
     * 0 on open; 1 together with paperType 0 and no black paper selects the preview-capture path.
     */
    static int getPrintStyle(A4SearchPrintActivity activity) {
        return activity.printStyle;
    }

    static IndicatorSeekBar getSizeSeekBar(A4SearchPrintActivity activity) {
        return activity.sizeSeekBar;
    }

    /**
     * 1-based start of the range.
     */
    static int getStartPage(A4SearchPrintActivity activity) {
        return activity.startPage;
    }

    /**
     * 0 shows as light, 2 as dark and any other value as middle density in the status labels.
     */
    static int getThickness(A4SearchPrintActivity activity) {
        return activity.thickness;
    }

    /**
     * true selects gray conversion in printNextPage, false inverted.
     */
    static boolean isAutoCut(A4SearchPrintActivity activity) {
        return activity.autoCut;
    }
}
