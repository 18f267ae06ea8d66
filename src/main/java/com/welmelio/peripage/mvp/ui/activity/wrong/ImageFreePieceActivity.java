/*
 * Runs a label canvas editor in which text, time, image, code, shape and table stickers are placed
 * on a canvas sized from a label width and height, then saved as drafts or printed. onCreate reads
 * the launch extras and then rebuilds a draft, loads a template in one of two JSON formats, or
 * lays out an empty canvas. Each of these paths calls updateLabelLayout before setupLabelView,
 * which installs the label view and points stickerView at its canvas. Most editing then arrives as
 * EventBus MessageEvents in onEvent, which change the current sticker and report the change to
 * ImageFreePiecePresenter; the undo and redo lists are held here and exposed through getUndoList
 * and getRedoList. Label-view callbacks and updateSticker keep the text input bar, the scroll view
 * and the sticker editing state in step, and the save popup and print dialog end in saveAsDrafts
 * or saveBitmap on labelLayout.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityImageFreePieceBinding;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelCheekEntity;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelIconEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePiecePresenter;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelOcrResultActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageFreePieceMenuViewPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ImageFreePieceMenuHomeFragment;
import com.welmelio.peripage.mvp.ui.weight.ContentViewPager;
import com.welmelio.peripage.mvp.ui.weight.label.NewLabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelSaveTypePopup;
import com.welmelio.peripage.mvp.ui.weight.sticker.CodeNewStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.ShapeStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.TextNewStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.TimeStickerView;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.ImageFreePieceView;
import app.di.DaggerImageFreePieceComponent;
import com.lxj.xpopup.util.KeyboardUtils;
import callback.ItemClickListener;
import log.Logger;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;
import app.sticker2.Sticker;
import app.sticker.CodeStickerItem;
import app.sticker.FormNewStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most public methods here are overrides for the three interfaces: getters and setters the
 * presenter side can call, and label-sticker callbacks that NewLabelStrickerView delivers once
 * setupLabelView has registered this activity as its listener.
 */
public class ImageFreePieceActivity extends BaseBindingActivity<ImageFreePiecePresenter, ActivityImageFreePieceBinding> implements ImageFreePieceView, CallbackView, NewLabelStrickerView.LabelStickerListener {
    /**
     * Raw list of menu pages; onCreate adds exactly one ImageFreePieceMenuHomeFragment when it is
     * empty. handleBackPress and the print branch of onEvent cast index 0 to that fragment type,
     * so the home fragment must stay first.
     */
    private ArrayList fragments = new ArrayList();
    /**
     * A value of 1 is treated as label paper everywhere in this class: setLabelPaper gets
     * paperType == 1, and on A4 devices setPaperMode gets 0 for 1 and 2 for any other value.
     */
    private int paperType;
    CommonPresenter commonPresenter;
    /**
     * These defaults of 60 by 40 apply only when nothing overrides them. Every loader and the
     * paper-size event replace both, and updateLabelLayout derives all pixel sizes from them.
     */
    private int labelWidth = 60;//标签X
    private int labelHeight = 40;//标签Y
    /**
     * Canvas of the label view that is currently installed or tapped. It is reassigned in
     * setupLabelView and onStickerBubbleTap, and almost every event branch works on its current
     * sticker.
     */
    private NewExNoScrollSticker stickerView;
    private NestedScrollView scrollView;
    private String labelName;//标签名称
    /**
     * Screen width minus 32 dp, set in updateLabelLayout; the canvas and label root are forced to
     * this width.
     */
    private int widthPx;
    private String templateData;
    /**
     * Zero means no saved draft: onCreate loads a draft only when this is non-zero, and the
     * in-place save in showSaveDialog passes it to saveAsDrafts and then takes the id the save
     * reports.
     */
    private long draftId;//草稿id
    /**
     * Container of the single label view; saveAsDrafts and saveBitmap both receive it as the
     * content to save or print.
     */
    private LinearLayout labelLayout;//需要保存的内容
    private ContentViewPager menuPager;
    /**
     * Starts empty and is set by each loader; getBackgroundUrl exposes it, and in loadDraft its
     * emptiness decides hasTemplate.
     */
    private String backgroundUrl = "";//背景图
    private FrameLayout contentFrame;
    private RelativeLayout labelRoot;
    private LinearLayout canvasLayout;
    /**
     * While either isDraftMode or hasTemplate is true, onStickerBubbleTap returns at once, so
     * tapping a sticker does not open its edit menu.
     */
    private boolean isDraftMode;
    /**
     * Label view last tapped or installed; it is what setLabelSize and saveBitmap receive.
     */
    private NewLabelStrickerView selectedLabelView;
    private boolean hasTemplate;
    /**
     * Pixels per unit of labelWidth, computed as widthPx / labelWidth; it converts template
     * dimensions into canvas pixels and is passed to addMould and loadFormDraft.
     */
    private float dotLength;//一个小刻度长度
    private NewLabelStrickerView labelView;
    private LinearLayout inputBar;
    private EditText inputEdit;
    private double touchDownX;
    private double touchDownY;
    /**
     * Snapshot of the current sticker's 3x3 matrix taken on ACTION_DOWN in onStickerTouch and
     * handed to editSticker on ACTION_UP, so the presenter receives the transform from before the
     * gesture.
     */
    private float[] matrixValues = new float[9];
    /**
     * Last displacement reported by onStickerResized; setupLabelView passes it to setLabelSize
     * when the label is reinstalled.
     */
    private double zoomLevel = 0.0;
    /**
     * Canvas height in pixels plus a 30 dp margin; setupLabelView subtracts that margin again
     * before calling setLabelSize.
     */
    private float labelHeightPx;
    /**
     * Raw undo and redo lists held by the activity, returned by getUndoList and getRedoList and
     * both cleared when another template is loaded through onEvent.
     */
    private List undoList = new ArrayList<>();
    private List redoList = new ArrayList<>();
    /**
     * Text of the sticker when the keyboard bar opened (editingText) and the copy stored as the
     * sticker's last text when the bar closes (textBeforeEdit); see updateSticker.
     */
    private String editingText = "";
    private String textBeforeEdit = "";
    /**
     * Every label view installed by setupLabelView. Loops over it toggle the cursor and editing
     * state on all canvases before and after saving, back presses and some menu events.
     */
    private List<NewLabelStrickerView> labelViews = new ArrayList<>();
    /**
     * Source of sticker ids through nextStickerId; nothing in this class resets it, so ids keep
     * rising across template loads.
     */
    private int idCounter = 0;
    /**
     * A value of -2 leaves the edit frame at match-parent height in updateLabelLayout; any other
     * value sizes the frame to labelHeightPx. It only changes when onCreate takes the else branch
     * of the device check.
     */
    private int printLength = -2;
    // 刻度尺最多显示的毫米数
    private float maxVisibleMm = 46.0F;
    private float visibleRulerWidth;
    private float visibleRulerStart;
    private float visibleRulerEnd;
    private int[] viewLocation = new int[2];
    private int[] parentLocation = new int[2];

    /**
     * Starts this editor with the given extras. It never puts LABELX or LABELY, so launches
     * through it begin with the 60 by 40 defaults unless a draft or template supplies dimensions.
     * A draftId other than 0 makes onCreate treat data as a saved draft.
     */
    public static void start(Context context, int paperType, int printLength, String labelName, String data, long draftId) {
        Intent intent = new Intent(context, ImageFreePieceActivity.class);
        intent.putExtra("LABEPAPERTYPE", paperType);
        intent.putExtra("a4_print_length", printLength);
        intent.putExtra("LABELNAME", labelName);
        intent.putExtra("LABEPAPERDATA", data);
        intent.putExtra("LABELDRAFTSID", draftId);
        context.startActivity(intent);
    }

    @Override
    public void setHasTemplate(boolean isEnabled) {
        hasTemplate = isEnabled;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the label name is read here; the loaders later fill in a default name when it is
        // empty, and loadDraft replaces it with the draft's own name.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        labelName = getIntent().getStringExtra("LABELNAME");
    }

    @Override
    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    @Override
    public void onLabelTextTap() {
        // Stops the scroll view from taking touch events while a label's text is being worked on;
        // onStickerEditEnd hands them back.
        scrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public List getRedoList() {
        return redoList;
    }

    @Override
    public void setDraftMode(boolean isEnabled) {
        isDraftMode = isEnabled;
    }

    @Override
    public int getPaperType() {
        return paperType;
    }

    @Override
    protected ActivityImageFreePieceBinding createViewBinding() {
        return ActivityImageFreePieceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the generated Dagger component with this activity supplied to both modules and
        // injects into it; the presenter casts throughout this class depend on that injection.
        DaggerImageFreePieceComponent.builder().appComponent(appComponent).presenterModule(this).extraModule(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Caches the bound views in fields; onCreate and updateLabelLayout use them, so this must
        // run before either.
        scrollView = binding.scrollView;
        contentFrame = binding.fvEditContent;
        labelRoot = binding.rvEditContent;
        canvasLayout = binding.llEditContentBg;
        labelLayout = binding.llContent;
        menuPager = binding.viewPager;
        inputBar = binding.llInputView;
        inputEdit = binding.etInputContent;
    }

    @Override
    protected void initData() {
        // All five listeners route into onViewClick, which drops fast repeated clicks before
        // acting on the view id.
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgDrafts.setOnClickListener(this::onViewClick);
        binding.rootView1.setOnClickListener(this::onViewClick);
        binding.llInputView.setOnClickListener(this::onViewClick);
        binding.tvCompleteInput.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is filled only when empty, so repeated onCreate calls on the same instance do
        // not add a second home fragment.
        if (fragments.size() == 0) {
            fragments.add(ImageFreePieceMenuHomeFragment.newInstance());
        }
        ImageFreePieceMenuViewPagerAdapter adapter = new ImageFreePieceMenuViewPagerAdapter(getSupportFragmentManager(), fragments);
        menuPager.setAdapter(adapter);
        // The off-screen limit equals the fragment count, so every menu page is kept alive while
        // the user moves between pages.
        menuPager.setOffscreenPageLimit(fragments.size());
        // After the first page is shown without animation, the presenter is given this activity as
        // its soft-key listener in the statement that follows.
        menuPager.setCurrentItem(0, false);
        ((ImageFreePiecePresenter) presenter).setSoftKeyListener(this);
        Intent intent = getIntent();
        int deviceCategory = CommonUtil.getInstance().getDeviceCategory();
        // The stored a4DeviceType defaults to 2, and together with a device category of 2 it makes
        // the paper type come from preferences rather than from the intent.
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        if (intent != null) {
            // These keys are read here but not written by start, so the 60 and 40 defaults usually
            // survive until a draft or template replaces them.
            labelWidth = intent.getIntExtra("LABELX", 60);
            labelHeight = intent.getIntExtra("LABELY", 40);
            // This default of 1 is always overwritten by one of the two branches below, which use
            // their own sources and defaults.
            paperType = intent.getIntExtra("LABEPAPERTYPE", 1);
            templateData = intent.getStringExtra("LABEPAPERDATA");
            draftId = intent.getLongExtra("LABELDRAFTSID", 0L);
            // In the preference branch printLength stays at -2, so the edit frame keeps
            // match-parent height; only the else branch takes the print length from the intent.
            if (deviceCategory == 2 && a4DeviceType == 2) {
                paperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            } else {
                paperType = intent.getIntExtra("LABEPAPERTYPE", 0);
                printLength = intent.getIntExtra("a4_print_length", -2);
            }
        }
        labelView = new NewLabelStrickerView(this);
        // Exactly one path is taken: a non-zero draft id parses the data as a draft, non-empty
        // data without a draft id is a template, and otherwise the empty canvas is laid out
        // directly.
        if (draftId != 0L) {
            loadDraft((TemplateUrl) JsonUtils.parseObject(templateData, TemplateUrl.class));
        } else if (!TextUtils.isEmpty(templateData)) {
            TemplateUrl templateUrl = (TemplateUrl) JsonUtils.parseObject(templateData, TemplateUrl.class);
            // getNewVersion picks between the two template JSON shapes: the new one carries
            // dimensions at the top level, the old one nests them under data.pageStyle.
            if (templateUrl.getNewVersion()) {
                loadNewTemplate(templateUrl);
            } else {
                loadOldTemplate(templateUrl);
            }
        } else {
            // Empty canvas: updateLabelLayout must come first, because setupLabelView's layout
            // callback reads widthPx and labelHeightPx.
            updateLabelLayout();
            setupLabelView();
        }
        // The watcher is attached after the load path so that text set on the input later, not
        // during setup, is what gets relayed.
        setupInputWatcher();
    }

    private void setupInputWatcher() {
        // Each edit of the input box posts the whole current text under code 10234; onEvent then
        // writes it into the selected text sticker. Typing "ab" posts "a" and then "ab".
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = inputEdit.getText().toString();
                EventBus.getDefault().post(new MessageEvent(10234, text));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void loadNewTemplate(TemplateUrl templateUrl) {
        // A null template leaves the canvas as it is and shows no loading indicator.
        if (templateUrl == null) {
            return;
        }
        showLoading();
        // Marking the canvas as template-backed makes onStickerBubbleTap ignore taps from now on.
        hasTemplate = true;
        labelWidth = (int) templateUrl.getLabelWidth();
        labelHeight = (int) templateUrl.getLabelHeight();
        paperType = templateUrl.getPaperType();
        // Paper mode is only pushed to A4 devices, while the label-paper flag is set for every
        // device; the same pair of calls recurs wherever paperType changes.
        if (DeviceManager.getInstance().isA4Device() || DeviceManager.getInstance().isA4PlusDevice()) {
            DeviceManager.getInstance().setPaperMode(paperType == 1 ? 0 : 2);
        }
        DeviceManager.getInstance().setLabelPaper(paperType == 1);
        if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.str_image_free_piece_created_new_img);
        }
        Logger.debug("templateUrl:" + JsonUtils.toJson(templateUrl));
        // Order matters: the layout is resized from the new dimensions, a fresh label view
        // replaces the old one, setupLabelView repoints stickerView, and only then is the
        // background set, so it lands on the new canvas.
        updateLabelLayout();
        labelView.removeAllViews();
        labelView = new NewLabelStrickerView(this);
        setupLabelView();
        backgroundUrl = templateUrl.getBackgroundImageUrl();
        Logger.debug("aaa:getBackgroundImageUrl = " + backgroundUrl);
        // addMould runs from the background callback whatever its loaded flag says, receiving
        // dotLength so that template coordinates can be scaled to this canvas; any exception is
        // printed and the canvas keeps whatever was added.
        stickerView.setBackgroundImage(backgroundUrl, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean loaded) {
                Logger.debug("aaa:mExSticker1717 = " + stickerView.getHeight() + "；高度:" + dotLength * labelHeight);
                try {
                    ((ImageFreePiecePresenter) presenter).addMould(ImageFreePieceActivity.this, dotLength, templateUrl, stickerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same sequence as loadNewTemplate, but dimensions and paper type come from data.pageStyle,
     * and a paper type string that is not an integer makes Integer.valueOf throw out of this
     * method.
     */
    private void loadOldTemplate(TemplateUrl templateUrl) {
        if (templateUrl == null) {
            return;
        }
        showLoading();
        hasTemplate = true;
        labelWidth = templateUrl.getData().getPageStyle().getWidth();
        labelHeight = templateUrl.getData().getPageStyle().getHeight();
        paperType = Integer.valueOf(templateUrl.getData().getPageStyle().getPaperType());
        if (DeviceManager.getInstance().isA4Device() || DeviceManager.getInstance().isA4PlusDevice()) {
            DeviceManager.getInstance().setPaperMode(paperType == 1 ? 0 : 2);
        }
        DeviceManager.getInstance().setLabelPaper(paperType == 1);
        if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.str_image_free_piece_created_new_img);
        }
        Logger.debug("templateUrl:" + JsonUtils.toJson(templateUrl));
        updateLabelLayout();
        labelView.removeAllViews();
        labelView = new NewLabelStrickerView(this);
        setupLabelView();
        // The background URL is stored in the field and used for the canvas in one assignment
        // chain.
        String imageUrl = backgroundUrl = templateUrl.getData().getBgImage().getImgUrl();
        stickerView.setBackgroundImage(imageUrl, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean loaded) {
                Logger.debug("aaa:mExSticker1818 = " + stickerView.getHeight() + "；高度:" + dotLength * labelHeight);
                try {
                    ((ImageFreePiecePresenter) presenter).addMould(ImageFreePieceActivity.this, dotLength, templateUrl, stickerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds a saved draft: the draft's name replaces labelName, draft mode is switched on, and
     * the stickers come from loadFormDraft instead of addMould.
     */
    private void loadDraft(TemplateUrl templateUrl) {
        if (templateUrl == null) {
            return;
        }
        showLoading();
        hasTemplate = false;
        isDraftMode = true;
        labelWidth = (int) templateUrl.getLabelWidth();
        labelHeight = (int) templateUrl.getLabelHeight();
        labelName = templateUrl.getLabelName();
        paperType = templateUrl.getPaperType();
        if (DeviceManager.getInstance().isA4Device() || DeviceManager.getInstance().isA4PlusDevice()) {
            DeviceManager.getInstance().setPaperMode(paperType == 1 ? 0 : 2);
        }
        DeviceManager.getInstance().setLabelPaper(paperType == 1);
        if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.str_image_free_piece_created_new_img);
        }
        Logger.debug("templateUrl:" + JsonUtils.toJson(templateUrl));
        backgroundUrl = templateUrl.getBackgroundImageUrl();
        Logger.debug("aaa:getBackgroundImageUrl = " + backgroundUrl);
        // A draft counts as template-backed only when it has a background image. Both this flag
        // and draft mode block sticker-click handling in onStickerBubbleTap.
        hasTemplate = !TextUtils.isEmpty(backgroundUrl);
        updateLabelLayout();
        labelView.removeAllViews();
        labelView = new NewLabelStrickerView(this);
        setupLabelView();
        // loadFormDraft gets the same dotLength scaling as template loading, and runs only from
        // the background-image callback.
        stickerView.setBackgroundImage(backgroundUrl, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean loaded) {
                Logger.debug("aaa:mExSticker1717=" + stickerView.getHeight() + "；高度:" + dotLength * labelHeight);
                try {
                    ((ImageFreePiecePresenter) presenter).loadFormDraft(ImageFreePieceActivity.this, dotLength, templateUrl, stickerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Installs labelView into labelLayout and makes it the active canvas. stickerView and
     * selectedLabelView change at once, while adding the view and sizing it wait for the next
     * layout pass.
     */
    private void setupLabelView() {
        stickerView = labelView.getmSticker();
        selectedLabelView = labelView;
        // Hiding and re-showing the container requests a new layout pass, which fires the
        // global-layout listener registered below.
        labelLayout.setVisibility(View.GONE);
        labelLayout.setVisibility(View.VISIBLE);
        labelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each registration sizes the label exactly
                // once.
                labelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                labelLayout.removeAllViews();
                labelLayout.addView(labelView, params);
                // labelViews grows by one on every call, even when labelView is already in the
                // list. setLabelSize then gets labelHeightPx minus 30 dp, which is the canvas
                // height dotLength * labelHeight; if dp2px gives 90 for 30 dp, 746 - 90 = 656.
                labelViews.add(labelView);
                ((ImageFreePiecePresenter) presenter).setLabelSize(ImageFreePieceActivity.this, zoomLevel, selectedLabelView, labelSize, widthPx,
                        labelHeightPx - CommonUtil.getInstance().dp2px(ImageFreePieceActivity.this, 30.0F));
            }
        });
        // labelSize is assigned after the listener is registered but before it runs, because the
        // listener waits for the next layout pass; the listener therefore reads the freshly
        // fetched size.
        labelView.setOnLabelStrickeViewListener(this);
        labelSize = ((ImageFreePiecePresenter) presenter).getLabelSize(this);
    }

    /**
     * Derives every pixel size from labelWidth and labelHeight. If the screen is 1080 px wide and
     * dp2px gives 96 for 32 dp, widthPx is 984 and a 60-wide label yields dotLength 16.4.
     */
    private void updateLabelLayout() {
        widthPx = getResources().getDisplayMetrics().widthPixels - (int) CommonUtil.getInstance().dp2px(this, 32.0F);
        dotLength = (float) widthPx / labelWidth;
        Logger.debug("一个小刻度长度:" + dotLength + "，30dp的像素:" + CommonUtil.getInstance().dp2px(this, 30.0F)
                + "，20dp的像素:" + CommonUtil.getInstance().dp2px(this, 20.0F));
        // With dotLength 16.4, labelHeight 40 and 90 px for 30 dp, labelHeightPx = 656 + 90 = 746.
        labelHeightPx = dotLength * labelHeight + (int) CommonUtil.getInstance().dp2px(this, 30.0F);
        // The visible ruler covers at most maxVisibleMm units: for a 60-wide label it is 16.4 * 46
        // = 754.4 px, and for a 40-wide label the whole 40 units.
        visibleRulerWidth = dotLength * (maxVisibleMm >= labelWidth ? labelWidth : maxVisibleMm);
        // Wider labels are centred by skipping half the excess: with 20 dp as 60 px and width 60,
        // start = 60 + (60 - 46) / 2 * 16.4 = 174.8 and end = 754.4 + 174.8 = 929.2.
        visibleRulerStart = (int) CommonUtil.getInstance().dp2px(this, 20.0F)
                + (labelWidth > maxVisibleMm ? (labelWidth - maxVisibleMm) / 2.0F * dotLength : 0.0F);
        visibleRulerEnd = visibleRulerWidth + ((int) CommonUtil.getInstance().dp2px(this, 20.0F)
                + (labelWidth > maxVisibleMm ? (labelWidth - maxVisibleMm) / 2.0F * dotLength : 0.0F));
        LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
        // -1 is match-parent in the layout params, used while printLength keeps its -2 value;
        // otherwise the frame is exactly labelHeightPx tall.
        frameParams.height = printLength == -2 ? -1 : (int) labelHeightPx;
        contentFrame.setLayoutParams(frameParams);
        RelativeLayout.LayoutParams canvasParams = (RelativeLayout.LayoutParams) canvasLayout.getLayoutParams();
        // Canvas background and label root both take widthPx, so the 16 dp gap on each side comes
        // from these widths.
        canvasParams.width = widthPx;
        canvasLayout.setLayoutParams(canvasParams);
        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) labelRoot.getLayoutParams();
        rootParams.width = widthPx;
        labelRoot.setLayoutParams(rootParams);
    }

    @Override
    public void onStickerFocus(NewLabelStrickerView labelView) {
        Logger.debug("================ onBubbleCancel");
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        stickerView.setCursorVisible(false);
        stickerView.refreshStickerView();
        stickerView.enableStickerEditing(false);
    }

    @Override
    public void onLabelTextChanged(NewLabelStrickerView labelView, String text) {
    }

    @Override
    public void onLabelEditRequest() {

    }

    @Override
    public void onStickerEditStart(NewLabelStrickerView labelView) {
        Logger.debug("================ NewLabelStrickerView onTouch");
    }

    @Override
    public void onStickerEditEnd() {
        Logger.debug("================ onStickerTouchUp");
        scrollView.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onStickerTouch(StickerView v, MotionEvent event, List stickers) {
        Logger.debug("onStickerDrag:我正在移动event=" + event.getAction());
        scrollView.requestDisallowInterceptTouchEvent(true);
        double clickX = event.getRawX();
        double clickY = event.getRawY();
        // Each matched branch replaces matrixValues with a fresh array, so a snapshot already
        // passed to the presenter is never overwritten in place. A sticker type outside this list
        // keeps the previous gesture's snapshot.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = clickX;
            touchDownY = clickY;
            try {
                Sticker sticker = v.getCurrentSticker();
                // With no current sticker the method returns and matrixValues keeps its last
                // value.
                if (sticker == null) return;
                if (sticker instanceof CodeStickerItem) {//二维码
                    matrixValues = new float[9];
                    ((CodeStickerItem) sticker).getMatrix().getValues(matrixValues);
                } else if (sticker instanceof ImageSticker) {//图片
                    matrixValues = new float[9];
                    ((ImageSticker) sticker).getMatrix().getValues(matrixValues);
                } else if (sticker instanceof ImageStickerItem) {//图片
                    matrixValues = new float[9];
                    ((ImageStickerItem) sticker).getMatrix().getValues(matrixValues);
                } else if (sticker instanceof TimeSticker) {
                    matrixValues = new float[9];
                    ((TimeSticker) sticker).getMatrix().getValues(matrixValues);
                } else if (sticker instanceof ShapeSticker) {//图形
                    matrixValues = new float[9];
                    ((ShapeSticker) sticker).getMatrix().getValues(matrixValues);
                } else if (sticker instanceof TextSticker) {//文本
                    matrixValues = new float[9];
                    ((TextSticker) sticker).getMatrix().getValues(matrixValues);
                } else if (sticker instanceof FormNewStickerItem) {
                    matrixValues = new float[9];
                    FormNewStickerItem formNewStickerItem = (FormNewStickerItem) sticker;
                    formNewStickerItem.getMatrix().getValues(matrixValues);
                    // Table stickers also get the DOWN event forwarded to their inner view, so the
                    // table can react to where it was touched.
                    formNewStickerItem.getStickerView().dispatchTouchEvent(event);
                }
                Logger.debug("我是测试" + JsonUtils.toJson(matrixValues));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                Sticker sticker = v.getCurrentSticker();
                if (sticker == null) return;
                ((ImageFreePiecePresenter) presenter).editSticker(sticker, 4, matrixValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollView.requestDisallowInterceptTouchEvent(true);
            Logger.info("v.getWidth() = " + v.getWidth());
            Logger.info("v.getTranslationX() = " + v.getTranslationX());
            touchDownX = clickX;
            touchDownY = clickY;
        }
    }

    /**
     * Set only in onStickerResized: the displacement divided by the printer's print resolution,
     * times 8.
     */
    double zoomRatio;

    @Override
    public void onStickerResized(NewLabelStrickerView labelView, int displacement, LabelSizeEntity labelSize) {
        // Stores the displacement for later setLabelSize calls and derives zoomRatio; a
        // displacement of 96 with a print resolution of 384 gives 96 / 384 * 8 = 2.0.
        // notifyLabelView then gets the full labelHeightPx, margin included.
        double displacementValue = displacement;
        try {
            zoomLevel = displacementValue;
            zoomRatio = displacementValue / DeviceManager.getInstance().getPrintResolution() * 8.0;
            ((ImageFreePiecePresenter) presenter).notifyLabelView(this, labelView, labelSize, widthPx, labelHeightPx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshView() {
        dismissLoadingDialog();
    }

    @Override
    public List getUndoList() {
        return undoList;
    }

    /**
     * Reacts to the soft keyboard only while the input bar is showing. Closing records the text
     * edit with the presenter; opening captures the text from before the edit and lifts the bar
     * above the keyboard.
     */
    @Override
    public void updateSticker(boolean isShow, int height) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (inputBar.isShown()) {
            Logger.debug("================ isShow = " + isShow + "，height = " + height);
            // Closing resets focus, visibility and the bottom margin before recording, so the bar
            // is hidden even if recording throws.
            if (!isShow) {
                inputEdit.setFocusable(false);
                inputEdit.setFocusableInTouchMode(false);
                inputEdit.setCursorVisible(false);
                inputBar.setVisibility(View.GONE);
                FrameLayout.LayoutParams inputParams = (FrameLayout.LayoutParams) inputBar.getLayoutParams();
                inputParams.bottomMargin = 0;
                inputBar.setLayoutParams(inputParams);
                if (sticker != null && sticker instanceof TextSticker) {
                    // editingText was captured when the bar opened, so modifyTextNew with
                    // operation 5 gets the sticker info with its last text set to what it read
                    // before typing began; typed text already reached the view through code 10234.
                    textBeforeEdit = editingText;
                    TextSticker textSticker = (TextSticker) sticker;
                    TextNewStickerView textView = textSticker.getTextView();
                    if (textView.getTextInfoDTO() != null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                        textInfoDTO.setLastTextStr(textBeforeEdit);
                        ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, textInfoDTO, null);
                    } else {
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textInfoDTO = textView.getTextOldInfoDTO();
                        textInfoDTO.setLastTextStr(textBeforeEdit);
                        ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, textInfoDTO);
                    }
                }
            } else {
                // editingText is reset first, so a sticker with neither text info object records
                // an empty previous text.
                if (sticker != null && sticker instanceof TextSticker) {
                    editingText = "";
                    TextNewStickerView textView = ((TextSticker) sticker).getTextView();
                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                    if (textInfoDTO != null) {
                        editingText = textInfoDTO.getText();
                    } else {
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                        if (oldTextInfo != null) {
                            editingText = oldTextInfo.getTextContent();
                        }
                    }
                }
                inputBar.setVisibility(View.VISIBLE);
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                inputEdit.setCursorVisible(true);
                // The soft keyboard is requested 300 ms later, after focus and visibility have
                // taken effect; the same delay is used wherever the input bar is opened.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(inputEdit);
                    }
                }, 300);
                FrameLayout.LayoutParams inputParams = (FrameLayout.LayoutParams) inputBar.getLayoutParams();
                // A bottom margin equal to the reported height places the bar directly above the
                // keyboard.
                inputParams.bottomMargin = height;
                inputBar.setLayoutParams(inputParams);
            }
        }
    }

    @Override
    public NewExNoScrollSticker getSelectedSticker() {
        return stickerView;
    }

    @Override
    public int getLabelHeight() {
        return labelHeight;
    }

    @Override
    public void onStickerSelect(Sticker sticker) {
        NewLabelStrickerView.LabelStickerListener.super.onStickerSelect(sticker);
    }

    @Override
    public void onStickerBubbleTap(NewLabelStrickerView labelView) {
        try {
            if (isDraftMode || hasTemplate) {
                Logger.debug("================ isShowDraft");
                return;
            }
            Logger.debug("================ onStickerClick");
            selectedLabelView = labelView;
            stickerView = labelView.getmSticker();
            if (stickerView == null) {
                return;
            }
            Sticker sticker = stickerView.getCurrentSticker();
            // The table click flag is set before the null check, so a tap with no current sticker
            // clears it and then returns.
            if (sticker instanceof FormNewStickerItem) {
                stickerView.getStickerView().setClickForm(true);
            } else {
                stickerView.getStickerView().setClickForm(false);
            }
            if (sticker == null) return;
            // Codes sent: 5 for time, 0 for text, -6 for images and code stickers, 2 for tables,
            // and 3 or 4 for shapes. Because the sticker goes along as the object, key 0 here does
            // not open the input bar in this class's 10223 handler.
            if (sticker instanceof TimeSticker) {//时间
                EventBus.getDefault().post(new MessageEvent(10223, 5, sticker));
            } else if (sticker instanceof TextSticker) {//文本
                EventBus.getDefault().post(new MessageEvent(10223, 0, sticker));
            } else if (sticker instanceof ImageSticker) {//图片
                EventBus.getDefault().post(new MessageEvent(10223, -6, sticker));
            } else if (sticker instanceof ImageStickerItem) {//图片
                EventBus.getDefault().post(new MessageEvent(10223, -6, sticker));
            } else if (sticker instanceof CodeStickerItem) {//二维码
                EventBus.getDefault().post(new MessageEvent(10223, -6, sticker));
            } else if (sticker instanceof FormNewStickerItem) {//表格
                EventBus.getDefault().post(new MessageEvent(10223, 2, sticker));
            } else if (sticker instanceof ShapeSticker) {//图形
                // Shape type 0 is sent as 3 and every other shape type as 4.
                if (((ShapeSticker) sticker).getShapeInfo().getType() == 0) {
                    EventBus.getDefault().post(new MessageEvent(10223, 3, sticker));
                } else {
                    EventBus.getDefault().post(new MessageEvent(10223, 4, sticker));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Label size fetched from the presenter at the end of setupLabelView and read by the deferred
     * layout callback.
     */
    private LabelSizeEntity labelSize;
    /**
     * Written only by the 10224 event branch; unboxing a null message there would throw, because
     * that branch has no try.
     */
    private boolean pendingFlag;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK && CommonUtil.getInstance().isNetworkAvailable(this)) {
            DevInfoEntity currentInfoEntity = DeviceManager.getInstance().getConnectedDevice();
            if ((DeviceManager.getInstance().isA4Device() || DeviceManager.getInstance().isA4PlusDevice()) && currentInfoEntity != null) {
                // Stored choices map 1 to 0, 2 to 1 and anything else to 2. With nothing stored
                // the default is 0 or 3 depending on a4DeviceType, and both end as 2.
                int cutterType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                if (cutterType == 1) {
                    cutterType = 0;
                } else if (cutterType == 2) {
                    cutterType = 1;
                } else {
                    cutterType = 2;
                }
                currentInfoEntity.setA9576(cutterType);
                DeviceManager.getInstance().setDeviceType(cutterType);
                DeviceManager.getInstance().setPaperMode(paperType == 1 ? 0 : 2);
            }
            DeviceManager.getInstance().setLabelPaper(paperType == 1);
            // canPrint gets the sticker canvas, while saveBitmap gets the selected label view and
            // labelLayout.
            if (((ImageFreePiecePresenter) presenter).canPrint(stickerView)) {
                ((ImageFreePiecePresenter) presenter).saveBitmap(this, selectedLabelView, labelLayout);
            }
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getEventCode();
        // Replaces name, dimensions and paper type from the event's message and three objects; a
        // missing or mistyped value makes the cast throw and the rest of the branch is skipped.
        if (code == 10225) {//设置纸张宽高
            try {
                labelName = (String) event.getMessage();
                labelWidth = (int) event.getObject();
                labelHeight = (int) event.getObject2();
                paperType = (int) event.getObject3();
                if (DeviceManager.getInstance().isA4Device() || DeviceManager.getInstance().isA4PlusDevice()) {
                    DeviceManager.getInstance().setPaperMode(paperType == 1 ? 0 : 2);
                }
                DeviceManager.getInstance().setLabelPaper(paperType == 1);
                updateLabelLayout();
                // setupLabelView reuses the existing labelView here rather than creating a new
                // one, so the current stickers stay and are only resized.
                setupLabelView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10226) {
            try {
                ((ImageFreePiecePresenter) presenter).onDealScanOrOcrClick(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10227) {
            try {
                ((ImageFreePiecePresenter) presenter).onDealScanOrOcrClick(this, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10229) {//加载模板
            try {
                Map<String, Object> bundle = (Map<String, Object>) event.getMessage();
                templateData = (String) bundle.get("data");
                labelName = (String) bundle.get("labelName");
                paperType = (int) bundle.get("labelPaperType");
                labelWidth = (int) bundle.get("x");
                labelHeight = (int) bundle.get("y");
                if (DeviceManager.getInstance().isA4Device() || DeviceManager.getInstance().isA4PlusDevice()) {
                    DeviceManager.getInstance().setPaperMode(paperType == 1 ? 0 : 2);
                }
                DeviceManager.getInstance().setLabelPaper(paperType == 1);
                // In this class's 10222 handler, key 11 clears all stickers through
                // removeAllStickers.
                EventBus.getDefault().post(new MessageEvent(10222, 11));
                TemplateUrl templateUrl = (TemplateUrl) JsonUtils.parseObject(templateData, TemplateUrl.class);
                // Undo and redo history is dropped before the new template loads, so undo cannot
                // reach stickers from the previous template.
                undoList.clear();
                redoList.clear();
                if (templateUrl.getNewVersion())
                    loadNewTemplate(templateUrl);
                else
                    loadOldTemplate(templateUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10230) {//脸颊组件
            try {
                Map<String, Object> bundle = (Map<String, Object>) event.getMessage();
                String type_json = (String) bundle.get("data");
                BusinessLabelCheekEntity labelCheekEntity = (BusinessLabelCheekEntity) JsonUtils.parseObject(type_json, BusinessLabelCheekEntity.class);
                Logger.debug("labelCheekEntity = " + labelCheekEntity);
                ((ImageFreePiecePresenter) presenter).addCheekDrawable(this, labelCheekEntity, stickerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10231) {//表情组件
            try {
                Map<String, Object> bundle = (Map<String, Object>) event.getMessage();
                String type_json = (String) bundle.get("data");
                BusinessLabelIconEntity labelIconEntity = (BusinessLabelIconEntity) JsonUtils.parseObject(type_json, BusinessLabelIconEntity.class);
                if (labelIconEntity == null) return;
                EmojiEntity emojiEntity = new EmojiEntity();
                emojiEntity.setSelect(false);
                emojiEntity.setImage(labelIconEntity.getUrl());
                emojiEntity.setName(labelIconEntity.getName());
                emojiEntity.setCreate_time(System.currentTimeMillis());
                ((ImageFreePiecePresenter) presenter).addEmojiDrawable(this, emojiEntity, stickerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10102) {
            try {
                Object o = event.getMessage();
                if (o == null) {
                    return;
                }
                if (o instanceof Boolean) {
                    ((ImageFreePiecePresenter) presenter).addCode(this, true, stickerView);
                    EventBus.getDefault().post(new MessageEvent(10223, -6));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10103) {
            try {
                Object o = event.getMessage();
                if (o == null) {
                    return;
                }
                if (o instanceof Boolean) {
                    ((ImageFreePiecePresenter) presenter).addCode(this, false, stickerView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10105) {//图片
            try {
                int halfHeight = stickerView.getHeight() / 2;
                float stickerHeight = halfHeight;
                ImageStickerItem imageSticker = new ImageStickerItem(this, stickerHeight, (String) event.getMessage(), nextStickerId(), null);
                stickerView.addStickerNoAnimation(imageSticker, stickerHeight);
                EventBus.getDefault().post(new MessageEvent(10223, -6));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10097) {//文字字体大小
            try {
                Sticker sticker = stickerView.getCurrentSticker();
                int fontSize = (int) event.getMessage();
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) sticker;
                        TextNewStickerView textView = textSticker.getTextView();
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                        if (textInfoDTO != null) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                            textInfoDTO.setFontIntSize(fontSize);
                            textInfoDTO.setFontSize(String.valueOf(fontSize));
                            textView.bindControlText(textInfoDTO);
                            ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                            oldTextInfo.setFontSize(String.valueOf(fontSize));
                            // The old format also keeps the size in millimetres, converted from
                            // the font size to pixels and then to millimetres.
                            oldTextInfo.setFontSizeMm(String.valueOf(CommonUtil.getInstance().pxToMm(this, CommonUtil.getInstance().fontSizeToPx(this, fontSize))));
                            textView.bindMetaText(oldTextInfo);
                            ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                        }
                    } else if (sticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) sticker;
                        TimeStickerView timeView = timeSticker.getTimeView();
                        TimeStickerInfoEntity timeEntity = timeView.getInfo();
                        timeView.setTextSize(fontSize);
                        timeView.refresh();
                        ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                    }
                }
                stickerView.refreshStickerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10209) {//文字行间距
            try {
                NewExNoScrollSticker stickerView = this.stickerView;
                if (stickerView == null) return;
                Sticker sticker = stickerView.getCurrentSticker();
                float lineSpace = (float) event.getMessage();
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) sticker;
                        TextNewStickerView textView = textSticker.getTextView();
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                        if (textInfoDTO != null) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                            textInfoDTO.setLineSpace(lineSpace);
                            textView.bindControlText(textInfoDTO);
                            ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                            oldTextInfo.setLineSpacing(lineSpace);
                            textView.bindMetaText(oldTextInfo);
                            ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                        }
                    } else if (sticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) sticker;
                        TimeStickerView timeView = timeSticker.getTimeView();
                        TimeStickerInfoEntity timeEntity = timeView.getInfo();
                        timeView.setTextLineSpace(lineSpace);
                        timeView.refresh();
                        ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                    }
                }
                stickerView.refreshStickerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10210) {//文字字体间距
            try {
                NewExNoScrollSticker stickerView = this.stickerView;
                if (stickerView == null) return;
                Sticker sticker = stickerView.getCurrentSticker();
                float spaceSize = (float) event.getMessage();
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) sticker;
                        TextNewStickerView textView = textSticker.getTextView();
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                        if (textInfoDTO != null) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                            textInfoDTO.setKerning(spaceSize);
                            textView.bindControlText(textInfoDTO);
                            ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                            oldTextInfo.setFontSpacing(spaceSize);
                            textView.bindMetaText(oldTextInfo);
                            ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                        }
                    } else if (sticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) sticker;
                        TimeStickerView timeView = timeSticker.getTimeView();
                        TimeStickerInfoEntity timeEntity = timeView.getInfo();
                        timeView.setTextLetterSpace(spaceSize);
                        timeView.refresh();
                        ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                    }
                }
                stickerView.refreshStickerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10234) {//文字操作
            try {
                NewExNoScrollSticker stickerView = this.stickerView;
                if (stickerView == null) return;
                Sticker sticker = stickerView.getCurrentSticker();
                Object o = event.getMessage();
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) sticker;
                        TextNewStickerView textView = textSticker.getTextView();
                        // Typed text is bound to the view without telling the presenter; it is
                        // recorded once the keyboard closes, in updateSticker.
                        if (o instanceof String) {//文字改变
                            String text = (String) o;
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                            if (textInfoDTO != null) {
                                textInfoDTO.setText(text);
                                textView.bindControlText(textInfoDTO);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                                oldTextInfo.setTextContent(text);
                                textView.bindMetaText(oldTextInfo);
                            }
                        } else if (o instanceof Boolean) {
                            // Text style flags are read with the suffix 11, such as
                            // font_style_bold11; alignment defaults to centre and is the value the
                            // 10236 branch stores under the same suffix.
                            if ((boolean) o) {
                                boolean isBoldChecked = PreferencesUtils.getBoolean("font_style_bold" + 11, false);
                                boolean isItalicChecked = PreferencesUtils.getBoolean("font_style_italic" + 11, false);
                                boolean isUnderLineChecked = PreferencesUtils.getBoolean("font_style_underline" + 11, false);
                                boolean isDeleteLineChecked = PreferencesUtils.getBoolean("font_style_strikeThru" + 11, false);
                                int isAligmentCheckedType = PreferencesUtils.getInt("font_style_gravity" + 11, Gravity.CENTER);
                                TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                                if (textInfoDTO != null) {
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                                    textInfoDTO.setBold(isBoldChecked);
                                    textInfoDTO.setItalic(isItalicChecked);
                                    textInfoDTO.setUnderline(isUnderLineChecked);
                                    textInfoDTO.setStrikethrough(isDeleteLineChecked);
                                    textInfoDTO.setAligment(isAligmentCheckedType);
                                    textView.bindControlText(textInfoDTO);
                                    ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                                } else {
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                                    oldTextInfo.setBold(isBoldChecked);
                                    oldTextInfo.setItalic(isItalicChecked);
                                    oldTextInfo.setUnderLine(isUnderLineChecked);
                                    oldTextInfo.setDeleteLine(isDeleteLineChecked);
                                    oldTextInfo.setFontAli(String.valueOf(isAligmentCheckedType));
                                    textView.bindMetaText(oldTextInfo);
                                    ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                                }
                            }
                        }
                    } else if (sticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) sticker;
                        TimeStickerView timeView = timeSticker.getTimeView();
                        if (o instanceof Boolean) {
                            if ((boolean) o) {
                                TimeStickerInfoEntity timeEntity = timeView.getInfo();
                                boolean isBoldChecked = PreferencesUtils.getBoolean("font_style_bold" + 10, false);
                                boolean isItalicChecked = PreferencesUtils.getBoolean("font_style_italic" + 10, false);
                                boolean isUnderLineChecked = PreferencesUtils.getBoolean("font_style_underline" + 10, false);
                                boolean isDeleteLineChecked = PreferencesUtils.getBoolean("font_style_strikeThru" + 10, false);
                                int isAligmentCheckedType = PreferencesUtils.getInt("font_style_gravity" + 10, Gravity.CENTER);
                                timeView.setTextBold(isBoldChecked);
                                timeView.setTextItalic(isItalicChecked ? -0.5F : 0f);
                                timeView.setTextUnderline(isUnderLineChecked);
                                timeView.setStrikeThruText(isDeleteLineChecked);
                                timeView.setTextGravity(isAligmentCheckedType);
                                timeView.refresh();
                                ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                            }
                        }
                    }
                }
                stickerView.refreshStickerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10236) {//文字对齐
            try {
                NewExNoScrollSticker stickerView = this.stickerView;
                if (stickerView == null) return;
                Sticker sticker = stickerView.getCurrentSticker();
                Object o = event.getMessage();
                if (sticker != null && o instanceof Integer) {
                    int isAligmentCheckedType = (int) o;
                    if (sticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) sticker;
                        TextNewStickerView textView = textSticker.getTextView();
                        PreferencesUtils.putInt("font_style_gravity" + 11, isAligmentCheckedType);
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                        if (textInfoDTO != null) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                            textInfoDTO.setAligment(isAligmentCheckedType);
                            textView.bindControlText(textInfoDTO);
                            ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                            oldTextInfo.setFontAli(String.valueOf(isAligmentCheckedType));
                            textView.bindMetaText(oldTextInfo);
                            ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                        }
                    } else if (sticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) sticker;
                        PreferencesUtils.putInt("font_style_gravity" + 10, isAligmentCheckedType);
                        TimeStickerView timeView = timeSticker.getTimeView();
                        TimeStickerInfoEntity timeEntity = timeView.getInfo();
                        timeView.setTextGravity(isAligmentCheckedType);
                        timeView.refresh();
                        ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                    }
                    stickerView.refreshStickerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10053) {//字体选择
            try {
                Object o = event.getMessage();
                if (o == null) return;
                if (o instanceof TtfEntity) {
                    TtfEntity fontEntity = (TtfEntity) o;
                    NewExNoScrollSticker stickerView = this.stickerView;
                    if (stickerView == null) return;
                    Sticker sticker = stickerView.getCurrentSticker();
                    if (sticker != null) {
                        try {
                            if (sticker instanceof TextSticker) {
                                TextSticker textSticker = (TextSticker) sticker;
                                TextNewStickerView textView = textSticker.getTextView();
                                TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                                if (textInfoDTO != null) {
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                                    textInfoDTO.setFontID(String.valueOf(fontEntity.getId()));
                                    textView.bindControlText(textInfoDTO);
                                    ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                                } else {
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                                    oldTextInfo.setFontId(String.valueOf(fontEntity.getId()));
                                    textView.bindMetaText(oldTextInfo);
                                    ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                                }
                            } else if (sticker instanceof TimeSticker) {
                                TimeSticker timeSticker = (TimeSticker) sticker;
                                TimeStickerView timeView = timeSticker.getTimeView();
                                TimeStickerInfoEntity timeEntity = timeSticker.getTimeView().getInfo();
                                timeView.setTextTypefaceId(String.valueOf(fontEntity.getId()));
                                timeView.refresh();
                                ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    stickerView.refreshStickerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10069) {//字体选择
            try {
                Object o = event.getMessage();
                if (o == null) return;
                if (o instanceof TtfDbEntity) {
                    TtfDbEntity fontEntity = (TtfDbEntity) o;
                    NewExNoScrollSticker stickerView = this.stickerView;
                    if (stickerView == null) return;
                    Sticker sticker = stickerView.getCurrentSticker();
                    if (sticker != null) {
                        if (sticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) sticker;
                            TextNewStickerView textView = textSticker.getTextView();
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                            if (textInfoDTO != null) {
                                TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                                textInfoDTO.setFontID(String.valueOf(fontEntity.getTtfId()));
                                textView.bindControlText(textInfoDTO);
                                ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                                oldTextInfo.setFontId(String.valueOf(fontEntity.getTtfId()));
                                textView.bindMetaText(oldTextInfo);
                                ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                            }
                        } else if (sticker instanceof TimeSticker) {
                            TimeSticker timeSticker = (TimeSticker) sticker;
                            TimeStickerView timeView = timeSticker.getTimeView();
                            TimeStickerInfoEntity timeEntity = timeView.getInfo();
                            // Clearing the path leaves the time view with only the URL and id for
                            // this font.
                            timeView.setTextTypefacePath("");
                            timeView.setTextTypefaceUrl(fontEntity.getFile_ttf());
                            timeView.setTextTypefaceId(String.valueOf(fontEntity.getTtfId()));
                            timeView.refresh();
                            ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                        }
                    }
                    stickerView.refreshStickerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10112) {//字体选择
            Object object = event.getMessage();
            if (object instanceof TtfDbEntity) {
                TtfDbEntity fontEntity = (TtfDbEntity) object;
                if (fontEntity.getTtfId() == -1) {
                    try {
                        NewExNoScrollSticker stickerView = this.stickerView;
                        if (stickerView != null) {
                            Sticker sticker = stickerView.getCurrentSticker();
                            if (sticker != null) {
                                if (sticker instanceof TextSticker) {
                                    TextSticker textSticker = (TextSticker) sticker;
                                    TextNewStickerView textView = textSticker.getTextView();
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                                    if (textInfoDTO != null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                                        textInfoDTO.setFontID(String.valueOf(fontEntity.getTtfId()));
                                        textView.bindControlText(textInfoDTO);
                                        ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                                    } else {
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                                        oldTextInfo.setFontId(String.valueOf(fontEntity.getTtfId()));
                                        textView.bindMetaText(oldTextInfo);
                                        ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                                    }
                                } else if (sticker instanceof TimeSticker) {
                                    TimeSticker timeSticker = (TimeSticker) sticker;
                                    TimeStickerView timeView = timeSticker.getTimeView();
                                    TimeStickerInfoEntity timeEntity = timeView.getInfo();
                                    timeView.setTextTypefacePath("");
                                    timeView.setTextTypefaceUrl(fontEntity.getFile_ttf());
                                    timeView.setTextTypefaceId(String.valueOf(fontEntity.getTtfId()));
                                    timeView.refresh();
                                    ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                                }
                            }
                            stickerView.refreshStickerView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshView();
                    return;
                }
                // 字体文件不存在时先下载
                String path = FileUtil.getFontFile(fontEntity.getTtfId()).getPath();
                NewExNoScrollSticker stickerView = this.stickerView;
                if (stickerView == null) return;
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) sticker;
                        if (new File(path).exists()) {
                            try {
                                TextNewStickerView textView = textSticker.getTextView();
                                TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textView.getTextInfoDTO();
                                if (textInfoDTO != null) {
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfo = textSticker.getTextView().getTextInfoDTO();
                                    textInfoDTO.setFontID(String.valueOf(fontEntity.getTtfId()));
                                    textView.bindControlText(textInfoDTO);
                                    ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfo, null);
                                } else {
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfoDTO = textSticker.getTextView().getTextOldInfoDTO();
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = textView.getTextOldInfoDTO();
                                    oldTextInfo.setFontId(String.valueOf(fontEntity.getTtfId()));
                                    textView.bindMetaText(oldTextInfo);
                                    ((ImageFreePiecePresenter) presenter).modifyTextNew(textSticker, 5, null, metaInfoDTO);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showLoading();
                            ((ImageFreePiecePresenter) presenter).startDownloadTask(this, fontEntity, 11);
                        }
                    } else if (sticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) sticker;
                        if (new File(path).exists()) {
                            try {
                                TimeStickerView timeView = timeSticker.getTimeView();
                                TimeStickerInfoEntity timeEntity = timeView.getInfo();
                                // Time stickers take the local path along with the URL and id when
                                // the file is present.
                                timeView.setTextTypefacePath(path);
                                timeView.setTextTypefaceUrl(fontEntity.getFile_ttf());
                                timeView.setTextTypefaceId(String.valueOf(fontEntity.getTtfId()));
                                timeView.refresh();
                                ((ImageFreePiecePresenter) presenter).modifyTimeNew(timeSticker, 5, timeEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showLoading();
                            ((ImageFreePiecePresenter) presenter).startDownloadTask(this, fontEntity, 10);
                        }
                    }

                }
                stickerView.refreshStickerView();
            }
        } else if (code == 10205) {//图形
            Object o = event.getMessage();
            if (o != null && o instanceof ShapeStickerInfoEntity) {
                ShapeStickerInfoEntity shapeInfoEntity = (ShapeStickerInfoEntity) o;
                Object oo = event.getObject();
                if (oo == null || !(oo instanceof ShapeSticker)) {
                    int halfHeight = stickerView.getHeight() / 2;
                    stickerView.addShapeStickerSimple(null, shapeInfoEntity, halfHeight, nextStickerId(), false, null, false, false);
                } else {
                    ShapeSticker shapeSticker = (ShapeSticker) oo;
                    ShapeStickerView shapeView = shapeSticker.getShapeView();
                    ShapeStickerInfoEntity oldInfo = shapeSticker.getShapeInfo();
                    shapeView.updateShape(shapeInfoEntity);
                    ((ImageFreePiecePresenter) presenter).modifyShape(shapeSticker, 5, oldInfo);
                }
            }
        } else if (code == 10206) {//图形
            Object o = event.getMessage();
            if (o != null && o instanceof ShapeStickerInfoEntity) {
                ShapeStickerInfoEntity shapeInfoEntity = (ShapeStickerInfoEntity) o;
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null) {
                    if (sticker instanceof ShapeSticker) {
                        ShapeSticker shapeSticker = (ShapeSticker) sticker;
                        ShapeStickerView shapeView = shapeSticker.getShapeView();
                        ShapeStickerInfoEntity oldInfo = shapeSticker.getShapeInfo();
                        shapeView.updateShape(shapeInfoEntity);
                        ((ImageFreePiecePresenter) presenter).modifyShape(shapeSticker, 5, oldInfo);
                    }
                }
                stickerView.refreshStickerView();
            }
        } else if (code == 10150) {
            try {
                // Delegates to commonPresenter.ocr.
                commonPresenter.ocr();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10222) {
            Integer key = (Integer) event.getMessage();
            switch (key) {
                case -2:
                case -1:
                    break;
                // Removes the current sticker, records it with type 2, posts the new sticker count
                // under 10240 and resets the editing state, as onStickerBubbleSelect also does.
                case 0://删除
                    try {
                        Sticker sticker = stickerView.getCurrentSticker();
                        if (sticker != null) {
                            stickerView.getStickerView().removeCurrentSticker();
                            ((ImageFreePiecePresenter) presenter).addDelRedo(sticker, 2);
                            int size = stickerView.getStickerView().getStickers().size();
                            EventBus.getDefault().post(new MessageEvent(10240, size));
                            EventBus.getDefault().post(new MessageEvent(10222, -1));
                            stickerView.setCursorVisible(false);
                            stickerView.refreshStickerView();
                            stickerView.enableStickerEditing(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Keys 1 and 2 are passed on under 10237 with the sticker, but only for text and
                // time stickers.
                case 1:
                case 2:
                    try {
                        Sticker sticker = stickerView.getCurrentSticker();
                        if (sticker != null && (sticker instanceof TextSticker || sticker instanceof TimeSticker)) {
                            EventBus.getDefault().post(new MessageEvent(10237, sticker, key));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The matrix is copied before the sticker is removed without animation, so
                // editSticker with operation 3 still gets its last transform.
                case 3:
                    try {
                        Sticker sticker = stickerView.getCurrentSticker();
                        if (sticker != null) {
                            float[] matrixValues = new float[9];
                            sticker.getMatrix().getValues(matrixValues);
                            stickerView.getStickerView().removeStickerInternal(sticker);//先移除
                            ((ImageFreePiecePresenter) presenter).editSticker(sticker, 3, matrixValues);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Undo and redo run entirely in the presenter with this activity as the view.
                case 5://撤销
                    ((ImageFreePiecePresenter) presenter).doUndo(this);
                    break;
                case 6://重做
                    ((ImageFreePiecePresenter) presenter).doRedo(this);
                    break;
                // Copies the current sticker. Text, time, code and shape copies go through the
                // presenter; image copies are built here from the height, text and a new Matrix
                // with the same values, so original and copy share no Matrix object.
                case 8://复制
                    try {
                        if (stickerView == null) return;
                        Sticker sticker = stickerView.getCurrentSticker();
                        if (sticker == null) return;
                        if (sticker instanceof TextSticker) {
                            ((ImageFreePiecePresenter) presenter).copyBubble(this, stickerView);
                        } else if (sticker instanceof TimeSticker) {
                            ((ImageFreePiecePresenter) presenter).copyTime(this, stickerView);
                        } else if (sticker instanceof ImageSticker) {
                            int height = ((ImageSticker) sticker).getHeight();
                            String label = ((ImageSticker) sticker).getText();
                            String text = ((ImageSticker) sticker).getText();
                            // Both constructor arguments come from getText, so label and text are
                            // the same string on the copy.
                            Matrix matrix = ((ImageSticker) sticker).getMatrix();
                            float[] copyValues = new float[9];
                            matrix.getValues(copyValues);
                            float[] matrixValues = new float[9];
                            Matrix matrixe = new Matrix();
                            System.arraycopy(copyValues, 0, matrixValues, 0, 9);
                            matrixe.setValues(matrixValues);
                            float stickerHeight = height;
                            ImageSticker imageSticker = new ImageSticker(this, stickerHeight, text, label, nextStickerId(), matrixe);
                            stickerView.addStickerScaled(imageSticker, stickerHeight);
                            // The copy is recorded as an addition with type 1 300 ms after it is
                            // added, the same type used by 10243 and onStickerDelete.
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ImageFreePiecePresenter) presenter).addDelRedo(imageSticker, 1);
                                }
                            }, 300);
                        } else if (sticker instanceof ImageStickerItem) {
                            int height = ((ImageStickerItem) sticker).getHeight();
                            String label = ((ImageStickerItem) sticker).getText();
                            String text = ((ImageStickerItem) sticker).getText();
                            Matrix matrix = ((ImageStickerItem) sticker).getMatrix();
                            float[] copyValues = new float[9];
                            matrix.getValues(copyValues);
                            float[] matrixValues = new float[9];
                            Matrix matrixe = new Matrix();
                            System.arraycopy(copyValues, 0, matrixValues, 0, 9);
                            matrixe.setValues(matrixValues);
                            float stickerHeight = height;
                            ImageStickerItem imageStickerItem = new ImageStickerItem(this, stickerHeight, text, label, nextStickerId(), matrixe);
                            stickerView.addStickerScaled(imageStickerItem, stickerHeight);
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ImageFreePiecePresenter) presenter).addDelRedo(imageStickerItem, 1);
                                }
                            }, 300);
                        } else if (sticker instanceof CodeStickerItem) {
                            ((ImageFreePiecePresenter) presenter).copyCode(this, stickerView);
                        } else if (sticker instanceof ShapeSticker) {
                            ((ImageFreePiecePresenter) presenter).copyShape(this, stickerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Flips the lock flag of time, text, image, code and shape stickers; any other
                // type is left as is, but the canvas is still redrawn.
                case 9://锁定／解锁操作
                    try {
                        if (stickerView == null) return;
                        Sticker sticker = stickerView.getCurrentSticker();
                        if (sticker != null) {
                            if (sticker instanceof TimeSticker) {
                                ((TimeSticker) sticker).setLocked(!((TimeSticker) sticker).isLocked());
                            } else if (sticker instanceof TextSticker) {
                                ((TextSticker) sticker).setLocked(!((TextSticker) sticker).isLocked());
                            } else if (sticker instanceof ImageSticker) {
                                ((ImageSticker) sticker).setLocked(!((ImageSticker) sticker).isLocked());
                            } else if (sticker instanceof ImageStickerItem) {
                                ((ImageStickerItem) sticker).setLocked(!((ImageStickerItem) sticker).isLocked());
                            } else if (sticker instanceof CodeStickerItem) {
                                ((CodeStickerItem) sticker).setLocked(!((CodeStickerItem) sticker).isLocked());
                            } else if (sticker instanceof ShapeSticker) {
                                ((ShapeSticker) sticker).setLocked(!((ShapeSticker) sticker).isLocked());
                            }
                        }
                        stickerView.refreshStickerView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Removes every sticker through the presenter and then resets cursor and editing
                // state as after a single delete.
                case 11://清除全部
                    try {
                        ((ImageFreePiecePresenter) presenter).removeAllStickers();
                        EventBus.getDefault().post(new MessageEvent(10222, -1));
                        stickerView.setCursorVisible(false);
                        stickerView.refreshStickerView();
                        stickerView.enableStickerEditing(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (code == 10223) {
            int key = (int) event.getMessage();
            // Any key other than 0, 8, 9 and 10 hides the input bar; for example -6 from the image
            // and code adds.
            if (key != 0 && key != 9 && key != 10 && key != 8) {
                inputBar.setVisibility(View.GONE);
            }
            // For -1 and 11 to 17 every canvas gets editing enabled at once and disabled again 200
            // ms later, with the cursor hidden both times.
            if (key == -1 || key == 15 || key == 16 || key == 17 || key == 11 || key == 12 || key == 13 || key == 14) {
                for (NewLabelStrickerView labelView : labelViews) {
                    labelView.getmSticker().setCursorVisible(false);
                    labelView.getmSticker().refreshStickerView();
                    labelView.getmSticker().enableStickerEditing(true);
                }
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (NewLabelStrickerView labelView : labelViews) {
                            labelView.getmSticker().setCursorVisible(false);
                            labelView.getmSticker().refreshStickerView();
                            labelView.getmSticker().enableStickerEditing(false);
                        }
                    }
                }, 200);
            }
            Object object = event.getObject();
            // Key 0 without an object opens the input bar filled with the selected text sticker's
            // text, or empty text otherwise; onStickerBubbleTap always sends an object, so its
            // taps do not reach this.
            if (key == 0 && object == null) {
                String text = "";
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textSticker.getTextView().getTextInfoDTO();
                    text = textInfoDTO != null ? textInfoDTO.getText() : textSticker.getTextView().getTextOldInfoDTO().getTextContent();
                }
                //显示键盘布局
                inputBar.setVisibility(View.VISIBLE);
                inputEdit.setText(text);
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                inputEdit.setCursorVisible(true);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(inputEdit);
                    }
                }, 300);
            }
        } else if (code == 10239) {
            try {
                // Nudges the selected sticker through moveByTRBLBtn; the key is passed on
                // unchanged.
                int key = (int) event.getMessage();
                ((ImageFreePiecePresenter) presenter).moveByTRBLBtn(key);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (code == 10238) {
            try {
                // Canvas height is logged before and after doAlignSticker so the two can be
                // compared against dotLength * labelHeight.
                Logger.debug("mExSticker高度：" + stickerView.getHeight() + ";刻度尺高度：" + dotLength * labelHeight);
                int key = (int) event.getMessage();
                ((ImageFreePiecePresenter) presenter).doAlignSticker(key);
                Logger.debug("mExSticker高度：" + stickerView.getHeight() + ";刻度尺高度：" + dotLength * labelHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (code == 10233) {//文字添加
            // Adds a text sticker with empty content.
            try {
                ((ImageFreePiecePresenter) presenter).addBubble("", stickerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10235) {//文字添加
            try {
                // Adds a text sticker with the given string after 200 ms; a message that is not a
                // String adds nothing.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Object data = event.getMessage();
                        if (data instanceof String) {
                            String content = (String) data;
                            ((ImageFreePiecePresenter) presenter).addBubble(content, stickerView);
                        }
                    }
                }, 200);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10246) {//保存草稿
            try {
                // A save without closing is offered only when the canvas has stickers; otherwise a
                // toast explains there is nothing to save.
                if (stickerView.getStickers().size() > 0) {
                    showSaveDialog(false);
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10247) {
            try {
                // Print request: the keyboard is hidden first. An empty canvas only shows a toast.
                KeyboardUtils.hideSoftInput(inputEdit);
                if (stickerView.getStickers().size() > 0) {
                    ImageFreePieceMenuHomeFragment homeFragment = (ImageFreePieceMenuHomeFragment) fragments.get(0);
                    // With the edit panel open, an open input bar is closed first; only without it
                    // is the panel itself hidden.
                    if (homeFragment.getEditPanel().isShown()) {
                        //是否显示键盘
                        boolean isShowKeyboard = inputBar.isShown();
                        if (isShowKeyboard) {
                            //收起键盘
                            inputEdit.setFocusable(false);
                            inputEdit.setFocusableInTouchMode(false);
                            inputEdit.setCursorVisible(false);
                            inputBar.setVisibility(View.GONE);
                            FrameLayout.LayoutParams inputParams = (FrameLayout.LayoutParams) inputBar.getLayoutParams();
                            inputParams.bottomMargin = 0;
                            inputBar.setLayoutParams(inputParams);
                        } else {
                            homeFragment.hideEditPanel(true);
                        }
                    }
                    // Dialog 25 returns -1 to prompt for a printer connection; any other choice
                    // sets the label-paper flag and, if canPrint allows, renders labelLayout
                    // through saveBitmap.
                    CommonUtil.getInstance().showOperationDialog(this, 25, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int oId) {
                            if (oId == -1) {
                                DeviceManager.getInstance().showConnectPrompt(ImageFreePieceActivity.this);
                            } else {
                                DeviceManager.getInstance().setLabelPaper(paperType == 1);
                                if (((ImageFreePiecePresenter) presenter).canPrint(stickerView)) {
                                    ((ImageFreePiecePresenter) presenter).saveBitmap(ImageFreePieceActivity.this, selectedLabelView, labelLayout);
                                }
                            }
                        }
                    });
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10245) {
            try {
                // Opens ImageFreePieceCreatedActivity with the current name, paper type and print
                // length.
                ImageFreePieceCreatedActivity.start(this, labelName, paperType, printLength);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10243) {
            try {
                // Records the sticker in the message as an addition with type 1.
                Sticker sticker = (Sticker) event.getMessage();
                ((ImageFreePiecePresenter) presenter).addDelRedo(sticker, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10244) {
            try {
                // After 500 ms the current sticker is removed only if it is still a code sticker;
                // the editing reset comes before the removal.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Sticker sticker = stickerView.getCurrentSticker();
                        if (sticker != null && sticker instanceof CodeStickerItem) {
                            EventBus.getDefault().post(new MessageEvent(10222, -1));
                            stickerView.setCursorVisible(false);
                            stickerView.refreshStickerView();
                            stickerView.enableStickerEditing(false);
                            stickerView.getStickerView().removeCurrentSticker();
                        }
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10248) {//添加表格
            try {
                ((ImageFreePiecePresenter) presenter).addForm(stickerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10232) {//添加时间
            try {
                ((ImageFreePiecePresenter) presenter).addTime(this, event, stickerView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (code == 10114) {//添加表情
            try {
                ((ImageFreePiecePresenter) presenter).addEmojiDrawable(this, (EmojiEntity) event.getMessage(), stickerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10139) {
            try {
                // OCR result type 4: empty text shows an icon toast for 4000 ms and dismisses
                // loading; otherwise the text is stored in preferences for
                // BusinessLabelOcrResultActivity, which is then launched.
                int type = (int) event.getMessage();
                if (type == 4) {
                    String ocrData = (String) event.getObject();
                    if (TextUtils.isEmpty(ocrData)) {
                        //没有数据
                        ToastUtils.showIconToastDelayed(R.mipmap.ocr_no_text, getResources().getString(R.string.ocr_no_text_tip), 4000L);
                        refreshView();
                        return;
                    }
                    PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", ocrData);
                    BusinessLabelOcrResultActivity.launch(ImageFreePieceActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10131) {
            try {
                int year = (int) event.getMessage();
                int month = (int) event.getObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 10224) {
            pendingFlag = (Boolean) event.getMessage();
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void onStickerBubbleSelect(NewLabelStrickerView labelView, Sticker currentSticker) {
        Logger.debug("================ onStickerDelete");
        try {
            //隐藏键盘布局
            KeyboardUtils.hideSoftInput(inputEdit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ImageFreePiecePresenter) presenter).addDelRedo(currentSticker, 2);
        int size = stickerView.getStickerView().getStickers().size();
        EventBus.getDefault().post(new MessageEvent(10240, size));
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        stickerView.setCursorVisible(false);
        stickerView.refreshStickerView();
        stickerView.enableStickerEditing(false);
    }

    @Override
    public void onStickerCopy(NewLabelStrickerView labelView, Sticker currentSticker) {
        selectedLabelView = labelView;
        boolean isQrCode = false;
        if (currentSticker instanceof TextSticker) {
            Logger.debug("================ onBubbleClick");
            try {
                TextSticker sticker = (TextSticker) currentSticker;
                //显示键盘布局
                inputBar.setVisibility(View.VISIBLE);
                //更新键盘布局内容
                TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = sticker.getTextView().getTextInfoDTO();
                String text = "";
                if (textInfoDTO != null) {
                    text = textInfoDTO.getText();
                } else {
                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo = sticker.getTextView().getTextOldInfoDTO();
                    text = oldTextInfo.getTextContent();
                }
                inputEdit.setText(text);
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                inputEdit.setCursorVisible(true);
                // Placing the cursor after the last character lets typing continue the existing
                // text instead of inserting before it.
                inputEdit.setSelection(inputEdit.getText().length());
                //显示键盘
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(inputEdit);
                    }
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentSticker instanceof CodeStickerItem) {
            // Defaults are barcode type 4, font size 25 and a zero size; a failure partway keeps
            // whatever was set so far, and onModifyCodeClick is then skipped.
            int codeType = 4;
            int w = 0, h = 0, size = 25;
            String code = "";
            try {
                CodeStickerItem sticker = (CodeStickerItem) currentSticker;
                CodeNewStickerView codeView = sticker.getStickerView();
                TemplateUrl.ControlInfosDTO controlInfosDTO = codeView.getControlInfosDTO();
                if (controlInfosDTO != null) {
                    // A type of qrcode or qrcode_location, in any letter case, marks a QR code,
                    // which always uses type 11 and size 25.
                    isQrCode = "qrcode".equalsIgnoreCase(controlInfosDTO.getType()) || "qrcode_location".equalsIgnoreCase(controlInfosDTO.getType());
                    if (isQrCode) {//二维码
                        code = controlInfosDTO.getQRCodeInfo().getText();
                        codeType = 11;
                        size = 25;
                    } else {//条形码
                        TemplateUrl.ControlInfosDTO.BarCodeInfoDTO barCodeInfoDTO = controlInfosDTO.getBarCodeInfo();
                        try {
                            // A barcode type that toBarcodeType cannot map keeps type 4; the
                            // computed font size is also written back into the text info.
                            codeType = BarcodeUtils.toBarcodeType(barCodeInfoDTO.getBarcodeType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = controlInfosDTO.getTextInfo();
                        code = textInfo.getText();
                        try {
                            size = BarcodeUtils.fontSizeOf(textInfo.getFontSize());
                            textInfo.setFontIntSize(size);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Old-format code stickers take type and content from their metadata and keep
                    // the default size of 25.
                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaDataDTO = codeView.getContentDTO().getMetaData();
                    isQrCode = "qrcode".equalsIgnoreCase(metaDataDTO.getType()) || "qrcode_location".equalsIgnoreCase(metaDataDTO.getType());
                    code = metaDataDTO.getQrcodeInfo();
                    try {
                        codeType = BarcodeUtils.toBarcodeType(metaDataDTO.getQrCodeType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Width and height come from the sticker itself, not from the stored template
                // values.
                w = sticker.getWidth();
                h = sticker.getHeight();
                //弹出二维码编辑页面
                ((ImageFreePiecePresenter) presenter).onModifyCodeClick(this, isQrCode, codeType, w, h, size, code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStickerDelete(Sticker currentSticker) {
        Logger.debug("================ onStickerAdd");
        ((ImageFreePiecePresenter) presenter).addDelRedo(currentSticker, 1);
        int size = stickerView.getStickerView().getStickers().size();
        EventBus.getDefault().post(new MessageEvent(10240, size));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and always goes through handleBackPress, so the system never
        // finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClick(View view) {
        // Fast repeated clicks on the same view are dropped before the switch.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgClose:
                handleBackPress();
                break;
            case R.id.llInputView:
            case R.id.rootView:
            case R.id.tvCompleteInput:
                //隐藏键盘布局
                KeyboardUtils.hideSoftInput(inputEdit);
                break;
            default:
                break;
        }
    }

    /**
     * Back works in steps: close the input bar if open, else hide the edit panel, else offer to
     * save when a sticker is active, else finish. Each press performs only the first step that
     * applies.
     */
    private void handleBackPress() {
        //隐藏键盘布局
        KeyboardUtils.hideSoftInput(inputEdit);
        ImageFreePieceMenuHomeFragment homeFragment = (ImageFreePieceMenuHomeFragment) fragments.get(0);
        //判断下当前是否有选中要弹出框
        if (homeFragment.getEditPanel().isShown()) {
            //是否显示键盘
            boolean isShowKeyboard = inputBar.isShown();
            if (isShowKeyboard) {
                inputEdit.setFocusable(false);
                inputEdit.setFocusableInTouchMode(false);
                inputEdit.setCursorVisible(false);
                inputBar.setVisibility(View.GONE);
                FrameLayout.LayoutParams inputParams = (FrameLayout.LayoutParams) inputBar.getLayoutParams();
                inputParams.bottomMargin = 0;
                inputBar.setLayoutParams(inputParams);
            } else {
                // Editing is enabled on every canvas before the panel hides and disabled right
                // after, with the cursor hidden throughout.
                for (NewLabelStrickerView labelView : labelViews) {
                    labelView.getmSticker().setCursorVisible(false);
                    labelView.getmSticker().refreshStickerView();
                    labelView.getmSticker().enableStickerEditing(true);
                }
                homeFragment.hideEditPanel(true);
                for (NewLabelStrickerView labelView : labelViews) {
                    labelView.getmSticker().setCursorVisible(false);
                    labelView.getmSticker().refreshStickerView();
                    labelView.getmSticker().enableStickerEditing(false);
                }
            }
        } else if (stickerView.hasActiveSticker()) {
            showSaveDialog(true);
        } else {
            finish();
        }
    }


    /**
     * Choice 0 saves in place under draftId, choice 2 only closes when needClose is set, and any
     * other choice asks for a name and saves as a new draft. The dialog cannot be dismissed by
     * touching outside it.
     */
    private void showSaveDialog(boolean needClose) {
        CustomLabelSaveTypePopup customLabelSaveTypePopup = new CustomLabelSaveTypePopup(this, labelName, needClose, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int oId) {
                // A blank name is replaced with today's date formatted as yyyy-MM-dd before either
                // save path runs.
                if (TextUtils.isEmpty(labelName)) {
                    labelName = CommonUtil.getInstance().formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                if (oId == 0) {
                    if (stickerView.getStickers().size() > 0) {
                        showLoading();
                        // Editing is enabled on all canvases before saving and disabled again when
                        // the result arrives; a canvas with no stickers only gets a toast.
                        for (NewLabelStrickerView labelView : labelViews) {
                            labelView.getmSticker().setCursorVisible(false);
                            labelView.getmSticker().refreshStickerView();
                            labelView.getmSticker().enableStickerEditing(true);
                        }
                        ((ImageFreePiecePresenter) presenter).saveAsDrafts(ImageFreePieceActivity.this, draftId, labelLayout, labelName, new ItemClickListener() {
                            // Runs on the UI thread: shows a toast on success, takes the id
                            // returned by the save as the new draftId, resets the canvases,
                            // dismisses loading and finishes if needClose is set.
                            private void handleSaveResult(Boolean oo, int oId, boolean needClose) {
                                if (oo) {
                                    ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                }
                                // The int id widens to long, so a later in-place save writes to
                                // the draft just created.
                                if (draftId != oId) {
                                    draftId = oId;
                                }
                                for (NewLabelStrickerView labelView : labelViews) {
                                    labelView.getmSticker().setCursorVisible(false);
                                    labelView.getmSticker().refreshStickerView();
                                    labelView.getmSticker().enableStickerEditing(false);
                                }
                                refreshView();
                                if (needClose) {
                                    finish();
                                }
                            }

                            public void postSaveResult(int oId, final Boolean oo) {
                                // The save callback may arrive off the main thread, so the result
                                // is posted back before any view is touched.
                                ThreadUtils.runOnUiThread(() -> handleSaveResult(oo, oId, needClose));
                            }

                            @Override
                            public void onCustomItemClick(int oId, Object oo) {
                                postSaveResult(oId, (Boolean) oo);
                            }
                        });
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                    }
                } else if (oId == 2) {
                    // With needClose false this choice does nothing beyond closing the dialog.
                    if (needClose) {
                        finish();
                    }
                } else {
                    // The name popup is given the chosen id and the current label name; cancelling
                    // it saves nothing.
                    if (stickerView.getStickers().size() > 0) {
                        CustomDraftNamePopup customDraftNamePopup = new CustomDraftNamePopup(ImageFreePieceActivity.this, oId, labelName, false, new CustomDraftNamePopup.DraftNameCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(String text) {
                                // An empty name falls back to today's date in the same format as
                                // the outer default.
                                if (TextUtils.isEmpty(text)) {
                                    text = CommonUtil.getInstance().formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                                }
                                final String newName = text;
                                // This save passes 0 as the draft id, so a new draft is written
                                // even when one is already open.
                                showLoading();
                                for (NewLabelStrickerView labelView : labelViews) {
                                    labelView.getmSticker().setCursorVisible(false);
                                    labelView.getmSticker().refreshStickerView();
                                    labelView.getmSticker().enableStickerEditing(true);
                                }
                                ((ImageFreePiecePresenter) presenter).saveAsDrafts(ImageFreePieceActivity.this, 0L, labelLayout, newName, new ItemClickListener() {
                                    private void handleSaveResult(String newName, Boolean oo, int oId, boolean needClose) {
                                        // labelName changes only once the save reports back, so a
                                        // failed save keeps the old name.
                                        labelName = newName;
                                        if (oo) {
                                            ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                        }
                                        if (draftId != oId) {
                                            draftId = oId;
                                        }
                                        for (NewLabelStrickerView labelView : labelViews) {
                                            labelView.getmSticker().setCursorVisible(false);
                                            labelView.getmSticker().refreshStickerView();
                                            labelView.getmSticker().enableStickerEditing(false);
                                        }
                                        refreshView();
                                        if (needClose) {
                                            finish();
                                        }
                                    }

                                    public void postSaveResult(int oId, final Boolean oo) {
                                        ThreadUtils.runOnUiThread(() -> handleSaveResult(newName, oo, oId, needClose));
                                    }

                                    @Override
                                    public void onCustomItemClick(int oId, Object oo) {
                                        postSaveResult(oId, (Boolean) oo);
                                    }
                                });
                            }
                        });
                        // The name popup is destroyed when dismissed, closes on back and has no
                        // shadow.
                        new XPopup.Builder(ImageFreePieceActivity.this).isDestroyOnDismiss(true)
                                .dismissOnBackPressed(true)
                                .hasShadowBg(Boolean.FALSE).asCustom(customDraftNamePopup)
                                .show();
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                    }
                }
            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(customLabelSaveTypePopup)
                .show();
    }

    @Override
    public int getLabelWidth() {
        return labelWidth;
    }

    @Override
    public int nextStickerId() {
        return ++idCounter;
    }
}
