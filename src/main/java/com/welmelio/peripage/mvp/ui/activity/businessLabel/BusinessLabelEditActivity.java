/*
 * Runs the label editor screen: it sizes a ruler-framed canvas from the label dimensions, asks
 * BusinessLabelEditPresenter to build the stickers once the sticker container has been laid out,
 * and passes touch, keyboard and menu actions on to that presenter. Most editing commands arrive
 * as EventBus MessageEvents that onEvent handles on the main thread, switching on the event code
 * and usually acting on the selected sticker of currentStickerView. Text and time stickers are
 * changed by mutating a new-format or old-format text info object, rebinding it to the view and
 * passing the earlier state to the presenter. Saving, printing and template switching all read the
 * same fields (label size, paper type, draft id, label name), so every loader runs
 * updateLayoutSizes before setupStickerArea.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelEditBinding;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelCheekEntity;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelIconEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelEditPresenter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelMenuViewPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuHomeFragment;
import com.welmelio.peripage.mvp.ui.weight.ContentViewPager;
import com.welmelio.peripage.mvp.ui.weight.dialog.DeviceModelHintDialog;
import com.welmelio.peripage.mvp.ui.weight.label.NewLabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBusinessLabelMaxHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelSaveTypePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectorLanguagePopup;
import com.welmelio.peripage.mvp.ui.weight.rulerview.DividerView;
import com.welmelio.peripage.mvp.ui.weight.rulerview.HorizontalRuleView;
import com.welmelio.peripage.mvp.ui.weight.rulerview.VerticalRuleView;
import com.welmelio.peripage.mvp.ui.weight.sticker.CodeNewStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.ShapeStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.TextNewStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.TimeStickerView;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import click.ClickUtils;
import component.DaggerBusinessLabelEditComponent;
import contract.CallbackView;
import contract.StickerEditView;
import com.jess.arms.di.component.AppComponent;
import app.sticker2.Sticker;
import com.lxj.xpopup.util.KeyboardUtils;
import callback.ItemClickListener;
import log.Logger;
import app.printer2.DeviceManager;
import app.session.AppSession;
import app.sticker.CodeStickerItem;
import app.sticker.FormNewStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;

/**
 * Serves as the presenter's StickerEditView and CallbackView and as the listener for
 * NewLabelStrickerView callbacks. Several getters required by those interfaces simply hand out
 * fields of this activity, so the presenter reads label size, paper type and scale through them
 * rather than through their own state.
 */
public class BusinessLabelEditActivity extends BaseBindingActivity<BusinessLabelEditPresenter, ActivityBusinessLabelEditBinding> implements StickerEditView, CallbackView, NewLabelStrickerView.LabelStickerListener {
    /**
     * Canvas view for the label. A new instance replaces it each time a template or draft is
     * loaded, and setupStickerArea takes its getmSticker() result as currentStickerView.
     */
    private NewLabelStrickerView stickerView;
    private LinearLayout stickerContainer;
    /**
     * Sticker surface that nearly every editing event acts on. setupStickerArea sets it and
     * onStickerBubbleTap replaces it. Most handlers dereference it without a null check, so it has
     * to be set before any event or callback arrives.
     */
    private NewExNoScrollSticker currentStickerView;
    private int dp20;
    private CardView mCustomCardView;
    private int dp30;
    private int mScreenWidth;
    /**
     * Canvas passed to the presenter's saveBitmap when printing. It is set during setup, on bubble
     * taps and on copy/edit requests, so printing renders the canvas the user last touched.
     */
    private NewLabelStrickerView lastClickedView;
    private int dp4;
    /**
     * Non-zero means a saved draft is being edited. onCreate loads the draft when this is
     * non-zero, an index 0 save overwrites it, and any save that returns a different id replaces
     * it so later saves go to that record. Event 10229 resets it to 0.
     */
    private long draftId;
    private LinearLayout edit_content_bg;
    private LabelSizeEntity labelSize;
    private String ocrText;
    private LinearLayout inputLayout;
    /**
     * Canvas height in pixels, computed as pixelsPerMm times labelHeight in updateLayoutSizes. It
     * is passed to buildStickers and notifyLabelView and sets the size of the content layouts.
     */
    private float contentHeight;
    private DeviceModelHintDialog mDeviceModelHintDialog;
    private HorizontalRuleView horizontalRuleView;
    private VerticalRuleView verticalRuleView;
    /**
     * Raw screen coordinates of the previous drag event. On every MOVE, dx is computed against
     * lastX and then both values are overwritten, so dx is per event and not cumulative.
     */
    private double lastX;
    private double lastY;
    private TextView contentTextView;
    private EditText inputEditText;
    /**
     * Time of the previous ACTION_DOWN on the scroll view. It takes over lastTouchTime's value
     * each time a new down arrives, so the two fields always hold the two most recent presses.
     */
    private long lastTouchTimeDown;
    /**
     * Presenter used for the language list, ocr and recGeneral calls. It is also passed into the
     * business presenter's recGeneral.
     */
    CommonPresenter commonPresenter;
    private long lastTouchTime;
    private double selectedSizeMm;
    private NestedScrollView scrollView;
    private float stickerLeftOffset;
    /**
     * Screen pixels per label unit, computed as usable width divided by labelWidthPx. getScale
     * returns it, and it also sets contentHeight and the sticker offsets.
     */
    private float pixelsPerMm;
    private float stickerRightOffset;
    /**
     * One of two flags that make onStickerBubbleTap ignore taps. The presenter sets it through
     * setUndoEnabled, and the template and draft loaders set it directly.
     */
    private boolean isShowDraft;
    private LinearLayout printLayout;
    /**
     * Second tap-blocking flag. It is set through setRedoEnabled and made true by
     * loadDraftTemplate, so taps on a loaded draft are ignored until it is cleared again.
     */
    private boolean isFromDraft;
    private TextView labelNameTv;
    private TextView text_size_tv;
    private ContentViewPager viewPager;
    private DividerView verticalLineTop;
    private DividerView verticalLineBottom;
    private float stickerMinX;
    /**
     * Template or draft JSON, read from the KEY_NAME_BUSINESS_LABEL_DATA_JSON preference in
     * onCreate or taken from the "data" entry of event 10229.
     */
    private String labelDataJson;
    /**
     * True when editing began from a template. The print handler checks it first when choosing
     * which analytics event to report, ahead of draftId.
     */
    private boolean fromWhere;
    private DividerView horizontalLineLeft;
    private DividerView horizontalLineRight;
    /**
     * Set to true during a sticker MOVE and cleared by onStickerEditEnd.
     */
    private boolean isStickerTouching;
    /**
     * Paper type code. It comes from the intent (default 2), from loaded templates, from the
     * KEY_NAME_LABEL_PAPER_STYLE preference on event 10278, or from event 10225, which turns any
     * value other than 1, 2 or 3 into 2.
     */
    private int paperType;
    private FrameLayout fl_edit_content;
    private boolean flagEnabled;
    private int dp32;
    private RelativeLayout edit_content_layout;
    /**
     * Holds the single menu fragment created in onCreate. handleBackPressed and the print handler
     * cast element 0 to BusinessLabelMenuHomeFragment, so that element must be that fragment type.
     */
    private ArrayList fragments = new ArrayList<>();
    /**
     * Fixed width against which updateLayoutSizes computes stickerMinX and the centring offset. A
     * label wider than this value gets half of the excess, in pixels, added to each side offset.
     */
    private float labelWidthMm = 46.0F;
    /**
     * Label width. The title shows it with an "mm" suffix, and it is the unit count of both
     * rulers. The default of 50 is replaced in onCreate by the intent extra, which itself defaults
     * to 60.
     */
    private int labelWidthPx = 50;
    /**
     * Label height in the same units as labelWidthPx. onCreate replaces the default of 30 with the
     * intent extra, which defaults to 40. getSelectedIndex returns it.
     */
    private int labelHeight = 30;
    /**
     * Canvases whose surfaces are switched into and out of editing mode around saves, panel closes
     * and panel changes.
     */
    private List<NewLabelStrickerView> stickerViews = new ArrayList<>();
    private double selectedSize = 0.0;
    private String labelName = "";
    /**
     * List returned by getStickers. Event 10229 clears it together with undoList before a new
     * template is loaded.
     */
    private List temporary = new ArrayList<>();
    /**
     * List returned by getUndoList for the presenter. This class only clears it, when event 10229
     * switches templates.
     */
    private List undoList = new ArrayList<>();
    /**
     * Source for nextOrder. Because nextOrder pre-increments, the first sticker gets order 1, the
     * next 2, and so on.
     */
    private int counter = 0;
    /**
     * Snapshot of the touched sticker's matrix, taken on ACTION_DOWN and passed to editSticker on
     * ACTION_UP, so the presenter receives the transform from before the drag.
     */
    private float[] matrixValues = new float[9];
    /**
     * Reused buffers for getLocationOnScreen, so isViewInParent allocates nothing on each move
     * event.
     */
    private int[] parentPos = new int[2];
    private int[] selfPos = new int[2];
    /**
     * Background image URL of the loaded template or draft. It stays empty for a blank label, and
     * getText returns it.
     */
    private String backgroundImagePicUrl = "";
    /**
     * Text the selected text sticker held when the keyboard opened. When the keyboard closes it is
     * copied into content and stored as the sticker's last text before the presenter is notified.
     */
    private String lastContent = "";
    private String content = "";

    /**
     * Setting this flag to true makes onStickerBubbleTap ignore taps until it is set back to
     * false.
     */
    @Override
    public void setUndoEnabled(boolean flag) {
        isShowDraft = flag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Configures the status bar with dark icons and uses the view with id rootActionbar as the
        // title bar.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    }

    /**
     * Returns the background image URL of the current template or draft, or an empty string when
     * none has been loaded.
     */
    @Override
    public String getText() {
        return backgroundImagePicUrl;
    }

    @Override
    public void onLabelTextTap() {
        // Stops the scroll view from intercepting the gesture so the label text keeps receiving
        // it. onStickerEditEnd allows interception again.
        scrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPagedList(List list, int field) {
        try {
            if (list != null) {
                //单选框
                LanguageEntity languageEntity = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
                // The language stored under ocr_language is preselected only when its remark is
                // non-empty; otherwise -1 is passed. The popup cannot be dismissed with the back
                // key. A null list shows a failure toast instead.
                CustomSelectorLanguagePopup customSelectorLanguagePopup = new CustomSelectorLanguagePopup(BusinessLabelEditActivity.this, list, field, false,
                        languageEntity != null && !TextUtils.isEmpty(languageEntity.getRemark()) ? languageEntity.getId() : -1);
                new XPopup.Builder(BusinessLabelEditActivity.this).hasShadowBg(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.FALSE).asCustom(customSelectorLanguagePopup)
                        .show();
            } else {
                ToastUtils.showText(getResources().getString(R.string.failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List getStickers() {
        return temporary;
    }

    @Override
    public int getStickerCount() {
        return paperType;
    }

    /**
     * Converts with the system display metrics instead of this activity's resources, so the result
     * can differ from the AutoSizeUtils values computed in onCreate. The cast truncates: 1 dp at
     * density 2.75 gives 2.75 and becomes 2.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Setting this flag to true, like the one in setUndoEnabled, makes onStickerBubbleTap ignore
     * taps.
     */
    @Override
    public void setRedoEnabled(boolean flag) {
        isFromDraft = flag;
    }

    @Override
    public void onListUpdated(List list) {
        try {
            // Runs only while KEY_NAME_LABEL_RESOURCE_IMAGE_PATH holds a value. The key is cleared
            // after the sticker is added, so a repeated callback returns here, and onDestroy
            // clears it as well.
            String path = PreferencesUtils.getString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", "");
            if (TextUtils.isEmpty(path)) return;
            // The integer minimum is halved with integer division before becoming a float. For
            // example, a 601x401 surface gives 401 / 2 = 200, not 200.5.
            float tmpSize = Math.min(currentStickerView.getWidth(), currentStickerView.getHeight()) / 2;
            // Uses only the first entry of the list, which must be a File. An empty list throws,
            // and the catch below swallows the exception, leaving the loading dialog shown.
            ImageStickerItem imageSticker = new ImageStickerItem(BusinessLabelEditActivity.this, tmpSize, ((File) list.get(0)).getPath(), nextOrder(), null);
            currentStickerView.addStickerNoAnimation(imageSticker, tmpSize);
            PreferencesUtils.putString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", "");
            hideLoading();
            // Posts the same 10223 event with -6 that onStickerBubbleTap posts for image and code
            // stickers.
            EventBus.getDefault().post(new MessageEvent(10223, -6));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as both the business label view and the
        // common view, then injects its dependencies.
        DaggerBusinessLabelEditComponent.builder()
                .appComponent(appComponent)
                .businessLabelEditView(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Copies the binding's views into fields. onCreate and updateLayoutSizes use these fields
        // directly, so this must run before them.
        labelNameTv = binding.title;
        text_size_tv = binding.labelSizeText;
        viewPager = binding.contentPager;
        verticalLineTop = binding.verticalTopDivider;
        verticalLineBottom = binding.verticalBottomDivider;
        horizontalLineLeft = binding.horizontalLeftDivider;
        horizontalLineRight = binding.horizontalRightDivider;
        fl_edit_content = binding.editContentFrame;
        edit_content_layout = binding.editContentLayout;
        edit_content_bg = binding.editContentBackground;
        horizontalRuleView = binding.horizontalRuleView;
        verticalRuleView = binding.verticalRuleView;
        contentTextView = binding.textView;
        scrollView = binding.scrollView;
        printLayout = binding.printLayout;
        stickerContainer = binding.contentLayout;
        mCustomCardView = binding.cardView;
        inputLayout = binding.inputLayout;
        inputEditText = binding.inputContent;
    }

    @Override
    protected void initData() {
        // All four click targets go through onViewAntiShakeClick, which filters rapid repeats
        // before switching on the view id.
        binding.closeImage.setOnClickListener(this::onViewAntiShakeClick);
        binding.rootFrame.setOnClickListener(this::onViewAntiShakeClick);
        binding.inputLayout.setOnClickListener(this::onViewAntiShakeClick);
        binding.completeInputIcon.setOnClickListener(this::onViewAntiShakeClick);
    }

    public void onViewAntiShakeClick(View view) {
        // Returns early when ClickUtils.isFastClick returns true for this view, so a quick second
        // tap does nothing.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgClose:
                handleBackPressed();
                break;
            case R.id.llInputView:
            case R.id.rootView:
            case R.id.tvCompleteInput:
                // These three targets only hide the keyboard; the input bar itself is not hidden
                // here.
                KeyboardUtils.hideSoftInput(inputEditText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStickerFocus(NewLabelStrickerView stickerView_) {
        Logger.info("================ onBubbleCancel");
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        currentStickerView.setCursorVisible(false);
        currentStickerView.refreshStickerView();
        currentStickerView.enableStickerEditing(false);
    }

    @Override
    public void onLabelTextChanged(NewLabelStrickerView stickerView_, String text) {
    }

    @Override
    protected ActivityBusinessLabelEditBinding createViewBinding() {
        return ActivityBusinessLabelEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLabelEditRequest() {
    }

    /**
     * Decides whether a horizontal drag may move the guides. It returns true when the view lies
     * fully inside its parent, or when it sticks out on one side and dx moves it back in. Example:
     * parent at x=0, width 1000, view at x=-10, width 200. The first test fails, so the result is
     * true only for dx > 0. With the view at x=900, its right edge 1100 exceeds 1000, so only dx <
     * 0 passes.
     */
    public boolean isViewInParent(View view, double dx, double x) {
        ((View) view.getParent()).getLocationOnScreen(parentPos);
        view.getLocationOnScreen(selfPos);
        int mWidth = view.getWidth();
        int mParentWidth = ((View) view.getParent()).getWidth();
        Logger.debug("parentPos[0]" + parentPos[0] + "--selfPos[0]" + selfPos[0] + "--mParentWidth" + mParentWidth + "--mWidth" + mWidth + "--x" + x);
        // Only the horizontal axis is checked. Vertical position never affects the result.
        if (parentPos[0] <= selfPos[0] && (parentPos[0] + mParentWidth) >= (selfPos[0] + mWidth)) {
            return true;
        } else if (parentPos[0] > selfPos[0] && dx > 0) {
            return true;
        } else if ((parentPos[0] + mParentWidth) < (selfPos[0] + mWidth) && dx < 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
            commonPresenter.getLanguageList(w);
        } else {
            if (h > 0 || h == -1) {
                commonPresenter.getLanguageList(h == -1 ? 1 : h);
            } else {
                ToastUtils.showText(getResources().getString(R.string.ar_scan_limit_tip));
            }
        }
    }

    @Override
    public void onStickerEditStart(NewLabelStrickerView stickerView_) {
        Logger.info("================ NewLabelStrickerView onTouch");
    }

    @Override
    public void onStickerEditEnd() {
        Logger.info("================ onStickerTouchUp");
        horizontalLineLeft.setVisibility(View.INVISIBLE);
        horizontalLineRight.setVisibility(View.INVISIBLE);
        verticalLineTop.setVisibility(View.INVISIBLE);
        verticalLineBottom.setVisibility(View.INVISIBLE);
        isStickerTouching = false;
        scrollView.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onStickerTouch(StickerView stickerView, MotionEvent event, List list) {
        Logger.info("onStickerDrag:我正在移动event=" + event.getAction());
        // Requested at the start of every event so the scroll view cannot take over a drag that is
        // under way.
        scrollView.requestDisallowInterceptTouchEvent(true);
        double x = event.getRawX();
        double y = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
            try {
                Sticker currentSticker = stickerView.getCurrentSticker();
                // With no sticker selected this returns, so matrixValues keeps whatever an earlier
                // DOWN stored, and that is what a later UP sends. A type matching none of the
                // branches below also keeps the previous array.
                if (currentSticker == null) return;
                // 记录按下时贴纸的矩阵，抬起时用于撤销
                if (currentSticker instanceof CodeStickerItem) {
                    // Each branch allocates a new array instead of overwriting the old one, so an
                    // array already handed to editSticker is not changed by later drags.
                    CodeStickerItem stickerItem = (CodeStickerItem) currentSticker;
                    matrixValues = new float[9];
                    stickerItem.getMatrix().getValues(matrixValues);
                } else if (currentSticker instanceof ImageSticker) {
                    ImageSticker imageSticker = (ImageSticker) currentSticker;
                    matrixValues = new float[9];
                    imageSticker.getMatrix().getValues(matrixValues);
                } else if (currentSticker instanceof ImageStickerItem) {
                    ImageStickerItem imageStickerItem = (ImageStickerItem) currentSticker;
                    matrixValues = new float[9];
                    imageStickerItem.getMatrix().getValues(matrixValues);
                } else if (currentSticker instanceof TimeSticker) {
                    TimeSticker timeSticker = (TimeSticker) currentSticker;
                    matrixValues = new float[9];
                    timeSticker.getMatrix().getValues(matrixValues);
                } else if (currentSticker instanceof ShapeSticker) {
                    ShapeSticker shapeSticker = (ShapeSticker) currentSticker;
                    matrixValues = new float[9];
                    shapeSticker.getMatrix().getValues(matrixValues);
                } else if (currentSticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) currentSticker;
                    matrixValues = new float[9];
                    textSticker.getMatrix().getValues(matrixValues);
                } else if (currentSticker instanceof FormNewStickerItem) {
                    FormNewStickerItem formNewStickerItem = (FormNewStickerItem) currentSticker;
                    matrixValues = new float[9];
                    formNewStickerItem.getMatrix().getValues(matrixValues);
                    // For form stickers the DOWN event is also dispatched to the inner sticker
                    // view, so the form receives the start of the gesture.
                    formNewStickerItem.getStickerView().dispatchTouchEvent(event);
                }
                Logger.info("我是测试" + JsonUtils.toJson(matrixValues));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // On touch-up the guides are set to GONE, unlike onStickerEditEnd, which uses
            // INVISIBLE.
            horizontalLineLeft.setVisibility(View.GONE);
            horizontalLineRight.setVisibility(View.GONE);
            verticalLineTop.setVisibility(View.GONE);
            verticalLineBottom.setVisibility(View.GONE);
            try {
                Sticker currentSticker = stickerView.getCurrentSticker();
                // Sends op 4 with the array taken on DOWN. If nothing is selected at UP, nothing
                // is recorded even though the guides were hidden.
                if (currentSticker != null)
                    ((BusinessLabelEditPresenter) presenter).editSticker(currentSticker, 4, matrixValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollView.requestDisallowInterceptTouchEvent(true);
            isStickerTouching = true;
            // Positive dx means the finger moved right since the previous event. isViewInParent
            // uses its sign to allow moves back inside the parent.
            double dx = x - lastX;
            Logger.debug("v.getWidth() = " + stickerView.getWidth());
            Logger.debug("v.getTranslationX() = " + stickerView.getTranslationX());
            if (isViewInParent(stickerView, dx, x)) {
                double left = stickerView.getLeft();
                double top = stickerView.getTop();
                moveGuideLines(list);
            }
            // Updated on every MOVE, including those rejected by isViewInParent, so the next dx
            // measures only the latest step.
            lastX = x;
            lastY = y;
        }
    }

    /**
     * Places the four 1 dp guides from a list of four Integers: left x, right x, top y and bottom
     * y. The guides are laid out directly with layout(), so a later layout pass of their parent
     * can reposition them.
     */
    private void moveGuideLines(List rects) {
        horizontalLineLeft.setVisibility(View.VISIBLE);
        horizontalLineRight.setVisibility(View.VISIBLE);
        verticalLineTop.setVisibility(View.VISIBLE);
        verticalLineBottom.setVisibility(View.VISIBLE);
        // Example with rects [100, 500, 80, 300] and 1 dp = 3 px: the left line spans x 100..103,
        // the right 497..500, the top y 77..80 and the bottom 300..303. Left and top lines sit
        // outside the edge and the others inside, or the reverse, so each line touches its edge.
        horizontalLineLeft.layout((Integer) rects.get(0), horizontalLineLeft.getTop(), (Integer) rects.get(0) + dpToPx(1), horizontalLineLeft.getBottom());
        horizontalLineRight.layout((Integer) rects.get(1) - dpToPx(1), horizontalLineRight.getTop(), (Integer) rects.get(1), horizontalLineRight.getBottom());
        verticalLineTop.layout(verticalLineTop.getLeft(), (Integer) rects.get(2) - dpToPx(1), verticalLineTop.getRight(), (Integer) rects.get(2));
        verticalLineBottom.layout(verticalLineBottom.getLeft(), (Integer) rects.get(3), verticalLineBottom.getRight(), (Integer) rects.get(3) + dpToPx(1));
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public List getUndoList() {
        return undoList;
    }

    /**
     * Keeps the floating input bar in step with the keyboard. On show it saves the selected text's
     * current value and lifts the bar by the keyboard height. On hide it drops the bar and tells
     * the presenter about the edit, passing the saved text as the last text.
     */
    @Override
    public void onSoftKeyboardChanged(boolean isShow, int height) {
        // Read before the visibility check, so currentStickerView must already be set even when
        // the bar is hidden.
        Sticker currentSticker = currentStickerView.getCurrentSticker();
        // Keyboard changes are ignored unless the input bar is visible, so keyboards opened by
        // other fields leave the stickers alone.
        if (inputLayout.isShown()) {
            Logger.info("================ isShow = " + isShow + "，height = " + height);
            if (!isShow) {
                inputEditText.setFocusable(false);
                inputEditText.setFocusableInTouchMode(false);
                inputEditText.setCursorVisible(false);
                inputLayout.setVisibility(View.GONE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) inputLayout.getLayoutParams();
                // The margin goes back to 0 because the show branch raised the bar by the keyboard
                // height.
                params.bottomMargin = 0;
                inputLayout.setLayoutParams(params);

                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    // content takes lastContent, the text saved when the keyboard opened. Live
                    // typing has already changed the sticker through event 10234, so the presenter
                    // receives the new state along with the earlier text.
                    content = lastContent;
                    TextSticker textSticker = (TextSticker) currentSticker;
                    TextNewStickerView stickerView = textSticker.getTextView();
                    if (stickerView.getTextInfoDTO() != null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                        // New-format stickers carry a control text info. Otherwise the old
                        // meta-data text info is updated and sent in the other argument position.
                        oldTextInfoDTO.setLastTextStr(content);
                        ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldTextInfoDTO, null);
                    } else {
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean = stickerView.getTextOldInfoDTO();
                        oldBean.setLastTextStr(content);
                        ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean);
                    }
                }
            } else {
                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    // Cleared first so a sticker with neither info object records an empty string,
                    // not a previous sticker's text.
                    lastContent = "";
                    TextSticker sticker = ((TextSticker) currentSticker);
                    TextNewStickerView stickerView = sticker.getTextView();
                    TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                    if (oldTextInfoDTO != null) {
                        lastContent = oldTextInfoDTO.getText();
                    } else {
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                        if (textOldInfoDTO != null) {
                            lastContent = textOldInfoDTO.getTextContent();
                        }
                    }
                }
                inputLayout.setVisibility(View.VISIBLE);
                inputEditText.setFocusable(true);
                inputEditText.setFocusableInTouchMode(true);
                inputEditText.requestFocus();
                inputEditText.setCursorVisible(true);
                // The keyboard is shown 300 ms later on the UI thread, after the field has been
                // made visible and focused.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(inputEditText);
                    }
                }, 300L);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) inputLayout.getLayoutParams();
                // Lifts the bar above the keyboard. For example, a reported height of 800 px sets
                // a bottom margin of 800 px.
                params.bottomMargin = height;
                inputLayout.setLayoutParams(params);
            }
        }
    }

    @Override
    public NewExNoScrollSticker getSelectedSticker() {
        return currentStickerView;
    }

    @Override
    public int getSelectedIndex() {
        // Returns labelHeight.
        return labelHeight;
    }

    @Override
    public float getScale() {
        // Returns the pixels-per-unit scale from updateLayoutSizes.
        return pixelsPerMm;
    }

    @Override
    public void onStickerResized(NewLabelStrickerView stickerView, int stickerCount, LabelSizeEntity labelSize) {
        double size = stickerCount;
        try {
            this.selectedSize = size;
            // Converts the sticker count with the printer DPI. For example, 400 at 200 DPI gives
            // 400 / 200 * 8 = 16. An exception here, including from the device manager, also skips
            // the notifyLabelView call that follows.
            this.selectedSizeMm = size / DeviceManager.getInstance().getPrintDpi() * 8.0;
            ((BusinessLabelEditPresenter) presenter).notifyLabelView(BusinessLabelEditActivity.this, stickerView, labelSize, mScreenWidth, contentHeight);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStickerBubbleTap(NewLabelStrickerView stickerView) {
        try {
            // Taps are ignored while either draft flag is set. After loadDraftTemplate this lasts
            // until the presenter clears isFromDraft through setRedoEnabled.
            if (isFromDraft || isShowDraft) {
                Logger.info("================ isShowDraft");
                return;
            }
            Logger.info("================ onStickerClick");
            this.lastClickedView = stickerView;
            // Makes the tapped canvas's surface current, so later events act on it. A canvas with
            // no surface returns after lastClickedView has already changed.
            currentStickerView = stickerView.getmSticker();
            if (currentStickerView == null)
                return;
            Sticker currentSticker = currentStickerView.getCurrentSticker();
            // The inner view's form flag is set only for form stickers and cleared for every other
            // case, including when no sticker is selected.
            if (currentSticker instanceof FormNewStickerItem) {
                currentStickerView.getStickerView().setClickForm(true);
            } else {
                currentStickerView.getStickerView().setClickForm(false);
            }
            if (currentSticker != null) {
                // Each type posts 10223 with its own panel index: time 5, text 0, both image types
                // and code -6, form 2, and shape 3 for shape type 0 or 4 for any other type.
                if (currentSticker instanceof TimeSticker) {
                    EventBus.getDefault().post(new MessageEvent(10223, 5, currentSticker));
                } else if (currentSticker instanceof TextSticker) {
                    EventBus.getDefault().post(new MessageEvent(10223, 0, currentSticker));
                } else if (currentSticker instanceof ImageSticker) {
                    EventBus.getDefault().post(new MessageEvent(10223, -6, currentSticker));
                } else if (currentSticker instanceof ImageStickerItem) {
                    EventBus.getDefault().post(new MessageEvent(10223, -6, currentSticker));
                } else if (currentSticker instanceof CodeStickerItem) {
                    EventBus.getDefault().post(new MessageEvent(10223, -6, currentSticker));
                } else if (currentSticker instanceof FormNewStickerItem) {
                    EventBus.getDefault().post(new MessageEvent(10223, 2, currentSticker));
                } else if (currentSticker instanceof ShapeSticker) {
                    ShapeSticker shapeSticker = (ShapeSticker) currentSticker;
                    if (shapeSticker.getShapeInfo().getType() == 0) {
                        EventBus.getDefault().post(new MessageEvent(10223, 3, currentSticker));
                    } else {
                        EventBus.getDefault().post(new MessageEvent(10223, 4, currentSticker));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStickerCopy(NewLabelStrickerView stickerView, Sticker sticker) {
        lastClickedView = stickerView;
        if (sticker instanceof TextSticker) {
            Logger.info("================ onBubbleClick");
            try {
                TextSticker textSticker = (TextSticker) sticker;
                inputLayout.setVisibility(View.VISIBLE);
                TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = textSticker.getTextView().getTextInfoDTO();
                // Uses the new-format text when present; otherwise the old-format content.
                String content = oldTextInfoDTO != null ? oldTextInfoDTO.getText() : textSticker.getTextView().getTextOldInfoDTO().getTextContent();
                inputEditText.setText(CommonUtil.getInstance().sanitize(content));
                inputEditText.setFocusable(true);
                inputEditText.setFocusableInTouchMode(true);
                inputEditText.requestFocus();
                inputEditText.setCursorVisible(true);
                // Places the cursor at the end so typing appends to the existing text.
                inputEditText.setSelection(inputEditText.getText().length());
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(inputEditText);
                    }
                }, 300L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (sticker instanceof CodeStickerItem) {
            try {
                CodeStickerItem codeSticker = (CodeStickerItem) sticker;
                CodeNewStickerView codeNewStickerView = codeSticker.getStickerView();
                TemplateUrl.ControlInfosDTO controlInfosDTO = codeNewStickerView.getControlInfosDTO();
                boolean isQrcode = false;
                // Starting values: codeType 4 and fontSize 25. QR types change codeType to 11. The
                // barcode branch replaces both only when the conversions below succeed.
                int codeType = 4;
                int fontSize = 25;
                String codeValue;
                if (controlInfosDTO != null) {
                    if ("qrcode".equalsIgnoreCase(controlInfosDTO.getType()) || "qrcode_location".equalsIgnoreCase(controlInfosDTO.getType())) {
                        isQrcode = true;
                    }
                    if (isQrcode) {
                        codeValue = controlInfosDTO.getQRCodeInfo().getText();
                        codeType = 11;
                        fontSize = 25;
                    } else {
                        TemplateUrl.ControlInfosDTO.BarCodeInfoDTO codeInfoDTO = controlInfosDTO.getBarCodeInfo();
                        try {
                            // A failed type conversion keeps codeType at 4. A failed font size
                            // conversion keeps 25 and skips setFontIntSize, so the text info is
                            // left as it was.
                            codeType = BarcodeUtils.toBarcodeType(codeInfoDTO.getBarcodeType());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = controlInfosDTO.getTextInfo();
                        codeValue = textInfo.getText();
                        try {
                            fontSize = BarcodeUtils.fontSizeOf(textInfo.getFontSize());
                            textInfo.setFontIntSize(fontSize);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // Old-format code stickers take their value and type from meta data. fontSize
                    // stays at 25 for QR codes and barcodes alike.
                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaData = codeNewStickerView.getContentDTO().getMetaData();
                    if ("qrcode".equalsIgnoreCase(metaData.getType()) || "qrcode_location".equalsIgnoreCase(metaData.getType())) {
                        isQrcode = true;
                    }
                    codeValue = metaData.getQrcodeInfo();
                    try {
                        codeType = BarcodeUtils.toBarcodeType(metaData.getQrCodeType());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                int width = codeSticker.getWidth();
                // The sticker's width and height are read here and passed to onModifyCodeClick
                // along with the type, font size and value.
                int angle = codeSticker.getHeight();
                ((BusinessLabelEditPresenter) presenter).onModifyCodeClick(BusinessLabelEditActivity.this, isQrcode, codeType, width, angle, fontSize, codeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onStickerBubbleSelect(NewLabelStrickerView stickerView_, Sticker sticker) {
        Logger.info("================ onStickerDelete");
        try {
            KeyboardUtils.hideSoftInput(inputEditText);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ((BusinessLabelEditPresenter) presenter).addDelRedo(sticker, 2);
        // The count is read after the presenter call, so subscribers get the size after anything
        // the presenter changed.
        int size = currentStickerView.getStickerView().getStickers().size();
        EventBus.getDefault().post(new MessageEvent(10240, size));
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        currentStickerView.setCursorVisible(false);
        currentStickerView.refreshStickerView();
        currentStickerView.enableStickerEditing(false);
    }

    @Override
    public void onStickerDelete(Sticker sticker) {
        Logger.info("================ onStickerAdd");
        ((BusinessLabelEditPresenter) presenter).addDelRedo(sticker, 1);
        // Records the sticker with op 1, as event 10243 and the image copy branch do, then
        // broadcasts the new sticker count on 10240.
        int size = currentStickerView.getStickerView().getStickers().size();
        EventBus.getDefault().post(new MessageEvent(10240, size));
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog by calling showLoading2 with false.
        super.showLoading2(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request 1010 with RESULT_OK when Bluetooth is on and the presenter says
        // the surface can be printed. Any other result does nothing.
        if (requestCode == 1010
                && resultCode == RESULT_OK
                && CommonUtil.getInstance().isBluetoothEnabled(BusinessLabelEditActivity.this)
                && ((BusinessLabelEditPresenter) presenter).canPrint(currentStickerView)) {
            // When a device is present, posts 10288 with true, saves a device type for later
            // analytics, and closes the editor.
            if (CommonUtil.getInstance().hasDevice()) {
                EventBus.getDefault().post(new MessageEvent(10288, Boolean.TRUE));
                int type = CommonUtil.getInstance().getDeviceType();
                boolean isPB40 = DeviceManager.getInstance().isPb40OrPb41Connected();
                // source becomes 1 when either DeviceManager check matches (the second only for
                // device type 5), otherwise 0. onCreate and the print handler read it back from
                // KEY_NAME_BUSINESS_DEVICE_TYPE to choose the analytics device value.
                if (!isPB40 && type == 5 && DeviceManager.getInstance().isA40Device()) {
                    isPB40 = true;
                }
                int source = 0;
                if (isPB40) source = 1;
                PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", source);
                finish();
            } else {
                int canDrawType = CommonUtil.getInstance().checkLabelLimit(labelWidthPx);
                // 0 from checkLabelLimit means the label is drawn to a bitmap for printing. Any
                // other value is passed to the limit popup.
                if (canDrawType == 0) {
                    //绘制标签，准备打印图片
                    ((BusinessLabelEditPresenter) presenter).saveBitmap(BusinessLabelEditActivity.this, lastClickedView, printLayout);
                } else {
                    // Confirming the popup opens BusinessLabelCreatedActivity with the current
                    // name and paper type. Cancelling only closes it.
                    CustomBusinessLabelMaxHintPopup labelMaxHintPopup = new CustomBusinessLabelMaxHintPopup(BusinessLabelEditActivity.this, canDrawType, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isSure) {
                            if (isSure) {
                                BusinessLabelCreatedActivity.start(BusinessLabelEditActivity.this, false, labelName, paperType);
                            }
                        }
                    });
                    new XPopup.Builder(BusinessLabelEditActivity.this).dismissOnBackPressed(Boolean.FALSE).hasShadowBg(Boolean.FALSE).asCustom(labelMaxHintPopup).show();
                }
            }
        }
    }

    /**
     * Passes the label size, name, paper type, draft id and origin as extras. onCreate reads them
     * back with defaults of 60, 40, 2 and 0 for any that are missing.
     */
    public static void start(Context context, int width, int height, String labelName, int paperStyle, long draftId, boolean fromWhere) {
        Intent intent = new Intent(context, BusinessLabelEditActivity.class);
        intent.putExtra("LABELX", width);
        intent.putExtra("LABELY", height);
        intent.putExtra("LABELNAME", labelName);
        intent.putExtra("LABEPAPERTYPE", paperStyle);
        intent.putExtra("LABELDRAFTSID", draftId);
        intent.putExtra("fromWhere", fromWhere);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read before the extras so the analytics map below can include the device value.
        int source = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        // Resets these four line style preferences to fixed values every time the editor opens.
        PreferencesUtils.putInt("label_line_width13", 1);
        PreferencesUtils.putInt("label_line_width12", 1);
        PreferencesUtils.putInt("label_line_Corners_Size13", 0);
        PreferencesUtils.putInt("label_line_dotted_Size12", 3);
        dp32 = AutoSizeUtils.dp2px(this, 32.0F);
        dp20 = AutoSizeUtils.dp2px(this, 20.0F);
        dp30 = AutoSizeUtils.dp2px(this, 30.0F);
        dp4 = AutoSizeUtils.dp2px(this, 4.0F);
        // Only one page exists; the adapter gets the same list that handleBackPressed later
        // indexes.
        if (fragments.size() == 0) {
            fragments.add(BusinessLabelMenuHomeFragment.newInstance());
        }
        viewPager.setAdapter(new BusinessLabelMenuViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0, false);
        if (intent != null) {
            // Without an intent these fields keep their initial values (50x30), and labelName
            // stays an empty string, which the check below replaces.
            labelWidthPx = intent.getIntExtra("LABELX", 60);
            labelHeight = intent.getIntExtra("LABELY", 40);
            labelName = intent.getStringExtra("LABELNAME");
            paperType = intent.getIntExtra("LABEPAPERTYPE", 2);
            labelDataJson = PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", "");
            draftId = intent.getLongExtra("LABELDRAFTSID", 0L);
            this.fromWhere = intent.getBooleanExtra("fromWhere", false);
        }
        if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.str_business_label_created_new);
        }
        labelNameTv.setText(CommonUtil.getInstance().sanitize(labelName));
        text_size_tv.setText(CommonUtil.getInstance().sanitize(String.format("%dx%dmm", labelWidthPx, labelHeight)));
        ((BusinessLabelEditPresenter) presenter).setSoftKeyListener(this);
        // A canvas is created even for the blank path; the template loaders replace it again
        // before setup.
        stickerView = new NewLabelStrickerView(BusinessLabelEditActivity.this);
        Map map = new HashMap();
        // The analytics "source" value depends only on whether the stored device type is 1.
        map.put("source", source == 1 ? "PB40" : "PB20");
        // The draft path uses the same JSON preference as the template path; draftId alone decides
        // that it is treated as a draft.
        if (draftId != 0) {
            EventReporter.getInstance().reportEvent("商业标签机_我的标签_编辑", map);
            loadDraftTemplate((TemplateUrl) JsonUtils.parseObject(labelDataJson, TemplateUrl.class));
        } else if (!TextUtils.isEmpty(labelDataJson)) {
            EventReporter.getInstance().reportEvent("商业标签机_标签模板_编辑", map);
            TemplateUrl templateUrl = (TemplateUrl) JsonUtils.parseObject(labelDataJson, TemplateUrl.class);
            try {
                if (templateUrl != null) {
                    // The background reference is stored in a preference before loading, and only
                    // when parsing produced a template.
                    PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", templateUrl.getBackgroundImageUrl());
                }
                // getNewVersion selects which loader reads the template: top-level size fields, or
                // the nested page style of the old layout.
                if (templateUrl.getNewVersion()) {
                    loadNewTemplate(templateUrl);
                } else {
                    loadOldTemplate(templateUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EventReporter.getInstance().reportEvent("商业标签机_创建标签_编辑标签", map);
            // The blank label is sized first and then set up with a null template, so
            // buildStickers gets nothing to restore.
            updateLayoutSizes();
            setupStickerArea(null);
        }
        addTextChangeListener();
    }

    private void addTextChangeListener() {
        // Every edit posts the full field text on 10234. That branch writes it into the selected
        // text sticker without calling modifyTextNew; the keyboard-hide path reports the change
        // instead.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = inputEditText.getText().toString();
                EventBus.getDefault().post(new MessageEvent(10234, content));
            }
        });
    }

    /**
     * Loads a saved draft: it copies size, name and paper type from the template, blocks sticker
     * taps, resizes the canvas and rebuilds it. A null template returns before showLoading, so no
     * dialog is left open.
     */
    private void loadDraftTemplate(TemplateUrl templateUrl) {
        if (templateUrl == null) {
            return;
        }
        showLoading();
        isShowDraft = false;
        // Set before setup, so taps are ignored until the presenter calls setRedoEnabled(false).
        isFromDraft = true;
        labelWidthPx = (int) templateUrl.getLabelWidth();
        labelHeight = (int) templateUrl.getLabelHeight();
        labelName = templateUrl.getLabelName();
        paperType = templateUrl.getPaperType();
        if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.str_business_label_created_new);
        }
        this.labelNameTv.setText(CommonUtil.getInstance().sanitize(labelName));
        this.text_size_tv.setText(CommonUtil.getInstance().sanitize(String.format("%dx%dmm", labelWidthPx, labelHeight)));
        Logger.info("templateUrl:" + JsonUtils.toJson(templateUrl));
        backgroundImagePicUrl = templateUrl.getBackgroundImageUrl();
        Logger.info("aaa:getBackgroundImageUrl = " + backgroundImagePicUrl);
        // For drafts the second tap flag stays true only when a background image exists; a draft
        // without one relies on isFromDraft alone.
        isShowDraft = !TextUtils.isEmpty(backgroundImagePicUrl);
        // Resizing comes before setupStickerArea because the layout listener it installs passes
        // contentHeight and pixelsPerMm to buildStickers.
        updateLayoutSizes();
        // The old canvas's children are removed before the field points at a fresh canvas, so no
        // old sticker views remain in it.
        stickerView.removeAllViews();
        stickerView = new NewLabelStrickerView(BusinessLabelEditActivity.this);
        setupStickerArea(templateUrl);
    }

    /**
     * Loads a new-format template. Unlike a draft it keeps the current labelName unless that is
     * empty, always sets isShowDraft, and takes the background URL after resizing.
     */
    private void loadNewTemplate(TemplateUrl templateUrl) {
        if (templateUrl == null) {
            return;
        }
        showLoading();
        isShowDraft = true;
        labelWidthPx = (int) templateUrl.getLabelWidth();
        labelHeight = (int) templateUrl.getLabelHeight();
        paperType = templateUrl.getPaperType();
        if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.str_business_label_created_new);
        }
        this.labelNameTv.setText(CommonUtil.getInstance().sanitize(labelName));
        this.text_size_tv.setText(CommonUtil.getInstance().sanitize(String.format("%dx%dmm", labelWidthPx, labelHeight)));
        Logger.info("templateUrl:" + JsonUtils.toJson(templateUrl));
        updateLayoutSizes();
        stickerView.removeAllViews();
        stickerView = new NewLabelStrickerView(BusinessLabelEditActivity.this);
        backgroundImagePicUrl = templateUrl.getBackgroundImageUrl();
        setupStickerArea(templateUrl);
    }

    /**
     * Loads an old-format template, reading size and paper type from the nested page style and the
     * background from the data's background image.
     */
    private void loadOldTemplate(TemplateUrl templateUrl) {
        if (templateUrl == null) {
            return;
        }
        showLoading();
        isShowDraft = true;
        labelWidthPx = templateUrl.getData().getPageStyle().getWidth();
        labelHeight = templateUrl.getData().getPageStyle().getHeight();
        // Paper type is stored as a string here. A non-numeric value throws NumberFormatException,
        // which onCreate and the 10229 handler both catch.
        paperType = Integer.parseInt(templateUrl.getData().getPageStyle().getPaperType());
        if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.str_business_label_created_new);
        }
        this.labelNameTv.setText(CommonUtil.getInstance().sanitize(labelName));
        this.text_size_tv.setText(CommonUtil.getInstance().sanitize(String.format("%dx%dmm", labelWidthPx, labelHeight)));
        Logger.info("templateUrl:" + JsonUtils.toJson(templateUrl));
        updateLayoutSizes();
        stickerView.removeAllViews();
        stickerView = new NewLabelStrickerView(BusinessLabelEditActivity.this);
        backgroundImagePicUrl = templateUrl.getData().getBgImage().getImgUrl();
        setupStickerArea(templateUrl);
    }

    /**
     * 更新视图的高和宽
     */
    private void updateLayoutSizes() {
        // Recomputes every size from labelWidthPx and labelHeight. The horizontal ruler is
        // configured first, then the scale, canvas height, sticker offsets, ruler height and
        // content layout sizes. Callers must set the label size before calling this.
        this.horizontalRuleView.configure(false, labelWidthPx, 1.0F);
        // 减去左右内边距
        mScreenWidth = getResources().getDisplayMetrics().widthPixels - dp32;
        // Example: width 1080 px with dp32 = 80 gives mScreenWidth 1000. A label of 50 then gives
        // pixelsPerMm 20, and a height of 30 gives contentHeight 600.
        this.pixelsPerMm = (float) mScreenWidth / labelWidthPx;
        contentHeight = pixelsPerMm * labelHeight;
        Logger.info("一个小刻度长度:" + pixelsPerMm + "，contentHeight:" + contentHeight + "，32dp的像素:" + dp32 + "，30dp的像素:" + dp30 + "，20dp的像素:" + dp20 + "，4dp的像素:" + dp4);
        // The smaller of labelWidthMm and labelWidthPx, scaled. Continuing the example, min(46,
        // 50) * 20 = 920.
        stickerMinX = (labelWidthMm >= labelWidthPx ? labelWidthPx : labelWidthMm) * pixelsPerMm;
        // Half the excess width in pixels. With 50 and 46 this is (50 - 46) / 2 * 20 = 40, so with
        // dp20 = 50 the left offset is 90 and the right offset is 920 + 90 = 1010. A label of 46
        // or less gives 0.
        float tmp = labelWidthPx > labelWidthMm ? (labelWidthPx - labelWidthMm) / 2.0F * pixelsPerMm : 0.0F;
        stickerLeftOffset = dp20 + tmp;
        stickerRightOffset = stickerMinX + (dp20 + tmp);

        //设置刻度线view的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) verticalRuleView.getLayoutParams();
        // The vertical ruler is dp32 taller than the canvas, e.g. 600 + 80 = 680 px.
        layoutParams.height = (int) contentHeight + dp32;
        verticalRuleView.setLayoutParams(layoutParams);
        //设置边角
        String shapeType = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
        int paperStyle = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
        // An oval shape with a paper style other than 1 gets a 10000 px corner radius; every other
        // combination gets square corners. Both values are read from preferences, not from the
        // fields.
        mCustomCardView.setRadius(paperStyle != 1 && shapeType.equals("oval") ? 10000.0F : 0.0F);
        edit_content_bg.setBackgroundColor(getResources().getColor(R.color.color00000000));
        RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) edit_content_bg.getLayoutParams();
        bgLayoutParams.width = mScreenWidth;
        bgLayoutParams.height = (int) contentHeight;
        edit_content_bg.setLayoutParams(bgLayoutParams);

        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) edit_content_layout.getLayoutParams();
        contentLayoutParams.width = mScreenWidth;
        contentLayoutParams.height = (int) contentHeight;
        edit_content_layout.setLayoutParams(contentLayoutParams);

        verticalRuleView.configure(false, labelWidthPx, labelHeight, 1.0F);
        // Lets the text view scroll its own content.
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Replaces any earlier listener each time this runs. It returns false, so the scroll view
        // still handles every event and only the press times are recorded.
        scrollView.setOnTouchListener((v, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                //记录最近两次按下的时间
                lastTouchTimeDown = lastTouchTime;
                lastTouchTime = System.currentTimeMillis();
            }
            return false;
        });
    }

    private void setupStickerArea(TemplateUrl templateUrl) {
        // Takes the current surface from the canvas now in the stickerView field, so loaders must
        // replace that canvas before calling this.
        currentStickerView = stickerView.getmSticker();
        this.lastClickedView = stickerView;
        // Toggling visibility requests a new layout pass, so the listener added next receives a
        // callback and builds the stickers once the container has been measured.
        stickerContainer.setVisibility(View.GONE);
        stickerContainer.setVisibility(View.VISIBLE);
        stickerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(templateUrl));
        stickerView.setOnLabelStrickeViewListener(this);
        // labelSize is fetched here and not read again in this class.
        labelSize = ((BusinessLabelEditPresenter) presenter).getLabelSize(BusinessLabelEditActivity.this);

        // When a scan or OCR result is waiting in preferences, the presenter is asked to insert it
        // right after setup.
        String txt = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        if (TextUtils.isEmpty(txt)) return;
        try {
            ((BusinessLabelEditPresenter) presenter).onDealScanOrOcrClick(this, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the save choices. flag is true when leaving the editor, so a successful save or the
     * exit option then finishes the activity; with false the editor stays open. Index 0 saves to
     * the current draft or asks for a name first, index 2 only exits, and any other index saves a
     * new draft under a chosen name.
     */
    private void showSaveDialog(boolean flag) {
        CustomLabelSaveTypePopup savePopup = new CustomLabelSaveTypePopup(this, labelName, flag, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int index) {
                // An empty name becomes today's date in yyyy-MM-dd form before any branch uses it.
                if (TextUtils.isEmpty(labelName)) {
                    labelName = CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                if (index == 0) {
                    // A save is refused with a toast when the current surface has no stickers.
                    int childCount1 = currentStickerView.getStickers().size();
                    if (childCount1 > 0) {
                        if (draftId != 0) {
                            showLoading();
                            // Every canvas is switched into editing mode before saving and back
                            // out in afterSave, so the saved view and the screen leave that mode
                            // together.
                            for (NewLabelStrickerView styleView : stickerViews) {
                                styleView.getmSticker().setCursorVisible(false);
                                styleView.getmSticker().refreshStickerView();
                                styleView.getmSticker().enableStickerEditing(true);
                            }
                            ((BusinessLabelEditPresenter) presenter).saveAsDrafts(BusinessLabelEditActivity.this, draftId, stickerContainer, labelName, new ItemClickListener() {
                                private void afterSave(Boolean saved, int savedDraftId, boolean needFinish) {
                                    if (saved) {
                                        ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                    }
                                    // A different returned id replaces draftId, so the next save
                                    // overwrites that record.
                                    if (draftId != savedDraftId) {
                                        draftId = savedDraftId;
                                    }
                                    for (NewLabelStrickerView styleView : stickerViews) {
                                        styleView.getmSticker().setCursorVisible(false);
                                        styleView.getmSticker().refreshStickerView();
                                        styleView.getmSticker().enableStickerEditing(false);
                                    }
                                    hideLoading();
                                    if (needFinish) {
                                        finish();
                                    }
                                }

                                public void dispatchSave(int savedDraftId, Boolean saved) {
                                    // afterSave is posted to the UI thread because it shows a
                                    // toast, updates views and may finish the activity.
                                    ThreadUtils.runOnUiThread(() -> afterSave(saved, savedDraftId, flag));
                                }

                                @Override
                                public void onCustomItemClick(int savedDraftId, Object saved) {
                                    dispatchSave(savedDraftId, (Boolean) saved);
                                }
                            });
                        } else {
                            // With no draft yet, the name is asked for first; saving starts only
                            // on confirm, and cancelling does nothing.
                            CustomDraftNamePopup draftNamePopup = new CustomDraftNamePopup(BusinessLabelEditActivity.this, labelName, false, new CustomDraftNamePopup.DraftNameCallback() {
                                @Override
                                public void onConfirm(String name) {
                                    showLoading();
                                    // The confirmed name replaces labelName before saving, even if
                                    // the save later fails.
                                    labelName = name;
                                    for (NewLabelStrickerView styleView : stickerViews) {
                                        styleView.getmSticker().setCursorVisible(false);
                                        styleView.getmSticker().refreshStickerView();
                                        styleView.getmSticker().enableStickerEditing(true);
                                    }
                                    ((BusinessLabelEditPresenter) presenter).saveAsDrafts(BusinessLabelEditActivity.this, draftId, stickerContainer, labelName, new ItemClickListener() {

                                        private void afterSave(Boolean saved, int savedDraftId, boolean needFinish) {
                                            if (saved) {
                                                ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                            }
                                            if (draftId != savedDraftId) {
                                                draftId = savedDraftId;
                                            }
                                            for (NewLabelStrickerView styleView : stickerViews) {
                                                styleView.getmSticker().setCursorVisible(false);
                                                styleView.getmSticker().refreshStickerView();
                                                styleView.getmSticker().enableStickerEditing(false);
                                            }
                                            hideLoading();
                                            if (needFinish) {
                                                finish();
                                            }
                                        }

                                        public void dispatchSave(int savedDraftId, Boolean saved) {
                                            ThreadUtils.runOnUiThread(() -> afterSave(saved, savedDraftId, flag));
                                        }

                                        @Override
                                        public void onCustomItemClick(int savedDraftId, Object saved) {
                                            dispatchSave(savedDraftId, (Boolean) saved);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            // The popup closes on an outside touch and is destroyed when
                            // dismissed.
                            new XPopup.Builder(BusinessLabelEditActivity.this).dismissOnTouchOutside(Boolean.TRUE).isDestroyOnDismiss(true).hasShadowBg(Boolean.FALSE).asCustom(draftNamePopup).show();
                        }
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                    }
                } else if (index == 2) {
                    //仅退出，不执行保存
                    if (flag) {
                        // The exit-only choice finishes only when the dialog was opened for
                        // leaving; with false it just closes.
                        finish();
                    }
                } else {
                    // This branch always saves with id 0, even when editing a draft, so it creates
                    // a new record. The id returned then becomes draftId.
                    int childCount1 = currentStickerView.getStickers().size();
                    if (childCount1 > 0) {
                        CustomDraftNamePopup draftNamePopup = new CustomDraftNamePopup(BusinessLabelEditActivity.this, index, labelName, false, new CustomDraftNamePopup.DraftNameCallback() {
                            @Override
                            public void onConfirm(String name) {
                                // An empty confirmed name falls back to today's date.
                                String draftName = TextUtils.isEmpty(name)
                                        ? CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd") : name;
                                showLoading();
                                for (NewLabelStrickerView styleView : stickerViews) {
                                    styleView.getmSticker().setCursorVisible(false);
                                    styleView.getmSticker().refreshStickerView();
                                    styleView.getmSticker().enableStickerEditing(true);
                                }
                                ((BusinessLabelEditPresenter) presenter).saveAsDrafts(BusinessLabelEditActivity.this, 0L, stickerContainer, draftName, new ItemClickListener() {

                                    private void afterSave(String finalDraftName, Boolean saved, int savedDraftId, boolean needFinish) {
                                        // labelName changes only when the save callback arrives,
                                        // unlike the index 0 path, which changes it before saving.
                                        labelName = finalDraftName;
                                        if (saved) {
                                            ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                        }
                                        if (draftId != savedDraftId) {
                                            draftId = savedDraftId;
                                        }
                                        for (NewLabelStrickerView styleView : stickerViews) {
                                            styleView.getmSticker().setCursorVisible(false);
                                            styleView.getmSticker().refreshStickerView();
                                            styleView.getmSticker().enableStickerEditing(false);
                                        }
                                        hideLoading();
                                        if (needFinish) {
                                            finish();
                                        }
                                    }

                                    public void dispatchSave(int savedDraftId, Boolean saved) {
                                        String finalDraftName = draftName;
                                        ThreadUtils.runOnUiThread(() -> afterSave(finalDraftName, saved, savedDraftId, flag));
                                    }

                                    @Override
                                    public void onCustomItemClick(int savedDraftId, Object saved) {
                                        dispatchSave(savedDraftId, (Boolean) saved);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        new XPopup.Builder(BusinessLabelEditActivity.this).dismissOnTouchOutside(Boolean.TRUE).isDestroyOnDismiss(true).hasShadowBg(Boolean.FALSE).asCustom(draftNamePopup).show();
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                    }
                }
            }
        });
        // The save dialog is shown without status bar space.
        new XPopup.Builder(this).hasStatusBar(false).asCustom(savePopup).show();
    }

    /**
     * Back handling happens in steps: when the sticker panel is open, first the input bar closes,
     * then on the next back the panel hides. With the panel closed, a surface with an active
     * sticker gets the save dialog with flag true; otherwise the activity finishes.
     */
    private void handleBackPressed() {
        KeyboardUtils.hideSoftInput(inputEditText);
        // Assumes element 0 is the menu fragment created in onCreate.
        BusinessLabelMenuHomeFragment fragment = (BusinessLabelMenuHomeFragment) this.fragments.get(0);
        if (fragment.getStickerPanel().isShown()) {
            if (inputLayout.isShown()) {
                inputEditText.setFocusable(false);
                inputEditText.setFocusableInTouchMode(false);
                inputEditText.setCursorVisible(false);
                inputLayout.setVisibility(View.GONE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) inputLayout.getLayoutParams();
                params.bottomMargin = 0;
                inputLayout.setLayoutParams(params);
            } else {
                // Editing is switched on while the panel hides and off again afterwards, the same
                // order used around saves.
                for (NewLabelStrickerView styleView : stickerViews) {
                    styleView.getmSticker().setCursorVisible(false);
                    styleView.getmSticker().refreshStickerView();
                    styleView.getmSticker().enableStickerEditing(true);
                }
                fragment.hidePanel(Boolean.TRUE);
                for (NewLabelStrickerView styleView : stickerViews) {
                    styleView.getmSticker().setCursorVisible(false);
                    styleView.getmSticker().refreshStickerView();
                    styleView.getmSticker().enableStickerEditing(false);
                }
            }
        } else {
            if (currentStickerView.hasActiveSticker()) {
                showSaveDialog(true);
            } else {
                finish();
            }
        }
    }

    @Override
    public int getColor() {
        // Returns labelWidthPx.
        return labelWidthPx;
    }

    @Override
    public int nextOrder() {
        return ++counter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to handleBackPressed, so the system never finishes the
        // activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the pending image path so onListUpdated does nothing after this screen is gone.
        PreferencesUtils.putString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", "");
        super.onDestroy();
    }

    /**
     * Runs on the main thread for every MessageEvent and switches on its code. Most branches act
     * on the selected sticker of currentStickerView and swallow their own exceptions. Because
     * subscribers use ThreadMode.MAIN, an event posted from inside a branch reaches subscribers
     * before the rest of the branch runs.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The base class handles the event first, then this class.
        super.onEvent(event);
        int eventCode = event.getEventCode();
        if (eventCode == 10278) {
            // Re-reads the paper type from the KEY_NAME_LABEL_PAPER_STYLE preference (default 2).
            paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
        } else if (eventCode == 10224) {
            flagEnabled = (Boolean) event.getMessage();
        } else if (eventCode == 10245) {
            try {
                // Opens BusinessLabelCreatedActivity with the current name and paper type.
                BusinessLabelCreatedActivity.start(this, false, labelName, paperType);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10246) {
            try {
                // Opens the save dialog without finishing afterwards, or shows a toast when the
                // surface has no stickers.
                if (currentStickerView.getStickers().size() > 0) {
                    showSaveDialog(false);
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10247) {
            try {
                // Starts printing. It reports analytics, hides the keyboard, closes the input bar
                // or panel, then checks the connection and print limit before handing the canvas
                // to saveBitmap or a device dialog.
                int source = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map map = new HashMap();
                map.put("设备", source == 1 ? "PB40" : "PB20");
                // Analytics picks its event in order: template origin first, then an existing
                // draft, and only a new label adds paper and shape details.
                if (fromWhere) {
                    EventReporter.getInstance().reportEvent("商业标签机_标签模板_打印", map);
                } else if (draftId != 0) {
                    EventReporter.getInstance().reportEvent("商业标签机_我的标签_打印", map);
                } else {
                    String paperTypeTmp = "间隙纸";
                    // Paper types 1 and 3 get their own paper names; any other value keeps the
                    // default name.
                    if (paperType == 1) {
                        paperTypeTmp = "连续纸";
                    } else if (paperType == 3) {
                        paperTypeTmp = "黑标纸";
                    }
                    map.put("纸张类型", paperTypeTmp);
                    String shapeType = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
                    String shapeTypeTmp = "矩形";
                    // Only the "oval" preference value gets its own shape name; anything else uses
                    // the default.
                    if ("oval".equals(shapeType)) {
                        shapeTypeTmp = "圆形";
                    }
                    map.put("纸张形状", shapeTypeTmp);
                    EventReporter.getInstance().reportEvent("商业标签机_创建标签_打印", map);
                }
                KeyboardUtils.hideSoftInput(inputEditText);
                if (currentStickerView.getStickers().size() > 0) {
                    BusinessLabelMenuHomeFragment fragment = (BusinessLabelMenuHomeFragment) this.fragments.get(0);
                    // With the panel open, only one step runs: the input bar closes if shown,
                    // otherwise the panel hides.
                    if (fragment.getStickerPanel().isShown()) {
                        if (inputLayout.isShown()) {
                            inputEditText.setFocusable(false);
                            inputEditText.setFocusableInTouchMode(false);
                            inputEditText.setCursorVisible(false);
                            inputLayout.setVisibility(View.GONE);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) inputLayout.getLayoutParams();
                            params.bottomMargin = 0;
                            inputLayout.setLayoutParams(params);
                        } else {
                            fragment.hidePanel(Boolean.TRUE);
                        }
                    }
                    // 35 is passed to the connection check. The callback receives -1 when a
                    // connection prompt is needed.
                    CommonUtil.getInstance().checkConnectionThen(BusinessLabelEditActivity.this, 35, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int int1) {
                            if (int1 == -1) {
                                DeviceManager.getInstance().showConnectPrompt(BusinessLabelEditActivity.this);
                            } else if (((BusinessLabelEditPresenter) presenter).canPrint(currentStickerView)) {
                                // 0 from checkLabelLimit allows printing. With a device present, a
                                // model dialog asks first: confirming posts 10276 with true,
                                // declining shows the connect prompt. Without a device the canvas
                                // goes straight to saveBitmap.
                                int canDrawType = CommonUtil.getInstance().checkLabelLimit(labelWidthPx);
                                if (canDrawType == 0) {
                                    if (CommonUtil.getInstance().hasDevice()) {
                                        // The dialog is created once and reused; it gets fresh
                                        // options each time but is shown only if not already
                                        // showing.
                                        if (mDeviceModelHintDialog == null) {
                                            mDeviceModelHintDialog = new DeviceModelHintDialog(BusinessLabelEditActivity.this);
                                        }
                                        mDeviceModelHintDialog.setOptions(true, new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean isSure) {
                                                if (isSure) {
                                                    EventBus.getDefault().post(new MessageEvent(10276, Boolean.TRUE));
                                                } else {
                                                    DeviceManager.getInstance().showConnectPrompt(BusinessLabelEditActivity.this);
                                                }
                                            }
                                        });
                                        if (!mDeviceModelHintDialog.isShowing()) {
                                            mDeviceModelHintDialog.show();
                                        }
                                    } else {
                                        ((BusinessLabelEditPresenter) presenter).saveBitmap(BusinessLabelEditActivity.this, lastClickedView, printLayout);
                                    }
                                } else {
                                    // A non-zero limit result is shown in this popup. Confirming
                                    // opens BusinessLabelCreatedActivity.
                                    CustomBusinessLabelMaxHintPopup labelMaxHintPopup = new CustomBusinessLabelMaxHintPopup(BusinessLabelEditActivity.this, canDrawType, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean isSure) {
                                            if (isSure) {
                                                BusinessLabelCreatedActivity.start(BusinessLabelEditActivity.this, false, labelName, paperType);
                                            }
                                        }
                                    });
                                    new XPopup.Builder(BusinessLabelEditActivity.this).dismissOnBackPressed(Boolean.FALSE).hasShadowBg(Boolean.FALSE).asCustom(labelMaxHintPopup).show();
                                }
                            }
                        }
                    });
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10244) {
            try {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after a barcode failed to encode: the code sticker still
                        // selected is removed and editing is turned off.
                        Sticker currentSticker = currentStickerView.getCurrentSticker();
                        // Checks the selection again when the delayed task runs; if the selection
                        // is no longer a code sticker by then, nothing is removed.
                        if (currentSticker != null && currentSticker instanceof CodeStickerItem) {
                            EventBus.getDefault().post(new MessageEvent(10222, -1));
                            currentStickerView.setCursorVisible(false);
                            currentStickerView.refreshStickerView();
                            currentStickerView.enableStickerEditing(false);
                            currentStickerView.getStickerView().removeCurrentSticker();
                        }
                    }
                }, 500L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10243) {
            try {
                // Records the sticker carried by the event with op 1.
                Sticker sticker = (Sticker) event.getMessage();
                ((BusinessLabelEditPresenter) presenter).addDelRedo(sticker, 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10225) {
            try {
                // Applies a new label name, size and paper type from the event, then resizes and
                // sets up the existing canvas with no template. The paper type is cast from
                // getObject3, so a non-Integer value throws and the catch skips the rest.
                labelName = (String) event.getMessage();
                labelWidthPx = (Integer) event.getObject();
                labelHeight = (Integer) event.getObject2();
                paperType = (Integer) event.getObject3();
                // Any paper type other than 1, 2 or 3 becomes 2; for example 0 or 4 gives 2.
                if (paperType != 1 && paperType != 2 && paperType != 3) {
                    paperType = 2;
                }
                this.labelNameTv.setText(CommonUtil.getInstance().sanitize(labelName));
                this.text_size_tv.setText(CommonUtil.getInstance().sanitize(String.format("%dx%dmm", labelWidthPx, labelHeight)));
                updateLayoutSizes();
                setupStickerArea(null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10233) {
            // Adds a text bubble with empty text to the current surface.
            try {
                ((BusinessLabelEditPresenter) presenter).addBubble("", currentStickerView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10248) {
            // Asks the presenter to add a form sticker to the current surface.
            try {
                ((BusinessLabelEditPresenter) presenter).addForm(currentStickerView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10232) {
            // Passes the whole event to the presenter, which adds a time sticker to the current
            // surface.
            try {
                ((BusinessLabelEditPresenter) presenter).addTime(this, event, currentStickerView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10226) {
            // Requests scan/OCR handling with true; event 10227 makes the same call with false.
            try {
                ((BusinessLabelEditPresenter) presenter).onDealScanOrOcrClick(this, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10150) {
            try {
                // Keeps the message text in ocrText, which event 10131 later passes to recGeneral,
                // then starts commonPresenter.ocr().
                ocrText = (String) event.getMessage();
                commonPresenter.ocr();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10114) {
            try {
                ((BusinessLabelEditPresenter) presenter).addEmojiDrawable(this, (EmojiEntity) event.getMessage(), currentStickerView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10105) {
            try {
                // Same sizing as onListUpdated: half the smaller surface side, using integer
                // division. The path comes from the message.
                float tmpSize = Math.min(currentStickerView.getWidth(), currentStickerView.getHeight()) / 2;
                ImageStickerItem imageSticker = new ImageStickerItem(this, tmpSize, (String) event.getMessage(), nextOrder(), null);
                currentStickerView.addStickerNoAnimation(imageSticker, tmpSize);
                EventBus.getDefault().post(new MessageEvent(10223, -6));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10131) {
            try {
                // Type and language come from the event as Integers; together with the stored
                // ocrText they go to recGeneral.
                int type = (Integer) event.getMessage();
                int language = (Integer) event.getObject();
                ((BusinessLabelEditPresenter) presenter).recGeneral(commonPresenter, this, type, language, ocrText);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10139) {
            try {
                // Only result type 4 is handled. ocrText is cleared either way, and an empty
                // result shows a toast for 4000 ms and hides the loading dialog.
                if (((Integer) event.getMessage()).intValue() == 4) {
                    String result = (String) event.getObject();
                    ocrText = "";
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showWithIcon(R.mipmap.ocr_no_text, getResources().getString(R.string.ocr_no_text_tip), 4000L);
                        hideLoading();
                        return;
                    }
                    // The text is stored under KEY_NAME_LABEL_SCAN_CALLBACK_TXT, which
                    // setupStickerArea checks when the editor is set up.
                    PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", result);
                    BusinessLabelOcrResultActivity.launch(this);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10227) {
            // Same call as 10226 with false.
            try {
                ((BusinessLabelEditPresenter) presenter).onDealScanOrOcrClick(this, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10235) {
            try {
                // Waits 200 ms, then adds a text bubble with the message text; a message that is
                // not a String adds nothing.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Object message = event.getMessage();
                        if (message instanceof String) {
                            String text = (String) message;
                            ((BusinessLabelEditPresenter) presenter).addBubble(text, currentStickerView);
                        }
                    }
                }, 200L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10290) {
            try {
                // Hides the cursor and turns editing off on the current surface.
                currentStickerView.setCursorVisible(false);
                currentStickerView.refreshStickerView();
                currentStickerView.enableStickerEditing(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10222) {
            // Menu actions on the selected sticker. -1 and -2 are ignored. 0 deletes, 1 or 2
            // forward text and time stickers on 10237, 3 flips, 5 undoes, 6 redoes, 8 copies, 9
            // toggles the lock, and 11 clears the surface. Other values do nothing.
            Integer position = (Integer) event.getMessage();
            int index = position;
            if (index != -2 && index != -1) {
                if (index == 0) {
                    try {
                        Sticker currentSticker = currentStickerView.getCurrentSticker();
                        // With nothing selected, delete does nothing and no count is posted.
                        if (currentSticker != null) {
                            // The sticker is removed before recording the deletion. Then the count
                            // and a -1 notification are sent, as in onStickerBubbleSelect.
                            currentStickerView.getStickerView().removeCurrentSticker();
                            ((BusinessLabelEditPresenter) presenter).addDelRedo(currentSticker, 2);
                            // The count is read after removal, so subscribers see the reduced
                            // size.
                            int size = currentStickerView.getStickerView().getStickers().size();
                            EventBus.getDefault().post(new MessageEvent(10240, size));
                            EventBus.getDefault().post(new MessageEvent(10222, -1));
                            currentStickerView.setCursorVisible(false);
                            currentStickerView.refreshStickerView();
                            currentStickerView.enableStickerEditing(false);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (index == 1 || index == 2) {
                    try {
                        Sticker currentSticker = currentStickerView.getCurrentSticker();
                        if (currentSticker != null && (currentSticker instanceof TextSticker || currentSticker instanceof TimeSticker)) {
                            // The original Integer index travels with the sticker, so subscribers
                            // can tell 1 from 2.
                            EventBus.getDefault().post(new MessageEvent(10237, currentSticker, position));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (index == 3) {
                    try {
                        Sticker currentSticker = currentStickerView.getCurrentSticker();
                        if (currentSticker != null) {
                            // The matrix is copied before flipping so editSticker receives the
                            // state from before the flip, with op 3.
                            float[] values = new float[9];
                            currentSticker.getMatrix().getValues(values);
                            currentStickerView.getStickerView().flipSticker(currentSticker, 1);
                            ((BusinessLabelEditPresenter) presenter).editSticker(currentSticker, 3, values);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (index == 5) {
                    ((BusinessLabelEditPresenter) presenter).doUndo(this);
                } else if (index == 6) {
                    ((BusinessLabelEditPresenter) presenter).doRedo(this);
                } else if (index == 8) {
                    // Copying: text, time, code and shape stickers are copied by the presenter.
                    // Image stickers are rebuilt here with a copied matrix, so the copy starts at
                    // the same transform without sharing the original Matrix.
                    try {
                        NewExNoScrollSticker sticker = currentStickerView;
                        if (sticker != null) {
                            Sticker currentSticker = sticker.getCurrentSticker();
                            if (currentSticker != null) {
                                // Text and time stickers go to copyBubble and copyTime; other
                                // types fall to the branches below.
                                if (currentSticker instanceof TextSticker) {
                                    ((BusinessLabelEditPresenter) presenter).copyBubble(this, currentStickerView);
                                } else if (currentSticker instanceof TimeSticker) {
                                    ((BusinessLabelEditPresenter) presenter).copyTime(this, currentStickerView);
                                } else if (currentSticker instanceof ImageSticker) {
                                    ImageSticker imageSticker = (ImageSticker) currentSticker;
                                    int size = imageSticker.getRotation();
                                    String sourceUrl = imageSticker.getPath();
                                    String imagePath = imageSticker.getText();
                                    Matrix matrix = imageSticker.getMatrix();
                                    float[] values = new float[9];
                                    matrix.getValues(values);
                                    float[] copyValues = new float[9];
                                    Matrix copyMatrix = new Matrix();
                                    // The nine values go into a new Matrix, so moving the copy
                                    // later leaves the original untouched.
                                    System.arraycopy(values, 0, copyValues, 0, 9);
                                    copyMatrix.setValues(copyValues);
                                    ImageSticker copySticker = new ImageSticker(this, size, imagePath, sourceUrl, nextOrder(), copyMatrix);
                                    currentStickerView.addStickerFromLocal(copySticker, size);
                                    // The copy is recorded with op 1 after 300 ms instead of at
                                    // once.
                                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((BusinessLabelEditPresenter) presenter).addDelRedo(copySticker, 1);
                                        }
                                    }, 300L);
                                } else if (currentSticker instanceof ImageStickerItem) {
                                    ImageStickerItem imageSticker = (ImageStickerItem) currentSticker;
                                    int size = imageSticker.getRotation();
                                    String sourceUrl = imageSticker.getPath();
                                    String imagePath = imageSticker.getText();
                                    Matrix matrix = imageSticker.getMatrix();
                                    float[] values = new float[9];
                                    matrix.getValues(values);
                                    float[] copyValues = new float[9];
                                    Matrix copyMatrix = new Matrix();
                                    System.arraycopy(values, 0, copyValues, 0, 9);
                                    copyMatrix.setValues(copyValues);
                                    ImageStickerItem copySticker = new ImageStickerItem(this, size, imagePath, sourceUrl, nextOrder(), copyMatrix);
                                    currentStickerView.addStickerFromLocal(copySticker, size);
                                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((BusinessLabelEditPresenter) presenter).addDelRedo(copySticker, 1);
                                        }
                                    }, 300L);
                                } else if (currentSticker instanceof CodeStickerItem) {
                                    ((BusinessLabelEditPresenter) presenter).copyCode(this, currentStickerView);
                                } else if (currentSticker instanceof ShapeSticker) {
                                    ((BusinessLabelEditPresenter) presenter).copyShape(this, currentStickerView);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (index == 9) {
                    try {
                        NewExNoScrollSticker sticker = currentStickerView;
                        if (sticker != null) {
                            Sticker currentSticker = sticker.getCurrentSticker();
                            if (currentSticker != null) {
                                // Toggles the lock on the selected sticker. The surface is
                                // refreshed whenever it exists, even with no selection.
                                if (currentSticker instanceof TimeSticker) {
                                    TimeSticker timeSticker = (TimeSticker) currentSticker;
                                    timeSticker.setLocked(!timeSticker.isLocked());
                                } else if (currentSticker instanceof TextSticker) {
                                    TextSticker textSticker = (TextSticker) currentSticker;
                                    textSticker.setLocked(!textSticker.isLocked());
                                } else if (currentSticker instanceof ImageSticker) {
                                    ImageStickerItem imageSticker = (ImageSticker) currentSticker;
                                    imageSticker.setLocked(!imageSticker.isLocked());
                                } else if (currentSticker instanceof ImageStickerItem) {
                                    ImageStickerItem imageSticker = (ImageStickerItem) currentSticker;
                                    imageSticker.setLocked(!imageSticker.isLocked());
                                } else if (currentSticker instanceof CodeStickerItem) {
                                    CodeStickerItem codeSticker = (CodeStickerItem) currentSticker;
                                    codeSticker.setLocked(!codeSticker.isLocked());
                                } else if (currentSticker instanceof ShapeSticker) {
                                    ShapeSticker shapeSticker = (ShapeSticker) currentSticker;
                                    shapeSticker.setLocked(!shapeSticker.isLocked());
                                }
                            }
                            currentStickerView.refreshStickerView();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (index == 11) {
                    // The presenter clears the surface, then 10222 with -1 is posted, which this
                    // handler skips, and editing is turned off.
                    try {
                        ((BusinessLabelEditPresenter) presenter).removeAllStickers();
                        EventBus.getDefault().post(new MessageEvent(10222, -1));
                        currentStickerView.setCursorVisible(false);
                        currentStickerView.refreshStickerView();
                        currentStickerView.enableStickerEditing(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else if (eventCode == 10238) {
            try {
                // Logs the surface height and the ruler height (pixelsPerMm * labelHeight) before
                // and after aligning, for comparison.
                Logger.info("mExSticker高度：" + currentStickerView.getHeight() + ";刻度尺高度：" + (pixelsPerMm * labelHeight));
                // The alignment type arrives as an Integer and is passed to doAlignSticker as is.
                int alignType = (Integer) event.getMessage();
                ((BusinessLabelEditPresenter) presenter).doAlignSticker(alignType);
                Logger.info("mExSticker高度：" + currentStickerView.getHeight() + ";刻度尺高度：" + (pixelsPerMm * labelHeight));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10239) {
            try {
                // Passes the direction index to moveByTRBLBtn.
                int currentIndex = (Integer) event.getMessage();
                ((BusinessLabelEditPresenter) presenter).moveByTRBLBtn(currentIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10223) {
            // Panel changes. Every index except 0, 8, 9 and 10 hides the input bar. Index -1 and
            // 11 through 17 briefly switch all canvases into editing mode and back out 200 ms
            // later.
            int panelIndex = (Integer) event.getMessage();
            if (panelIndex != 0 && panelIndex != 9 && panelIndex != 10 && panelIndex != 8) {
                inputLayout.setVisibility(View.GONE);
            }
            if (panelIndex == -1 || panelIndex == 15 || panelIndex == 16 || panelIndex == 17 || panelIndex == 11
                    || panelIndex == 12 || panelIndex == 13 || panelIndex == 14) {
                for (NewLabelStrickerView styleView : stickerViews) {
                    styleView.getmSticker().setCursorVisible(false);
                    styleView.getmSticker().refreshStickerView();
                    styleView.getmSticker().enableStickerEditing(true);
                }
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (NewLabelStrickerView styleView : stickerViews) {
                            styleView.getmSticker().setCursorVisible(false);
                            styleView.getmSticker().refreshStickerView();
                            styleView.getmSticker().enableStickerEditing(false);
                        }
                    }
                }, 200L);
            }
            Object obj = event.getObject();
            // Index 0 without an attached object opens the input bar filled with the selected text
            // sticker's text, or empty for any other selection.
            if (panelIndex == 0 && obj == null) {
                String textContent = "";
                Sticker sticker = currentStickerView.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = textSticker.getTextView().getTextInfoDTO();
                    textContent = textInfoDTO != null ? textInfoDTO.getText()
                            : textSticker.getTextView().getTextOldInfoDTO().getTextContent();
                }
                inputLayout.setVisibility(View.VISIBLE);
                inputEditText.setText(CommonUtil.getInstance().sanitize(textContent));
                inputEditText.setFocusable(true);
                inputEditText.setFocusableInTouchMode(true);
                inputEditText.requestFocus();
                inputEditText.setCursorVisible(true);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(inputEditText);
                    }
                }, 300L);
            }
        } else if (eventCode == 10229) {
            try {
                int tab = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map map = new HashMap();
                map.put("source", tab == 1 ? "PB40" : "PB20");
                EventReporter.getInstance().reportEvent("商业标签机_标签模板_编辑", map);
                // Switches to another template. It resets the origin and draft id, takes name,
                // paper type and size from the event map, stores them in preferences, clears the
                // surface and both lists, then loads the template with the matching loader.
                fromWhere = true;
                draftId = 0L;
                Map templateData = (Map) event.getMessage();
                labelDataJson = (String) templateData.get("data");
                labelName = (String) templateData.get("labelName");
                paperType = (Integer) templateData.get("labelPaperType");
                labelWidthPx = (Integer) templateData.get("x");
                labelHeight = (Integer) templateData.get("y");
                // Stores the new size and paper style and resets column count, spacing and shape
                // to defaults, so later preference reads (the shape check in updateLayoutSizes,
                // event 10278) see this template's values.
                PreferencesUtils.putInt("KEY_NAME_LABEL_WIDTH", labelWidthPx);
                PreferencesUtils.putInt("KEY_NAME_LABEL_HEIGHT", labelHeight);
                PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", paperType);
                PreferencesUtils.putInt("KEY_NAME_LABEL_COLUMN_NUMBER", 1);
                PreferencesUtils.putInt("KEY_NAME_LABEL_COLUMN_SPACING", 0);
                PreferencesUtils.putString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
                this.labelNameTv.setText(CommonUtil.getInstance().sanitize(labelName));
                this.text_size_tv.setText(CommonUtil.getInstance().sanitize(String.format("%dx%dmm", labelWidthPx, labelHeight)));
                // Posting 10222 with 11 runs the clear-surface branch above before this handler
                // continues, because the post happens on the main thread and the subscriber uses
                // ThreadMode.MAIN.
                EventBus.getDefault().post(new MessageEvent(10222, 11));
                TemplateUrl templateUrl = (TemplateUrl) JsonUtils.parseObject(labelDataJson, TemplateUrl.class);
                // Both lists are cleared before loading, so the presenter does not start the new
                // template with the old contents.
                undoList.clear();
                temporary.clear();
                if (templateUrl.getNewVersion()) {
                    loadNewTemplate(templateUrl);
                } else {
                    loadOldTemplate(templateUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10230) {
            try {
                // Parses the "data" entry of the message map and passes the entity to
                // addCheekDrawable.
                BusinessLabelCheekEntity labelCheekEntity = (BusinessLabelCheekEntity) JsonUtils.parseObject((String) ((Map) event.getMessage()).get("data"), BusinessLabelCheekEntity.class);
                Logger.info("labelCheekEntity = " + labelCheekEntity);
                ((BusinessLabelEditPresenter) presenter).addCheekDrawable(BusinessLabelEditActivity.this, labelCheekEntity, currentStickerView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10231) {
            try {
                Map map = (Map) event.getMessage();
                // A parse that yields null returns without adding anything.
                BusinessLabelIconEntity iconEntity = (BusinessLabelIconEntity) JsonUtils.parseObject((String) map.get("data"), BusinessLabelIconEntity.class);
                if (iconEntity == null) return;
                EmojiEntity emodiEntity = new EmojiEntity();
                emodiEntity.setSelect(false);
                emodiEntity.setImage(iconEntity.getUrl());
                emodiEntity.setName(iconEntity.getName());
                // The icon becomes an unselected EmojiEntity stamped with the current time, then
                // goes through the same addEmojiDrawable path as event 10114.
                emodiEntity.setCreate_time(System.currentTimeMillis());
                ((BusinessLabelEditPresenter) presenter).addEmojiDrawable(BusinessLabelEditActivity.this, emodiEntity, currentStickerView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10102) {
            try {
                Object object = event.getMessage();
                // Any Boolean message adds a code sticker with true and posts 10223 with -6. Event
                // 10103 adds with false and posts nothing.
                if (object != null && object instanceof Boolean) {
                    ((BusinessLabelEditPresenter) presenter).addCode(BusinessLabelEditActivity.this, true, currentStickerView);
                    EventBus.getDefault().post(new MessageEvent(10223, -6));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10103) {
            try {
                Object object = event.getMessage();
                if (object != null && object instanceof Boolean) {
                    ((BusinessLabelEditPresenter) presenter).addCode(BusinessLabelEditActivity.this, false, currentStickerView);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10053) {
            try {
                Object object = event.getMessage();
                // Sets the font of the selected text or time sticker from a TtfEntity id. Text
                // records the change with modifyTextNew; time stickers get only the id set and use
                // modifyTimeNew.
                if (object instanceof TtfEntity) {
                    TtfEntity ttfEntity = (TtfEntity) object;
                    NewExNoScrollSticker sticker = currentStickerView;
                    if (sticker != null) {
                        Sticker currentSticker = sticker.getCurrentSticker();
                        if (currentSticker != null) {
                            try {
                                if (currentSticker instanceof TextSticker) {
                                    TextSticker textSticker = (TextSticker) currentSticker;
                                    TextNewStickerView stickerView = textSticker.getTextView();
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                                    if (oldTextInfoDTO != null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                                        oldTextInfoDTO.setFontID(String.valueOf(ttfEntity.getId()));
                                        stickerView.bindControlText(oldTextInfoDTO);
                                        ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                                    } else {
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                        textOldInfoDTO.setFontId(String.valueOf(ttfEntity.getId()));
                                        stickerView.bindMetaText(textOldInfoDTO);
                                        ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                                    }
                                } else if (currentSticker instanceof TimeSticker) {
                                    TimeSticker timeSticker = (TimeSticker) currentSticker;
                                    TimeStickerView timeStickerView = timeSticker.getTimeView();
                                    TimeStickerInfoEntity oldInfo = timeSticker.getTimeView().getInfo();
                                    timeStickerView.setTextTypefaceId(String.valueOf(ttfEntity.getId()));
                                    timeStickerView.refresh();
                                    ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        currentStickerView.refreshStickerView();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10069) {
            try {
                Object object = event.getMessage();
                // Sets the font from a TtfDbEntity without checking for a local file. For time
                // stickers the local path is cleared and the download URL set along with the id.
                if (object instanceof TtfDbEntity) {
                    TtfDbEntity ttfEntity = (TtfDbEntity) object;
                    NewExNoScrollSticker sticker = currentStickerView;
                    if (sticker != null) {
                        Sticker currentSticker = sticker.getCurrentSticker();
                        if (currentSticker != null) {
                            if (currentSticker instanceof TextSticker) {
                                TextSticker textSticker = (TextSticker) currentSticker;
                                TextNewStickerView stickerView = textSticker.getTextView();
                                TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                                if (oldTextInfoDTO != null) {
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                                    oldTextInfoDTO.setFontID(String.valueOf(ttfEntity.getTtfId()));
                                    stickerView.bindControlText(oldTextInfoDTO);
                                    ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                                } else {
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                    textOldInfoDTO.setFontId(String.valueOf(ttfEntity.getTtfId()));
                                    stickerView.bindMetaText(textOldInfoDTO);
                                    ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                                }
                            } else if (currentSticker instanceof TimeSticker) {
                                TimeSticker timeSticker = (TimeSticker) currentSticker;
                                TimeStickerView timeStickerView = timeSticker.getTimeView();
                                TimeStickerInfoEntity oldInfo = timeStickerView.getInfo();
                                timeStickerView.setTextTypefacePath("");
                                timeStickerView.setTextTypefaceUrl(ttfEntity.getFile_ttf());
                                timeStickerView.setTextTypefaceId(String.valueOf(ttfEntity.getTtfId()));
                                timeStickerView.refresh();
                                ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                            }
                        }
                        currentStickerView.refreshStickerView();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10112) {
            Object object = event.getMessage();
            if (object instanceof TtfDbEntity) {
                TtfDbEntity ttfEntity = (TtfDbEntity) object;
                // Id -1 is applied directly without a file check and hides the loading dialog
                // afterwards.
                if (ttfEntity.getTtfId() == -1) {
                    try {
                        NewExNoScrollSticker sticker = currentStickerView;
                        if (sticker != null) {
                            Sticker currentSticker = sticker.getCurrentSticker();
                            if (currentSticker != null) {
                                if (currentSticker instanceof TextSticker) {
                                    TextSticker textSticker = (TextSticker) currentSticker;
                                    TextNewStickerView stickerView = textSticker.getTextView();
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                                    if (oldTextInfoDTO != null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                                        oldTextInfoDTO.setFontID(String.valueOf(ttfEntity.getTtfId()));
                                        stickerView.bindControlText(oldTextInfoDTO);
                                        ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                                    } else {
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                        textOldInfoDTO.setFontId(String.valueOf(ttfEntity.getTtfId()));
                                        stickerView.bindMetaText(textOldInfoDTO);
                                        ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                                    }
                                } else if (currentSticker instanceof TimeSticker) {
                                    TimeSticker timeSticker = (TimeSticker) currentSticker;
                                    TimeStickerView timeStickerView = timeSticker.getTimeView();
                                    TimeStickerInfoEntity oldInfo = timeStickerView.getInfo();
                                    timeStickerView.setTextTypefacePath("");
                                    timeStickerView.setTextTypefaceUrl(ttfEntity.getFile_ttf());
                                    timeStickerView.setTextTypefaceId(String.valueOf(ttfEntity.getTtfId()));
                                    timeStickerView.refresh();
                                    ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                                }
                            }
                            currentStickerView.refreshStickerView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hideLoading();
                } else {
                    // For any other id the local font file is checked first. If it exists the font
                    // is applied; otherwise loading is shown and a download starts, with 11 for
                    // text and 10 for time, the same suffixes as the text and time style
                    // preference keys.
                    String ttfPathStr = FileUtil.getFontFile(ttfEntity.getTtfId()).getPath();
                    NewExNoScrollSticker sticker = currentStickerView;
                    if (sticker != null) {
                        Sticker currentSticker = sticker.getCurrentSticker();
                        if (currentSticker != null) {
                            if (currentSticker instanceof TextSticker) {
                                TextSticker textSticker = (TextSticker) currentSticker;
                                if (new File(ttfPathStr).exists()) {
                                    try {
                                        TextNewStickerView stickerView = textSticker.getTextView();
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                                        if (oldTextInfoDTO != null) {
                                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                                            oldTextInfoDTO.setFontID(String.valueOf(ttfEntity.getTtfId()));
                                            stickerView.bindControlText(oldTextInfoDTO);
                                            ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                                        } else {
                                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                            textOldInfoDTO.setFontId(String.valueOf(ttfEntity.getTtfId()));
                                            stickerView.bindMetaText(textOldInfoDTO);
                                            ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    showLoading();
                                    ((BusinessLabelEditPresenter) presenter).startDownloadTask(BusinessLabelEditActivity.this, ttfEntity, 11);
                                }
                            } else if (currentSticker instanceof TimeSticker) {
                                TimeSticker timeSticker = (TimeSticker) currentSticker;
                                if (new File(ttfPathStr).exists()) {
                                    try {
                                        TimeStickerView timeStickerView = timeSticker.getTimeView();
                                        TimeStickerInfoEntity oldInfo = timeStickerView.getInfo();
                                        // Time stickers get the local path here, unlike the 10069
                                        // branch, which clears it.
                                        timeStickerView.setTextTypefacePath(ttfPathStr);
                                        timeStickerView.setTextTypefaceUrl(ttfEntity.getFile_ttf());
                                        timeStickerView.setTextTypefaceId(String.valueOf(ttfEntity.getTtfId()));
                                        timeStickerView.refresh();
                                        ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    showLoading();
                                    ((BusinessLabelEditPresenter) presenter).startDownloadTask(BusinessLabelEditActivity.this, ttfEntity, 10);
                                }
                            }
                        }
                        currentStickerView.refreshStickerView();
                    }
                }
            }
        } else if (eventCode == 10097) {
            try {
                Sticker currentSticker = currentStickerView.getCurrentSticker();
                // Cast before the null check, so a non-Integer message throws and the catch skips
                // the whole branch.
                int fontSize = (Integer) event.getMessage();
                if (currentSticker != null) {
                    if (currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        TextNewStickerView stickerView = textSticker.getTextView();
                        TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                        if (oldTextInfoDTO != null) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                            oldTextInfoDTO.setFontIntSize(fontSize);
                            oldTextInfoDTO.setFontSize(String.valueOf(fontSize));
                            stickerView.bindControlText(oldTextInfoDTO);
                            ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                            textOldInfoDTO.setFontSize(String.valueOf(fontSize));
                            // Old-format text also stores the size converted to mm through
                            // getFontSizePx and pxToMm; new-format text stores the int and the
                            // string form.
                            textOldInfoDTO.setFontSizeMm(String.valueOf(CommonUtil.getInstance()
                                    .pxToMm(BusinessLabelEditActivity.this, CommonUtil.getInstance().getFontSizePx(BusinessLabelEditActivity.this, fontSize))));
                            stickerView.bindMetaText(textOldInfoDTO);
                            ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                        }
                    } else if (currentSticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) currentSticker;
                        TimeStickerView timeStickerView = timeSticker.getTimeView();
                        TimeStickerInfoEntity oldInfo = timeStickerView.getInfo();
                        timeStickerView.setTextSize(fontSize);
                        timeStickerView.refresh();
                        ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                    }
                }
                currentStickerView.refreshStickerView();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10209) {
            try {
                NewExNoScrollSticker sticker = currentStickerView;
                if (sticker != null) {
                    Sticker currentSticker = sticker.getCurrentSticker();
                    // The spacing must arrive as a Float. New-format text uses setLineSpace,
                    // old-format setLineSpacing, and time stickers setTextLineSpace.
                    float lineSpacing = (Float) event.getMessage();
                    if (currentSticker != null) {
                        if (currentSticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            TextNewStickerView stickerView = textSticker.getTextView();
                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                            if (oldTextInfoDTO != null) {
                                TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                                oldTextInfoDTO.setLineSpace(lineSpacing);
                                stickerView.bindControlText(oldTextInfoDTO);
                                ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                textOldInfoDTO.setLineSpacing(lineSpacing);
                                stickerView.bindMetaText(textOldInfoDTO);
                                ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                            }
                        } else if (currentSticker instanceof TimeSticker) {
                            TimeSticker timeSticker = (TimeSticker) currentSticker;
                            TimeStickerView timeStickerView = timeSticker.getTimeView();
                            TimeStickerInfoEntity oldInfo = timeStickerView.getInfo();
                            timeStickerView.setTextLineSpace(lineSpacing);
                            timeStickerView.refresh();
                            ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                        }
                    }
                    currentStickerView.refreshStickerView();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10210) {
            try {
                NewExNoScrollSticker sticker = currentStickerView;
                if (sticker != null) {
                    Sticker currentSticker = sticker.getCurrentSticker();
                    // Letter spacing follows the same three paths as line spacing, through
                    // setKerning, setFontSpacing or setTextLetterSpace.
                    float kerning = (Float) event.getMessage();
                    if (currentSticker != null) {
                        if (currentSticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            TextNewStickerView stickerView = textSticker.getTextView();
                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                            if (oldTextInfoDTO != null) {
                                TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                                oldTextInfoDTO.setKerning(kerning);
                                stickerView.bindControlText(oldTextInfoDTO);
                                ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                textOldInfoDTO.setFontSpacing(kerning);
                                stickerView.bindMetaText(textOldInfoDTO);
                                ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                            }
                        } else if (currentSticker instanceof TimeSticker) {
                            TimeSticker timeSticker = (TimeSticker) currentSticker;
                            TimeStickerView timeStickerView = timeSticker.getTimeView();
                            TimeStickerInfoEntity oldInfo = timeStickerView.getInfo();
                            timeStickerView.setTextLetterSpace(kerning);
                            timeStickerView.refresh();
                            ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                        }
                    }
                    currentStickerView.refreshStickerView();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10273) {
            //弧形文字
            try {
                // Only text stickers change, and no modifyTextNew call is made. An analytics event
                // is reported before the change.
                NewExNoScrollSticker sticker = currentStickerView;
                if (sticker != null) {
                    Sticker currentSticker = sticker.getCurrentSticker();
                    if (currentSticker != null && currentSticker instanceof TextSticker) {
                        EventReporter.getInstance().reportLanguageEvent("商业标签机_创建标签_弧形文字");
                        TextNewStickerView stickerView = ((TextSticker) currentSticker).getTextView();
                        TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                        boolean flag = (Boolean) event.getMessage();
                        boolean isAdvanced = (Boolean) event.getObject();
                        // A true flag gives arcType 1. A false flag gives 2 when isAdvanced is
                        // true, otherwise 0.
                        int arcType = 1;
                        if (oldTextInfoDTO != null) {
                            if (!flag) {
                                if (isAdvanced) {
                                    arcType = 2;
                                } else {
                                    arcType = 0;
                                }
                            }
                            oldTextInfoDTO.setArchType(arcType);
                            stickerView.bindControlText(oldTextInfoDTO);
                        } else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                            if (!flag) {
                                if (isAdvanced) {
                                    arcType = 2;
                                } else {
                                    arcType = 0;
                                }
                            }
                            textOldInfoDTO.setArchType(arcType);
                            stickerView.bindMetaText(textOldInfoDTO);
                        }
                    }
                    currentStickerView.refreshStickerView();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10234) {
            try {
                NewExNoScrollSticker sticker = currentStickerView;
                if (sticker != null) {
                    Sticker currentSticker = sticker.getCurrentSticker();
                    // A String message is the live text from the input field and only rebinds the
                    // text. A true Boolean reapplies the stored style preferences and notifies the
                    // presenter. Any other message changes nothing but still refreshes.
                    Object messgae = event.getMessage();
                    if (currentSticker != null) {
                        if (currentSticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            TextNewStickerView stickerView = textSticker.getTextView();
                            if (messgae instanceof String) {
                                String content = (String) messgae;
                                TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                                if (oldTextInfoDTO != null) {
                                    oldTextInfoDTO.setText(CommonUtil.getInstance().sanitize(content));
                                    stickerView.bindControlText(oldTextInfoDTO);
                                } else {
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                    textOldInfoDTO.setTextContent(CommonUtil.getInstance().sanitize(content));
                                    stickerView.bindMetaText(textOldInfoDTO);
                                }
                            } else if (messgae instanceof Boolean && (Boolean) messgae) {
                                // Text stickers read the style keys ending in 11 and time stickers
                                // those ending in 10. Alignment defaults to 17 when nothing is
                                // stored.
                                boolean isBoldFlag = PreferencesUtils.getBoolean("font_style_bold11", false);
                                boolean isItalicFlag = PreferencesUtils.getBoolean("font_style_italic11", false);
                                boolean isUnderlineFlag = PreferencesUtils.getBoolean("font_style_underline11", false);
                                boolean isDeleteLine = PreferencesUtils.getBoolean("font_style_strikeThru11", false);
                                int fontAli = PreferencesUtils.getInt("font_style_gravity11", 17);
                                TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                                if (oldTextInfoDTO != null) {
                                    TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                                    oldTextInfoDTO.setBold(isBoldFlag);
                                    oldTextInfoDTO.setItalic(isItalicFlag);
                                    oldTextInfoDTO.setUnderline(isUnderlineFlag);
                                    oldTextInfoDTO.setStrikethrough(isDeleteLine);
                                    oldTextInfoDTO.setAligment(fontAli);
                                    stickerView.bindControlText(oldTextInfoDTO);
                                    ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                                } else {
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                    textOldInfoDTO.setBold(isBoldFlag);
                                    textOldInfoDTO.setItalic(isItalicFlag);
                                    textOldInfoDTO.setUnderLine(isUnderlineFlag);
                                    textOldInfoDTO.setDeleteLine(isDeleteLine);
                                    textOldInfoDTO.setFontAli(String.valueOf(fontAli));
                                    stickerView.bindMetaText(textOldInfoDTO);
                                    ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                                }
                            }
                        } else if (currentSticker instanceof TimeSticker) {
                            TimeSticker timeSticker = (TimeSticker) currentSticker;
                            TimeStickerView timeStickerView = timeSticker.getTimeView();
                            if (messgae instanceof Boolean && (Boolean) messgae) {
                                TimeStickerInfoEntity oldInfo = timeStickerView.getInfo();
                                boolean isBoldFlag = PreferencesUtils.getBoolean("font_style_bold10", false);
                                boolean isItalicFlag = PreferencesUtils.getBoolean("font_style_italic10", false);
                                boolean isUnderlineFlag = PreferencesUtils.getBoolean("font_style_underline10", false);
                                boolean isDeleteLine = PreferencesUtils.getBoolean("font_style_strikeThru10", false);
                                int fontAli = PreferencesUtils.getInt("font_style_gravity10", 17);
                                timeStickerView.setTextBold(isBoldFlag);
                                // Italic is passed as -0.5 when on and 0 when off.
                                timeStickerView.setTextItalic(isItalicFlag ? -0.5F : 0.0F);
                                timeStickerView.setTextUnderline(isUnderlineFlag);
                                timeStickerView.setStrikeThruText(isDeleteLine);
                                timeStickerView.setTextGravity(fontAli);
                                timeStickerView.refresh();
                                ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                            }
                        }
                    }
                    currentStickerView.refreshStickerView();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10236) {
            try {
                NewExNoScrollSticker sticker = currentStickerView;
                if (sticker != null) {
                    Sticker currentSticker = sticker.getCurrentSticker();
                    Object messgae = event.getMessage();
                    if (currentSticker != null && messgae instanceof Integer) {
                        // The alignment is stored in the type's gravity preference before being
                        // applied, so the next 10234 style reapply keeps it.
                        int aliType = (Integer) messgae;
                        if (currentSticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            TextNewStickerView stickerView = textSticker.getTextView();
                            PreferencesUtils.putInt("font_style_gravity11", aliType);
                            TemplateUrl.ControlInfosDTO.TextInfoDTO oldTextInfoDTO = stickerView.getTextInfoDTO();
                            if (oldTextInfoDTO != null) {
                                TemplateUrl.ControlInfosDTO.TextInfoDTO oldBean = textSticker.getTextView().getTextInfoDTO();
                                oldTextInfoDTO.setAligment(aliType);
                                stickerView.bindControlText(oldTextInfoDTO);
                                ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, oldBean, null);
                            } else {
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldBean2 = textSticker.getTextView().getTextOldInfoDTO();
                                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfoDTO = stickerView.getTextOldInfoDTO();
                                textOldInfoDTO.setFontAli(String.valueOf(aliType));
                                stickerView.bindMetaText(textOldInfoDTO);
                                ((BusinessLabelEditPresenter) presenter).modifyTextNew(textSticker, 5, null, oldBean2);
                            }
                        } else if (currentSticker instanceof TimeSticker) {
                            TimeSticker timeSticker = (TimeSticker) currentSticker;
                            PreferencesUtils.putInt("font_style_gravity10", aliType);
                            TimeStickerView timeStickerView = timeSticker.getTimeView();
                            TimeStickerInfoEntity oldInfo = timeStickerView.getInfo();
                            timeStickerView.setTextGravity(aliType);
                            timeStickerView.refresh();
                            ((BusinessLabelEditPresenter) presenter).modifyTimeNew(timeSticker, 5, oldInfo);
                        }
                        // Refreshes only inside this check, so a missing sticker or non-Integer
                        // message leaves the surface as it is.
                        currentStickerView.refreshStickerView();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (eventCode == 10205) {
            // Updates the shape passed as the event object and records the earlier info with
            // modifyShape. Without a shape target, a new shape is added to the current surface
            // instead.
            Object message = event.getMessage();
            if (message != null && message instanceof ShapeStickerInfoEntity) {
                ShapeStickerInfoEntity shapeEntity = (ShapeStickerInfoEntity) message;
                Object target = event.getObject();
                if (target != null && target instanceof ShapeSticker) {
                    ShapeSticker shapeSticker = (ShapeSticker) target;
                    ShapeStickerView view = shapeSticker.getShapeView();
                    ShapeStickerInfoEntity oldInfo = shapeSticker.getShapeInfo();
                    view.updateShape(shapeEntity);
                    ((BusinessLabelEditPresenter) presenter).modifyShape(shapeSticker, 5, oldInfo);
                } else {
                    // Half the smaller surface side in integer division; for example 601x401 gives
                    // 200.
                    int tmpSize = Math.min(currentStickerView.getWidth(), currentStickerView.getHeight()) / 2;
                    currentStickerView.addShapeStickerSimple(null, shapeEntity, tmpSize, nextOrder(), false, null, false, false);
                }
            }
        } else if (eventCode == 10206) {
            // Same update as 10205 but applied to the selected shape. Any other selection changes
            // nothing, though the surface is still refreshed.
            Object message = event.getMessage();
            if (message != null && message instanceof ShapeStickerInfoEntity) {
                ShapeStickerInfoEntity shapeEntity = (ShapeStickerInfoEntity) message;
                Sticker currentSticker = currentStickerView.getCurrentSticker();
                if (currentSticker != null && currentSticker instanceof ShapeSticker) {
                    ShapeSticker shapeSticker = (ShapeSticker) currentSticker;
                    ShapeStickerView view = shapeSticker.getShapeView();
                    ShapeStickerInfoEntity oldInfo = shapeSticker.getShapeInfo();
                    view.updateShape(shapeEntity);
                    ((BusinessLabelEditPresenter) presenter).modifyShape(shapeSticker, 5, oldInfo);
                }
                currentStickerView.refreshStickerView();
            }
        }
    }

    /**
     * One-shot layout callback that carries the template into buildStickers. It exists so the
     * stickers are built only after the container has been laid out with the new sizes.
     */
    class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        TemplateUrl templateUrl;

        public GlobalLayoutListener(TemplateUrl templateUrl) {
            this.templateUrl = templateUrl;
        }

        @Override
        public void onGlobalLayout() {
            // Removed before building so later layout passes do not rebuild the stickers.
            // buildStickers then receives the label size, contentHeight, pixelsPerMm, draft id and
            // paper type as the fields hold them at this moment.
            stickerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ((BusinessLabelEditPresenter) presenter).buildStickers(BusinessLabelEditActivity.this, this.templateUrl, labelWidthPx, labelHeight, contentHeight, pixelsPerMm, draftId, paperType);
        }
    }
}
