/*
 * Runs a rich-text editor whose rendered print area is captured as a bitmap, either to hand to the
 * print screen or to save as a draft record. initView binds the views and initData() attaches the
 * cursor and panel buttons. initEditor runs once, guarded by firstInit, from onLazyInitView, a
 * saved-state restore, loadEntity or restoreEntity; it wires the listeners and gets
 * richTextManager from the presenter, which clearContent then needs in order to register the
 * toolbars. The chosen typeface id lives in the preference "font_style3" and reaches the toolbar
 * through applyTypeface or EventBus events. savedTime ties the editor to a stored draft, with 0
 * meaning nothing is saved yet, and the panel toggles use icon alpha 0.3f versus 1f as their
 * on/off state.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentConventionBinding;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.ConventionPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTEditText;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTManager;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.format.RTFormat;
import com.welmelio.peripage.mvp.ui.weight.rteditor.fonts.RTTypeface;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.ConventionView;
import app.di.ConventionComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.BitmapCache;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.storage.PrintRecordDao;
import com.lxj.xpopup.XPopup;

/**
 * Fragment that serves as the ConventionView for ConventionPresenter and relies on its host
 * activity being a TextPrintActivity.
 */
public class ConventionFragment extends BaseBindingFragment<ConventionPresenter, FragmentConventionBinding> implements ConventionView {
    private RTToolbar secondToolbar;
    private RTToolbar typefaceToolbar;
    private RTToolbar thirdToolbar;
    private RTToolbar fourthToolbar;
    private RTEditText editText;
    private RTToolbar fontToolbar;
    private LinearLayout adjunctPanel;
    private LinearLayout printContent;
    private LinearLayout alignViewLayout;
    private LinearLayout alignTab;
    private LinearLayout toolbarContainer;
    private LinearLayout fontTab;
    private ImageView fontIcon;
    private ImageView keyboardIcon;
    private LinearLayout cursorLeftRightPanel;
    private LinearLayout cursorUpDownPanel;
    private LinearLayout ttfButton;
    private LinearLayout keyboardButton;
    private ImageView ttfIcon;
    private RTManager richTextManager;
    private LinearLayout fontSizeContainer;
    private LinearLayout bottomOperationLayout;
    /**
     * Stays true until initEditor runs; loadEntity and restoreEntity read it to choose between a
     * full initialisation and only loading content.
     */
    private boolean firstInit = true;
    private ImageView alignIcon;
    private ImageView hideIcon;
    private ScrollView typefaceScrollView;
    private LinearLayout auxiliaryPanel;
    private TextView spacingText;
    /**
     * Time of the draft record the editor currently matches; 0 means none. onSaveClick uses it to
     * choose between the name prompt and the replace prompt, and saveDocument deletes the record
     * with this time after inserting the new one.
     */
    private long savedTime;
    /**
     * Set by events 10054 to 10056 and consumed in onSupportVisible, so the typeface list is
     * reloaded only when the fragment is shown again.
     */
    private boolean typefaceRefreshPending;

    /**
     * Last draft name used; it prefills the name popup and is reused when an existing draft is
     * saved again.
     */
    private String draftName = "";

    /**
     * Reloads the typeface list from the presenter into the toolbar, then marks the stored choice
     * as active. An id of -1 in "font_style3" clears the active typeface. A stored id that is
     * missing from the list, or whose font file is absent, leaves the previous active typeface in
     * place. For example, a stored 7 whose entry and file exist becomes an RTTypeface named "7".
     */
    private void applyTypeface() {
        List<TtfDbEntity> ttfData = presenter.getTtfData();
        ((HorizontalRTToolbar) typefaceToolbar).setTypefaceData(ttfData);
        int fontTypeId = PreferencesUtils.getInt("font_style3", -1);
        if (fontTypeId != -1) {
            TtfDbEntity ttfDbEntity = null;
            for (TtfDbEntity entity : ttfData) {
                if (entity.getTtfId() == fontTypeId) {
                    ttfDbEntity = entity;
                    break;
                }
            }
            if (ttfDbEntity == null) {
                return;
            }
            File file = FileUtil.getFontFile(ttfDbEntity.getTtfId());
            if (file != null && file.exists()) {
                try {
                    // createFromFile can throw on an unreadable font file; the exception is
                    // caught, so the toolbar keeps whatever typeface it had.
                    Typeface typeface = Typeface.createFromFile(file);
                    RTTypeface rt = new RTTypeface("" + ttfDbEntity.getTtfId(), typeface);
                    ((HorizontalRTToolbar) typefaceToolbar).setOnEffectTypeface(rt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((HorizontalRTToolbar) typefaceToolbar).setOnEffectTypeface(null);
        }
    }

    public static ConventionFragment newInstance() {
        return new ConventionFragment();
    }



    /**
     * Acts only while the align icon is dimmed, so tapping the tab that is already active changes
     * nothing. The exact float comparison holds because this class only ever assigns the literals
     * 0.3f and 1f.
     */
    private void showAlignPanel() {
        if (alignIcon.getAlpha() == 0.3f) {
            fontTab.setSelected(false);
            fontIcon.setAlpha(0.3f);
            alignTab.setSelected(true);
            alignIcon.setAlpha(1f);
            typefaceScrollView.setVisibility(View.GONE);
            alignViewLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showAlignPanel: it switches to the typeface list only when the font tab is not
     * already active.
     */
    private void showTextPanel() {
        if (fontIcon.getAlpha() == 0.3f) {
            fontTab.setSelected(true);
            fontIcon.setAlpha(1f);
            alignTab.setSelected(false);
            alignIcon.setAlpha(0.3f);
            alignViewLayout.setVisibility(View.GONE);
            typefaceScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears firstInit first, so the loadEntity call at the end takes its else branch and fills
     * savedTime, draftName and the content. A non-null entity means a draft is being opened, and
     * the click and focus handlers then skip applyTypeface so the draft's own formatting is not
     * touched.
     */
    private void initEditor(Bundle savedInstanceState, ConventionEntity entity) {
        firstInit = false;
        fontTab.setOnClickListener(view -> {
            // isFastClick, keyed by view id, swallows rapid repeated taps.
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            showTextPanel();
        });
        alignTab.setOnClickListener(view -> {
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            showAlignPanel();
        });
        bottomOperationLayout.setOnClickListener(view -> {
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            showKeyboard();
        });
        // 添加文本变化监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.debug("beforeTextChanged：s = " + s + ", start = " + start + ", after = " + after + ", count = " + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.debug("onTextChanged：s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
                // Every change pushes the whole current text to the host activity: first an empty
                // string, then the new text.
                getTextPrintActivity().setContentText("");
                getTextPrintActivity().setContentText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 编辑框获取焦点，并显示软件盘
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the typeface panel is selected, a tap on the editor hides the keyboard
                // instead of showing it, so the panel stays on screen.
                if (ttfButton.isSelected()) {
                    CommonUtil.getInstance().hideSoftKeyboard(activity);
                } else {
                    if(entity == null){
                        applyTypeface();
                    }
                    showKeyboard();
                }
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only reacts to gaining focus, and only when no draft was passed in.
                if (!hasFocus || entity != null) {
                    return;
                }
                // applyTypeface casts and fills this toolbar, so it runs only once the manager
                // reports the toolbar as registered, which clearContent does.
                if (typefaceToolbar != null && richTextManager.isRegisterToolbar(typefaceToolbar)) {
                    applyTypeface();
                }
            }
        });
        // richTextManager is first assigned here; clearContent, onSaveInstanceState and onDestroy
        // depend on this having happened, and the two null checks elsewhere cover the case where
        // it has not.
        richTextManager = presenter.initRichTextManager(editText, savedInstanceState);
        presenter.addOnGlobalLayoutListener(adjunctPanel);
        presenter.setSoftKeyListener();
        if (entity != null) {
            loadEntity(entity);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With a saved bundle the editor is initialised right away so the manager can restore its
        // state; otherwise setup is left to onLazyInitView.
        Logger.debug("initData：savedInstanceState = " + savedInstanceState);
        if (savedInstanceState != null) {
            initEditor(savedInstanceState, null);
        }
    }

    /**
     * Before initialisation this hands the entity to initEditor, which calls back here. Afterwards
     * it records the draft's time and name, so the next save replaces that record, and loads the
     * stored HTML in rich-text mode.
     */
    public void loadEntity(ConventionEntity entity) {
        if (firstInit) {
            initEditor(null, entity);
        } else {
            savedTime = entity.getTime();
            draftName = entity.getName();
            editText.setRichTextEditing(true, entity.getContentHtml());
        }
    }

    @Override
    protected void initView() {
        auxiliaryPanel = binding.llAuxiliary;
        hideIcon = binding.imgHide;
        cursorLeftRightPanel = binding.llCursorLeftRight;
        cursorUpDownPanel = binding.llCursorUpDown;
        keyboardButton = binding.llShowPan;
        keyboardIcon = binding.imgPan;
        ttfIcon = binding.imgBottomTextTtf;
        ttfButton = binding.llBottomTextTtf;
        fontToolbar = binding.rteToolbarCharacter;
        editText = binding.rtEditor;
        secondToolbar = binding.rteToolbarParagraph;
        typefaceToolbar = binding.toolbarFontTypeface;
        thirdToolbar = binding.rteToolbarParagraph2;
        fourthToolbar = binding.llSelectColor;
        adjunctPanel = binding.adjunctView;
        fontTab = binding.fontLayout;
        fontIcon = binding.imgTextFont;
        alignTab = binding.alignLayout;
        alignIcon = binding.imgTextAlign;
        typefaceScrollView = binding.typefaceScrollView;
        alignViewLayout = binding.alignViewLayout;
        fontSizeContainer = binding.llFontToolbarContainer;
        toolbarContainer = binding.fontToolbarContainer;
        spacingText = binding.tvLineSpace;
        bottomOperationLayout = binding.bottomOperation;
        printContent = binding.llPrintPage;
    }

    /**
     * Places the cursor after the last character; empty or null text puts it at 0.
     */
    public void setEditorText(final String text) {
        if (editText != null) {
            editText.setText(text);
            editText.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
        }
    }

    @Override
    protected void initData() {
        // The four arrow buttons go to onCursorClick, and the show-keyboard, hide and typeface
        // buttons go to onPanelClick.
        binding.imgCursorUp.setOnClickListener(this::onCursorClick);
        binding.imgCursorDown.setOnClickListener(this::onCursorClick);
        binding.imgCursorLeft.setOnClickListener(this::onCursorClick);
        binding.imgCursorRight.setOnClickListener(this::onCursorClick);
        binding.imgHide.setOnClickListener(this::onPanelClick);
        binding.llShowPan.setOnClickListener(this::onPanelClick);
        binding.llBottomTextTtf.setOnClickListener(this::onPanelClick);

    }

    @Override
    protected FragmentConventionBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent; the passed inflater and
        // container are not used.
        return FragmentConventionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setPrintEnabled(boolean enabled) {
        // Enabled shows the keyboard toggle and the auxiliary bar at full opacity. Disabled hides
        // them only when the typeface panel is not selected, because that panel stays usable
        // without the keyboard. The cursor panels are hidden either way, and a dimmed keyboard
        // icon lets the next showKeyboard call act.
        if (enabled) {
            keyboardButton.setVisibility(View.VISIBLE);
            auxiliaryPanel.setVisibility(View.VISIBLE);
            cursorLeftRightPanel.setVisibility(View.GONE);
            cursorUpDownPanel.setVisibility(View.GONE);
            keyboardIcon.setAlpha(1f);
        } else {
            if (!ttfButton.isSelected()) {
                keyboardButton.setVisibility(View.GONE);
                auxiliaryPanel.setVisibility(View.GONE);
            }
            cursorLeftRightPanel.setVisibility(View.GONE);
            cursorUpDownPanel.setVisibility(View.GONE);
            keyboardIcon.setAlpha(0.3f);
        }
    }

    // 开始打印
    public void startPrinting() {
        //判断是否为空
        if (TextUtils.isEmpty(editText.getText().toString())){
            // Blank editor text stops printing here with a prompt and no capture.
            ToastUtils.showText(getResources().getString(R.string.please_input));
            return;
        }
        // The cursor is hidden and focus dropped so the capture shows no caret or selection;
        // requestFocus followed by clearFocus forces the focus off. captureView runs on the io
        // scheduler and the result arrives on the main thread. A capture failure is emitted as
        // null rather than as an error, so it ends in the print_failed branch of onSuccess. Both
        // the success and error paths restore focusability and move the cursor to the end.
        CommonUtil.getInstance().hideSoftKeyboard(activity);
        showLoading();
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        editText.clearFocus();
        editText.setSelectAllOnFocus(false);
        // The source emits exactly one value and never calls onComplete.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                try {
                    Bitmap bitmap = BitmapUtils.captureView(printContent);
                    emitter.onNext(bitmap);
                } catch (Exception e) {
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            // A separate mutable copy goes to ImageEnhancer while the original
                            // goes to BitmapCache, so the two do not share one bitmap object.
                            ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
                            BitmapCache.getInstance().setSource(bitmap, true);
                            // The print screen opens 800 ms later and the loading dialog stays up
                            // until then; the editor below is re-enabled at once, not after the
                            // delay.
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PrintActivity.startPrintActivity(activity, 1, 4, true, false ,1, 11);
                                    hideLoading();
                                }
                            }, 800L);
                        } else {
                            ToastUtils.showText(getResources().getString(R.string.print_failed));
                            hideLoading();
                        }
                        editText.setCursorVisible(true);
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.requestFocusFromTouch();
                        editText.setSelection(editText.getEditableText().length());
                    }
                    @Override
                    public void accept(Bitmap o) {
                        onSuccess(o);
                    }
                }, new Consumer<Throwable>() {
                    public void onError(Throwable e) {
                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                        editText.setCursorVisible(true);
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.requestFocusFromTouch();
                        editText.setSelection(editText.getEditableText().length());
                        hideLoading();
                    }
                    @Override
                    public void accept(Throwable o) {
                        onError(o);
                    }
                });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Logger.debug("onLazyInitView：savedInstanceState = " + savedInstanceState);
        // Runs initEditor without an entity, so a draft passed in later through loadEntity or
        // restoreEntity only fills in content.
        initEditor(savedInstanceState, null);
    }

    @Override
    public TextPrintActivity getTextPrintActivity() {
        // Plain cast of the host activity; any other host throws ClassCastException.
        return (TextPrintActivity) activity;
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    public void saveDocument(final boolean isFinish, final String name) {
        showLoading();
        // The same time value names the JPEG file, stamps the record and becomes the new
        // savedTime, so all three match.
        final long time = System.currentTimeMillis();
        editText.setCursorVisible(false);
        editText.setSelectAllOnFocus(false);
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                try {
                    // Capture and JPEG write run on the io thread; an exception in either turns
                    // into a null emission and then the failed_saved message.
                    Bitmap bitmap = BitmapUtils.captureView(printContent);
                    BitmapUtils.saveBitmap(bitmap, FileUtil.getTextPrintFile(time), Bitmap.CompressFormat.JPEG, false);
                    emitter.onNext(bitmap);
                } catch (Exception e) {
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    public void onSuccess(Bitmap bitmap) {
                        boolean saved = false;
                        if (bitmap != null) {
                            ConventionEntity entity = new ConventionEntity();
                            String content = editText.getText().toString();
                            entity.setContent(content);
                            entity.setName(name);
                            String contentHtml = editText.getText(RTFormat.HTML);
                            entity.setContentHtml(contentHtml);
                            // Builds the screenshot path from the internal cache dir above Android
                            // Q and the external one otherwise, plus
                            // "textPrint/textPrint_<time>.jpg"; time 5 gives
                            // ".../textPrint/textPrint_5.jpg".
                            entity.setScreenshotPath((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir
                                    : StorageConfig.StorageDirs.externalCacheDir)
                                    + "textPrint/" + "textPrint_" + time + ".jpg");
                            entity.setTime(time);
                            // The line-spacing label must parse as a float; a parse error thrown
                            // inside this consumer is passed by RxJava to the error consumer,
                            // which shows failed_saved.
                            float spacing = Float.valueOf(spacingText.getText().toString());
                            entity.setSpacing(spacing);
                            // The new record is inserted before the old one is deleted by its
                            // time, so a failed insert leaves the previous draft and savedTime
                            // unchanged.
                            if (PrintRecordDao.getInstance().insert(entity)) {
                                PrintRecordDao.getInstance().deleteConventionByTime(savedTime);
                                savedTime = time;
                                saved = true;
                                ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                EventBus.getDefault().post(new MessageEvent(10126));
                            } else {
                                ToastUtils.showText(getResources().getString(R.string.failed_saved));
                            }
                            // Only the file written earlier is kept, so the bitmap is recycled
                            // whether or not the insert succeeded.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } else {
                            ToastUtils.showText(getResources().getString(R.string.failed_saved));
                        }
                        // The sticky event and the draftName update happen even when saving
                        // failed; the activity finishes only when finishing was asked for and the
                        // record was stored.
                        EventBus.getDefault().postSticky(new MessageEvent(10038, null));
                        draftName = name;
                        editText.setCursorVisible(true);
                        hideLoading();
                        if (isFinish && saved) {
                            activity.finish();
                        }
                    }
                    @Override
                    public void accept(Bitmap o) {
                        onSuccess(o);
                    }
                }, new Consumer<Throwable>() {
                    public void onError(Throwable e) {
                        ToastUtils.showText(getResources().getString(R.string.failed_saved));
                        editText.setCursorVisible(true);
                        hideLoading();
                    }
                    @Override
                    public void accept(Throwable o) {
                        onError(o);
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The flag is cleared only after applyTypeface returns, so a thrown exception leaves it
        // set and the refresh is tried again on the next visible call.
        try {
            if (typefaceRefreshPending) {
                applyTypeface();
                typefaceRefreshPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("onCreate：savedInstanceState = " + savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Exceptions from the superclass are swallowed so the editor and keyboard cleanup below
        // still runs.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (richTextManager != null) {
            richTextManager.onDestroy(false);
        }
        KeyboardUtils.hideSoftInput(activity, null);
        // Toolbars are unregistered only when the manager and all five are present; the fields are
        // then nulled, so the null checks in clearContent skip them afterwards.
        if (richTextManager != null && fontToolbar != null && secondToolbar != null && typefaceToolbar != null && thirdToolbar != null && fourthToolbar != null) {
            richTextManager.unregisterToolbar(fontToolbar);
            richTextManager.unregisterToolbar(secondToolbar);
            richTextManager.unregisterToolbar(typefaceToolbar);
            richTextManager.unregisterToolbar(thirdToolbar);
            richTextManager.unregisterToolbar(fourthToolbar);
        }
        fontToolbar = null;
        secondToolbar = null;
        typefaceToolbar = null;
        thirdToolbar = null;
        fourthToolbar = null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Dispatches on the event code; each branch casts the message to the type it expects, so a
        // message of another type throws there.
        switch (event.getEventCode()) {
            case 10147:
                // Stores the message, cast to int, under "font_size3".
                PreferencesUtils.putInt("font_size3", (int) event.getMessage());
                break;
            case 10128:
                applyTypeface();
                break;
            case 10138:
                // true hides the keyboard and makes the editor unfocusable; false restores focus
                // and opens the keyboard through showKeyboard.
                boolean isPrinting = (boolean) event.getMessage();
                try {
                    if (isPrinting) {
                        CommonUtil.getInstance().hideSoftKeyboard(activity);
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                    } else {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.requestFocusFromTouch();
                        showKeyboard();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10069:
                TtfDbEntity entity = (TtfDbEntity) event.getMessage();
                // The loading dialog opens before the presenter's download task gets the entity,
                // with 3 as its first argument.
                showLoading();
                presenter.startDownloadTask(3, entity);
                break;
            case 10086:
                List<TtfDbEntity> dbList = (List<TtfDbEntity>) event.getMessage();
                // Finds the stored typeface id in the received list and reposts that entry as a
                // sticky 10053 with true. No stored id posts 10053 with null and false. A stored
                // id absent from the list posts nothing.
                int fontTypeId = PreferencesUtils.getInt("font_style3", -1);
                if (fontTypeId != -1) {
                    for (int i = 0; i < dbList.size(); i++) {
                        TtfDbEntity ttfDbEntity = dbList.get(i);
                        if (fontTypeId == ttfDbEntity.getTtfId()) {
                            EventBus.getDefault().postSticky(new MessageEvent(10053, ttfDbEntity, true));
                            break;
                        }
                    }
                } else {
                    EventBus.getDefault().postSticky(new MessageEvent(10053, null, false));
                }
                break;
            case 10053:
                try {
                    // Builds the typeface from a TtfDbEntity or a TtfEntity. Any other message
                    // leaves typefaceId at -1, and the active typeface is then cleared after the
                    // list is refreshed.
                    Object msg = event.getMessage();
                    Typeface typeface = null;
                    int typefaceId = -1;
                    if (msg instanceof TtfDbEntity) {
                        TtfDbEntity ttfDbEntity = (TtfDbEntity) msg;
                        File file = FileUtil.getFontFile(ttfDbEntity.getTtfId());
                        // Any failure to load the font file is caught below before the toolbar is
                        // touched, so the toolbar stays as it was.
                        typeface = Typeface.createFromFile(file);
                        typefaceId = ttfDbEntity.getTtfId();
                    } else if (msg instanceof TtfEntity) {
                        TtfEntity ttfEntity = (TtfEntity) msg;
                        File file = FileUtil.getFontFile(ttfEntity.getId());
                        typeface = Typeface.createFromFile(file);
                        typefaceId = ttfEntity.getId();
                    }
                    List<TtfDbEntity> ttfData = this.presenter.getTtfData();
                    ((HorizontalRTToolbar) this.typefaceToolbar).setTypefaceData(ttfData);
                    RTTypeface rt = new RTTypeface("" + typefaceId, typeface);
                    if (typefaceId != -1) {
                        ((HorizontalRTToolbar) this.typefaceToolbar).setOnEffectTypeface(rt);
                    } else {
                        ((HorizontalRTToolbar) this.typefaceToolbar).setOnEffectTypeface(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10054:
            case 10055:
            case 10056:
                // The three codes only mark a pending refresh; onSupportVisible performs it.
                typefaceRefreshPending = true;
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager's state goes into the same bundle that initData and onLazyInitView later
        // pass to initEditor.
        if (richTextManager != null) {
            richTextManager.onSaveInstanceState(outState);
        }
    }

    public void showKeyboard() {
        // Acts only while the keyboard icon is dimmed: it deselects the typeface panel, hides the
        // adjunct panel, focuses the editor with the cursor at the end and opens the keyboard. At
        // full opacity the call does nothing.
        if (keyboardIcon.getAlpha() == 0.3f) {
            keyboardIcon.setAlpha(1f);
            ttfButton.setSelected(false);
            ttfIcon.setAlpha(0.3f);
            adjunctPanel.setVisibility(View.GONE);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.requestFocusFromTouch();
            editText.setSelection(editText.getEditableText().length());
            CommonUtil.getInstance().showSoftKeyboard(activity, editText);
        }
    }

    public void onSaveClick(final boolean isFinish) {
        // An unsaved draft with blank text cannot be saved by a plain save; when finishing, the
        // name popup still appears so the user can leave through cancel.
        if (savedTime == 0 && TextUtils.isEmpty(editText.getText().toString().trim()) && !isFinish) {
            ToastUtils.showText(getResources().getString(R.string.empty_cannot_saved));
            return;
        }
        if (savedTime == 0) {
            // First save: the popup is prefilled with draftName. Confirm saves under the entered
            // name; cancel finishes the activity only when finishing was requested.
            CustomDraftNamePopup popup = new CustomDraftNamePopup(activity, TextUtils.isEmpty(draftName) ? "" : draftName, isFinish,
                    new CustomDraftNamePopup.DraftNameCallback() {
                        @Override
                        public void onConfirm(String name) {
                            saveDocument(isFinish, name);
                        }

                        @Override
                        public void onCancel() {
                            if (isFinish) {
                                activity.finish();
                            }
                        }
                    });
            new XPopup.Builder(activity)
                    .autoOpenSoftInput(Boolean.TRUE)
                    .asCustom(popup)
                    .show();
        } else {
            if (isFinish) {
                // An existing draft being closed asks whether to replace it. Choice 1 saves under
                // draftName and finishes; any other choice finishes without saving. Outside
                // touches and back presses cannot dismiss this popup.
                CustomReplaceHintPopup popup = new CustomReplaceHintPopup(activity, true, new OnSelectListener() {
                    @Override
                    public void onSelect(int cancel, String text) {
                        if (cancel == 1) {
                            saveDocument(true, draftName);
                        } else {
                            activity.finish();
                        }
                    }
                });
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.FALSE)
                        .asCustom(popup)
                        .show();
            } else {
                // Saving an existing draft without finishing skips all prompts and reuses
                // draftName.
                saveDocument(false, draftName);
            }
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }


    public void onPanelClick(View view) {
        // Fast clicks are detected by the view object here, unlike the id-based checks in
        // initEditor.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.llShowPan:
                showKeyboard();
                break;
            case R.id.imgHide: {
                // Hiding dismisses both the keyboard and the typeface panel, so neither stays
                // open.
                CommonUtil.getInstance().hideSoftKeyboard(activity);
                ttfButton.setSelected(false);
                ttfIcon.setAlpha(0.3f);
                if (adjunctPanel.isShown()) {
                    adjunctPanel.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.llBottomTextTtf: {
                // The alpha is read before the keyboard is hidden. The panel opens only while the
                // typeface icon is dimmed, and each opening reloads typefaces and switches to the
                // text tab with the cursor panels hidden.
                float alpha = ttfIcon.getAlpha();
                CommonUtil.getInstance().hideSoftKeyboard(activity);
                if (alpha == 0.3f) {
                    applyTypeface();
                    ttfButton.setSelected(true);
                    ttfIcon.setAlpha(1f);
                    adjunctPanel.setVisibility(View.VISIBLE);
                    keyboardButton.setVisibility(View.VISIBLE);
                    auxiliaryPanel.setVisibility(View.VISIBLE);
                    hideIcon.setVisibility(View.VISIBLE);
                    showTextPanel();
                    cursorLeftRightPanel.setVisibility(View.GONE);
                    cursorUpDownPanel.setVisibility(View.GONE);
                }
                break;
            }
        }
    }


    @Override
    public void clearContent() {
        // Needs richTextManager from initEditor. Each toolbar that has not been nulled is
        // registered into its container.
        getTextPrintActivity().registerToolbar(richTextManager);
        if (fontToolbar != null) {
            richTextManager.registerToolbar(fontSizeContainer, fontToolbar);
            if (savedTime == 0) {
                // Font size is set to 3 only for a never-saved draft, so a loaded draft keeps its
                // own sizes.
                fontToolbar.initFontSize(3);
            }
        }
        if (secondToolbar != null) {
            richTextManager.registerToolbar(toolbarContainer, secondToolbar);
        }
        if (typefaceToolbar != null) {
            richTextManager.registerToolbar(toolbarContainer, typefaceToolbar);
            // The stored typeface is applied only while the editor holds no text.
            if (editText.getText().toString().isEmpty()) {
                applyTypeface();
            }
        }
        if (thirdToolbar != null) {
            richTextManager.registerToolbar(toolbarContainer, thirdToolbar);
        }
        if (fourthToolbar != null) {
            richTextManager.registerToolbar(toolbarContainer, fourthToolbar);
        }
    }


    public void onCursorClick(View view) {
        switch (view.getId()) {
            case R.id.imgCursorLeft: {
                // Left and right move the caret one character from the selection start, clamped to
                // the text; left at 0 or right at the end does nothing. Any selection collapses to
                // a single caret.
                int start = editText.getSelectionStart();
                if (start > 0) {
                    Editable editable = editText.getText();
                    Selection.setSelection(editable, start - 1);
                }
                break;
            }
            case R.id.imgCursorRight: {
                int start = editText.getSelectionStart();
                Editable editable = editText.getText();
                if (start < editable.length()) {
                    Selection.setSelection(editable, start + 1);
                }
                break;
            }
            case R.id.imgCursorUp:
                // Vertical movement goes to the presenter, with 0 for up and 1 for down.
                presenter.moveUpDown(editText, 0);
                break;
            case R.id.imgCursorDown:
                presenter.moveUpDown(editText, 1);
                break;
            default:
                break;
        }
    }

    public void restoreEntity(Object draft) {
        // Works like loadEntity but leaves draftName unchanged; a non-ConventionEntity argument
        // throws ClassCastException.
        ConventionEntity conventionEntity = (ConventionEntity) draft;
        if (firstInit) {
            initEditor(null, conventionEntity);
        } else {
            savedTime = conventionEntity.getTime();
            editText.setRichTextEditing(true, conventionEntity.getContentHtml());
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects into this
        // fragment.
        ConventionComponent.builder().appComponent(appComponent)
                .viewModule(this)
                .build().inject(this);
    }
}
