/*
 * Runs the label editor screen. It keeps a vertical stack of LabelStrickerView labels in
 * stickerContainer, and each label wraps an ExNoScrollSticker canvas; labelViews holds the same
 * labels in the same order as the container's children. Input arrives three ways: view clicks
 * routed through onViewClick, callbacks from the label views and the height selector, and EventBus
 * MessageEvents handled in onEvent. Most handlers first move the shared cursors selectedLabelView
 * and activeStickerView, then change that canvas, then call refreshControls. Drafts come in
 * through initLabels or the draft event and pass through loadDraftLabels and restoreStickers; they
 * go out through buildStickerDraft and persistDraft, while printing renders each visible label to
 * a bitmap for LabelPrintActivity.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLabelBinding;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.DraftStickerEntity;
import com.welmelio.peripage.mvp.model.entity.DrawableDraftEntity;
import com.welmelio.peripage.mvp.model.entity.LabelDraft;
import com.welmelio.peripage.mvp.model.entity.LabelPrinteEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeDraftEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.model.entity.StickerThemeEntity;
import com.welmelio.peripage.mvp.model.entity.TextDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TimeDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelPresenter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.EmojiToolFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelDateFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelShapeFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelToolsFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TextToolFragment;
import com.welmelio.peripage.mvp.ui.weight.ContentViewPager;
import com.welmelio.peripage.mvp.ui.weight.label.LabelHeightSelectView;
import com.welmelio.peripage.mvp.ui.weight.label.LabelShadowGuideView;
import com.welmelio.peripage.mvp.ui.weight.label.LabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAutoChgLabelSizePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFreeStyleDatePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelBubblePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPlpCloseBuyHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.mvp.ui.weight.sticker.ExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.TimeStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.DraftManager;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cache.BitmapListCache;

import callback.DownloadCallback;
import callback.ItemClickListener;
import callback.OnTimeSelectListener;

import click.ClickUtils;

import contract.LabelView2;
import contract.CallbackView;

import com.jess.arms.di.component.AppComponent;
import app.di.DaggerLabelComponent;

import app.task.DownloadTask;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import log.Logger;

import com.lxj.xpopup.XPopup;

import app.printer2.DeviceManager;
import app.printer2.BitmapCache;

import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker2;
import app.sticker.TimeSticker;

import app.sticker2.DeleteHandler;
import app.sticker2.MirrorAction;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

/**
 * Implements the presenter's view contract and the label, size-selector and callback listener
 * interfaces, so the presenter, every label view and the height selector all call back into this
 * one object. getLabelActivity hands this same instance to whoever asks for it.
 */
public class LabelActivity extends BaseBindingActivity<LabelPresenter, ActivityLabelBinding> implements LabelView2, LabelStrickerView.LabelStrickerListener, LabelHeightSelectView.SizeSelectListener, CallbackView {

    /**
     * Compresses picked images in onActivityResult and in the picture picker callback; the
     * compressed files come back through onListUpdated. getCommonPresenter exposes the same
     * instance.
     */
    CommonPresenter commonPresenter;
    /**
     * Created in initTools and used as the single starting label when no draft is loaded.
     * loadDraftLabels also passes it to selectLabel after rebuilding the labels.
     */
    LabelStrickerView baseLabelView;
    /**
     * Set by almost every content change and cleared only after a save completes. The close button
     * and back press offer the save prompts only while it is true; otherwise they just leave.
     */
    private boolean edited = false;
    /**
     * Set when initLabels starts a session without a draft, and cleared when a bubble sticker is
     * added through the bubble event.
     */
    private boolean isNewLabel;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Always in the same order as stickerContainer's children. addLabelView inserts into both at
     * one index and showDeletePopup removes from both, so saving, exporting and printing can walk
     * this list as the label order.
     */
    private List<LabelStrickerView> labelViews = new ArrayList<>();
    /**
     * New labels are inserted right after this one in addLabelView. Handlers keep it pointing at
     * the label whose canvas is activeStickerView.
     */
    private LabelStrickerView selectedLabelView;
    /**
     * Target canvas for every sticker, font, paint and theme event. Many handlers dereference it
     * without a null check, so initLabels or loadDraftLabels must assign it before any event or
     * click arrives.
     */
    private ExNoScrollSticker activeStickerView;
    /**
     * Measured label width in pixels, zero until onStickerResized reports one. applyLabelSize
     * reads zero as "not measured yet" and lets the label size itself instead of calling
     * applySize.
     */
    private double labelSizeValue = 0.0;
    /**
     * Derived in onStickerResized as the reported width divided by the printer's print width,
     * times 8. It is multiplied by paperSize to get the width passed when adding image, emoji,
     * time, shape and bubble stickers.
     */
    private double paperScale;
    /**
     * Label size value taken from applySize or from each restored LabelDraft. buildLabelDraft
     * writes it into every saved LabelDraft.
     */
    private int paperSize;
    /**
     * Created lazily on the first showToolPage. hideToolPage uses its null state to skip the pager
     * work when the tool pager has never been shown.
     */
    private PagerAdapter pagerAdapter;
    /**
     * The size entity applied to every label. The add-label button does nothing while it is null
     * or its size is not positive.
     */
    private LabelSizeEntity labelSize;
    /**
     * The draft this session was opened from or last saved as. Null means a new label: that
     * changes the save prompts, the print event name, and makes each resize post a default bubble.
     */
    private StickerDraft draft;
    private String draftName;
    private List<LabelSizeEntity> sizesList;
    /**
     * Purchase info received in showLabelPrint. The buy-paper button builds an empty entity when
     * this is still null.
     */
    private LabelPrinteEntity buyEntity;
    /**
     * Set when the print button is pressed. When the connection screen returns with request 1010,
     * onActivityResult uses it to resume printing.
     */
    private boolean printPending;

    private View rootView;
    private LinearLayout buyHintLayout;
    private TextView noticeText;
    private LinearLayout textTab;
    private LinearLayout emojiTab;
    private LinearLayout toolsTab;
    private LinearLayout dateTab;
    private LinearLayout shapeTab;
    private LinearLayout qrCodeTab;
    private LinearLayout barCodeTab;
    private ContentViewPager contentPager;
    private LinearLayout templateTab;
    private LinearLayout picTab;
    private LinearLayout cameraTab;
    private LinearLayout moveUpLayout;
    private LinearLayout moveDownLayout;
    private LinearLayout addLabelLayout;
    private LinearLayout stickerContainer;
    private LabelHeightSelectView sizeSelectView;
    /**
     * Text size read from a restored draft. It is handed to the text tool once and then reset to
     * zero, so later openings fall back to the font_size6 preference.
     */
    private int pendingFontSize;
    private LabelShadowGuideView shadowGuideView;
    /**
     * Tool pager pages follow the order initTools adds them to fragments: emoji 0, tools 1, date
     * 2, shape 3. The tab click handlers pass page indexes against that order.
     */
    private LabelToolsFragment toolsFragment;
    private EmojiToolFragment emojiFragment;
    private LabelDateFragment dateFragment;
    private LabelShapeFragment shapeFragment;
    /**
     * Every use of this fragment is guarded by a null check, and it is not added to fragments.
     */
    private TextToolFragment textToolFragment;

    /**
     * Passes the draft as the serializable "billData" extra, which initLabels reads back. A null
     * draft opens an empty editor with a single label.
     */
    public static void start(Context context, StickerDraft draft) {
        Intent intent = new Intent(context, LabelActivity.class);
        intent.putExtra("billData", draft);
        context.startActivity(intent);
    }

    /**
     * Needs rootView and noticeText, which initView assigns. Removing the stored template entity
     * means buildLabelDraft and the template-reset event find none until loadDraftLabels stores
     * one from a draft.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorFFFFFF)
                .keyboardEnable(true).init();
        PreferencesUtils.remove("LABE_TEMP_ENTITY");
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        // The <u> tag renders the end of the notice underlined. The notice sits in buyHintLayout,
        // and clicking that layout opens the buy page.
        noticeText.setText(Html.fromHtml("\u6e29\u99a8\u63d0\u9192\uff1a\u8be5\u6837\u5f0f\u7684\u5f69\u8272\u6807\u7b7e\u7eb8\u9700\u8981\u5355\u72ec\u8d2d\u4e70\u54e6\uff0c<u>\u70b9\u51fb\u8d2d\u4e70</u>"));
    }

    /**
     * Copies views from the binding into fields so the rest of the class reads fields, not the
     * binding. It must run before initData(Bundle) or any handler touches these fields.
     */
    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        buyHintLayout = binding.llBuyPaper;
        noticeText = binding.tvBuyPaper;
        textTab = binding.includeStickerBottomTab.llText;
        emojiTab = binding.includeStickerBottomTab.llEmoji;
        toolsTab = binding.includeStickerBottomTab.llTools;
        dateTab = binding.includeStickerBottomTab.llDate;
        shapeTab = binding.includeStickerBottomTab.llShape;
        qrCodeTab = binding.includeStickerBottomTab.llQrCode;
        barCodeTab = binding.includeStickerBottomTab.llBarCode;
        contentPager = binding.vpTool;
        templateTab = binding.includeStickerBottomTab.llBubble;
        picTab = binding.includeStickerBottomTab.llPic;
        cameraTab = binding.includeStickerBottomTab.llCamera;
        moveDownLayout = binding.llMoveDown;
        moveUpLayout = binding.llMoveUp;
        addLabelLayout = binding.llAddLabel;
        stickerContainer = binding.llContent;
        sizeSelectView = binding.labelHeadView;
        shadowGuideView = binding.labelGuide;
    }

    @Override
    protected ActivityLabelBinding createViewBinding() {
        return ActivityLabelBinding.inflate(getLayoutInflater());
    }

    /**
     * Sends every clickable view to onViewClick, which dispatches on the view id. A new button
     * needs both a listener line here and a branch there.
     */
    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgCloseBuyHint.setOnClickListener(this::onViewClick);
        binding.llBuyPaper.setOnClickListener(this::onViewClick);
        binding.llMain.setOnClickListener(this::onViewClick);
        binding.llMoveUp.setOnClickListener(this::onViewClick);
        binding.llMoveDown.setOnClickListener(this::onViewClick);
        binding.llSave.setOnClickListener(this::onViewClick);
        binding.llDraft.setOnClickListener(this::onViewClick);
        binding.llPrint.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llText.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llBubble.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llPic.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llCamera.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llQrCode.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llBarCode.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llEmoji.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llTools.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llDate.setOnClickListener(this::onViewClick);
        binding.includeStickerBottomTab.llShape.setOnClickListener(this::onViewClick);
        binding.ivDelete.setOnClickListener(this::onViewClick);
        binding.llAddLabel.setOnClickListener(this::onViewClick);
    }

    /**
     * Builds a TextSticker2 for a bubble entity and fits it to the active canvas. Without an image
     * URL it is a plain text box. Otherwise the bubble file supplies the background drawable, the
     * source size used for layout, and the entity's add/reduce pixel margins. A saved non-default
     * font style is applied by looking it up among the downloaded fonts.
     */
    public void addBubbleSticker(BubbleDataEntity entity) {
        File file = FileUtil.getBubbleFile(entity.getId());
        Drawable drawableFromUrl = Drawable.createFromPath(file.getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // Paper width in pixels, from paperScale and paperSize, minus an inset of (int)(paperScale
        // * 0.5) on each side. This value becomes the fit width passed to addStickerFit.
        int item_width = (int) paperScale * paperSize - (int) (paperScale * 0.5) * 2;

        // Saved text size and font id. A style of -1 means no custom font and skips the font
        // lookup below.
        int fontSize = PreferencesUtils.getInt("font_size9", 22);
        int style = PreferencesUtils.getInt("font_style9", -1);

        List<TtfDbEntity> listData = presenter.getTtfData();
        TextSticker2 textSticker = new TextSticker2(getApplicationContext());

        // An empty image URL gives a plain text box with no drawable, source size or margins, laid
        // out only from the fixed width and text size.
        if (TextUtils.isEmpty(entity.getImage_url())) {
            textSticker.setText(getResources().getString(R.string.doubleClick2Edit));
            // Both sizes scale by screen density. At density 3 the fixed width is 750 px, and a
            // saved size of 22 becomes 66 px.
            textSticker.setFixedWidth((int) (getResources().getDisplayMetrics().density * 250.0F));
            textSticker.setTextSize(fontSize * getResources().getDisplayMetrics().density);
            textSticker.markDirty();
            textSticker.updateLayout();
        } else {
            textSticker.setLabel("" + entity.getId());
            // The cache root depends on API level: above Build.VERSION_CODES.Q it is the internal
            // cache dir, otherwise the external one. The emoji and theme paths elsewhere use the
            // same rule.
            textSticker.setTextWithFallback((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "bubble/" + entity.getId());
            textSticker.setDrawable(drawableFromUrl);
            textSticker.setText(getResources().getString(R.string.doubleClick2Edit));
            textSticker.setFixedWidth((int) (getResources().getDisplayMetrics().density * 250.0F));
            textSticker.setTextSize(fontSize * getResources().getDisplayMetrics().density);
            // bitmap is decoded from the same bubble file that supplied the drawable; its
            // dimensions become the sticker's source size.
            textSticker.setSourceSize(bitmap.getWidth(), bitmap.getHeight());
            textSticker.setMargins(entity.getAdd_x_px(), entity.getAdd_y_px(), entity.getReduce_x_px(), entity.getReduce_y_px());
            textSticker.markDirty();
            textSticker.updateLayout();
        }

        // Linear search of the downloaded fonts for the saved id; the first match is applied and
        // the loop stops. If the font file fails to load, the exception is logged before any
        // setter runs, so the sticker keeps its default typeface.
        if (style != -1) {
            for (int i = 0; i < listData.size(); i++) {
                TtfDbEntity entityTtf = listData.get(i);
                if (style == entityTtf.getTtfId()) {
                    try {
                        Typeface typeFace = Typeface.createFromFile(entityTtf.getLocalFile_ttf());
                        textSticker.setFontFamily(entityTtf.getLocalFile_ttf());
                        textSticker.setFontAlias(entityTtf.getFile_ttf());
                        textSticker.setFontId(String.format("%d", entityTtf.getTtfId()));
                        textSticker.setTypeface(typeFace);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        activeStickerView.addStickerFit(textSticker, item_width);
    }

    /**
     * Adds an emoji only while the tool pager is visible. If the pager is hidden, this call
     * finishes the activity instead. An empty path skips the sticker but still closes the pager.
     */
    public void addEmoji(String emojiPath) {
        if (contentPager.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(emojiPath)) {
                // Width for the emoji comes from paperScale and paperSize, minus the canvas's
                // bottom and top padding.
                int width = (int) paperScale * paperSize - activeStickerView.getPaddingBottom() - activeStickerView.getPaddingTop();
                // Emoji files are read from the cache root's emoji folder with the ".st" extension
                // appended to the given name.
                ImageStickerItem drawableSticker = new ImageStickerItem(this, width, (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "emoji/" + emojiPath + ".st", 0, null);
                activeStickerView.addStickerFit(drawableSticker, width);
            }
            hideToolPage();
        } else {
            finish();
        }
    }

    /**
     * Non-empty text marks the session edited. Clearing the text does not reset edited; it only
     * refreshes the controls.
     */
    @Override
    public void onLabelTextChanged(LabelStrickerView labelStrickerView, String str) {
        if (!TextUtils.isEmpty(str)) {
            this.edited = true;
        } else {
            refreshControls();
        }
    }

    /**
     * True as soon as any label's canvas reports content. The print paths skip printing when every
     * label is empty.
     */
    public boolean hasEditingLabel() {
        if (this.labelViews != null) {
            for (LabelStrickerView labelView : this.labelViews) {
                if (labelView.getmSticker().hasContent()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives compressed files from commonPresenter. Each file is posted with one of two event
     * codes, chosen by whether the picture tab is selected. onEvent handles both codes in the same
     * branch, adding one image sticker per file.
     */
    @Override
    public void onListUpdated(List<File> list) {
        if (list != null && !list.isEmpty()) {
            for (File file : list) {
                String str = file.getPath();
                EventBus.getDefault().post(new MessageEvent(picTab.isSelected() ? 10104 : 10105, str));
            }
        }
    }

    @Override
    public LabelActivity getLabelActivity() {
        return this;
    }

    /**
     * Moves both cursors to the touched label before refreshing, so the move buttons reflect that
     * label's sticker count. The touched label also gets the highlight.
     */
    @Override
    public void onStickerTouch(LabelStrickerView labelView) {
        this.selectedLabelView = labelView;
        this.activeStickerView = labelView.getmSticker();
        refreshControls();
        selectLabel(labelView);
    }

    /**
     * Runs the work on the UI thread whichever thread calls it. The new size is stored first, so
     * labels added later also use it. The view updates are skipped once the activity is destroyed.
     */
    @Override
    public void onSizeSelected(final LabelSizeEntity labelSizeEntity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                edited = true;
                labelSize = labelSizeEntity;
                if (!isDestroyed()) {
                    for (LabelStrickerView labelView : labelViews) {
                        applyLabelSize(labelView, labelSize);
                    }
                }
            }
        });
    }

    public void setPrintPending(boolean busy) {
        printPending = busy;
    }

    /**
     * Highlights the label first, because the delete popup removes whatever getEditingView
     * returns, and that is the highlighted label.
     */
    @Override
    public void onStickerDelete(LabelStrickerView labelView) {
        CommonUtil.getInstance().closeKeyboard(this);
        this.selectLabel(labelView);
        showDeletePopup();
    }

    /**
     * Unlike onStickerDelete, this leaves the highlight as it is, so the popup removes the label
     * that is already highlighted.
     */
    @Override
    public void onDeleteClick() {
        CommonUtil.getInstance().closeKeyboard(this);
        showDeletePopup();
    }

    /**
     * Opens the help screen with the keyboard hidden.
     */
    @Override
    public void onHelpClick() {
        CommonUtil.getInstance().hideKeyboard(this);
        LabelHelpActivity.start(this, false);
        refreshControls();
    }

    /**
     * Moves both cursors to the focused label and, when its current sticker is text, copies that
     * sticker's state into the text tool. The copied state is size, colour index 9, bold,
     * underline and italic; italic is read as any non-zero text skew.
     */
    @Override
    public void onStickerFocus(LabelStrickerView labelView) {
        this.selectedLabelView = labelView;
        ExNoScrollSticker stickerView = labelView.getmSticker();
        this.activeStickerView = stickerView;
        if (stickerView != null && stickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
            TextSticker2 textSticker = (TextSticker2) this.activeStickerView.getCurrentSticker();
            if (this.textToolFragment != null) {
                textToolFragment.setFontSize(textSticker.getEffectiveTextSize());
                textToolFragment.setColorIndex(9);
                boolean isBold = textSticker.isFakeBold();
                boolean isUnderline = textSticker.isUnderline();
                boolean isItalic = textSticker.getTextSkew() != 0.0F;
                textToolFragment.setStyleStates(isBold, isUnderline, isItalic);

                // Gravity 2 maps to right and 1 to center, the same values restoreStickers turns
                // into ALIGN_OPPOSITE and ALIGN_CENTER. Any other value is shown as left.
                int textAlign = textSticker.getGravity();
                if (textAlign == 2) {
                    textToolFragment.alignRight();
                } else if (textAlign == 1) {
                    textToolFragment.alignCenter();
                } else {
                    textToolFragment.alignLeft();
                }
            }
        }

        selectLabel(labelView);
        refreshControls();
    }

    /**
     * Any sticker change marks the session edited and closes the keyboard before the controls
     * refresh.
     */
    @Override
    public void onStickerChanged(LabelStrickerView labelView) {
        this.edited = true;
        CommonUtil.getInstance().closeKeyboard(this);
        refreshControls();
    }

    /**
     * Example: a reported width of 1050 px with a print width of 384 gives paperScale = 1050 / 384
     * * 8 = 21.875. While no draft is loaded, every resize also posts an empty bubble entity,
     * which onEvent turns into a default text sticker through addBubbleSticker.
     */
    @Override
    public void onStickerResized(LabelStrickerView labelView, int width, final LabelSizeEntity labelSizeEntity) {
        this.labelSizeValue = width;
        this.paperScale = labelSizeValue / DeviceManager.getInstance().getPrintWidth() * 8.0;
        applySize(labelView, labelSizeEntity);

        if (this.draft == null) {
            EventBus.getDefault().post(new MessageEvent(10116, new BubbleDataEntity()));
        }
    }

    /**
     * Opens the editor that fits the new sticker: the bubble text popup for text, a date or time
     * picker for time stickers, and the presenter's popup for shapes. Image stickers get no popup.
     * Before that, the tool pager and keyboard are closed.
     */
    @Override
    public void onStickerAdded(LabelStrickerView labelView, Sticker sticker) {
        hideToolPage();
        CommonUtil.getInstance().hideKeyboard(this);
        if (sticker instanceof TextSticker2) {
            TextSticker2 textSticker = (TextSticker2) sticker;
            String text = textSticker.getContent();
            float density = getResources().getDisplayMetrics().density;
            CustomLabelBubblePopup bubblePopup = new CustomLabelBubblePopup(this, text, textSticker, density);
            new XPopup.Builder(this).hasShadowBg(false).isDestroyOnDismiss(false).autoOpenSoftInput(true)
                    .asCustom(bubblePopup).show();
        } else if (sticker instanceof TimeSticker) {
            try {
                final TimeSticker timeSticker = (TimeSticker) sticker;
                int timeType = timeSticker.getTimeType();
                // Time types 1000, 1001 and 1002 use the free-style popup, which also carries date
                // and time formats and seconds. Every other type uses the presenter's picker.
                if (timeType != 1000 && timeType != 1001 && timeType != 1002) {
                    presenter.getTimePickerView(timeType, timeSticker).show();
                } else {
                    int year = timeSticker.getYear();
                    int month = timeSticker.getMonth();
                    int day = timeSticker.getDay();
                    int hour = timeSticker.getHour();
                    int minute = timeSticker.getMin();
                    int second = timeSticker.getSecond();
                    String dateFormat = timeSticker.getDateFormat();
                    String timeFormat = timeSticker.getTimeFormat();
                    CustomFreeStyleDatePopup datePopup = new CustomFreeStyleDatePopup(this, presenter, timeSticker, timeType, year,
                            month, day, hour, minute, second, dateFormat, timeFormat, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(int type, String time, String selectedDateFormat, String selectedTimeFormat) {
                            Logger.log("onTimeSelect: time = " + time);
                            if (TextUtils.isEmpty(time)) {
                                return;
                            }
                            try {
                                // A value shaped like "7-3-9 4:5:6" yields year 7, month 3, day 9,
                                // hour 4, minute 5, second 6. If either side has fewer than three
                                // parts, the code throws inside the try, the exception is logged,
                                // and nothing is posted.
                                String[] parts = time.split(" ");
                                String[] dateParts = parts[0].split("-");
                                if (dateParts.length == 0) {
                                    return;
                                }
                                String[] timeParts = parts[1].split(":");
                                if (timeParts.length == 0) {
                                    return;
                                }
                                TimeStickerInfoEntity info = new TimeStickerInfoEntity(type,
                                        Integer.valueOf(dateParts[0]).intValue(), Integer.valueOf(dateParts[1]).intValue(),
                                        Integer.valueOf(dateParts[2]).intValue(), Integer.valueOf(timeParts[0]).intValue(),
                                        Integer.valueOf(timeParts[1]).intValue(), Integer.valueOf(timeParts[2]).intValue(),
                                        selectedDateFormat, selectedTimeFormat);
                                // The original sticker travels as the event object. The onEvent
                                // handler for this code then updates that sticker's view in place
                                // instead of adding a new one.
                                EventBus.getDefault().post(new MessageEvent(10204, info, timeSticker));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Touching outside, back and drag cannot close this popup, so it ends only
                    // through its own controls.
                    new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .enableDrag(false)
                            .asCustom(datePopup).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (sticker instanceof ShapeSticker) {
            try {
                ShapeStickerInfoEntity entity = ((ShapeSticker) sticker).getShapeInfo();
                presenter.showPopup(this, entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets a label canvas's height from the physical label size. The size is first reduced by a
     * printer-dependent amount: 7 for the listed device names, 0.5 or 2.5 for other type-2
     * printers, 1 for P93 devices, 0 for other non-P1 devices, and 2.5 for P1 devices. The result
     * is divided by 10 and scaled from paper width to on-screen width. It also records paperSize,
     * shows the size name and reinstalls the sticker icons.
     */
    public void applySize(LabelStrickerView labelView, final LabelSizeEntity labelSizeEntity) {
        if (labelSizeEntity != null) {
            ExNoScrollSticker stickerView = labelView.getmSticker();
            this.paperSize = labelSizeEntity.getSize();
            sizeSelectView.setSize(labelSizeEntity.getName().toLowerCase());
            float paperW = DeviceManager.getInstance().getPaperWidth();
            float paperH;
            int type = CommonUtil.getInstance().getPrinterType();
            DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
            // Printer type 2 branches on the connected device's name. With no connected device it
            // falls through to the 2.5 reduction.
            if (type == 2) {
                if (devInfoEntity != null && (devInfoEntity.getName().equals("PeriPage_A40+") ||
                        devInfoEntity.getName().startsWith("PPG_A40+") ||
                        devInfoEntity.getName().equals("PeriPage_Y200+") ||
                        devInfoEntity.getName().equals("PeriPage_A40Pro+") ||
                        devInfoEntity.getName().startsWith("PPG_P40+") ||
                        devInfoEntity.getName().startsWith("PPG_P40W") ||
                        devInfoEntity.getName().startsWith("PPG_P40_") ||
                        devInfoEntity.getName().startsWith("PPG_P80") ||
                        devInfoEntity.getName().startsWith("PPG_P81_") ||
                        devInfoEntity.getName().startsWith("PPG_P82_") ||
                        devInfoEntity.getName().startsWith("PPG_P83_") ||
                        devInfoEntity.getName().startsWith("PPG_P85_") ||
                        devInfoEntity.getName().startsWith("PPG_P86_") ||
                        devInfoEntity.getName().startsWith("PPG_P95_"))) {
                    paperH = labelSizeEntity.getSize() - 7;
                } else if (devInfoEntity != null && (devInfoEntity.getName().startsWith("PPG_P4O_") || devInfoEntity.getName().startsWith("PPG_A4O_"))) {
                    paperH = (float) (labelSizeEntity.getSize() - 0.5);
                } else {
                    paperH = (float) (labelSizeEntity.getSize() - 2.5);
                }
            } else if (!DeviceManager.getInstance().isP1Device()) {
                if (DeviceManager.getInstance().isP93Device()) {
                    paperH = labelSizeEntity.getSize() - 1;
                } else {
                    paperH = labelSizeEntity.getSize();
                }
            } else {
                paperH = (float) (labelSizeEntity.getSize() - 2.5);
            }
            // Example: size 40 on a listed type-2 device gives paperH = (40 - 7) / 10 = 3.3. With
            // uiW 1050, paperW 4.8 and printW 384, scale is about 2.734 and scale2 is 1. Then uiH
            // = 3.3 * 1050 / 4.8 - 20 * 2.734 * 1 = 721.875 - 54.69, about 667.19, rounded to 667.
            paperH = paperH / 10.0F;
            // The on-screen width is the screen width minus 30 dp of horizontal margin, converted
            // to pixels.
            float uiW = ScreenUtils.getScreenSize(LabelActivity.this)[0] - AutoSizeUtils.dp2px(LabelActivity.this, 30.0F);
            float printW = DeviceManager.getInstance().getPrintWidth();
            float scale = uiW / printW;
            float scale2 = paperW / 4.8F;
            float uiH = paperH * uiW / paperW - 20.0F * scale * scale2;
            Logger.log("uiW = " + uiW + "\uff0cpaperW = " + paperW + "\uff0cpaperH = " + paperH + "\uff0cprintW = " + printW + "\uff0cscale = " + scale + "\uff0cscale2 = " + scale2 + "\uff0cuiH = " + uiH);
            Logger.log("\u753b\u5e03\u9ad8\u5ea6\uff1auiH = " + uiH + "\uff0cMath.round(uiH) = " + Math.round(uiH));

            // The cast requires the canvas's parent to be a FrameLayout. The params are set to
            // WRAP_CONTENT and the exact height goes through setViewHeight instead.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) stickerView.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            stickerView.setLayoutParams(layoutParams);
            stickerView.setViewHeight(Math.round(uiH));
            setStickerIcons(stickerView);
        }
    }

    /**
     * Takes the split content of the highlighted label and adds it as a new highlighted label
     * right after the selected one, keeping the original's font gravity. An empty split shows a
     * hint and adds nothing.
     */
    @Override
    public void onAnalyzeClick() {
        LabelStrickerView editLabelView = getEditingView();
        if (editLabelView != null) {
            String splitContent = editLabelView.getSplitContent();
            int labelFontGravity = editLabelView.getLabelFontGravity();

            if (TextUtils.isEmpty(splitContent)) {
                ToastUtils.show(getString(R.string.cursorMoveHint));
                return;
            }
            addLabelWithText(splitContent, labelFontGravity);
        }
    }

    /**
     * Builds the Dagger component with this activity as both the label view and the print view,
     * then injects it.
     */
    @Override
    public void setupActivityComponent(AppComponent coreComponent) {
        DaggerLabelComponent.builder().coreComponent(coreComponent).labelView(this).printView(this).build().inject(this);
    }

    /**
     * If the first-run hint preference is set or the printer type is 2, editor setup is deferred
     * to the presenter's getLabelPrint. The same setup sequence (initTools, initLabels,
     * dataTransfer) runs from showLabelPrint's choice 2. Otherwise it runs here at once, after
     * showing or hiding the shadow guide from its preference.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the editor opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        EventReporter.getInstance().reportLanguageEvent("click_LabelEdit");

        boolean firstLabelHint = PreferencesUtils.getBoolean("KEY_NAME_SHOW_LABEL_HINT", true);
        int type = CommonUtil.getInstance().getPrinterType();
        if (firstLabelHint || type == 2) {
            presenter.getLabelPrint();
        } else {
            boolean shadowGuideShow = PreferencesUtils.getBoolean("shadow_guide_label", true);
            shadowGuideView.setVisibility(shadowGuideShow ? View.VISIBLE : View.GONE);

            // initTools must come before initLabels, because initLabels uses baseLabelView and
            // initTools creates it.
            initTools();
            this.initLabels();
            presenter.dataTransfer(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1001 and 1002 belong to ImagePickerHelper and are handed over before any other
        // handling.
        if (requestCode == 1001 || requestCode == 1002) {
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
            return;
        }
        // For request 188 (the picture selector), each chosen item's real path is collected, or
        // its plain path when the real path is empty, and the list goes to compression; results
        // return through onListUpdated. A cancelled or data-less result only clears the tab
        // highlight.
        if (requestCode == 188) {
            CommonUtil.getInstance().afterPictureSelect(this);
            if (data != null && resultCode == RESULT_OK) {
                if (CommonUtil.getInstance().hasSdCard()) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia media : selectList) {
                            String realPath = media.getRealPath();
                            if (TextUtils.isEmpty(realPath)) {
                                realPath = media.getPath();
                            }
                            paths.add(realPath);
                        }
                        commonPresenter.compress(paths);
                    }
                } else {
                    ToastUtils.show(getString(R.string.noCard));
                }
            } else {
                setLabelCount(-1);
            }
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            // Auto connect stays off while this screen is in use; onDestroy turns it back on.
            DeviceManager.getInstance().setAutoConnect(false);
            if (CommonUtil.getInstance().isConnected(this)) {
                int type = CommonUtil.getInstance().getPrinterType();
                DevInfoEntity devInfo = DeviceManager.getInstance().getConnectedDevice();
                if ((DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice())
                        && (type != 5 || !DeviceManager.getInstance().isFixedPaperMode()) && devInfo != null) {
                    // When a4PaperTypePopup is unset, it defaults to 0 if a4DeviceType is 2 (that
                    // key's own default) and to 3 otherwise. Popup 1 gives mode 0, popup 2 gives
                    // mode 1, and any other value, including both defaults, gives mode 2.
                    int paperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup",
                            PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                    int paperMode = 1;
                    if (paperTypePopup == 1) {
                        paperMode = 0;
                    } else if (paperTypePopup != 2) {
                        paperMode = 2;
                    }
                    devInfo.setA9576(paperMode);
                    DeviceManager.getInstance().setPaperMode(paperMode);
                    DeviceManager.getInstance().setFirmwareStatus(0);
                }
                // The saved label size defaults to 15, and a failed read also falls back to 15.
                int savedSize;
                try {
                    savedSize = PreferencesUtils.getInt("labelSize", 15);
                } catch (Exception e) {
                    e.printStackTrace();
                    savedSize = 15;
                }
                // A saved size of 15 on a type-2 printer whose device reports isA9576 of 0 opens
                // the size-change popup. When the popup closes, sizes are reloaded and the
                // selector's current size is applied to every label through onSizeSelected.
                if (type == 2 && savedSize == 15 && devInfo != null && devInfo.isA9576() == 0
                        && (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice())) {
                    CustomAutoChgLabelSizePopup sizePopup = new CustomAutoChgLabelSizePopup(this,
                            getResources().getString(R.string.str_label_hint1));
                    new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            edited = true;
                            sizeSelectView.reloadSizes();
                            labelSize = sizeSelectView.getLabelSize();
                            onSizeSelected(labelSize);
                        }
                    }).asCustom(sizePopup).show();
                } else if (hasEditingLabel() && printPending) {
                    printLabels();
                }
                refreshControls();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the firmware status and re-enables auto connect, undoing what onResume and the
        // connection result set.
        super.onDestroy();
        DeviceManager.getInstance().setFirmwareStatus(0);
        DeviceManager.getInstance().setAutoConnect(true);
    }

    /**
     * Handles MessageEvents on the main thread. Most branches act on activeStickerView: when its
     * current sticker is a TextSticker2, the style goes to that sticker and the canvas is redrawn;
     * otherwise the style is set on the canvas's own text field. Nearly every branch marks edited,
     * and refreshControls runs after every event whatever its code.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        int eventCode = messageEvent.getEventCode();
        // Ignored once the activity is finishing or destroyed. Otherwise it loads the given theme
        // image as the canvas background, using the theme's head, middle and tail pixel sizes.
        if (eventCode == 10045) {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            StickerThemeEntity entityTheme = (StickerThemeEntity) messageEvent.getMessage();
            String path = (String) messageEvent.getObject();
            activeStickerView.loadBackgroundImage(path, entityTheme.getHead_px(), entityTheme.getMiddle_px(), entityTheme.getTail_px());
        } else if (eventCode == 10053) {
            Object message = messageEvent.getMessage();
            // Applies a font chosen by id to the current text sticker by searching the downloaded
            // fonts. The first match wins, and a file that fails to load leaves the sticker
            // unchanged.
            if (message instanceof TtfEntity) {
                TtfEntity ttfEntity = (TtfEntity) message;
                if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                    TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                    List<TtfDbEntity> listData = presenter.getTtfData();
                    for (int i = 0; i < listData.size(); i++) {
                        TtfDbEntity entityTtf = listData.get(i);
                        int ttfId = entityTtf.getTtfId();
                        if (ttfEntity.getId() == ttfId) {
                            try {
                                Typeface typeFace = Typeface.createFromFile(entityTtf.getLocalFile_ttf());
                                sticker.setFontFamily(entityTtf.getLocalFile_ttf());
                                sticker.setFontAlias(entityTtf.getFile_ttf());
                                sticker.setFontId(String.format("%d", entityTtf.getTtfId()));
                                sticker.setTypeface(typeFace);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        } else if (eventCode == 10055) {
            ImageStickerItem drawableSticker = new ImageStickerItem(this, (String) messageEvent.getMessage());
            activeStickerView.addSticker(drawableSticker);
            hideToolPage();
            edited = true;
        } else if (eventCode == 10069) {
            // Sets the canvas text field's font, either from a label draft or from a downloaded
            // font entry. Path, id and URL are stored next to the Typeface so buildLabelDraft can
            // save them.
            Object ttf2Entity = messageEvent.getMessage();
            if (ttf2Entity instanceof LabelDraft) {
                LabelDraft entity = (LabelDraft) ttf2Entity;
                Typeface typeFace = Typeface.createFromFile(entity.getTextTypefacePath());
                activeStickerView.setTypefacePath(entity.getTextTypefacePath());
                activeStickerView.setTypefaceId(entity.getTextTypefaceId());
                activeStickerView.setTypefaceUrl(entity.getTextTypefaceUrl());
                activeStickerView.setTypeface(typeFace);
            } else if (ttf2Entity instanceof TtfDbEntity) {
                TtfDbEntity entity = (TtfDbEntity) ttf2Entity;
                Typeface typeFace = Typeface.createFromFile(entity.getLocalFile_ttf());
                this.activeStickerView.setTypefacePath(entity.getLocalFile_ttf());
                this.activeStickerView.setTypefaceId(String.format("%d", entity.getTtfId()));
                this.activeStickerView.setTypefaceUrl(entity.getFile_ttf());
                this.activeStickerView.setTypeface(typeFace);
            }
        } else if (eventCode == 10090) {
            // Appends the text to the highlighted label and splits the result into lines. The
            // first line replaces that label's text. Each later non-empty line becomes a new
            // label, and since each new label becomes the selected one, the lines keep their
            // order.
            String message = (String) messageEvent.getMessage();
            LabelStrickerView editLabelView = getEditingView();
            if (editLabelView != null && message != null) {
                String[] lines = CommonUtil.getInstance().splitLines(editLabelView.appendText(message));
                if (lines != null && lines.length > 0) {
                    for (int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        if (i == 0) {
                            editLabelView.setLabelText(line);
                        } else if (!TextUtils.isEmpty(line)) {
                            addTextLabel(line);
                        }
                    }
                }
            }
        } else if (eventCode == 10160) {
            // The integer message is passed to the presenter's code handler after the tool pager
            // closes.
            int error = (Integer) messageEvent.getMessage();
            hideToolPage();
            presenter.dealCodeListener(this, error);
        } else if (eventCode == 10213) {
            if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                sticker.setStrikeThrough((Boolean) messageEvent.getMessage());
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            } else {
                activeStickerView.setFontStrikeThru((Boolean) messageEvent.getMessage());
            }
            edited = true;
        } else if (eventCode == 10215) {
            // Runs only while a template entity is stored. It empties the container and list,
            // resets the measured width to zero, reloads sizes and adds one fresh label at the
            // top, with the add-label button hidden.
            try {
                if ((LabelTempRightEntity) PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class) != null) {
                    addLabelLayout.setVisibility(View.INVISIBLE);
                    stickerContainer.removeAllViews();
                    labelViews.clear();
                    selectedLabelView = null;
                    labelSizeValue = 0.0;
                    sizeSelectView.reloadSizes();
                    labelSize = sizeSelectView.getLabelSize();
                    addLabelView(true);
                    edited = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10119) {
            // Both save-result branches dismiss the loader and restore the cursor. This one toasts
            // only if the file exists; the next one also finishes the activity whether or not the
            // file exists.
            dismissLoadingDialog();
            activeStickerView.setCursorVisible(true);
            if (((File) messageEvent.getMessage()).exists()) {
                ToastUtils.show(getResources().getString(R.string.successfully_saved));
            }
        } else if (eventCode == 10120) {
            dismissLoadingDialog();
            File file = (File) messageEvent.getMessage();
            activeStickerView.setCursorVisible(true);
            if (file.exists()) {
                ToastUtils.show(getResources().getString(R.string.successfully_saved));
                finish();
            } else {
                finish();
            }
        } else if (eventCode == 10096) {
            hideToolPage();
        } else if (eventCode == 10097) {
            // Applies the integer size through applyFontSize, either to the current text sticker
            // or to every label's text field.
            applyFontSize((Integer) messageEvent.getMessage());
            edited = true;
        } else if (eventCode == 10098) {
            if (activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                sticker.setFakeBold((Boolean) messageEvent.getMessage());
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            } else {
                activeStickerView.setFontBold((Boolean) messageEvent.getMessage());
            }
            edited = true;
        } else if (eventCode == 10099) {
            if (activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                sticker.setItalic((Boolean) messageEvent.getMessage());
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            } else {
                activeStickerView.setFontItalic((Boolean) messageEvent.getMessage());
            }
            edited = true;
        } else if (eventCode == 10100) {
            if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                sticker.setUnderline((Boolean) messageEvent.getMessage());
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            } else {
                activeStickerView.setFontUnderline((Boolean) messageEvent.getMessage());
            }
            edited = true;
        } else if (eventCode == 10101) {
            if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                int gravity = (Integer) messageEvent.getMessage();
                // Any gravity other than LEFT, RIGHT or CENTER keeps the current alignment but
                // still re-measures the sticker.
                if (gravity == Gravity.LEFT) {
                    // Gravity LEFT maps to ALIGN_NORMAL and RIGHT to ALIGN_OPPOSITE, so in
                    // right-to-left text these follow the text direction, not the screen edges.
                    sticker.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                } else if (gravity == Gravity.RIGHT) {
                    sticker.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                } else if (gravity == Gravity.CENTER) {
                    sticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
                }
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            } else {
                // With no text sticker current, the raw gravity value goes to the canvas text
                // field unchanged.
                activeStickerView.setFontGravity((Integer) messageEvent.getMessage());
            }
            edited = true;
        } else if (eventCode == 10102 || eventCode == 10103) {
            // Only File messages add an image sticker. Any other message still closes the pager
            // and marks the session edited.
            Object imagePath = messageEvent.getMessage();
            if (imagePath != null && (imagePath instanceof File)) {
                int width = (int) paperScale * paperSize - activeStickerView.getPaddingBottom() - activeStickerView.getPaddingTop();
                ImageStickerItem drawableSticker = new ImageStickerItem(this, ((File) imagePath).getPath(), width);
                activeStickerView.addStickerFit(drawableSticker, width);
            }
            hideToolPage();
            edited = true;
        } else if (eventCode == 10104 || eventCode == 10105) {
            // The message is a path string, fitted to the paper width minus the canvas's vertical
            // padding. Both picture-tab and camera-tab codes arrive here from onListUpdated.
            int width = (int) paperScale * paperSize - activeStickerView.getPaddingBottom() - activeStickerView.getPaddingTop();
            ImageStickerItem drawableSticker = new ImageStickerItem(this, width, (String) messageEvent.getMessage(), 0, null);
            activeStickerView.addStickerFit(drawableSticker, width);
            hideToolPage();
            edited = true;
        } else if (eventCode == 10106) {
            // Paint width, undo and redo mark the session edited; colour, mode and clear go
            // straight to the canvas without marking it.
            activeStickerView.setPaintWidth((Integer) messageEvent.getMessage());
            edited = true;
        } else if (eventCode == 10107) {
            activeStickerView.setPaintColor((Integer) messageEvent.getMessage());
        } else if (eventCode == 10108) {
            activeStickerView.undoPaint();
            edited = true;
        } else if (eventCode == 10109) {
            activeStickerView.redoPaint();
            edited = true;
        } else if (eventCode == 10110) {
            activeStickerView.setPaintMode((Integer) messageEvent.getMessage());
        } else if (eventCode == 10111) {
            activeStickerView.clearGraffiti();
        } else if (eventCode == 10112) {
            Object ttfEntityInfo = messageEvent.getMessage();
            if (ttfEntityInfo instanceof TtfDbEntity) {
                TtfDbEntity entity = (TtfDbEntity) ttfEntityInfo;
                // Font id -1 resets to the default typeface and stores an empty path with the
                // entry's name and id. The loader is dismissed on this path.
                if (entity.getTtfId() == -1) {
                    try {
                        if (activeStickerView != null) {
                            if (activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                                sticker.setFontFamily("");
                                sticker.setFontAlias(entity.getFile_ttf());
                                sticker.setFontId("" + entity.getTtfId());
                                sticker.setTypeface(Typeface.DEFAULT);
                                sticker.updateLayout();
                                activeStickerView.redrawStickers();
                            } else {
                                activeStickerView.setTypefacePath("");
                                activeStickerView.setTypefaceUrl(entity.getFile_ttf());
                                activeStickerView.setTypefaceId("" + entity.getTtfId());
                                activeStickerView.setTypeface(Typeface.DEFAULT);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dismissLoadingDialog();
                } else {
                    // For any other id, the cached font file is used when present. Otherwise the
                    // loader is shown and the presenter starts the download.
                    String filePath = FileUtil.getTtfFile(entity.getTtfId()).getPath();
                    if (activeStickerView != null) {
                        if (activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                            TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                            if (new File(filePath).exists()) {
                                try {
                                    Typeface typeFace = Typeface.createFromFile(filePath);
                                    sticker.setFontFamily(filePath);
                                    sticker.setFontAlias(entity.getFile_ttf());
                                    sticker.setFontId("" + entity.getTtfId());
                                    sticker.setTypeface(typeFace);
                                    sticker.updateLayout();
                                    activeStickerView.redrawStickers();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showLoading();
                                presenter.startDownloadTask(entity);
                            }
                        } else {
                            if (new File(filePath).exists()) {
                                try {
                                    Typeface typeFace = Typeface.createFromFile(filePath);
                                    activeStickerView.setTypefacePath(filePath);
                                    activeStickerView.setTypefaceUrl(entity.getFile_ttf());
                                    activeStickerView.setTypefaceId("" + entity.getTtfId());
                                    activeStickerView.setTypeface(typeFace);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showLoading();
                                presenter.startDownloadTask(entity);
                            }
                        }
                    }
                }
            }
        } else if (eventCode == 10113) {
            // Removes any custom font: a current text sticker gets an empty family and a null
            // typeface; otherwise the canvas clears its typeface and path.
            if (activeStickerView != null) {
                if (activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                    TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                    sticker.setFontFamily("");
                    sticker.setTypeface(null);
                    sticker.updateLayout();
                    activeStickerView.redrawStickers();
                } else {
                    activeStickerView.setTypefacePath("");
                    activeStickerView.clearFontTypeface();
                }
            }
        } else if (eventCode == 10114) {
            addEmoji((String) messageEvent.getMessage());
            edited = true;
        } else if (eventCode == 10115) {
            // Applies the theme entity, or resets the layout when the message is null; see
            // applyTheme.
            applyTheme((StickerThemeEntity) messageEvent.getMessage());
            edited = true;
        } else if (eventCode == 10116) {
            // Adds the bubble, then sets the text tool's colour index to 9, the index used
            // whenever a TextSticker2 is current. Clearing isNewLabel here ends the new-session
            // state.
            addBubbleSticker((BubbleDataEntity) messageEvent.getMessage());
            if (activeStickerView != null && textToolFragment != null
                    && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                textToolFragment.setColorIndex(9);
            }
            hideToolPage();
            edited = true;
            isNewLabel = false;
        } else if (eventCode == 10117) {
            // Loads a draft chosen elsewhere. The size-15 check below is the same one initLabels
            // applies.
            draft = (StickerDraft) messageEvent.getMessage();
            final List<LabelDraft> labelDrafts = draft.getLabelDrafts();
            int size = labelDrafts.get(0).getSize();
            int paperType = CommonUtil.getInstance().getPrinterType();
            DevInfoEntity devInfo = DeviceManager.getInstance().getConnectedDevice();
            // A size change is offered when the first label is size 15 and either the connected
            // device reports a non-zero isA9576, or there is no device, the printer type is 2 and
            // a4PaperTypePopup (default 1) is not 1. When the popup closes, every label draft
            // becomes size 25 before loading.
            if ((devInfo != null ? devInfo.isA9576() != 0 : (paperType == 2 && PreferencesUtils.getInt("a4PaperTypePopup", 1) != 1)) && size == 15) {
                CustomAutoChgLabelSizePopup customAutoChgLabelSizePopup = new CustomAutoChgLabelSizePopup(this, getResources().getString(R.string.str_label_hint1));
                new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        edited = true;
                        sizesList = sizeSelectView.getSizesList();
                        for (LabelDraft labelDraft : labelDrafts) {
                            labelDraft.setSize(25);
                        }
                        loadDraft(draft);
                    }
                }).asCustom(customAutoChgLabelSizePopup).show();
            } else {
                loadDraft(draft);
            }
        } else if (eventCode == 10204) {
            // When the event carries a TimeSticker, that sticker's view gets the new type, formats
            // and date-time in place. Otherwise a new time sticker is added at the paper width.
            Object entityInfo = messageEvent.getMessage();
            if (entityInfo != null && (entityInfo instanceof TimeStickerInfoEntity)) {
                TimeStickerInfoEntity entity = (TimeStickerInfoEntity) entityInfo;
                Object object = messageEvent.getObject();
                if (object != null && (object instanceof TimeSticker)) {
                    TimeStickerView timeStickerView = ((TimeSticker) object).getTimeView();
                    timeStickerView.setTimeType(entity.getTimeType());
                    timeStickerView.setDateFormat(entity.getDateFormat());
                    timeStickerView.setTimeFormat(entity.getTimeFormat());
                    timeStickerView.setDateTime(entity.getYear(), entity.getMonth(), entity.getDay(), entity.getHour(), entity.getMin(), entity.getSecond());
                } else {
                    int width = (int) paperScale * paperSize - activeStickerView.getPaddingBottom() - activeStickerView.getPaddingTop();
                    activeStickerView.addTimeSticker(null, entity, width);
                }
                hideToolPage();
                edited = true;
            }
        } else if (eventCode == 10205) {
            // When the event carries a ShapeSticker, its view is updated in place. Otherwise a new
            // shape sticker is added at the paper width.
            Object entityInfo = messageEvent.getMessage();
            if (entityInfo != null && (entityInfo instanceof ShapeStickerInfoEntity)) {
                ShapeStickerInfoEntity entity = (ShapeStickerInfoEntity) entityInfo;
                Object object = messageEvent.getObject();
                if (object != null && (object instanceof ShapeSticker)) {
                    ((ShapeSticker) object).getShapeView().updateShape(entity);
                } else {
                    int width = (int) paperScale * paperSize - activeStickerView.getPaddingBottom() - activeStickerView.getPaddingTop();
                    activeStickerView.addShapeSticker(null, entity, width);
                }
                hideToolPage();
                edited = true;
            }
        } else if (eventCode == 10206) {
            // Only updates the current sticker when it is a shape; this code never adds a new
            // shape.
            Object entityInfo = messageEvent.getMessage();
            if (entityInfo != null && (entityInfo instanceof ShapeStickerInfoEntity)) {
                ShapeStickerInfoEntity entity = (ShapeStickerInfoEntity) entityInfo;
                Sticker sticker = activeStickerView.getCurrentSticker();
                if (sticker != null && sticker instanceof ShapeSticker) {
                    ((ShapeSticker) sticker).getShapeView().updateShape(entity);
                }
                hideToolPage();
                edited = true;
            }
        } else if (eventCode == 10207) {
            // Text content, colour hex, line spacing multiplier and letter spacing apply only to a
            // current TextSticker2. With no text sticker selected they change nothing but still
            // mark the session edited.
            if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                sticker.setText((String) messageEvent.getMessage());
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            }
            edited = true;
        } else if (eventCode == 10208) {
            if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                sticker.setTextColorHex((String) messageEvent.getMessage());
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            }
            edited = true;
        } else if (eventCode == 10209) {
            if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                sticker.setLineSpacingMultiplier((Float) messageEvent.getMessage());
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            }
            edited = true;
        } else if (eventCode == 10210) {
            if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                sticker.setLetterSpacing((Float) messageEvent.getMessage());
                sticker.updateLayout();
                activeStickerView.redrawStickers();
            }
            edited = true;
        }

        refreshControls();
    }

    /**
     * Turns auto connect off and makes the export background transparent again. Labels whose
     * canvas reports export mode get setStickerEditable(false), reversing the true that
     * printLabels and prepareForExport set before rendering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DeviceManager.getInstance().setAutoConnect(false);

        if (stickerContainer != null) {
            stickerContainer.setBackgroundColor(getResources().getColor(R.color.color00000000));
        }

        if (this.labelViews != null) {
            for (LabelStrickerView labelView : this.labelViews) {
                if (labelView.getmSticker().isExportMode()) {
                    labelView.getmSticker().setStickerEditable(false);
                }
            }
        }
    }

    /**
     * Does nothing until activeStickerView is set. Per-label delete is enabled only when more than
     * one label exists, so the last label cannot be deleted. Move up and move down show only when
     * the active canvas holds two or more stickers.
     */
    public void refreshControls() {
        if (this.activeStickerView != null) {
            this.activeStickerView.getStickerView().getCurrentSticker();

            if (this.labelViews.size() > 1) {
                for (LabelStrickerView labelView : this.labelViews) {
                    labelView.setDeleteClickable(true);
                }
                this.labelViews.size();
            } else {
                for (LabelStrickerView labelView : this.labelViews) {
                    labelView.setDeleteClickable(false);
                }
            }

            if (this.activeStickerView.getStickers().size() > 1) {
                this.moveDownLayout.setVisibility(View.VISIBLE);
                this.moveUpLayout.setVisibility(View.VISIBLE);
            } else {
                this.moveDownLayout.setVisibility(View.GONE);
                this.moveUpLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inserts a new label just after the selected one, or at the top when isToFirst, at the same
     * index in the container and in labelViews. Example: with the selected label at child 2 the
     * new label goes to index 3. With no selection, index stays 0 and the label goes to position
     * 1.
     */
    private LabelStrickerView addLabelView(boolean isToFirst) {
        final LabelStrickerView labelView = new LabelStrickerView(this);
        labelView.setOnLabelStrickeViewListener(this);
        labelView.loadFontSettings();
        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int index = 0;
        if (selectedLabelView != null) {
            int count = stickerContainer.getChildCount();
            for (int j = 0; j < count; ++j) {
                View child = stickerContainer.getChildAt(j);
                if (child == selectedLabelView) {
                    index = j;
                    break;
                }
            }
        }
        int pos;
        if (isToFirst) {
            pos = 0;
        } else {
            pos = index + 1;
        }
        stickerContainer.addView(labelView, pos, slp);
        labelViews.add(pos, labelView);
        selectedLabelView = labelView;

        // The label size is applied after the first layout pass, once the view has real
        // dimensions. The listener removes itself first so it runs only once.
        labelView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                labelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                applyLabelSize(labelView, labelSize);
            }
        });
        hideToolPage();
        // The new label becomes both selected and active, so a following addLabelView inserts
        // after it; consecutive addTextLabel calls therefore keep their order.
        activeStickerView = selectedLabelView.getmSticker();
        refreshControls();

        return labelView;
    }

    /**
     * Any failure while adding is logged, and no label text is set.
     */
    private void addTextLabel(String text) {
        try {
            LabelStrickerView labelView = addLabelView(false);
            labelView.setLabelText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also highlights the new label, which makes it the one getEditingView returns.
     */
    private void addLabelWithText(String text, int tag) {
        try {
            LabelStrickerView labelView = addLabelView(false);
            labelView.setLabelText(text);
            labelView.setLabelFontGravity(tag);
            labelView.setCurLabelBg(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positive sizes are saved to the labelSize preference that onActivityResult reads back. A
     * size of 0 is replaced by 15 after that check, so the replacement is applied but not saved.
     * Until onStickerResized has measured a width, the label sizes itself through setLabelSize;
     * after that, applySize computes the height here.
     */
    public void applyLabelSize(LabelStrickerView labelView, LabelSizeEntity sizeEntity) {
        if (sizeEntity != null) {
            if (sizeEntity.getSize() > 0) {
                PreferencesUtils.putInt("labelSize", sizeEntity.getSize());
            }
            if (sizeEntity.getSize() == 0) {
                sizeEntity.setSize(15);
            }

            if (labelSizeValue == 0.0) {
                labelView.setLabelSize(sizeEntity);
            } else {
                this.applySize(labelView, sizeEntity);
            }
        }
    }

    /**
     * A null theme resets the canvas layout. Otherwise the theme file named by getNineName is
     * loaded from the cache root if it exists, or the presenter downloads it from the theme's
     * image URL. The tool pager closes either way.
     */
    public void applyTheme(StickerThemeEntity entityTheme) {
        if (entityTheme == null) {
            activeStickerView.resetStickerLayout();
        } else {
            String path = (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "theme/" + entityTheme.getNineName();
            if (new File(path).exists()) {
                activeStickerView.loadBackgroundImage(path, entityTheme.getHead_px(), entityTheme.getMiddle_px(), entityTheme.getTail_px());
            } else {
                presenter.startDownloadTask(entityTheme.getAn_image(), entityTheme);
            }
        }
        hideToolPage();
    }

    @Override
    public CommonPresenter getCommonPresenter() {
        return commonPresenter;
    }

    /**
     * Saves the purchase entity as JSON with HTML escaping off, then shows a hint popup that only
     * its own options can close. Choice 0 finishes the editor. Choice 1 opens the buy page built
     * from the entity. Choice 2 shows the shadow guide if enabled, reloads sizes and runs the
     * setup that onCreate deferred.
     */
    @Override
    public void showLabelPrint(LabelPrinteEntity entity) {
        try {
            buyEntity = entity;
            if (entity != null) {
                PreferencesUtils.putString("KEY_NAME_LABEL_PAPER_BUY", new GsonBuilder().disableHtmlEscaping().create().toJson(entity));
            }

            CustomLabelHintPopup customLabelHintPopup = new CustomLabelHintPopup(this, entity, new OnSelectListener() {

                @Override
                public void onSelect(int position, String key) {
                    switch (position) {
                        case 0:
                            finish();
                            break;
                        case 2:
                            boolean isShow = PreferencesUtils.getBoolean("shadow_guide_label", true);
                            shadowGuideView.setVisibility(isShow ? View.VISIBLE : View.GONE);

                            sizeSelectView.reloadSizes();
                            initTools();
                            initLabels();
                            presenter.dataTransfer(LabelActivity.this);
                            break;
                        case 1:
                            String url = CommonUtil.getInstance().buildBuyUrl("https://store.example/thermal-paper", entity);
                            CommonUtil.getInstance().openWebPage(LabelActivity.this, url);
                            break;
                        default:
                            break;
                    }
                }
            });

            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(customLabelHintPopup).show();
        } catch (Exception e) {
            e.printStackTrace();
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

    /**
     * Adds the four tool fragments in pager order and creates baseLabelView. The shadow guide's
     * views are set up only if the guide is currently shown.
     */
    private void initTools() {
        emojiFragment = EmojiToolFragment.newInstance();
        fragments.add(emojiFragment);

        toolsFragment = LabelToolsFragment.newInstance();
        fragments.add(toolsFragment);

        dateFragment = LabelDateFragment.newInstance();
        fragments.add(dateFragment);

        shapeFragment = LabelShapeFragment.newInstance();
        fragments.add(shapeFragment);

        baseLabelView = new LabelStrickerView(this);
        if (shadowGuideView.isShown()) {
            shadowGuideView.setupViews();
        }
    }

    /**
     * Reads the "billData" draft and registers for size selection. A draft with labels either goes
     * through the size-15 check and loadDraft, or is rebuilt after the container's next layout.
     * Without a draft, baseLabelView becomes the only label.
     */
    private void initLabels() {
        draft = (StickerDraft) getIntent().getSerializableExtra("billData");
        sizesList = sizeSelectView.getSizesList();

        sizeSelectView.setOnLabelHightSelectViewListener(this);

        if (draft != null && draft.getLabelDrafts() != null && draft.getLabelDrafts().size() > 0) {
            final List<LabelDraft> drafts = draft.getLabelDrafts();

            int size = drafts.get(0).getSize();
            DevInfoEntity devInfo = DeviceManager.getInstance().getConnectedDevice();
            int paperType = CommonUtil.getInstance().getPrinterType();

            if ((devInfo != null ? devInfo.isA9576() != 0 : (paperType == 2 && PreferencesUtils.getInt("a4PaperTypePopup", 1) != 1)) && size == 15) {
                CustomAutoChgLabelSizePopup customAutoChgLabelSizePopup = new CustomAutoChgLabelSizePopup(this, getResources().getString(R.string.str_label_hint1));
                new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        edited = true;
                        sizesList = sizeSelectView.getSizesList();
                        for (LabelDraft labelDraft : drafts) {
                            labelDraft.setSize(25);
                        }
                        loadDraft(draft);
                    }
                }).asCustom(customAutoChgLabelSizePopup).show();
            } else {
                draftName = draft.getName();

                // Toggling visibility forces a new layout pass, so the global layout listener
                // below runs once the container has a size.
                stickerContainer.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.VISIBLE);
                stickerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        stickerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Draft labels are built inside the layout callback so their sizes apply
                        // to a measured container. labelSize is then read from the selector, and
                        // the size name is shown from the first label.
                        loadDraftLabels(drafts);
                        labelSize = sizeSelectView.getLabelSize();

                        if (drafts.size() > 0) {
                            int size = drafts.get(0).getSize();
                            setSizeText(size);
                        }
                    }
                });
            }
        } else {
            // The loader shown here is dismissed at the end of the layout callback. Cursors,
            // listener, font settings and highlight are set synchronously, before the label joins
            // the container, so early events target baseLabelView.
            isNewLabel = true;
            showLoading();

            activeStickerView = baseLabelView.getmSticker();
            selectedLabelView = baseLabelView;
            stickerContainer.setVisibility(View.GONE);
            stickerContainer.setVisibility(View.VISIBLE);
            stickerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    stickerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    stickerContainer.addView(baseLabelView, slp);
                    labelViews.add(baseLabelView);

                    int fontSize = PreferencesUtils.getInt("font_size9", 22);
                    applyFontSize(fontSize);

                    // labelSize is assigned synchronously after this listener is registered, so it
                    // is already set when the callback runs.
                    int size = labelSize.getSize();
                    setSizeText(size);

                    applyLabelSize(selectedLabelView, labelSize);
                    if (labelViews.size() > 1) {
                        for (LabelStrickerView labelView : labelViews) {
                            labelView.setDeleteClickable(true);
                        }
                    } else {
                        for (LabelStrickerView labelView : labelViews) {
                            labelView.setDeleteClickable(false);
                        }
                    }
                    dismissLoadingDialog();
                }
            });

            baseLabelView.setOnLabelStrickeViewListener(this);
            this.labelSize = sizeSelectView.getLabelSize();
            selectedLabelView.loadFontSettings();

            selectLabel(baseLabelView);
        }
    }

    /**
     * labelCount chooses which tab is highlighted through setLabelCount, and pageIndex chooses the
     * fragment. The offscreen limit equals the page count, so every fragment stays alive while
     * switching. Graffiti on the active canvas is turned off while a tool page is open.
     */
    public void showToolPage(int labelCount, int pageIndex) {
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }
            };
            contentPager.setAdapter(pagerAdapter);
            contentPager.setNoScroll(true);
            contentPager.setOffscreenPageLimit(fragments.size());
        }

        setLabelCount(labelCount);
        contentPager.setVisibility(View.VISIBLE);
        contentPager.setCurrentItem(pageIndex, false);
        contentPager.requestLayout();
        contentPager.setFocusable(false);
        activeStickerView.setGraffitiable(false);
    }

    /**
     * Replaces the session with curDraft without the layout deferral used in initLabels.
     * labelViews is cleared here and the container is cleared in loadDraftLabels.
     */
    private void loadDraft(StickerDraft curDraft) {
        this.draft = curDraft;
        draftName = draft.getName();
        labelViews.clear();
        if (draft != null && draft.getLabelDrafts() != null && draft.getLabelDrafts().size() > 0) {
            List<LabelDraft> drafts = draft.getLabelDrafts();
            loadDraftLabels(drafts);

            labelSize = sizeSelectView.getLabelSize();

            if (drafts.size() > 0) {
                int size = drafts.get(0).getSize();
                setSizeText(size);
            }
        }
    }

    /**
     * Rebuilds one label view per LabelDraft, in order. A draft with a template entity stores it,
     * reloads sizes and hides the add-label button. Each label's size is matched by value in
     * sizesList, and a size with no match is not applied. At the end the first label becomes
     * selected and active, while the highlight goes to baseLabelView.
     */
    private void loadDraftLabels(List<LabelDraft> drafts) {
        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        stickerContainer.removeAllViews();
        for (LabelDraft labelDraft : drafts) {
            paperSize = labelDraft.getSize();
            LabelTempRightEntity entityTempRight = labelDraft.getTempRightEntity();
            if (entityTempRight != null) {
                PreferencesUtils.putObject("LABE_TEMP_ENTITY", entityTempRight);
                sizeSelectView.reloadSizes();
            }
            LabelStrickerView labelView = new LabelStrickerView(this);
            stickerContainer.addView(labelView, slp);
            labelViews.add(labelView);
            labelView.setOnLabelStrickeViewListener(this);
            restoreStickers(labelView.getmSticker(), labelDraft);
            if (entityTempRight != null) {
                addLabelLayout.setVisibility(View.INVISIBLE);
            }
            for (LabelSizeEntity sizeEntity : sizesList) {
                if (sizeEntity.getSize() == paperSize) {
                    applyLabelSize(labelView, sizeEntity);
                    break;
                }
            }
        }

        selectedLabelView = labelViews.get(0);
        activeStickerView = selectedLabelView.getmSticker();

        this.selectLabel(baseLabelView);
    }

    /**
     * Rebuilds a canvas from a LabelDraft. It clears the stickers, restores the canvas text
     * field's content, size, style and font, then recreates each saved sticker by type with its
     * saved matrix. Text stickers whose font file must be downloaded are added only when that
     * download succeeds, so they appear after the others.
     */
    public void restoreStickers(final ExNoScrollSticker activeStickerView, LabelDraft labelDraft) {
        activeStickerView.getStickers().clear();
        String textEditContent = labelDraft.getEditContent();
        // Non-empty draft edit content becomes a text sticker 250 dp wide at the font_size9 size,
        // fitted with a width of 100 dp.
        if (!textEditContent.isEmpty()) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            int fontSize = PreferencesUtils.getInt("font_size9", 22);
            TextSticker2 textStickerItem = new TextSticker2(getApplicationContext());
            textStickerItem.setText(textEditContent);
            textStickerItem.setFixedWidth((int) (displayMetrics.density * 250.0F));
            textStickerItem.setTextSize(fontSize * getResources().getDisplayMetrics().density);
            textStickerItem.markDirty();
            textStickerItem.updateLayout();

            activeStickerView.addStickerFit(textStickerItem, (int) (displayMetrics.density * 100.0F));
        }
        // Kept in pendingFontSize so the text tool shows this size the next time it opens.
        this.pendingFontSize = labelDraft.getTextSize();
        activeStickerView.setFontSize(pendingFontSize);

        if (textToolFragment != null) {
            textToolFragment.setFontSize(pendingFontSize);
        }
        activeStickerView.setFontBold(labelDraft.isTextBold());
        activeStickerView.setFontItalic(labelDraft.getTextItalic() != 0.0F);
        activeStickerView.setFontUnderline(labelDraft.isTextUnderline());
        activeStickerView.setFontGravity(labelDraft.getTextGravity());

        // A missing typeface file makes the presenter download it using the draft's id and URL;
        // the id is parsed as an integer.
        if (!TextUtils.isEmpty(labelDraft.getTextTypefacePath())) {
            File file = new File(labelDraft.getTextTypefacePath());
            if (!file.exists()) {
                showLoading();
                TtfEntity ttfInfo = new TtfEntity();
                ttfInfo.setId(Integer.valueOf(labelDraft.getTextTypefaceId()));
                ttfInfo.setFile_ttf(labelDraft.getTextTypefaceUrl());
                presenter.startDownloadTask(labelDraft, ttfInfo);
            } else {
                try {
                    Typeface typefaceFile = Typeface.createFromFile(labelDraft.getTextTypefacePath());
                    activeStickerView.setTypefacePath(labelDraft.getTextTypefacePath());
                    activeStickerView.setTypefaceId(labelDraft.getTextTypefaceId());
                    activeStickerView.setTypefaceUrl(labelDraft.getTextTypefaceUrl());
                    activeStickerView.setTypeface(typefaceFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        int width = (int) paperScale * paperSize - activeStickerView.getPaddingBottom() - activeStickerView.getPaddingTop();

        // Each time or shape entry in getDraftStickers takes the next element of its own list. The
        // counters advance even when the list is too short, so the nth TimeDraftEntity always
        // pairs with the nth saved time info, which is the order buildLabelDraft writes them in.
        int isShapeIndex = 0;
        int isTimeIndex = 0;
        for (final DraftStickerEntity draftSticker : labelDraft.getDraftStickers()) {
            if (draftSticker instanceof DrawableDraftEntity) {
                String imagePath = draftSticker.getPath();
                // Image stickers whose file no longer exists are skipped.
                if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                    Sticker drawableSticker = new ImageStickerItem(this, imagePath);
                    drawableSticker.getMatrix().setValues(draftSticker.getMartixValues());
                    activeStickerView.addRestoredSticker(drawableSticker);
                }
            } else if (draftSticker instanceof TextDraftEntity) {
                final TextDraftEntity entity = (TextDraftEntity) draftSticker;

                File bubbleFile = FileUtil.getBubbleFileByKey(entity.getBubbleId());
                String fontId = entity.getTextTypefaceId();

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                // No bubble id gives a plain text sticker. With a bubble id, the bubble file must
                // exist or the sticker is skipped.
                if (TextUtils.isEmpty(entity.getBubbleId())) {
                    final TextSticker2 textStickerItem = new TextSticker2(getApplicationContext());
                    textStickerItem.setFixedWidth(entity.getScaleTextWidth());
                    textStickerItem.setFakeBold(entity.isTextBold());
                    // Italic is restored only when the saved value is exactly -0.5.
                    textStickerItem.setItalic(entity.getTextItalic() == -0.5F);
                    textStickerItem.setUnderline(entity.isTextUnderline());
                    textStickerItem.setStrikeThrough(entity.isStrikeThru());
                    textStickerItem.setFontId(fontId);

                    Layout.Alignment alignment;
                    // Saved gravity 2 becomes ALIGN_OPPOSITE, 1 becomes ALIGN_CENTER, and anything
                    // else becomes ALIGN_NORMAL, matching how onStickerFocus reads gravity back.
                    if (entity.getTextGravity() == 2) {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    } else if (entity.getTextGravity() == 1) {
                        alignment = Layout.Alignment.ALIGN_CENTER;
                    } else {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    }
                    textStickerItem.setAlignment(alignment);
                    textStickerItem.setTextColor(entity.getTextColor());
                    textStickerItem.setText(entity.getEditContent());
                    textStickerItem.setLetterSpacing(entity.getTextLetterSpace());
                    textStickerItem.setLineSpacingMultiplier(entity.getTextLineSpace());
                    textStickerItem.setFixedWidth((int) (displayMetrics.density * 250.0F));
                    textStickerItem.setTextSize(entity.getTextSize() * displayMetrics.density);
                    textStickerItem.setMargins(entity.getPaddingLeft(), entity.getPaddingTop(), entity.getPaddingRight(), entity.getPaddingBottom());
                    textStickerItem.updateLayout();

                    // Ids that are empty, "0" or "-1" skip the font lookup, and the sticker is
                    // added at once with its default typeface.
                    if (!TextUtils.isEmpty(fontId) && !"0".equals(fontId) && !"-1".equals(fontId)) {
                        File file = FileUtil.getTtfFile(Integer.valueOf(fontId));
                        if (file.exists()) {
                            Typeface typeface = Typeface.createFromFile(file.getPath());
                            textStickerItem.setFontFamily(file.getPath());
                            textStickerItem.setFontAlias(entity.getTextTypefaceUrl());
                            textStickerItem.setTypeface(typeface);
                            textStickerItem.getMatrix().setValues(draftSticker.getMartixValues());
                            activeStickerView.addRestoredSticker(textStickerItem);
                        } else {
                            int fontFileId;
                            try {
                                fontFileId = Integer.valueOf(fontId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                fontFileId = 0;
                            }
                            if (fontFileId != 0) {
                                String fontUrl = entity.getTextTypefacePath();
                                // The download is started with the draft's typeface path as its
                                // argument. onSuccess applies the font, restores the matrix and
                                // adds the sticker; onFailed only logs, so after a failed download
                                // that sticker is never added.
                                DownloadTask downloadTask = new DownloadTask(3, fontFileId, new DownloadCallback() {
                                    @Override
                                    public void onFailed() {
                                        Logger.log(getResources().getString(R.string.loadFailed));
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        try {
                                            Typeface typeface = Typeface.createFromFile(file.getPath());
                                            textStickerItem.setFontFamily(file.getPath());
                                            textStickerItem.setFontAlias(entity.getTextTypefaceUrl());
                                            textStickerItem.setTypeface(typeface);
                                            textStickerItem.getMatrix().setValues(draftSticker.getMartixValues());
                                            activeStickerView.addRestoredSticker(textStickerItem);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                downloadTask.execute(fontUrl);
                            }
                        }
                    } else {
                        textStickerItem.getMatrix().setValues(draftSticker.getMartixValues());
                        activeStickerView.addRestoredSticker(textStickerItem);
                    }
                } else if (bubbleFile.exists()) {
                    Drawable background = Drawable.createFromPath(bubbleFile.getPath());
                    Bitmap bitmap = BitmapFactory.decodeFile(bubbleFile.getPath());

                    TextSticker2 textStickerItem;

                    // If the bubble file cannot be decoded as a drawable and a bitmap, the sticker
                    // is built without a background or source size, but keeps all text settings.
                    if (background != null && bitmap != null) {
                        textStickerItem = new TextSticker2(getApplicationContext());
                        textStickerItem.setLabel(entity.getBubbleId());
                        textStickerItem.setTextWithFallback(bubbleFile.getPath());
                        textStickerItem.setDrawable(background);
                        textStickerItem.setFakeBold(entity.isTextBold());
                        textStickerItem.setItalic(entity.getTextItalic() == -0.5F);
                        textStickerItem.setUnderline(entity.isTextUnderline());
                        textStickerItem.setStrikeThrough(entity.isStrikeThru());
                        textStickerItem.setFontId(fontId);
                        Layout.Alignment alignment;
                        if (entity.getTextGravity() == 2) {
                            alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        } else if (entity.getTextGravity() == 1) {
                            alignment = Layout.Alignment.ALIGN_CENTER;
                        } else {
                            alignment = Layout.Alignment.ALIGN_NORMAL;
                        }
                        textStickerItem.setAlignment(alignment);
                        textStickerItem.setTextColor(entity.getTextColor());
                        textStickerItem.setLetterSpacing(entity.getTextLetterSpace());
                        textStickerItem.setLineSpacingMultiplier(entity.getTextLineSpace());
                        textStickerItem.setText(entity.getEditContent());
                        textStickerItem.setFixedWidth((int) (displayMetrics.density * 250.0F));
                        textStickerItem.setTextSize(entity.getTextSize() * displayMetrics.density);
                        textStickerItem.setSourceSize(bitmap.getWidth(), bitmap.getHeight());
                        textStickerItem.setMargins(entity.getPaddingLeft(), entity.getPaddingTop(), entity.getPaddingRight(), entity.getPaddingBottom());
                        textStickerItem.updateLayout();
                    } else {
                        textStickerItem = new TextSticker2(getApplicationContext());
                        textStickerItem.setLabel(entity.getBubbleId());
                        textStickerItem.setTextWithFallback(bubbleFile.getPath());
                        textStickerItem.setFakeBold(entity.isTextBold());
                        textStickerItem.setItalic(entity.getTextItalic() == -0.5F);
                        textStickerItem.setUnderline(entity.isTextUnderline());
                        textStickerItem.setStrikeThrough(entity.isStrikeThru());
                        textStickerItem.setFontId(fontId);

                        Layout.Alignment alignment;
                        if (entity.getTextGravity() == 2) {
                            alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        } else if (entity.getTextGravity() == 1) {
                            alignment = Layout.Alignment.ALIGN_CENTER;
                        } else {
                            alignment = Layout.Alignment.ALIGN_NORMAL;
                        }
                        textStickerItem.setAlignment(alignment);
                        textStickerItem.setTextColor(entity.getTextColor());
                        textStickerItem.setLetterSpacing(entity.getTextLetterSpace());
                        textStickerItem.setLineSpacingMultiplier(entity.getTextLineSpace());
                        textStickerItem.setText(entity.getEditContent());
                        textStickerItem.setFixedWidth((int) (displayMetrics.density * 250.0F));
                        textStickerItem.setTextSize(entity.getTextSize() * displayMetrics.density);
                        textStickerItem.setMargins(entity.getPaddingLeft(), entity.getPaddingTop(), entity.getPaddingRight(), entity.getPaddingBottom());
                        textStickerItem.updateLayout();
                    }

                    if (!TextUtils.isEmpty(fontId) && !"0".equals(fontId) && !"-1".equals(fontId)) {
                        File file = FileUtil.getTtfFile(Integer.valueOf(fontId));
                        if (file.exists()) {
                            Typeface typeface = Typeface.createFromFile(file.getPath());
                            textStickerItem.setFontFamily(file.getPath());
                            textStickerItem.setFontAlias(entity.getTextTypefaceUrl());
                            textStickerItem.setTypeface(typeface);
                            textStickerItem.getMatrix().setValues(draftSticker.getMartixValues());
                            activeStickerView.addRestoredSticker(textStickerItem);
                        } else {
                            int fontFileId;
                            try {
                                fontFileId = Integer.valueOf(fontId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                fontFileId = 0;
                            }
                            if (fontFileId != 0) {
                                String textFontUrl = entity.getTextTypefacePath();
                                // A final copy is needed so the anonymous download callback can
                                // reach the sticker.
                                final TextSticker2 finalTextStickerItem = textStickerItem;
                                DownloadTask downloadTask = new DownloadTask(3, fontFileId, new DownloadCallback() {
                                    @Override
                                    public void onFailed() {
                                        Logger.log(getResources().getString(R.string.loadFailed));
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        try {
                                            Typeface typeface = Typeface.createFromFile(file.getPath());
                                            finalTextStickerItem.setFontFamily(file.getPath());
                                            finalTextStickerItem.setFontAlias(entity.getTextTypefaceUrl());
                                            finalTextStickerItem.setTypeface(typeface);
                                            finalTextStickerItem.getMatrix().setValues(draftSticker.getMartixValues());
                                            activeStickerView.addRestoredSticker(finalTextStickerItem);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                downloadTask.execute(textFontUrl);
                            }
                        }
                    } else {
                        textStickerItem.getMatrix().setValues(draftSticker.getMartixValues());
                        activeStickerView.addRestoredSticker(textStickerItem);
                    }
                }
            } else if (draftSticker instanceof TimeDraftEntity) {
                TimeDraftEntity entity = (TimeDraftEntity) draftSticker;
                List<TimeStickerInfoEntity> timeStickerList = labelDraft.getTimeSticker();
                if (timeStickerList != null && timeStickerList.size() > isTimeIndex) {
                    activeStickerView.addTimeSticker(entity, timeStickerList.get(isTimeIndex), width);
                }
                isTimeIndex++;
            } else if (draftSticker instanceof ShapeDraftEntity) {
                ShapeDraftEntity entity = (ShapeDraftEntity) draftSticker;
                List<ShapeStickerInfoEntity> shapeStickerList = labelDraft.getShapeSticker();
                if (shapeStickerList != null && shapeStickerList.size() > isShapeIndex) {
                    activeStickerView.addShapeSticker(entity, shapeStickerList.get(isShapeIndex), width);
                }
                isShapeIndex++;
            }
        }
    }

    /**
     * Installs four icons, each with its own handler: delete, scale, drag/rotate and mirror,
     * passing position values 0, 3, 1 and 2 in that order. applySize calls this every time it
     * runs.
     */
    public void setStickerIcons(ExNoScrollSticker stickerView) {
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.all_ic_delete_nor), 0);
        deleteIcon.setListener(new DeleteHandler());
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.all_ic_zoom_nor), 3);
        zoomIcon.setListener(new StickerScaleListener());
        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.all_ic_rotation_nor), 1);
        rotateIcon.setListener(new StickerDragListener());
        StickerIcon mirrorIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.all_ic_mirror_nor), 2);
        mirrorIcon.setListener(new MirrorAction());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, rotateIcon, mirrorIcon));
    }

    /**
     * setLabelCount(-1) clears every tab highlight, since no tab matches -1. When the pager
     * exists, it is hidden and stickers in labels other than the selected one are deselected.
     * Every label then re-applies its own highlight state.
     */
    @Override
    public void hideToolPage() {
        this.setLabelCount(-1);
        if (this.pagerAdapter != null) {
            this.contentPager.setVisibility(View.GONE);
            this.contentPager.setFocusable(false);

            for (LabelStrickerView labelView : this.labelViews) {
                if (labelView != this.selectedLabelView) {
                    labelView.getmSticker().setSelect(false);
                }
            }
        }

        for (LabelStrickerView labelView : this.labelViews) {
            // Re-applying each label's current highlight refreshes its background without changing
            // which label is highlighted.
            labelView.setCurLabelBg(labelView.isCurLabelBg());
        }
    }

    @Override
    public void onStickerTap(LabelStrickerView labelView) {
    }

    @Override
    public void onStickerDrag(LabelStrickerView labelView) {
        // Dragging a sticker counts as an edit.
        this.edited = true;
    }

    /**
     * Moves the cursors and highlight to the label, then syncs the text tool. If the current
     * sticker is text, the tool mirrors that sticker; otherwise it mirrors the canvas text field.
     */
    @Override
    public void onBubbleEdit(LabelStrickerView labelView) {
        this.selectedLabelView = labelView;
        hideToolPage();
        this.activeStickerView = this.selectedLabelView.getmSticker();
        refreshControls();
        selectLabel(labelView);

        if (activeStickerView != null && textToolFragment != null) {
            Sticker sticker = activeStickerView.getCurrentSticker();
            if (sticker != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                TextSticker2 textSticker = (TextSticker2) activeStickerView.getCurrentSticker();
                textToolFragment.setColorIndex(9);
                textToolFragment.setFontSize(textSticker.getEffectiveTextSize());
                boolean isBold = textSticker.isFakeBold();
                boolean isUnderline = textSticker.isUnderline();
                boolean isItalic = textSticker.getTextSkew() != 0.0F;
                textToolFragment.setStyleStates(isBold, isUnderline, isItalic);

                int textAlign = textSticker.getGravity();
                if (textAlign == 2) {
                    textToolFragment.alignRight();
                } else if (textAlign == 1) {
                    textToolFragment.alignCenter();
                } else {
                    textToolFragment.alignLeft();
                }
            } else {
                // With no text sticker current, the tool gets colour index 6 and either
                // pendingFontSize (used once) or the font_size6 preference. Style comes from the
                // text field's Paint and alignment from getFontGravity.
                textToolFragment.setColorIndex(6);
                if (pendingFontSize != 0) {
                    textToolFragment.setFontSize(pendingFontSize);
                    pendingFontSize = 0;
                } else {
                    int fontSize = PreferencesUtils.getInt("font_size6", 22);
                    textToolFragment.setFontSize(fontSize);
                }

                boolean isBold = activeStickerView.getEditText().getPaint().isFakeBoldText();
                boolean isUnderline = activeStickerView.getEditText().getPaint().isUnderlineText();
                boolean isItalic = activeStickerView.getEditText().getPaint().getTextSkewX() != 0.0F;
                textToolFragment.setStyleStates(isBold, isUnderline, isItalic);

                int align = activeStickerView.getFontGravity();
                if (align == 21) {
                    textToolFragment.alignRight();
                } else if (align == 17) {
                    textToolFragment.alignCenter();
                } else {
                    textToolFragment.alignLeft();
                }
            }
        }
    }

    /**
     * Highlights at most one tab, the one whose number equals type: text 0, bubble 1, QR 2,
     * barcode 3, emoji 4, picture 5, camera 6, tools 7, date 8, shape 9. Any other value, such as
     * -1, clears all highlights.
     */
    @Override
    public void setLabelCount(int type) {
        textTab.setBackgroundResource(type == 0 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        templateTab.setBackgroundResource(type == 1 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        picTab.setBackgroundResource(type == 5 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        cameraTab.setBackgroundResource(type == 6 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        qrCodeTab.setBackgroundResource(type == 2 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        barCodeTab.setBackgroundResource(type == 3 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        emojiTab.setBackgroundResource(type == 4 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        toolsTab.setBackgroundResource(type == 7 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        dateTab.setBackgroundResource(type == 8 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
        shapeTab.setBackgroundResource(type == 9 ? R.color.colorF9F9F9 : R.color.colorFFFFFF);
    }

    /**
     * True for printer type 2 or the device families reported by DeviceManager; used only to
     * decide whether click events are reported.
     */
    private boolean isA4Device() {
        return CommonUtil.getInstance().getPrinterType() == 2 || DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice();
    }

    /**
     * Ignores rapid repeat clicks through ClickUtils, then dispatches on the view id. Tool tabs
     * toggle: tapping a tab whose page is already showing hides the pager.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            hideToolPage();
            // Closing with unsaved edits goes through saveLabel with exit set, which ends in
            // finish or stays open depending on the choices made.
            if (edited) {
                saveLabel(true);
            } else {
                finish();
            }
        } else if (id == R.id.imgCloseBuyHint) {
            CustomPlpCloseBuyHintPopup customHintPopup = new CustomPlpCloseBuyHintPopup(this, new OnSelectListener() {
                @Override
                public void onSelect(int position, String key) {
                    // Whichever option is chosen, the hint is hidden and the preference stores
                    // false so it stays hidden.
                    PreferencesUtils.putBoolean("KEY_NAME_LABEL_BUY_HINT", false);
                    buyHintLayout.setVisibility(View.GONE);
                }
            });

            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(customHintPopup).show();
        } else if (id == R.id.ivDelete) {
            CommonUtil.getInstance().hideKeyboard(this);
            // Removes the canvas's current sticker; refreshControls then hides the move buttons if
            // one sticker or none remains.
            this.activeStickerView.getStickerView().removeCurrentSticker();
            refreshControls();
        } else if (id == R.id.llAddLabel) {
            CommonUtil.getInstance().hideKeyboard(this);
            // A new blank label is added only while a positive label size is set.
            if (this.labelSize != null && this.labelSize.getSize() > 0) {
                addTextLabel("");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            hideToolPage();
            refreshControls();
        } else if (id == R.id.llBarCode) {
            CommonUtil.getInstance().hideKeyboard(this);
            // Barcode, QR and tools all show page 1 but highlight different tabs (3, 2 and 7).
            // Tapping any of them while page 1 is visible closes the pager.
            if (contentPager.getVisibility() == View.VISIBLE && contentPager.getCurrentItem() == 1) {
                hideToolPage();
                setLabelCount(-1);
            } else {
                showToolPage(3, 1);
            }
            refreshControls();
        } else if (id == R.id.llBubble) {
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u6807\u7b7e\u7f16\u8f91_\u6846");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            hideToolPage();
            setLabelCount(-1);
            // The posted bubble event is handled in onEvent, which calls addBubbleSticker with an
            // empty entity and so adds a plain text sticker.
            EventBus.getDefault().post(new MessageEvent(10116, new BubbleDataEntity()));
            refreshControls();
        } else if (id == R.id.llBuyPaper) {
            if (buyEntity == null) {
                buyEntity = new LabelPrinteEntity();
            }
            String url = CommonUtil.getInstance().buildBuyUrl("https://store.example/thermal-paper", buyEntity);
            CommonUtil.getInstance().openWebPage(this, url);
        } else if (id == R.id.llCamera) {
            picTab.setSelected(false);
            cameraTab.setSelected(true);
            CommonUtil.getInstance().hideKeyboard(this);
            hideToolPage();
            setLabelCount(6);
            refreshControls();
            // Marks the camera tab selected before the presenter opens the camera, so
            // onListUpdated posts results under the camera's event code.
            presenter.onCameraClick(this, commonPresenter);
        } else if (id == R.id.llDate) {
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u6807\u7b7e\u7f16\u8f91_\u8868\u60c5");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            if (contentPager.getVisibility() == View.VISIBLE && contentPager.getCurrentItem() == 2) {
                hideToolPage();
                setLabelCount(-1);
            } else {
                showToolPage(8, 2);
            }
            refreshControls();
        } else if (id == R.id.llDraft) {
            CommonUtil.getInstance().hideKeyboard(this);
            LabelDraftActivity.start(this);
            refreshControls();
        } else if (id == R.id.llEmoji) {
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u6807\u7b7e\u7f16\u8f91_\u8868\u60c5");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            if (contentPager.getVisibility() == View.VISIBLE && contentPager.getCurrentItem() == 0) {
                hideToolPage();
                setLabelCount(-1);
            } else {
                showToolPage(4, 0);
                emojiFragment.refreshEmojis();
            }
            refreshControls();
        } else if (id == R.id.llMain) {
            CommonUtil.getInstance().hideKeyboard(this);
            hideToolPage();
            this.activeStickerView.setSelect(false);
            this.activeStickerView.invalidate();
            refreshControls();
        } else if (id == R.id.llMoveDown) {
            CommonUtil.getInstance().hideKeyboard(this);
            this.activeStickerView.moveStickerBackward();
            // After reordering, onStickerFocus re-syncs the cursors, highlight and text tool with
            // the selected label.
            onStickerFocus(selectedLabelView);
            refreshControls();
        } else if (id == R.id.llMoveUp) {
            CommonUtil.getInstance().hideKeyboard(this);
            this.activeStickerView.moveStickerForward();
            onStickerFocus(selectedLabelView);
            refreshControls();
        } else if (id == R.id.llPic) {
            picTab.setSelected(true);
            cameraTab.setSelected(false);
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u6807\u7b7e\u7f16\u8f91_\u56fe\u7247");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            hideToolPage();
            setLabelCount(5);
            refreshControls();
            // Picked paths are compressed like selector results and return through onListUpdated,
            // where the selected picture tab picks the event code.
            CommonUtil.getInstance().showPicSourceDialog(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    ImagePickerHelper.getInstance().startPicker(LabelActivity.this, 3, new ImagePickerHelper.PickListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(String errorMessage) {
                        }

                        @Override
                        public void onImagesPicked(List imagePaths) {
                            Logger.log("imagePaths = " + imagePaths);
                            if (!imagePaths.isEmpty()) {
                                ArrayList listPath = new ArrayList<>(imagePaths);
                                commonPresenter.compress(listPath);
                            }
                        }
                    });
                }
            });
        } else if (id == R.id.llPrint) {
            // setLabelTemplateCCM runs only while the add-label button is hidden, which
            // loadDraftLabels and the template event do when a template entity is present.
            if (!addLabelLayout.isShown()) {
                presenter.setLabelTemplateCCM();
            }
            // Set before the connection check, so a connection made through request 1010 can
            // resume this print.
            printPending = true;
            hideToolPage();
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent(draft == null ? "A4_\u6807\u7b7e\u7f16\u8f91_\u6253\u5370"
                        : "A4_\u8349\u7a3f\u7bb1_\u7f16\u8f91\u6807\u7b7e_\u6253\u5370");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            // A result of -1 shows the connect prompt. Any other result prints immediately if at
            // least one label has content.
            CommonUtil.getInstance().checkBeforePrint(this, 1, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (position == -1) {
                        DeviceManager.getInstance().showConnectPrompt(LabelActivity.this);
                    } else {
                        if (hasEditingLabel()) {
                            printLabels();
                        }
                        refreshControls();
                    }
                }
            });
        } else if (id == R.id.llQrCode) {
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u6807\u7b7e\u7f16\u8f91_\u4e8c\u7ef4\u7801");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            if (contentPager.getVisibility() == View.VISIBLE && contentPager.getCurrentItem() == 1) {
                hideToolPage();
                setLabelCount(-1);
            } else {
                showToolPage(2, 1);
            }
            refreshControls();
        } else if (id == R.id.llSave) {
            hideToolPage();
            CommonUtil.getInstance().hideKeyboard(this);
            saveLabel(false);
            refreshControls();
        } else if (id == R.id.llShape) {
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u6807\u7b7e\u7f16\u8f91_\u8868\u60c5");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            if (contentPager.getVisibility() == View.VISIBLE && contentPager.getCurrentItem() == 3) {
                hideToolPage();
                setLabelCount(-1);
            } else {
                showToolPage(9, 3);
            }
            refreshControls();
        } else if (id == R.id.llText) {
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u6807\u7b7e\u7f16\u8f91_\u5b57\u4f53");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            if (contentPager.getVisibility() == View.VISIBLE && contentPager.getCurrentItem() == 0) {
                hideToolPage();
                setLabelCount(-1);
            } else {
                showToolPage(0, 0);
                if (textToolFragment != null) {
                    textToolFragment.showPageLine();

                    // The text tool's size comes from the current text sticker, then from
                    // pendingFontSize used once, then from the font_size6 preference, in that
                    // order of preference.
                    if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                        TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
                        textToolFragment.setFontSize(sticker.getEffectiveTextSize());
                    } else if (pendingFontSize != 0) {
                        textToolFragment.setFontSize(pendingFontSize);
                        pendingFontSize = 0;
                    } else {
                        int fontSize = PreferencesUtils.getInt("font_size6", 22);
                        textToolFragment.setFontSize(fontSize);
                    }

                    if (activeStickerView != null && activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
                        textToolFragment.setColorIndex(9);
                    } else {
                        textToolFragment.setColorIndex(6);
                    }
                }
            }
            refreshControls();
        } else if (id == R.id.llTools) {
            if (isA4Device()) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u6807\u7b7e\u7f16\u8f91_\u8868\u60c5");
            }
            CommonUtil.getInstance().hideKeyboard(this);
            if (contentPager.getVisibility() == View.VISIBLE && contentPager.getCurrentItem() == 1) {
                hideToolPage();
                setLabelCount(-1);
            } else {
                showToolPage(7, 1);
            }
            refreshControls();
        }
    }

    /**
     * A current text sticker gets the size times screen density, e.g. 22 becomes 66 px at density
     * 3. Otherwise every label's canvas text field gets the raw size.
     */
    private void applyFontSize(int size) {
        if (activeStickerView.getCurrentSticker() != null && activeStickerView.getCurrentSticker() instanceof TextSticker2) {
            TextSticker2 sticker = (TextSticker2) activeStickerView.getCurrentSticker();
            sticker.setTextSize(size * getResources().getDisplayMetrics().density);
            sticker.updateLayout();
            activeStickerView.redrawStickers();
        } else {
            if (labelViews != null) {
                for (LabelStrickerView stickerView : labelViews) {
                    stickerView.getmSticker().setFontSize(size);
                }
            }
        }
    }

    /**
     * Example: 30 selects the third entry of R.array.labels. Any size not listed, such as 20,
     * selects the sixth.
     */
    private void setSizeText(int size) {
        String sizeName;
        String[] sizes = getResources().getStringArray(R.array.labels);

        switch (size) {
            case 15:
                sizeName = sizes[0];
                break;
            case 25:
                sizeName = sizes[1];
                break;
            case 30:
                sizeName = sizes[2];
                break;
            case 40:
                sizeName = sizes[3];
                break;
            case 50:
                sizeName = sizes[4];
                break;
            default:
                sizeName = sizes[5];
                break;
        }
        sizeSelectView.setSize(sizeName);
    }

    /**
     * Shown only when at least two labels exist, and the confirm path checks again. After removal,
     * delete stays enabled only while more than one label remains.
     */
    private void showDeletePopup() {
        if (labelViews.size() < 2) {
            return;
        }

        CustomDeletePopup customDeletePopup = new CustomDeletePopup(this, new OnSelectListener() {
            @Override
            public void onSelect(int position, String key) {
                if (labelViews.size() > 1) {
                    LabelStrickerView labelView = getEditingView();
                    if (labelView != null) {
                        stickerContainer.removeView(labelView);
                        labelViews.remove(labelView);
                    }

                    // The last label in the list, not a neighbour of the removed one, becomes
                    // selected, active and highlighted.
                    LabelStrickerView lastView = labelViews.get(labelViews.size() - 1);
                    selectedLabelView = lastView;
                    activeStickerView = lastView.getmSticker();
                    selectLabel(lastView);
                    if (labelViews.size() > 1) {
                        for (LabelStrickerView strickerView : labelViews) {
                            strickerView.setDeleteClickable(true);
                        }
                    } else {
                        for (LabelStrickerView strickerView : labelViews) {
                            strickerView.setDeleteClickable(false);
                        }
                    }
                }
            }
        });

        new XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(customDeletePopup).show();
    }

    /**
     * Highlights exactly the given label and clears every other one; the highlight is what
     * getEditingView uses to find the label being edited.
     */
    public void selectLabel(LabelStrickerView labelView) {
        for (LabelStrickerView strickerView : labelViews) {
            strickerView.setCurLabelBg(strickerView == labelView);
        }
    }

    /**
     * Returns the first highlighted label, or null when none is highlighted, for example after
     * prepareForExport or printLabels clears all highlights.
     */
    public LabelStrickerView getEditingView() {
        if (labelViews != null) {
            for (LabelStrickerView sView : labelViews) {
                if (sView.isCurLabelBg()) {
                    return sView;
                }
            }
        }

        return null;
    }

    /**
     * Skips labels that are not visible or have no height yet, so the list can be shorter than
     * labelViews.
     */
    private List<Bitmap> collectLabelBitmaps() {
        List<Bitmap> mList = new ArrayList<>();
        if (labelViews != null) {
            for (int i = 0; i < labelViews.size(); i++) {
                LabelStrickerView sView = labelViews.get(i);

                if (sView.getVisibility() == View.VISIBLE && sView.getHeight() > 0) {
                    mList.add(sView.getmSticker().getStickerBitmap());
                }
            }
        }

        return mList;
    }

    /**
     * A new label goes straight to the save prompt. An existing draft is confirmed first, then a
     * replace popup asks: choice 1 saves, finishing or staying according to exit, while any other
     * choice with exit set posts the sticky event and finishes without saving.
     */
    private void saveLabel(final boolean exit) {
        if (draft == null) {
            showSaveNewDraft(exit);
        } else {
            DialogUtils.getInstance().checkDraftSave(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean confirmed) {
                    if (confirmed) {
                        CustomReplaceHintPopup customReplaceHintPopup = new CustomReplaceHintPopup(LabelActivity.this, exit, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String key) {
                                if (position == 1) {
                                    if (exit) {
                                        saveDraftAndFinish(draftName);
                                    } else {
                                        saveAndKeep(draftName);
                                    }
                                } else if (exit) {
                                    stickerContainer.setBackgroundColor(getResources().getColor(R.color.color00000000));
                                    // A sticky post, so a receiver that registers later still gets
                                    // the event; every finishing save or discard path in this
                                    // class posts it.
                                    EventBus.getDefault().postSticky(new MessageEvent(10038, null));
                                    finish();
                                }
                            }
                        });
                        new XPopup.Builder(LabelActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                .asCustom(customReplaceHintPopup).show();
                    }
                }
            });
        }
    }

    /**
     * A confirmed prompt saves under draftName and then finishes or stays, according to exit. A
     * declined prompt finishes only when exit is set.
     */
    public void showSaveNewDraft(final boolean exit) {
        DialogUtils.getInstance().checkDraftSave(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean confirmed) {
                if (confirmed) {
                    if (exit) {
                        saveDraftAndFinish(draftName);
                    } else {
                        saveAndKeep(draftName);
                    }
                } else if (exit) {
                    finish();
                }
            }
        });
    }

    /**
     * Captures one label as a LabelDraft at the current paperSize, with the stored template entity
     * if any. It records one entry per sticker in the canvas's order, the parallel time and shape
     * info lists, and the canvas text field's content, size, font and style.
     */
    private LabelDraft buildLabelDraft(LabelStrickerView stickerView) {
        LabelDraft labelDraft;
        LabelTempRightEntity entityTempRight = (LabelTempRightEntity) PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class);
        if (entityTempRight != null) {
            labelDraft = new LabelDraft(paperSize, entityTempRight);
        } else {
            labelDraft = new LabelDraft(paperSize);
        }
        List<TimeStickerInfoEntity> timeStickers = labelDraft.getTimeSticker();
        List<ShapeStickerInfoEntity> shapeStickers = labelDraft.getShapeSticker();

        ExNoScrollSticker view = stickerView.getmSticker();

        for (Sticker sticker : view.getStickers()) {
            if (sticker instanceof ImageStickerItem) {
                DrawableDraftEntity draftSticker = new DrawableDraftEntity(labelDraft, sticker);
                labelDraft.getDraftStickers().add(draftSticker);
            } else if (sticker instanceof TextSticker2) {
                float density = getResources().getDisplayMetrics().density;
                TextDraftEntity draftSticker = new TextDraftEntity(labelDraft, sticker, density);
                labelDraft.getDraftStickers().add(draftSticker);
            } else if (sticker instanceof TimeSticker) {
                TimeSticker timeSticker = (TimeSticker) sticker;
                TimeDraftEntity draftSticker = new TimeDraftEntity(labelDraft, timeSticker);
                int timeType = timeSticker.getTimeType();
                TimeStickerInfoEntity curInfo;
                // Types other than 1000, 1001 and 1002 are saved without seconds or formats, the
                // same split onStickerAdded uses to choose a picker.
                if (timeType != 1000 && timeType != 1001 && timeType != 1002) {
                    curInfo = new TimeStickerInfoEntity(timeType, timeSticker.getYear(), timeSticker.getMonth(), timeSticker.getDay(), timeSticker.getHour(), timeSticker.getMin());
                } else {
                    curInfo = new TimeStickerInfoEntity(timeType, timeSticker.getYear(), timeSticker.getMonth(), timeSticker.getDay(), timeSticker.getHour(), timeSticker.getMin(), timeSticker.getSecond(), timeSticker.getDateFormat(), timeSticker.getTimeFormat());
                }
                timeStickers.add(curInfo);

                labelDraft.getDraftStickers().add(draftSticker);
            } else if (sticker instanceof ShapeSticker) {
                ShapeSticker shapes = (ShapeSticker) sticker;
                ShapeDraftEntity draftSticker = new ShapeDraftEntity(labelDraft, shapes);
                shapeStickers.add(shapes.getShapeInfo());
                labelDraft.getDraftStickers().add(draftSticker);
            }
        }

        labelDraft.setTimeSticker(timeStickers);
        labelDraft.setShapeSticker(shapeStickers);
        labelDraft.setEditContent(view.getEditContent());
        // Converts the text size back from pixels with scaledDensity: 66 px at scaledDensity 3 is
        // saved as 22.
        labelDraft.setTextSize((int) (view.getEditText().getTextSize() / getResources().getDisplayMetrics().scaledDensity));
        labelDraft.setTextTypefacePath(view.getTypefacePath());
        labelDraft.setTextTypefaceUrl(view.getTypefaceUrl());
        labelDraft.setTextTypefaceId(view.getTypefaceId());
        labelDraft.setTextBold(view.getEditText().getPaint().isFakeBoldText());
        labelDraft.setTextItalic(view.getEditText().getPaint().getTextSkewX());
        labelDraft.setTextUnderline(view.getEditText().getPaint().isUnderlineText());
        labelDraft.setTextGravity(view.getEditText().getGravity());
        return labelDraft;
    }

    /**
     * Every save builds a new draft with type 2 and a fresh random UUID; persistDraft then deletes
     * the previous draft instead of updating it.
     */
    private StickerDraft buildStickerDraft(String name) {
        StickerDraft sDraft = new StickerDraft();

        sDraft.setDraftType(2);
        sDraft.setName(name);
        sDraft.setUuid(UUID.randomUUID().toString());

        List<LabelDraft> drafts = new ArrayList<>();

        if (labelViews != null) {
            for (LabelStrickerView stickerView : labelViews) {
                drafts.add(buildLabelDraft(stickerView));
            }
        }

        sDraft.setLabelDrafts(drafts);

        return sDraft;
    }

    /**
     * Hides every cursor and label highlight, sets each canvas's editable flag to true, paints the
     * container white and shows the loader before the label bitmaps are taken.
     */
    private void prepareForExport() {
        for (LabelStrickerView labelView : labelViews) {
            labelView.getmSticker().setCursorVisible(false);
            labelView.getmSticker().redrawStickers();
            labelView.setCurLabelBg(false);
            labelView.getmSticker().setStickerEditable(true);
        }
        stickerContainer.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        showLoading();
    }

    // Writes the label previews, replaces the previously loaded draft and stores the new one.
    private void persistDraft(StickerDraft mDraft, String name) {
        try {
            List<String> list = new ArrayList<>();
            // Labels whose canvas returns no bitmap are skipped, so the image list can be shorter
            // than the label list.
            for (LabelStrickerView view : labelViews) {
                Bitmap bitmap = view.getmSticker().getStickerBitmap();
                if (bitmap != null) {
                    File file = FileUtil.createLabelImageFile();
                    BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, false);
                    list.add(file.getPath());
                }
            }
            mDraft.setLabelImg(list);

            // Deleting before inserting keeps a single stored copy, because each rebuilt draft
            // carries a new UUID.
            if (draft != null) {
                DraftManager.getInstance().delete(draft);
            }

            DraftManager.getInstance().insert(mDraft);
            // draft and draftName change only after the insert, so if anything throws earlier they
            // keep their previous values.
            draft = mDraft;
            draftName = name;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * prepareForExport runs on the UI thread, the draft is built in doInBackground, and
     * onPostExecute persists it if the activity is still alive. It then restores editing: cursors
     * on, highlights refreshed, editable flags back to false, transparent background. edited is
     * cleared so a later close does not prompt again.
     */
    public void saveAndKeep(final String name) {
        new AsyncTask<String, Void, StickerDraft>() {
            @Override
            protected void onPreExecute() {
                prepareForExport();
            }

            @Override
            protected StickerDraft doInBackground(String... params) {
                return buildStickerDraft(name);
            }

            @Override
            protected void onPostExecute(StickerDraft mDraft) {
                if (LabelActivity.this == null) {
                    return;
                }
                if (!isDestroyed() && !isFinishing()) {
                    persistDraft(mDraft, name);

                    activeStickerView.setCursorVisible(true);
                    edited = false;
                    stickerContainer.setBackgroundColor(getResources().getColor(R.color.color00000000));

                    EventBus.getDefault().postSticky(new MessageEvent(10038, null));

                    if (labelViews != null) {
                        for (LabelStrickerView labelView : labelViews) {
                            labelView.getmSticker().setCursorVisible(true);
                            labelView.setCurLabelBg(labelView.isCurLabelBg());
                            labelView.getmSticker().setStickerEditable(false);
                            labelView.getmSticker().redrawStickers();
                        }
                    }
                    dismissLoadingDialog();
                    ToastUtils.show(getResources().getString(R.string.successfully_saved));
                }
            }
        }.execute();
    }

    /**
     * Same pipeline as saveAndKeep, but finishes the activity afterwards, so it refreshes only the
     * highlights and leaves the per-label cursor and editable state as prepareForExport set them.
     */
    public void saveDraftAndFinish(final String name) {
        new AsyncTask<String, Void, StickerDraft>() {
            @Override
            protected void onPreExecute() {
                prepareForExport();
            }

            @Override
            protected StickerDraft doInBackground(String... params) {
                return buildStickerDraft(name);
            }

            @Override
            protected void onPostExecute(StickerDraft mDraft) {
                if (LabelActivity.this == null) {
                    return;
                }
                if (!isDestroyed() && !isFinishing()) {
                    persistDraft(mDraft, name);

                    edited = false;
                    activeStickerView.setCursorVisible(true);
                    stickerContainer.setBackgroundColor(getResources().getColor(R.color.color00000000));

                    EventBus.getDefault().postSticky(new MessageEvent(10038, null));

                    if (labelViews != null) {
                        for (LabelStrickerView labelView : labelViews) {
                            labelView.setCurLabelBg(labelView.isCurLabelBg());
                        }
                    }
                    dismissLoadingDialog();
                    ToastUtils.show(getResources().getString(R.string.successfully_saved));
                    finish();
                }
            }
        }.execute();
    }

    /**
     * Back first closes an open tool page. Next, unsaved edits lead to the same save prompts as
     * the close button, with exit always set. Only when nothing is open or edited does the default
     * back action run.
     */
    @Override
    public void onBackPressedSupport() {
        if (contentPager.getVisibility() == View.VISIBLE) {
            hideToolPage();
        } else if (edited) {
            if (draft == null) {
                showSaveNewDraft(true);
            } else {
                DialogUtils.getInstance().checkDraftSave(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean confirmed) {
                        if (confirmed) {
                            CustomReplaceHintPopup customReplaceHintPopup = new CustomReplaceHintPopup(LabelActivity.this, true, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String key) {
                                    if (position == 1) {
                                        saveDraftAndFinish(draftName);
                                    } else {
                                        stickerContainer.setBackgroundColor(getResources().getColor(R.color.color00000000));
                                        EventBus.getDefault().postSticky(new MessageEvent(10038, null));
                                        finish();
                                    }
                                }
                            });
                            new XPopup.Builder(LabelActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                    .asCustom(customReplaceHintPopup).show();
                        }
                    }
                });
            }
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Renders every label for printing: highlights are removed, editable flags are set and the
     * background turns white, then each visible, measured label is drawn to a bitmap. A mutable
     * copy of the first bitmap goes to BitmapCache and the full list to BitmapListCache before
     * LabelPrintActivity starts with 4. The catch also covers the case where no bitmap was
     * collected.
     */
    private void printLabels() {
        EventReporter.getInstance().reportLanguageEvent("PF_\u6807\u7b7e_\u6253\u5370");

        showLoading();
        if (labelViews != null) {
            for (LabelStrickerView labelView : labelViews) {
                labelView.setCurLabelBg(false);
                labelView.getmSticker().setStickerEditable(true);
            }
        }
        stickerContainer.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        try {
            // Clears the stored photo list preference before new bitmaps are handed over.
            PreferencesUtils.putString("KEY_WRONG_PHOTO_LIST", "");
            List<Bitmap> bitmaps = collectLabelBitmaps();
            Bitmap bitmap = bitmaps.get(0);
            Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), true);

            BitmapCache.getInstance().setSource(bitmapCopy, false);
            BitmapListCache.getInstance().setBitmaps(bitmaps, false);
            LabelPrintActivity.launch(LabelActivity.this, 4, false);
            dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
