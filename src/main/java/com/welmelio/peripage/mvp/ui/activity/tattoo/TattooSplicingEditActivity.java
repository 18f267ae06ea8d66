/*
 * Hosts the tattoo splicing editor: it takes one image path from the launching intent and places
 * it as an image sticker inside a label view sized to the stored spliced canvas. From there the
 * user can move, adjust, beautify, replace, preview and print that sticker. The canvas size comes
 * from the presenter for the saved spliced type and unit (inch or mm), and updateLayoutSize turns
 * it into pixel sizes, rulers and dashed copy guides; unitLength, exStickerView and
 * currentLabelView are the shared state that most handlers pass back to the presenter. View work
 * that needs measured sizes waits for a global layout pass. The three menu buttons treat alpha 1
 * as enabled, and EventBus codes switch the canvas size, lock editing before print or preview, and
 * swap the sticker image.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooSplicingEditBinding;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSplicingEditPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionEditActivity;
import com.welmelio.peripage.mvp.ui.weight.ScrollOverlay;
import com.welmelio.peripage.mvp.ui.weight.label.NewLabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTattooAdjustPopup;
import com.welmelio.peripage.mvp.ui.weight.rulerview.HorizontalRuleView;
import com.welmelio.peripage.mvp.ui.weight.rulerview.VerticalRuleView;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;
import com.welmelio.peripage.util.AnimationFactory;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import log.Logger;

import app.di.TattooSplicingEditComponentImpl;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.sticker.ImageStickerItem;

import callback.ItemClickListener;

import click.ClickUtils;

import contract.CallbackView;

import com.lxj.xpopup.XPopup;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.sticker2.Sticker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.ActivityHost;

/**
 * Acts as the view for its presenter and as the listener for label sticker callbacks. imagePath,
 * labelWidth/labelHeight and splicedType are read in initData and then refreshed by clicks and
 * events; each change runs updateLayoutSize before the size text is refreshed, so the text always
 * uses the latest unitLength.
 */
public class TattooSplicingEditActivity extends BaseBindingActivity<TattooSplicingEditPresenter, ActivityTattooSplicingEditBinding> implements ActivityHost, CallbackView, NewLabelStrickerView.LabelStickerListener {

    /**
     * Last value reported by onStickerResized; it stays 0 until then and is passed to
     * presenter.setLabelSize whenever a new label view finishes layout.
     */
    private double selectedSizeValue = 0;
    /**
     * Canvas width on screen in pixels: display width minus 32dp, set in updateLayoutSize. For
     * example, 1080 px wide at density 3 gives 1080 - 96 = 984.
     */
    private float availableWidth;
    /**
     * Pixels per unit of labelWidth (availableWidth / labelWidth), in the selected inch or mm
     * unit; the presenter's size text and the adjust popup use it to convert between pixels and
     * real size.
     */
    private float unitLength;//一个刻度长度
    /**
     * These dp-based lengths are converted to pixels in initData; updateLayoutSize reads them, so
     * it gives wrong sizes if it runs before that conversion.
     */
    private float oneDp;
    private float margin20Px;
    private float margin30Px;
    private float margin32Px;
    private float spacing4Px;
    /**
     * Derived in onStickerResized from the reported value and the device print width.
     */
    private double labelScale;
    /**
     * Defaults only: initData replaces both with the presenter's spliced size for the saved type
     * and unit before any layout happens.
     */
    private float labelWidth = 420;
    private float labelHeight = 297;
    /**
     * scaledWidth and scaledHeight are the canvas sizes in pixels; scaledHeight is what the
     * presenter receives as the label height.
     */
    private float scaledWidth;
    private float scaledHeight;
    /**
     * Caps the width used for scaledWidth: it takes min(46, labelWidth), so a 420-unit canvas is
     * scaled as 46 units wide while a 30-unit canvas keeps 30.
     */
    private float maxLabelWidth = 46;//大于该宽度用该值来计算


    /**
     * View references copied from the binding in initView; the handlers below use these fields
     * rather than the binding.
     */
    private FrameLayout editFrame;
    private RelativeLayout rvEditContent;
    private LinearLayout contentLayout;
    private LinearLayout horizontalGuideLayout;
    private LinearLayout verticalGuideLayout;
    private HorizontalRuleView horizontalRuleView;
    private VerticalRuleView verticalRuleView;

    private ImageView inchToggleIcon;
    private ImageView mmToggleIcon;
    private LinearLayout sizeInchPanel;
    private LinearLayout sizeMmPanel;

    private TextView contentTextView;
    private TextView pictureSizeText;
    private LinearLayout menuLayout;

    private LinearLayout replacePhotoPanel;

    private LinearLayout adjustLayout;
    private LinearLayout editContentBg;
    private LinearLayout beautifyLayout;
    private LinearLayout preview3DLayout;
    private ImageView verticalGuideIcon1;
    private ImageView verticalGuideIcon2;
    private Space verticalSpace1;
    private Space verticalSpace2;
    private Space verticalSpace3;
    private ImageView horizontalGuideIcon1;
    private ImageView horizontalGuideIcon2;
    private Space horizontalSpace1;
    private Space horizontalSpace2;
    private Space horizontalSpace3;
    private ImageView expandShrinkIcon;

    private NestedScrollView scrollView;
    private View splitLine;
    /**
     * In the code shown here, only the replace-photo flow uses this, to compress the picked image.
     */
    CommonPresenter commonPresenter;

    /**
     * Set to the same object as labelView in setupLabelView; print and 3D preview pass it to the
     * presenter.
     */
    private NewLabelStrickerView currentLabelView;
    private NewLabelStrickerView labelView;
    /**
     * Sticker container of the current label view, swapped in setupLabelView; every sticker
     * lookup, size text update and validity check goes through it, so it is null until
     * setupLabelView first runs.
     */
    private NewExNoScrollSticker exStickerView;
    private LabelSizeEntity labelSize;

    /**
     * Raw list of NewLabelStrickerView; the layout callback in setupLabelView appends one on every
     * load, and event 10222 walks the whole list to toggle editing.
     */
    private List labelViews = new ArrayList();
    /**
     * Spliced layout index read from preferences (default 0); the presenter maps it to the canvas
     * size and to the column and row copy counts.
     */
    private int splicedType = 0;
    /**
     * Path of the image shown on the canvas: taken from the intent, then from the first
     * onOrderList entry, then from event 10266; change canvas and beautify read it from here.
     */
    private String imagePath;
    /**
     * Stays -1 until event 10266 supplies a count; both print paths pass it unchanged to
     * presenter.saveBitmap2.
     */
    private int copyCount = -1;


    @Override
    protected ActivityTattooSplicingEditBinding createViewBinding() {
        return ActivityTattooSplicingEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TattooSplicingEditComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        // Converted first because updateLayoutSize, reached through onOrderList below, uses them
        // for every size it computes.
        margin32Px = CommonUtil.getInstance().dpToPx(this,32);
        margin20Px = CommonUtil.getInstance().dpToPx(this, 20);
        margin30Px = CommonUtil.getInstance().dpToPx(this, 30);
        spacing4Px = CommonUtil.getInstance().dpToPx(this, 4);
        oneDp = CommonUtil.getInstance().dpToPx(this, 1);

        imagePath = getIntent().getStringExtra("ImagePrint_path");
        // true means inch. The two toggles are always set opposite each other, so exactly one unit
        // is selected; with no saved value, inch is chosen.
        boolean labelUnit = PreferencesUtils.getBoolean("KEY_NAME_TATTOO_SPLICED_SIZE_UNIT", true);
        splicedType = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);
        inchToggleIcon.setSelected(labelUnit);
        mmToggleIcon.setSelected(!labelUnit);
        // The returned point holds the canvas width in x and height in y, both in the selected
        // unit.
        PointF pointF = presenter.getSplicedSize(splicedType, labelUnit);
        labelWidth = pointF.x;
        labelHeight = pointF.y;

        // Placeholder so that onOrderList's normal branch can call removeAllViews on a non-null
        // view before it creates the real one.
        labelView = new NewLabelStrickerView(this);
        // Loading stays visible until loadTemplate finishes or onOrderList hits its empty or error
        // path.
        showLoading();
        List<CompressEntity> imgList = new ArrayList<>();
        // Requires the "ImagePrint_path" extra: the File constructor throws NullPointerException
        // on a null path, and that throw happens here, outside onOrderList's catch blocks.
        File file = new File(imagePath);
        CompressEntity compressEntity = new CompressEntity();
        compressEntity.setFile(file);
        compressEntity.setLocalMediaPath(imagePath);

        imgList.add(compressEntity);
        // Only the first entry is used, so this single-entry list is enough to load the image.
        onOrderList(imgList);
    }

    @Override
    public TattooSplicingEditActivity getHostActivity() {
        return this;
    }

    @Override
    public void onOrderList(List<CompressEntity> imgList) {
        try {
            if (imgList != null && imgList.size() > 0) {
                imagePath = imgList.get(0).getFile().getPath();
                // The flag is set by the picker callbacks in onViewClick just before compressing,
                // and is cleared on every click and at the end of loadTemplate, so it marks only a
                // replacement in progress.
                if (replacePhotoPanel.isSelected()) {
                    //替换照片
                    exStickerView.setVisibility(View.GONE);
                    exStickerView.setVisibility(View.VISIBLE);
                    exStickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Global layout callbacks fire on every pass, so the listener removes
                            // itself first to run exactly once.
                            exStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Logger.log("loadFormTemplate:mExSticker1717=" + exStickerView.getHeight() + "；高度:" + (unitLength * labelHeight));
                            try {
                                // The old stickers are cleared first; otherwise the replacement
                                // image would be stacked on top of the previous one.
                                exStickerView.getStickerView().removeAllStickers();
                                loadTemplate(imagePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    replacePhotoPanel.setSelected(false);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });

                } else {
                    //选择照片后加载
                    updateLayoutSize();
                    // Each normal load discards the old label view's children and builds a new
                    // one, so after setupLabelView both exStickerView and currentLabelView point
                    // to the new view.
                    labelView.removeAllViews();
                    labelView = new NewLabelStrickerView(TattooSplicingEditActivity.this);
                    // Must run before loadTemplate, because loadTemplate adds its layout listener
                    // to the exStickerView that setupLabelView assigns.
                    setupLabelView();
                    loadTemplate(imagePath);
                }
            } else {
                hideLoading();
                try {
                    replacePhotoPanel.setSelected(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
            try {
                replacePhotoPanel.setSelected(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Points exStickerView and currentLabelView at labelView, then waits for contentLayout's next
     * layout pass to place labelView as its only child, record it in labelViews and have the
     * presenter size it to the canvas in pixels.
     */
    private void setupLabelView() {
        exStickerView = labelView.getmSticker();
        currentLabelView = labelView;
        // Toggling visibility forces a layout pass so the one-shot listener below fires.
        contentLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                // Clearing first keeps exactly one label view inside contentLayout after each
                // load.
                contentLayout.removeAllViews();
                contentLayout.addView(labelView, params);
                labelViews.add(labelView);
                // Receives selectedSizeValue, the canvas width availableWidth and its height
                // scaledHeight, so updateLayoutSize must already have run for the current canvas.
                presenter.setLabelSize(TattooSplicingEditActivity.this, selectedSizeValue, currentLabelView, labelSize, availableWidth, scaledHeight);
            }
        });
        labelView.setOnLabelStrickeViewListener(this);
        // Fetched synchronously now; the layout callback above runs on a later pass and so already
        // sees this labelSize when it calls setLabelSize.
        labelSize = presenter.getLabelSize(this);

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void initView() {
        sizeInchPanel = binding.llChgSizeIn;
        sizeMmPanel = binding.llChgSizeMm;
        inchToggleIcon = binding.imgChgSizeIn;
        mmToggleIcon = binding.imgChgSizeMm;
        scrollView = binding.scrollView;
        editFrame = binding.fvEditContent;
        horizontalRuleView = binding.ruleView;
        verticalRuleView = binding.verticalRuleView;
        editContentBg = binding.llEditContentBg;
        rvEditContent = binding.rvEditContent;
        contentLayout = binding.llContent;
        verticalGuideLayout = binding.llVerticalGuideLine;
        verticalGuideIcon1 = binding.imgVerticalGuideLine1;
        verticalGuideIcon2 = binding.imgVerticalGuideLine2;
        verticalSpace1 = binding.spaceVerticalGuideLine1;
        verticalSpace2 = binding.spaceVerticalGuideLine2;
        verticalSpace3 = binding.spaceVerticalGuideLine3;
        horizontalGuideLayout = binding.llHorizontalGuideLine;
        horizontalGuideIcon1 = binding.imgHorizontalGuideLine1;
        horizontalGuideIcon2 = binding.imgHorizontalGuideLine2;
        horizontalSpace1 = binding.spaceHorizontalGuideLine1;
        horizontalSpace2 = binding.spaceHorizontalGuideLine2;
        horizontalSpace3 = binding.spaceHorizontalGuideLine3;
        contentTextView = binding.textView;
        pictureSizeText = binding.tvPictureSize;
        menuLayout = binding.llMenuView;
        replacePhotoPanel = binding.llReplacePhoto;
        adjustLayout = binding.llAdjust;
        beautifyLayout = binding.llBeautify;
        preview3DLayout = binding.llPreview3D;
        splitLine = binding.splitLine;
        expandShrinkIcon = binding.imgExpandShrink;

    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.llChgSizeIn.setOnClickListener(this::onViewClick);
        binding.llChgSizeMm.setOnClickListener(this::onViewClick);
        binding.llReplacePhoto.setOnClickListener(this::onViewClick);
        binding.llAdjust.setOnClickListener(this::onViewClick);
        binding.llBeautify.setOnClickListener(this::onViewClick);
        binding.llPreview3D.setOnClickListener(this::onViewClick);
        binding.imgExpandShrink.setOnClickListener(this::onViewClick);
        binding.tvChgCanvas.setOnClickListener(this::onViewClick);
        binding.tvPrint.setOnClickListener(this::onViewClick);
    }

    /**
     * Recomputes every canvas size from labelWidth and labelHeight. Example: availableWidth 984
     * and a 420 x 297 canvas give unitLength ≈ 2.343 and scaledHeight ≈ 695.9. Both rulers are
     * reconfigured, and the dashed guide lines are shown to match the presenter's column and row
     * counts.
     */
    private void updateLayoutSize() {
        // The ruler reads the unit from the inch toggle's selected state, so that toggle must be
        // updated before this call.
        horizontalRuleView.configure(inchToggleIcon.isSelected(), labelWidth, 1);
        availableWidth = getResources().getDisplayMetrics().widthPixels - margin32Px;
        unitLength = availableWidth / labelWidth;
        Logger.log("一个小刻度长度:" + unitLength + "，32dp的像素:" + margin32Px + "，30dp的像素:" + margin30Px + "，20dp的像素:" + margin20Px + "，4dp的像素:" + spacing4Px);
        scaledHeight = unitLength * labelHeight;

        // With labelWidth 420 the 46 cap applies: 2.343 * 46 ≈ 107.8 px.
        scaledWidth = unitLength * (maxLabelWidth < labelWidth ? maxLabelWidth : labelWidth);
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) editFrame.getLayoutParams();
        // Frame height is the canvas, plus 1dp, plus 10 * 4dp of padding. At density 3: 695.9 + 3
        // + 120 = 818.9, which rounds to 819 px.
        contentLayoutParams.height = Math.round(scaledHeight + oneDp + 10 * spacing4Px);
        editFrame.setLayoutParams(contentLayoutParams);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editContentBg.getLayoutParams();
        layoutParams.width = Math.round(availableWidth);
        // The background matches the canvas exactly: width availableWidth, height scaledHeight
        // plus 1dp (984 x 699 in the example).
        layoutParams.height = Math.round(scaledHeight + oneDp);
        editContentBg.setLayoutParams(layoutParams);
        verticalRuleView.configure(inchToggleIcon.isSelected(), labelWidth, labelHeight, 1);
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // x holds the number of copies across and y the number down for this spliced type.
        PointF splicedNumberOfCopies = presenter.getSplicedNumberOfCopies(splicedType);

        float xCopyCount = splicedNumberOfCopies.x;
        float yCopyCount = splicedNumberOfCopies.y;

        // A guide row or column appears only when more than one copy lies along that axis.
        horizontalGuideLayout.setVisibility(xCopyCount > 1 ? View.VISIBLE : View.GONE);
        verticalGuideLayout.setVisibility(yCopyCount > 1 ? View.VISIBLE : View.GONE);
        // Everything is hidden first and then re-enabled by count: 3 copies show both dashed icons
        // and all three spaces, 2 show one icon between two spaces, and any other count above 1
        // leaves a visible but empty guide layout.
        if (xCopyCount > 1) {
            //设置虚线拼版参考线
            horizontalGuideIcon1.setVisibility(View.GONE);
            horizontalGuideIcon2.setVisibility(View.GONE);
            horizontalSpace1.setVisibility(View.GONE);
            horizontalSpace2.setVisibility(View.GONE);
            horizontalSpace3.setVisibility(View.GONE);
            if (xCopyCount == 3) {
                horizontalGuideIcon1.setVisibility(View.VISIBLE);
                horizontalGuideIcon2.setVisibility(View.VISIBLE);
                horizontalSpace1.setVisibility(View.VISIBLE);
                horizontalSpace2.setVisibility(View.VISIBLE);
                horizontalSpace3.setVisibility(View.VISIBLE);
            } else if (xCopyCount == 2) {
                horizontalGuideIcon1.setVisibility(View.VISIBLE);
                horizontalGuideIcon2.setVisibility(View.GONE);
                horizontalSpace1.setVisibility(View.VISIBLE);
                horizontalSpace2.setVisibility(View.VISIBLE);
                horizontalSpace3.setVisibility(View.GONE);
            }
        }

        // Same rule as the horizontal guides, applied to the row count.
        if (yCopyCount > 1) {
            //设置虚线拼版参考线
            verticalGuideIcon1.setVisibility(View.GONE);
            verticalGuideIcon2.setVisibility(View.GONE);
            verticalSpace1.setVisibility(View.GONE);
            verticalSpace2.setVisibility(View.GONE);
            verticalSpace3.setVisibility(View.GONE);
            if (yCopyCount == 3) {
                verticalGuideIcon1.setVisibility(View.VISIBLE);
                verticalGuideIcon2.setVisibility(View.VISIBLE);
                verticalSpace1.setVisibility(View.VISIBLE);
                verticalSpace2.setVisibility(View.VISIBLE);
                verticalSpace3.setVisibility(View.VISIBLE);
            } else if (yCopyCount == 2) {
                verticalGuideIcon1.setVisibility(View.VISIBLE);
                verticalGuideIcon2.setVisibility(View.GONE);
                verticalSpace1.setVisibility(View.VISIBLE);
                verticalSpace2.setVisibility(View.VISIBLE);
                verticalSpace3.setVisibility(View.GONE);
            }
        }

        // Scroll bars are drawn inside the content, and a ScrollOverlay is added to the scroll
        // view's overlay layer.
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ScrollOverlay scrollOverlay = new ScrollOverlay();
        scrollView.getOverlay().add(scrollOverlay);
        // Returning false leaves every touch to the scroll view's own handling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MotionEventCompat.getActionMasked(event);
                return false;
            }
        });
    }

    /**
     * Starts this screen with the image path under the same extra key that initData reads.
     */
    public static void launch(Context context, String imagePath) {
        Intent intent = new Intent(context, TattooSplicingEditActivity.class);
        intent.putExtra("ImagePrint_path", imagePath);
        context.startActivity(intent);
    }

    /**
     * Handles every control on the screen. Fast repeat clicks are dropped, and the replace flag is
     * cleared before dispatch. Replace, beautify and adjust act only while their panel's alpha is
     * exactly 1, which is how the sticker callbacks enable or disable them.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Cleared on every click, so a replace flow started earlier cannot carry over; the picker
        // callbacks set it again once an image is actually returned.
        replacePhotoPanel.setSelected(false);
        switch (view.getId()) {
            case R.id.tvChgCanvas://更改画布
                EventReporter.getInstance().reportLanguageEvent("纹身_拼接打印_更改画布");
                // Reopens the first splicing step with false and the current image path.
                TattooSplicingFirstActivity.start(this, false, imagePath);
                break;
            case R.id.tvPrint://打印
                try {
                    EventReporter.getInstance().reportLanguageEvent("纹身_拼接打印_打印");
                    // Printing needs at least one sticker. Event 10222 with -1 goes out first so
                    // that every label view finishes with editing disabled and the menu dimmed.
                    if (exStickerView.getStickers().size() > 0) {
                        EventBus.getDefault().post(new MessageEvent(10222, -1));
                        startPrint();
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case R.id.imgClose://退出
                finish();
                break;
            case R.id.llChgSizeIn://英寸
                try {
                    // Acts only when inch is not already selected and its icon is fully opaque.
                    // The choice is saved, the canvas size is reloaded, and the layout is rebuilt
                    // before the size text is refreshed with the new unitLength.
                    if (!inchToggleIcon.isSelected() && inchToggleIcon.getAlpha() == 1) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "英寸");
                        EventReporter.getInstance().reportEvent("纹身_拼接打印_尺寸切换", map);
                        inchToggleIcon.setSelected(true);
                        mmToggleIcon.setSelected(false);
                        PreferencesUtils.putBoolean("KEY_NAME_TATTOO_SPLICED_SIZE_UNIT", true);
                        PointF pointF = presenter.getSplicedSize(splicedType, true);
                        labelWidth = pointF.x;
                        labelHeight = pointF.y;

                        updateLayoutSize();
                        presenter.setEditTextContent(this, pictureSizeText, exStickerView, splicedType, unitLength, true);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case R.id.llChgSizeMm://mm
                try {
                    // Mirrors the inch branch with the mm unit; nothing happens when mm is already
                    // selected.
                    if (!mmToggleIcon.isSelected() && mmToggleIcon.getAlpha() == 1) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "mm");
                        EventReporter.getInstance().reportEvent("纹身_拼接打印_尺寸切换", map);
                        inchToggleIcon.setSelected(false);
                        mmToggleIcon.setSelected(true);
                        PreferencesUtils.putBoolean("KEY_NAME_TATTOO_SPLICED_SIZE_UNIT", false);
                        PointF pointF = presenter.getSplicedSize(splicedType, false);
                        labelWidth = pointF.x;
                        labelHeight = pointF.y;
                        updateLayoutSize();
                        presenter.setEditTextContent(this, pictureSizeText, exStickerView, splicedType, unitLength, false);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case R.id.imgExpandShrink://菜单展开  收起
                try {
                    // Selected means collapsed: the arrow turns 180 degrees and the menu and split
                    // line are hidden; clicking again restores them.
                    expandShrinkIcon.setSelected(!expandShrinkIcon.isSelected());
                    expandShrinkIcon.setRotation(expandShrinkIcon.isSelected() ? 180 : 0);
                    if (expandShrinkIcon.isSelected()) {
                        menuLayout.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        menuLayout.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                    } else {
                        menuLayout.setVisibility(View.VISIBLE);
                        splitLine.setVisibility(View.VISIBLE);
                        menuLayout.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case R.id.llReplacePhoto://替换照片
                // Disabled whenever the panel is dimmed to 0.3, for example after a replacement
                // until a sticker is selected again.
                if (!(replacePhotoPanel.getAlpha() == 1)) {
                    return;
                }
                // After the photo picker step, a popup offers two choices: 0 starts a single
                // gallery pick and 1 opens the camera once permission is granted.
                CommonUtil.getInstance().showPhotoPicker(this,new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int v) {
                        CustomSelectedPhotoPopup customSelectedPhotoPopup = new CustomSelectedPhotoPopup(TattooSplicingEditActivity.this,new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int v) {
                                if (v == 0) {
                                    ImagePickerHelper.getInstance().startSingleImagePick(TattooSplicingEditActivity.this, new ImagePickerHelper.PickListener() {
                                        @Override
                                        public void onImagesPicked(List<String> imagePaths) {
                                            Logger.log("imagePaths = " + imagePaths);
                                            // The replace flag is set even when the returned list
                                            // is empty; in that case it stays set until the next
                                            // click clears it.
                                            replacePhotoPanel.setSelected(true);
                                            if (!imagePaths.isEmpty()) {
                                                ArrayList<String> imgList = new ArrayList<>(imagePaths);
                                                // Compression runs only when at least one path came
                                                // back.
                                                commonPresenter.compress4A4(imgList,false);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onError(String errorMessage) {

                                        }
                                    });
                                } else if (v == 1) {
                                    // If camera permission is denied, nothing further happens.
                                    PermissionHelper.getInstance().requestCameraPermission(TattooSplicingEditActivity.this, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean granted) {
                                            if (granted) {
                                                ImagePickerHelper.getInstance().startCamera(TattooSplicingEditActivity.this, new ImagePickerHelper.PickListener() {
                                                    @Override
                                                    public void onImagesPicked(List<String> imagePaths) {
                                                        Logger.log("imagePaths = " + imagePaths);
                                                        replacePhotoPanel.setSelected(true);
                                                        if (!imagePaths.isEmpty()) {
                                                            ArrayList<String> imgList = new ArrayList<>(imagePaths);
                                                            commonPresenter.compress4A4(imgList,false);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }

                                                    @Override
                                                    public void onError(String errorMessage) {

                                                    }
                                                });
                                            }
                                        }
                                    });

                                }
                            }
                        });
                        // The popup cannot be closed with back or by dragging and draws no shadow.
                        new XPopup.Builder(TattooSplicingEditActivity.this)
                                .dismissOnBackPressed(false)
                                .hasShadowBg(false)
                                .enableDrag(false)
                                .asCustom(customSelectedPhotoPopup)
                                .show();

                    }
                });
                break;

            case R.id.llPreview3D://预览3d
                try {
                    // A null or empty sticker list shows a toast and returns; otherwise editing is
                    // locked through event 10222 before the presenter builds the 3D preview.
                    ArrayList<Sticker> stickers = exStickerView.getStickers();
                    if (stickers != null && stickers.size() != 0) {
                        EventBus.getDefault().post(new MessageEvent(10222, -1));
                        presenter.onPreview3D(this, currentLabelView, contentLayout);
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_no_file_operate));
                        return;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;

            case R.id.llBeautify://美化
                // Same alpha gate as replace.
                if (!(beautifyLayout.getAlpha() == 1)) {
                    return;
                }
                try {
                    EventReporter.getInstance().reportLanguageEvent("纹身_拼接打印_美化");
                    // Works only on an unlocked ImageStickerItem; with any other selection no
                    // loading is shown and nothing happens.
                    Sticker sticker = exStickerView.getCurrentSticker();
                    if (null != sticker && sticker instanceof ImageStickerItem) {
                        try {
                            ImageStickerItem item = (ImageStickerItem) sticker;
                            if (!item.isLocked()) {
                                showLoading();
                                // The decode, flip and save steps run on the IO scheduler, and the
                                // result is delivered on the main thread.
                                Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<String> emitter) {
                                        try {
                                            // This local variable shadows the field, so the field
                                            // imagePath is left unchanged; when the item has no
                                            // path, its text is used as the file path.
                                            String imagePath = item.getPath();
                                            if (TextUtils.isEmpty(imagePath)) {
                                                imagePath = item.getText();
                                            }
                                            // Scale -1 on an axis mirrors the bitmap on that axis,
                                            // so the exported image matches the sticker's
                                            // on-screen flips; with no flips the matrix is the
                                            // identity.
                                            Matrix m = new Matrix();
                                            m.preScale(
                                                    item.getFlippedX() ? -1 : 1,
                                                    item.getFlippedY() ? -1 : 1);
                                            Bitmap sourceBitmap = BitmapUtils.decodeFile(imagePath);
                                            Bitmap flippedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), m, false);
                                            // The flipped bitmap is stored in the shared cache,
                                            // and a copy is also written to a new file named from
                                            // the current time.
                                            BitmapCache.getInstance().setSource(flippedBitmap, false);
                                            File fileCrop = FileUtil.createA4ImageFileForTime(System.currentTimeMillis());
                                            BitmapUtils.saveBitmap(flippedBitmap, fileCrop);

                                            emitter.onNext(fileCrop.getPath());
                                        } catch (Exception ex) {
                                            // Any Exception is reported as an empty path rather
                                            // than an error, so the success consumer still hides
                                            // loading and only logs.
                                            emitter.onNext("");
                                            ex.printStackTrace();
                                        }
                                    }
                                })
                                        .subscribeOn(Schedulers.io())//在IO线程进行加载数据的工作
                                        .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String fileOutPath) {
                                                hideLoading();
                                                if (!TextUtils.isEmpty(fileOutPath)) {
                                                    // Opens the editor with id -1, the saved file path
                                                    // and type 5.
                                                    TextRecognitionEditActivity.launchWithType(TattooSplicingEditActivity.this, -1L, fileOutPath, 5);
                                                } else {
                                                    Logger.log("保存失败了");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            // Errors that reach onError show a toast, with a
                                            // separate message for OutOfMemoryError, and hide
                                            // loading.
                                            @Override
                                            public void accept(Throwable throwable) {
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
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.llAdjust://调整
                if (!(adjustLayout.getAlpha() == 1)) {
                    return;
                }
                try {
                    EventReporter.getInstance().reportLanguageEvent("纹身_拼接打印_精细调整");//调整按钮
                    Sticker sticker = exStickerView.getCurrentSticker();
                    // Only an unlocked ImageStickerItem can be adjusted, and only while the panel
                    // is enabled.
                    if (null != sticker && sticker instanceof ImageStickerItem) {
                        try {
                            ImageStickerItem item = (ImageStickerItem) sticker;
                            if (!item.isLocked()) {
                                // The popup receives the current unit, unitLength and the sticker
                                // view; the callback receives the new width and height, the
                                // position and the angle chosen there.
                                CustomTattooAdjustPopup customTattooAdjust = new CustomTattooAdjustPopup(this, inchToggleIcon.isSelected(), unitLength, exStickerView, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(int v, Object data, float newOriginalWidth, float newOriginalHeight, float x, float y, float currentAngle) {
                                        // Only result code 2 rebuilds the sticker matrix; other
                                        // codes change nothing.
                                        if (v == 2) {//应用
                                            float[] p = new float[9];
                                            item.getMatrix().getValues(p);
                                            int originalWidth = item.getWidth();
                                            // Half the sticker view's height is used in the ratio
                                            // below.
                                            int mExStickerViewHeight = exStickerView.getHeight() / 2;
                                            int originalHeight = item.getHeight();
                                            // Example: a sticker view 1200 px high gives 600, and
                                            // 600 * 0.6667 / an 800 px item height ≈ 0.500.
                                            float ratio = mExStickerViewHeight * 0.6667F / originalHeight;
                                            // Each axis scale is the requested size over the
                                            // item's original size, times that ratio: 600 / 1000 =
                                            // 0.6, then 0.6 * 0.5 = 0.3.
                                            float originalScaleWidth = newOriginalWidth / originalWidth;
                                            float scaleWidth = originalScaleWidth * ratio;
                                            float originalScaleHeight = newOriginalHeight / originalHeight;
                                            float scaleHeight = originalScaleHeight * ratio;
                                            Logger.log("x = " + x + "，y = " + y + "\n"
                                                    + "width = " + newOriginalWidth + "，height = " + newOriginalHeight + "\n"
                                                    + "originalWidth = " + originalWidth + "，originalHeight = " + originalHeight + "\n"
                                                    + "originalScaleWidth = " + originalScaleWidth + "，originalScaleHeight = " + originalScaleHeight + "\n"
                                                    + "scaleWidth = " + scaleWidth + "，scaleHeight = " + scaleHeight + "\n"
                                                    + "currentAngle = " + currentAngle + "\n"
                                                    + "ratio = " + ratio);
                                            Matrix newMatrix = new Matrix();
                                            // A plain scale-and-translate matrix with no skew: x
                                            // scale, x translation, y scale, y translation.
                                            float[] newMatrixValues = {scaleWidth, 0, x, 0, scaleHeight, y, 0, 0, 1};
                                            newMatrix.setValues(newMatrixValues);
                                            Logger.log("newMatrixValues = " + Arrays.toString(newMatrixValues));
                                            float[] f = new float[2];
                                            PointF fPoint = new PointF();
                                            // The item's centre (for example 500, 400 for a 1000 x
                                            // 800 item) is mapped through the new matrix, giving
                                            // 0.3 * 500 + x and 0.5 * 400 + y; this becomes the
                                            // rotation pivot.
                                            fPoint.set(originalWidth * 1.0f / 2, originalHeight * 1.0f / 2);
                                            newMatrix.mapPoints(f, new float[]{fPoint.x, fPoint.y});
                                            fPoint.set(f[0], f[1]);
                                            Logger.log("midPoint.x = " + fPoint.x + "，midPoint.y = " + fPoint.y);
                                            // Rotating about the mapped centre turns the sticker
                                            // in place, so the translation from the popup still
                                            // sets where its centre ends up.
                                            newMatrix.postRotate(currentAngle, fPoint.x, fPoint.y);
                                            newMatrix.getValues(newMatrixValues);
                                            Logger.log("newMatrixValues = " + Arrays.toString(newMatrixValues));
                                            // The item's matrix is replaced outright instead of
                                            // being combined with the old one, then the view is
                                            // redrawn and the size text is refreshed.
                                            item.setMatrix(newMatrix);
                                            exStickerView.refreshStickerView();
                                            presenter.setEditTextContent(
                                                    TattooSplicingEditActivity.this,
                                                    pictureSizeText,
                                                    exStickerView,
                                                    splicedType,
                                                    unitLength,
                                                    inchToggleIcon.isSelected());
                                        }
                                    }
                                });

                                new XPopup.Builder(this)
                                        .hasShadowBg(false)
                                        .dismissOnBackPressed(false)
                                        .isViewMode(false)
                                        .hasBlurBg(true)
                                        .isDestroyOnDismiss(true)
                                        .enableDrag(false)
                                        .asCustom(customTattooAdjust)
                                        .show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    //打印操作
    private void startPrint() {
        // Acts only when the device type equals 6; for any other type this method does nothing. In
        // the dialog, position -1 shows the connect prompt and any other position prints when the
        // presenter allows it, passing copyCount (-1 unless event 10266 set it).
        if (CommonUtil.getInstance().getDeviceType() == 6) {
            CommonUtil.getInstance().showCustomItemDialog(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (position == -1) {
                        DeviceManager.getInstance().showConnectPrompt(TattooSplicingEditActivity.this);
                    } else {
                        if (presenter.canPrint(exStickerView)) {
                            presenter.saveBitmap2(
                                    TattooSplicingEditActivity.this,
                                    currentLabelView,//当前标签视图
                                    contentLayout,//内容父容器
                                    copyCount);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);

    }

    /**
     * An empty path only hides loading. Otherwise, after the sticker view's next layout, it adds
     * the image as a sticker sized to the view's shorter side, refreshes the size text and posts
     * the new sticker on EventBus; when it was reached through a replacement, the menu is dimmed.
     */
    private void loadTemplate(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            hideLoading();
        } else {
            exStickerView.setVisibility(View.GONE);
            exStickerView.setVisibility(View.VISIBLE);
            exStickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    exStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Logger.log("loadFormTemplate:mExSticker1717=" + exStickerView.getHeight() + "；高度:" + (unitLength * labelHeight));
                    ImageStickerItem imageStickerItem = null;
                    try {
                        // The sticker box is square: for example, a 984 x 696 view gives w = 696.
                        int w = Math.min(exStickerView.getWidth(), exStickerView.getHeight());
                        imageStickerItem = new ImageStickerItem(TattooSplicingEditActivity.this, w, imagePath, 0, null);
                        exStickerView.addStickerNoAnimation(imageStickerItem, w);
                        presenter.setEditTextContent(TattooSplicingEditActivity.this, pictureSizeText, exStickerView, splicedType, unitLength, inchToggleIcon.isSelected());
                        hideLoading();
                        // The new sticker is posted with code 10223 and value -6.
                        EventBus.getDefault().post(new MessageEvent(10223, -6, imageStickerItem));
                        // Read before the finally block clears the flag, so only replacements dim
                        // the menu; onStickerEditStart restores alpha 1 when an image sticker is
                        // selected.
                        if (replacePhotoPanel.isSelected()) {
                            replacePhotoPanel.setAlpha(0.3F);
                            adjustLayout.setAlpha(0.3F);
                            beautifyLayout.setAlpha(0.3F);
                        }
                    } catch (Exception e) {
                        hideLoading();
                        e.printStackTrace();
                    } finally {
                        try {
                            replacePhotoPanel.setSelected(false);
                            sizeInchPanel.setClickable(true);
                            sizeMmPanel.setClickable(true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

        }
    }

    //选择纹身
    @Override
    public void onStickerEditStart(NewLabelStrickerView layout) {
        Logger.log("================ onStickerClick");
        if (null != exStickerView) {
            Sticker sticker = exStickerView.getCurrentSticker();
            if (null != sticker && sticker instanceof ImageStickerItem) {
                replacePhotoPanel.setAlpha(1);
                adjustLayout.setAlpha(1);
                beautifyLayout.setAlpha(1);
                presenter.setEditTextContent(this,
                        pictureSizeText,
                        exStickerView,
                        splicedType,
                        unitLength,
                        inchToggleIcon.isSelected());
            }
        }

    }

    @Override
    public void onStickerBubbleTap(NewLabelStrickerView layout) {
        Logger.log("================ NewLabelStrickerView onTouch");
    }

    @Override
    public void onLabelEditRequest() {
    }

    @Override
    public void onStickerResized(NewLabelStrickerView labelStrickeView, int value, LabelSizeEntity labelSize) {
        try {
            selectedSizeValue = value;
            labelScale = ((value * 1.00) / DeviceManager.getInstance().getPrintWidth()) * 8.00;
            presenter.notifyLabelView(this, labelStrickeView, labelSize, availableWidth, scaledHeight);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onStickerEditEnd() {
        Logger.log("================ onStickerTouchUp");
        scrollView.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onStickerTouch(StickerView stickerView, MotionEvent event, List stickers) {
        Logger.log("================ onStickerDrag");
        scrollView.requestDisallowInterceptTouchEvent(true);
        presenter.setEditTextContent(this,
                pictureSizeText,
                exStickerView,
                splicedType,
                unitLength,
                inchToggleIcon.isSelected());
    }

    @Override
    public void onStickerDelete(Sticker sticker) {
        Logger.log("================ onStickerFlipped");
    }

    @Override
    public void onStickerCopy(NewLabelStrickerView layout, Sticker sticker) {
        Logger.log("================ onStickerDelete");
        EventBus.getDefault().post(new MessageEvent(10222, -1));
    }

    @Override
    public void onStickerSelect(Sticker sticker) {
        Logger.log("================ onStickerAdd");
    }

    @Override
    public void onLabelTextTap() {
        // Keeps the scroll view from taking over the gesture that began on the label text.
        scrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onStickerFocus(NewLabelStrickerView labelSticker) {
        Logger.log("================ onBubbleCancel");
        replacePhotoPanel.setAlpha(0.3F);
        adjustLayout.setAlpha(0.3F);
        beautifyLayout.setAlpha(0.3F);
    }

    @Override
    public void onLabelTextChanged(NewLabelStrickerView labelSticker, String bubbleText) {

    }

    @Override
    public void onStickerBubbleSelect(NewLabelStrickerView labelSticker, Sticker sticker) {
        Logger.log("================ onBubbleClick");
    }

    @Override
    public NewExNoScrollSticker getExSticker() {
        return exStickerView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 || requestCode == 1002) {
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            //获取设备信息并应用切换
            DevInfoEntity currentDevice = DeviceManager.getInstance().getConnectedDevice();
            if (DeviceManager.getInstance().isCurrentA40Series() && currentDevice != null) {
                // With no popup value saved, the default is 0 when "a4DeviceType" is 2 (its own
                // default) and 3 otherwise. The mapping below gives 1 → 0, 2 → 1, and every other
                // value (0, 3, …) → 2.
                int paperType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                int paperTypeInt = 2;
                if(paperType == 1){
                    paperTypeInt = 0;
                }else if(paperType == 2){
                    paperTypeInt = 1;
                }
                currentDevice.setA9576(paperTypeInt);
                DeviceManager.getInstance().applyA9Config(paperTypeInt, true);

                // After the config is applied, paper type 0 is sent to the device.
                DeviceManager.getInstance().sendPaperType(0);

            }
            // The event is reported for any device that is not a Q4 device.
            if (!DeviceManager.getInstance().isQ4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_纹身_非P90");
            }
            //A4纸进入打印打印操作
            if (CommonUtil.getInstance().hasPrintPermission()) {
                if (presenter.canPrint(exStickerView)) {
                    presenter.saveBitmap2(
                            TattooSplicingEditActivity.this,
                            currentLabelView,//当前标签视图
                            contentLayout,//内容父容器
                            copyCount);
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        super.onEvent(message);
        switch (message.getEventCode()) {
            case 10287://尺寸切换
                // Reloads the unit and spliced type from preferences, then runs the same size,
                // layout, label and text sequence as the unit toggles. It uses labelView, which is
                // the same object as currentLabelView after setupLabelView.
                boolean labelUnit = PreferencesUtils.getBoolean("KEY_NAME_TATTOO_SPLICED_SIZE_UNIT", true);
                splicedType = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);
                inchToggleIcon.setSelected(labelUnit);
                mmToggleIcon.setSelected(!labelUnit);
                PointF pointF = presenter.getSplicedSize(splicedType, inchToggleIcon.isSelected());
                labelWidth = pointF.x;
                labelHeight = pointF.y;

                updateLayoutSize();
                presenter.notifyLabelView(this, labelView, labelSize, availableWidth, scaledHeight);
                presenter.setEditTextContent(this, pictureSizeText, exStickerView, splicedType, unitLength, inchToggleIcon.isSelected());
                break;
            case 10222:
                try {
                    // A value other than -1 is ignored, and a value that is not an Integer throws
                    // and is caught below. For -1, cursors are hidden and editing is enabled with
                    // a refresh, then every label view is locked 200 ms later; the menu panels are
                    // dimmed at once.
                    if ((int) message.getMessage() == -1) {
                        for (Object view : labelViews) {
                            NewLabelStrickerView stickerView = (NewLabelStrickerView) view;
                            stickerView.getmSticker().setCursorVisible(false);
                            stickerView.getmSticker().refreshStickerView();
                            stickerView.getmSticker().enableStickerEditing(true);
                        }
                        replacePhotoPanel.setAlpha(0.3F);
                        adjustLayout.setAlpha(0.3F);
                        beautifyLayout.setAlpha(0.3F);
                        // This second pass runs after the delay, so the last state is editing
                        // disabled.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (Object view : labelViews) {
                                    NewLabelStrickerView stickerView = (NewLabelStrickerView) view;
                                    stickerView.getmSticker().setCursorVisible(false);
                                    stickerView.getmSticker().refreshStickerView();
                                    stickerView.getmSticker().enableStickerEditing(false);
                                }
                            }
                        }, 200);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case 10266:
                try {
                    // Acts only when the current sticker is an ImageStickerItem. The message text
                    // is the new image path and the object is the copy count; copyCount is stored
                    // even when the path is empty, and in that case only the image reload is
                    // skipped.
                    Sticker sticker = exStickerView.getCurrentSticker();
                    if(sticker instanceof  ImageStickerItem){
                        imagePath = (String) message.getMessage();
                        copyCount = (int) message.getObject();
                        if (!TextUtils.isEmpty(imagePath)) {
                            showLoading();
                            ImageStickerItem stickerItem = (ImageStickerItem) sticker;
                            Matrix mtx = stickerItem.getMatrix();
                            // The current matrix is passed along, so the new image keeps the old
                            // sticker's position, scale and rotation; then the view is redrawn and
                            // the size text is refreshed.
                            stickerItem.replaceImage(imagePath, mtx);
                            exStickerView.refreshStickerView();// 更新
                            presenter.setEditTextContent(TattooSplicingEditActivity.this,
                                    pictureSizeText,
                                    exStickerView,
                                    splicedType,
                                    unitLength,inchToggleIcon.isSelected());
                        }
                        hideLoading();
                    }
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                }
        }
    }

}
