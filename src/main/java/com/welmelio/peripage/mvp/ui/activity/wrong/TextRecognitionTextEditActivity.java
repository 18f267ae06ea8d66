/*
 * Shows recognized text with its source image, lets the user proofread, resize, copy, share,
 * insert, print and save it, and writes it back as a stored record. onCreate reads the launch
 * extras; when a record time is given, it loads either a TextRecognitionA4Entity or a
 * TextRecognitionEntity, depending on product type and the "a4DeviceType" preference. It then
 * fills the views through displayText. contentTextView holds the current text: the proofreading
 * EditText mirrors into it, and save, print, copy and insert all read from it. Printing either
 * captures captureFrame as a bitmap for PrintActivity or hands the text to A4SearchPrintActivity.
 * Save prompts go through the presenter, which calls back into showRecognizedText, setSaveEnabled
 * and setEditable. EventBus messages swap the OCR language, replace the text, or start a new
 * recognition.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTextRecognitionTextEditBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.GraphicEditorPageEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionA4Entity;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionTextEditPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4SearchPrintActivity;
import com.welmelio.peripage.mvp.ui.weight.OCRZoomImageView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectorLanguagePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import click.ClickUtils;
import app.di.TextRecognitionTextEditComponentImpl;
import contract.CallbackView;
import contract.TextRecognitionView;
import com.jess.arms.di.component.AppComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import com.lxj.xpopup.XPopup;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.session.AppSession;
import app.storage.TextRecognitionDao;
import app.storage.TextRecognitionDao2;

/**
 * 功能描述：识别文本编辑页面
 */

public class TextRecognitionTextEditActivity extends BaseBindingActivity<TextRecognitionTextEditPresenter, ActivityTextRecognitionTextEditBinding> implements TextRecognitionView, CallbackView {

    /**
     * Used in onCreate for language names and for the OCR language flow, so it must be set before
     * onCreate reaches the language lookup; this class never assigns it.
     */
    CommonPresenter commonPresenter;

    private View rootView;
    private ImageView insertionIcon;
    private ImageView saveIcon;
    private ImageView printIcon;
    private ImageView mbrushInsertionIcon;
    private TextView contentTextView;
    private TextView languageTextView;
    private EditText editText;
    private LinearLayout headerLayout;
    private LinearLayout proofreadLayout;
    private ImageView hideIcon;
    private LinearLayout toolbarLayout;
    private ImageView languageDownIcon;
    private ImageView copyTextIcon;
    private ImageView fontSizeIcon;
    private ImageView proofreadIcon;
    private LinearLayout copyTextLayout;
    private LinearLayout fontSizeLayout;
    private LinearLayout fontSizePanel;
    private LinearLayout proofreadPanel;
    private OCRZoomImageView zoomImageView;
    private ImageButton fontDecreaseButton;
    private IndicatorSeekBar fontSeekBar;
    private IndicatorSeekBar a4FontSeekBar;
    private ImageButton fontIncreaseButton;
    private FrameLayout captureFrame;
    private LinearLayout languageLayout;
    /**
     * OCR language id, taken from the loaded record, the "ocr_language" preference, or a 10132
     * event; it is written into the record on save and passed to the language popup as the current
     * choice.
     */
    private int languageType;
    /**
     * Holds the record of the non-A4 branch. It stays null for a new text until the first save
     * creates it, and after that further saves update this same object.
     */
    private TextRecognitionEntity textEntity;
    private String imagePath; // 原图
    private String binaryImagePath; // 二值化图
    /**
     * Result of the last save, read right after the DAO call to choose between the success and
     * failure toast.
     */
    private boolean saveSucceeded;

    /**
     * Key of the stored record. It is -1 when no record time was passed, and that value skips
     * loading in onCreate.
     */
    private long editTime;
    /**
     * Scaled copy of the image at imagePath, shown in the proofreading zoom view. It stays null if
     * the file can't be decoded.
     */
    private Bitmap originalBitmap;

    /**
     * Record of the A4 branch (product type 2 with a4DeviceType 2). In a session, at most one of
     * this and textEntity is loaded or created, by the same branch test.
     */
    private TextRecognitionA4Entity a4TextEntity;
    /**
     * Last bitmap received with a 10074 event; a null bitmap in the event leaves the previous one
     * in place.
     */
    private Bitmap eventBitmap;

    // 智能优化记录
    private float sharpen;
    /**
     * Together with sharpen, contrast and filterId, this is copied from a loaded record and
     * written back unchanged on save; a new record gets 0, 0, contrast 1 and filter 16.
     */
    private float brightness;
    private int filterId = 16;
    private float contrast = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Draws under the status bar with dark status icons, using the rootActionbar view as the
        // title bar to pad.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).fitsSystemWindows(false).init();
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        headerLayout.setVisibility(View.VISIBLE);
        languageDownIcon.setColorFilter(getResources().getColor(R.color.colorFFFFFF));

        // Product type 4 hides insert, save and print and shows the other insert button instead.
        // The font size entry is made INVISIBLE rather than GONE, so the bottom bar keeps its
        // spacing.
        if (CommonUtil.getInstance().getProductType() == 4) {
            insertionIcon.setVisibility(View.GONE);
            saveIcon.setVisibility(View.GONE);
            printIcon.setVisibility(View.GONE);

            mbrushInsertionIcon.setVisibility(View.VISIBLE);

            fontSizeLayout.setVisibility(View.INVISIBLE);
        } else {
            insertionIcon.setVisibility(View.VISIBLE);
            saveIcon.setVisibility(View.VISIBLE);
            printIcon.setVisibility(View.VISIBLE);

            mbrushInsertionIcon.setVisibility(View.GONE);

            fontSizeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Every button goes through onViewClick, which drops clicks that come too fast before it
        // switches on the view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgTRInsertion.setOnClickListener(this::onViewClick);
        binding.imgMbrushInsertion.setOnClickListener(this::onViewClick);
        binding.imgTRShare.setOnClickListener(this::onViewClick);
        binding.imgTRSave.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
        binding.imgHide.setOnClickListener(this::onViewClick);
        binding.llBottomCopyText.setOnClickListener(this::onViewClick);
        binding.llBottomFontSize.setOnClickListener(this::onViewClick);
        binding.imgFontDecrease.setOnClickListener(this::onViewClick);
        binding.imgFontIncrease.setOnClickListener(this::onViewClick);
        binding.llBottomProofread.setOnClickListener(this::onViewClick);
        binding.llLanguage.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three extras are the ones launch writes. A missing time gives -1, which means a new,
        // unsaved text.
        Intent intent = getIntent();
        editTime = intent.getLongExtra("recognitionEditTime", -1);
        imagePath = intent.getStringExtra("recognitionEditPath");
        // decodeFile returns null for a missing or unreadable file; in that case originalBitmap
        // stays null and displayText leaves the zoom view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            originalBitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
        }
        String content = intent.getStringExtra("recognitionEditContent");
        String languageName = "";
        // A time of -1 means no saved record was passed and the content extra is used as is;
        // otherwise the stored record replaces the extra content and gives the binary image and
        // image settings that a save writes back.
        if (editTime != -1) {
            int mode = CommonUtil.getInstance().getProductType();
            int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            //A4文本记录
            if (mode == 2 && a4DeviceType == 2) {
                a4TextEntity = TextRecognitionDao.getInstance().findByTime(editTime);
                // A missing record, or one whose time is 0, ends the screen with a load-failed
                // toast; the return stops the rest of onCreate from touching views of a finishing
                // activity.
                if (a4TextEntity == null || a4TextEntity.getTime() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.loadFailed));
                    finish();
                    return;
                }
                content = a4TextEntity.getContent();
                binaryImagePath = a4TextEntity.getImgBinaryPath();
                sharpen = a4TextEntity.getBitmapSharpen();
                brightness = a4TextEntity.getBitmapLight();
                contrast = a4TextEntity.getBitmapContrast();
                filterId = a4TextEntity.getFilterId();
            } else {
                textEntity = TextRecognitionDao2.getInstance().findFirstByTime(editTime);
                if (textEntity == null || textEntity.getTime() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.loadFailed));
                    finish();
                    return;
                }
                content = textEntity.getContent();
                binaryImagePath = textEntity.getImgBinaryPath();
                sharpen = textEntity.getBitmapSharpen();
                brightness = textEntity.getBitmapLight();
                contrast = textEntity.getBitmapContrast();
                filterId = textEntity.getFilterId();
            }
        }
        Logger.debug("content = " + content);
        // displayText reads the view fields, so initView must already have run inside
        // super.onCreate; it also uses textEntity or a4TextEntity, set just above, to restore the
        // saved font size.
        displayText(content);

        // Language precedence is: the loaded record, then the saved "ocr_language" preference, and
        // otherwise commonPresenter.ocr(), the same call the language button makes. The label is
        // only set when a name was found.
        if (textEntity != null) {
            languageType = textEntity.getLanguageType();
            languageName = commonPresenter.getLanguageName(languageType);
        } else if (a4TextEntity != null) {
            languageType = a4TextEntity.getLanguageType();
            languageName = commonPresenter.getLanguageName(languageType);
        } else {
            LanguageEntity entity = (LanguageEntity) PreferencesUtils.getObject("ocr_language",
                    LanguageEntity.class);
            if (entity != null) {
                languageType = entity.getId();
                languageName = entity.getRemark();
            } else {
                commonPresenter.ocr();
            }
        }

        if (!TextUtils.isEmpty(languageName)) {
            languageTextView.setText(languageName);
        }
    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        insertionIcon = binding.imgTRInsertion;
        saveIcon = binding.imgTRSave;
        printIcon = binding.imgPrint;
        mbrushInsertionIcon = binding.imgMbrushInsertion;
        headerLayout = binding.llTREdit;
        contentTextView = binding.tvText;
        languageTextView = binding.tvLanguage;
        editText = binding.edText;
        hideIcon = binding.imgHide;
        toolbarLayout = binding.bottom;
        languageDownIcon = binding.imgLanguageDown;
        copyTextIcon = binding.imgBottomCopyText;
        fontSizeIcon = binding.imgBottomFontSize;
        proofreadIcon = binding.imgBottomProofread;
        copyTextLayout = binding.llBottomCopyText;
        fontSizeLayout = binding.llBottomFontSize;
        proofreadLayout = binding.llBottomProofread;
        fontSizePanel = binding.llFontSizeView;
        proofreadPanel = binding.llOriginalProofread;
        zoomImageView = binding.imgOriginalProofread;
        fontDecreaseButton = binding.imgFontDecrease;
        fontSeekBar = binding.fontSizeSeekBar;
        a4FontSeekBar = binding.fontSizeSeekBarAr;
        fontIncreaseButton = binding.imgFontIncrease;
        captureFrame = binding.flPreView;
        languageLayout = binding.llLanguageRootView;
    }

    @Override
    protected ActivityTextRecognitionTextEditBinding createViewBinding() {
        return ActivityTextRecognitionTextEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TextRecognitionTextEditComponentImpl.builder().appComponent(appComponent).view(this).callbackView(this).build().inject(this);
    }

    @Override
    public TextRecognitionTextEditActivity getEditActivity() {
        return this;
    }

    /**
     * Pass -1 as time for text that has no stored record yet; any other value must match a saved
     * record, or onCreate shows the load-failed toast and finishes.
     */
    public static void launch(Context context, long time, String content, String imagePath) {
        Intent intent = new Intent(context, TextRecognitionTextEditActivity.class);
        intent.putExtra("recognitionEditTime", time);
        intent.putExtra("recognitionEditContent", content);
        intent.putExtra("recognitionEditPath", imagePath);
        context.startActivity(intent);
    }

    public void onViewClick(View view) {
        // Repeated taps within the debounce window of ClickUtils are dropped before any action
        // runs.
        if (ClickUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.close://关闭

                // Closing on product type 4 finishes without saving. Otherwise saveText(true) asks
                // for a title or for overwrite, and the presenter decides whether the screen
                // closes.
                if (CommonUtil.getInstance().getProductType() == 4) {
                    finish();
                } else {
                    saveText(true);
                }
                break;
            case R.id.imgTRInsertion://插入
                hideEditingPanels();

                int productType = CommonUtil.getInstance().getProductType();
                int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                // A4 scan-print mode opens the Flutter graphic editor with a JSON list of one page
                // whose insert text is the content plus a trailing newline, for example "abc"
                // becomes "abc\n". Other modes use the presenter's insertion popup with no image
                // path.
                if (productType == 2 && a4DeviceType == 2) {
                    HashMap params = MyFlutterBoostDelegate.getCommonParams(this);
                    GraphicEditorPageEntity pageEntity = new GraphicEditorPageEntity();
                    pageEntity.setInsert(contentTextView.getText().toString() + "\n");
                    List<GraphicEditorPageEntity> pageEntityList = new ArrayList<>();
                    pageEntityList.add(pageEntity);
                    params.put("content", JsonUtils.toJson(pageEntityList));
                    FlutterBoost.instance().open("graphicEditorPage", params);
                } else {
                    presenter.showInsertionPopup(this, contentTextView.getText().toString(), "");
                }

                break;
            case R.id.imgTRShare://分享
                hideEditingPanels();
                // The share popup only opens when the confirm dialog reports true; it gets the
                // language bar and preview frame so the presenter can work with the shown layout.
                DialogUtils.getInstance().showConfirm(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean itemContent) {
                        if (itemContent) {
                            presenter.showSharePopup(TextRecognitionTextEditActivity.this, languageLayout, captureFrame, contentTextView);
                        }
                    }
                });
                break;
            case R.id.imgTRSave://保存
                saveText(false);
                break;
            case R.id.imgPrint://打印
                showPrintOptions();
                break;
            case R.id.imgMbrushInsertion:
                hideEditingPanels();
                // Nothing opens for empty text. Otherwise an event is reported and the Flutter
                // page gets type 2 and the raw text.
                if (!TextUtils.isEmpty(contentTextView.getText().toString())) {
                    EventReporter.getInstance().reportLanguageEvent("C1_工具_文字识别_编辑");
                    HashMap params = MyFlutterBoostDelegate.getCommonParams(this);
                    params.put("type", 2);
                    params.put("content", contentTextView.getText().toString());
                    FlutterBoost.instance().open("mBrushPage", params);
                }
                break;
            case R.id.llLanguage://语言选择
                hideEditingPanels();
                // Collapses any open panel first, then starts the same OCR language flow used when
                // no language was saved.
                commonPresenter.ocr();
                break;
            case R.id.imgHide://隐藏
                hideEditingPanels();
                break;
            case R.id.llBottomCopyText://复制文本
                copyText();
                break;
            case R.id.llBottomFontSize://字体大小
                showFontSizePanel();
                break;
            case R.id.imgFontDecrease://字体缩小
                decreaseFontSize();
                break;
            case R.id.imgFontIncrease://字体放大
                increaseFontSize();
                break;
            case R.id.llBottomProofread://文本校对
                showProofreadPanel();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the current text through the presenter, marks the copy tab as the only selected one,
     * and closes both panels and the keyboard; unlike the other tabs it does not force
     * toolbarLayout visible.
     */
    private void copyText() {
        presenter.onCopyText(contentTextView.getText().toString());
        fontSizeIcon.setColorFilter(getResources().getColor(R.color.color000000));
        proofreadIcon.setColorFilter(getResources().getColor(R.color.color000000));

        copyTextLayout.setSelected(true);
        fontSizeLayout.setSelected(false);
        proofreadLayout.setSelected(false);

        hideIcon.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        contentTextView.setVisibility(View.VISIBLE);
        proofreadPanel.setVisibility(View.GONE);
        fontSizePanel.setVisibility(View.GONE);
        CommonUtil.getInstance().hideSoftInput(this);
    }

    /**
     * The font and proofread tabs are mutually exclusive: each highlights its own icon in green,
     * resets the other to black, and shows only its own panel.
     */
    private void showFontSizePanel() {
        fontSizeIcon.setColorFilter(getResources().getColor(R.color.color3FAC33));
        proofreadIcon.setColorFilter(getResources().getColor(R.color.color000000));

        copyTextLayout.setSelected(false);
        fontSizeLayout.setSelected(true);
        proofreadLayout.setSelected(false);

        hideIcon.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        contentTextView.setVisibility(View.VISIBLE);
        proofreadPanel.setVisibility(View.GONE);
        fontSizePanel.setVisibility(View.VISIBLE);

        CommonUtil.getInstance().hideSoftInput(this);
    }

    /**
     * Proofreading swaps the read-only TextView for the EditText, next to the source image, and
     * moves the cursor to the end of the text; the TextWatcher from displayText keeps
     * contentTextView in step while the user types.
     */
    private void showProofreadPanel() {
        fontSizeIcon.setColorFilter(getResources().getColor(R.color.color000000));
        proofreadIcon.setColorFilter(getResources().getColor(R.color.color3FAC33));

        copyTextLayout.setSelected(false);
        fontSizeLayout.setSelected(false);
        proofreadLayout.setSelected(true);

        hideIcon.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);
        contentTextView.setVisibility(View.GONE);
        proofreadPanel.setVisibility(View.VISIBLE);
        fontSizePanel.setVisibility(View.GONE);
        editText.setSelection(editText.getText().length());

        CommonUtil.getInstance().hideSoftInput(this);
    }

    /**
     * Resets to the plain reading state: TextView shown, editor and both panels hidden, no tab
     * selected, icons black, keyboard closed. Most actions call this first so that save, print and
     * capture see a settled layout.
     */
    private void hideEditingPanels() {
        hideIcon.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        contentTextView.setVisibility(View.VISIBLE);
        proofreadPanel.setVisibility(View.GONE);
        fontSizePanel.setVisibility(View.GONE);

        copyTextLayout.setSelected(false);
        fontSizeLayout.setSelected(false);
        proofreadLayout.setSelected(false);

        fontSizeIcon.setColorFilter(getResources().getColor(R.color.color000000));
        proofreadIcon.setColorFilter(getResources().getColor(R.color.color000000));
        CommonUtil.getInstance().hideSoftInput(this);
    }

    /**
     * UI language 18 uses a4FontSeekBar and every other language uses fontSeekBar, matching which
     * bar displayText made visible. For example, progress 13 becomes 12, and because 12 is at or
     * below 12 the decrease button is then dimmed and made unclickable.
     */
    private void decreaseFontSize() {
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        int fontSize;
        if (languageId == 18) {
            fontSize = a4FontSeekBar.getProgress() - 1;
        } else {
            fontSize = fontSeekBar.getProgress() - 1;
        }
        fontIncreaseButton.setAlpha(1);
        fontIncreaseButton.setClickable(true);
        // The range of 12 to 100 is enforced only by disabling the buttons at the ends, so this
        // method relies on the button becoming unclickable at 12.
        if (fontSize <= 12) {
            fontDecreaseButton.setAlpha(0.3f);
            fontDecreaseButton.setClickable(false);
        }
        if (languageId == 18) {
            a4FontSeekBar.setProgress(fontSize);
        } else {
            fontSeekBar.setProgress(fontSize);
        }
        contentTextView.setTextSize(fontSize);
        editText.setTextSize(fontSize);
    }

    /**
     * Mirror of decreaseFontSize: progress 99 becomes 100, and the increase button is then dimmed
     * and disabled, while the decrease button is always re-enabled.
     */
    private void increaseFontSize() {
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        int fontSize;
        if (languageId == 18) {
            fontSize = a4FontSeekBar.getProgress() + 1;
        } else {
            fontSize = fontSeekBar.getProgress() + 1;
        }
        fontDecreaseButton.setAlpha(1);
        fontDecreaseButton.setClickable(true);
        if (fontSize >= 100) {
            fontIncreaseButton.setAlpha(0.3f);
            fontIncreaseButton.setClickable(false);
        }
        if (languageId == 18) {
            a4FontSeekBar.setProgress(fontSize);
        } else {
            fontSeekBar.setProgress(fontSize);
        }
        contentTextView.setTextSize(fontSize);
        editText.setTextSize(fontSize);
    }

    /**
     * The text is written to both views, so either can be shown. The font size is then restored
     * from the loaded record and clamped to 12..100: a stored 0 gives 12, 150 gives 100, and 20
     * stays 20; a new text starts at 12.
     */
    private void displayText(String content){
        contentTextView.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        if (originalBitmap != null) {
            zoomImageView.setImageBitmap(originalBitmap);
        }
        contentTextView.setText(content);
        editText.setText(content);

        //字体大小
        int fontSize = 12;
        if (textEntity != null) {
            // Both clamp lines give the same result, because the second one only re-applies the
            // same bounds to an already clamped value.
            int size = textEntity.getFontSize() > 12 ? Math.min(textEntity.getFontSize(), 100) : 12;
            fontSize = size > 12 ? Math.min(size, 100) : 12;
        } else if (a4TextEntity != null) {
            int size = a4TextEntity.getFontSize() > 12 ? Math.min(a4TextEntity.getFontSize(), 100) : 12;
            fontSize = size > 12 ? Math.min(size, 100) : 12;
        }
        contentTextView.setTextSize(fontSize);
        editText.setTextSize(fontSize);

        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        // Only one seek bar is visible, and only that one gets a listener; the font buttons, the
        // save and printA4Text all read the bar chosen by this same language-18 test.
        fontSeekBar.setVisibility(languageId == 18 ? View.GONE : View.VISIBLE);
        a4FontSeekBar.setVisibility(languageId == 18 ? View.VISIBLE : View.GONE);

        if (languageId == 18) {
            a4FontSeekBar.setProgress(fontSize);
            a4FontSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int size = seekParams.progress;
                    // Dragging applies the size at once and updates the buttons: at 12 or below
                    // only decrease is disabled, at 100 or above only increase is disabled, and in
                    // between both are re-enabled.
                    if (size <= 12) {
                        fontDecreaseButton.setAlpha(0.3f);
                        fontDecreaseButton.setClickable(false);
                    } else if (size >= 100) {
                        fontIncreaseButton.setAlpha(0.3f);
                        fontIncreaseButton.setClickable(false);
                    } else {
                        fontDecreaseButton.setAlpha(1f);
                        fontIncreaseButton.setAlpha(1f);
                        fontDecreaseButton.setClickable(true);
                        fontIncreaseButton.setClickable(true);
                    }
                    Logger.debug("当前字体大小为：size = " + size);
                    contentTextView.setTextSize(size);
                    editText.setTextSize(size);
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        } else {
            fontSeekBar.setProgress(fontSize);
            fontSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int size = seekParams.progress;
                    // Same button rules as the other bar's listener, so the two bars behave alike.
                    if (size <= 12) {
                        fontDecreaseButton.setAlpha(0.3f);
                        fontDecreaseButton.setClickable(false);
                    } else if (size >= 100) {
                        fontIncreaseButton.setAlpha(0.3f);
                        fontIncreaseButton.setClickable(false);
                    } else {
                        fontDecreaseButton.setAlpha(1f);
                        fontIncreaseButton.setAlpha(1f);
                        fontDecreaseButton.setClickable(true);
                        fontIncreaseButton.setClickable(true);
                    }
                    Logger.debug("当前字体大小为：size = " + size);
                    contentTextView.setTextSize(size);
                    editText.setTextSize(size);
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        }

        // Each edit copies the whole EditText text into contentTextView, which save, print, copy
        // and insert all read; setting the EditText text from code also fires this.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                contentTextView.setText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Hands soft-keyboard handling to the presenter once the views are filled.
        presenter.setSoftKeyListener();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1010 with RESULT_OK continues a print that started elsewhere. Bluetooth is
        // checked again, and then it follows the same routing as showPrintOptions.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (CommonUtil.getInstance().checkBluetooth(this)) {
                // With neither an A4 connection nor an A4 model, the screen is captured and
                // printed as an image.
                if (!DeviceManager.getInstance().isA4Connected() && !DeviceManager.getInstance().isA4Model()) {
                    printRecognizedText();
                } else {
                    int type = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (type == 2) {
                        printA4Text();
                    } else {
                        CustomA4SelectPaperPopup customAttachPopup = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean itemContent) {
                                DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                                if (devInfoEntity != null) {
                                    int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                                    // The paper preference defaults to 0 when a4DeviceType is 2
                                    // and to 3 otherwise. It maps 1 to property 0 and 2 to
                                    // property 1, and anything else to 2; for example, the default
                                    // 3 gives 2. The property and a zero offset are set before the
                                    // image print.
                                    int paperType = PreferencesUtils.getInt("a4PaperTypePopup", a4DeviceType == 2 ? 0 : 3);
                                    int paperPropety = 2;
                                    if (paperType == 1) {
                                        paperPropety = 0;
                                    } else if (paperType == 2) {
                                        paperPropety = 1;
                                    }
                                    devInfoEntity.setA9576(paperPropety);
                                    DeviceManager.getInstance().setPaperProperty(paperPropety);
                                    DeviceManager.getInstance().setPrintOffset(0);
                                }
                                printRecognizedText();
                            }
                        });
                        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(customAttachPopup).show();
                    }
                }
            }
        }
    }

    /**
     * The dialog reports -1 when no printer is usable, and that case only shows the connect
     * prompt. Other results go to image printing for non-A4 devices, text printing for A4 with
     * a4DeviceType 2, and otherwise the paper choice followed by image printing.
     */
    private void showPrintOptions(){
        CommonUtil.getInstance().showPrintDialog(this, 4, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int itemContent) {
                if (itemContent == -1) {
                    DeviceManager.getInstance().showConnectPrompt(TextRecognitionTextEditActivity.this);
                } else if (!DeviceManager.getInstance().isA4Connected() && !DeviceManager.getInstance().isA4Model()) {
                    printRecognizedText();
                } else {
                    int type = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (type == 2) {
                        printA4Text();
                    } else {
                        CustomA4SelectPaperPopup customAttachPopup = new CustomA4SelectPaperPopup(TextRecognitionTextEditActivity.this, false, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean itemContent) {
                                DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                                if (devInfoEntity != null) {
                                    int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                                    int paperType = PreferencesUtils.getInt("a4PaperTypePopup", a4DeviceType == 2 ? 0 : 3);
                                    int paperPropety = 2;
                                    if (paperType == 1) {
                                        paperPropety = 0;
                                    } else if (paperType == 2) {
                                        paperPropety = 1;
                                    }
                                    devInfoEntity.setA9576(paperPropety);
                                    DeviceManager.getInstance().setPaperProperty(paperPropety);
                                    DeviceManager.getInstance().setPrintOffset(0);
                                }
                                printRecognizedText();
                            }
                        });
                        new XPopup.Builder(TextRecognitionTextEditActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(customAttachPopup).show();
                    }
                }
            }
        });
    }

    /**
     * Sends the plain text and the current font size from the visible seek bar to the A4 print
     * screen. The loading dialog is shown and hidden within this call because the hand-off only
     * starts an activity.
     */
    private void printA4Text() {
        showLoading();
        String text = contentTextView.getText().toString();
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        CommonUtil.getInstance().preparePrint();
        if (languageId == 18) {
            A4SearchPrintActivity.startWithText(this, text,a4FontSeekBar.getProgress(),"a4_ocr_text_print");
        } else {
            A4SearchPrintActivity.startWithText(this, text,fontSeekBar.getProgress(),"a4_ocr_text_print");
        }
        hideLoading();
    }

    /**
     * The analytics event depends on product type and A4 device type; modes other than 0 and 2
     * report nothing. The text area is then captured off the main thread and passed to
     * PrintActivity.
     */
    private void printRecognizedText(){
        int mode = CommonUtil.getInstance().getProductType();
        if (mode == 0) {
            EventReporter.getInstance().reportLanguageEvent("PF_OCR_打印");
        } else if (mode == 2) {
            if (PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                EventReporter.getInstance().reportLanguageEvent("A4_扫描打印_文字识别打印");
            } else {
                EventReporter.getInstance().reportLanguageEvent("A4_扫描识别_打印");
            }
        }

        hideEditingPanels();
        showLoading();

        // A capture failure is sent as a null item rather than an error, so the main-thread
        // consumer shows the print-failed toast and clears the loading dialog.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                try {
                    // Capture runs on an io thread, so the language layout is hidden through the
                    // UI thread; it is shown again in the main-thread consumer.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            languageLayout.setVisibility(View.GONE);
                        }
                    });

                    Bitmap captureBitmap = BitmapUtils.captureView(captureFrame);
                    emitter.onNext(captureBitmap);
                } catch (Exception e) {
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {

                        // Shows the language bar again, since it was hidden only for the capture.
                        languageLayout.setVisibility(View.VISIBLE);

                        if (bitmap != null) {
                            // The enhancer gets its own mutable copy, while BitmapCache gets the
                            // captured bitmap itself as the print source.
                            ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
                            BitmapCache.getInstance().setSource(bitmap, true);
                            PrintActivity.startPrintActivity(TextRecognitionTextEditActivity.this, 1, 5, false, false, 1, 4);
                        } else {
                            ToastUtils.showText(getResources().getString(R.string.print_failed));
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                        hideLoading();
                    }
                });
    }

    @Override
    public void showLoading() {
        this.showLoading2(false);
    }

    @Override
    public void hideLoading() {
        this.dismissLoadingDialog();
    }

    /**
     * Back behaves like close, except that existing records always get the overwrite prompt and
     * product type 4 finishes at once. The try/catch keeps a failure in building the title from
     * crashing the back press.
     */
    @Override
    public void onBackPressedSupport() {
        try {
            hideEditingPanels();
            String content = contentTextView.getText().toString();

            int mode = CommonUtil.getInstance().getProductType();
            int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            //A4文本记录
            if (mode == 2 && a4DeviceType == 2) {
                if (a4TextEntity == null) {
                    if (TextUtils.isEmpty(content.trim())) {
                        content = "";
                    }
                    // The default title is the trimmed text with newlines and tabs removed: up to
                    // 8 characters are kept whole, and longer text keeps its first 7. For example,
                    // "Hello world" gives "Hello w".
                    String title = content.trim().substring(0, content.trim().length() <= 8 ? content.trim().length() : 7).replaceAll("\n", "").replaceAll("\t", "");
                    presenter.onFirstSaveHint(title, true);
                } else {
                    String title = a4TextEntity.getName();
                    presenter.coverSaveHint(title, true);
                }
            }else if(mode == 4){
                finish();
            } else {
                if (textEntity == null) {
                    if (TextUtils.isEmpty(content.trim())) {
                        content = "";
                    }
                    String title = content.trim().substring(0, content.trim().length() <= 8 ? content.trim().length() : 7).replaceAll("\n", "").replaceAll("\t", "");
                    presenter.onFirstSaveHint(title, true);
                } else {
                    String title = textEntity.getName();
                    presenter.coverSaveHint(title, true);
                }
            }
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new text always goes through presenter.onFirstSaveHint for a title. An existing record is
     * overwritten under its stored name: directly from the save button, or after the overwrite
     * prompt when closing (isFinish true).
     */
    private void saveText(boolean isFinish) {
        //保存文件
        hideEditingPanels();
        String content = contentTextView.getText().toString();

        int mode = CommonUtil.getInstance().getProductType();
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        //A4文本记录
        if (mode == 2 && a4DeviceType == 2) {
            if (a4TextEntity == null) {
                if (TextUtils.isEmpty(content.trim())) {
                    content = "";
                }
                String title = content.trim().substring(0, content.trim().length() <= 8 ? content.trim().length() : 7).replaceAll("\n", "").replaceAll("\t", "");
                presenter.onFirstSaveHint(title, isFinish);
            } else {
                String title = a4TextEntity.getName();
                if (isFinish) {
                    presenter.coverSaveHint(title, true);
                } else {
                    // Calls the save path directly with the record's own name, and false keeps the
                    // screen open.
                    showRecognizedText(title, false);
                }
            }
        } else {
            if (textEntity == null) {
                if (TextUtils.isEmpty(content.trim())) {
                    content = "";
                }
                String title = content.trim().substring(0, content.trim().length() <= 8 ? content.trim().length() : 7).replaceAll("\n", "").replaceAll("\t", "");
                presenter.onFirstSaveHint(title, isFinish);
            } else {
                String title = textEntity.getName();
                if (isFinish) {
                    presenter.coverSaveHint(title, true);
                } else {
                    showRecognizedText(title, false);
                }
            }
        }
    }

    @Override
    public void showRecognizedText(String data, boolean isFinish) {
        showLoading();
        String content = contentTextView.getText().toString();
        // Whitespace-only text is stored as an empty string.
        if (TextUtils.isEmpty(content.trim())) {
            content = "";
        }
        int mode = CommonUtil.getInstance().getProductType();
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        //A4文本记录
        if (mode == 2 && a4DeviceType == 2) {
            if (a4TextEntity == null) {
                a4TextEntity = new TextRecognitionA4Entity();
            }
            a4TextEntity.setName(data);
            a4TextEntity.setContent(content);
            a4TextEntity.setImgOriginalPath(imagePath);
            a4TextEntity.setImgBinaryPath(binaryImagePath);
            // Every save sets type 2 and clears the selected flag; the image paths and enhancement
            // values are the ones carried from onCreate.
            a4TextEntity.setType(2);
            a4TextEntity.setSelected(false);
            a4TextEntity.setBitmapSharpen(sharpen);
            a4TextEntity.setBitmapLight(brightness);
            a4TextEntity.setBitmapContrast(contrast);
            a4TextEntity.setFilterId(filterId);
            // The saved font size comes from the seek bar shown for the current UI language, so it
            // is restored in the 12..100 range on the next load.
            a4TextEntity.setFontSize(languageId == 18 ? a4FontSeekBar.getProgress() : fontSeekBar.getProgress());
            a4TextEntity.setLanguageType(languageType);
            saveSucceeded = TextRecognitionDao.getInstance().save(a4TextEntity);
        } else {
            if (textEntity == null) {
                textEntity = new TextRecognitionEntity();
            }
            textEntity.setName(data);
            textEntity.setContent(content);
            textEntity.setImgOriginalPath(imagePath);
            textEntity.setImgBinaryPath(binaryImagePath);
            textEntity.setType(2);
            textEntity.setSelected(false);
            textEntity.setBitmapSharpen(sharpen);
            textEntity.setBitmapLight(brightness);
            textEntity.setBitmapContrast(contrast);
            textEntity.setFilterId(filterId);
            textEntity.setFontSize(languageId == 18 ? a4FontSeekBar.getProgress() : fontSeekBar.getProgress());
            textEntity.setLanguageType(languageType);
            saveSucceeded = TextRecognitionDao2.getInstance().save(textEntity);
        }

        if (saveSucceeded) {
            ToastUtils.showText(getResources().getString(R.string.successfully_saved));
            // On success, MessageEvent 10083 with value 2 is posted so other subscribers can react
            // to the stored text. Finishing happens after the toast and the hiding of the loading
            // dialog, whether or not the save succeeded.
            EventBus.getDefault().post(new MessageEvent(10083, 2));
        } else {
            ToastUtils.showText(getResources().getString(R.string.failed_saved));
        }
        hideLoading();
        if (isFinish) {
            finish();
        }
    }

    /**
     * Logged-in users always load the language list for the given size. Guests load it only for a
     * positive languageId, with -1 treated as 1; for example, -1 requests page 1 and 0 shows the
     * scan limit tip.
     */
    @Override
    public void onSizeChanged(int size, int languageId) {
        if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
            commonPresenter.getLanguageList(size);
        } else {
            if (languageId > 0 || languageId == -1) {
                commonPresenter.getLanguageList(languageId == -1 ? 1 : languageId);
            } else {
                ToastUtils.showText(getResources().getString(R.string.ar_scan_limit_tip));
            }
        }
    }

    @Override
    public void onPagedList(List list, int languageId) {
        try {
            if (list != null) {
                // The popup gets the current languageType as the preselected choice and can only
                // be closed from its own controls.
                CustomSelectorLanguagePopup popupWindow = new CustomSelectorLanguagePopup(this, list, languageId, true, languageType);
                new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popupWindow).show();
            } else {
                ToastUtils.showText(getResources().getString(R.string.failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true only hides the proofreading panel; false collapses every editing panel and the
     * keyboard.
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        if (enabled) {
            proofreadPanel.setVisibility(View.GONE);
        } else {
            hideEditingPanels();
        }
    }

    /**
     * Presenter callback after a save prompt; true closes the screen and false leaves it open.
     */
    @Override
    public void setEditable(boolean enabled) {
        if (enabled) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // The base class handles the event first; the codes below are specific to this screen.
        super.onEvent(event);
        int code = event.getEventCode();
        // 10132 carries the new languageType as the message and a language id as the object. The
        // label is read back from the stored "ocr_language" entry, and recognition is run again on
        // the original image.
        if (code == 10132) {//多国语言转语言
            languageType = (int) event.getMessage();
            int languageId = (int) event.getObject();
            LanguageEntity nowEntity = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
            String language = nowEntity.getRemark();
            languageTextView.setText(language);
            presenter.recGeneral(commonPresenter, this, languageType, languageId, imagePath);
        } else if (code == 10139) {
            int type = (int) event.getMessage();
            // Type 2 carries the recognized text as the object. Empty text only shows a toast and
            // keeps the current text; otherwise both views are replaced, and the EditText change
            // also reaches the TextWatcher.
            if (type == 2) {//文本识别转换
                String content = (String) event.getObject();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showText(getResources().getString(R.string.ocr_no_text_tip));
                } else {
                    contentTextView.setText(content);
                    editText.setText(content);
                }
            }
        } else if (code == 10074) {
            // The local imagePath here shadows the field, so the insertion popup and recognition
            // use the event's path and the path saved with the record is left unchanged.
            int flag = (int) event.getObject2();
            String imagePath = (String) event.getMessage();

            // Flag 3 inserts the event's image through the presenter popup. Any other flag stores
            // the bitmap and runs recognition with object3 and object4 as arguments.
            if (flag == 3) {
                presenter.showInsertionPopup(this, "", imagePath);
            } else {
                Bitmap handleBitmap = (Bitmap) event.getObject();
                if (handleBitmap != null) {
                    this.eventBitmap = handleBitmap;
                }
                int xyPoint = (int) event.getObject3();
                int language = (int) event.getObject4();
                presenter.recGeneral(commonPresenter, this, xyPoint, language, imagePath);
            }
        }
    }
}
