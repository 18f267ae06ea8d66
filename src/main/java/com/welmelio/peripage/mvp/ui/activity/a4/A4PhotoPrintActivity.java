/*
 * Drives an A4 image print screen: it builds a white page canvas around one source image,
 * optionally sketch-processed, and shows it in a list preview, then sends it to the printer once
 * per copy. Printing runs as a queue of page indexes in pendingPages: printNextPage sends the
 * queue head through DeviceManager, and EventBus status and progress events in onEvent remove
 * finished entries and either continue, pause for the user, or report completion. Several flags
 * (printReady, outOfPaper, errorStopped, cancelled, paperOutPending) are shared between the event
 * handler, the popup callbacks and delayed runnables. They also decide whether dismissing the
 * print popup ends the print session opened in initData. Helper classes in this package reach the
 * private state through the static accessors at the end.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;
import callback.PrintSettingListener;
import callback.ThicknessCallback;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4PhotoPrintBinding;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.TemplatePrintEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4PhotoPrintAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintSettingPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DateFormatUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import app.di.DaggerA4PhotoPrintComponent;

import contract.CallbackView;
import contract.A4PhotoPrintView;

import com.jess.arms.di.component.AppComponent;

import app.imaging.ImageEnhancer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.XPopup;

import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.storage.DevInfoRepository;

/**
 * Screen controller for one A4 image print job; it acts as both the A4 photo print view and the
 * common callback view given to its Dagger component.
 */
public class A4PhotoPrintActivity extends BaseBindingActivity<A4PhotoPrintPresenter, ActivityA4PhotoPrintBinding> implements A4PhotoPrintView, CallbackView {
    @Override
    protected ActivityA4PhotoPrintBinding createViewBinding() {
        return ActivityA4PhotoPrintBinding.inflate(getLayoutInflater());
    }
    /**
     * Filled by the Dagger component built in setupActivityComponent, so it stays non-private; its
     * printComplete call is the common path that finishes a job and ends the print session.
     */
    CommonPresenter commonPresenter;
    private View rootView;
    private LinearLayout previewLayout;
    private RecyclerView recyclerView;
    private LinearLayout bottomLayout;
    private TextView paperTypeText;
    private TextView detailText;
    private ImageView printButton;
    /**
     * Set by the out-of-paper status and cleared when a job starts or the user acts in the popup;
     * while true, dismissing the print popup does not end the session and the progress handler
     * takes its paper-out branch.
     */
    private boolean outOfPaper;
    /**
     * Set when the status event carries value 1 and cleared on value 7 or when a job starts; while
     * true, the popup dismiss callback leaves the session open and automatic continuation is
     * skipped.
     */
    private boolean printReady;
    /**
     * Set just before finishing on a paper-error event with no pages left, so the popup dismiss
     * callback does not end the session a second time; reset on each print button press.
     */
    private boolean errorStopped;
    /**
     * Rendered page used when printMode is 0; it is reused by loadPreview as long as it is neither
     * null nor recycled.
     */
    private Bitmap photoBitmap;
    /**
     * Pages available for printing; entries in pendingPages are string indexes into this list.
     */
    private List bitmapList;
    private A4PhotoPrintAdapter photoAdapter;
    private CacheRecordBean cacheRecord;
    private int printType;
    /**
     * Rendered page used when printMode is 1, reused by loadPreview on the same terms as
     * photoBitmap.
     */
    private Bitmap textBitmap;
    /**
     * True while a page is being sent or printed; the status handler uses it to choose between
     * stopping the printer and offering the next page.
     */
    private boolean printing;
    private CustomA4CancelPrintPopup cancelPopup;
    /**
     * Paper type id, reread from the "a4PrintPaperType" preference at most decision points; type 0
     * (unless isKoreaBlackPaper holds) moves through the queue one page at a time with
     * confirmation from progress events.
     */
    private int paperType = 1;
    /**
     * Queue of page indexes as strings, one entry per page per copy; the head is the page being
     * printed or printed next.
     */
    private List pendingPages = new ArrayList();
    /**
     * Queue length when it was last built; totalPages minus the remaining queue size is the count
     * passed to the out-of-paper hint.
     */
    private int totalPages = 1;
    private int copyIndex;
    /**
     * Created with zero permits and fair ordering; this class only creates it and hands it out
     * through getPrintSemaphore.
     */
    private Semaphore printSemaphore;
    private String printName;
    private CustomA4PrintPopup printPopup;
    /**
     * Set when the cancel status arrives so the print popup dismiss callback leaves ending the
     * session to the cancel popup.
     */
    private boolean cancelled;
    private boolean unusedFlag;
    private int printRange;
    private int tabType;
    private String docType;
    private String printFileName;
    /**
     * Marks a paper-out stop that still has pages queued; the popup's continue action then only
     * updates its text instead of printing, and a delayed runnable clears it after one second.
     */
    private boolean paperOutPending;
    /**
     * Print darkness: 0 selects the light label, 2 the dark label, and any other value the middle
     * label; it is also sent to the printer through setThickness.
     */
    private int density = 1;
    private boolean showPrintModel;
    /**
     * 1 renders and prints the sketch-processed image held in textBitmap, 0 the plain image in
     * photoBitmap; it starts from the "a4_print_text_pic" extra.
     */
    private int printMode;
    private List previewList;
    private List imagePaths;
    private TemplatePrintEntity templateEntity;
    private List imageModels;
    private float imageWidth;
    private float imageHeight;
    /**
     * Paper size id that the page geometry in loadPreview is built for; comparing it with the
     * "a4BigPaperTypePopup" preference decides whether the page must be rebuilt before printing.
     */
    private int paperSize;
    private int paperLayout;
    /**
     * Copies, and the 1-based inclusive page range; all three feed the queue built in
     * showPrintPopupFlow.
     */
    private int copies = 1;
    private int startPage = 1;
    private int endPage = 1;
    private String eventId;

    private String eventDescribe;
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        // Keeps the screen on for the life of the print screen; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Opens the print session; the paths that finish, cancel or abandon a job close it with
        // endPrintSession.
        CommonUtil.getInstance().beginPrintSession();
        printSemaphore = new Semaphore(0, true);
        printType = getIntent().getIntExtra("box_print_type", 0);
        tabType = getIntent().getIntExtra("a4_print_file_tab_type", 0);
        docType = getIntent().getStringExtra("a4_print_file_type");
        printFileName = getIntent().getStringExtra("a4_print_file_name");
        printRange = getIntent().getIntExtra("box_print_range", 0);
        showPrintModel = getIntent().getBooleanExtra("a4_print_text_pic", false);
        if (showPrintModel) {
            this.printMode = 1;
        } else {
            this.printMode = 0;
        }

        this.templateEntity = (TemplatePrintEntity) getIntent().getSerializableExtra("serializable_data");
        // Without a template, the image list extra supplies the paths, and a failed cast is only
        // logged, which leaves imagePaths null.
        if (templateEntity == null){
            try{
                imagePaths = (List) getIntent().getSerializableExtra("box_preview_image_list");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            imagePaths = new ArrayList();
            // Preference value 2 selects the template's legal file and falls back to the A4/letter
            // file when the legal path is empty; any other value takes the A4/letter file.
            if(PreferencesUtils.getInt("a4BigPaperTypePopup", 1) == 2){
                String legalPath = templateEntity.getLegal().getFilePath();
                if (legalPath.isEmpty()){
                    legalPath = templateEntity.getA4Letter().getFilePath();
                }
                imagePaths.add(legalPath);
            }else{
                String letterPath = templateEntity.getA4Letter().getFilePath();
                imagePaths.add(letterPath);
            }

        }

        eventId = getIntent().getStringExtra("box_umeng_evenid");
        eventDescribe = getIntent().getStringExtra("box_umeng_describe");
        // With no paths, or with this event id, any paths are dropped and the images come from the
        // JSON list stored under "KEY_A4_PHOTO_LIST"; onDestroy empties that key.
        if (imagePaths == null || imagePaths.size() == 0 || "a4_click_photo_print".equalsIgnoreCase(eventId)) {
            if (imagePaths != null) {
                imagePaths.clear();
            }
            String photo = PreferencesUtils.getString("KEY_A4_PHOTO_LIST", "");
            if(!TextUtils.isEmpty(photo)){
                imageModels = JsonUtils.parseList(photo, ImageModel.class);
            }
        }
        // Stored paper type defaults to 0 here and density to 1, the middle setting.
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        density = PreferencesUtils.getInt("printThickness13", 1);
        paperLayout = 0;
        // Starts with an empty adapter; loadPreview fills it with setList once a page bitmap
        // exists.
        photoAdapter = new A4PhotoPrintAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(photoAdapter);
        // Type 15 renders right away without starting a print; other types wait for the next
        // layout pass.
        if (printType == 15) {
            loadPreview(false);
        } else {
            addLayoutListener(false);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as both the A4 view and the common view,
        // then injects fields such as commonPresenter.
        DaggerA4PhotoPrintComponent.builder().appComponent(appComponent).view(this).commonView(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Caches the binding's views in fields that later code and the static accessors use.
        rootView = binding.rootActionbar;
        previewLayout = binding.llBox;
        recyclerView = binding.recyclerView;
        bottomLayout = binding.llSetting;
        paperTypeText = binding.tvSetting1;
        detailText = binding.tvSetting2;
        printButton = binding.imBtnPrint;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.llSetting.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showLoading(){
        // Passes false to showLoading2 for every loading request from the presenters.
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }



    /**
     * Registers a new PrintLayoutListener on each call; isRetry is passed to it unchanged, and the
     * print button path passes true when the page needs rebuilding before printing.
     */
    private void addLayoutListener(final boolean isRetry) {
        previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PrintLayoutListener(this, isRetry));
    }

    /**
     * Fills bitmapList with the page for the current printMode and refreshes the summary and the
     * adapter. When start is true it also saves a history record, resets the job flags, measures
     * the page and opens the print popup. An already rendered bitmap for the mode is reused on the
     * UI thread. Otherwise, for printType 15 only, the page is rendered and handed to
     * BitmapProcessor, whose callback continues the flow.
     */
    private void loadPreview(boolean start) {
        // Replaced on every call, so the list holds only the page built by this call.
        bitmapList = new ArrayList();
        if(printMode == 1){
            if (textBitmap != null && !textBitmap.isRecycled()){
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bitmapList.add(textBitmap);
                        // With a single page in the list, endPage becomes 1, so the summary reads
                        // from startPage to 1.
                        endPage = bitmapList.size();

                        showPrintDetail(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                        photoAdapter.setList(bitmapList);
                        // Same job start as the print button path: the record is saved before the
                        // flags are reset, and the first bitmap's size is stored for the popup.
                        if (start) {
                            saveCacheRecord();
                            printing = true;
                            outOfPaper = false;
                            printReady = false;
                            paperOutPending = false;
                            Bitmap bitmap = (Bitmap) bitmapList.get(0);
                            imageWidth = bitmap.getWidth();
                            imageHeight = bitmap.getHeight();
                            hideLoading();
                            showPrintPopupFlow();
                        } else {
                            hideLoading();
                        }
                    }
                });
                // Returning here skips re-rendering; the reused bitmap is added on the UI thread
                // after this method has already returned.
                return;
            }

        }else{
            if (photoBitmap != null && !photoBitmap.isRecycled()){
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bitmapList.add(photoBitmap);
                        endPage = bitmapList.size();

                        showPrintDetail(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));

                        photoAdapter.setList(bitmapList);
                        if (start) {
                            saveCacheRecord();
                            printing = true;
                            outOfPaper = false;
                            printReady = false;
                            paperOutPending = false;
                            Bitmap bitmap = (Bitmap) bitmapList.get(0);
                            imageWidth = bitmap.getWidth();
                            imageHeight = bitmap.getHeight();
                            hideLoading();
                            showPrintPopupFlow();
                        } else {
                            hideLoading();
                        }
                    }
                });
                return;
            }
        }



        // Both values are scaled so that the shorter side of the chosen sheet maps to 2520: each
        // branch's factor is 2520 divided by a width and is applied to a length pair.
        float pageWidthMm;
        float pageHeightMm;

        // Only multi-size devices choose a geometry by paperSize; values other than 1, 2, 4 and 5,
        // and all other devices, use the 210 by 297 geometry.
        if (CommonUtil.getInstance().isMultiPaperSizeDevice()) {
            if (paperSize == 1) {
                // For size 1 the factor is 2520 / 216 = 11.667, giving 279 × 11.667 = 3255 and
                // 269.2 × 11.667 = 3140.7.
                float scale = 2520 / 216f;
                pageWidthMm = 279f * scale;
                pageHeightMm = 269.2f * scale;
            }else if(paperSize == 2){
                float scale = 2520 / 216f;
                pageWidthMm = 356f * scale;
                pageHeightMm = 342.6f * scale;
            }else if(paperSize == 4){
                float scale = 2520 / 148f;
                pageWidthMm = 210f * scale;
                pageHeightMm = 208f * scale;
            }else if(paperSize == 5){
                float scale = 2520 / 176f;
                pageWidthMm = 250f * scale;
                pageHeightMm = 248f * scale;
            } else {
                float scale = 2520 / 210f;
                pageWidthMm = 297f * scale;
                pageHeightMm = 291f * scale;
            }
        } else {
            // With the default geometry the factor is 2520 / 210 = 12, so pageWidthMm = 297 × 12 =
            // 3564 and pageHeightMm = 291 × 12 = 3492.
            float scale = 2520 / 210f;
            pageWidthMm = 297f * scale;
            pageHeightMm = 291f * scale;
        }

        // Canvas width keeps the pageWidthMm to pageHeightMm proportion with pageHeightMm as
        // height; for the default geometry 2520 / 3564 × 3492 ≈ 2469.1, so the page is 2469 by
        // 3492 pixels.
        float targetWidth = 2520 / pageWidthMm * pageHeightMm;
        if(printType==15){
            // Only the first path is used, so this branch renders a single page whatever the list
            // length.
            Bitmap originalBitmap = BitmapUtils.loadBitmap((String) this.imagePaths.get(0));
            if(printMode == 1){
                // Mode 1 swaps the loaded image for its sketch version before scaling.
                originalBitmap = ImageEnhancer.sketchDefault(originalBitmap);
            }
            // Takes the smaller ratio so the whole image fits: a 1000 × 2000 image on the default
            // 2469.1 × 3492 page gives min(2.469, 1.746) = 1.746, scaling it to about 1746 × 3492.
            float scale = Math.min(targetWidth / originalBitmap.getWidth(), pageHeightMm / originalBitmap.getHeight());
            // 使用 BitmapUtils 缩放图片
            Bitmap scaledBitmap = BitmapUtils.scaleBitmap(originalBitmap, scale, scale, false);
            Bitmap combinedBitmap = Bitmap.createBitmap((int) targetWidth, (int) pageHeightMm, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combinedBitmap);
            canvas.drawColor(Color.WHITE); // 设置背景为白色
            if(scaledBitmap != null && !scaledBitmap.isRecycled()){
                // Centers the scaled image with integer halving; in the example above the left
                // offset is (2469 − 1746) / 2 = 361 and the top offset is 0.
                canvas.drawBitmap(scaledBitmap, Math.abs(combinedBitmap.getWidth() - scaledBitmap.getWidth()) / 2, Math.abs(combinedBitmap.getHeight() - scaledBitmap.getHeight()) / 2, null);
                // The second argument is true only for mode 0; PrintBitmapCallback receives start
                // so that the processed page can continue to printing when asked.
                BitmapProcessor.prepareImage(combinedBitmap, printMode == 0 ? true : false, false, new PrintBitmapCallback(this, start));
            }
        }

    }

    /**
     * Writes the two summary lines under the preview. The paper name check order is: black-paper
     * preference or folded-paper device, perforated device, then paperType 3, 2, 1
     * (perforated-fold devices get the perforated name), and the roll name for anything else. With
     * a print range the label goes on its own line. Without one the second line shows the copy
     * count and density instead of the label.
     */
    private void showPrintDetail(String label) {
        String paperName = "";
        boolean show = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        // A nonzero range puts the copy count next to the paper name, e.g. "name、2" plus the copy
        // label, and shows the label on the second line.
        if (printRange != 0) {
            Resources resources = getResources();
            if (show || DeviceManager.getInstance().isFoldedPaperDevice()) {
                paperName = resources.getString(R.string.str_folded_paper);
            } else if (DeviceManager.getInstance().isPerforatedPaperDevice()) {
                paperName = resources.getString(R.string.str_perforating_paper);
            } else if (paperType == 3) {
                paperName = resources.getString(R.string.str_perforating_paper);
            } else if (paperType == 2) {
                paperName = resources.getString(R.string.str_a4_paper);
            } else if (paperType == 1) {
                if (DeviceManager.getInstance().isPerforatedFoldDevice() || DeviceManager.getInstance().isPerforatedFoldDeviceV2() || DeviceManager.getInstance().isPerforatedFoldDeviceV3() || DeviceManager.getInstance().isPerforatedFoldDeviceV4()) {
                    paperName = resources.getString(R.string.str_perforating_paper);
                } else {
                    paperName = resources.getString(R.string.str_folded_paper);
                }
            } else {
                paperName = resources.getString(R.string.str_roll_paper);
            }
            // Both branches pick the paper name in the same way and differ only in how the two
            // lines are composed.
            paperTypeText.setText(String.format("%s、%d%s", paperName, copies, getResources().getString(R.string.str_copy)));
            detailText.setText(label);
            return;
        }
        Resources resources = getResources();
        if (show || DeviceManager.getInstance().isFoldedPaperDevice()) {
            paperName = resources.getString(R.string.str_folded_paper);
        } else if (DeviceManager.getInstance().isPerforatedPaperDevice()) {
            paperName = resources.getString(R.string.str_perforating_paper);
        } else if (paperType == 3) {
            paperName = resources.getString(R.string.str_perforating_paper);
        } else if (paperType == 2) {
            paperName = resources.getString(R.string.str_a4_paper);
        } else if (paperType == 1) {
            if (DeviceManager.getInstance().isPerforatedFoldDevice() || DeviceManager.getInstance().isPerforatedFoldDeviceV2() || DeviceManager.getInstance().isPerforatedFoldDeviceV3() || DeviceManager.getInstance().isPerforatedFoldDeviceV4()) {
                paperName = resources.getString(R.string.str_perforating_paper);
            } else {
                paperName = resources.getString(R.string.str_folded_paper);
            }
        } else {
            paperName = resources.getString(R.string.str_roll_paper);
        }
        paperTypeText.setText(paperName);
        // Without a range the label argument is not shown; the second line is rebuilt from copies
        // and density.
        detailText.setText(String.format("%d%s、%s", copies, getResources().getString(R.string.str_copy), getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));
    }


    /**
     * Writes this job into the "PRINTRECORD" history list kept as JSON in preferences. A record
     * with the same id as cacheRecord is replaced. The list holds at most 20 entries and drops the
     * oldest first. Jobs whose eventDescribe matches the history-print label are not recorded.
     */
    private void saveCacheRecord() {
        if ("A4_历史_打印".equalsIgnoreCase(eventDescribe)) {
            return;
        }
        // A missing or unparsable stored list is treated as empty.
        List cacheList = JsonUtils.parseList(PreferencesUtils.getString("PRINTRECORD", ""), CacheRecordBean.class);
        if (cacheList == null) {
            cacheList = new ArrayList();
        }
        if (this.cacheRecord != null) {
            for (int i = 0; i < cacheList.size(); i++) {
                if (((CacheRecordBean) cacheList.get(i)).getId() == this.cacheRecord.getId()) {
                    cacheList.remove(i);
                    break;
                }
            }
        }
        ArrayList uriList = new ArrayList();
        String json = "";
        // Stored image models take precedence: their JSON is saved and only the first model's
        // local path goes into the path list; otherwise all image paths are copied.
        if (this.imageModels != null && this.imageModels.size() > 0) {
            json = JsonUtils.toJson(imageModels);
            uriList.add(((ImageModel) imageModels.get(0)).getLocal_path());
        } else {
            uriList.addAll(imagePaths);
        }

        // A template adds its thumbnail after the image paths, so the record's image URL stays the
        // first image path unless the list held nothing else.
        if (templateEntity != null) {
            uriList.add(templateEntity.getThumbUri());
        }

        CacheRecordBean bean = new CacheRecordBean();
        long now = System.currentTimeMillis();
        // New ids continue from the last entry's id, e.g. a list ending at id 7 gives 8; an empty
        // list starts at 1.
        bean.setId(cacheList.size() == 0? 1 : ((CacheRecordBean) cacheList.get(cacheList.size() - 1)).getId() + 1);
        bean.setRecordTime(DateFormatUtils.getInstance().formatTimestamp(now));
        bean.setGroupType("Image");
        bean.setPathList(uriList);
        bean.setImageModelJson(json);
        bean.setPrintType(printType);
        bean.setType(tabType);
        bean.setTitle(printFileName);
        bean.setDocType(docType);
        // uriList.get(0) requires at least one path or template thumbnail; with both missing it
        // throws.
        bean.setImgUrl((String) uriList.get(0));
        bean.setFileSize("");
        bean.setRange(printRange);
        bean.setEvenId(eventId);
        bean.setEvenDescribe(eventDescribe);
        bean.setShowPrintModel(showPrintModel);
        bean.setShowPrintLength(false);

        // Trims to 19 entries before the append, so the stored list never exceeds 20.
        while (cacheList.size() >= 20) {
            cacheList.remove(0);
        }
        cacheList.add(bean);
        PreferencesUtils.putString("PRINTRECORD", JsonUtils.toJson(cacheList));
    }

    /**
     * Builds the page queue and opens the non-dismissable print popup. The popup's item callback
     * handles restart (0), clear (-1), finish (1) and continue (2). Its show callback first sends
     * the density to the printer and only then prints the first page. Its dismiss callback closes
     * the session unless one of the job-state flags shows that another path owns that.
     */
    private void showPrintPopupFlow() {
        pendingPages.clear();
        List<String> pages = new ArrayList<>();
        // Page numbers are 1-based and inclusive while queue entries are 0-based: startPage 1 and
        // endPage 1 with 3 copies gives ["0", "0", "0"] and totalPages 3.
        int pageIndex = startPage - 1;
        while (pageIndex < endPage) {
            pages.add(String.valueOf(pageIndex));
            pageIndex++;
        }
        // totalPages is assigned inside the copy loop, so with zero copies it keeps its previous
        // value while the queue is empty.
        for (int i = 0; i < copies; i++) {
            pendingPages.addAll(pages);
            totalPages = pendingPages.size();
        }
        printPopup = new CustomA4PrintPopup(this, totalPages, imageWidth, imageHeight, false, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int i) {
                // -1 empties the queue and resets the paper flags, so later progress events find
                // nothing left to print.
                if (i == -1) {
                    paperOutPending = false;
                    outOfPaper = false;
                    printReady = false;
                    pendingPages.clear();
                } else if (i == 0) {
                    paperOutPending = false;
                    outOfPaper = false;
                    printReady = false;
                    pendingPages.clear();
                    // 再添加当前打印内容
                    List<String> currentPages = new ArrayList<>();
                    int pageIndex = startPage - 1;
                    while (pageIndex < endPage) {
                        currentPages.add(String.valueOf(pageIndex));
                        pageIndex++;
                    }
                    for (int j = 0; j < copies; j++) {
                        pendingPages.addAll(currentPages);
                        totalPages = pendingPages.size();
                    }
                    printPopup.refreshTattooHint();
                    printNextPage();
                    printPopup.updatePrintingIndex(0);
                } else if (i == 1) {
                    paperOutPending = false;
                    outOfPaper = false;
                    printReady = false;
                    commonPresenter.printComplete(A4PhotoPrintActivity.this, 3, printName, density, 0, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean flag) {
                            CommonUtil.getInstance().endPrintSession();
                        }
                    });
                    printPopup.dismiss();
                } else if (i == 2) {
                    outOfPaper = false;
                    printReady = false;
                    paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                    if (paperOutPending && paperType == 0 && !blackPaper) {
                        printPopup.setPrintNextTextContent(true);
                    } else {
                        if (pendingPages.size() > 0) {
                            printPopup.refreshTattooHint();
                            printNextPage();
                            printPopup.updatePrintingIndex(pendingPages.size());
                        }
                    }
                }
            }
        });
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                try {
                    // Any of the four flags means another path is still handling the job or has
                    // already closed the session, so the session is ended here only when none is
                    // set.
                    if (!printReady && !outOfPaper && !errorStopped && !cancelled) {
                        CommonUtil.getInstance().endPrintSession();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                // Printing waits for the density to be applied; a failure closes the popup, shows
                // the failure toast and clears printing without touching the queue.
                DeviceManager.getInstance().setThickness(density, new ThicknessCallback() {
                    @Override
                    public void onSetThickness(boolean success) {
                        if (success) {
                            printNextPage();
                            return;
                        }
                        if (printPopup != null) {
                            printPopup.dismiss();
                        }
                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                        hideLoading();
                        printing = false;
                    }
                });
            }
        });
        // Back, outside taps and dragging cannot close the popup, so it is closed only through the
        // calls in this class or the popup's own buttons.
        Boolean dismissable = Boolean.FALSE;
        builder.dismissOnBackPressed(dismissable);
        builder.dismissOnTouchOutside(dismissable);
        builder.enableDrag(false);
        builder.asCustom(printPopup).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1010 || resultCode != RESULT_OK) {
            return;
        }
        if (CommonUtil.getInstance().isMultiPaperSizeDevice() && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
            CustomA4SelectPaperPopup selectPaperPopup = new CustomA4SelectPaperPopup(this, true, true, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean flag) {
                    PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
                    paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    if (DeviceManager.getInstance().getDevInfo() != null) {
                        DeviceManager.getInstance().setPaperType(paperType, true);
                        DeviceManager.getInstance().sendPaperType(paperType);
                    }
                    showPrintDetail(startPage + "～" + endPage + "、" + getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle));
                    saveCacheRecord();
                    printing = true;
                    outOfPaper = false;
                    printReady = false;
                    paperOutPending = false;
                    // bitmapList must already hold a page; before a preview exists it is null and
                    // this line throws.
                    Bitmap bitmap = (Bitmap) bitmapList.get(0);
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                    if (CommonUtil.getInstance().isPrinterReady()) {
                        showPrintPopupFlow();
                    }
                }
            });
            Boolean dismissable = Boolean.FALSE;
            new XPopup.Builder(this).dismissOnTouchOutside(dismissable).dismissOnBackPressed(dismissable).enableDrag(false).asCustom(selectPaperPopup).show();
            return;
        }
        // Same sequence as the picker callback, without the picker.
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        if (DeviceManager.getInstance().getDevInfo() != null) {
            DeviceManager.getInstance().setPaperType(paperType, true);
            DeviceManager.getInstance().sendPaperType(paperType);
        }
        showPrintDetail(startPage + "～" + endPage + "、" + getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle));
        saveCacheRecord();
        printing = true;
        outOfPaper = false;
        printReady = false;
        paperOutPending = false;
        Bitmap bitmap = (Bitmap) bitmapList.get(0);
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        if (CommonUtil.getInstance().isPrinterReady()) {
            showPrintPopupFlow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            PreferencesUtils.putString("KEY_A4_PHOTO_LIST", "");
            for (Bitmap bitmap : (List<Bitmap>) bitmapList) {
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
        int code = event.getEventCode();
        if (10140 == code) {
            int m = (Integer) event.getMessage();
            // Value 7 only clears printReady; unknown values fall through with no effect.
            if (m == 7) {
                printReady = false;
                return;
            } else if (m == 1) {
                printReady = true;
                // During a print the popup is closed and the printer stopped 800 ms later;
                // otherwise an open popup either offers the next page or closes when the queue is
                // empty.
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
                }else{
                    if (printPopup != null && printPopup.isShown()) {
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
                // Clears the device's print state in every value-1 case.
                DeviceManager.getInstance().setPrintState(false);
                return;
            } else if (m == 2) {
                Logger.debug("******************* STATUS_OUT_PAPER *******************");
                // Out of paper: marks the stop and rereads the paper type before choosing how to
                // continue.
                outOfPaper = true;
                printing = false;
                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                Logger.debug("******************* 缺纸mPrintPagesSize ******************* mPaperType = " + paperType + "，printPagesSize = " + pendingPages.size());
                // For type 0 without black paper with pages still queued, the popup shows how many
                // were printed: totalPages 3 with 1 queued gives 2.
                if (paperType == 0 && !isKoreaBlackPaper()) {
                    if (pendingPages.size() > 0) {
                        paperOutPending = true;
                        printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                    } else if (printPopup != null && printPopup.isShow()) {
                        commonPresenter.printComplete(this, 3, printName, density, 0, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean b) {
                                CommonUtil.getInstance().endPrintSession();
                            }
                        });
                        printPopup.dismiss();
                    }
                    // paperOutPending stays true for one second only, which limits how long the
                    // popup's continue action is held back after the stop.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            paperOutPending = false;
                        }
                    }, 1000L);
                } else {
                    // Other paper types show the same hint while pages remain, and finish the job
                    // when the queue is empty.
                    if (printPopup != null && printPopup.isShow()) {
                        if (pendingPages.size() > 0) {
                            printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                        } else {
                            commonPresenter.printComplete(this, 3, printName, density, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean b) {
                                    CommonUtil.getInstance().endPrintSession();
                                }
                            });
                            printPopup.dismiss();
                        }
                    }
                }
                return;
            }
        } else if (10092 == code) {
            hideLoading();
            return;
        } else if (10171 == code) {
            if (printPopup != null && printPopup.isShow()) {
                printPopup.showCancelPrint();
                return;
            }
            return;
        } else if (10144 == code) {
            PrintPorgress print = (PrintPorgress) event.getMessage();
            if (print == null) {
                return;
            }
            // A page counts as finished only with count 0 and progress exactly 100.
            boolean isComplete = print.getCount() == 0;
            float progress = print.getProgress();
            if (printPopup == null) {
                return;
            }
            printPopup.refreshTattooHint();
            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            if (paperType == 0 && !this.isKoreaBlackPaper()) {
                if (isComplete && print.getProgress() == 100.0f) {
                    // After a paper-out stop, the head is dropped only if the device says the
                    // current page completed, so an unfinished page stays first and is printed
                    // again.
                    if (outOfPaper) {
                        if (DeviceManager.getInstance().isCurrentPageDone()) {
                            if (pendingPages.size() > 0) {
                                pendingPages.remove(0);
                            }
                        }
                        if (pendingPages.size() > 0) {
                            paperOutPending = false;
                            printPopup.setPrintNextTextContent(false);
                            printPopup.setOutPaperTypeHint(totalPages - pendingPages.size());
                        } else {
                            commonPresenter.printComplete(this, 3, printName, density, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean b) {
                                    CommonUtil.getInstance().endPrintSession();
                                }
                            });
                            printPopup.dismiss();
                        }
                    } else {
                        paperOutPending = false;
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
                            commonPresenter.printComplete(this, 3, printName, density, 0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean b) {
                                    CommonUtil.getInstance().endPrintSession();
                                }
                            });
                            printPopup.dismiss();
                        }
                    }
                    return;
                } else if (progress < 80.0f) {
                    printPopup.refreshTattooHint();
                    return;
                }
                return;
            }
            // Non-type-0 path: anything short of a finished page is ignored.
            if (!isComplete || print.getProgress() != 100.0f) {
                return;
            }
            printing = false;
            if (pendingPages.size() > 0) {
                // The next page is sent after one second unless a paper-out or ready status
                // arrived meanwhile; in that case both flags are cleared 800 ms later instead of
                // printing.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!outOfPaper && !printReady) {
                            printPopup.refreshTattooHint();
                            printNextPage();
                        }
                        if (outOfPaper || printReady) {
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    outOfPaper = false;
                                    printReady = false;
                                }
                            }, 800L);
                        }
                    }
                }, 1000L);
                return;
            }
            commonPresenter.printComplete(this, 3, printName, density, 0, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean b) {
                    CommonUtil.getInstance().endPrintSession();
                }
            });
            printPopup.dismiss();
            return;
        } else if (10003 == code) {
            if (printPopup != null && printPopup.isShow()) {
                printPopup.dismiss();
            }
            hideLoading();
            ToastUtils.showIconToastDelayed(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000L);
            finish();
            return;
        } else if (10170 == code) {
            String messages = (String) event.getMessage();
            if ("0x01".equals(messages)) {
                // cancelled is set before the print popup is dismissed so its dismiss callback
                // does not end the session; the cancel popup's own dismiss callback does that.
                cancelled = true;
                if (printPopup != null && printPopup.isShow()) {
                    printPopup.dismiss();
                }
                // The cancel popup is built once and reused for later cancels in the same screen.
                if (cancelPopup == null) {
                    cancelPopup = new CustomA4CancelPrintPopup(this);
                    Boolean dismissable = Boolean.FALSE;
                    new XPopup.Builder(this).dismissOnTouchOutside(dismissable).dismissOnBackPressed(dismissable).enableDrag(false).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            try {
                                CommonUtil.getInstance().endPrintSession();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).asCustom(cancelPopup);
                }
                cancelPopup.show();
                DeviceManager.getInstance().stopPrint();
                return;
            } else if ("0x02".equals(messages)) {
                CustomA4CancelPrintPopup customA4CancelPrintPopup = this.cancelPopup;
                if (customA4CancelPrintPopup != null) {
                    customA4CancelPrintPopup.dismiss();
                }
                DeviceManager.getInstance().setPrintState(false);
                cancelled = false;
                return;
            }
            return;
        } else if (10169 == code) {
            // Devices with automatic paper detection get no toast; for the rest buildPaperHint
            // also refreshes the summary.
            if (!(DeviceManager.getInstance().isAutoPaperDetectDevice() || DeviceManager.getInstance().isAutoPaperDetectDeviceV2())) {
                String message = buildPaperHint();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showText(message);
                }
            }
            if (printPopup != null) {
                // With pages left the popup shows the error hint and waits for the user; otherwise
                // errorStopped is set before the job finishes so the dismiss callback skips ending
                // the session.
                if (pendingPages.size() > 0) {
                    printPopup.setErrorPaperTypeHint(paperType);
                    printPopup.updatePrintingStatus(true);
                    printPopup.setPrintNextStatus(1.0f);
                    printPopup.setPrintNextTextContent(2);
                    printPopup.showCancelPrint();
                    return;
                }
                errorStopped = true;
                commonPresenter.printComplete(this, 3, printName, density, 0, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean b) {
                        CommonUtil.getInstance().endPrintSession();
                    }
                });
                printPopup.dismiss();
                return;
            }
            return;
        } else if (10146 == code) {
            if (printPopup != null && printPopup.isShow()) {
                printPopup.dismiss();
            }
            hideLoading();
            ToastUtils.showIconToastDelayed(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000L);
            finish();
            return;
        }
    }

    /**
     * Handles close, the settings row and the print button after the fast-click guard.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.close) {
            finish();
        } else if (view.getId() == R.id.llSetting) {
            // Opens the settings popup with the current values; its onConfirm applies the chosen
            // paper type, layout, density, copies, page range and print mode.
            CustomA4PrintSettingPopup settingPopup = new CustomA4PrintSettingPopup(this, paperType, paperLayout, density, copies, startPage, endPage, printRange, showPrintModel, this.printMode == 1, false, new PrintSettingListener() {
                @Override
                public void onFontZoomChanged(int value) {
                }

                @Override
                public void onConfirm(int paperTypeId, int layoutId, int selectedDensity, int selectCopy, int start, int end, boolean isImagePrint) {
                    // With a connected device the chosen paper type is stored on the device info,
                    // sent to the printer and saved to the repository.
                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                    if (devInfoEntity != null) {
                        devInfoEntity.setA9576(paperTypeId);
                        DeviceManager.getInstance().setPaperType(paperTypeId, true);
                        DeviceManager.getInstance().sendPaperType(paperTypeId);
                        DevInfoRepository.getInstance().updateSn(devInfoEntity);
                    }
                    paperType = paperTypeId;
                    paperLayout = layoutId;
                    density = selectedDensity;
                    copies = selectCopy;
                    startPage = start;
                    endPage = end;
                    // 更新打印设置描述
                    showPrintDetail(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));
                    int newPaperSize = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                    // A template picks its file again from the size preference, with the same
                    // legal-to-A4/letter fallback as initData.
                    if (templateEntity != null) {
                        imagePaths.clear();
                        if (newPaperSize == 2) {
                            String legalPath = templateEntity.getLegal().getFilePath();
                            if (legalPath.isEmpty()) {
                                legalPath = templateEntity.getA4Letter().getFilePath();
                            }
                            imagePaths.add(legalPath);
                        } else {
                            String letterPath = templateEntity.getA4Letter().getFilePath();
                            imagePaths.add(letterPath);
                        }
                    }
                    // 检查纸张尺寸或打印模式是否变化
                    if (newPaperSize != paperSize || printMode != (isImagePrint ? 1 : 0)) {
                        paperSize = newPaperSize;
                        printMode = isImagePrint ? 1 : 0;
                        // For type 15 the old renders are recycled before loadPreview(false) draws
                        // new ones; the preview is rebuilt but printing does not start.
                        if (printType == 15) {
                            if (textBitmap != null && !textBitmap.isRecycled()) {
                                textBitmap.recycle();
                            }
                            textBitmap = null;
                            if (photoBitmap != null && !photoBitmap.isRecycled()) {
                                photoBitmap.recycle();
                            }
                            photoBitmap = null;
                            loadPreview(false);
                        } else {
                            addLayoutListener(false);
                        }
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            Boolean dismissable = Boolean.FALSE;
            new XPopup.Builder(this).dismissOnBackPressed(dismissable).dismissOnTouchOutside(dismissable).enableDrag(false).asCustom(settingPopup).show();


        }else if (view.getId() == R.id.imBtnPrint) {
            // Starts a print: resets errorStopped and printName, then checks the device connection
            // before anything else.
            EventReporter.getInstance().reportLanguageEvent("A4_图片打印-A4_打印");
            errorStopped = false;
            unusedFlag = false;
            printName = "";
            CommonUtil.getInstance().checkDeviceConnection(A4PhotoPrintActivity.this, 5, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int i) {

                    // -1 means no usable connection: the dialog's choice 1 opens device selection
                    // and choice 2 asks the system to enable Bluetooth with request code 1005, and
                    // printing does not start.
                    if (i == -1) {
                        CommonUtil.getInstance().showConnectDeviceDialog(A4PhotoPrintActivity.this, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int i) {
                                if (i == 1) {
                                    DeviceActivity.startWithType(A4PhotoPrintActivity.this, 1);
                                } else if (i == 2) {
                                    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                    startActivityForResult(intent, 1005);
                                }
                            }
                        });
                        return;
                    }
                    // First print on a multi-size device shows the paper picker while
                    // "KEY_A4_SHOW_PAPER_TYPE" is true; confirming clears the flag so later prints
                    // skip it.
                    if (CommonUtil.getInstance().isMultiPaperSizeDevice() && PreferencesUtils.getBoolean("KEY_A4_SHOW_PAPER_TYPE", true)) {
                        CustomA4SelectPaperPopup selectPaperPopup = new CustomA4SelectPaperPopup(A4PhotoPrintActivity.this, true, true, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean b) {
                                PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
                                // 更新打印纸
                                paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                                // 更新打印设置
                                showPrintDetail(String.format("%d～%d、%s", startPage, endPage, getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)));
                                int newPaperSize = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);

                                // A changed size preference drops both renders without recycling
                                // them and rebuilds with start true, so printing begins once the
                                // new page exists.
                                if (newPaperSize != paperSize) {

                                    paperSize = newPaperSize;
                                    textBitmap = null;
                                    photoBitmap = null;

                                    if (printType == 15) {
                                        loadPreview(true);
                                    } else {
                                        addLayoutListener(true);
                                    }
                                } else {

                                    // Unchanged size: prints from the current first page, passing
                                    // a mutable copy to ImageEnhancer when printName is empty and
                                    // taking the popup size from that copy.
                                    saveCacheRecord();
                                    printing = true;
                                    outOfPaper = false;
                                    printReady = false;
                                    paperOutPending = false;
                                    Bitmap bitmap = (Bitmap) bitmapList.get(0);
                                    Bitmap bitmapCopy =  bitmap.copy(bitmap.getConfig(), true);
                                    if (TextUtils.isEmpty(printName)) {
                                        ImageEnhancer.setCachedBitmap(bitmapCopy);
                                    }
                                    imageWidth = bitmapCopy.getWidth();
                                    imageHeight = bitmapCopy.getHeight();
                                    showPrintPopupFlow();
                                }
                            }
                        });
                        Boolean dismissable = Boolean.FALSE;
                        new XPopup.Builder(A4PhotoPrintActivity.this).dismissOnTouchOutside(dismissable).dismissOnBackPressed(dismissable).enableDrag(false).asCustom(selectPaperPopup).show();
                    } else {
                        // Same decision as the picker callback, using the stored paper type
                        // directly.
                        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                        // 更新打印设置
                        showPrintDetail(
                                String.format("%d～%d、%s", startPage, endPage,
                                        getResources().getString(density == 0 ? R.string.print_density_lig : density == 2 ? R.string.print_density_dar : R.string.plp_middle)
                                )
                        );
                        int newPaperSize = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                        if (newPaperSize != paperSize) {
                            paperSize = newPaperSize;
                            textBitmap = null;
                            photoBitmap = null;
                            if (printType == 15) {
                                loadPreview(true);
                            } else {
                                addLayoutListener(true);
                            }
                        } else {

                            saveCacheRecord();
                            printing = true;
                            outOfPaper = false;
                            printReady = false;
                            paperOutPending = false;
                            Bitmap bitmap = (Bitmap) bitmapList.get(0);
                            Bitmap bitmapCopy =  bitmap.copy(bitmap.getConfig(), true);
                            if (TextUtils.isEmpty(printName)) {
                                ImageEnhancer.setCachedBitmap(bitmapCopy);
                            }
                            imageWidth = bitmapCopy.getWidth();
                            imageHeight = bitmapCopy.getHeight();
                            showPrintPopupFlow();
                        }
                    }
                }
            });
        }

    }

    /**
     * Builds the "change to other paper" message for the current paper type, checking the
     * black-paper preference first and using the perforated name for perforated-fold devices. As a
     * side effect it rereads paperType. While the summary views exist, it also refreshes the
     * summary.
     */
    private String buildPaperHint() {
        String hintText;
        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        if (blackPaper) {
            hintText = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_folded_paper));
        } else if (paperType == 3) {
            hintText = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_perforating_paper));
        } else if (paperType == 2) {
            hintText = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_a4_paper));
        } else if (paperType == 1) {
            boolean isPerforated = DeviceManager.getInstance().isPerforatedFoldDevice() || DeviceManager.getInstance().isPerforatedFoldDeviceV2() || DeviceManager.getInstance().isPerforatedFoldDeviceV3() || DeviceManager.getInstance().isPerforatedFoldDeviceV4();
            String paperName = getResources().getString(isPerforated ? R.string.str_perforating_paper : R.string.str_folded_paper);
            hintText = getResources().getString(R.string.str_chg_other_paper, paperName);
        } else {
            hintText = getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));
        }
        if (paperTypeText != null && detailText != null) {
            String densityName;
            if (density == 0) {
                densityName = getResources().getString(R.string.print_density_lig);
            } else if (density == 2) {
                densityName = getResources().getString(R.string.print_density_dar);
            } else {
                densityName = getResources().getString(R.string.plp_middle);
            }
            showPrintDetail(startPage + "～" + endPage + "、" + densityName);
        }
        return hintText;
    }

    /**
     * Sends the queue head to the printer, or finishes the job when the queue is empty. The page
     * is looked up on an IO thread and printed on the main thread. For type 0 without black paper
     * the head stays queued until the progress handler confirms it. Other types update the popup
     * index and remove the head right after sending. A missing or recycled bitmap prints nothing
     * and leaves the queue unchanged.
     */
    public synchronized void printNextPage() {
        Logger.debug("******************* onDocPrintComplete *******************");
        if (pendingPages.size() > 0) {
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) {
                    try {
                        // 待打印队列中存的是位图下标
                        Bitmap bitmap = (Bitmap) bitmapList.get(Integer.valueOf((String) pendingPages.get(0)));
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
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) {
                    if (bitmap == null || bitmap.isRecycled()) {
                        Logger.debug(bitmap == null ?  "bitmap is null" : bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled");
                        return;
                    }
                    if (pendingPages != null && pendingPages.size() > 0) {
                        printing = true;
                        // The first argument is true when this is the last queued entry, e.g. a
                        // queue of ["0"] sends with true.
                        DeviceManager.getInstance().printBitmap(pendingPages == null || pendingPages.size() == 1, bitmap);
                        paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                        if (paperType == 0 && !isKoreaBlackPaper()) {
                            return;
                        }
                        // The popup index is set from the size before removal, so a queue of 3
                        // reports 3 and then holds 2.
                        printPopup.updatePrintingIndex(pendingPages.size());
                        if (pendingPages != null && pendingPages.size() > 0) {
                            pendingPages.remove(0);
                        }
                    } else {
                        printPopup.dismiss();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        } else {
            // Empty queue: completion goes through the presenter, whose callback ends the session,
            // and the popup closes.
            commonPresenter.printComplete(this, 3, printName, density, 0, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean flag) {
                    CommonUtil.getInstance().endPrintSession();
                }
            });
            printPopup.dismiss();
        }
    }

    /**
     * True only when the device language check passes, the black-paper preference is set
     * (defaulting to true here, unlike false elsewhere in this class), and the print type
     * preference equals 1; any exception gives false.
     */
    private boolean isKoreaBlackPaper() {
        try {
            if (CommonUtil.getInstance().isA4oKoreanLanguage() && PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true) && PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE", 0) == 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the screen for a template; the text-picture extra is false, so printMode starts at 0.
     */
    public static void startPhotoPrint(Context context, int printType, int tabType, String fileName, String fileType, int printRange, TemplatePrintEntity templateEntity, String evenId, String evenDescribe) {
        Intent intent = new Intent(context, A4PhotoPrintActivity.class);
        intent.putExtra("box_print_type", printType);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        intent.putExtra("a4_print_file_type", fileType);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("serializable_data", templateEntity);
        intent.putExtra("box_umeng_evenid", evenId);
        intent.putExtra("box_umeng_describe", evenDescribe);
        intent.putExtra("a4_print_text_pic", false);
        context.startActivity(intent);
    }

    /**
     * List variant of startPhotoPrintWithText with the text-picture mode off.
     */
    public static void startPhotoPrintList(Context context, int printType, int tabType, String fileName, String fileType, int printRange, ArrayList imageUrls, String evenId, String evenDescribe) {
        startPhotoPrintWithText(context, printType, tabType, fileName, fileType, printRange, imageUrls, evenId, evenDescribe, false);
    }

    /**
     * Opens the screen for a list of image paths; showModel sets the "a4_print_text_pic" extra
     * that initData turns into printMode 1.
     */
    public static void startPhotoPrintWithText(Context context, int printType, int tabType, String fileName, String fileType, int printRange, ArrayList imageUrls, String evenId, String evenDescribe, boolean showModel) {
        Intent intent = new Intent(context, A4PhotoPrintActivity.class);
        intent.putExtra("box_print_type", printType);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        intent.putExtra("a4_print_file_type", fileType);
        intent.putExtra("box_print_range", printRange);
        intent.putExtra("box_preview_image_list", imageUrls);
        intent.putExtra("box_umeng_evenid", evenId);
        intent.putExtra("box_umeng_describe", evenDescribe);
        intent.putExtra("a4_print_text_pic", showModel);
        context.startActivity(intent);
    }

    // Static accessors for the helper classes of this screen in the same package (the listeners,
    // callbacks and tasks that were its inner classes).
    static List getBitmapList(A4PhotoPrintActivity activity) {
        return activity.bitmapList;
    }

    static void setBitmapList(A4PhotoPrintActivity activity, List value) {
        activity.bitmapList = value;
    }

    static int getCopyIndex(A4PhotoPrintActivity activity) {
        return activity.copyIndex;
    }

    static void setCopyIndex(A4PhotoPrintActivity activity, int value) {
        activity.copyIndex = value;
    }

    static int getDensity(A4PhotoPrintActivity activity) {
        return activity.density;
    }

    static int getStartPage(A4PhotoPrintActivity activity) {
        return activity.startPage;
    }

    static int getEndPage(A4PhotoPrintActivity activity) {
        return activity.endPage;
    }

    static void setEndPage(A4PhotoPrintActivity activity, int value) {
        activity.endPage = value;
    }

    static List getImageModels(A4PhotoPrintActivity activity) {
        return activity.imageModels;
    }

    static List getImagePaths(A4PhotoPrintActivity activity) {
        return activity.imagePaths;
    }

    static int getPaperSize(A4PhotoPrintActivity activity) {
        return activity.paperSize;
    }

    static void setPaperSize(A4PhotoPrintActivity activity, int value) {
        activity.paperSize = value;
    }

    static int getPaperType(A4PhotoPrintActivity activity) {
        return activity.paperType;
    }

    static A4PhotoPrintAdapter getPhotoAdapter(A4PhotoPrintActivity activity) {
        return activity.photoAdapter;
    }

    static LinearLayout getPreviewLayout(A4PhotoPrintActivity activity) {
        return activity.previewLayout;
    }

    static List getPreviewList(A4PhotoPrintActivity activity) {
        return activity.previewList;
    }

    static void setPreviewList(A4PhotoPrintActivity activity, List value) {
        activity.previewList = value;
    }

    static int getPrintMode(A4PhotoPrintActivity activity) {
        return activity.printMode;
    }

    static String getPrintName(A4PhotoPrintActivity activity) {
        return activity.printName;
    }

    static void setPrintName(A4PhotoPrintActivity activity, String value) {
        activity.printName = value;
    }

    /**
     * Hands out the zero-permit fair semaphore created in initData; the accessor itself does not
     * acquire or release permits.
     */
    static Semaphore getPrintSemaphore(A4PhotoPrintActivity activity) {
        return activity.printSemaphore;
    }

    static void setImageHeight(A4PhotoPrintActivity activity, float value) {
        activity.imageHeight = value;
    }

    static void setImageWidth(A4PhotoPrintActivity activity, float value) {
        activity.imageWidth = value;
    }

    static void setOutOfPaper(A4PhotoPrintActivity activity, boolean value) {
        activity.outOfPaper = value;
    }

    static void setPaperOutPending(A4PhotoPrintActivity activity, boolean value) {
        activity.paperOutPending = value;
    }

    static void setPhotoBitmap(A4PhotoPrintActivity activity, Bitmap value) {
        activity.photoBitmap = value;
    }

    static void setTextBitmap(A4PhotoPrintActivity activity, Bitmap value) {
        activity.textBitmap = value;
    }

    static void setPrintReady(A4PhotoPrintActivity activity, boolean value) {
        activity.printReady = value;
    }

    static void setPrinting(A4PhotoPrintActivity activity, boolean value) {
        activity.printing = value;
    }

    static void showPrintInfo(A4PhotoPrintActivity activity, String label) {
        activity.showPrintDetail(label);
    }

    static void saveRecord(A4PhotoPrintActivity activity) {
        activity.saveCacheRecord();
    }

    static void showPrintPopup(A4PhotoPrintActivity activity) {
        activity.showPrintPopupFlow();
    }
}
