/*
 * Builds printable pages from a photo list stored in preferences and sends them to a connected
 * printer one page at a time. initData reads intent extras and preferences. layoutPreviewImages or
 * layoutPhysicalImages then decode each photo through ThreadUtils.execute, scale it onto a white
 * page, and fill the bitmap lists that the two RecyclerViews show. A print click goes through
 * confirmPrint and startPrint to showPrintDialog, which fills pendingPages with page indexes and,
 * once the density is set, calls onDocPrintComplete to send the first page; later pages are driven
 * by the popup's callback and by EventBus events in onEvent, which share the status flags and the
 * pendingPages queue.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.content.Context;
import android.content.Intent;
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

import callback.ItemClickListener;
import callback.PrintSettingListener;
import callback.ThicknessCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4ImagePrintBinding;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4ImagePrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4PrintImageListAdapter;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4PrintPhysicalAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintSettingPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4WrapContentHintPopup;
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

import contract.CallbackView;
import contract.A4ImagePrintView;

import com.jess.arms.di.component.AppComponent;

import app.di.A4ImagePrintComponentImpl;

import app.imaging.ImageEnhancer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import log.Logger;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.XPopup;

import app.printer2.BitmapCache;
import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.storage.DevInfoRepository;

import click.ClickUtils;

/**
 * Presenter and views are wired by setupActivityComponent. initView must assign the view fields
 * before initData(Bundle) uses them, and onDestroy recycles every bitmap held in the three page
 * lists.
 */
public class A4ImagePrintActivity extends BaseBindingActivity<A4ImagePrintPresenter, ActivityA4ImagePrintBinding> implements
        A4ImagePrintView, CallbackView {


    /**
     * Injected in setupActivityComponent. Every successful finish path calls its printComplete
     * with the saved wrongImagePath and printThickness, and finishPrint runs in that callback.
     */
    @Inject
    CommonPresenter commonPresenter;

    private View rootView;
    private LinearLayout previewLayout;
    private LinearLayout bottomLayout;
    private RecyclerView physicalList;
    private RecyclerView imageList;
    /**
     * Read from the ISWRAPCONTENT extra, true when absent, and only copied into the saved print
     * record; per-photo fitting uses each ImageModel's own isWrapContent flag instead.
     */
    private boolean wrapContent;
    private TextView paperTypeText, densityText;

    /**
     * Created anew by each showPrintDialog call and reused for every page of that job; closed on
     * completion, disconnect, cover open or cancel.
     */
    private CustomA4PrintPopup printPopup;
    /**
     * Built on the first user cancel and kept, because its builder is not set to destroy it on
     * dismiss.
     */
    private CustomA4CancelPrintPopup cancelPopup;
    /**
     * Queue of page indexes still to send, held as decimal strings that index into previewBitmaps
     * or physicalBitmaps; the head is the next page, and each copy queues the whole range again.
     */
    private List<String> pendingPages = new ArrayList<>();
    /**
     * Number of copies; each copy appends the whole page range to pendingPages once more.
     */
    private int copies = 1;
    private int bigPaperType; // 0=A4 1=Letter 2=Legal 4=A5 5=B5
    private float a4Width;
    private float a4Height;
    /**
     * 0 at start and changed only from the settings popup, where side 1 with paperType 0, outside
     * black-paper mode, selects the physical list and fill-width display.
     */
    private int printSide;
    /**
     * Density level sent through startSetThickness before the first page; updateTitles shows one
     * label for 0, one for 2 and a third for any other value.
     */
    private int printThickness = 1;
    /**
     * Reloaded from the a4PrintPaperType preference at several points during printing. With 0,
     * outside black-paper mode, a page leaves the queue only after its progress reaches 100; with
     * any other value it leaves as soon as it is sent.
     */
    private int paperType = 1;
    /**
     * 1-based, inclusive bounds of the pages to print; showPrintDialog turns them into 0-based
     * indexes from pageRangeStart - 1 to pageRangeEnd - 1.
     */
    private int pageRangeStart = 1;
    private int pageRangeEnd = 1;
    private int tabType;
    /**
     * Set from the box_print_range extra, 0 when absent, overwritten with the page count in
     * showPrintList and saved into the print record.
     */
    private int printRange = 1;
    private int questionPieceType;
    private String docType;
    private String fileName;
    private String umengEventId;
    private String umengDescribe;
    /**
     * Photos parsed from the KEY_A4_PHOTO_LIST preference; stays null if the preference is empty
     * or fails to parse.
     */
    private List<ImageModel> photoModels;
    /**
     * Set once any non-wrap photo is taller than one page and gets split; it only triggers the
     * wrap-content hint before printing and is never cleared.
     */
    private boolean needsSplit;

    /**
     * Queue size right after filling; the out-of-paper hints subtract the current queue size from
     * it to show how many pages are done.
     */
    private int totalPages = 1;
    /**
     * True while a page is being sent; cleared when a page's progress reaches 100 or paper runs
     * out. A cover-open event stops the printer only while it is true.
     */
    private boolean printing;
    /**
     * Set only when a paper-type error event arrives with an empty queue; it keeps the print
     * popup's dismiss callback from calling finishPrint itself.
     */
    private boolean printCompleted;
    /**
     * True between a cancel event with message 0x01 and one with 0x02; while set, dismissing the
     * print popup leaves finishPrint to the cancel popup.
     */
    private boolean userCancelled;
    /**
     * Set by an out-of-paper status and cleared by the popup's callbacks, startPrint or a delayed
     * reset; while set, finished pages are not sent on automatically.
     */
    private boolean outOfPaper;
    /**
     * Set by cover status 1 and cleared by status 7, by the popup's callbacks, by startPrint, or
     * 800 ms after a page finishes while it is set.
     */
    private boolean coverOpen;
    /**
     * True while a paperType 0 job is stopped for paper with pages left; the popup's continue
     * state then shows the next-page text instead of sending. Cleared one second after being set.
     */
    private boolean paperWaiting;
    /**
     * Makes only the first reportPrintStatus call after a print click send a report; reset in
     * onViewAntiShakeClick.
     */
    private boolean printReporting;
    private A4PrintPhysicalAdapter physicalAdapter;
    private A4PrintImageListAdapter imageListAdapter;
    /**
     * Pages sent to the printer in the image-list modes; onDocPrintComplete and startPrint index
     * into it.
     */
    private List<Bitmap> previewBitmaps;
    /**
     * Pages the image list shows; every build branch adds one entry here for each entry in
     * previewBitmaps, so both lists stay the same length.
     */
    private List<Bitmap> printBitmaps;
    /**
     * Pages for the physical list, one per decoded photo, each as wide as the print width with a
     * height that follows the photo; the same bitmap is shown and sent.
     */
    private List<Bitmap> physicalBitmaps;
    /**
     * Starts with no permits; the decoding loop acquires it after handing a page to the
     * asynchronous enhancement, and the callback's release lets the loop go on to the next photo.
     */
    private Semaphore pageSemaphore;
    /**
     * Record passed in from history; savePrintRecord drops the stored record with the same id
     * before adding the new one.
     */
    private CacheRecordBean cacheRecord;
    /**
     * Path of a PNG of the first bitmap sent in a print, saved once per print click and passed to
     * printComplete; reset to empty by the print button.
     */
    private String wrongImagePath;
    /**
     * Index of the photo being finished in the image-list build; when it equals the last index the
     * list is shown, otherwise it moves on by one.
     */
    private int processedIndex;
    // Read and written by the print report listener.
    int reportState;

    /**
     * Reads the intent extras and stored preferences, chooses which list is visible, sets up both
     * adapters with empty lists and starts building the image-list pages. It uses the views
     * assigned in initView, so that must have run first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // Keeps the screen on while this screen is open; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        cacheRecord  = (CacheRecordBean)intent.getSerializableExtra("a4_print_cache_record_bean");
        wrapContent = intent.getBooleanExtra("ISWRAPCONTENT", true);
        tabType = intent.getIntExtra("a4_print_file_tab_type", 1);
        questionPieceType = intent.getIntExtra("A4_PRINT_QUESTION_PIECE_TYPE", 0);
        docType = intent.getStringExtra("a4_print_file_type");
        fileName = intent.getStringExtra("a4_print_file_name");
        printRange = intent.getIntExtra("box_print_range", 0);
        try {

            // The photo list comes from a JSON preference, not from the intent; a parse error is
            // only logged and leaves photoModels null.
            String jsonString = PreferencesUtils.getString("KEY_A4_PHOTO_LIST", "");
            if (!TextUtils.isEmpty(jsonString)) {
                photoModels =   JsonUtils.parseList(jsonString, ImageModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        umengEventId = intent.getStringExtra("box_umeng_evenid");
        umengDescribe = intent.getStringExtra("box_umeng_describe");

        // The stored paper type defaults to 0 here, replacing the field's initial 1.
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        printThickness = PreferencesUtils.getInt("printThickness13", 1);
        // Every start uses side 0, so with paperType 0 the first build goes to the image list.
        printSide = 0;
        bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        updateTitles();

        boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        // The image list is used for paperType 1, 2 or 3, for paperType 0 on side 0, or in
        // black-paper mode; any other case, such as paperType 0 on side 1, uses the physical list.
        // The same test recurs in startPrint, refreshPreview and onDocPrintComplete.
        if ((paperType == 0 && printSide == 0) || isKoreaBlackPaper || paperType == 1 || paperType == 2 || paperType ==3) {
            imageList.setVisibility(View.VISIBLE);
            physicalList.setVisibility(View.GONE);
        } else {
            imageList.setVisibility(View.GONE);
            physicalList.setVisibility(View.VISIBLE);
        }
        // Adapters start with no data; showPrintList and showPhysicalList hand them the bitmap
        // lists later.
        imageListAdapter = new A4PrintImageListAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        imageList.setLayoutManager(layoutManager);
        imageList.setAdapter(imageListAdapter);

        physicalAdapter = new A4PrintPhysicalAdapter(this, null);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        physicalList.setLayoutManager(layoutManager2);
        physicalList.setAdapter(physicalAdapter);

        physicalBitmaps = new ArrayList<Bitmap>();
        previewBitmaps = new ArrayList<Bitmap>();
        printBitmaps = new ArrayList<Bitmap>();
        // Fair semaphore with zero permits, so an acquire blocks until a matching release.
        pageSemaphore = new Semaphore(0, true);
        // Always builds the image-list pages first, even if the physical list was made visible;
        // physical pages are built by refreshPreview after a settings change.
        layoutPreviewImages();
    }

    /**
     * Binds the view fields from the generated binding; initData(Bundle) depends on these being
     * set.
     */
    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        previewLayout = binding.llBox;
        physicalList = binding.rcyDataPhysicalPaper;
        imageList = binding.rcyData;
        bottomLayout = binding.llSetting;
        paperTypeText = binding.tvSetting1;
        densityText = binding.tvSetting2;
    }

    @Override
    protected void initData() {
        // All three buttons go through onViewAntiShakeClick, which drops fast repeat clicks.
        binding.llSetting.setOnClickListener(this::onViewAntiShakeClick);
        binding.imBtnPrint.setOnClickListener(this::onViewAntiShakeClick);
        binding.close.setOnClickListener(this::onViewAntiShakeClick);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects commonPresenter and the presenter, passing this activity as both the view and
        // the callback view.
        A4ImagePrintComponentImpl.builder().appComponent(appComponent).view(this).callbackView(this).build().inject(this);
    }


    /**
     * Starts the screen without the ISWRAPCONTENT extra, so initData reads wrapContent as true.
     */
    public static void startWithFile(Context context, int tabType, String fileName, String docType, int printRange, String umengEventId, String umengDescribe) {
        Intent intent = new Intent(context, A4ImagePrintActivity.class);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        intent.putExtra("a4_print_file_type", docType);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("box_umeng_evenid", umengEventId);
        intent.putExtra("box_umeng_describe", umengDescribe);
        context.startActivity(intent);
    }

    /**
     * Same as startWithFile but passes wrapContent explicitly.
     */
    public static void startWithWrapContent(Context context, boolean wrapContent, int tabType, String fileName, String docType, int printRange, String umengEventId, String umengDescribe) {
        Intent intent = new Intent(context, A4ImagePrintActivity.class);
        intent.putExtra("ISWRAPCONTENT", wrapContent);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        intent.putExtra("a4_print_file_type", docType);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("box_umeng_evenid", umengEventId);
        intent.putExtra("box_umeng_describe", umengDescribe);
        context.startActivity(intent);
    }

    /**
     * Checks the printer connection, then either asks the user to connect, or shows the paper
     * popup before startPrint when paper-size selection applies, or calls startPrint directly.
     */
    private void confirmPrint() {
        // Cleared before every attempt so a completion flag from an earlier job does not suppress
        // finishPrint on dismiss.
        printCompleted = false;
        // Printer check type is 9 for the two scan-recognition describe strings and 5 for
        // everything else.
        int printType = 5;
        if ("首页-扫描识别-打印".equals(umengDescribe) || "A4_扫描识别_打印_立即打印".equals(umengDescribe)) {
            printType = 9;
        }
        CommonUtil.getInstance().checkPrinter(this, printType, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int which) {
                // -1 from checkPrinter leads to the connect dialog: action 1 opens the device
                // screen, action 2 asks the system to enable Bluetooth with request code 1005, and
                // printing does not start from here.
                if (which == -1) {
                    CommonUtil.getInstance().showConnectDialog(A4ImagePrintActivity.this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int action) {
                            if (action == 1) {
                                DeviceActivity.startWithType(A4ImagePrintActivity.this, 1);
                            } else if (action == 2) {
                                Intent btIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                startActivityForResult(btIntent, 1005);
                            }
                        }
                    });
                } else {
                    // The paper popup is skipped when the device lacks paper sizes or the
                    // KEY_A4_SHOW_PAPER_TYPE preference, true by default, is off.
                    if (!CommonUtil.getInstance().supportsPaperSizes() || !PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
                        // Size analytics is sent only for this file name, and only sizes 0, 1 and
                        // 2 send an event.
                        if ("图片美化打印".equals(fileName)) {
                            int pageSize = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                            if (pageSize == 1) {
                                EventReporter.getInstance().reportLanguageEvent("图片打印_打印_纸张类型_Letter");
                            } else if (pageSize == 2) {
                                EventReporter.getInstance().reportLanguageEvent("图片打印_打印_纸张类型_Legal");
                            } else if (pageSize == 0) {
                                EventReporter.getInstance().reportLanguageEvent("图片打印_打印_纸张类型_A4");
                            }
                        }
                        startPrint();
                    } else {
                        // The popup's confirm callback reports the chosen size the same way and
                        // then prints.
                        CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(A4ImagePrintActivity.this, true, true, "图片美化打印".equals(fileName), new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isUpdate) {
                                if ("图片美化打印".equals(fileName)) {
                                    int pageSize = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                                    if (pageSize == 1) {
                                        EventReporter.getInstance().reportLanguageEvent("图片打印_打印_纸张类型_Letter");
                                    } else if (pageSize == 2) {
                                        EventReporter.getInstance().reportLanguageEvent("图片打印_打印_纸张类型_Legal");
                                    } else if (pageSize == 0) {
                                        EventReporter.getInstance().reportLanguageEvent("图片打印_打印_纸张类型_A4");
                                    }
                                }
                                startPrint();
                            }
                        });
                        // Not dismissible by back or outside touch, so the user has to act inside
                        // the popup.
                        new XPopup.Builder(A4ImagePrintActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(false)
                                .asCustom(popup)
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Saves the history record, clears the paper and cover flags and measures the first page
     * before opening the print popup. In the image-list modes it needs at least one built page in
     * previewBitmaps.
     */
    private void startPrint() {
        savePrintRecord();
        printing = true;
        outOfPaper = false;
        coverOpen = false;
        paperWaiting = false;
        boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        Bitmap bitmap;
        // Image-list modes measure the first prepared page; the physical mode captures the whole
        // RecyclerView as one bitmap and measures that.
        if ((paperType == 0 && printSide == 0) || isKoreaBlackPaper || paperType == 1 || paperType == 2 || paperType == 3) {
            bitmap = previewBitmaps.get(0);
        } else {
            bitmap = BitmapUtils.captureRecyclerView(physicalList);
        }
        // These sizes only go to the print popup; the pages actually sent come from the page
        // lists.
        a4Width = bitmap.getWidth();
        a4Height = bitmap.getHeight();
        showPrintDialog();
    }

    /**
     * Rebuilds pages for the mode the settings now select when its list is empty, otherwise only
     * switches list visibility. The settings confirm empties the lists when size or side changes,
     * which forces the rebuild.
     */
    private void refreshPreview() {
        boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        if ((paperType == 0 && printSide == 0) || isKoreaBlackPaper || paperType == 1 || paperType == 2 || paperType ==3) {
            // Loading is shown here and again inside the build; showPrintList hides it when the
            // last photo is done.
            if (printBitmaps == null || printBitmaps.isEmpty()) {
                showLoading();
                if (previewBitmaps == null) {
                    previewBitmaps = new ArrayList<>();
                }
                if (printBitmaps == null) {
                    printBitmaps = new ArrayList<>();
                }
                previewBitmaps.clear();
                printBitmaps.clear();
                layoutPreviewImages();
            } else {
                imageList.setVisibility(View.VISIBLE);
                physicalList.setVisibility(View.GONE);
            }
        } else {
            // Physical pages are kept in their own list, so switching modes back and forth does
            // not decode the photos again.
            if (physicalBitmaps == null || physicalBitmaps.size() == 0) {
                showLoading();
                if (physicalBitmaps == null) {
                    physicalBitmaps = new ArrayList<>();
                }
                physicalBitmaps.clear();
                layoutPhysicalImages();
            } else {
                imageList.setVisibility(View.GONE);
                physicalList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Decodes every photo and lays it onto white pages sized for the chosen paper, filling
     * previewBitmaps and printBitmaps. The work waits for the next layout pass of previewLayout,
     * runs the photo loop through ThreadUtils.execute, and ends in showPrintList.
     */
    private void layoutPreviewImages() {
        // Restarts the photo counter that decides when the last photo is done.
        processedIndex = 0;
        // Toggling visibility requests a layout, so the global-layout listener added below gets
        // called.
        previewLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);
        previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so one request builds the pages once.
                previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // New lists replace the old ones; the adapters keep showing their earlier lists
                // until showPrintList hands over the new one.
                previewBitmaps = new ArrayList<>();
                printBitmaps = new ArrayList<>();
                boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                float paperLength;
                float otherHeight;
                // Page size in pixels at a width of 2520 is 2520 / widthMm * heightMm. Letter
                // gives paperLength 2520 / 216 * 279 = 3255 and otherHeight 2520 / 216 * 271.25 ≈
                // 3164.6. Sizes 1, 2, 4 and 5 use fixed values, and any other size falls to the A4
                // branch.
                if (CommonUtil.getInstance().supportsPaperSizes()) {
                    bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                    if (bigPaperType == 1) {
                        paperLength = 2520 / 216f * 279f;
                        otherHeight = 2520 / 216f * 271.25f;
                    } else if (bigPaperType == 2) {
                        paperLength = 2520 / 216f * 356f;
                        otherHeight = 2520 / 216f * 346.11f;
                    } else if (bigPaperType == 4) {
                        paperLength = 2520 / 148f * 210f;
                        otherHeight = 2520 / 148f * 208f;
                    } else if (bigPaperType == 5) {
                        paperLength = 2520 / 176f * 250f;
                        otherHeight = 2520 / 176f * 248f;
                    } else {
                        // On a compact A4 model the length depends on paper: 295.6 mm in
                        // black-paper mode, 288 for paperType 0, 286 for 4, 295.6 for 1 and 297
                        // otherwise, with length and printable height equal. Other models use 294
                        // and 285 mm.
                        paperLength = 2520 / 210f * (DeviceManager.getInstance().isCompactA4Model() ?
                                (isKoreaBlackPaper ? 295.6f : (paperType == 0 ? 288 : paperType == 4 ? 286 : (paperType == 1 ? 295.6f : 297))) : 294);
                        otherHeight = 2520 / 210f * (DeviceManager.getInstance().isCompactA4Model() ?
                                (isKoreaBlackPaper ? 295.6f : (paperType == 0 ? 288 : paperType == 4 ? 286 : (paperType == 1 ? 295.6f : 297))) : 285);
                    }
                } else {
                    paperLength = 2520 / 210f * (DeviceManager.getInstance().isCompactA4Model() ?
                            (isKoreaBlackPaper ? 295.6f : (paperType == 0 ? 288 : paperType == 4 ? 286 : (paperType == 1 ? 295.6f : 297))) : 294);
                    otherHeight = 2520 / 210f * (DeviceManager.getInstance().isCompactA4Model() ?
                            (isKoreaBlackPaper ? 295.6f : (paperType == 0 ? 288 : paperType == 4 ? 286 : (paperType == 1 ? 295.6f : 297))) : 285);
                }
                // Printable width keeps the printable-to-full height ratio at width 2520. Letter:
                // 2520 / 3255 * 3164.6 = 2450. A4 on a non-compact model: 2520 * 285 / 294 ≈
                // 2442.9, with otherHeight 3420.
                float otherWidth = 2520 / paperLength * otherHeight;
                showLoading();
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Photos are handled in order, so page order in the lists follows
                        // photoModels, and a photo that spans several pages adds them one after
                        // another.
                        for (int index = 0; index < photoModels.size(); index++) {
                            ImageModel model = photoModels.get(index);
                            String path = model.getLocalTempPath();
                            // Prefers the temporary edited copy and falls back to the original
                            // path when it is empty.
                            if (path.isEmpty()) {
                                path = model.getLocal_path();
                            }
                            Bitmap bitmap = BitmapUtils.decodeFile(path);
                            // A photo that fails to decode adds no page; the branch at the end of
                            // the loop only advances the counter.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                PhotoEditEntity photoEdit = model.getModel();
                                float scaleWidth = otherWidth / ((float) bitmap.getWidth());
                                float scaleHeight = otherHeight / ((float) bitmap.getHeight());
                                // Wrap-content photos are fitted whole onto one page; other photos
                                // are scaled to a reference width and may be split across pages.
                                if (model.isWrapContent()) {
                                    // The smaller scale keeps the whole photo on the page. A
                                    // 1000x2000 photo on a 2450x3164 Letter page gets min(2.45,
                                    // 1.58) = 1.58, about 1582x3164, drawn 434 px from the left.
                                    float scale = Math.min(scaleWidth, scaleHeight);
                                    Bitmap outBitmap = BitmapUtils.scaleBitmap(bitmap, scale, scale, false);
                                    Bitmap whiteBgBitmap = Bitmap.createBitmap((int) otherWidth, (int) otherHeight, Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(whiteBgBitmap);
                                    canvas.drawColor(Color.WHITE);
                                    // Centred horizontally and aligned to the top; the rest of the
                                    // page stays white.
                                    canvas.drawBitmap(outBitmap, Math.abs(whiteBgBitmap.getWidth() - outBitmap.getWidth()) / 2, 0, null);
                                    // Photos without an edit model, or with edit id -1 or 17, go
                                    // through BitmapProcessor's asynchronous preparation; others
                                    // are resized directly.
                                    if (photoEdit == null || photoEdit.getId() == -1 || photoEdit.getId() == 17) {
                                        // Converted asynchronously; the loop waits on the semaphore until the callback runs.
                                        BitmapProcessor.prepareBitmapCallback(whiteBgBitmap, false, new ImageEnhancer.ResultCallback() {
                                            @Override
                                            public void onGetBitmap(Bitmap arg) {
                                                // The prepared bitmap goes to previewBitmaps for
                                                // sending, and a copy, height-compensated when the
                                                // device asks for it, goes to printBitmaps for
                                                // display.
                                                previewBitmaps.add(arg);
                                                Bitmap   bitmap = arg.copy(arg.getConfig(), true);

                                                // newHeight = printWidth * height / paperWidth, so
                                                // when the printer width equals the paper width the
                                                // height stays unchanged.
                                                if (DeviceManager.getInstance().needsCompensation()) {
                                                    float targetWidth = BitmapProcessor.getPaperWidth();
                                                    float scaleFactor = targetWidth / bitmap.getHeight();
                                                    int newHeight = (int) (DeviceManager.getInstance().getPrintWidth() / scaleFactor);
                                                    bitmap = ImageEnhancer.resizeToSize(bitmap,
                                                            bitmap.getWidth(), newHeight);
                                                }
                                                printBitmaps.add(bitmap);
                                                // The callback tracks progress through
                                                // processedIndex because it runs apart from the
                                                // loop's own index.
                                                if (processedIndex == photoModels.size() - 1) {
                                                    showPrintList();
                                                } else {
                                                    processedIndex = processedIndex + 1;
                                                }
                                                // Lets the blocked loop continue with the next
                                                // photo.
                                                pageSemaphore.release();
                                            }
                                        });
                                        try {
                                            // Blocks until the callback releases, so only one
                                            // photo is prepared at a time and pages stay in order.
                                            // An interrupt is only logged and the loop goes on.
                                            pageSemaphore.acquire();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // desiredHeight = desiredWidth * h / w keeps the aspect
                                        // ratio: with a print width of 1200, a 2450x3164 page
                                        // becomes 1200x1549.
                                        float desiredWidth = DeviceManager.getInstance().getPrintWidth();
                                        float desiredHeight = desiredWidth / ((float) whiteBgBitmap.getWidth() / (float) whiteBgBitmap.getHeight());
                                        Bitmap shivBitmap = BitmapUtils.resizeBitmap(whiteBgBitmap, (int) desiredWidth, (int) desiredHeight);
                                        printBitmaps.add(shivBitmap);
                                        // The resized page is shown, and a copy, narrowed to the
                                        // paper width when compensation is needed, is kept for
                                        // sending.
                                        Bitmap disposeBitmap = shivBitmap.copy(shivBitmap.getConfig(), true);
                                        if (DeviceManager.getInstance().needsCompensation()) {
                                            disposeBitmap = ImageEnhancer.resizeKeepRatio(disposeBitmap,
                                                    disposeBitmap.getWidth(), disposeBitmap.getHeight(),
                                                    BitmapProcessor.getPaperWidth());
                                        }
                                        previewBitmaps.add(disposeBitmap);
                                        if (processedIndex == photoModels.size() - 1) {
                                            showPrintList();
                                        } else {
                                            processedIndex = processedIndex + 1;
                                        }
                                    }
                                } else {
                                    // Non-wrap photos are sized against a fixed reference width
                                    // per paper size, so a photo wider than that reference fills
                                    // more of the page, and results taller than a page are split.
                                    float newImageWidth;
                                    float newImageHeight;
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    int printWidth;
                                    int printHeight;
                                    int a4PrintWidth;
                                    int a4PrintHeight;
                                    // Preview width is the screen width minus 26 dp on each side.
                                    int padding = AutoSizeUtils.dp2px(A4ImagePrintActivity.this, 26) * 2;
                                    float imgW = ScreenUtils.getScreenSize(A4ImagePrintActivity.this)[0] - padding;
                                    // Reads the size preference for each photo; the bigPaperType
                                    // field is not used in this branch.
                                    int type = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                                    if (CommonUtil.getInstance().supportsPaperSizes()) {
                                        if (type == 1) {
                                            printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 216);
                                            printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 279);
                                            Logger.debug("mm208px = " + printWidth + "，mm291px = " + printHeight);
                                            // convertPx maps the paper size in pixels to the unit
                                            // used below; adding 0.5 before the int cast rounds to
                                            // the nearest whole value.
                                            a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                            a4PrintHeight = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight) + 0.5f);
                                        } else if (type == 2) {
                                            printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 216);
                                            printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 360.9f);
                                            Logger.debug("mm208px = " + printWidth + "，mm291px = " + printHeight);
                                            a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                            a4PrintHeight = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight) + 0.5f);
                                        } else if (type == 4) {
                                            printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 148);
                                            printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 210);
                                            Logger.debug("mm208px = " + printWidth + "\nmm291px = " + printHeight);
                                            a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                            a4PrintHeight = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight) + 0.5f);
                                        } else if (type == 5) {
                                            printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 176);
                                            printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 250);
                                            Logger.debug("mm208px = " + printWidth + "\nmm291px = " + printHeight);
                                            a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                            a4PrintHeight = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight) + 0.5f);
                                        } else {
                                            printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 210);
                                            printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 297);
                                            Logger.debug("mm208px = " + printWidth + "，mm291px = " + printHeight);
                                            a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                            a4PrintHeight = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight) + 0.5f);
                                        }
                                    } else {
                                        printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 210);
                                        printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 297);
                                        Logger.debug("mm208px = " + printWidth + "，mm291px = " + printHeight);
                                        a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                        a4PrintHeight = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight) + 0.5f);
                                    }
                                    Logger.debug("A4ImagePrint bitmapWidth = " + width + "\nA4ImagePrint bitmapHeight = " + height
                                            + "\nA4ImagePrint imgW = " + imgW + "\nA4ImagePrint a4PrintWidth = " + a4PrintWidth
                                            + "\nA4ImagePrint a4PrintHeight = " + a4PrintHeight);
                                    float scale = 0.0f;
                                    Logger.debug("scale = " + scale);
                                    float originalScaleW;
                                    float originalScaleH;
                                    // originalScaleW is the photo width over a reference width per
                                    // size: 1386 for 5, 1165 for 4, 1700 for 1 and 2, else 1654. A
                                    // 1654 px wide photo on A4 gets 1.0, an 827 px one 0.5.
                                    // originalScaleH is only logged.
                                    originalScaleW = ((float) width) * 1.0f / (type == 5 ? 1386 : type == 4 ? 1165 : type == 1 || type == 2 ? 1700 : 1654);
                                    originalScaleH = 1.0f * ((float) height) / (type == 5 ? 1969 : type == 4 ? 1653 : type == 1 ? 2200 : type == 2 ? 2800 : 2339);
                                    // Starts from the narrower of the preview width and the
                                    // printable width, scaled by the reference ratio.
                                    newImageWidth = Math.min(imgW, a4PrintWidth) * originalScaleW;
                                    // Height follows the photo's aspect ratio, and the cast drops
                                    // the fraction.
                                    newImageHeight = (int) ((newImageWidth / ((float) width)) * ((float) height));
                                    Logger.debug("scale originalScale = " + originalScaleW + "\nscale originalHeightScale = " + originalScaleH +
                                            "\nscale imageWidth = " + newImageWidth + "\nscale imageHeight = " + newImageHeight);
                                    // A result wider than the preview is shrunk to the preview
                                    // width with the height scaled by the same factor; a width of
                                    // 2000 at imgW 1000 halves the height.
                                    if (newImageWidth > imgW) {
                                        originalScaleW = imgW / newImageWidth;
                                        newImageHeight *= originalScaleW;
                                        Logger.debug("newScale newScale = " + originalScaleW + "\nnewScale imageWidth = " + imgW
                                                + "\nnewScale imageHeight = " + newImageHeight);
                                        newImageWidth = imgW;
                                    }
                                    Logger.debug("tempBitmapWidth = " + width + "\ntempBitmapHeight = " + height
                                            + "\nimageWidth = " + newImageWidth + "\nimageHeight = " + newImageHeight
                                            + "\nscaleWidth = " + scaleWidth + "\nscaleHeight = " + scaleHeight
                                            + "\na4Height = " + paperLength + "\na4Height * scaleHeight = " + (paperLength * scaleHeight)
                                            + "\notherWidth = " + otherWidth + "\notherHeight = " + otherHeight
                                            + "\notherHeight * scaleHeight = " + (otherHeight * scaleHeight)
                                            + "\na4PrintWidth = " + a4PrintWidth + "\na4PrintHeight = " + a4PrintHeight + "\nimgW = " + imgW);
                                    // The scaled photo is what the page-height test and the split
                                    // below work on.
                                    Bitmap scaleBitmap = BitmapUtils.createScaledBitmap(bitmap, (int) newImageWidth, (int) newImageHeight, false);


                                    // maxH is one page's height at the preview width, imgW *
                                    // a4PrintHeight / a4PrintWidth. With imgW 1000, a4PrintWidth
                                    // 800 and a4PrintHeight 1035 it is about 1294.
                                    float maxH = (imgW / a4PrintWidth) * a4PrintHeight;
                                    if (newImageHeight > maxH) {
                                        if (!needsSplit) {
                                            needsSplit = true;
                                        }
                                        // Page count rounds up: a 3000 px tall photo with maxH
                                        // 1294 gives ceil(2.32) = 3 slices.
                                        int bitmapsCount = (int) Math.ceil(scaleBitmap.getHeight() / maxH);
                                        Logger.debug("bitmapsList's count is " + bitmapsCount);
                                        List<Bitmap> bitmapsList = BitmapUtils.splitBitmap(A4ImagePrintActivity.this, scaleBitmap, bitmapsCount, maxH);
                                        Logger.debug("bitmapsList's size is " + bitmapsList.size());
                                        for (int sliceIndex = 0; sliceIndex < bitmapsList.size(); sliceIndex++) {
                                            Bitmap slice = bitmapsList.get(sliceIndex);
                                            scaleWidth = otherWidth / slice.getWidth();
                                            scaleHeight = otherHeight / slice.getHeight();
                                            // The scale is fixed by the first slice, so every
                                            // slice, including a shorter last one, keeps the same
                                            // magnification.
                                            if (scale == 0.0f) {
                                                scale = Math.min(scaleWidth, scaleHeight);
                                            }
                                            slice = BitmapUtils.scaleBitmap(slice, scale, scale, false);
                                            Bitmap whiteBgBitmap = Bitmap.createBitmap((int) otherWidth, (int) otherHeight, Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(whiteBgBitmap);
                                            canvas.drawColor(Color.WHITE);
                                            canvas.drawBitmap(slice, Math.abs(whiteBgBitmap.getWidth() - slice.getWidth()) / 2, 0, null);
                                            float desiredWidth = DeviceManager.getInstance().getPrintWidth();
                                            float desiredHeight = desiredWidth / ((float) whiteBgBitmap.getWidth() / (float) whiteBgBitmap.getHeight());
                                            Bitmap shivBitmap = BitmapUtils.resizeBitmap(whiteBgBitmap, (int) desiredWidth, (int) desiredHeight);
                                            // Unedited photos and those with id -1 or 17 get a
                                            // brightness pass here instead of the asynchronous
                                            // preparation used for single pages.
                                            if (photoEdit == null || photoEdit.getId() == -1 || photoEdit.getId() == 17) {
                                                shivBitmap = ImageEnhancer.enhanceBrightness(shivBitmap);
                                            }

                                            // As in the synchronous single-page branch,
                                            // printBitmaps gets the resized page and
                                            // previewBitmaps the copy used for sending.
                                            printBitmaps.add(shivBitmap);
                                            Bitmap disposeBitmap = shivBitmap.copy(shivBitmap.getConfig(), true);
                                            if (DeviceManager.getInstance().needsCompensation()) {
                                                disposeBitmap = ImageEnhancer.resizeKeepRatio(disposeBitmap,
                                                        disposeBitmap.getWidth(), disposeBitmap.getHeight(),
                                                        BitmapProcessor.getPaperWidth());
                                            }
                                            previewBitmaps.add(disposeBitmap);
                                            // After the last slice the photo counts as done; the
                                            // release lets the acquire after the slice loop return
                                            // at once, since this branch has no callback to wait
                                            // for.
                                            if (sliceIndex == bitmapsList.size() - 1) {
                                                if (processedIndex == photoModels.size() - 1) {
                                                    showPrintList();
                                                } else {
                                                    processedIndex = processedIndex + 1;
                                                }
                                                pageSemaphore.release();
                                            }
                                        }
                                        try {
                                            pageSemaphore.acquire();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A photo that fits on one page is scaled up or down to
                                        // fit the printable area, then handled like a wrap-content
                                        // photo.
                                        scaleWidth = otherWidth / scaleBitmap.getWidth();
                                        scaleHeight = otherHeight / scaleBitmap.getHeight();
                                        float newScale = Math.min(scaleWidth, scaleHeight);
                                        Logger.debug("newScale scale = " + newScale + "\nnewScale scaleWidth = " + scaleWidth + "\nnewScale scaleHeight = " + scaleHeight);
                                        Bitmap outBitmap = BitmapUtils.scaleBitmap(scaleBitmap, newScale, newScale, false);
                                        Bitmap whiteBgBitmap = Bitmap.createBitmap((int) otherWidth, (int) otherHeight, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(whiteBgBitmap);
                                        canvas.drawColor(Color.WHITE);
                                        canvas.drawBitmap(outBitmap, Math.abs(whiteBgBitmap.getWidth() - outBitmap.getWidth()) / 2, 0, null);
                                        if (photoEdit == null || photoEdit.getId() == -1 || photoEdit.getId() == 17) {
                                            BitmapProcessor.prepareBitmapCallback(whiteBgBitmap, false, new ImageEnhancer.ResultCallback() {
                                                @Override
                                                public void onGetBitmap(Bitmap arg) {
                                                    previewBitmaps.add(arg);
                                                    Bitmap bitmap = arg.copy(arg.getConfig(), true);

                                                    if (DeviceManager.getInstance().needsCompensation()) {
                                                        float targetWidth = BitmapProcessor.getPaperWidth();
                                                        float scaleFactor = targetWidth / bitmap.getHeight();
                                                        int newHeight = (int) (DeviceManager.getInstance().getPrintWidth() / scaleFactor);
                                                        bitmap = ImageEnhancer.resizeToSize(bitmap,
                                                                bitmap.getWidth(), newHeight);
                                                    }
                                                    printBitmaps.add(bitmap);
                                                    if (processedIndex == photoModels.size() - 1) {
                                                        showPrintList();
                                                    } else {
                                                        processedIndex = processedIndex + 1;
                                                    }
                                                    pageSemaphore.release();
                                                }
                                            });
                                            // Same wait as in the wrap-content branch; the
                                            // callback releases after adding the page.
                                            try {
                                                pageSemaphore.acquire();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            float desiredWidth = DeviceManager.getInstance().getPrintWidth();
                                            float desiredHeight = desiredWidth / ((float) whiteBgBitmap.getWidth() / (float) whiteBgBitmap.getHeight());
                                            Bitmap shivBitmap = BitmapUtils.resizeBitmap(whiteBgBitmap, (int) desiredWidth, (int) desiredHeight);
                                            printBitmaps.add(shivBitmap);
                                            Bitmap disposeBitmap = shivBitmap.copy(shivBitmap.getConfig(), true);
                                            if (DeviceManager.getInstance().needsCompensation()) {
                                                disposeBitmap = ImageEnhancer.resizeKeepRatio(disposeBitmap,
                                                        disposeBitmap.getWidth(), disposeBitmap.getHeight(),
                                                        BitmapProcessor.getPaperWidth());
                                            }
                                            previewBitmaps.add(disposeBitmap);
                                            if (processedIndex == photoModels.size() - 1) {
                                                showPrintList();
                                            } else {
                                                processedIndex = processedIndex + 1;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Advances the counter for the skipped photo so a later photo
                                // still reaches the last index. If the failed photo is the last
                                // one, a load-failed toast appears and the list is shown with the
                                // pages made so far.
                                processedIndex = processedIndex + 1;
                                if (index == photoModels.size() - 1) {
                                    ToastUtils.showText(A4ImagePrintActivity.this.getResources().getString(R.string.loadFailed));
                                    showPrintList();
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds one page per photo for the physical list, each as wide as the print width and as tall
     * as the scaled photo, then calls showPhysicalList. It waits for a layout pass of
     * previewLayout like layoutPreviewImages, but needs no semaphore because nothing here is
     * asynchronous.
     */
    private void layoutPhysicalImages() {
        previewLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);
        previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                float paperLength;
                float otherHeight;
                if (CommonUtil.getInstance().supportsPaperSizes()) {
                    bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                    if (bigPaperType == 1) {
                        paperLength = 2520 / 216f * 279f;
                        otherHeight = 2520 / 216f * 271.25f;
                    } else if (bigPaperType == 2) {
                        paperLength = 2520 / 216f * 356f;
                        otherHeight = 2520 / 216f * 346.11f;
                    } else if (bigPaperType == 4) {
                        paperLength = 2520 / 148f * 210f;
                        otherHeight = 2520 / 148f * 208f;
                    } else if (bigPaperType == 5) {
                        paperLength = 2520 / 176f * 250f;
                        otherHeight = 2520 / 176f * 248f;
                    } else {
                        // Non-compact models use 291 and 282 mm here rather than the 294 and 285
                        // of the image-list build.
                        paperLength = 2520 / 210f * (DeviceManager.getInstance().isCompactA4Model() ?
                                (isKoreaBlackPaper ? 295.6f : (paperType == 0 ? 288 : paperType == 4 ? 286 : (paperType == 1 ? 295.6f : 297))) : 291);
                        otherHeight = 2520 / 210f * (DeviceManager.getInstance().isCompactA4Model() ?
                                (isKoreaBlackPaper ? 295.6f : (paperType == 0 ? 288 : paperType == 4 ? 286 : (paperType == 1 ? 295.6f : 297))) : 282);
                    }
                } else {
                    paperLength = 2520 / 210f * (DeviceManager.getInstance().isCompactA4Model() ?
                            (isKoreaBlackPaper ? 295.6f : (paperType == 0 ? 288 : paperType == 4 ? 286 : (paperType == 1 ? 295.6f : 297))) : 291);
                    otherHeight = 2520 / 210f * (DeviceManager.getInstance().isCompactA4Model() ?
                            (isKoreaBlackPaper ? 295.6f : (paperType == 0 ? 288 : paperType == 4 ? 286 : (paperType == 1 ? 295.6f : 297))) : 282);
                }
                // With 291 and 282 mm, otherWidth = 2520 * 282 / 291 ≈ 2442.1; on a compact model
                // with equal length and height it is exactly 2520.
                float otherWidth = 2520 / paperLength * otherHeight;
                showLoading();
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int index = 0; index < photoModels.size(); index++) {
                            ImageModel model = photoModels.get(index);
                            String path = model.getLocalTempPath();
                            if (path.isEmpty()) {
                                path = model.getLocal_path();
                            }
                            Bitmap bitmap = BitmapUtils.decodeFile(path);
                            // An undecodable photo is skipped, but if it is the last one the list
                            // is still shown with the pages made so far.
                            if (bitmap == null || bitmap.isRecycled()) {
                                if (index == photoModels.size() - 1) {
                                    showPhysicalList();
                                }
                                continue;
                            }
                            PhotoEditEntity photoEdit = model.getModel();
                            float newImageWidth;
                            float newImageHeight;
                            // The bitmap is non-null here; a photo that fails to decode is
                            // skipped above.
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            int printWidth;
                            int printHeight;
                            int a4PrintWidth;
                            // Preview width is the screen width minus 26 dp on each side, as in
                            // the image-list build.
                            int padding = AutoSizeUtils.dp2px(A4ImagePrintActivity.this, 26) * 2;
                            float imgW = ScreenUtils.getScreenSize(A4ImagePrintActivity.this)[0] - padding;
                            int type = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                            if (CommonUtil.getInstance().supportsPaperSizes()) {
                                if (type == 1) {
                                    printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 216);
                                    printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 279);
                                    Logger.debug("mm208px = " + printWidth + "，mm291px = " + printHeight);
                                    a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                    CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight);
                                } else if (type == 2) {
                                    printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 216);
                                    printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 360.9f);
                                    Logger.debug("mm208px = " + printWidth + "，mm291px = " + printHeight);
                                    a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                    CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight);
                                } else if(type == 4) {
                                    printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 148);
                                    printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 210);
                                    Logger.debug("mm208px = " + printWidth + "\nmm291px = " + printHeight);
                                    a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                    CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight);
                                } else if(type == 5) {
                                    printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 176);
                                    printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 250);
                                    Logger.debug("mm208px = " + printWidth + "\nmm291px = " + printHeight);
                                    a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                    CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight);
                                } else  {
                                    printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 210);
                                    printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 297);
                                    Logger.debug("mm208px = " + printWidth + "，mm291px = " + printHeight);
                                    a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                    CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight);
                                }
                            } else {
                                printWidth = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 210);
                                printHeight = AutoSizeUtils.mm2px(A4ImagePrintActivity.this, 297);
                                Logger.debug("mm208px = " + printWidth + "，mm291px = " + printHeight);
                                a4PrintWidth = (int) (CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printWidth) + 0.5f);
                                CommonUtil.getInstance().convertPx(A4ImagePrintActivity.this, printHeight);
                            }
                            float scale = 0.0f;
                            Logger.debug("scale = " + scale);
                            // Unlike the image-list build, the reference width follows the
                            // bigPaperType field, which the layout listener refreshes from the
                            // preference only when the device supports paper sizes.
                            float originalScaleW = ((float) width) * 1.0f / (bigPaperType == 5 ? 1386
                                    : bigPaperType == 4 ? 1165
                                    : bigPaperType == 1 || bigPaperType == 2 ? 1700 : 1654);
                            newImageWidth = Math.min(imgW, a4PrintWidth) * originalScaleW;
                            newImageHeight = (int) ((newImageWidth / ((float) width)) * ((float) height));
                            Logger.debug("scale originalScale = " + originalScaleW + "\nscale imageWidth = " + newImageWidth + "\nscale imageHeight = " + newImageHeight);
                            // When the scaled photo is wider than the preview, imgW stays the
                            // preview width and the height shrinks; otherwise imgW becomes the
                            // scaled width, so the bitmap below keeps that width.
                            if (newImageWidth > imgW) {
                                float newScale = imgW / newImageWidth;
                                newImageHeight *= newScale;
                                Logger.debug("newScale newScale = " + newScale + "\nnewScale imageWidth = " + imgW + "\nnewScale imageHeight = " + newImageHeight);
                            } else {
                                imgW = newImageWidth;
                            }

                            Bitmap scaleBitmap = BitmapUtils.createScaledBitmap(bitmap, (int) imgW, (int) newImageHeight, false);
                            // fitScale stretches the photo to the printable width otherWidth.
                            float fitScale = otherWidth / imgW;
                            Bitmap fitBitmap = BitmapUtils.scaleBitmap(scaleBitmap, fitScale, fitScale, false);
                            // Photos narrower than the reference width are then shrunk by their
                            // ratio, so an 827 px photo on A4, ratio 0.5, ends up half the page
                            // width and centred; wider photos keep the full width.
                            float limitScale = Math.min(originalScaleW, 1.0f);
                            Bitmap outBitmap = BitmapUtils.scaleBitmap(fitBitmap, limitScale, limitScale, false);
                            // The page is as tall as the scaled photo, not a fixed page height.
                            Bitmap whiteBgBitmap = Bitmap.createBitmap((int) otherWidth, outBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(whiteBgBitmap);
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(outBitmap, Math.abs(whiteBgBitmap.getWidth() - outBitmap.getWidth()) / 2, 0, null);
                            // The page is resized to the printer width with the same aspect ratio.
                            float desiredWidth = DeviceManager.getInstance().getPrintWidth();
                            float desiredHeight = desiredWidth / ((float) whiteBgBitmap.getWidth() / (float) whiteBgBitmap.getHeight());
                            Bitmap shivBitmap = BitmapUtils.resizeBitmap(whiteBgBitmap, (int) desiredWidth, (int) desiredHeight);
                            if (photoEdit == null || photoEdit.getId() == -1 || photoEdit.getId() == 17) {
                                shivBitmap = ImageEnhancer.enhanceBrightness(shivBitmap);
                            }

                            // Only one bitmap per photo is kept here, and it is both shown and
                            // sent.
                            physicalBitmaps.add(shivBitmap);
                            // Uses the loop index here because this path has no asynchronous step.
                            if (index == photoModels.size() - 1) {
                                showPhysicalList();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * True only when isA4oKorean() is true, the black-paper preference is set (read with true as
     * default here) and the print mode preference equals 1; any exception gives false. Other
     * checks in this class read the same preference with false as default.
     */
    private boolean isKoreaBlackPaperMode() {
        try {
            if (CommonUtil.getInstance().isA4oKorean() && PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true)
                    && PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE", 0) == 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the page at the head of pendingPages, or finishes the job when the queue is empty. It
     * runs for the first page after the density is set and for later pages from the popup and the
     * progress event; it is synchronized on the activity so two calls of it cannot overlap.
     */
    private synchronized void onDocPrintComplete() {
        Logger.debug("******************* onDocPrintComplete *******************");
        // An empty queue means every page was sent: report success, let the presenter finish and
        // close the popup.
        if (pendingPages == null || pendingPages.isEmpty()) {
            reportPrintStatus("1", "打印成功");
            commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean b) {
                    CommonUtil.getInstance().finishPrint();
                }
            });
            printPopup.dismiss();
        } else {
            try {
                boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                Bitmap bitmap;
                // Image-list modes send from previewBitmaps and the physical mode from
                // physicalBitmaps, indexed by the head string, so "2" sends the third page.
                if ((paperType == 0 && printSide == 0) || isKoreaBlackPaper || paperType == 1 || paperType == 2 || paperType ==3) {
                    bitmap = previewBitmaps.get(Integer.parseInt(pendingPages.get(0)));
                } else {
                    bitmap = physicalBitmaps.get(Integer.parseInt(pendingPages.get(0)));
                }
                // A missing or recycled bitmap is only logged; the page stays in the queue and
                // nothing is sent.
                if (bitmap != null && !bitmap.isRecycled()) {
                    if (pendingPages == null || pendingPages.isEmpty()) {
                        printPopup.dismiss();
                    } else {
                        printing = true;
                        // Sends only while a printer is connected; otherwise the queue is left
                        // unchanged.
                        if (DeviceManager.getInstance().isConnected()) {
                            // The first argument is true when this is the last queued page.
                            DeviceManager.getInstance().startPrintBitmap((pendingPages == null || pendingPages.size() == 1), bitmap);
                            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                            // For paperType other than 0, or in black-paper mode, the page leaves
                            // the queue as soon as it is sent; for paperType 0 the progress event
                            // removes it when printing ends.
                            if (paperType != 0 || isKoreaBlackPaperMode()) {
                                printPopup.updatePrintingIndex(pendingPages.size());
                                if (!pendingPages.isEmpty()) {
                                    pendingPages.remove(0);
                                }
                            }
                        }
                    }
                } else {
                    Logger.debug(bitmap == null ? "bitmap is null" : (bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one print report per print click through CommonUtil; success is "1" or "0" and msg
     * labels the outcome. Errors are only logged.
     */
    private void reportPrintStatus(String success, String msg) {
        try {
            // Only the first call after a click reports, so a later outcome, such as success after
            // an earlier error, is dropped.
            if (printReporting) {
                return;
            }
            printReporting = true;
            // Report type is 7 for scan recognition and 2 for every other file.
            int reportType = "扫描识别".equals(fileName) ? 7 : 2;
            CommonUtil.getInstance().reportPrint(A4ImagePrintActivity.this, commonPresenter,
                    reportType, new ImagePrintOptionListener(A4ImagePrintActivity.this, success, msg, reportType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds this print to the PRINTRECORD history in preferences as JSON, replacing the record this
     * screen was opened from and keeping the newest 20.
     */
    private void savePrintRecord() {
        List<CacheRecordBean> records = JsonUtils.parseList(PreferencesUtils.getString("PRINTRECORD", ""), CacheRecordBean.class);
        if (records == null) {
            records = new ArrayList<>();
        }
        // Reprinting from history removes the earlier entry with the same id, so the print appears
        // once, at the end.
        if (cacheRecord != null) {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getId() == cacheRecord.getId()) {
                    records.remove(i);
                    break;
                }
            }
        }
        // Only the first photo's original path is stored as the thumbnail; the full photo list
        // goes in as JSON.
        ArrayList<String> pathList = new ArrayList<>();
        if (photoModels.size() > 0) {
            pathList.add(photoModels.get(0).getLocal_path());
        }
        String modelJson = JsonUtils.toJson(photoModels);
        CacheRecordBean bean = new CacheRecordBean();
        long currentTimeMillis = System.currentTimeMillis();
        // The id is one more than the last record's, or 1 for an empty history. With ids 1 to 20
        // the new one is 21, and the trimming loop then drops id 1.
        bean.setId(records.size() == 0 ? 1 : records.get(records.size() - 1).getId() + 1);
        bean.setRecordTime(DateFormatUtils.getInstance().formatTimestamp(currentTimeMillis));
        bean.setGroupType("PieceImage");
        bean.setPathList(pathList);
        bean.setImageModelJson(modelJson);
        bean.setType(tabType);
        bean.setTitle(fileName);
        bean.setDocType(docType);
        bean.setImgUrl(pathList.size() > 0 ? pathList.get(0) : "");
        bean.setRange(printRange);
        bean.setEvenId(umengEventId);
        bean.setEvenDescribe(umengDescribe);
        bean.setShowPrintModel(true);
        bean.setShowPrintLength(true);
        bean.setWrapContent(wrapContent);
        // The paper size is stored only for tab type 2.
        if (tabType == 2) {
            bean.setA4PaperType(bigPaperType);
        }
        // Keep at most 20 records, dropping the oldest.
        while (records.size() >= 20) {
            records.remove(0);
        }
        records.add(bean);
        PreferencesUtils.putString("PRINTRECORD", JsonUtils.toJson(records));
    }

    /** After the last photo: the page range covers every page made, and the print list is shown. */
    private void showPrintList() {
        pageRangeEnd = printBitmaps.size();
        printRange = printBitmaps.size();
        // List updates and hideLoading go to the main thread, since this is reached from the photo
        // loop or an enhancement callback.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    updateTitles();
                    imageListAdapter.setList(printBitmaps);
                    imageList.setVisibility(View.VISIBLE);
                    physicalList.setVisibility(View.GONE);
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * After the last photo: the page range covers every page made, and the photo list is shown.
     * It sets only pageRangeEnd, not printRange.
     */
    private void showPhysicalList() {
        pageRangeEnd = physicalBitmaps.size();
        // Posted to the main thread for the same reason as showPrintList, since the photo loop
        // calls it.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    updateTitles();
                    physicalAdapter.setList(physicalBitmaps);
                    imageList.setVisibility(View.GONE);
                    physicalList.setVisibility(View.VISIBLE);
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

	/**
	 * Writes the paper label with the copy count, and the density label. The paper label is chosen
	 * in order: black-paper mode, folded-only device, perforated-only device or paperType 3,
	 * paperType 2, paperType 1 with perforating or folded by model, else roll.
	 */
	private void updateTitles() {
        boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        paperTypeText.setText(String.format("%s、%d%s",
                getResources().getString(isKoreaBlackPaper ? R.string.str_folded_paper :
                        DeviceManager.getInstance().isFoldedPaperOnly() ? R.string.str_folded_paper :
                                DeviceManager.getInstance().isPerforatedPaperOnly() || (paperType == 3) ? R.string.str_perforating_paper :
                                        (paperType == 2) ? R.string.str_a4_paper :
                                                (paperType == 1) ? ((DeviceManager.getInstance().isPerforatingModel() || (DeviceManager.getInstance().isCompactA4Model() || DeviceManager.getInstance().isPerforatingModelLite()) || DeviceManager.getInstance().isPerforatingModelPro()) ? R.string.str_perforating_paper : R.string.str_folded_paper) :
                                                        R.string.str_roll_paper),
                copies, getResources().getString(R.string.str_copy)));
        // Density label: 0 and 2 have their own strings, and any other value shows the middle
        // label.
        densityText.setText(String.format("%s", getResources().getString(printThickness == 0 ? R.string.print_density_lig :
                (printThickness == 2 ? R.string.print_density_dar : R.string.plp_middle))));
    }

    /**
     * Reloads paperType from the preference, builds the toast text naming the expected paper and
     * rewrites the paper label. Unlike updateTitles, the label here checks paperType 3 first and
     * ignores the black-paper preference.
     */
    private String updatePaperHint() {
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        String tipStr = "";
        boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        if (isKoreaBlackPaper) {
            tipStr = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_folded_paper));
        } else if (paperType == 3) {
            tipStr = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_perforating_paper));
        } else if (paperType == 2) {
            tipStr = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_a4_paper));
        } else if (paperType == 1) {
            tipStr = getResources().getString(R.string.str_chg_other_paper, getResources().getString((DeviceManager.getInstance().isPerforatingModel() || (DeviceManager.getInstance().isCompactA4Model() || DeviceManager.getInstance().isPerforatingModelLite()) || DeviceManager.getInstance().isPerforatingModelPro()) ?
                    R.string.str_perforating_paper : R.string.str_folded_paper));
        } else {
            tipStr = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));
        }
        // If either text view is null, only the text is returned.
        if (paperTypeText != null && densityText != null) {
            paperTypeText.setText(String.format("%s、%d%s",
                    getResources().getString(paperType == 3 ? R.string.str_perforating_paper :
                            DeviceManager.getInstance().isFoldedPaperOnly() ? R.string.str_folded_paper :
                                    DeviceManager.getInstance().isPerforatedPaperOnly() ? R.string.str_perforating_paper :
                                            (paperType == 2) ? R.string.str_a4_paper :
                                                    (paperType == 1) ? ((DeviceManager.getInstance().isPerforatingModel() || (DeviceManager.getInstance().isCompactA4Model() || DeviceManager.getInstance().isPerforatingModelLite()) || DeviceManager.getInstance().isPerforatingModelPro()) ? R.string.str_perforating_paper : R.string.str_folded_paper)
                                                            :
                                                            R.string.str_roll_paper),
                    copies, getResources().getString(R.string.str_copy)));
        }
        return tipStr;
    }

    /**
     * Reports the print event, fills pendingPages from the page range and copies, and opens the
     * print popup. Sending starts only in onShow after the density is set; later pages come from
     * the popup's callback and from onEvent.
     */
    private void showPrintDialog() {
        int sizeType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        Map<String, String> paramMap = new HashMap<>();
        // Analytics parameters: a size name from the size preference, where any value other than
        // 0, 2, 4 and 5 is reported as Letter, and a paper name from paperType.
        paramMap.put("尺寸", sizeType == 2 ? "Legal" : sizeType == 0 ? "A4" : sizeType == 4 ? "A5" : sizeType == 5 ? "B5" : "Letter");
        paramMap.put("纸张", paperType == 1 ? "折叠纸" : (paperType == 2 ? "A4纸" : (paperType == 3 ? "分页纸" : "卷纸")));
        EventReporter.getInstance().reportEvent(umengEventId, paramMap);

        pendingPages.clear();
        List<String> temps = new ArrayList<String>();
        // Indexes are 0-based: range 1 to 3 gives "0", "1", "2"; with copies 2 the queue is
        // 0,1,2,0,1,2 and totalPages is 6.
        for (int i = pageRangeStart - 1; i < pageRangeEnd; i++) {
            temps.add(String.valueOf(i));
        }
        // With copies 0 the loop does not run, so the queue stays empty and totalPages keeps its
        // earlier value.
        for (int m = 0; m < copies; m++) {
            pendingPages.addAll(temps);
            totalPages = pendingPages.size();
        }
        // The popup gets the page count, the first page's size and whether side 1 is chosen; its
        // callback passes the user's choice as printState.
        printPopup = new CustomA4PrintPopup(A4ImagePrintActivity.this, totalPages, a4Width, a4Height, printSide == 1, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int printState) {
                Logger.debug("******************* printState ******************* " + printState);
                // -1 empties the queue and resets the flags, so any later send finds nothing left.
                if (printState == -1) {
                    paperWaiting = false;
                    outOfPaper = false;
                    coverOpen = false;
                    pendingPages.clear();
                } else if (printState == 0) {
                    paperWaiting = false;
                    outOfPaper = false;
                    coverOpen = false;
                    pendingPages.clear();
                    List<String> temps = new ArrayList<String>();
                    for (int i = pageRangeStart - 1; i < pageRangeEnd; i++) {
                        temps.add(String.valueOf(i));
                    }
                    for (int m = 0; m < copies; m++) {
                        pendingPages.addAll(temps);
                        totalPages = pendingPages.size();
                    }
                    onDocPrintComplete();
                    printPopup.updatePrintingIndex(0);
                } else if (printState == 1) {
                    paperWaiting = false;
                    outOfPaper = false;
                    coverOpen = false;
                    reportPrintStatus("1", "打印成功");
                    commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean b) {
                            CommonUtil.getInstance().finishPrint();
                        }
                    });
                    printPopup.dismiss();
                } else if (printState == 2) {
                    outOfPaper = false;
                    coverOpen = false;
                    paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                    if (paperWaiting && paperType == 0 && !isKoreaBlackPaper) {
                        printPopup.setPrintNextTextContent(true);
                    } else {
                        if (pendingPages.size() > 0) {
                            onDocPrintComplete();
                            printPopup.updatePrintingIndex(pendingPages.size());
                        }
                    }
                }
            }
        });
        new XPopup.Builder(A4ImagePrintActivity.this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        try {
                            // Finishing is left to other paths when printing stopped for cover,
                            // paper, completion or a user cancel.
                            if (!coverOpen && !outOfPaper && !printCompleted && !userCancelled) {
                                CommonUtil.getInstance().finishPrint();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // The density is set first, and the first page is sent only when the
                        // printer confirms it.
                        DeviceManager.getInstance().startSetThickness(printThickness, new ThicknessCallback() {
                            @Override
                            public void onSetThickness(boolean isSuccess) {
                                if (isSuccess) {
                                    onDocPrintComplete();
                                } else {
                                    // On failure the report, popup close and toast end the
                                    // attempt; printing is left true.
                                    reportPrintStatus("0", "浓度设置失败");
                                    if (printPopup != null) {
                                        printPopup.dismiss();
                                    }
                                    ToastUtils.showText(getResources().getString(R.string.print_failed));
                                    hideLoading();
                                    printing = true;
                                }
                            }
                        });
                    }
                })
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .asCustom(printPopup)
                .show();
    }

    /**
     * Clears the keep-screen-on flag and recycles every bitmap in the three page lists; exceptions
     * are only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            for (Bitmap bitmap : previewBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            for (Bitmap bitmap : printBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            for (Bitmap bitmap : physicalBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles printer events on the main thread: codes 10037, 10140, 10144 and 10169 drive the
     * print flow and the queue, 10003 and 10146 close the screen, 10170 handles cancel, and 10171
     * and 10092 only update the UI.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();
        // Takes a prepared bitmap from BitmapCache, the gray one for message 1 or 2 and otherwise
        // the print one, and sends it as the next page, or finishes when the queue is empty.
        if (10037 == eventCode) {
            Bitmap bitmap = null;
            int iRet = (int) event.getMessage();
            if(iRet==1||iRet==2){
                bitmap =  BitmapCache.getInstance().getGrayBitmap();
            }else {
                bitmap =  BitmapCache.getInstance().getPrintBitmap();
            }
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // Only the first bitmap of a job is saved as wrongImagePath, because the print click
            // resets the path to empty.
            if(TextUtils.isEmpty(wrongImagePath)){
                File  file = FileUtil.createA4ImageFile("print_wrong");
                Bitmap b =   bitmap.copy(bitmap.getConfig(),true);
                boolean success = BitmapUtils.saveBitmap(b,file,Bitmap.CompressFormat.PNG);
                if(success){
                    wrongImagePath = file.getPath();
                }
            }
            // An empty queue means the job is done: report success and finish instead of sending.
            if (pendingPages == null || pendingPages.size() <= 0) {
                reportPrintStatus("1", "打印成功");
                commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean b) {
                        CommonUtil.getInstance().finishPrint();
                    }
                });
                printPopup.dismiss();
                return;
            }
            printing = true;
            DeviceManager.getInstance().startPrintBitmap((pendingPages == null || pendingPages.size() == 1), bitmap);
            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            // Same queue rule as onDocPrintComplete: for paperType other than 0, or in black-paper
            // mode, the page is removed once sent.
            if (paperType != 0 || isKoreaBlackPaperMode()) {
                printPopup.updatePrintingIndex(pendingPages.size());
                if (pendingPages != null && pendingPages.size() > 0) {
                    pendingPages.remove(0);
                }
            }
        } else if (10140 == eventCode) {
            // Reports the device status as a failure, with its own label for 1, 2 and 3, then
            // updates the cover and paper flags from the same value.
            try {
                Object obj = event.getMessage();
                if (obj instanceof Integer) {
                    reportPrintStatus("0", (((Integer)obj).intValue() == 1 ? "开盖" :
                            (((Integer)obj).intValue() == 2 ? "缺纸" :
                                    (((Integer)obj).intValue() == 3 ? "过热" : "未定义设备返回的错误类型："+obj))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int mStatus = (int) event.getMessage();
            // Status 7 clears the cover flag, 1 sets it, and 2 marks paper as out.
            if (mStatus == 7) {
                coverOpen = false;
            } else if (mStatus == 1) {
                // If a page is being sent, the popup closes and the printer is stopped 800 ms
                // later; otherwise, with pages left, the popup offers continue or cancel.
                coverOpen = true;
                if (printing) {
                    if (printPopup != null && printPopup.isShow()) {
                        printPopup.dismiss();
                    }
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceManager.getInstance().stopPrint();
                        }
                    }, 800L);
                } else {
                    if (printPopup != null && printPopup.isShow()) {
                        if (pendingPages.size() > 0) {
                            printPopup.setPrintNextStatus(1f);
                            printPopup.setPrintNextTextContent(false);
                            printPopup.showCancelPrint();
                        } else {
                            printPopup.dismiss();
                            hideLoading();
                        }
                    }
                }
                // The device is marked as not printing in every cover-open case.
                DeviceManager.getInstance().setPrinting(false);
            } else if (mStatus == 2) {
                Logger.debug("******************* STATUS_OUT_PAPER *******************");
                outOfPaper = true;
                printing = false;
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                Logger.debug("******************* 缺纸mPrintPagesSize ******************* mPaperType = "
                        + paperType + "，printPagesSize = " + pendingPages.size());
                // For paperType 0 outside black-paper mode with pages left, the job waits for
                // paper: paperWaiting is set and the hint shows pages done, so 6 total and 2 left
                // shows 4.
                if (paperType == 0 && !isKoreaBlackPaperMode()) {
                    if (pendingPages.size() > 0) {
                        paperWaiting = true;
                        printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                    } else {
                        reportPrintStatus("1", "打印成功");
                        commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean b) {
                                CommonUtil.getInstance().finishPrint();
                            }
                        });
                        printPopup.dismiss();
                    }
                    // paperWaiting is cleared one second later in either case.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            paperWaiting = false;
                        }
                    }, 1000L);
                } else {
                    // Other paper types only update a showing popup, and an empty queue counts as
                    // success.
                    if (printPopup != null && printPopup.isShow()) {
                        if (pendingPages.size() > 0) {
                            printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                        } else {
                            reportPrintStatus("1", "打印成功");
                            commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean b) {
                                    CommonUtil.getInstance().finishPrint();
                                }
                            });
                            printPopup.dismiss();
                        }
                    }
                }
            }
        } else if (eventCode == 10092) {
            hideLoading();
        } else if (eventCode == 10171) {
            if (printPopup != null && printPopup.isShow()) {
                printPopup.showCancelPrint();
            }
        } else if (eventCode == 10144) {
            // Progress of the current page; a count of 0 with progress 100 marks the page as
            // finished.
            PrintPorgress progress = (PrintPorgress) event.getMessage();
            if (progress == null) {
                return;
            }
            boolean isExit = progress.getCount() == 0;
            progress.getProgress();
            // Ignored when no print popup is showing.
            if (printPopup == null || !printPopup.isShow()) {
                return;
            }
            printPopup.refreshTattooHint();
            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            if (paperType == 0 && !isKoreaBlackPaperMode()) {
                // For paperType 0 outside black-paper mode, a finished page never triggers the
                // next one; the user continues from the popup.
                if (isExit && progress.getProgress() == 100f) {
                    if (outOfPaper) {
                        // After paper ran out, the page is removed only if the device reports a
                        // completed page, so an unfinished page is sent again.
                        if (DeviceManager.getInstance().hasCompletedPage()) {
                            if (pendingPages.size() > 0) {
                                pendingPages.remove(0);
                            }
                        }
                        if (pendingPages.size() > 0) {
                            paperWaiting = false;
                            printPopup.setPrintNextTextContent(false);
                            printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                        } else {
                            reportPrintStatus("1", "打印成功");
                            printing = false;
                            commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean b) {
                                    CommonUtil.getInstance().finishPrint();
                                }
                            });
                            printPopup.dismiss();
                        }
                    } else {
                        // Normal end: remove the page just printed and prompt for the next, or
                        // finish when none remain.
                        paperWaiting = false;
                        printing = false;
                        if (pendingPages.size() > 0) {
                            pendingPages.remove(0);
                        }
                        printPopup.updatePrintingStatus(true);
                        if (pendingPages.size() > 0) {
                            printPopup.setPrintNextStatus(1f);
                            printPopup.setPrintNextTextContent(2);
                            printPopup.showCancelPrint();
                        } else {
                            reportPrintStatus("1", "打印成功");
                            commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean b) {
                                    CommonUtil.getInstance().finishPrint();
                                }
                            });
                            printPopup.dismiss();
                        }
                    }
                } else if (progress.getProgress() < 80f) {
                    // Below 80 percent the popup keeps its printing animation running.
                    printPopup.startPrintingAnimation();
                }
            } else {
                // Other paper types move on by themselves: one second after a page ends, the next
                // is sent unless paper or cover is flagged.
                if (isExit && progress.getProgress() == 100f) {
                    printing = false;
                    Logger.debug("******************* 打印进度回调mPrintPagesSize ******************* " + pendingPages.size());
                    if (pendingPages.size() > 0) {
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("******************* 打印进度回调 ******************* !isOutPaper = "
                                        + !outOfPaper + "，!isOpenCover = " + !coverOpen);
                                if (!outOfPaper && !coverOpen) {
                                    printPopup.startPrintingAnimation();
                                    onDocPrintComplete();
                                }
                                // A flagged paper or cover problem is cleared 800 ms later without
                                // sending; the popup's continue action then resumes the job.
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
                        reportPrintStatus("1", "打印成功");
                        commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean b) {
                                CommonUtil.getInstance().finishPrint();
                            }
                        });
                        printPopup.dismiss();
                    }
                }
            }
        } else if (eventCode == 10003 || eventCode == 10146) {
            // A disconnect reports failure, closes the popup, shows a four-second toast and closes
            // the screen.
            reportPrintStatus("0", "连接断开");
            if (printPopup != null && printPopup.isShow()) {
                printPopup.dismiss();
            }
            hideLoading();
            ToastUtils.showWithIcon(R.mipmap.pop_pic_bluetooth_nor,
                    getResources().getString(R.string.ble_disconnected_hint), 4000L);
            finish();
        } else if (eventCode == 10170) {
            // The message is a string: "0x01" starts a cancel and "0x02" ends it; other values are
            // ignored.
            String type = (String) event.getMessage();
            if ("0x01".equals(type)) {
                reportPrintStatus("0", "用户主动取消打印");
                userCancelled = true;
                if (printPopup != null && printPopup.isShow()) {
                    printPopup.dismiss();
                }
                // The cancel popup is built once, and its dismiss calls finishPrint.
                if (cancelPopup == null) {
                    cancelPopup = new CustomA4CancelPrintPopup(this);
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView basePopupView) {
                                    super.onDismiss(basePopupView);
                                    try {
                                        CommonUtil.getInstance().finishPrint();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .asCustom(cancelPopup);
                }
                cancelPopup.show();
                // The printer is told to stop after the cancel popup is shown.
                DeviceManager.getInstance().stopPrint();
            } else if ("0x02".equals(type)) {
                // The cancel is over: close its popup, mark the device as not printing and let
                // dismissals of the print popup call finishPrint again.
                if (cancelPopup != null && cancelPopup.isShow()) {
                    cancelPopup.dismiss();
                }
                DeviceManager.getInstance().setPrinting(false);
                userCancelled = false;
            }
        } else if (eventCode == 10169) {
            // Shows a toast naming the expected paper unless the device hides or skips this hint.
            if (!DeviceManager.getInstance().hidesPaperTypeHint() && !DeviceManager.getInstance().skipsPaperTypeHint()) {
                String tipStr = updatePaperHint();
                if (!TextUtils.isEmpty(tipStr)) {
                    ToastUtils.showText(tipStr);
                }
            }
            if (printPopup != null) {
                // With pages left, the popup shows the paper error and offers continue or cancel;
                // otherwise the job counts as done and printCompleted keeps the popup's dismiss
                // from finishing again.
                if (pendingPages.size() > 0) {
                    reportPrintStatus("1", "纸张类型错误");
                    printPopup.setErrorPaperTypeHint(paperType);
                    printPopup.updatePrintingStatus(true);
                    printPopup.setPrintNextStatus(1f);
                    printPopup.setPrintNextTextContent(2);
                    printPopup.showCancelPrint();
                } else {
                    reportPrintStatus("1", "打印成功");
                    printCompleted = true;
                    commonPresenter.printComplete(A4ImagePrintActivity.this, 3, wrongImagePath, printThickness, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean b) {
                            CommonUtil.getInstance().finishPrint();
                        }
                    });
                    printPopup.dismiss();
                }
            }
        }
    }

    /**
     * Click handler for print, settings and close; clicks that ClickUtils flags as too fast are
     * dropped.
     */
    public void onViewAntiShakeClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.imBtnPrint) {
            try {
                // Each print click starts with a fresh report and no saved sample image.
                printReporting = false;
                wrongImagePath = "";
                boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                if ("图片美化打印".equals(fileName)) {
                    // For this file name, a paperType 0 job with split photos on side 0, or in
                    // black-paper mode, first shows a hint; cancel posts event 10249 and closes
                    // the screen, confirm goes on to confirmPrint.
                    if (needsSplit && paperType == 0 && (printSide == 0 || isKoreaBlackPaper)) {
                        CustomA4WrapContentHintPopup popup = new CustomA4WrapContentHintPopup(A4ImagePrintActivity.this, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isCancel) {
                                if (isCancel) {
                                    EventBus.getDefault().post(new MessageEvent(10249));
                                    finish();
                                } else {
                                    confirmPrint();
                                }
                            }
                        });
                        new XPopup.Builder(this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(popup)
                                .show();
                    } else {
                        confirmPrint();
                    }
                } else {
                    confirmPrint();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.llSetting) {
            // The page count offered is the physical page count when physical pages exist,
            // otherwise the photo count; the flags after it depend on fileName.
            CustomA4PrintSettingPopup popup = new CustomA4PrintSettingPopup(A4ImagePrintActivity.this,
                    paperType, printSide, printThickness, copies, pageRangeStart, pageRangeEnd, 0,
                    (physicalBitmaps.size() == 0 ? photoModels : physicalBitmaps).size(), false, false,
                    !"拼图打印".equals(fileName) && !"自由拼图".equals(fileName),
                    "图片美化打印".equals(fileName) || "自由拼图".equals(fileName),
                    new PrintSettingListener() {
                        @Override
                        public void onFontZoomChanged(int printRange) {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(int paperType, int printSide, int printThickness, int copies,
                                       int pageRangeStart, int pageRangeEnd, boolean checked) {
                            // The chosen paper type is written to the connected device record and
                            // saved, only when a device is connected.
                            DevInfoEntity mDevInfoEntity = DeviceManager.getInstance().getConnectedDevice();
                            if (mDevInfoEntity != null) {
                                mDevInfoEntity.setA9576(paperType);
                                DeviceManager.getInstance().setPaperType(paperType, true);
                                DeviceManager.getInstance().savePaperType(paperType);
                                DevInfoRepository.getInstance().updateSn(mDevInfoEntity);
                            }
                            // If the size preference no longer matches bigPaperType, or the side
                            // changed, all page lists and adapters are emptied so refreshPreview
                            // rebuilds them.
                            if (PreferencesUtils.getInt("a4BigPaperTypePopup", 1) != bigPaperType ||
                                    printSide != A4ImagePrintActivity.this.printSide) {
                                if (physicalBitmaps == null) {
                                    physicalBitmaps = new ArrayList<Bitmap>();
                                }
                                physicalBitmaps.clear();
                                if (previewBitmaps == null) {
                                    previewBitmaps = new ArrayList<>();
                                }
                                if (printBitmaps == null) {
                                    printBitmaps = new ArrayList<>();
                                }
                                previewBitmaps.clear();
                                printBitmaps.clear();
                                physicalAdapter.setList(physicalBitmaps);
                                imageListAdapter.setList(printBitmaps);
                            }
                            boolean isKoreaBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                            // Fill-width display is used for paperType 0 on side 1 outside
                            // black-paper mode.
                            imageListAdapter.setFillWidth(!isKoreaBlackPaper && paperType == 0 && printSide == 1);
                            A4ImagePrintActivity.this.paperType = paperType;
                            A4ImagePrintActivity.this.printSide = printSide;
                            A4ImagePrintActivity.this.printThickness = printThickness;
                            A4ImagePrintActivity.this.copies = copies;
                            A4ImagePrintActivity.this.pageRangeStart = pageRangeStart;
                            A4ImagePrintActivity.this.pageRangeEnd = pageRangeEnd;
                            updateTitles();

                            // The queue is rebuilt from the new range and copies; showPrintDialog
                            // rebuilds it again before printing.
                            pendingPages.clear();
                            List<String> tempList = new ArrayList<String>();
                            for (int i = A4ImagePrintActivity.this.pageRangeStart - 1; i < A4ImagePrintActivity.this.pageRangeEnd; i++) {
                                tempList.add(String.valueOf(i));
                            }
                            for (int m = 0; m < A4ImagePrintActivity.this.copies; m++) {
                                pendingPages.addAll(tempList);
                                totalPages = pendingPages.size();
                            }
                            // Rebuilds or switches the preview for the new settings.
                            A4ImagePrintActivity.this.refreshPreview();
                        }
                    });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(popup)
                    .show();
        } else if (id == R.id.close) {
            finish();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    protected ActivityA4ImagePrintBinding createViewBinding() {
        return ActivityA4ImagePrintBinding.inflate(getLayoutInflater());
    }

    // Static accessors for the helper classes of this screen in the same package (the listeners,
    // callbacks and tasks that were its inner classes).
    static int getCopies(A4ImagePrintActivity activity) {
        return activity.copies;
    }

    static int getPageRangeEnd(A4ImagePrintActivity activity) {
        return activity.pageRangeEnd;
    }

    static int getPageRangeStart(A4ImagePrintActivity activity) {
        return activity.pageRangeStart;
    }

    static int getPaperType(A4ImagePrintActivity activity) {
        return activity.paperType;
    }

    /**
     * Despite its name it reads reportState, the value the report listener keeps.
     */
    static int getPieceIndex(A4ImagePrintActivity activity) {
        return activity.reportState;
    }

    /**
     * Writes reportState on behalf of the report listener.
     */
    static void setPieceIndex(A4ImagePrintActivity activity, int value) {
        activity.reportState = value;
    }

    static int getPrintSide(A4ImagePrintActivity activity) {
        return activity.printSide;
    }

    static int getPrintThickness(A4ImagePrintActivity activity) {
        return activity.printThickness;
    }

    static String getWrongImagePath(A4ImagePrintActivity activity) {
        return activity.wrongImagePath;
    }
}
