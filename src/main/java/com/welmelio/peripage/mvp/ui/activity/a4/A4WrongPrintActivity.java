/*
 * Turns a stored list of photos into printable page bitmaps, previews them, and sends them to the
 * printer one page at a time. initData reads the photos and settings from preferences, then
 * buildPaperPages packs photos into full pages (bitmapList) once the preview is measured, while
 * buildPhysicalPages makes one page per photo (physicalBitmapList); a test on paperType, printMode
 * and the black-paper preference, repeated in several methods, picks which list is shown and
 * printed. A print click checks the connection, saves a history record and opens the print popup,
 * whose onShow sets the density and then calls printNextPage. pendingPages is a queue of page
 * indexes, one run per copy, that printNextPage, the popup callback and the EventBus handler
 * onEvent consume and refill. The flags outOfPaper, coverOpen, printing, needReprint,
 * userCancelled and paperTypeError are shared by these paths, and reportPrintResult sends a result
 * at most once per print click.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4WrongPrintBinding;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4WrongPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4PrintImageListAdapter;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4PrintPhysicalAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintSettingPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import callback.PrintSettingListener;
import callback.ThicknessCallback;

import click.ClickUtils;
import contract.CallbackView;
import contract.A4WrongPrintView;
import di.DaggerA4WrongPrintComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.BitmapCache;
import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;
import app.printer2.PrinterBase;
import app.storage.DevInfoRepository;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.jess.arms.di.component.AppComponent;

public class A4WrongPrintActivity extends BaseBindingActivity<A4WrongPrintPresenter, ActivityA4WrongPrintBinding> implements A4WrongPrintView, CallbackView {

    /**
     * Path of a PNG copy of the first bitmap handled by the 10037 event; while it is empty,
     * printNextPage also passes a copy of each page to ImageEnhancer.setCachedBitmap. The path is
     * passed to printComplete and uploaded by PrintResultCallback.
     */
    String printFilePath;
    CommonPresenter commonPresenter;

    /**
     * Printer state shared by onEvent and the print popup callback; outOfPaper and coverOpen, with
     * paperTypeError and userCancelled, keep the popup's dismiss from ending the print session.
     */
    private boolean outOfPaper, coverOpen, printing;
    /**
     * Set when the printer sends the cancel message "0x01" and cleared on "0x02".
     */
    private boolean userCancelled;

    /**
     * Each copy adds the whole page range to pendingPages once more.
     */
    int copies = 1;

    /**
     * Packed pages from buildPaperPages, each already resized to the printer's print width.
     */
    private List bitmapList;
    private String fileType;
    /**
     * Set to 0 in initData and changed only by the settings popup; with paperType 0, mode 0 prints
     * bitmapList and mode 1 prints physicalBitmapList.
     */
    int printMode;

    private RecyclerView imageRecycler;
    private A4PrintImageListAdapter imageListAdapter;

    /**
     * One page per photo from addPhysicalPage; used only when the page-list test does not pick
     * bitmapList, for example paperType 0 with printMode 1.
     */
    private List physicalBitmapList;
    private A4PrintPhysicalAdapter physicalAdapter;

    /**
     * Read again from the preference a4PrintPaperType in several event handlers, so the stored
     * value replaces what the settings popup set once such a handler runs.
     */
    int paperType = 1;
    /**
     * 0 shows the light label, 2 the dark label and any other value the middle label; it is sent
     * to the printer in the popup's onShow.
     */
    int density = 1;
    String eventId;

    /**
     * Queue of page indexes stored as Strings; the head is the page being printed. For paperType 0
     * (unless isKoreanBlackPaperMode) the head is removed when the 10144 progress reaches 100,
     * otherwise right after the page is sent.
     */
    private List pendingPages = new ArrayList<>();
    /**
     * 1-based and inclusive; pages pageStart - 1 to pageEnd - 1 are queued. For example pageStart
     * 2, pageEnd 3 and copies 2 give the queue "1", "2", "1", "2".
     */
    int pageStart = 1;
    int pageEnd = 1;
    private int pieceType;
    /**
     * Paper size in use when the pages were last built; onConfirm compares it with the stored
     * preference to decide whether to rebuild them.
     */
    private int bigPaperType;


    private LinearLayout bottomLayout;
    private CustomA4CancelPrintPopup cancelPopup;
    private CustomA4PrintPopup printPopup;
    /**
     * Queue length when it was last filled; printed pages are shown as totalPages -
     * pendingPages.size(), so 6 queued with 2 left shows 4.
     */
    private int totalPages = 1;
    /**
     * Starts as the intent's range, is replaced by the packed page count in buildPaperPages, is
     * stored in the history record, and is the page count handed to the settings popup while
     * bitmapList is empty.
     */
    private int printRange = 1;
    /**
     * Unedited photos are brightened when true and turned to grayscale when false; initData sets
     * it to false for tab type 7.
     */
    boolean adaptivePaper = true;
    private String eventDescribe;
    private int tabType;
    private TextView paperText;
    private TextView densityText;
    private LinearLayout previewLayout;
    /**
     * Width and height of the first page, or of the captured physical list, passed to the print
     * popup.
     */
    private float paperWidth, paperHeight;
    private RecyclerView physicalRecycler;

    private String fileName;

    /**
     * ImageModel list parsed in initData from the preference KEY_A4_PHOTO_LIST.
     */
    private List photoList;

    /**
     * Set when roll paper runs out with pages still queued; popup state 2 then only changes the
     * button text instead of printing, and it is cleared one second later.
     */
    private boolean needReprint;
    /**
     * History entry this print was opened from; savePrintRecord drops the stored entry with the
     * same id before adding the new one.
     */
    private CacheRecordBean cacheRecord;

    /**
     * Set on the first reportPrintResult call and cleared on each print click, so each print click
     * reports one result.
     */
    private boolean resultReported;

    /**
     * Set when a paper-type error arrives with nothing left to print; it stops the popup's dismiss
     * from ending the session a second time.
     */
    private boolean paperTypeError;

    /**
     * Incremented by PrintResultCallback after it sends a record; while it is above 0,
     * reportPrintResult still marks the result reported but sends nothing.
     */
    int retryCount;

    private View rootView;

    /**
     * Lays the photos out one under another on pages of the chosen paper size and shows them in the image list.
     */
    private void buildPaperPages() {
        // Hiding and showing the preview forces a new layout pass, so the listener below runs
        // after previewLayout has a measured width.
        previewLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);
        previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each call builds the pages once.
                previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bitmapList = new ArrayList<>();
                // pixels per millimetre, page height and printable height for the selected paper size
                float scale;
                float pageHeight;
                float contentHeight;
                // Each size gives the pixels per millimetre for a 2520-pixel-wide sheet, the page
                // height and the printable height. Size 1 gives 2520 / 216 ≈ 11.67 px/mm, a page
                // of about 3255 px and content of about 3165 px; any size but 1, 2, 4 and 5,
                // including 0, falls to the 210 by 294 default used by devices that are not
                // big-paper devices.
                if (CommonUtil.getInstance().isBigPaperDevice()) {
                    bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                    float contentMm;
                    if (bigPaperType == 1) {
                        scale = 2520 / 216.0F;
                        pageHeight = 279.0F * scale;
                        contentMm = 271.25F;
                        contentHeight = contentMm * scale;
                    } else if (bigPaperType == 2) {
                        scale = 2520 / 216.0F;
                        pageHeight = 356.0F * scale;
                        contentMm = 346.11F;
                        contentHeight = contentMm * scale;
                    } else if (bigPaperType == 4) {
                        scale = 2520 / 148.0F;
                        pageHeight = scale * 210.0F;
                        contentMm = 208.0F;
                        contentHeight = contentMm * scale;
                    } else if (bigPaperType != 5) {
                        scale = 2520 / 210.0F;
                        contentHeight = 285.0F * scale;
                        pageHeight = 294.0F * scale;
                    } else {
                        scale = 2520 / 176.0F;
                        pageHeight = 250.0F * scale;
                        contentMm = 248.0F;
                        contentHeight = contentMm * scale;
                    }
                } else {
                    scale = 2520 / 210.0F;
                    contentHeight = 285.0F * scale;
                    pageHeight = 294.0F * scale;
                }
                // The page keeps the ratio of the content area to the full page. Default size:
                // scale 12, content 285 × 12 = 3420, page 294 × 12 = 3528, so the width is 2520 /
                // 3528 × 3420 ≈ 2442.9 (2442 once cast) and pageGap is 120.
                float canvasWidth = 2520 / pageHeight * contentHeight;
                float pageGap = scale * 10.0F;
                showLoading();
                float canvasHeight = contentHeight;
                // Decoding and drawing run on a worker thread; only the adapter and view updates
                // are posted back to the UI thread.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap page = Bitmap.createBitmap((int) canvasWidth, (int) canvasHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(page);
                        canvas.drawColor(Color.WHITE);
                        // remaining equals canvasHeight only while the current page is still
                        // empty.
                        float remaining = canvasHeight;
                        float offsetY = 0.0F;
                        for (int i = 0; i < photoList.size(); i++) {
                            ImageModel model = (ImageModel) photoList.get(i);
                            String localTempPath = model.getLocalTempPath();
                            // The edited temp file is used when present, else the original local
                            // file.
                            if (localTempPath.isEmpty()) {
                                localTempPath = model.getLocal_path();
                            }
                            Bitmap source = BitmapUtils.decodeFile(localTempPath);
                            // Photos that fail to decode are skipped. The final page is still
                            // added after the last photo, even when that photo is skipped.
                            if (source != null && !source.isRecycled()) {
                                PhotoEditEntity editEntity = model.getModel();
                                // Only photos with no edit entity, or with id -1 or 17, get the
                                // brightness or grayscale filter; other edited photos keep their
                                // pixels.
                                if (editEntity == null || editEntity.getId() == -1 || editEntity.getId() == 17) {
                                    if (adaptivePaper) {
                                        source = ImageEnhancer.enhanceBrightness(source);
                                    } else {
                                        source = ImageEnhancer.toGrayscale(source);
                                    }
                                }
                                int width = previewLayout.getWidth();
                                // Maps the preview width to the 2520-pixel sheet; a preview 1080
                                // px wide gives a ratio of about 2.33.
                                float ratio = (float) 2520 / width;
                                Bitmap scaled = BitmapUtils.scale(source, ratio, ratio, false);
                                float widthRatio = canvasWidth / scaled.getWidth();
                                float heightRatio = canvasHeight / scaled.getHeight();
                                float min;
                                // The smaller ratio, capped at 1, makes the photo fit both sides
                                // of the page and never enlarges it. A 2520 × 1800 photo on a 2442
                                // × 3420 page gives ratios 0.969 and 1.9, so it is scaled by
                                // 0.969.
                                if (widthRatio > heightRatio) {
                                    min = Math.min(1.0F, heightRatio);
                                } else {
                                    min = Math.min(1.0F, widthRatio);
                                }
                                Bitmap fitted = BitmapUtils.scale(scaled, min, min, false);
                                // start a new page when the current one has content and this photo no longer fits
                                if (remaining != canvasHeight && remaining < fitted.getHeight() + pageGap) {
                                    float aspect = (float) page.getWidth() / page.getHeight();
                                    // Each finished page is resized to the printer's print width,
                                    // keeping its aspect ratio.
                                    float targetHeight = DeviceManager.getPrinter().getPrintWidth() / aspect;
                                    Bitmap printable = ImageEnhancer.resizeToSize(page, (int) DeviceManager.getPrinter().getPrintWidth(), (int) targetHeight);
                                    bitmapList.add(printable);
                                    page = Bitmap.createBitmap((int) canvasWidth, (int) canvasHeight, Bitmap.Config.ARGB_8888);
                                    canvas = new Canvas(page);
                                    canvas.drawColor(Color.WHITE);
                                    offsetY = 0.0F;
                                }
                                // Photos are centred across the page and stacked with no space
                                // between them; pageGap only reserves room at the bottom of the
                                // page.
                                canvas.drawBitmap(fitted, Math.abs(page.getWidth() - fitted.getWidth()) / 2, offsetY, null);
                                offsetY += (float) fitted.getHeight();
                                remaining = canvasHeight - pageGap - offsetY;
                            }
                                // The last page is flushed here, together with the page range and
                                // the UI update, whether or not the last photo decoded.
                                if (i == photoList.size() - 1) {
                                    float aspect = (float) page.getWidth() / page.getHeight();
                                    float targetHeight = DeviceManager.getPrinter().getPrintWidth() / aspect;
                                    Bitmap printable = ImageEnhancer.resizeToSize(page, (int) DeviceManager.getPrinter().getPrintWidth(), (int) targetHeight);
                                    bitmapList.add(printable);
                                    // The default print range becomes every packed page.
                                    pageEnd = bitmapList.size();
                                    printRange = bitmapList.size();
                                    // Adapter and view changes must run on the UI thread;
                                    // exceptions there are only printed.
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                updateSettingText();
                                                imageListAdapter.setList(bitmapList);
                                                imageRecycler.setVisibility(View.VISIBLE);
                                                physicalRecycler.setVisibility(View.GONE);
                                                hideLoading();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                        }
                    }
                });
            }
        });
    }

    /**
     * Renders each photo as its own page for the physical-size list.
     */
    private void buildPhysicalPages() {
        // Same layout-pass trick as buildPaperPages: the listener runs once the preview has a
        // width.
        previewLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);
        previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Only the resulting pageWidth is used here; each page's height comes from its
                // photo, so the page heights only set that width.
                float pageHeight;
                float contentHeight;
                float defaultScale;
                if (CommonUtil.getInstance().isBigPaperDevice()) {
                    bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                    float scale;
                    float contentMm;
                    if (bigPaperType == 1) {
                        scale = 2520 / 216.0F;
                        pageHeight = 279.0F * scale;
                        contentMm = 271.25F;
                        contentHeight = scale * contentMm;
                    } else if (bigPaperType == 2) {
                        scale = 2520 / 216.0F;
                        pageHeight = 356.0F * scale;
                        contentMm = 346.11F;
                        contentHeight = scale * contentMm;
                    } else if (bigPaperType == 4) {
                        scale = 2520 / 148.0F;
                        pageHeight = scale * 210.0F;
                        contentMm = 208.0F;
                        contentHeight = scale * contentMm;
                    } else if (bigPaperType != 5) {
                        defaultScale = 2520 / 210.0F;
                        contentHeight = defaultScale * 285.0F;
                        pageHeight = 294.0F * defaultScale;
                    } else {
                        scale = 2520 / 176.0F;
                        pageHeight = 250.0F * scale;
                        contentMm = 248.0F;
                        contentHeight = scale * contentMm;
                    }
                } else {
                    defaultScale = 2520 / 210.0F;
                    contentHeight = defaultScale * 285.0F;
                    pageHeight = 294.0F * defaultScale;
                }
                // Same width formula as the packed pages: about 2442.9 px for the default size.
                float pageWidth = 2520 / pageHeight * contentHeight;
                showLoading();
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Tab type 7 renders only the first photo; other tabs render every
                            // photo in order on this worker thread.
                            if (tabType == 7) {
                                addPhysicalPage(0, 2520, pageWidth);
                            } else {
                                for (int i = 0; i < photoList.size(); i++) {
                                    addPhysicalPage(i, 2520, pageWidth);
                                }
                            }
                        } catch (Exception e) {
                            // Pages added before the failure stay in physicalBitmapList, and the
                            // loading dialog is hidden.
                            e.printStackTrace();
                            ThreadUtils.runOnUiThread(() -> hideLoading());
                        }
                    }
                });
            }
        });
    }

    /**
     * True only in A4O mode when the black-paper preference is on (read with a default of true
     * here, false elsewhere) and the mother type preference is 1; any exception gives false.
     */
    private boolean isKoreanBlackPaperMode() {
        try {
            if (CommonUtil.getInstance().isA4OMode() && PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true)
                    && PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE", 0) == 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Packs the arguments into intent extras; initData reads the tab type, file name and type,
     * range, event id, description and piece type, and eventId later picks the report type and
     * checkConnection code.
     */
    public static void startWithOrientation(Context context, int orientation, int tabType, String fileName, String fileType,
                                            int printRange, String eventId, String eventDescribe, int pieceType) {
        Intent intent = new Intent(context, A4WrongPrintActivity.class);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        intent.putExtra("a4_print_file_type", fileType);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("box_umeng_evenid", eventId);
        intent.putExtra("box_umeng_describe", eventDescribe);
        intent.putExtra("A4_PRINT_ORIENTATION", orientation);
        intent.putExtra("A4_PRINT_QUESTION_PIECE_TYPE", pieceType);
        context.startActivity(intent);
    }

    /**
     * Same as startWithOrientation but without the orientation extra.
     */
    public static void startForQuestion(Context context, int tabType, String fileName, String fileType, int printRange,
                             String eventId, String eventDescribe, int pieceType) {
        Intent intent = new Intent(context, A4WrongPrintActivity.class);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        intent.putExtra("a4_print_file_type", fileType);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("box_umeng_evenid", eventId);
        intent.putExtra("box_umeng_describe", eventDescribe);
        intent.putExtra("A4_PRINT_QUESTION_PIECE_TYPE", pieceType);
        context.startActivity(intent);
    }

    /**
     * Runs on the worker thread from buildPhysicalPages and appends at most one page to
     * physicalBitmapList; the page's height equals the fitted photo's height.
     */
    private void addPhysicalPage(int index, int targetWidth, float pageWidth) {
        ImageModel model = (ImageModel) photoList.get(index);
        String path;
        // Tab type 7 prints the operation file with no fallback; other tabs prefer the temp file
        // and fall back to the local file.
        if (tabType == 7) {
            path = model.getLocalOperationPath();
        } else {
            path = model.getLocalTempPath();
            if (path.isEmpty()) {
                path = model.getLocal_path();
            }
        }
        Bitmap bitmap = BitmapUtils.decodeFile(path);
        // A photo that fails to decode adds no page, but the UI refresh check below still runs for
        // its index.
        if (bitmap != null && !bitmap.isRecycled()) {
        PhotoEditEntity editEntity = model.getModel();
        if (editEntity == null || editEntity.getId() == -1 || editEntity.getId() == 17) {
            if (adaptivePaper) {
                bitmap = ImageEnhancer.enhanceBrightness(bitmap);
            } else {
                bitmap = ImageEnhancer.toGrayscale(bitmap);
            }
        }
        float ratio = (float) targetWidth / previewLayout.getWidth();
        Bitmap scaled = BitmapUtils.scale(bitmap, ratio, ratio, false);
        // The photo is only shrunk to fit the width: a 2520 px wide scaled photo on a 2442.9 px
        // page gives 0.969, while a narrower one keeps its size.
        float min = Math.min(1.0F, pageWidth / scaled.getWidth());
        Bitmap fitted = BitmapUtils.scale(scaled, min, min, false);
        Bitmap page = Bitmap.createBitmap((int) pageWidth, fitted.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(fitted, Math.abs(page.getWidth() - fitted.getWidth()) / 2,
                Math.abs((page.getHeight() - fitted.getHeight()) / 2), null);
        float aspect = (float) page.getWidth() / page.getHeight();
        float targetHeight = DeviceManager.getPrinter().getPrintWidth() / aspect;
        // As with packed pages, the page is resized to the printer's print width at the same
        // aspect ratio.
        Bitmap printable = BitmapUtils.resize(page, (int) DeviceManager.getPrinter().getPrintWidth(), (int) targetHeight);
        physicalBitmapList.add(printable);
        }
        // The UI is refreshed after the last photo is handled. For tab type 7 that means after index
        // 0.
        if (index == (tabType != 7 ? photoList.size() - 1 : 0)) {
            // pageEnd becomes the number of pages made; printRange is left unchanged.
            pageEnd = physicalBitmapList.size();
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        updateSettingText();
                        physicalAdapter.setList(physicalBitmapList);
                        imageRecycler.setVisibility(View.GONE);
                        physicalRecycler.setVisibility(View.VISIBLE);
                        hideLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the queue head. It is called by the popup's onShow after the density is set, by popup
     * states 0 and 2, and after the delay in the 10144 handler; synchronized so that two callers
     * cannot take the same head at once. An empty queue ends the job as a success.
     */
    private synchronized void printNextPage() {
        Logger.log("******************* onDocPrintComplete *******************");
        if (pendingPages.size() > 0) {
            try {
                boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                int paperType = this.paperType;
                Bitmap bitmap;
                // Same list rule as refreshPreview and initData: packed pages unless the paper
                // type is 0 with print mode 1 or another type outside 1 to 3 without black paper.
                if (paperType == 0 && printMode == 0 || blackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
                    // Queue entries are String indexes into the chosen list.
                    bitmap = (Bitmap) bitmapList.get(Integer.parseInt((String) pendingPages.get(0)));
                } else {
                    bitmap = (Bitmap) physicalBitmapList.get(Integer.parseInt((String) pendingPages.get(0)));
                }
                // The copy keeps the queued bitmap itself untouched while ImageEnhancer holds one.
                Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                if (TextUtils.isEmpty(printFilePath)) {
                    ImageEnhancer.setCachedBitmap(copy);
                }
                // BitmapProcessor prepares the bitmap and returns it through the callback, where
                // the page is actually sent.
                BitmapProcessor.prepareBitmapCallback(bitmap, false, new ImageEnhancer.ResultCallback() {
                    @Override
                    public void onGetBitmap(Bitmap processed) {
                        if (processed != null && !processed.isRecycled()) {
                            if (pendingPages != null && pendingPages.size() > 0) {
                                printing = true;
                                if (DeviceManager.getPrinter().isConnected()) {
                                    // The first argument is true when this is the last queued
                                    // page.
                                    DeviceManager.getPrinter().printBitmap(pendingPages == null || pendingPages.size() == 1, processed);
                                    A4WrongPrintActivity.this.paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                                    // Non-roll papers and the black-paper mode advance the queue
                                    // at once and update the popup index; for roll paper the head
                                    // stays until the 10144 progress event confirms the page.
                                    if (A4WrongPrintActivity.this.paperType != 0 || isKoreanBlackPaperMode()) {
                                        printPopup.updatePrintingIndex(pendingPages.size());
                                        if (pendingPages != null && pendingPages.size() > 0) {
                                            pendingPages.remove(0);
                                        }
                                    }
                                }
                            } else {
                                // The queue emptied while the bitmap was being prepared, so the
                                // popup is closed.
                                printPopup.dismiss();
                            }
                        } else {
                            Logger.log(processed == null ? "bitmap is null"
                                    : processed.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Nothing left: report success, then printComplete, whose callback ends the print
            // session.
            reportPrintResult("1", "\u6253\u5370\u6210\u529f");
            commonPresenter.printComplete(this, 3, printFilePath, density, 0, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean confirmed) {
                    CommonUtil.getInstance().finishPrintSession();
                }
            });
            printPopup.dismiss();
        }
    }

    /**
     * Reports the result of this print job once.
     */
    private void reportPrintResult(String resultCode, String resultMessage) {
        // The flag is set before the early returns, so later calls in the same print do nothing
        // even when this one sends nothing because of a retry or the learn-Chinese event id.
        try {
            if (resultReported) {
                return;
            }
            resultReported = true;
            if (retryCount > 0 || "a4_click_learn_chinese".equals(eventId)) {
                return;
            }
            // One event id reports as print type 10, every other as 5; checkPrintResult answers
            // through PrintResultCallback, which may send the record.
            int printType;
            if ("A4_\u56fe\u6587\u4fbf\u7b7e_\u6253\u5370_\u7acb\u5373\u6253\u5370".equals(eventId)) {
                printType = 10;
            } else {
                printType = 5;
            }
            CommonUtil.getInstance().checkPrintResult(this, commonPresenter, printType,
                    new PrintResultCallback(this, resultCode, resultMessage, printType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores this print job in the print history, keeping at most 20 entries.
     */
    private void savePrintRecord() {
        // Prints from tab type 4 are not recorded.
        if (tabType == 4) {
            return;
        }
        String emptyUrl = "";
        // History is a JSON list of CacheRecordBean under PRINTRECORD; a null parse starts an
        // empty list.
        List records = JsonUtils.parseList(PreferencesUtils.getString("PRINTRECORD", ""), CacheRecordBean.class);
        if (records == null) {
            records = new ArrayList<>();
        }
        // Removing the entry with the cacheRecord's id moves a reprinted job to the end of the
        // history instead of listing it twice.
        if (cacheRecord != null) {
            for (int i = 0; i < records.size(); i++) {
                if (((CacheRecordBean) records.get(i)).getId() == cacheRecord.getId()) {
                    records.remove(i);
                    break;
                }
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        // Only the first photo's local path is stored as path and image URL; the full photo list
        // is kept as JSON.
        if (photoList.size() > 0) {
            paths.add(((ImageModel) photoList.get(0)).getLocal_path());
        }
        String imageModelJson = JsonUtils.toJson(photoList);
        CacheRecordBean bean = new CacheRecordBean();
        long currentTimeMillis = System.currentTimeMillis();
        // The new id is the last entry's id plus one, or 1 for an empty list; a last id of 7 gives
        // 8.
        bean.setId(records.size() == 0 ? 1 : ((CacheRecordBean) records.get(records.size() - 1)).getId() + 1);
        bean.setRecordTime(DateFormatUtils.getInstance().formatTimestamp(currentTimeMillis));
        bean.setGroupType("PieceImage");
        bean.setPathList(paths);
        bean.setImageModelJson(imageModelJson);
        bean.setType(tabType);
        bean.setTitle(fileName);
        bean.setDocType(fileType);
        bean.setImgUrl(paths.size() > 0 ? paths.get(0) : emptyUrl);
        bean.setRange(printRange);
        bean.setEvenId(eventId);
        bean.setEvenDescribe(eventDescribe);
        bean.setShowPrintModel(true);
        bean.setShowPrintLength(true);
        // Oldest entries are dropped until fewer than 20 remain, so with 20 stored one is removed
        // and the list is back to 20 after the add.
        while (records.size() >= 20) {
            records.remove(0);
        }
        records.add(bean);
        PreferencesUtils.putString("PRINTRECORD", JsonUtils.toJson(records));
    }

    /**
     * Reuses the list that is in use when it has pages, clamping pageEnd to its size (pageEnd 5
     * with 3 pages becomes 3); otherwise clears it and rebuilds it.
     */
    private void refreshPreview() {
        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        int paperType = this.paperType;
        if (paperType == 0 && printMode == 0 || blackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
            List list = bitmapList;
            if (list != null && list.size() != 0) {
                pageEnd = Math.min(pageEnd, list.size());
                imageRecycler.setVisibility(View.VISIBLE);
                physicalRecycler.setVisibility(View.GONE);
            } else {
                showLoading();
                if (bitmapList == null) {
                    bitmapList = new ArrayList<>();
                }
                bitmapList.clear();
                buildPaperPages();
            }
        } else {
            List list = physicalBitmapList;
            if (list != null && list.size() != 0) {
                pageEnd = Math.min(pageEnd, list.size());
                imageRecycler.setVisibility(View.GONE);
                physicalRecycler.setVisibility(View.VISIBLE);
            } else {
                showLoading();
                if (physicalBitmapList == null) {
                    physicalBitmapList = new ArrayList<>();
                }
                physicalBitmapList.clear();
                buildPhysicalPages();
            }
        }
    }

    /**
     * Paper name: folded for black paper or a folded-paper device, perforated for a
     * perforated-paper device or type 3, A4 for 2, roll for 0 or other unknown types; type 1 is
     * perforated on the listed device kinds and stays folded otherwise.
     */
    private void updateSettingText() {
        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        Resources resources = getResources();
        int paperName = R.string.str_folded_paper;
        if (!blackPaper && !DeviceManager.getPrinter().isFoldedPaperDevice()) {
            if (!DeviceManager.getPrinter().isPerforatedPaperDevice()) {
                int paperType = this.paperType;
                if (paperType != 3) {
                    if (paperType == 2) {
                        paperName = R.string.str_a4_paper;
                    } else if (paperType != 1) {
                        paperName = R.string.str_roll_paper;
                    } else if (DeviceManager.getPrinter().isP50OrP80Device() || DeviceManager.getPrinter().isPagedPaperDevice()
                            || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected()) {
                        paperName = R.string.str_perforating_paper;
                    }
                } else {
                    paperName = R.string.str_perforating_paper;
                }
            } else {
                paperName = R.string.str_perforating_paper;
            }
        }
        // Shows the paper name, the copy count and the copy label, for example the folded name
        // followed by 2 and the copy label.
        paperText.setText(String.format("%s\u3001%d%s", resources.getString(paperName), Integer.valueOf(copies),
                getResources().getString(R.string.str_copy)));
        Resources densityResources = getResources();
        int density = this.density;
        // Density 0 shows the light label, 2 the dark label, anything else the middle label.
        densityText.setText(String.format("%s",
                densityResources.getString(density == 0 ? R.string.print_density_lig
                        : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));
    }

    /**
     * Builds the hint asking the user to switch to the paper type that is selected, and refreshes the paper text.
     */
    private String getPaperChangeHint() {
        // paperType is reloaded from the preference, so the event handler that called this sees
        // the stored type afterwards.
        this.paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        int paperName = R.string.str_roll_paper;
        String hint;
        if (blackPaper) {
            hint = getResources()
                    .getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_folded_paper));
        } else {
            int paperType = this.paperType;
            // The hint names the stored type's paper: perforated for 3, A4 for 2, and for 1 folded
            // unless one of the listed device kinds is connected; 0 and any other value name roll
            // paper.
            hint = paperType == 3
                    ? getResources()
                    .getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_perforating_paper))
                    : paperType == 2
                    ? getResources()
                    .getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_a4_paper))
                    : paperType == 1
                    ? getResources()
                    .getString(R.string.str_chg_other_paper,
                            getResources()
                                    .getString(!DeviceManager.getPrinter().isP50OrP80Device() && !DeviceManager.getPrinter().isPagedPaperDevice()
                                            && !DeviceManager.getPrinter().isP40Device() && !DeviceManager.getPrinter().isA4OConnected()
                                            ? R.string.str_folded_paper : R.string.str_perforating_paper))
                    : getResources()
                    .getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));
        }
        TextView paperText = this.paperText;
        // The paper text is rewritten only once the views exist; roll is the default name here,
        // and unlike updateSettingText there is no folded-paper device check.
        if (paperText != null && densityText != null) {
            Resources resources = getResources();
            if (!blackPaper) {
                if (this.paperType != 3 && !DeviceManager.getPrinter().isPerforatedPaperDevice()) {
                    int paperType = this.paperType;
                    if (paperType == 2) {
                        paperName = R.string.str_a4_paper;
                    } else if (paperType == 1) {
                        if (!DeviceManager.getPrinter().isP50OrP80Device() && !DeviceManager.getPrinter().isPagedPaperDevice()
                                && !DeviceManager.getPrinter().isP40Device() && !DeviceManager.getPrinter().isA4OConnected()) {
                            paperName = R.string.str_folded_paper;
                        } else {
                            paperName = R.string.str_perforating_paper;
                        }
                    }
                } else {
                    paperName = R.string.str_perforating_paper;
                }
            } else {
                paperName = R.string.str_folded_paper;
            }
            paperText.setText(String.format("%s\u3001%d%s", resources.getString(paperName), Integer.valueOf(copies),
                    getResources().getString(R.string.str_copy)));
        }
        return hint;
    }

    private void showPrintPopup() {
        // The reported size is Legal for 2, A4 for 0, A5 for 4, B5 for 5 and Letter for any other
        // value; the paper label comes from paperType.
        int sizeType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        Map map = new HashMap<>();
        map.put("\u5c3a\u5bf8", sizeType == 2 ? "Legal" : sizeType == 0 ? "A4" : sizeType == 4 ? "A5" : sizeType == 5 ? "B5" : "Letter");
        int paperType = this.paperType;
        map.put("\u7eb8\u5f20",
                paperType == 1 ? "\u6298\u53e0\u7eb8" : paperType == 2 ? "A4\u7eb8" : paperType == 3 ? "\u5206\u9875\u7eb8" : "\u5377\u7eb8");
        EventReporter.getInstance().reportEvent(eventId, map);
        // The queue is rebuilt from the range, once per copy; pages 1 to 3 with 2 copies give 6
        // entries and totalPages 6. With 0 copies the queue stays empty and totalPages keeps its
        // last value.
        pendingPages.clear();
        List pages = new ArrayList<>();
        for (int i = pageStart - 1; i < pageEnd; i++) {
            pages.add(String.valueOf(i));
        }
        for (int i = 0; i < copies; i++) {
            pendingPages.addAll(pages);
            totalPages = pendingPages.size();
        }
        CustomA4PrintPopup popup;
        popup = new CustomA4PrintPopup(this, totalPages, paperWidth, paperHeight, printMode == 1, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int state) {
                // State -1 stops and clears the queue, 0 restarts the whole range, 1 ends the job
                // as a success, and 2 moves to the next page unless a roll-paper reprint is
                // pending.
                Logger.log("******************* printState ******************* " + state);
                if (state == -1) {
                    needReprint = false;
                    outOfPaper = false;
                    coverOpen = false;
                    pendingPages.clear();
                } else if (state == 0) {
                    needReprint = false;
                    outOfPaper = false;
                    coverOpen = false;
                    pendingPages.clear();
                    List retryPages = new ArrayList<>();
                    for (int i = pageStart - 1; i < pageEnd; i++) {
                        retryPages.add(String.valueOf(i));
                    }
                    for (int i = 0; i < copies; i++) {
                        pendingPages.addAll(retryPages);
                        totalPages = pendingPages.size();
                    }
                    printNextPage();
                    printPopup.updatePrintingIndex(0);
                } else if (state == 1) {
                    needReprint = false;
                    outOfPaper = false;
                    coverOpen = false;
                    reportPrintResult("1", "\u6253\u5370\u6210\u529f");
                    commonPresenter.printComplete(A4WrongPrintActivity.this, 3, printFilePath, density, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean confirmed) {
                            CommonUtil.getInstance().finishPrintSession();
                        }
                    });
                    printPopup.dismiss();
                } else if (state == 2) {
                    outOfPaper = false;
                    coverOpen = false;
                    A4WrongPrintActivity.this.paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                    // After roll paper ran out, state 2 only changes the button text; the page is
                    // not sent until needReprint is cleared.
                    if (needReprint && A4WrongPrintActivity.this.paperType == 0 && !blackPaper) {
                        printPopup.setPrintNextTextContent(true);
                    } else if (pendingPages.size() > 0) {
                        printNextPage();
                        // The index is read after printNextPage, which for non-roll paper has
                        // already removed the head.
                        printPopup.updatePrintingIndex(pendingPages.size());
                    }
                }
            }
        });
        printPopup = popup;
        XPopup.Builder builder = new XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView view) {
                super.onDismiss(view);
                try {
                    // The session ends here only if no cover, paper, paper-type or cancel
                    // condition is set; those flags are cleared at the start of each print.
                    if (!coverOpen && !outOfPaper && !paperTypeError && !userCancelled) {
                        CommonUtil.getInstance().finishPrintSession();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShow(BasePopupView view) {
                super.onShow(view);
                // The first page is sent only after the printer accepts the density; on failure
                // the result is reported, the popup closed and a toast shown.
                DeviceManager.getPrinter().setThickness(density, new ThicknessCallback() {
                    @Override
                    public void onSetThickness(boolean success) {
                        if (success) {
                            printNextPage();
                        } else {
                            reportPrintResult("0", "\u6d53\u5ea6\u8bbe\u7f6e\u5931\u8d25");
                            if (printPopup != null) {
                                printPopup.dismiss();
                            }
                            ToastUtils.show(A4WrongPrintActivity.this.getResources().getString(R.string.print_failed));
                            hideLoading();
                            printing = true;
                        }
                    }
                });
            }
        });
        Boolean noDismiss = Boolean.FALSE;
        // The popup can't be closed by back or by touching outside, so each job ends through its
        // buttons or printer events.
        builder.dismissOnBackPressed(noDismiss).dismissOnTouchOutside(noDismiss).enableDrag(false).asCustom(printPopup).show();
    }

    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // keep the screen on while printing
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        cacheRecord = (CacheRecordBean) getIntent().getSerializableExtra("a4_print_cache_record_bean");
        // Tab type 7 turns adaptive paper off, so unedited photos are printed in grayscale.
        if ((tabType = getIntent().getIntExtra("a4_print_file_tab_type", 1)) == 7) {
            adaptivePaper = false;
        }
        pieceType = getIntent().getIntExtra("A4_PRINT_QUESTION_PIECE_TYPE", 0);
        fileType = getIntent().getStringExtra("a4_print_file_type");
        fileName = getIntent().getStringExtra("a4_print_file_name");
        printRange = getIntent().getIntExtra("box_print_range", 0);
        try {
            // A parse failure is only printed and leaves photoList as it was.
            String photoJson = PreferencesUtils.getString("KEY_A4_PHOTO_LIST", "");
            if (!TextUtils.isEmpty(photoJson)) {
                photoList = JsonUtils.parseList(photoJson, ImageModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        eventId = getIntent().getStringExtra("box_umeng_evenid");
        eventDescribe = getIntent().getStringExtra("box_umeng_describe");
        // Paper type, density and size come from preferences, and printMode always starts at 0.
        this.paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        density = PreferencesUtils.getInt("printThickness13", 1);
        printMode = 0;
        bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        updateSettingText();
        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        int paperType = this.paperType;
        // Same list rule as printNextPage, choosing which recycler is visible before any pages
        // exist.
        if (paperType == 0 && printMode == 0 || blackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
            imageRecycler.setVisibility(View.VISIBLE);
            physicalRecycler.setVisibility(View.GONE);
        } else {
            imageRecycler.setVisibility(View.GONE);
            physicalRecycler.setVisibility(View.VISIBLE);
        }
        imageListAdapter = new A4PrintImageListAdapter(this, null);
        LinearLayoutManager imageLayoutManager = new LinearLayoutManager(this);
        imageRecycler.setLayoutManager(imageLayoutManager);
        imageRecycler.setAdapter(imageListAdapter);
        physicalAdapter = new A4PrintPhysicalAdapter(this, null);
        LinearLayoutManager physicalLayoutManager = new LinearLayoutManager(this);
        physicalRecycler.setLayoutManager(physicalLayoutManager);
        physicalRecycler.setAdapter(physicalAdapter);
        physicalBitmapList = new ArrayList<>();
        bitmapList = new ArrayList<>();
        // The packed pages are always built at start; physical pages are built only when
        // refreshPreview finds that list empty.
        buildPaperPages();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as both the view and the callback view,
        // then injects it.
        DaggerA4WrongPrintComponent.builder().appComponent(appComponent).view(this).callbackView(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Caches the binding's views in fields used by the page builders and the text updaters.
        rootView = binding.rootActionbar;
        previewLayout = binding.llBox;
        physicalRecycler = binding.rcyDataPhysicalPaper;
        imageRecycler = binding.rcyData;
        bottomLayout = binding.llSetting;
        paperText = binding.tvSetting1;
        densityText = binding.tvSetting2;
    }

    @Override
    protected void initData() {
        // All three targets go through onViewAntiShakeClick, which drops fast repeated clicks.
        binding.llSetting.setOnClickListener(this::onViewAntiShakeClick);
        binding.imBtnPrint.setOnClickListener(this::onViewAntiShakeClick);
        binding.close.setOnClickListener(this::onViewAntiShakeClick);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityA4WrongPrintBinding createViewBinding() {
        return ActivityA4WrongPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 128 is FLAG_KEEP_SCREEN_ON, the flag added in initData.
        getWindow().clearFlags(128);
        try {
            // Both page lists are recycled; a failure there is only printed.
            for (Bitmap bitmap : (List<Bitmap>) bitmapList) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            for (Bitmap bitmap : (List<Bitmap>) physicalBitmapList) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // EventBus calls this on the main thread; the event code picks the branch.
        int eventCode = event.getEventCode();
        if (10037 == eventCode) {
            // The message is an Integer mode: 1 or 2 print the gray bitmap from BitmapCache, any
            // other value the print bitmap.
            int pageMode = (Integer) event.getMessage();
            Bitmap bitmap;
            if (pageMode != 1 && pageMode != 2) {
                bitmap = BitmapCache.getInstance().getPrintBitmap();
            } else {
                bitmap = BitmapCache.getInstance().getGrayBitmap();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                // The first bitmap of a job is saved as a PNG under the name print_wrong and its
                // path kept for printComplete and the upload.
                if (TextUtils.isEmpty(printFilePath)) {
                    File file = FileUtil.createImageFile("print_wrong");
                    if (BitmapUtils.save(bitmap.copy(bitmap.getConfig(), true), file, Bitmap.CompressFormat.PNG)) {
                        printFilePath = file.getPath();
                    }
                }
                List pages = pendingPages;
                if (pages != null && pages.size() > 0) {
                    printing = true;
                    PrinterBase printer = DeviceManager.getPrinter();
                    List current = pendingPages;
                    printer.printBitmap(current == null || current.size() == 1, bitmap);
                    // Same advance rule as printNextPage: non-roll paper or black-paper mode
                    // dequeue right after sending.
                    if ((this.paperType = PreferencesUtils.getInt("a4PrintPaperType", 0)) != 0 || isKoreanBlackPaperMode()) {
                        this.printPopup.updatePrintingIndex(pendingPages.size());
                        List remaining = pendingPages;
                        if (remaining != null && remaining.size() > 0) {
                            pendingPages.remove(0);
                        }
                    }
                } else {
                    // An empty queue ends the job as a success.
                    reportPrintResult("1", "\u6253\u5370\u6210\u529f");
                    commonPresenter.printComplete(this, 3, printFilePath, density, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean confirmed) {
                            CommonUtil.getInstance().finishPrintSession();
                        }
                    });
                    this.printPopup.dismiss();
                }
            }
        } else if (10140 == eventCode) {
            // Every Integer status, 7 included, is first reported as a failure with a text chosen
            // for 1, 2, 3 or a generic text with the number; only the first report of a print
            // counts.
            try {
                Object message = event.getMessage();
                if (message instanceof Integer) {
                    reportPrintResult("0", ((Integer) message).intValue() == 1 ? "\u5f00\u76d6"
                            : ((Integer) message).intValue() == 2 ? "\u7f3a\u7eb8"
                            : ((Integer) message).intValue() == 3 ? "\u8fc7\u70ed"
                            : "\u672a\u5b9a\u4e49\u8bbe\u5907\u8fd4\u56de\u7684\u9519\u8bef\u7c7b\u578b\uff1a"
                            + ((Integer) message).intValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int status = (Integer) event.getMessage();
            // Status 7 clears the cover flag, 1 marks the cover open and 2 marks paper out.
            if (status == 7) {
                coverOpen = false;
            } else if (status == 1) {
                coverOpen = true;
                // While a page is printing, the popup closes and stopPrint follows 800 ms later;
                // otherwise an open popup either offers next and cancel or closes when nothing is
                // left.
                if (printing) {
                    BasePopupView popup = this.printPopup;
                    if (popup != null && popup.isShow()) {
                        this.printPopup.dismiss();
                    }
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceManager.getPrinter().stopPrint();
                        }
                    }, 800L);
                } else {
                    BasePopupView popup = this.printPopup;
                    if (popup != null && popup.isShow()) {
                        if (pendingPages.size() > 0) {
                            this.printPopup.setPrintNextStatus(1.0F);
                            this.printPopup.setPrintNextTextContent(false);
                            this.printPopup.showCancelPrint();
                        } else {
                            this.printPopup.dismiss();
                            hideLoading();
                        }
                    }
                }
                // Pause is cleared after both cover-open branches.
                DeviceManager.getPrinter().setPrintPaused(false);
            } else if (status == 2) {
                Logger.log("******************* STATUS_OUT_PAPER *******************");
                outOfPaper = true;
                printing = false;
                this.paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                Logger.log("******************* \u7f3a\u7eb8mPrintPagesSize ******************* mPaperType = " + this.paperType
                        + "\uff0cprintPagesSize = " + pendingPages.size());
                // Roll paper with pages left marks a reprint and shows the printed count, for
                // example 6 total with 2 left shows 4; needReprint is cleared again after one
                // second.
                if (this.paperType == 0 && !isKoreanBlackPaperMode()) {
                    if (pendingPages.size() > 0) {
                        needReprint = true;
                        this.printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                    } else {
                        reportPrintResult("1", "\u6253\u5370\u6210\u529f");
                        commonPresenter.printComplete(this, 3, printFilePath, density, 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean confirmed) {
                                CommonUtil.getInstance().finishPrintSession();
                            }
                        });
                        this.printPopup.dismiss();
                    }
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            needReprint = false;
                        }
                    }, 1000L);
                } else {
                    // Other paper types act only while the popup is shown: a hint with the printed
                    // count, or success when nothing is left.
                    BasePopupView popup = this.printPopup;
                    if (popup != null && popup.isShow()) {
                        if (pendingPages.size() > 0) {
                            this.printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                        } else {
                            reportPrintResult("1", "\u6253\u5370\u6210\u529f");
                            commonPresenter.printComplete(this, 3, printFilePath, density, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean confirmed) {
                                    CommonUtil.getInstance().finishPrintSession();
                                }
                            });
                            this.printPopup.dismiss();
                        }
                    }
                }
            }
        } else if (eventCode == 10092) {
            hideLoading();
        } else if (eventCode == 10171) {
            // Shows the cancel option in the print popup if it is open.
            BasePopupView popup = this.printPopup;
            if (popup != null && popup.isShow()) {
                this.printPopup.showCancelPrint();
            }
        } else if (eventCode == 10144) {
            // Progress for the page being sent; a null message or a closed popup ends the
            // handling.
            PrintPorgress progress = (PrintPorgress) event.getMessage();
            if (progress == null) {
                return;
            }
            // the page is complete once nothing is left to send
            boolean pageSent = progress.getCount() == 0;
            progress.getProgress();
            BasePopupView popup = this.printPopup;
            if (popup == null || !popup.isShow()) {
                return;
            }
            this.printPopup.refreshTattooHint();
            // Roll paper outside black-paper mode waits for count 0 and progress 100 before
            // dequeuing.
            if ((this.paperType = PreferencesUtils.getInt("a4PrintPaperType", 0)) == 0 && !isKoreanBlackPaperMode()) {
                if (pageSent && progress.getProgress() == 100.0F) {
                    if (outOfPaper) {
                        // After paper ran out, the head is removed only if the printer reports the
                        // page done; pages still left bring back the out-of-paper hint.
                        if (DeviceManager.getPrinter().isPageDone() && pendingPages.size() > 0) {
                            pendingPages.remove(0);
                        }
                        if (pendingPages.size() > 0) {
                            needReprint = false;
                            this.printPopup.setPrintNextTextContent(false);
                            this.printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                        } else {
                            reportPrintResult("1", "\u6253\u5370\u6210\u529f");
                            commonPresenter.printComplete(this, 3, printFilePath, density, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean confirmed) {
                                    CommonUtil.getInstance().finishPrintSession();
                                }
                            });
                            this.printPopup.dismiss();
                        }
                    } else {
                        // Normal end of a roll page: the head is removed and, if pages remain, the
                        // popup waits for the user to press next (state 2).
                        needReprint = false;
                        printing = false;
                        if (pendingPages.size() > 0) {
                            pendingPages.remove(0);
                        }
                        this.printPopup.updatePrintingStatus(true);
                        if (pendingPages.size() > 0) {
                            this.printPopup.setPrintNextStatus(1.0F);
                            this.printPopup.setPrintNextTextContent(2);
                            this.printPopup.showCancelPrint();
                        } else {
                            reportPrintResult("1", "\u6253\u5370\u6210\u529f");
                            commonPresenter.printComplete(this, 3, printFilePath, density, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean confirmed) {
                                    CommonUtil.getInstance().finishPrintSession();
                                }
                            });
                            this.printPopup.dismiss();
                        }
                    }
                } else if (progress.getProgress() < 80.0F) {
                    this.printPopup.refreshTattooHint();
                }
            } else if (pageSent && progress.getProgress() == 100.0F) {
                printing = false;
                Logger.log("******************* \u6253\u5370\u8fdb\u5ea6\u56de\u8c03mPrintPagesSize ******************* "
                        + pendingPages.size());
                if (pendingPages.size() > 0) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log("******************* \u6253\u5370\u8fdb\u5ea6\u56de\u8c03 ******************* !isOutPaper = "
                                    + !outOfPaper + "\uff0c!isOpenCover = " + !coverOpen);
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
                                }, 800L);
                            }
                        }
                    }, 1000L);
                } else {
                    reportPrintResult("1", "\u6253\u5370\u6210\u529f");
                    commonPresenter.printComplete(this, 3, printFilePath, density, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean confirmed) {
                            CommonUtil.getInstance().finishPrintSession();
                        }
                    });
                    this.printPopup.dismiss();
                }
            }
        } else if (eventCode != 10003 && eventCode != 10146) {
            if (eventCode == 10170) {
                String message = (String) event.getMessage();
                // "0x01" reports the cancel, closes the print popup, shows the cancel popup (built
                // once, its dismiss ends the session) and stops the printer; "0x02" closes it,
                // unpauses and clears the cancel flag.
                if ("0x01".equals(message)) {
                    reportPrintResult("0", "\u7528\u6237\u4e3b\u52a8\u53d6\u6d88\u6253\u5370");
                    userCancelled = true;
                    BasePopupView popup = this.printPopup;
                    if (popup != null && popup.isShow()) {
                        this.printPopup.dismiss();
                    }
                    if (cancelPopup == null) {
                        cancelPopup = new CustomA4CancelPrintPopup(this);
                        XPopup.Builder builder = new XPopup.Builder(this);
                        Boolean noDismiss = Boolean.FALSE;
                        builder.dismissOnTouchOutside(noDismiss).dismissOnBackPressed(noDismiss).enableDrag(false).setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView view) {
                                super.onDismiss(view);
                                try {
                                    CommonUtil.getInstance().finishPrintSession();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).asCustom(cancelPopup);
                    }
                    cancelPopup.show();
                    DeviceManager.getPrinter().stopPrint();
                } else if ("0x02".equals(message)) {
                    BasePopupView view = cancelPopup;
                    if (view != null && view.isShow()) {
                        cancelPopup.dismiss();
                    }
                    DeviceManager.getPrinter().setPrintPaused(false);
                    userCancelled = false;
                }
            } else if (eventCode == 10169) {
                // Devices that are neither auto-paper nor silent-paper devices get a toast asking
                // to switch paper; getPaperChangeHint also reloads paperType, which the popup hint
                // below uses.
                if (!DeviceManager.getPrinter().isAutoPaperDevice() && !DeviceManager.getPrinter().isSilentPaperDevice()) {
                    String hint = getPaperChangeHint();
                    if (!TextUtils.isEmpty(hint)) {
                        ToastUtils.show(hint);
                    }
                }
                if (this.printPopup != null) {
                    // With pages left, the paper-type error is reported with code "1" and the
                    // popup offers next and cancel; with none left, the job completes and
                    // paperTypeError keeps the popup's dismiss from ending the session again.
                    if (pendingPages.size() > 0) {
                        reportPrintResult("1", "\u7eb8\u5f20\u7c7b\u578b\u9519\u8bef");
                        this.printPopup.setErrorPaperTypeHint(this.paperType);
                        this.printPopup.updatePrintingStatus(true);
                        this.printPopup.setPrintNextStatus(1.0F);
                        this.printPopup.setPrintNextTextContent(2);
                        this.printPopup.showCancelPrint();
                    } else {
                        reportPrintResult("1", "\u6253\u5370\u6210\u529f");
                        paperTypeError = true;
                        commonPresenter.printComplete(this, 3, printFilePath, density, 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean confirmed) {
                                CommonUtil.getInstance().finishPrintSession();
                            }
                        });
                        this.printPopup.dismiss();
                    }
                }
            }
        } else {
            reportPrintResult("0", "\u8fde\u63a5\u65ad\u5f00");
            BasePopupView popup = this.printPopup;
            if (popup != null && popup.isShow()) {
                this.printPopup.dismiss();
            }
            hideLoading();
            ToastUtils.showWithIcon(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000L);
            finish();
        }
    }

    public void onViewAntiShakeClick(View view) {
        // ClickUtils drops fast repeated clicks on the same view.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id != R.id.close) {
            if (id != R.id.imBtnPrint) {
                if (id == R.id.llSetting) {
                    // The popup gets the packed page count, or printRange while bitmapList is
                    // empty, and the physical page count, or the photo count while that list is
                    // empty.
                    CustomA4PrintSettingPopup popup = new CustomA4PrintSettingPopup(this, paperType, printMode, density, copies, pageStart, pageEnd,
                            bitmapList.size() == 0 ? printRange : bitmapList.size(), (physicalBitmapList.size() == 0 ? photoList : physicalBitmapList).size(), true, adaptivePaper, true,
                            new PrintSettingListener() {
                        @Override
                        public void onFontZoomChanged(int selectedPaperType) {}

                        @Override
                        public void onConfirm(int newPaperType, int newPrintMode, int newDensity, int newCopies, int rangeStart, int rangeEnd, boolean adaptive) {
                            // When device info is available, the new paper type is set on the
                            // printer, saved and written to the device record.
                            DevInfoEntity entity = DeviceManager.getPrinter().getDevInfo();
                            if (entity != null) {
                                entity.setA9576(newPaperType);
                                DeviceManager.getPrinter().setPaperType(newPaperType, true);
                                DeviceManager.getPrinter().savePaperType(newPaperType);
                                DevInfoRepository.getInstance().updateSn(entity);
                            }
                            // pages are rebuilt when the paper size, the fit mode or the print mode changed
                            if (PreferencesUtils.getInt("a4BigPaperTypePopup", 1) != bigPaperType
                                    || adaptivePaper != adaptive
                                    || newPrintMode != printMode) {
                                if (physicalBitmapList == null) {
                                    physicalBitmapList = new ArrayList<>();
                                }
                                // Emptying both lists makes refreshPreview rebuild the pages for
                                // the new size or mode.
                                physicalBitmapList.clear();
                                if (bitmapList == null) {
                                    bitmapList = new ArrayList<>();
                                }
                                bitmapList.clear();
                                physicalAdapter.setList(physicalBitmapList);
                                imageListAdapter.setList(bitmapList);
                            }
                            boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                            // Fill-width is used only for roll paper in actual-size mode without
                            // black paper.
                            imageListAdapter.setFillWidth(!blackPaper && newPaperType == 0 && newPrintMode == 1);
                            adaptivePaper = adaptive;
                            paperType = newPaperType;
                            printMode = newPrintMode;
                            density = newDensity;
                            copies = newCopies;
                            pageStart = rangeStart;
                            pageEnd = rangeEnd;
                            updateSettingText();
                            // The queue is rebuilt from the new range and copies, as in
                            // showPrintPopup.
                            pendingPages.clear();
                            List pages = new ArrayList<>();
                            for (int i = pageStart - 1; i < pageEnd; i++) {
                                pages.add(String.valueOf(i));
                            }
                            for (int i = 0; i < copies; i++) {
                                pendingPages.addAll(pages);
                                totalPages = pendingPages.size();
                            }
                            refreshPreview();
                        }

                        @Override
                        public void onCancel() {}
                    });
                    XPopup.Builder builder = new XPopup.Builder(this);
                    Boolean noDismiss = Boolean.FALSE;
                    builder.dismissOnBackPressed(noDismiss).dismissOnTouchOutside(noDismiss).enableDrag(false).asCustom(popup).show();
                }
            } else {
                try {
                    // Each print click may report a new result and starts with no paper-type
                    // error.
                    resultReported = false;
                    paperTypeError = false;
                    // The connection check code is 0, 26, 31 or 17 by event id; result -1 shows
                    // the connect dialog, where option 1 opens the device page and 2 asks to
                    // enable Bluetooth with request code 1005.
                    CommonUtil.getInstance()
                            .checkConnection(this,
                                    "A4_\u56fe\u6587\u4fbf\u7b7e_\u6253\u5370_\u7acb\u5373\u6253\u5370".equals(eventId) ? 0
                                            : "a4_click_learn_chinese".equals(eventId) ? 26 : "a4_click_piece_print".equals(eventId) ? 31 : 17,
                                    new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int result) {
                            if (result == -1) {
                                CommonUtil.getInstance().showConnectDialog(A4WrongPrintActivity.this, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(int option) {
                                        if (option == 1) {
                                            DeviceActivity.startWithType(A4WrongPrintActivity.this, 1);
                                        } else if (option == 2) {
                                            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                            A4WrongPrintActivity.this.startActivityForResult(intent, 1005);
                                        }
                                    }
                                });
                            } else if (CommonUtil.getInstance().isBigPaperDevice() && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
                                // Big-paper devices show the paper selection first unless
                                // KEY_A4_SHOW_PAPER_TYPE is off; its confirm runs the same start
                                // steps as the else branch.
                                CustomA4SelectPaperPopup selectPaperPopup = new CustomA4SelectPaperPopup(A4WrongPrintActivity.this,
                                        true, true, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean confirmed) {
                                        // Start steps: save history, mark printing, clear the
                                        // paper and cover flags, and take the page size for the
                                        // print popup.
                                        savePrintRecord();
                                        printing = true;
                                        outOfPaper = false;
                                        coverOpen = false;
                                        needReprint = false;
                                        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER",
                                                false);
                                        Bitmap bitmap;
                                        if (paperType == 0 && printMode == 0 || blackPaper
                                                || paperType == 1
                                                || paperType == 2
                                                || paperType == 3) {
                                            bitmap = (Bitmap) bitmapList.get(0);
                                        } else {
                                            // In physical mode the size comes from a capture of
                                            // the whole physical recycler.
                                            bitmap = BitmapUtils.captureRecyclerView(physicalRecycler);
                                        }
                                        paperWidth = bitmap.getWidth();
                                        paperHeight = bitmap.getHeight();
                                        showPrintPopup();
                                    }
                                });
                                XPopup.Builder builder = new XPopup.Builder(A4WrongPrintActivity.this);
                                Boolean noDismiss = Boolean.FALSE;
                                builder.dismissOnTouchOutside(noDismiss).dismissOnBackPressed(noDismiss).enableDrag(false).asCustom(selectPaperPopup).show();
                            } else {
                                savePrintRecord();
                                printing = true;
                                outOfPaper = false;
                                coverOpen = false;
                                needReprint = false;
                                boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                                Bitmap bitmap;
                                if (paperType == 0 && printMode == 0 || blackPaper
                                        || paperType == 1
                                        || paperType == 2
                                        || paperType == 3) {
                                    bitmap = (Bitmap) bitmapList.get(0);
                                } else {
                                    bitmap = BitmapUtils.captureRecyclerView(physicalRecycler);
                                }
                                paperWidth = bitmap.getWidth();
                                paperHeight = bitmap.getHeight();
                                showPrintPopup();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog through the base class, passing false.
        showLoading2(false);
    }
}
