/*
 * Hosts a single-canvas editor for image and text stickers, sized from a label width and height in
 * millimetres, that can be printed or saved as a draft. On start it loads one of three things: a
 * stored draft by id, an image from a URL or local path as a single image sticker, or an empty
 * canvas. adjustLayoutSize computes the pixel scale, and setupLabelView then creates the sticker
 * host and hands those sizes to the presenter, so the two must run in that order. Almost every
 * edit arrives as an EventBus MessageEvent on the main thread and is applied to stickerView, the
 * sticker host of the current label view. Undo records, alignment, saving, preview and printing
 * are delegated to the presenter, while the isLoading and isShowingDraft flags make sticker taps
 * be ignored while either is true.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;

import callback.GetBitmapCallback;
import callback.ItemClickListener;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooEditBinding;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooEditPresenter;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooMenuViewPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooMenuHomeFragment;
import com.welmelio.peripage.mvp.ui.weight.ContentViewPager;
import com.welmelio.peripage.mvp.ui.weight.label.NewLabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTattooAdjustPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTattooSaveTypePopup;
import com.welmelio.peripage.mvp.ui.weight.rulerview.HorizontalRuleView;
import com.welmelio.peripage.mvp.ui.weight.rulerview.VerticalRuleView;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.TextNewStickerView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.TattooEditView;

import app.sticker2.Sticker;

import app.di.DaggerTattooEditComponent;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.Logger;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.printer2.DeviceManager;

import com.lxj.xpopup.util.KeyboardUtils;

import app.sticker.CodeStickerItem;
import app.sticker.DrawableSticker;
import app.sticker.FormNewStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import app.storage.TattooTempDao;

/**
 * Label-view callbacks reach this class because setupLabelView registers it as the listener on
 * each label view it attaches. The view-contract getters further down report the activity's sizes,
 * unit flag and sticker host back to the presenter.
 */
public class TattooEditActivity extends BaseBindingActivity<TattooEditPresenter, ActivityTattooEditBinding> implements TattooEditView, NewLabelStrickerView.LabelStickerListener, CallbackView {

    /**
     * View pager for the bottom menu; it is given menuFragments and starts on page 0 without
     * animation.
     */
    private ContentViewPager contentViewPager;
    /**
     * Holds exactly one TattooMenuHomeFragment once initData runs. printLabel and handleBackPress
     * cast element 0 to that type, so anything inserted ahead of it would break those casts.
     */
    private ArrayList menuFragments = new ArrayList<>();
    /**
     * Name used when saving a draft. An empty value makes showSaveDialog skip the save-type popup
     * and go straight to saveAsDraft. It is set from a loaded draft, by event 10225 and after a
     * named save succeeds.
     */
    private String labelName;
    private float widthPt46 = 46.0F;
    private LinearLayout llMenuContainer, llInputContainer;
    private EditText etInput;
    private ImageView ivSizeInch, ivSizeMm, ivDrafts;
    private LinearLayout llStickerInfo;

    private FrameLayout editContentLayout;
    private NestedScrollView scrollView;
    private HorizontalRuleView horizontalRuler;
    private VerticalRuleView verticalRuler;
    private String localImagePath;
    /**
     * Canvas size in the current unit: millimetres by default, divided by 25.4 after the inch
     * toggle. The height is 297 when the printer type is 2 and 277 otherwise; event 10225 can
     * replace both with any size.
     */
    private float labelWidthMm = 210.0F, labelHeightMm = 277.0F;
    /**
     * While true, onStickerBubbleTap ignores taps. loadFromDraft sets it when the draft has a
     * background image, and setUndoEnabled also writes it.
     */
    private boolean isShowingDraft;
    /**
     * Id of the draft being edited, 0 for a new canvas. A type-0 save writes over the draft with
     * this id, and each save callback replaces it with the id it returns.
     */
    private long draftId;
    /**
     * Fixed dp amounts converted to pixels once in initData. adjustLayoutSize uses pt32Pixels for
     * the horizontal padding, and pt1Pixels and pt4Pixels for the extra frame height.
     */
    private float pt32Pixels, pt20Pixels;
    private float editContentHeight;//标签高度
    private float screenWidthPixels;//标签宽度
    /**
     * Pixels per canvas unit, computed as screenWidthPixels / labelWidthMm. For example, 984 px
     * over 210 mm gives about 4.686 px per mm; after the inch toggle, 984 px over 8.268 in gives
     * about 119 px per inch. It is passed to the presenter with nearly every edit.
     */
    private float mmPerPixelScale;
    private float pt30Pixels, pt1Pixels, pt4Pixels;
    /**
     * Written only by event 10224, from its Boolean payload.
     */
    private boolean showDraftFlag;
    CommonPresenter commonPresenter;
    /**
     * Printer index handed to saveBitmap2 when printing. It stays -1 until event 10266 supplies
     * one.
     */
    private int printerIndex = -1;
    /**
     * Text of the current text sticker, captured when the soft keyboard opens. When the keyboard
     * closes it is stored as the sticker's last text before the presenter records the edit.
     */
    private String originalText = "";//原始的文本

    /**
     * 记录所有贴纸集合
     */
    private List<NewLabelStrickerView> stickerViews = new ArrayList<>();
    private RelativeLayout rvEditContent;
    /**
     * Container whose width and height adjustLayoutSize sets to the scaled canvas size.
     */
    private LinearLayout stickerContainer;

    /**
     * Last size reported through onStickerResized; setupLabelView passes it on to
     * presenter.setLabelSize.
     */
    private double labelSizeValue = 0.0;
    private TextView tvLabelName, tvSizeLabel, tvPreview;

    /**
     * Set by onStickerResized as size / print height * 8.
     */
    private double scaleRatio;
    private TextView tvLabelContent;
    /**
     * Copy of originalText, taken when the keyboard closes and written into the text DTO as its
     * last text.
     */
    private String lastEditedText = "";
    /**
     * Counter behind getCurrentIndex. It is pre-incremented, so the first id handed out is 1.
     */
    private int stickerIdCounter = 0;//添加贴纸计数
    private List fileList = new ArrayList<>();

    /**
     * Returned to the presenter by getUndoList; the list object itself lives here.
     */
    private List undoList = new ArrayList<>();
    private TextView tvUnit;
    /**
     * Most recently created label view. loadFromDraft and loadFromTemplate empty it and replace it
     * with a new one before calling setupLabelView.
     */
    private NewLabelStrickerView labelView;
    /**
     * Sticker host that nearly every event handler edits. setupLabelView points it at the host of
     * labelView, and onStickerBubbleTap at the host of the tapped view; it is null until
     * setupLabelView first runs.
     */
    private NewExNoScrollSticker stickerView;
    private View actionBarView;
    private ImageView ivClose;
    private TextView tvTitleText;
    private FrameLayout flSpace;
    private LinearLayout llSizeInch;
    private LinearLayout llSizeMm;
    private LinearLayout stickerLayout;
    /**
     * Label size from the presenter. setupLabelView hands the previous value to setLabelSize and
     * only then reads a fresh one.
     */
    private LabelSizeEntity labelSizeEntity;
    /**
     * Raw screen coordinates of the previous touch event, used to compute the horizontal step dx
     * while dragging.
     */
    private double lastRawX;
    private double lastRawY;

    /**
     * Sticker matrix snapshot taken on ACTION_DOWN in onStickerTouch and handed to the presenter
     * on ACTION_UP, so the presenter receives the transform from before the drag. It is replaced
     * rather than cleared, so a sticker type not listed there leaves the previous snapshot in
     * place.
     */
    private float[] matrixValues = new float[9];
    /**
     * Set by the scroll view touch listener on each ACTION_DOWN; the previous value moves into
     * lastTouchTime first.
     */
    private long touchDownTime;
    private long lastTouchTime;
    /**
     * Background image of a loaded draft; empty for templates and new canvases. getText returns
     * it.
     */
    private String backgroundImageUrl = "";
    /**
     * Label view that saving, preview and printing render. It is updated on taps, on copy
     * callbacks and by setupLabelView.
     */
    private NewLabelStrickerView currentLabelView;
    /**
     * True while a draft or template is loading, so taps are ignored. The one-shot layout
     * callbacks or setRedoEnabled clear it.
     */
    private boolean isLoading;
    private TextView titleView;
    /**
     * Set during ACTION_MOVE in onStickerTouch and cleared in onStickerEditEnd.
     */
    private boolean stickerDragging;

    /**
     * Reused buffers for getLocationOnScreen in canMoveSticker, so a move event allocates no new
     * arrays.
     */
    private int[] parentLocationArr = new int[2];
    private int[] selfLocationArr = new int[2];

    /**
     * Opens the editor with an empty action name.
     */
    public static void start(Context context, String paperData, long draftId) {
        startWithActionName(context, paperData, draftId, "");
    }

    /**
     * paperData is read back in initData as either an http URL or a local file path; a non-zero
     * draftId takes precedence over it. Of the three extras, only the first two are read in this
     * class.
     */
    public static void startWithActionName(Context context, String paperData, long draftId, String actionFrom) {
        Intent intent = new Intent(context, TattooEditActivity.class);
        intent.putExtra("LABEPAPERDATA", paperData);
        intent.putExtra("LABELDRAFTSID", draftId);
        intent.putExtra("ACTIONFROMNAME", actionFrom);
        context.startActivity(intent);
    }

    /**
     * Decides whether a horizontal step dx may move the view by comparing its on-screen left edge
     * and width with its parent's. The x argument is only logged.
     */
    public boolean canMoveSticker(View view, double dx, double x) {
        ((View) view.getParent()).getLocationOnScreen(parentLocationArr);
        view.getLocationOnScreen(selfLocationArr);

        int width = view.getWidth();
        int parentWidth = ((View) view.getParent()).getWidth();
        Logger.debug("parentPos[0]，x = " + parentLocationArr[0] + "；parentPos[1]，y = " + parentLocationArr[1]
                + "；selfPos[0]，x = " + selfLocationArr[0] + "；selfPos[1]，y = " + selfLocationArr[1]
                + "；mParentWidth = " + parentWidth + "；mWidth = " + width + "；dx = " + dx + "；x = " + x);
        // Three cases allow the move: the child is fully inside, it overflows left while moving
        // right, or it overflows right while moving left. With the parent at x 0 and 1000 px wide
        // and the child at x -50 and 200 px wide, the child overflows left, so dx 5 returns true
        // and dx -5 returns false.
        if (parentLocationArr[0] <= selfLocationArr[0]
                && parentLocationArr[0] + parentWidth >= selfLocationArr[0] + width) {
            // 子view完全在父view内
            return true;
        } else if (parentLocationArr[0] > selfLocationArr[0] && dx > 0) {
            // 左边超出边界，向右移动
            return true;
        } else if (parentLocationArr[0] + parentWidth < selfLocationArr[0] + width && dx < 0) {
            // 右边超出边界，向左移动
            return true;
        }
        return false;
    }

    @Override
    protected ActivityTattooEditBinding createViewBinding() {
        return ActivityTattooEditBinding.inflate(getLayoutInflater());
    }

    /**
     * Caches binding views into fields. tvLabelName, tvTitleText and titleView all refer to the
     * same binding.tvTitle.
     */
    @Override
    protected void initView() {
        actionBarView = binding.rootActionbar;
        ivClose = binding.imgClose;
        tvTitleText = binding.tvTitle;
        flSpace = binding.flSpace;
        llSizeInch = binding.llChgSizeIn;
        llSizeMm = binding.llChgSizeMm;
        ivSizeInch = binding.imgChgSizeIn;
        ivSizeMm = binding.imgChgSizeMm;
        ivDrafts = binding.imgDrafts;
        llStickerInfo = binding.llStickerInfo;
        llMenuContainer = binding.llMenu;
        tvLabelName = binding.tvTitle;
        tvSizeLabel = binding.tvSize;
        tvPreview = binding.tvPreview;
        tvUnit = binding.tvUnit;
        titleView = binding.tvTitle;
        contentViewPager = binding.viewPager;

        editContentLayout = binding.fvEditContent;
        rvEditContent = binding.rvEditContent;
        stickerContainer = binding.llEditContentBg;
        horizontalRuler = binding.ruleView;
        verticalRuler = binding.verticalRuleView;
        tvLabelContent = binding.textView;
        scrollView = binding.scrollView;
        stickerLayout = binding.llContent;
        llInputContainer = binding.llInputView;
        etInput = binding.etInputContent;
    }

    /**
     * Routes every click through onViewClick, which also drops repeated fast clicks.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.llChgSizeIn.setOnClickListener(this::onViewClick);
        binding.llChgSizeMm.setOnClickListener(this::onViewClick);
        binding.imgDrafts.setOnClickListener(this::onViewClick);
        binding.tvClick2Buy.setOnClickListener(this::onViewClick);
        binding.rootView_.setOnClickListener(this::onViewClick);
        binding.llInputView.setOnClickListener(this::onViewClick);
        binding.tvCompleteInput.setOnClickListener(this::onViewClick);
    }


    /**
     * Computes pixel sizes and the paper-type preference and installs the menu page. It then picks
     * one start path: a draft when draftId is non-zero, else an image from localImagePath, else an
     * empty canvas. A failure while loading a draft or a local image falls back to the empty
     * canvas.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Lays the status bar under the action bar with dark status icons.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        pt32Pixels = CommonUtil.getInstance().dp2px(this, 32.0F);
        pt20Pixels = CommonUtil.getInstance().dp2px(this, 20.0F);
        pt30Pixels = CommonUtil.getInstance().dp2px(this, 30.0F);
        pt4Pixels = CommonUtil.getInstance().dp2px(this, 4.0F);
        pt1Pixels = CommonUtil.getInstance().dp2px(this, 1.0F);
        // Stores paper type 4 under a4PrintPaperType when isP90Device is true, and 0 otherwise.
        if (DeviceManager.getInstance().isP90Device()) {
            PreferencesUtils.putInt("a4PrintPaperType", 4);
        } else {
            PreferencesUtils.putInt("a4PrintPaperType", 0);
        }

        int currentPrinterType = CommonUtil.getInstance().getPrinterType();
        // Printer type 2 selects a 297 mm height and the str_tattoo_4_a4 title; any other value
        // gives 277 mm and the home tattoo title.
        if (currentPrinterType == 2) {
            labelHeightMm = 297.0F;
        } else {
            labelHeightMm = 277.0F;
        }
        tvTitleText.setText(currentPrinterType == 2 ? R.string.str_tattoo_4_a4 : R.string.home_tattoo_printing);
        llMenuContainer.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Guarded so a repeated call does not add a second fragment; index 0 must remain the home
        // fragment.
        if (menuFragments.size() == 0) {
            menuFragments.add(TattooMenuHomeFragment.newInstance());
        }
        final TattooMenuViewPagerAdapter viewPagerAdapter = new TattooMenuViewPagerAdapter(getSupportFragmentManager(), menuFragments);
        contentViewPager.setAdapter(viewPagerAdapter);
        // Keeps every menu page alive off screen; with one fragment the limit is 1.
        contentViewPager.setOffscreenPageLimit(menuFragments.size());
        contentViewPager.setCurrentItem(0, false);
        if (intent != null) {
            // localImagePath may hold an http URL or a local file path. draftId defaults to 0,
            // meaning no draft.
            localImagePath = intent.getStringExtra("LABEPAPERDATA");
            draftId = intent.getLongExtra("LABELDRAFTSID", 0L);
        }
        // Registers this activity for soft keyboard changes, which arrive in setStickerEditable.
        presenter.setSoftKeyListener(this);
        // Created before any load path runs, because loadFromDraft and loadFromTemplate call
        // removeAllViews on it before replacing it.
        labelView = new NewLabelStrickerView(TattooEditActivity.this);
        // Starts in millimetres. isTextEditing and the rulers read the inch view's selected state.
        ivSizeInch.setSelected(false);
        ivSizeMm.setSelected(true);
        if (draftId != 0L) {
            try {
                // Loads the stored template JSON for this id and rebuilds the canvas from it. A
                // missing row or bad JSON throws and falls through to the empty canvas set up in
                // the catch block.
                TattooTempDbEntity tattooTempDbEntity = TattooTempDao.getInstance().findById(draftId);
                TemplateUrl templateUrl = (TemplateUrl) JsonUtils.parseObject(tattooTempDbEntity.getTemplateJsonInfo(), TemplateUrl.class);
                loadFromDraft(templateUrl, tattooTempDbEntity.getVersionName());
            } catch (Exception e) {
                adjustLayoutSize();
                setupLabelView();
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(localImagePath)) {
            try {
                // A remote image is downloaded, copied, written as a PNG tattoo file named by the
                // current time, and handed to compress4A4. If saveBitmap returns false, nothing
                // further happens and no message is shown.
                if (localImagePath.startsWith("http")) {
                    ImageLoader2.loadBitMap(this, localImagePath, new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bp) {
                            // copy produces a mutable ARGB_8888 bitmap and leaves the loaded one
                            // untouched.
                            Bitmap source = bp.copy(Bitmap.Config.ARGB_8888, true);
                            File file = FileUtil.getTattooFile(System.currentTimeMillis());
                            if (BitmapUtils.saveBitmap(source, file, Bitmap.CompressFormat.PNG)) {
                                List<String> list = new ArrayList<>();
                                list.add(file.getPath());
                                commonPresenter.compress4A4(list, false);
                            }
                        }

                        @Override
                        public void onGetBitmapError() {
                            ToastUtils.show(getResources().getString(R.string.loadFailed));
                        }
                    });
                } else {
                    // A local path is wrapped in a CompressEntity and fed straight to onOrderList.
                    // Because localImagePath is non-empty at that point, the call goes to
                    // loadFromTemplate, which sets up the canvas itself.
                    List mediaList = new ArrayList<>();
                    File file = new File(localImagePath);
                    CompressEntity compressEntity = new CompressEntity();
                    compressEntity.setFile(file);
                    compressEntity.setLocalMediaPath(localImagePath);
                    mediaList.add(compressEntity);
                    onOrderList(mediaList);
                }

            } catch (Exception e) {
                adjustLayoutSize();
                setupLabelView();
                e.printStackTrace();
            }

        } else {
            // Empty canvas: the layout is sized first, because setupLabelView hands the computed
            // sizes to the presenter.
            adjustLayoutSize();
            setupLabelView();
        }
        addInputTextWatcher();

    }

    /**
     * Each change in the input box posts event 10234 with the whole text. The String branch of
     * that handler writes the text into the current text sticker without an undo record; the
     * record is written later, when the keyboard closes.
     */
    private void addInputTextWatcher() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = etInput.getText().toString();
                EventBus.getDefault().post(new MessageEvent(10234, inputText));
            }
        });

    }

    /**
     * Attaches labelView as the only child of stickerLayout, makes it current, and points
     * stickerView at its host. It is appended to stickerViews on every call and nothing here
     * removes entries, so views from earlier loads stay in that list. setStickerInfo is passed
     * false for the unit here, whatever the toggle shows.
     */
    private void setupLabelView() {
        stickerView = labelView.getmSticker();
        currentLabelView = labelView;
        presenter.setStickerInfo(mmPerPixelScale, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        stickerLayout.removeAllViews();
        stickerLayout.addView(labelView, params);
        stickerViews.add(labelView);
        // Must run after adjustLayoutSize, since it passes screenWidthPixels and
        // editContentHeight. labelSizeEntity is refreshed only after this call, so the presenter
        // receives the previous value.
        presenter.setLabelSize(this, labelSizeValue, currentLabelView, labelSizeEntity, screenWidthPixels, editContentHeight);
        labelView.setOnLabelStrickeViewListener(this);
        labelSizeEntity = presenter.getLabelSize(this);
    }

    /**
     * For a text sticker, opens the input box prefilled with its text: the new-format DTO's text
     * when present, otherwise the old-format content. For other sticker types only
     * currentLabelView changes.
     */
    @Override
    public void onStickerCopy(NewLabelStrickerView mNewLabelStrickerView, Sticker sticker) {
        currentLabelView = mNewLabelStrickerView;
        if (sticker instanceof TextSticker) {
            Logger.info("================ onBubbleClick");
            //点击文本时显示输入框
            try {
                TextSticker textSticker = (TextSticker) sticker;
                llInputContainer.setVisibility(View.VISIBLE);
                TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textSticker.getTextView().getTextInfoDTO();
                String textContent = textInfoDTO != null ? textInfoDTO.getText()
                        : textSticker.getTextView().getTextOldInfoDTO().getTextContent();
                // Setting the text fires the TextWatcher, which posts the same text back to the
                // current sticker through event 10234. The cursor goes to the end, and the
                // keyboard is requested 300 ms later.
                etInput.setText(CommonUtil.getInstance().formatText(textContent));
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
                etInput.setCursorVisible(true);
                etInput.setSelection(etInput.getText().length());
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(etInput);
                    }
                }, 300L);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Records the sticker with addDelRedo type 1 and broadcasts the remaining sticker count as
     * event 10240.
     */
    @Override
    public void onStickerDelete(Sticker sticker) {
        Logger.info("================ onStickerAdd");
        presenter.addDelRedo(sticker, 1);
        int size = stickerView.getStickerView().getStickers().size();
        EventBus.getDefault().post(new MessageEvent(10240, Integer.valueOf(size)));
    }

    /**
     * Hides the keyboard, records the sticker with addDelRedo type 2, broadcasts the count as
     * event 10240 and deselects the host. This class's own 10222 handler skips state -1, so that
     * post changes nothing here.
     */
    @Override
    public void onStickerBubbleSelect(NewLabelStrickerView mNewLabelStrickerView, Sticker sticker) {
        Logger.info("================ onStickerDelete");
        try {
            KeyboardUtils.hideSoftInput(etInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.addDelRedo(sticker, 2);
        int size = stickerView.getStickerView().getStickers().size();
        EventBus.getDefault().post(new MessageEvent(10240, Integer.valueOf(size)));
        EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
        stickerView.setCursorVisible(false);
        stickerView.refreshStickerView();
        stickerView.enableStickerEditing(false);
    }

    /**
     * Deselects the current host: the cursor is hidden, the view is redrawn and editing is turned
     * off.
     */
    @Override
    public void onStickerFocus(NewLabelStrickerView mNewLabelStrickerView) {
        Logger.info("================ onBubbleCancel");
        EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
        stickerView.setCursorVisible(false);
        stickerView.refreshStickerView();
        stickerView.enableStickerEditing(false);
    }

    @Override
    public void onStickerSelect(Sticker sticker) {

    }

    /**
     * Releases the scroll view so it may intercept touches again once a sticker gesture ends.
     */
    @Override
    public void onStickerEditEnd() {
        Logger.info("================ onStickerTouchUp");
        stickerDragging = false;
        scrollView.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onStickerEditStart(NewLabelStrickerView mNewLabelStrickerView) {
        Logger.info("================ NewLabelStrickerView onTouch");
    }

    /**
     * Ignores taps while loading or showing a draft. Otherwise it makes the tapped view and its
     * host current and posts event 10223 with state 0 for text or -6 for images. In that handler,
     * state 0 with a sticker attached neither opens nor closes the input box, while -6 closes it.
     */
    @Override
    public void onStickerBubbleTap(NewLabelStrickerView mNewLabelStrickerView) {

        try {
            if (isLoading || isShowingDraft) {
                Logger.info("================ isShowDraft");
                return;
            }
            Logger.info("================ onStickerClick");
            currentLabelView = mNewLabelStrickerView;
            NewExNoScrollSticker sticker = mNewLabelStrickerView.getmSticker();
            stickerView = sticker;
            if (sticker != null) {
                // Form stickers need setClickForm(true) on the inner sticker view; every other
                // type, and no selection, sets it back to false.
                Sticker currentSticker = sticker.getCurrentSticker();
                if (currentSticker instanceof FormNewStickerItem) {
                    stickerView.getStickerView().setClickForm(true);
                } else {
                    stickerView.getStickerView().setClickForm(false);
                }
                if (currentSticker != null) {
                    // Local array that shadows the field and is used only for logging.
                    float[] matrixValues = new float[9];
                    if (currentSticker instanceof TextSticker) {
                        TextSticker textNewSticker = (TextSticker) currentSticker;
                        textNewSticker.getMatrix().getValues(matrixValues);
                        Logger.info("onStickerClick：textNewSticker matrixValue = " + Arrays.toString(matrixValues));
                        presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                        EventBus.getDefault().post(new MessageEvent(10223, Integer.valueOf(0), currentSticker));
                    } else if (currentSticker instanceof ImageSticker) {
                        EventBus.getDefault().post(new MessageEvent(10223, Integer.valueOf(-6), currentSticker));
                    } else if (currentSticker instanceof ImageStickerItem) {
                        ImageStickerItem drawableSticker = (ImageStickerItem) currentSticker;
                        drawableSticker.getMatrix().getValues(matrixValues);
                        Logger.info("onStickerClick：drawableSticker matrixValues = " + Arrays.toString(matrixValues));
                        presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                        EventBus.getDefault().post(new MessageEvent(10223, Integer.valueOf(-6), currentSticker));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles raw touch events from a sticker host: it snapshots the matrix on down, reports the
     * edit on up and tracks dx on move. getAction is compared directly, so events from a second
     * pointer, whose action also carries a pointer index, match none of the branches.
     */
    @Override
    public void onStickerTouch(StickerView stickerView, MotionEvent event, List list) {
        Logger.info("onStickerDrag:我正在移动event=" + event.getAction());
        // Stops the scroll view from taking over the gesture while a sticker is being dragged.
        // onStickerEditEnd releases this.
        scrollView.requestDisallowInterceptTouchEvent(true);
        // Raw screen coordinates are used, so dx is unaffected when the host itself moves under
        // the finger.
        double x = event.getRawX();
        double y = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastRawX = x;
            lastRawY = y;
            try {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker != null) {
                    // Each listed sticker type copies its current matrix into a fresh array. The
                    // form sticker also forwards the down event to its inner view.
                    if (currentSticker instanceof CodeStickerItem) {
                        matrixValues = new float[9];
                        CodeStickerItem codeStickerItem = (CodeStickerItem) currentSticker;
                        codeStickerItem.getMatrix().getValues(matrixValues);
                    } else if (currentSticker instanceof ImageSticker) {
                        matrixValues = new float[9];
                        ImageSticker imageSticker = (ImageSticker) currentSticker;
                        imageSticker.getMatrix().getValues(matrixValues);
                    } else if (currentSticker instanceof ImageStickerItem) {
                        matrixValues = new float[9];
                        ImageStickerItem drawableSticker = (ImageStickerItem) currentSticker;
                        drawableSticker.getMatrix().getValues(matrixValues);
                    } else if (currentSticker instanceof TimeSticker) {
                        matrixValues = new float[9];
                        TimeSticker timeStamp = (TimeSticker) currentSticker;
                        timeStamp.getMatrix().getValues(matrixValues);
                    } else if (currentSticker instanceof ShapeSticker) {
                        matrixValues = new float[9];
                        ShapeSticker shapeSticker = (ShapeSticker) currentSticker;
                        shapeSticker.getMatrix().getValues(matrixValues);
                    } else if (currentSticker instanceof TextSticker) {
                        matrixValues = new float[9];
                        TextSticker textSticker = (TextSticker) currentSticker;
                        textSticker.getMatrix().getValues(matrixValues);
                    } else if (currentSticker instanceof FormNewStickerItem) {
                        matrixValues = new float[9];
                        FormNewStickerItem formNewStickerItem = (FormNewStickerItem) currentSticker;
                        formNewStickerItem.getMatrix().getValues(matrixValues);
                        // Forwarded only for form stickers, so their inner view sees the start of
                        // the gesture.
                        formNewStickerItem.getStickerView().dispatchTouchEvent(event);
                    }
                    Logger.info("我是测试" + JsonUtils.toJson(matrixValues));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker != null) {
                    // Edit type 4 carries the snapshot taken on ACTION_DOWN, so the presenter gets
                    // the transform from before the drag.
                    presenter.editSticker(currentSticker, 4, matrixValues);
                    presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollView.requestDisallowInterceptTouchEvent(true);
            stickerDragging = true;
            // dx is positive when the finger moved right since the previous event.
            double dx = x - lastRawX;
            Logger.debug("v.getWidth() = " + stickerView.getWidth());
            Logger.debug("v.getTranslationX() = " + stickerView.getTranslationX());
            if (canMoveSticker(stickerView, dx, x)) {
                stickerView.getLeft();
                stickerView.getTop();
            }
            // Updated whether or not the move was allowed, so dx is measured per event and never
            // accumulates.
            lastRawX = x;
            lastRawY = y;
        }
    }

    @Override
    public void onLabelTextChanged(NewLabelStrickerView mNewLabelStrickerView, String text) {
    }

    /**
     * Stores the new size and derives scaleRatio = size / print height * 8; for a size of 40 and a
     * print height of 384 that is 40 / 384 * 8 ≈ 0.833. It then asks the presenter to resize the
     * label view with the current canvas pixel sizes.
     */
    @Override
    public void onStickerResized(NewLabelStrickerView mNewLabelStrickerView, int size, LabelSizeEntity labelSizeEntity) {
        double mm = size;
        try {

            labelSizeValue = mm;
            double printHeight = DeviceManager.getInstance().getPrintHeight();
            scaleRatio = mm / printHeight * 8.0;
            presenter.notifyLabelView(this, mNewLabelStrickerView, labelSizeEntity, screenWidthPixels, editContentHeight);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Dispatches every MessageEvent by code on the main thread, after the base class has seen it.
     * Most branches act on the current sticker of stickerView and catch their own exceptions, so a
     * payload of the wrong type only prints a stack trace. Codes not listed are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int eventCode = event.getEventCode();
        // Stores the Boolean payload in showDraftFlag.
        if (eventCode == 10224) {
            showDraftFlag = (Boolean) event.getMessage();
        } else if (eventCode == 10246) {
            //保存草稿
            try {
                // Saving needs at least one sticker. Passing false keeps the activity open after
                // saving.
                if (stickerView.getStickers().size() > 0) {
                    showSaveDialog(false);
                } else {
                    ToastUtils.show(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10247) {
            //打印
            try {
                // Print path: hide the keyboard, deselect, then call printLabel, which closes open
                // panels before showing the print dialog.
                EventReporter.getInstance().reportLanguageEvent("A4_纹身打印_打印");
                KeyboardUtils.hideSoftInput(etInput);
                if (stickerView.getStickers().size() > 0) {
                    EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
                    stickerView.setCursorVisible(false);
                    stickerView.refreshStickerView();
                    stickerView.enableStickerEditing(false);
                    printLabel();
                } else {
                    ToastUtils.show(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10244) {
            try {
                // Runs 500 ms later and acts only if the sticker current at that moment is a
                // CodeStickerItem, which it deselects and removes.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Sticker currentSticker = stickerView.getCurrentSticker();
                        if (currentSticker != null && currentSticker instanceof CodeStickerItem) {
                            EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
                            stickerView.setCursorVisible(false);
                            stickerView.refreshStickerView();
                            stickerView.enableStickerEditing(false);
                            stickerView.getStickerView().removeCurrentSticker();
                        }
                    }
                }, 500L);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10243) {
            try {
                // Records the posted sticker as an addition, addDelRedo type 1.
                Sticker sticker = (Sticker) event.getMessage();
                presenter.addDelRedo(sticker, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10225) {
            try {
                // The payload carries the name as the message and the width and height as Float
                // object and object2. The layout is recomputed before the label view is rebuilt,
                // since setupLabelView needs the new sizes. Print paper type becomes 2 when
                // isP90Device is true and 0 otherwise.
                labelName = (String) event.getMessage();
                labelWidthMm = (Float) event.getObject();
                labelHeightMm = (Float) event.getObject2();
                DeviceManager.getInstance().setPrintPaperType(DeviceManager.getInstance().isP90Device() ? 2 : 0);
                adjustLayoutSize();
                setupLabelView();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10233) {
            try {
                // Adds a new text bubble with empty text to the current host through the
                // presenter.
                presenter.addBubble("", stickerView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10105) {
            //添加图片
            try {
                // Adds an image from the path in the message, sized to the shorter side of the
                // host; for a 900 by 1200 host that is 900. refreshStickers dismisses the loading
                // dialog opened here, and the finally block calls it again so a failure still
                // dismisses it. Posting 10223 with -6 closes the text input box.
                showLoading();
                float minStickerWidth = Math.min(stickerView.getWidth(), stickerView.getHeight());
                ImageStickerItem drawableSticker = new ImageStickerItem(this, minStickerWidth, (String) event.getMessage(),
                        getCurrentIndex(), null);
                stickerView.addStickerNoAnimation(drawableSticker, minStickerWidth);
                refreshStickers();
                EventBus.getDefault().post(new MessageEvent(10223, Integer.valueOf(-6), drawableSticker));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    refreshStickers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (eventCode == 10222) {
            try {
                // State codes: -1 and -2 are ignored; 0 deletes; 1 and 2 scale up and down; 13 and
                // 14 mirror; 3 rotates; 5 and 6 undo and redo; 8 copies; 9 toggles the lock; 11
                // clears. Any other value does nothing.
                Integer message = (Integer) event.getMessage();
                int state = message;
                if (state != -2 && state != -1) {
                    if (state == 0) {
                        //删除贴纸
                        try {
                            // The sticker is removed first and recorded afterwards, using the
                            // reference held in sticker. Sticker info is recomputed only while
                            // stickers remain.
                            Sticker sticker = stickerView.getCurrentSticker();
                            if (sticker != null) {
                                stickerView.getStickerView().removeCurrentSticker();
                                presenter.addDelRedo(sticker, 2);
                                int size = stickerView.getStickerView().getStickers().size();
                                EventBus.getDefault().post(new MessageEvent(10240, Integer.valueOf(size)));
                                EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
                                stickerView.setCursorVisible(false);
                                stickerView.refreshStickerView();
                                stickerView.enableStickerEditing(false);
                            }
                            ArrayList<Sticker> stickers = stickerView.getStickers();
                            if (stickers != null && stickers.size() > 0) {
                                presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (state == 1 || state == 2) {
                        //放大（1）或缩小（2）
                        try {
                            // Only ImageStickerItem is scaled here. Text and time stickers are
                            // re-posted as event 10237 for their own handler, and other types are
                            // left unscaled. Every branch then passes edit type 10 (scale up) or
                            // 11 (scale down) to the presenter, together with matrixValues.
                            Sticker sticker = stickerView.getCurrentSticker();
                            if (sticker != null) {
                                float[] matrixValues = new float[9];
                                float[] matrixValues3 = new float[9];
                                if (!(sticker instanceof TextSticker) && !(sticker instanceof TimeSticker)) {
                                    if (sticker instanceof ImageStickerItem) {
                                        Sticker drawableSticker = (ImageStickerItem) sticker;
                                        Matrix matrix = drawableSticker.getMatrix();
                                        matrix.getValues(matrixValues);
                                        // matrixValues keeps the values from before the change for
                                        // the presenter; only the copy in matrixValues3 is edited.
                                        System.arraycopy(matrixValues, 0, matrixValues3, 0, 9);
                                        drawableSticker.updateBounds();
                                        // Entries 0 and 4 of the 3x3 matrix are the x and y scale
                                        // factors. The sign is dropped here and restored from the
                                        // flip flags below.
                                        float scaleX = matrixValues3[0];
                                        float scaleY = matrixValues3[4];
                                        float verticalScale = 0.1F;
                                        float horizontalScale;
                                        // Scaling up adds 0.1 to each axis, capped at 200; scaling
                                        // down subtracts 0.1 with a floor of 0.1. For example, 1.0
                                        // becomes 1.1 going up or 0.9 going down, and 0.15 going
                                        // down gives 0.05, which is raised to 0.1.
                                        if (state == 1) {
                                            horizontalScale = Math.abs(scaleX) + 0.1F;
                                            if (horizontalScale >= 200.0F) {
                                                horizontalScale = 200.0F;
                                            }
                                            verticalScale = 0.1F + Math.abs(scaleY);
                                            if (verticalScale >= 200.0F) {
                                                verticalScale = 200.0F;
                                            }
                                        } else {
                                            horizontalScale = Math.abs(scaleX) - 0.1F;
                                            if (horizontalScale <= 0.1F) {
                                                horizontalScale = 0.1F;
                                            }
                                            // If the reduced y scale is 0.1 or less, verticalScale
                                            // keeps its initial 0.1, the same floor as the x axis.
                                            float reducedScaleY = Math.abs(scaleY) - 0.1F;
                                            if (!(reducedScaleY <= 0.1F)) {
                                                verticalScale = reducedScaleY;
                                            }
                                        }

                                        // A flipped axis keeps a negative scale, so 1.1 on a
                                        // horizontally flipped sticker is written as -1.1.
                                        matrixValues3[0] = drawableSticker.isFlippedHorizontally() ? horizontalScale * -1.0F : horizontalScale;
                                        matrixValues3[4] = drawableSticker.isFlippedVertically() ? verticalScale * -1.0F : verticalScale;
                                        matrix.setValues(matrixValues3);
                                        drawableSticker.setMatrix(matrix);
                                    }
                                } else {
                                    // Forwarded as event 10237 with the sticker and the Integer
                                    // state 1 or 2.
                                    EventBus.getDefault().post(new MessageEvent(10237, sticker, message));
                                }
                                presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                                presenter.editSticker(sticker, state == 1 ? 10 : 11, matrixValues);
                                stickerView.refreshStickerView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (state == 13) {
                        //水平镜像
                        try {
                            // Each type flips in its own way and records edit type 8 with the
                            // matrix read before the flip. ImageSticker is tested before
                            // ImageStickerItem because it is a subtype of it. setNeedSave makes
                            // the back button offer to save.
                            Sticker sticker = stickerView.getCurrentSticker();
                            if (sticker != null) {
                                if (sticker instanceof ImageSticker) {
                                    ImageSticker drawableSticker = (ImageSticker) sticker;
                                    float[] matrixValues = new float[9];
                                    drawableSticker.getMatrix().getValues(matrixValues);
                                    drawableSticker.setHorizontalFlip(this, !drawableSticker.getFlippedY());
                                    presenter.editSticker(drawableSticker, 8, matrixValues);
                                } else if (sticker instanceof ImageStickerItem) {
                                    ImageStickerItem drawableSticker = (ImageStickerItem) sticker;
                                    float[] matrixValues = new float[9];
                                    drawableSticker.getMatrix().getValues(matrixValues);
                                    drawableSticker.setFlippedX(!drawableSticker.getFlippedX());
                                    presenter.editSticker(drawableSticker, 8, matrixValues);
                                } else if (sticker instanceof DrawableSticker) {
                                    DrawableSticker drawableSticker = (DrawableSticker) sticker;
                                    float[] matrixValues = new float[9];
                                    drawableSticker.getMatrix().getValues(matrixValues);
                                    drawableSticker.mirrorHorizontal(this, !drawableSticker.isHorizontalFlipStyle());
                                    presenter.editSticker(drawableSticker, 8, matrixValues);
                                } else if (sticker instanceof TextSticker) {
                                    TextSticker textNewSticker = (TextSticker) sticker;
                                    float[] matrixValues = new float[9];
                                    sticker.getMatrix().getValues(matrixValues);
                                    textNewSticker.setHorizontalFlipStyle(!textNewSticker.isHorizontalFlipStyle());
                                    presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                                    presenter.editSticker(sticker, 8, matrixValues);
                                }
                                stickerView.setNeedSave(true);
                                stickerView.refreshStickerView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (state == 14) {
                        //垂直镜像
                        try {
                            // Mirrors the same types vertically and records edit type 9 with the
                            // pre-flip matrix. The branch order matters for the same subtype
                            // reason as the horizontal mirror.
                            Sticker sticker = stickerView.getCurrentSticker();
                            if (sticker != null) {
                                if (sticker instanceof ImageSticker) {
                                    ImageSticker drawableSticker = (ImageSticker) sticker;
                                    float[] matrixValues = new float[9];
                                    drawableSticker.getMatrix().getValues(matrixValues);
                                    drawableSticker.setVerticalFlip(this, !drawableSticker.getFlippedX());
                                    presenter.editSticker(drawableSticker, 9, matrixValues);
                                } else if (sticker instanceof ImageStickerItem) {
                                    ImageStickerItem drawableSticker = (ImageStickerItem) sticker;
                                    float[] matrixValues = new float[9];
                                    drawableSticker.getMatrix().getValues(matrixValues);
                                    drawableSticker.setFlippedY(!drawableSticker.getFlippedY());
                                    presenter.editSticker(drawableSticker, 9, matrixValues);
                                } else if (sticker instanceof DrawableSticker) {
                                    DrawableSticker drawableSticker = (DrawableSticker) sticker;
                                    float[] matrixValues = new float[9];
                                    drawableSticker.getMatrix().getValues(matrixValues);
                                    drawableSticker.mirrorVertical(this, !drawableSticker.isVerticalFlipStyle());
                                    presenter.editSticker(drawableSticker, 9, matrixValues);
                                } else if (sticker instanceof TextSticker) {
                                    TextSticker textNewSticker = (TextSticker) sticker;
                                    float[] matrixValues = new float[9];
                                    sticker.getMatrix().getValues(matrixValues);
                                    textNewSticker.setVerticalFlipStyle(!textNewSticker.isVerticalFlipStyle());
                                    presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                                    presenter.editSticker(sticker, 9, matrixValues);
                                }
                                stickerView.setNeedSave(true);
                                stickerView.refreshStickerView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (state == 3) {
                        try {
                            Sticker sticker = stickerView.getCurrentSticker();
                            if (sticker != null) {
                                float[] matrixValues = new float[9];
                                sticker.getMatrix().getValues(matrixValues);
                                // State 3 turns the sticker to its next quarter turn. Its matrix
                                // is read beforehand so the turn can be undone as edit type 3.
                                stickerView.getStickerView().rotateStickerByStep(sticker);
                                presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                                presenter.editSticker(sticker, 3, matrixValues);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (state == 5) {
                        // Undo and redo are carried out entirely by the presenter.
                        presenter.doUndo(this);
                    } else if (state == 6) {
                        presenter.doRedo(this);
                    } else if (state == 8) {
                        //复制贴纸
                        try {
                            // Copy: text stickers are copied by the presenter. Image stickers are
                            // rebuilt from their path, text, height and a new Matrix holding the
                            // same values, so the copy sits exactly over the original without
                            // sharing its Matrix object. The copy gets the next id from
                            // getCurrentIndex and is recorded as an addition 300 ms after it is
                            // added.
                            NewExNoScrollSticker newExNoScrollSticker = stickerView;
                            if (newExNoScrollSticker != null) {
                                Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                                if (currentSticker != null) {
                                    if (currentSticker instanceof TextSticker) {
                                        presenter.copyBubble(this, stickerView);
                                    } else if (currentSticker instanceof ImageSticker) {
                                        ImageSticker imageSticker = (ImageSticker) currentSticker;
                                        int stickerHeight = imageSticker.getHeight();
                                        String imagePath = imageSticker.getPath();
                                        String sourcePath = imageSticker.getText();
                                        Matrix stickerMatrix = imageSticker.getMatrix();
                                        float[] matrixValues = new float[9];
                                        stickerMatrix.getValues(matrixValues);
                                        float[] newMatrixValues = new float[9];
                                        Matrix newMatrix = new Matrix();
                                        System.arraycopy(matrixValues, 0, newMatrixValues, 0, 9);
                                        newMatrix.setValues(newMatrixValues);
                                        float stickerSize = stickerHeight;
                                        ImageSticker copyImageSticker = new ImageSticker(this, stickerSize, sourcePath, imagePath, getCurrentIndex(), newMatrix);
                                        // Added from local data with the same transform, so the
                                        // copy overlaps the original until it is moved.
                                        stickerView.addStickerFromLocal(copyImageSticker, stickerSize);
                                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                presenter.addDelRedo(copyImageSticker, 1);
                                            }
                                        }, 300L);

                                    } else if (currentSticker instanceof ImageStickerItem) {
                                        ImageStickerItem drawableSticker = (ImageStickerItem) currentSticker;
                                        int stickerHeight = drawableSticker.getHeight();
                                        String imagePath = drawableSticker.getPath();
                                        String sourcePath = drawableSticker.getText();
                                        Matrix stickerMatrix = drawableSticker.getMatrix();
                                        float[] matrixValues = new float[9];
                                        stickerMatrix.getValues(matrixValues);
                                        float[] newMatrixValues = new float[9];
                                        Matrix newMatrix = new Matrix();
                                        System.arraycopy(matrixValues, 0, newMatrixValues, 0, 9);
                                        newMatrix.setValues(newMatrixValues);
                                        float stickerSize = stickerHeight;
                                        ImageStickerItem copyImageSticker = new ImageStickerItem(this, stickerSize, sourcePath, imagePath, getCurrentIndex(), newMatrix);
                                        stickerView.addStickerFromLocal(copyImageSticker, stickerSize);
                                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                presenter.addDelRedo(copyImageSticker, 1);
                                            }
                                        }, 300L);
                                    }
                                    presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (state == 9) {
                        //锁定/解锁贴纸
                        try {
                            // Toggles the lock on the current sticker; types not listed keep their
                            // state. The host is redrawn even when nothing is selected.
                            NewExNoScrollSticker newExNoScrollSticker = stickerView;
                            if (newExNoScrollSticker != null) {
                                Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                                if (currentSticker != null) {
                                    if (currentSticker instanceof TimeSticker) {
                                        TimeSticker mTimeSticker = (TimeSticker) currentSticker;
                                        mTimeSticker.setLocked(!mTimeSticker.isLocked());
                                    } else if (currentSticker instanceof TextSticker) {
                                        TextSticker textNewSticker = (TextSticker) currentSticker;
                                        textNewSticker.setLocked(!textNewSticker.isLocked());
                                    } else if (currentSticker instanceof ImageSticker) {
                                        // ImageSticker is held here through its supertype
                                        // ImageStickerItem.
                                        ImageStickerItem drawableSticker = (ImageSticker) currentSticker;
                                        drawableSticker.setLocked(!drawableSticker.isLocked());
                                    } else if (currentSticker instanceof ImageStickerItem) {
                                        ImageStickerItem drawableSticker = (ImageStickerItem) currentSticker;
                                        drawableSticker.setLocked(!drawableSticker.isLocked());
                                    } else if (currentSticker instanceof CodeStickerItem) {
                                        CodeStickerItem codeStickerItem = (CodeStickerItem) currentSticker;
                                        codeStickerItem.setLocked(!codeStickerItem.isLocked());
                                    } else if (currentSticker instanceof ShapeSticker) {
                                        ShapeSticker shapeSticker = (ShapeSticker) currentSticker;
                                        shapeSticker.setLocked(!shapeSticker.isLocked());
                                    }
                                }
                                stickerView.refreshStickerView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (state == 11) {
                        //清空贴纸
                        try {
                            // Clears every sticker through the presenter, then deselects and
                            // recomputes sticker info for the now empty host.
                            presenter.removeAllStickers();
                            EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
                            stickerView.setCursorVisible(false);
                            stickerView.refreshStickerView();
                            stickerView.enableStickerEditing(false);
                            presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10238) {
            try {
                // The alignment type is the Integer payload. The host height and ruler height are
                // logged before and after the change so they can be compared.
                Logger.info("mExSticker高度：" + stickerView.getHeight() + ";刻度尺高度：" + mmPerPixelScale * labelHeightMm);
                int alignType = (Integer) event.getMessage();
                presenter.doAlignSticker(alignType);
                Logger.info("mExSticker高度：" + stickerView.getHeight() + ";刻度尺高度：" + mmPerPixelScale * labelHeightMm);
                presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10239) {
            try {
                // Moves the current sticker one step in the Integer direction through the
                // presenter.
                int direction = (Integer) event.getMessage();
                presenter.moveByTRBLBtn(direction);
                presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10223) {
            try {
                // Any state except 0 and 10 closes the text input box. States -1, 10, 17 and 20
                // turn editing on for every label view and off again 200 ms later. State 0 with no
                // attached object opens the input for the current text sticker, 18 opens the
                // precise adjustment popup, and 20 starts the 3D preview.
                int state = (Integer) event.getMessage();
                if (state != 0 && state != 10) {
                    llInputContainer.setVisibility(View.GONE);
                }
                if (state == -1 || state == 10 || state == 17 || state == 20) {
                    // Editing is turned on for each label view first, then off for each one 200 ms
                    // later; both passes hide the cursor and redraw.
                    for (NewLabelStrickerView newLabelStrickerView : stickerViews) {
                        newLabelStrickerView.getmSticker().setCursorVisible(false);
                        newLabelStrickerView.getmSticker().refreshStickerView();
                        newLabelStrickerView.getmSticker().enableStickerEditing(true);
                    }
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (NewLabelStrickerView newLabelStrickerView : stickerViews) {
                                newLabelStrickerView.getmSticker().setCursorVisible(false);
                                newLabelStrickerView.getmSticker().refreshStickerView();
                                newLabelStrickerView.getmSticker().enableStickerEditing(false);
                            }
                        }
                    }, 200L);
                }
                Object object = event.getObject();
                // Only a post without an attached object opens the box. onStickerBubbleTap
                // attaches the sticker, so its posts do not open it.
                if (state == 0 && object == null) {
                    //文本贴纸：显示输入框
                    String textContent = "";
                    Sticker currentSticker = stickerView.getCurrentSticker();
                    if (currentSticker != null && currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textSticker.getTextView().getTextInfoDTO();
                        textContent = textInfoDTO != null ? textInfoDTO.getText()
                                : textSticker.getTextView().getTextOldInfoDTO().getTextContent();
                    }
                    llInputContainer.setVisibility(View.VISIBLE);
                    // Setting the text fires the TextWatcher, which writes the same text back
                    // through event 10234.
                    etInput.setText(CommonUtil.getInstance().formatText(textContent));
                    etInput.setFocusable(true);
                    etInput.setFocusableInTouchMode(true);
                    etInput.requestFocus();
                    etInput.setCursorVisible(true);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.showSoftInput(etInput);
                        }
                    }, 300L);
                } else if (state == 18 && object == null) {
                    //精确调整图片
                    Sticker currentSticker = stickerView.getCurrentSticker();
                    // Only an unlocked ImageStickerItem opens the popup; any other case does
                    // nothing.
                    if (currentSticker instanceof ImageStickerItem) {
                        ImageStickerItem drawableSticker = (ImageStickerItem) currentSticker;
                        if (!drawableSticker.isLocked()) {
                            EventReporter.getInstance().reportLanguageEvent("A4_纹身打印_精确调整");
                            int currentLangId = LanguageManager.getInstance().getLanguageId();
                            int padding17 = AutoSizeUtils.dp2px(this, 17.0F);
                            int padding50 = AutoSizeUtils.dp2px(this, 50.0F);
                            // Language id 18 gets 50dp on the left and 17dp on the right, and
                            // every other id gets the reverse. restoreSideButtons puts the default
                            // padding back when the popup closes.
                            ivClose.setPadding(currentLangId == 18 ? padding50 : padding17, 0, currentLangId != 18 ? padding50 : padding17, 0);
                            flSpace.setVisibility(View.GONE);
                            ivDrafts.setVisibility(View.GONE);
                            CustomTattooAdjustPopup adjustPopup = new CustomTattooAdjustPopup(this,
                                    ivSizeInch.isSelected(), mmPerPixelScale, stickerView, new ItemClickListener() {
                                // Acts only for type 2. It works on drawableSticker from the
                                // enclosing branch and never reads the sticker argument. Width and
                                // height become scale factors against the sticker's own size,
                                // multiplied by ratio = half the host height * 0.6667 / sticker
                                // height, and x and y become the translation. The matrix is then
                                // rotated by angle about its mapped centre.
                                private void adjustSticker(int type, Sticker sticker, float width, float height, float x,
                                                           float y, float angle) {
                                    if (type == 2) {
                                        float[] oldMatrixValues = new float[9];
                                        new Matrix();
                                        drawableSticker.getMatrix().getValues(oldMatrixValues);
                                        int originalWidth = drawableSticker.getWidth();
                                        int halfHeight = stickerView.getHeight() / 2;
                                        int originalHeight = drawableSticker.getHeight();
                                        float originalHeightF = originalHeight;
                                        // Example: a 1200 px high host and a 400 px high sticker
                                        // give ratio = 600 * 0.6667 / 400 ≈ 1.0, so a requested
                                        // width of 300 on a 400 px wide sticker becomes an x scale
                                        // of about 0.75.
                                        float ratio = halfHeight * 0.6667F / originalHeightF;
                                        float originalWidthF = originalWidth;
                                        float originalScaleWidth = width / originalWidthF;
                                        float scaleWidth = originalScaleWidth * ratio;
                                        float originalScaleHeight = height / originalHeightF;
                                        float scaleHeight = originalScaleHeight * ratio;
                                        Logger.info("x = " + x + "，y = " + y + "\nwidth = " + width
                                                + "，height = " + height + "\noriginalWidth = " + originalWidth
                                                + "，originalHeight = " + originalHeight + "\noriginalScaleWidth = "
                                                + originalScaleWidth + "，originalScaleHeight = " + originalScaleHeight
                                                + "\nscaleWidth = " + scaleWidth + "，scaleHeight = " + scaleHeight
                                                + "\ncurrentAngle = " + angle + "\nratio = " + ratio);
                                        Matrix newMatrix = new Matrix();
                                        // Pure scale plus translation with no rotation yet, so the
                                        // centre can be mapped before rotating.
                                        float[] newMatrixValues = {scaleWidth, 0.0F, x, 0.0F, scaleHeight, y, 0.0F, 0.0F, 1.0F};
                                        newMatrix.setValues(newMatrixValues);
                                        Logger.info("newMatrixValues = " + Arrays.toString(newMatrixValues));
                                        float[] mappedPoint = new float[2];
                                        PointF midPoint = new PointF();
                                        midPoint.set(originalWidthF * 1.0F / 2.0F, originalHeightF * 1.0F / 2.0F);
                                        // Maps the unscaled centre (w/2, h/2) through the new
                                        // matrix. With scales of 0.75 on a 400 by 400 sticker, the
                                        // centre (200, 200) lands at (x + 150, y + 150).
                                        newMatrix.mapPoints(mappedPoint, new float[]{midPoint.x, midPoint.y});
                                        midPoint.set(mappedPoint[0], mappedPoint[1]);
                                        Logger.info("midPoint.x = " + midPoint.x + "，midPoint.y = " + midPoint.y);
                                        //绕贴纸中心旋转
                                        newMatrix.postRotate(angle, midPoint.x, midPoint.y);
                                        newMatrix.getValues(newMatrixValues);
                                        Logger.info("newMatrixValues = " + Arrays.toString(newMatrixValues));
                                        drawableSticker.setMatrix(newMatrix);
                                        stickerView.refreshStickerView();
                                        // Edit type 3 with the matrix from before the change, the
                                        // same type the quarter-turn rotation uses.
                                        presenter.editSticker(drawableSticker, 3, oldMatrixValues);
                                        presenter.setStickerInfo(mmPerPixelScale, ivSizeInch.isSelected());
                                    }
                                }

                                @Override
                                public void onCustomItemClick(int type, Object obj, float width, float height, float x,
                                                              float y, float angle) {
                                    adjustSticker(type, (Sticker) obj, width, height, x, y, angle);
                                }
                            });
                            XPopup.Builder popupBuilder = new XPopup.Builder(this);
                            // Neither back press nor outside touches dismiss the popup. It has no
                            // dimmed background, and its text field gets focus and the keyboard.
                            Boolean disabled = Boolean.FALSE;
                            popupBuilder.dismissOnBackPressed(disabled).dismissOnTouchOutside(disabled).setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    try {
                                        // On dismissal, restores the close button padding and
                                        // shows the drafts button that was hidden when the popup
                                        // opened.
                                        restoreSideButtons();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).hasShadowBg(disabled).autoFocusEditText(true).autoOpenSoftInput(Boolean.TRUE).enableDrag(false).asCustom(adjustPopup).show();
                        }
                    }
                } else if (state == 20) {
                    //3D预览
                    try {
                        // With no stickers, a toast is shown and the return leaves onEvent.
                        ArrayList<Sticker> stickers = stickerView.getStickers();
                        if (stickers == null || stickers.size() == 0) {
                            ToastUtils.show(getResources().getString(R.string.str_no_file_operate));
                            return;
                        }
                        // Hands currentLabelView and stickerLayout to the presenter for the
                        // preview.
                        presenter.onPreview3D(this, currentLabelView, stickerLayout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10266) {
            //替换调整后的图片
            try {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof ImageStickerItem) {
                    // The payload carries the new image path as the message and a printer index as
                    // the object; the index is kept for later printing. An empty path only
                    // restores the side buttons.
                    String newImagePath = (String) event.getMessage();
                    printerIndex = (Integer) event.getObject();
                    if (TextUtils.isEmpty(newImagePath)) {
                        restoreSideButtons();
                    } else {
                        showLoading();
                        ImageStickerItem drawableSticker = (ImageStickerItem) currentSticker;
                        String imagePath = drawableSticker.getPath();
                        Matrix matrix = drawableSticker.getMatrix();
                        Matrix adjustMatrix = new Matrix();
                        Bitmap newBitmap = BitmapUtils.decodeFile(newImagePath);
                        // The returned image is mirrored to match the sticker's flip flags. The x
                        // flag is tested first and takes precedence over the y flag.
                        if (drawableSticker.getFlippedX()) {
                            adjustMatrix.preScale(-1.0F, 1.0F);
                            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(),
                                    newBitmap.getHeight(), adjustMatrix, false);
                        } else if (drawableSticker.getFlippedY()) {
                            adjustMatrix.preScale(1.0F, -1.0F);
                            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(),
                                    newBitmap.getHeight(), adjustMatrix, false);
                        }
                        // The possibly mirrored bitmap overwrites the file at newImagePath. The
                        // sticker is then switched to that file, keeping its current matrix, and
                        // the change is recorded as addDelRedo type 5.
                        Logger.info("save = " + BitmapUtils.saveBitmapToPath(newBitmap, newImagePath, Bitmap.CompressFormat.PNG));
                        drawableSticker.replaceImageAndText(imagePath, newImagePath, matrix);
                        presenter.addDelRedo(drawableSticker, 5);
                        stickerView.setNeedSave(true);
                        stickerView.refreshStickerView();
                        // 300 ms later the host is deselected and the side buttons are restored.
                        // The finally block calls refreshStickers, which dismisses the loading
                        // dialog opened above.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
                                    stickerView.setCursorVisible(false);
                                    stickerView.refreshStickerView();
                                    stickerView.enableStickerEditing(false);
                                    restoreSideButtons();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        refreshStickers();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, 300L);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10053) {
            //切换常用字体
            try {
                // Font switch from a TtfEntity. A text sticker carries either a new-format
                // TextInfoDTO or, when that is null, an old-format MetaData TextInfoDTO. The text
                // handlers that record the change edit whichever exists and pass it to
                // modifyTextNew as edit type 5 in the matching argument slot, with the other slot
                // null.
                Object message = event.getMessage();
                if (message instanceof TtfEntity) {
                    TtfEntity ttfEntity = (TtfEntity) message;
                    NewExNoScrollSticker newExNoScrollSticker = stickerView;
                    if (newExNoScrollSticker != null) {
                        Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                        if (currentSticker != null) {
                            try {
                                if (currentSticker instanceof TextSticker) {
                                    TextSticker textSticker = (TextSticker) currentSticker;
                                    TextNewStickerView textNewSticker = textSticker.getTextView();
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                                    if (textInfoDTO != null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                                        // The font id is stored as the decimal string of the
                                        // entity id.
                                        textInfoDTO.setFontID(String.valueOf(ttfEntity.getId()));
                                        textNewSticker.setTextInfoDTO(textInfoDTO);
                                        presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                                    } else {
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                                        oldTextInfoDTO.setFontId(String.valueOf(ttfEntity.getId()));
                                        textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                                        presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        stickerView.refreshStickerView();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10069) {
            try {
                // Same font switch, but the id comes from the ttf id of a TtfDbEntity.
                Object message = event.getMessage();
                if (message instanceof TtfDbEntity) {
                    TtfDbEntity ttfDbEntity = (TtfDbEntity) message;
                    NewExNoScrollSticker newExNoScrollSticker = stickerView;
                    if (newExNoScrollSticker != null) {
                        Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                        if (currentSticker != null && currentSticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            TextNewStickerView textNewSticker = textSticker.getTextView();
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                            if (textInfoDTO != null) {
                                TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                                textInfoDTO.setFontID(String.valueOf(ttfDbEntity.getTtfId()));
                                textNewSticker.setTextInfoDTO(textInfoDTO);
                                presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                                oldTextInfoDTO.setFontId(String.valueOf(ttfDbEntity.getTtfId()));
                                textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                                presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                            }
                        }
                        stickerView.refreshStickerView();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10112) {
            //刷新字体：-1表示恢复系统默认字体
            try {
                // A ttf id of -1 writes "-1" as the current text sticker's font id. Any other id
                // is applied only when its font file exists; otherwise a loading dialog opens and
                // the presenter starts a download with type 11.
                Object message = event.getMessage();
                if (message instanceof TtfDbEntity) {
                    TtfDbEntity ttfDbEntity = (TtfDbEntity) message;
                    if (ttfDbEntity.getTtfId() == -1) {
                        try {
                            NewExNoScrollSticker newExNoScrollSticker = stickerView;
                            if (newExNoScrollSticker != null) {
                                Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                                if (currentSticker != null && currentSticker instanceof TextSticker) {
                                    TextSticker textSticker = (TextSticker) currentSticker;
                                    TextNewStickerView textNewSticker = textSticker.getTextView();
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                                    if (textInfoDTO != null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                                        textInfoDTO.setFontID(String.valueOf(ttfDbEntity.getTtfId()));
                                        textNewSticker.setTextInfoDTO(textInfoDTO);
                                        presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                                    } else {
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                                        oldTextInfoDTO.setFontId(String.valueOf(ttfDbEntity.getTtfId()));
                                        textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                                        presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                                    }
                                }
                                stickerView.refreshStickerView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Dismisses the loading dialog; the download branch below leaves its
                        // dialog open.
                        refreshStickers();
                    } else {
                        // The font file is looked up by ttf id through FileUtil.
                        String fontPath = FileUtil.getTtfFile(ttfDbEntity.getTtfId()).getPath();
                        NewExNoScrollSticker newExNoScrollSticker = stickerView;
                        if (newExNoScrollSticker != null) {
                            Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                            if (currentSticker != null && currentSticker instanceof TextSticker) {
                                TextSticker textSticker = (TextSticker) currentSticker;
                                if (new File(fontPath).exists()) {
                                    //设置字体
                                    try {
                                        TextNewStickerView textNewSticker = textSticker.getTextView();
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                                        if (textInfoDTO != null) {
                                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                                            textInfoDTO.setFontID(String.valueOf(ttfDbEntity.getTtfId()));
                                            textNewSticker.setTextInfoDTO(textInfoDTO);
                                            presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                                        } else {
                                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                                            oldTextInfoDTO.setFontId(String.valueOf(ttfDbEntity.getTtfId()));
                                            textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                                            presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    //下载字体
                                    showLoading();
                                    // This handler does not dismiss the loading dialog opened on
                                    // this path.
                                    presenter.startDownloadTask(this, ttfDbEntity, 11);
                                }
                            }
                            stickerView.refreshStickerView();
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10097) {
            //改变文本大小
            try {
                Sticker currentSticker = stickerView.getCurrentSticker();
                // The new-format DTO stores the size as both an int and a string. The old format
                // stores the string plus a millimetre size, obtained by converting the font size
                // to pixels and then to millimetres.
                int fontSize = (Integer) event.getMessage();
                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) currentSticker;
                    TextNewStickerView textNewSticker = textSticker.getTextView();
                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                    if (textInfoDTO != null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                        textInfoDTO.setFontIntSize(fontSize);
                        textInfoDTO.setFontSize(String.valueOf(fontSize));
                        textNewSticker.setTextInfoDTO(textInfoDTO);
                        presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                    } else {
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                        oldTextInfoDTO.setFontSize(String.valueOf(fontSize));
                        oldTextInfoDTO.setFontSizeMm(String.valueOf(CommonUtil.getInstance().pxToMm(this, CommonUtil.getInstance().fontSizeToPx(this, fontSize))));
                        textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                        presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                    }
                }
                stickerView.refreshStickerView();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10209) {
            //改变文本行间距
            try {
                NewExNoScrollSticker newExNoScrollSticker = stickerView;
                if (newExNoScrollSticker != null) {
                    Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                    // Float line spacing: setLineSpace in the new format, setLineSpacing in the
                    // old one.
                    float lineSpace = (Float) event.getMessage();
                    if (currentSticker != null && currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        TextNewStickerView textNewSticker = textSticker.getTextView();
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                        if (textInfoDTO != null) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                            textInfoDTO.setLineSpace(lineSpace);
                            textNewSticker.setTextInfoDTO(textInfoDTO);
                            presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                            oldTextInfoDTO.setLineSpacing(lineSpace);
                            textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                            presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                        }
                    }
                    stickerView.refreshStickerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10210) {
            //改变文本字间距
            try {
                NewExNoScrollSticker newExNoScrollSticker = stickerView;
                if (newExNoScrollSticker != null) {
                    Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                    // Float letter spacing: kerning in the new format, font spacing in the old
                    // one.
                    float space = (Float) event.getMessage();
                    if (currentSticker != null && currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        TextNewStickerView textNewSticker = textSticker.getTextView();
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                        if (textInfoDTO != null) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                            textInfoDTO.setKerning(space);
                            textNewSticker.setTextInfoDTO(textInfoDTO);
                            presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                            oldTextInfoDTO.setFontSpacing(space);
                            textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                            presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                        }
                    }
                    stickerView.refreshStickerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10234) {
            //输入的文本或文本样式变化
            try {
                NewExNoScrollSticker newExNoScrollSticker = stickerView;
                if (newExNoScrollSticker != null) {
                    Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                    // A String payload, posted by the input box watcher on every change, replaces
                    // the text after formatText without an undo record. A Boolean true payload
                    // applies the bold, italic, underline, strikethrough and gravity values stored
                    // in preferences and is recorded as edit type 5. Any other payload only
                    // redraws.
                    Object message = event.getMessage();
                    if (currentSticker != null && currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        TextNewStickerView textNewSticker = textSticker.getTextView();

                        if (message instanceof String) {
                            String textStr = (String) message;
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                            if (textInfoDTO != null) {
                                textInfoDTO.setText(CommonUtil.getInstance().formatText(textStr));
                                textNewSticker.setTextInfoDTO(textInfoDTO);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                                oldTextInfoDTO.setTextContent(CommonUtil.getInstance().formatText(textStr));
                                textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                            }

                        } else if (message instanceof Boolean && (Boolean) message) {
                            // Each style flag defaults to false when no preference is stored.
                            boolean newLableBoldStatus = PreferencesUtils.getBoolean("font_style_bold11", false);
                            boolean newLableItalicStatus = PreferencesUtils.getBoolean("font_style_italic11", false);
                            boolean newLableUnderLineStatus = PreferencesUtils.getBoolean("font_style_underline11", false);
                            boolean newLableDeleteLineStatus = PreferencesUtils.getBoolean("font_style_strikeThru11", false);
                            // Gravity falls back to 17 when the alignment handler has not stored a
                            // value yet.
                            int alignType = PreferencesUtils.getInt("font_style_gravity11", 17);
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                            if (textInfoDTO != null) {
                                TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                                textInfoDTO.setBold(newLableBoldStatus);
                                textInfoDTO.setItalic(newLableItalicStatus);
                                textInfoDTO.setUnderline(newLableUnderLineStatus);
                                textInfoDTO.setStrikethrough(newLableDeleteLineStatus);
                                textInfoDTO.setAligment(alignType);
                                textNewSticker.setTextInfoDTO(textInfoDTO);
                                presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                                oldTextInfoDTO.setBold(newLableBoldStatus);
                                oldTextInfoDTO.setItalic(newLableItalicStatus);
                                oldTextInfoDTO.setUnderLine(newLableUnderLineStatus);
                                oldTextInfoDTO.setDeleteLine(newLableDeleteLineStatus);
                                oldTextInfoDTO.setFontAli(String.valueOf(alignType));
                                textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                                presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                            }
                        }
                    }
                    stickerView.refreshStickerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10236) {
            //改变对齐方式
            try {
                NewExNoScrollSticker newExNoScrollSticker = stickerView;
                if (newExNoScrollSticker != null) {
                    Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                    Object message = event.getMessage();
                    // Nothing is redrawn unless a sticker is selected and the payload is an
                    // Integer.
                    if (currentSticker != null && message instanceof Integer) {
                        int alignType = (Integer) message;
                        if (currentSticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            TextNewStickerView textNewSticker = textSticker.getTextView();
                            // Stored so the Boolean branch of event 10234 applies the same
                            // alignment later.
                            PreferencesUtils.putInt("font_style_gravity11", alignType);
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                            if (textInfoDTO != null) {
                                TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO2 = textSticker.getTextView().getTextInfoDTO();
                                textInfoDTO.setAligment(alignType);
                                textNewSticker.setTextInfoDTO(textInfoDTO);
                                presenter.modifyTextNew(textSticker, 5, textInfoDTO2, null);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO2 = textSticker.getTextView().getTextOldInfoDTO();
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                                oldTextInfoDTO.setFontAli(String.valueOf(alignType));
                                textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                                presenter.modifyTextNew(textSticker, 5, null, oldTextInfoDTO2);
                            }
                        }
                        stickerView.refreshStickerView();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10273) {
            //改变文本弧形的状态
            try {
                NewExNoScrollSticker newExNoScrollSticker = stickerView;
                if (newExNoScrollSticker != null) {
                    Sticker currentSticker = newExNoScrollSticker.getCurrentSticker();
                    if (currentSticker != null && currentSticker instanceof TextSticker) {
                        TextNewStickerView textNewSticker = ((TextSticker) currentSticker).getTextView();
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewSticker.getTextInfoDTO();
                        // The arc type is 1 when the arch box is checked, otherwise 2 when the
                        // circle box is checked, otherwise 0, so arch wins when both are true.
                        // Unlike most text edits, this one is not passed to modifyTextNew.
                        boolean archChecked = (Boolean) event.getMessage();
                        boolean circleChecked = (Boolean) event.getObject();
                        if (textInfoDTO != null) {
                            int archType = 0;
                            if (archChecked) {
                                archType = 1;
                            } else if (circleChecked) {
                                archType = 2;
                            }
                            textInfoDTO.setArchType(archType);
                            textNewSticker.setTextInfoDTO(textInfoDTO);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfoDTO = textNewSticker.getTextOldInfoDTO();
                            int archType = 0;
                            if (archChecked) {
                                archType = 1;
                            } else if (circleChecked) {
                                archType = 2;
                            }
                            oldTextInfoDTO.setArchType(archType);
                            textNewSticker.setTextOldInfoDTO(oldTextInfoDTO);
                        }
                    }
                    stickerView.refreshStickerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10270) {
            // Downloads the image at the URL payload and runs it through the same save and
            // compress4A4 steps as a remote start image.
            ImageLoader2.loadBitMap(this, (String) event.getMessage(), new GetBitmapCallback() {
                @Override
                public void onGetBitmap(Bitmap bp) {
                    // Copied to a mutable ARGB_8888 bitmap before saving.
                    Bitmap bitmap = bp.copy(Bitmap.Config.ARGB_8888, true);
                    File file = FileUtil.getTattooFile(System.currentTimeMillis());
                    if (BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG)) {
                        List<String> list = new ArrayList<>();
                        list.add(file.getPath());
                        commonPresenter.compress4A4(list, false);
                    }
                }

                @Override
                public void onGetBitmapError() {
                    ToastUtils.show(getResources().getString(R.string.loadFailed));
                }
            });
        }
    }

    /**
     * Receives a list of image files. While localImagePath is empty, the first file is added to
     * the existing host as an image sticker. Otherwise the canvas is rebuilt around it by
     * loadFromTemplate, which then clears localImagePath so later results take the first path.
     */
    @Override
    public void onListUpdated(List list) {
        try {
            if (list != null && list.size() > 0) {
                // Only the first file is used; the rest of the list is ignored.
                File file = (File) list.get(0);
                if (TextUtils.isEmpty(localImagePath)) {
                    // Hiding and reshowing the host requests a new layout pass, which fires the
                    // one-shot listener below once sizes are known.
                    stickerView.setVisibility(View.GONE);
                    stickerView.setVisibility(View.VISIBLE);
                    stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on its first call, so the sticker is
                            // added only once; isLoading is cleared in finally even if adding
                            // fails.
                            stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Logger.info("loadFormTemplate:mExSticker1717=" + stickerView.getHeight() + "；高度:" + mmPerPixelScale * labelHeightMm);
                            try {
                                // Same square sizing as event 10105: the shorter side of the host.
                                float minStickerWidth = Math.min(stickerView.getWidth(), stickerView.getHeight());
                                ImageStickerItem drawableSticker = new ImageStickerItem(TattooEditActivity.this, minStickerWidth, file.getPath(), getCurrentIndex(), null);
                                stickerView.addStickerNoAnimation(drawableSticker, minStickerWidth);
                                refreshStickers();
                                // Posting 10223 with -6 closes the text input box.
                                EventBus.getDefault().post(new MessageEvent(10223, Integer.valueOf(-6), drawableSticker));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                isLoading = false;
                            }
                        }
                    });
                } else {
                    loadFromTemplate(file.getPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public List getUndoList() {
        return undoList;
    }

    @Override
    public List getStickers() {
        return fileList;
    }

    /**
     * The presenter's undo-state callback writes isShowingDraft. onStickerBubbleTap ignores taps while
     * this is true.
     */
    @Override
    public void setUndoEnabled(boolean isShowingDraft) {
        this.isShowingDraft = isShowingDraft;
    }

    /**
     * The presenter's redo-state callback writes isLoading. This is the same flag the load paths
     * set and clear, so onStickerBubbleTap also ignores taps while it is true.
     */
    @Override
    public void setRedoEnabled(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Soft keyboard callback registered in initData; it acts only while the text input box is
     * visible. Closing the keyboard collapses the box and records the edit as type 5, with
     * originalText stored as the last text. Opening it captures the sticker's current text into
     * originalText and lifts the box by bottomMargin pixels.
     */
    @Override
    public void setStickerEditable(boolean isShow, int bottomMargin) {
        //软键盘弹出时将输入框上移，防止遮盖
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (llInputContainer.isShown()) {
            Logger.info("================ isShow = " + isShow + "，height = " + bottomMargin);
            if (!isShow) {
                //软键盘收起
                etInput.setFocusable(false);
                etInput.setFocusableInTouchMode(false);
                etInput.setCursorVisible(false);
                llInputContainer.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llInputContainer.getLayoutParams();
                layoutParams.bottomMargin = 0;
                llInputContainer.setLayoutParams(layoutParams);
                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    // The DTO gets the pre-edit text as its last text before it is handed to the
                    // presenter.
                    lastEditedText = originalText;
                    TextSticker textSticker = (TextSticker) currentSticker;
                    TextNewStickerView textNewStickerView = textSticker.getTextView();
                    if (textNewStickerView.getTextInfoDTO() != null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewStickerView.getTextInfoDTO();
                        textInfoDTO.setLastTextStr(lastEditedText);
                        presenter.modifyTextNew(textSticker, 5, textInfoDTO, null);
                    } else {
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = textNewStickerView.getTextOldInfoDTO();
                        textOldInfoDTO.setLastTextStr(lastEditedText);
                        presenter.modifyTextNew(textSticker, 5, null, textOldInfoDTO);
                    }
                }
            } else {
                //软键盘弹出
                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    // Reset first, so a sticker with neither DTO leaves an empty original text.
                    originalText = "";
                    TextNewStickerView textNewStickerView = ((TextSticker) currentSticker).getTextView();
                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textNewStickerView.getTextInfoDTO();
                    if (textInfoDTO != null) {
                        originalText = textInfoDTO.getText();
                    } else {
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = textNewStickerView.getTextOldInfoDTO();
                        if (textOldInfoDTO != null) {
                            originalText = textOldInfoDTO.getTextContent();
                        }
                    }
                }

                llInputContainer.setVisibility(View.VISIBLE);
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
                etInput.setCursorVisible(true);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(etInput);
                    }
                }, 300L);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llInputContainer.getLayoutParams();
                layoutParams.bottomMargin = bottomMargin;
                llInputContainer.setLayoutParams(layoutParams);

            }
        }


    }

    /**
     * Reports whether the inch unit is selected.
     */
    @Override
    public boolean isTextEditing() {
        return ivSizeInch.isSelected();
    }

    /**
     * Reports the label width in the current unit to the presenter.
     */
    @Override
    public float getRotation() {
        return labelWidthMm;
    }

    /**
     * Reports the label height in the current unit.
     */
    @Override
    public float getScaleX() {
        return labelHeightMm;
    }

    /**
     * Reports pixels per canvas unit.
     */
    @Override
    public float getScaleY() {
        return mmPerPixelScale;
    }

    @Override
    public NewExNoScrollSticker getSticker() {
        return stickerView;
    }

    @Override
    public TattooEditActivity getTattooEditActivity() {
        return this;
    }

    /**
     * Reports the draft background image URL, which is empty when none was loaded.
     */
    @Override
    public String getText() {
        return backgroundImageUrl;
    }

    /**
     * Stops the scroll view from taking the gesture; onStickerEditEnd releases it again.
     */
    @Override
    public void onLabelTextTap() {
        scrollView.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Opens the loading dialog; refreshStickers dismisses it.
     */
    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Pre-increments, so ids run 1, 2, 3 within one activity instance.
     */
    @Override
    public int getCurrentIndex() {
        return ++stickerIdCounter;
    }


    @Override
    public void onLabelEditRequest() {

    }

    /**
     * Builds the Dagger component with this activity as both the view and the callback view, then
     * injects into it.
     */
    @Override
    public void setupActivityComponent(AppComponent component) {
        DaggerTattooEditComponent.builder().appComponent(component).view(this).callbackView(this).build().inject(this);
    }

    /**
     * Same flow as onListUpdated, except each entry is a CompressEntity whose file is used.
     * initData also calls this directly for a local start image.
     */
    @Override
    public void onOrderList(List mediaList) {
        try {
            if (mediaList != null && mediaList.size() > 0) {
                // Only the first entry is used. It must be a CompressEntity, or the cast throws
                // and is caught below.
                File file = ((CompressEntity) mediaList.get(0)).getFile();

                if (TextUtils.isEmpty(localImagePath)) {
                    stickerView.setVisibility(View.GONE);
                    stickerView.setVisibility(View.VISIBLE);
                    stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Logger.info("loadFormTemplate:mExSticker1717=" + stickerView.getHeight() + "；高度:" + mmPerPixelScale * labelHeightMm);
                            try {
                                float minStickerWidth = Math.min(stickerView.getWidth(), stickerView.getHeight());
                                ImageStickerItem drawableSticker = new ImageStickerItem(TattooEditActivity.this, minStickerWidth, file.getPath(), getCurrentIndex(), null);
                                stickerView.addStickerNoAnimation(drawableSticker, minStickerWidth);
                                refreshStickers();
                                EventBus.getDefault().post(new MessageEvent(10223, Integer.valueOf(-6), drawableSticker));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                isLoading = false;
                            }
                        }
                    });
                } else {
                    loadFromTemplate(file.getPath());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For request 1010 with RESULT_OK: sets the paper type when a device is connected and its info
     * is known, hides the sticker info panel, and prints if the device is ready and the presenter
     * allows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            DevInfoEntity tmpInfo = DeviceManager.getInstance().getDevInfo();
            // The paper type changes only with a connected device and known info; printing is
            // still attempted either way.
            if (DeviceManager.getInstance().isConnected() && tmpInfo != null) {
                int switchPaperType = 2;
                // A saved popup choice of 1 maps to paper type 0 and 2 maps to 1; anything else
                // keeps 2. When no choice is saved, the default is 0 if a4DeviceType is 2 or unset
                // and 3 otherwise, and both give paper type 2.
                int a9576Type = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                if (a9576Type == 1) {
                    switchPaperType = 0;
                } else if (a9576Type == 2) {
                    switchPaperType = 1;
                }
                tmpInfo.setA9576(switchPaperType);
                DeviceManager.getInstance().setPaperType(switchPaperType, true);
                DeviceManager.getInstance().setPrintPaperType(0);
            }

            if (!DeviceManager.getInstance().isP90Device()) {
                // When isP90Device is false, an analytics event is reported.
                EventReporter.getInstance().reportLanguageEvent("A4_纹身_非P90");
            }
            llStickerInfo.setVisibility(View.GONE);
            if (CommonUtil.getInstance().isDeviceReady() && presenter.canPrint(stickerView)) {
                presenter.saveBitmap2(this, currentLabelView, stickerLayout, printerIndex);
            }
        }
    }


    /**
     * Sizes the canvas. The usable width is the display width minus 32dp, and the pixel scale is
     * that width over labelWidthMm. The canvas height is scale * labelHeightMm, and the frame is
     * 1dp + 40dp taller. On a tablet with less free height, everything shrinks by maxHeight /
     * frame height. It also reconfigures both rulers and installs the scroll view touch timer.
     */
    private void adjustLayoutSize() {
        DisplayMetrics mDisplayMetrics = this.getResources().getDisplayMetrics();
        //32dp是两边的padding总值
        screenWidthPixels = mDisplayMetrics.widthPixels - pt32Pixels;
        // Example: a 1080 px display where 32dp is 96 px gives 984 px; 984 / 210 ≈ 4.686 px per
        // mm, so a 277 mm label is about 1298 px high.
        mmPerPixelScale = screenWidthPixels / labelWidthMm;
        int[] screenSize = ScreenUtils.getScreenSize(this);
        int width = screenSize[0];
        int height = screenSize[1];
        Logger.info(
                "一个小刻度长度:" + mmPerPixelScale + "\n" +
                        "displayMetrics.widthPixels:" + mDisplayMetrics.widthPixels + "\n" +
                        "getScreenSize:" + width + " * " + height + "\n" +
                        "32dp的像素:" + pt32Pixels + "\n" +
                        "30dp的像素:" + pt30Pixels + "\n" +
                        "20dp的像素:" + pt20Pixels + "\n" +
                        "4dp的像素:" + pt4Pixels + "\n" +
                        "1dp的像素:" + pt1Pixels);
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        int actionbarHeight = actionBarView.getHeight();
        int ruleViewHeight = horizontalRuler.getHeight();
        // Free height is the screen height minus the action bar, ruler and menu pager heights,
        // read from the views as currently laid out; a view not yet laid out reports 0.
        int maxHeight = height - actionbarHeight - ruleViewHeight - contentViewPager.getHeight();

        editContentHeight = mmPerPixelScale * labelHeightMm;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editContentLayout.getLayoutParams();
        // This int local shadows the field. It adds 1dp and ten times 4dp to the canvas height.
        int editContentHeight = Math.round(this.editContentHeight + pt1Pixels + pt4Pixels * 10.0F);
        boolean isTablet = presenter.isTablet(this);
        float scale = 1.0F;
        // Example: a tablet frame of 1800 px with 1500 px of free height gives scale ≈ 0.833, a
        // frame height of 1500 and a sticker container about 820 px wide. Phones keep scale 1.
        if (isTablet && maxHeight < editContentHeight) {
            scale = maxHeight * 1.0F / editContentHeight;
        }
        Logger.info("statusBarHeight = " + statusBarHeight + "\n"
                + "actionbarHeight:" + actionbarHeight + "\n"
                + "ruleViewHeight:" + ruleViewHeight + "\n"
                + "maxHeight:" + maxHeight + "\n"
                + "editContentHeight = " + editContentHeight + "\n"
                + "scale = " + scale);
        // Phones keep the full frame height even when it exceeds the free height.
        layoutParams.height = isTablet ? Math.min(editContentHeight, maxHeight) : editContentHeight;
        editContentLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams stickerParams = (RelativeLayout.LayoutParams) stickerContainer.getLayoutParams();
        // Both container sizes use the same scale, and its height adds 1dp to the canvas height.
        stickerParams.width = Math.round(this.screenWidthPixels * scale);
        stickerParams.height = Math.round((this.editContentHeight + pt1Pixels) * scale);
        stickerContainer.setLayoutParams(stickerParams);
        // The rulers receive the unit flag and the sizes in the current unit, along with the same
        // scale.
        horizontalRuler.configure(ivSizeInch.isSelected(), labelWidthMm, scale);
        verticalRuler.configure(ivSizeInch.isSelected(), labelWidthMm, labelHeightMm, scale);

        tvLabelContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only records down times; returning false leaves scrolling unaffected.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = touchDownTime;
                    touchDownTime = System.currentTimeMillis();
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the canvas from a saved template. Sizes reset to 210 mm wide with the height chosen
     * by printer type, and the name falls back to the default title. Stickers are restored by
     * presenter.loadFormDraft only after the host's background image callback fires, whatever its
     * loaded flag says.
     */
    private void loadFromDraft(TemplateUrl templateUrl, String versionName) {
        if (templateUrl == null) {
            return;
        }
        showLoading();
        // isShowingDraft is set false here and then to whether a background URL exists, before the
        // layout is rebuilt.
        isShowingDraft = false;
        isLoading = true;
        labelWidthMm = 210.0F;
        if (CommonUtil.getInstance().getPrinterType() == 2) {
            labelHeightMm = 297.0F;
        } else {
            labelHeightMm = 277.0F;
        }
        labelName = templateUrl.getLabelName();
        if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.home_tattoo_printing);
        }
        Logger.info("templateUrl:" + JsonUtils.toJson(templateUrl));
        backgroundImageUrl = templateUrl.getBackgroundImageUrl();
        Logger.info("loadFormDraft:getBackgroundImageUrl = " + backgroundImageUrl);
        isShowingDraft = !TextUtils.isEmpty(backgroundImageUrl);
        adjustLayoutSize();
        // The old label view is emptied and replaced, but it stays in stickerViews.
        labelView.removeAllViews();
        labelView = new NewLabelStrickerView(TattooEditActivity.this);
        setupLabelView();
        stickerView.setBackgroundImage(backgroundImageUrl, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean loaded) {
                Logger.info("loadFormDraft:mExSticker1717=" + stickerView.getHeight() + "；高度:" + mmPerPixelScale * labelHeightMm);
                try {
                    presenter.loadFormDraft(TattooEditActivity.this, mmPerPixelScale, templateUrl, stickerView, versionName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Rebuilds an empty canvas whose only sticker is the image at imageUrl, added after the new
     * host has been laid out. isLoading stays true until then, and localImagePath is cleared so
     * later image results add to this canvas rather than rebuild it.
     */
    private void loadFromTemplate(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        showLoading();
        isShowingDraft = false;
        isLoading = true;
        labelWidthMm = 210.0F;
        if (CommonUtil.getInstance().getPrinterType() == 2) {
            labelHeightMm = 297.0F;
        } else {
            labelHeightMm = 277.0F;
        }
        labelName = "";
        backgroundImageUrl = "";
        Logger.info("loadFormTemplate:getBackgroundImageUrl = " + backgroundImageUrl);
        isShowingDraft = false;
        adjustLayoutSize();
        labelView.removeAllViews();
        labelView = new NewLabelStrickerView(TattooEditActivity.this);
        setupLabelView();
        stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so only one image sticker is
                // added.
                stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Logger.info("loadFormTemplate:mExSticker1717=" + stickerView.getHeight() + "；高度:" + mmPerPixelScale * labelHeightMm);
                try {
                    float minStickerWidth = Math.min(stickerView.getWidth(), stickerView.getHeight());
                    ImageStickerItem drawableSticker = new ImageStickerItem(TattooEditActivity.this, minStickerWidth, imageUrl, getCurrentIndex(), null);
                    stickerView.addStickerNoAnimation(drawableSticker, minStickerWidth);
                    refreshStickers();
                    EventBus.getDefault().post(new MessageEvent(10223, Integer.valueOf(-6), drawableSticker));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    isLoading = false;
                    localImagePath = "";
                }
            }
        });
    }

    /**
     * Only dismisses the loading dialog opened by showLoading.
     */
    public void refreshStickers() {
        dismissLoadingDialog();
    }

    /**
     * Before printing, an open text input box is closed and its bottom margin reset; with no box
     * open, the home fragment gets onEditPanelResult(TRUE). Printer type 2 then shows the paper
     * type dialog with code 42, and other types show the print dialog. Choice -1 shows the connect
     * prompt; any other choice renders and prints currentLabelView if canPrint allows.
     */
    private void printLabel() {
        TattooMenuHomeFragment tattooMenuHomeFragment = (TattooMenuHomeFragment) menuFragments.get(0);
        if (tattooMenuHomeFragment.getEditContainer().isShown()) {
            if (llInputContainer.isShown()) {
                etInput.setFocusable(false);
                etInput.setFocusableInTouchMode(false);
                etInput.setCursorVisible(false);
                llInputContainer.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llInputContainer.getLayoutParams();
                layoutParams.bottomMargin = 0;
                llInputContainer.setLayoutParams(layoutParams);
            } else {
                // No input box is open, so the home fragment's edit panel gets
                // onEditPanelResult(TRUE).
                tattooMenuHomeFragment.onEditPanelResult(Boolean.TRUE);
            }
        }
        if (CommonUtil.getInstance().getPrinterType() == 2) {
            CommonUtil.getInstance().showPaperTypeDialog(this, 42, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int type) {
                    if (type == -1) {
                        DeviceManager.getInstance().showConnectPrompt(TattooEditActivity.this);
                    } else if (presenter.canPrint(stickerView)) {
                        presenter.saveBitmap2(TattooEditActivity.this, currentLabelView, stickerLayout, printerIndex);
                    }
                }
            });
        } else {
            CommonUtil.getInstance().showPrintDialog(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int type) {
                    if (type == -1) {
                        DeviceManager.getInstance().showConnectPrompt(TattooEditActivity.this);
                    } else if (presenter.canPrint(stickerView)) {
                        presenter.saveBitmap2(TattooEditActivity.this, currentLabelView, stickerLayout, printerIndex);
                    }
                }
            });
        }

    }

    /**
     * With no label name, the save-type popup is skipped and saveAsDraft runs with type 3.
     * Otherwise the popup's choice decides: 0 saves over the current draft or asks for a name
     * first when there is none; 2 leaves without saving, closing only if finish is set; any other
     * type goes to saveAsDraft.
     */
    private void showSaveDialog(boolean finish) {
        if (TextUtils.isEmpty(labelName)) {
            saveAsDraft(3, finish);
        } else {
            CustomTattooSaveTypePopup customTattooSaveTypePopup = new CustomTattooSaveTypePopup(this, finish,
                    labelName, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int type) {
                    if (TextUtils.isEmpty(labelName)) {
                        labelName = CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                    }
                    if (type == 0) {
                        if (stickerView.getStickers().size() > 0) {
                            // A non-zero draftId saves over that draft directly; otherwise a name
                            // popup collects a name first.
                            if (draftId != 0L) {
                                showLoading();
                                // Editing is turned on for every label view before saving and off
                                // again in the result callback.
                                for (NewLabelStrickerView newLabelStrickerView : stickerViews) {
                                    newLabelStrickerView.getmSticker().setCursorVisible(false);
                                    newLabelStrickerView.getmSticker().refreshStickerView();
                                    newLabelStrickerView.getmSticker().enableStickerEditing(true);
                                }
                                presenter.saveAsDrafts(TattooEditActivity.this, draftId, stickerLayout, labelName, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(int id, Object result) {
                                        // UI work is posted to the main thread, and the returned
                                        // id becomes the current draftId.
                                        Boolean success = (Boolean) result;
                                        ThreadUtils.runOnUiThread(() -> {
                                            if (success) {
                                                ToastUtils.show(getResources().getString(R.string.successfully_saved));
                                            }
                                            EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
                                            if (draftId != id) {
                                                draftId = id;
                                            }
                                            stickerView.setCursorVisible(false);
                                            stickerView.refreshStickerView();
                                            stickerView.enableStickerEditing(false);
                                            refreshStickers();
                                            if (finish) {
                                                TattooEditActivity.this.finish();
                                            }
                                        });
                                    }
                                });
                            } else {
                                CustomDraftNamePopup customDraftNamePopup = new CustomDraftNamePopup(TattooEditActivity.this,
                                        labelName, finish, new CustomDraftNamePopup.DraftNameCallback() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onConfirm(String name) {
                                        showLoading();
                                        for (NewLabelStrickerView newLabelStrickerView : stickerViews) {
                                            newLabelStrickerView.getmSticker().setCursorVisible(false);
                                            newLabelStrickerView.getmSticker().refreshStickerView();
                                            newLabelStrickerView.getmSticker().enableStickerEditing(true);
                                        }
                                        // An empty entered name falls back to the current label
                                        // name.
                                        String finalName = TextUtils.isEmpty(name) ? labelName : name;
                                        presenter.saveAsDrafts(TattooEditActivity.this, draftId, stickerLayout, finalName, new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(int id, Object result) {
                                                Boolean success = (Boolean) result;
                                                ThreadUtils.runOnUiThread(() -> {
                                                    labelName = finalName;
                                                    if (success) {
                                                        ToastUtils.show(getResources().getString(R.string.successfully_saved));
                                                    }
                                                    EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
                                                    if (draftId != id) {
                                                        draftId = id;
                                                    }
                                                    stickerView.setCursorVisible(false);
                                                    stickerView.refreshStickerView();
                                                    stickerView.enableStickerEditing(false);
                                                    refreshStickers();
                                                    if (finish) {
                                                        TattooEditActivity.this.finish();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                                // Outside touches do not dismiss the name popup, and its text
                                // field gets focus and the keyboard.
                                new XPopup.Builder(TattooEditActivity.this).autoOpenSoftInput(Boolean.TRUE).autoFocusEditText(true).dismissOnTouchOutside(Boolean.FALSE).asCustom(customDraftNamePopup).show();

                            }
                        } else {
                            ToastUtils.show(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                        }

                    } else if (type == 2) {
                        if (finish) {
                            TattooEditActivity.this.finish();
                        }
                    } else {
                        saveAsDraft(type, finish);
                    }
                }
            });
            new XPopup.Builder(this).enableDrag(false).asCustom(customTattooSaveTypePopup).show();
        }

    }

    /**
     * Always saves a new draft: draft id 0 goes to the presenter, and the returned id becomes
     * draftId. An empty name becomes today's date as yyyy-MM-dd. Cancelling closes the activity
     * only when finish is set. With no stickers, finish closes right away; otherwise a toast
     * reports there is no content.
     */
    private void saveAsDraft(int type, boolean finish) {
        if (stickerView.getStickers().size() > 0) {
            CustomDraftNamePopup customDraftNamePopup = new CustomDraftNamePopup(this, type,
                    labelName, finish, new CustomDraftNamePopup.DraftNameCallback() {
                @Override
                public void onCancel() {
                    if (finish) {
                        TattooEditActivity.this.finish();
                    }
                }

                @Override
                public void onConfirm(String name) {
                    String finalName = TextUtils.isEmpty(name)
                            ? CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd") : name;
                    showLoading();
                    for (NewLabelStrickerView newLabelStrickerView : stickerViews) {
                        newLabelStrickerView.getmSticker().setCursorVisible(false);
                        newLabelStrickerView.getmSticker().refreshStickerView();
                        newLabelStrickerView.getmSticker().enableStickerEditing(true);
                    }
                    presenter.saveAsDrafts(TattooEditActivity.this, 0L, stickerLayout, finalName, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int id, Object result) {
                            Boolean success = (Boolean) result;
                            ThreadUtils.runOnUiThread(() -> {
                                labelName = finalName;
                                if (success) {
                                    ToastUtils.show(getResources().getString(R.string.successfully_saved));
                                }
                                EventBus.getDefault().post(new MessageEvent(10222, Integer.valueOf(-1)));
                                if (draftId != id) {
                                    draftId = id;
                                }
                                stickerView.setCursorVisible(false);
                                stickerView.refreshStickerView();
                                stickerView.enableStickerEditing(false);
                                refreshStickers();
                                if (finish) {
                                    TattooEditActivity.this.finish();
                                }
                            });
                        }
                    });
                }
            });
            new XPopup.Builder(this).autoOpenSoftInput(Boolean.TRUE).autoFocusEditText(true).dismissOnTouchOutside(Boolean.FALSE).asCustom(customDraftNamePopup).show();

        } else {
            if (finish) {
                finish();
            } else {
                ToastUtils.show(getResources().getString(R.string.str_business_label_label_not_content_2_print));
            }
        }
    }

    /**
     * Restores the close button padding, 12dp and 17dp swapped for language id 18, and shows the
     * drafts button again. flSpace becomes INVISIBLE, not VISIBLE.
     */
    public void restoreSideButtons() {
        //根据语言恢复左右padding
        int currentLangId = LanguageManager.getInstance().getLanguageId();
        int defPadding = AutoSizeUtils.dp2px(this, 12.0F);
        int defPadding2 = AutoSizeUtils.dp2px(this, 17.0F);
        ivClose.setPadding(currentLangId == 18 ? defPadding : defPadding2, 0, currentLangId == 18 ? defPadding2 : defPadding, 0);
        flSpace.setVisibility(View.INVISIBLE);
        ivDrafts.setVisibility(View.VISIBLE);
    }

    /**
     * Back is always consumed here and routed to handleBackPress.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With the edit panel open and the input box showing, back closes the box, turns editing off
     * on every label view and tells the home fragment onEditPanelResult(TRUE). In every other
     * case, unsaved changes open the save dialog with finish set, and otherwise the activity
     * finishes.
     */
    private void handleBackPress() {
        KeyboardUtils.hideSoftInput(etInput);
        TattooMenuHomeFragment tattooMenuHomeFragment = (TattooMenuHomeFragment) menuFragments.get(0);
        if (tattooMenuHomeFragment.getEditContainer().isShown()) {
            if (llInputContainer.isShown()) {
                etInput.setFocusable(false);
                etInput.setFocusableInTouchMode(false);
                etInput.setCursorVisible(false);
                llInputContainer.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llInputContainer.getLayoutParams();
                layoutParams.bottomMargin = 0;
                llInputContainer.setLayoutParams(layoutParams);

                for (NewLabelStrickerView newLabelStrickerView : stickerViews) {
                    newLabelStrickerView.getmSticker().setCursorVisible(false);
                    newLabelStrickerView.getmSticker().refreshStickerView();
                    newLabelStrickerView.getmSticker().enableStickerEditing(false);
                }
                tattooMenuHomeFragment.onEditPanelResult(Boolean.TRUE);
            } else if (stickerView.isNeedSave()) {
                showSaveDialog(true);
            } else {
                finish();
            }
        } else {
            if (stickerView.isNeedSave()) {
                showSaveDialog(true);
            } else {
                finish();
            }
        }

    }

    /**
     * Handles the action bar, unit toggle, input area and buy clicks. Repeated fast clicks are
     * dropped first.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int currentPrinterType = CommonUtil.getInstance().getPrinterType();
        switch (view.getId()) {
            case R.id.imgClose:
                handleBackPress();
                break;
            case R.id.imgDrafts:
                TattooDraftsActivity.launch(this);
                break;
            case R.id.llChgSizeIn:
                if (!ivSizeInch.isSelected()) {
                    Map map = new HashMap<>();
                    // Analytics uses a different event name when the printer type is 2.
                    map.put("type", "英寸");
                    if (currentPrinterType == 2) {
                        EventReporter.getInstance().reportEvent("A4_图片设计_尺寸切换", map);
                    } else {
                        EventReporter.getInstance().reportEvent("纹身_纹身打印_尺寸切换", map);
                    }
                    ivSizeInch.setSelected(true);
                    ivSizeMm.setSelected(false);
                    // Switching to inches divides the current sizes by 25.4, so 210 mm becomes
                    // about 8.268 in. The pixel scale rises by the same factor, so the canvas
                    // keeps its pixel size.
                    labelWidthMm /= 25.4F;
                    labelHeightMm /= 25.4F;
                    adjustLayoutSize();
                    // The presenter is told inches, so sticker info uses the new unit.
                    presenter.setStickerInfo(mmPerPixelScale, true);
                }
                break;
            case R.id.llChgSizeMm:
                if (!ivSizeMm.isSelected()) {
                    Map map = new HashMap<>();
                    map.put("type", "mm");
                    if (currentPrinterType == 2) {
                        EventReporter.getInstance().reportEvent("A4_图片设计_尺寸切换", map);
                    } else {
                        EventReporter.getInstance().reportEvent("纹身_纹身打印_尺寸切换", map);
                    }
                    ivSizeInch.setSelected(false);
                    ivSizeMm.setSelected(true);
                    // Switching back sets fixed millimetre sizes rather than multiplying, so a
                    // custom size from event 10225 is replaced by 210 by 297 or 277.
                    labelWidthMm = 210.0F;
                    labelHeightMm = currentPrinterType == 2 ? 297.0F : 277.0F;
                    adjustLayoutSize();
                    presenter.setStickerInfo(mmPerPixelScale, false);
                }
                break;
            case R.id.llInputView:
            // Clicks on the input area, the root view and the done button only hide the keyboard.
            case R.id.rootView:
            case R.id.tvCompleteInput:
                KeyboardUtils.hideSoftInput(etInput);
                break;
            case R.id.tvClick2Buy:
                CommonUtil.getInstance().toBuyPage(this);
                break;
            default:
                break;
        }
    }
}
