/*
 * Runs a plain-text editing screen inside TextPrintActivity: an EditText whose every change is
 * pushed to the activity, plus a bottom toolbar that switches between the soft keyboard and a
 * panel of downloadable typefaces. initView caches the view references and builds the font grid,
 * initData attaches click handlers, and setUpViews adds the remaining listeners and the stored
 * font size; setUpViews runs from onLazyInitView, from initData when there is saved state, or from
 * loadEntity. An icon alpha of 0.3f or 1f doubles as the on/off state of each panel, and the
 * toggles read it back to decide whether to act. Typeface choices are stored under the font_style3
 * preference and sent as sticky EventBus messages back into onEvent, which applies them to the
 * toolbar, starts downloads through the presenter, or marks the font dirty for onSupportVisible.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentConventionNormalBinding;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.ConventionNormalPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesTypefaceAdapter;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.welmelio.peripage.mvp.ui.weight.rteditor.fonts.RTTypeface;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.ConventionNormalComponent;

import callback.OnItemClickListener2;

import click.ClickUtils;

import contract.ConventionNormalView;

import log.Logger;
import com.jess.arms.di.component.AppComponent;

public class ConventionNormalFragment extends BaseBindingFragment<ConventionNormalPresenter, FragmentConventionNormalBinding> implements ConventionNormalView {

    private LinearLayout selectColorLayout;
    private EditText editText;
    private LinearLayout characterToolbar;
    private ImageView btnFontSizeDecrease;
    private LinearLayout auxiliaryLayout;
    private ImageView hideIcon;
    private ImageView btnFontSizeIncrease;
    private ImageView ttfIcon; //切换字体键盘
    private LinearLayout ttfLayout;
    private ImageView fontIcon;
    private LinearLayout alignTab;
    private ImageView alignIcon;
    private ImageView keyboardIcon;
    private LinearLayout fontTab;
    private ScrollView typefaceScrollView;
    private LinearLayout alignView;
    private LinearLayout fontToolbarLayout;
    private LinearLayout ttfPanel;
    private LinearLayout fontToolbarContainer;
    private TextView lineSpaceText;
    private LinearLayout toolbarLayout; //字体选择
    private RecyclerView4ScrollView fontList;
    /**
     * Built in initView and given its item listener in initData().
     */
    private NotesTypefaceAdapter typefaceAdapter;
    private LinearLayout showKeyboardLayout; //显示键盘
    private LinearLayout showPanLayout;
    private LinearLayout cursorLeftRightLayout;
    private LinearLayout cursorUpDownLayout;
    private LinearLayout printPageLayout;
    private LinearLayout paragraphToolbar;
    private LinearLayout paragraphToolbar2;
    // 为 true 时表示 setUpViews 尚未执行
    private boolean initialized = true;

    /**
     * Copied from the entity by loadEntity once the views are already set up.
     */
    private long entityTime;
    /**
     * Raised by the 10054, 10055 and 10056 events and cleared in onSupportVisible after the saved
     * typeface has been applied again.
     */
    private boolean fontDirty;
    private String conventionName = "";


    /**
     * Caches the binding's views in fields for the rest of the fragment, then builds the font
     * grid. It must run before initData(), which calls typefaceAdapter and would otherwise hit a
     * null field.
     */
    @Override
    protected void initView() {
        auxiliaryLayout = binding.llAuxiliary;
        hideIcon = binding.imgHide;
        cursorLeftRightLayout = binding.llCursorLeftRight;
        cursorUpDownLayout = binding.llCursorUpDown;
        showPanLayout = binding.llShowPan;
        keyboardIcon = binding.imgPan;
        ttfIcon = binding.imgBottomTextTtf;
        ttfLayout = binding.llBottomTextTtf;
        editText = binding.rtEditor;
        characterToolbar = binding.rteToolbarCharacter;
        btnFontSizeDecrease = binding.imgBtnDecrease;
        btnFontSizeIncrease = binding.imgBtnIncrease;
        selectColorLayout = binding.llSelectColor;
        toolbarLayout = binding.toolbarFontTypeface;
        fontList = binding.rvTextTypeface;
        paragraphToolbar = binding.rteToolbarParagraph;
        paragraphToolbar2 = binding.rteToolbarParagraph2;
        ttfPanel = binding.adjunctView;
        fontTab = binding.font;
        fontIcon = binding.imgTextFont;
        alignTab = binding.align;
        alignIcon = binding.imgTextAlign;
        typefaceScrollView = binding.typefaceScrollView;
        alignView = binding.alignView;
        fontToolbarLayout = binding.llFontToolbarContainer;
        fontToolbarContainer = binding.fontToolbarContainer;
        lineSpaceText = binding.tvLineSpace;
        showKeyboardLayout = binding.rootContentView;
        printPageLayout = binding.llPrintPage;

        // Two-column grid whose adapter is filled with the presenter's font list as it stands at
        // this moment.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        fontList.setLayoutManager(layoutManager);
        List<TtfDbEntity> gridAdapterData = presenter.getTtfData();
        typefaceAdapter = new NotesTypefaceAdapter(gridAdapterData, 3);
        fontList.setAdapter(typefaceAdapter);
    }


    /**
     * 回显已保存的常规打印内容
     *
     * @param entity
     */
    public void loadEntity(ConventionEntity entity) {
        // On the first call setUpViews has not run yet, so setup runs with the entity. setUpViews
        // clears the flag and calls back here at its end, and that call takes the else branch and
        // fills the editor. Later calls only refresh the time, the name and the text. Setting the
        // text fires onTextChanged, so the activity receives the loaded content as well.
        if (initialized) {
            setUpViews(null, entity);
        } else {
            entityTime = entity.getTime();
            conventionName = entity.getName();
            editText.setText(entity.getContent());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Logger.debug("initData：savedInstanceState = " + savedInstanceState);
        // Setup runs here only when the fragment is being restored; a fresh start depends on
        // onLazyInitView.
        if (savedInstanceState != null) {
            setUpViews(savedInstanceState, null);
        }

    }

    @Override
    protected void initData() {
        // Each setOnClickListener call replaces the view's earlier listener, so the last
        // assignment wins: the four arrow buttons end up on onCursorClick and imgHide ends up on
        // onToolbarClick.
        binding.imgCursorUp.setOnClickListener(this::onCursorClick);
        binding.imgCursorDown.setOnClickListener(this::onCursorClick);
        binding.imgCursorLeft.setOnClickListener(this::onCursorClick);
        binding.imgCursorRight.setOnClickListener(this::onCursorClick);
        binding.imgHide.setOnClickListener(this::onCursorClick);
        binding.imgCursorLeft.setOnClickListener(this::onCursorClick);
        binding.imgHide.setOnClickListener(this::onCursorClick);
        binding.imgCursorLeft.setOnClickListener(this::onCursorClick);
        binding.imgHide.setOnClickListener(this::onToolbarClick);
        binding.llShowPan.setOnClickListener(this::onToolbarClick);
        binding.llBottomTextTtf.setOnClickListener(this::onToolbarClick);
        // Handles typeface picks. Id -2 opens the font store. Id -1 is stored, and a stored -1
        // later makes applySavedTypeface clear the toolbar typeface. Any other id is treated as a
        // font file that may have to be downloaded first.
        typefaceAdapter.setItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, Object obj) {
                TtfDbEntity ttfEntity = (TtfDbEntity) obj;
                int ttfId = ttfEntity.getTtfId();
                if (ttfId == -2) {
                    FontStoreActivity.launch(getContext(), 3, false);
                } else if (ttfId == -1) {
                    PreferencesUtils.putInt("font_style3", ttfId);
                    EventBus.getDefault().postSticky(new MessageEvent(10053, ttfEntity, false, false));
                    typefaceAdapter.setSelection(false, position);
                } else {
                    // The choice is saved before the file is checked, so a font that is still
                    // missing is already the stored preference when its download starts.
                    File file = FileUtil.getFontFile(ttfId);
                    PreferencesUtils.putInt("font_style3", ttfId);
                    // When the file exists and yields a typeface, a sticky 10053 event applies it
                    // at once. A missing file or a null typeface posts 10069 instead, which shows
                    // the loading dialog and asks the presenter to download the font.
                    if (file.exists()) {
                        Typeface typeface = Typeface.createFromFile(file.getPath());
                        if (typeface != null) {
                            EventBus.getDefault().postSticky(new MessageEvent(10053, ttfEntity, false, false));
                            typefaceAdapter.setSelection(false, position);
                        } else {
                            typefaceAdapter.setSelection(false, position);
                            EventBus.getDefault().postSticky(new MessageEvent(10069, ttfEntity));
                        }
                    } else {
                        typefaceAdapter.setSelection(false, position);
                        EventBus.getDefault().postSticky(new MessageEvent(10069, ttfEntity));
                    }
                }
            }
        });

    }

    /**
     * convention 普通打印界面 设置
     *
     * @param savedInstanceState
     * @param entity
     */
    private void setUpViews(Bundle savedInstanceState, ConventionEntity entity) {

        // Cleared first so that the loadEntity call at the end of this method fills the editor
        // instead of starting setup again.
        initialized = false;
        fontTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                // isFastClick, keyed on the view id, drops rapid repeat taps.
                if (ClickUtils.isFastClick(vId)) {
                    return;
                }
                showTextPanel();
            }
        });
        alignTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                if (ClickUtils.isFastClick(vId)) {
                    return;
                }
                showAlignPanel();
            }
        });
        showKeyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                if (ClickUtils.isFastClick(vId)) {
                    return;
                }
                showKeyboard();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                Logger.debug("beforeTextChanged：s = " + s + ", start = " + start + ", after = " + after + ", count = " + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sends the activity the whole current text after first clearing it
                // with an empty string. The hosting activity must be a TextPrintActivity, or the
                // cast throws.
                Logger.debug("onTextChanged：s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
                ((TextPrintActivity) activity).setContentText("");
                ((TextPrintActivity) activity).setContentText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the ttf panel is selected, a tap only hides the keyboard. Otherwise the
                // tap applies the saved typeface again when no entity was passed in, then opens
                // the keyboard. The entity checked here is the one captured when setUpViews ran,
                // so an editor set up through loadEntity never applies the saved typeface on a
                // tap.
                if (ttfLayout.isSelected()) {
                    CommonUtil.getInstance().hideSoftKeyboard(activity);
                } else {
                    if (entity == null) {
                        applySavedTypeface();
                    }
                    showKeyboard();
                }
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus applies the saved typeface in the same no-entity case. The null
                // check skips this once onDestroy has cleared toolbarLayout.
                if (hasFocus) {
                    if (entity == null) {
                        if (toolbarLayout != null) {
                            applySavedTypeface();
                        }
                    }
                }
            }
        });

        // The size comes from the font_size3 preference, 16 when unset, and the 10147 event writes
        // it. A newer value only reaches the editor the next time this setup runs.
        int fontSize = PreferencesUtils.getInt("font_size3", 16);
        editText.setTextSize(fontSize);

        // The presenter gets the ttf panel for its global layout listener and then sets up its
        // soft-keyboard listener.
        presenter.addOnGlobalLayoutListener(ttfPanel);
        presenter.setSoftKeyListener();

        // By now initialized is false, so loadEntity takes the branch that fills the editor.
        if (entity != null) {
            loadEntity(entity);
        }
    }


    private void showAlignPanel() {
        // Acts only while the align icon is dimmed at 0.3f, so a tap on an align tab that is
        // already active is ignored. It dims the font tab and swaps the typeface list for the
        // alignment view.
        if (alignIcon.getAlpha() == 0.3f) {
            fontTab.setSelected(false);
            fontIcon.setAlpha(0.3f);
            alignTab.setSelected(true);
            alignIcon.setAlpha(1f);
            typefaceScrollView.setVisibility(View.GONE);
            alignView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示文字菜单
     */
    private void showTextPanel() {
        // Mirror of showAlignPanel, gated on the font icon's alpha of 0.3f, so calling it when
        // the text panel is already shown does nothing.
        if (fontIcon.getAlpha() == 0.3f) {
            fontTab.setSelected(true);
            fontIcon.setAlpha(1f);
            alignTab.setSelected(false);
            alignIcon.setAlpha(0.3f);
            alignView.setVisibility(View.GONE);
            typefaceScrollView.setVisibility(View.VISIBLE);
        }
    }

    public void showKeyboard() {
        // An alpha of 0.3f marks the keyboard as inactive. Once the icon is at 1f, this method
        // does nothing until setPrintEnabled(false) dims it again. It also closes the ttf panel
        // and dims the ttf icon.
        if (keyboardIcon.getAlpha() == 0.3f) {
            keyboardIcon.setAlpha(1f);
            ttfLayout.setSelected(false);
            ttfIcon.setAlpha(0.3f);
            ttfPanel.setVisibility(View.GONE);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.requestFocusFromTouch();
            // Puts the cursor at the end of the text, for example index 12 for a 12-character
            // text, before the keyboard is shown.
            editText.setSelection(editText.getEditableText().length());
            CommonUtil.getInstance().showSoftKeyboard(activity, editText);
        }
    }

    @Override
    public TextPrintActivity getPrintTextActivity() {
        // Works only while the fragment is hosted by a TextPrintActivity; any other host makes the
        // cast throw.
        return ((TextPrintActivity) activity);
    }

    @Override
    public void setPrintEnabled(boolean enable) {
        // Enabling shows the keyboard and auxiliary rows and lights the keyboard icon. Disabling
        // keeps those rows visible while the ttf panel is selected, and dims the icon, which lets
        // showKeyboard act again. The cursor rows are hidden either way.
        if (enable) {
            showPanLayout.setVisibility(View.VISIBLE);
            auxiliaryLayout.setVisibility(View.VISIBLE);
            cursorLeftRightLayout.setVisibility(View.GONE);
            cursorUpDownLayout.setVisibility(View.GONE);
            keyboardIcon.setAlpha(1f);
        } else {
            if (!ttfLayout.isSelected()) {
                showPanLayout.setVisibility(View.GONE);
                auxiliaryLayout.setVisibility(View.GONE);
            }
            cursorLeftRightLayout.setVisibility(View.GONE);
            cursorUpDownLayout.setVisibility(View.GONE);
            keyboardIcon.setAlpha(0.3f);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Logger.debug("onLazyInitView：savedInstanceState = " + savedInstanceState);
        // This path always runs setup; initData(Bundle) runs it only when there is saved state, and the
        // initialized flag does not stop a second run from adding listeners twice.
        setUpViews(savedInstanceState, null);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        try {
            // Applies the typeface only when an earlier event flagged it. The flag is cleared only
            // after success, so a throw leaves it set for the next time the fragment becomes
            // visible.
            if (fontDirty) {
                applySavedTypeface();
                fontDirty = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新应用已选择的字体。
     */
    private void applySavedTypeface() {
        // Refreshes the toolbar's font list from the presenter, then looks up the saved id in that
        // list. The first match ends the loop whether or not its file exists, and only an existing
        // file is turned into a typeface labelled with the id as text, for example id 7 gives "7".
        // A saved id that is not in the list changes nothing, and -1 clears the toolbar typeface.
        // toolbarLayout is declared as a LinearLayout but must be a HorizontalRTToolbar for these
        // casts to succeed.
        List<TtfDbEntity> ttfDbEntityList = presenter.getTtfData();
        ((HorizontalRTToolbar) toolbarLayout).setTypefaceData(ttfDbEntityList);

        int savedId = PreferencesUtils.getInt("font_style3", -1);
        if (savedId != -1) {
            for (TtfDbEntity entity : ttfDbEntityList) {
                if (savedId == entity.getTtfId()) {
                    File file = FileUtil.getFontFile(entity.getTtfId());
                    if (file != null && file.exists()) {
                        // An error while loading the font file is printed, and the toolbar keeps
                        // its previous typeface.
                        try {
                            Typeface typeface = Typeface.createFromFile(file);
                            RTTypeface rtTypeface = new RTTypeface(entity.getTtfId() + "", typeface);
                            ((HorizontalRTToolbar) toolbarLayout).setOnEffectTypeface(rtTypeface);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }
        } else {
            ((HorizontalRTToolbar) toolbarLayout).setOnEffectTypeface(null);

        }
    }

    /**
     * 光标按钮点击监听器
     *
     * @param v
     */
    public void onCursorClick(View v) {
        // Left and right collapse the selection to one point, one character away from the
        // selection start. With a start of 5, left gives 4 and right gives 6. Left at 0 does
        // nothing, and so does right at the end of the text. Up and down are passed to the
        // presenter with 0 for up and 1 for down.
        switch (v.getId()) {
            case R.id.imgCursorLeft:
                int selectionLeft = editText.getSelectionStart();
                if (selectionLeft > 0) {
                    Editable editable = editText.getText();
                    Selection.setSelection(editable, selectionLeft - 1);
                }
                break;
            case R.id.imgCursorRight:
                int selectionRight = editText.getSelectionStart();
                Editable editable = editText.getText();
                if (selectionRight < editable.length()) {
                    Selection.setSelection(editable, selectionRight + 1);
                }
                break;
            case R.id.imgCursorUp:
                presenter.moveUpDown(editText, 0);
                break;
            case R.id.imgCursorDown:
                presenter.moveUpDown(editText, 1);
                break;
        }
    }

    /**
     * 底部工具栏按钮点击监听器
     *
     * @param v
     */
    public void onToolbarClick(View v) {
        // isFastClick on the view drops rapid repeat taps before any branch runs.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            // Hides the keyboard and closes the ttf panel, dimming its icon so the next ttf tap
            // opens the panel again. The keyboard icon's alpha is left as it is.
            case R.id.imgHide:
                CommonUtil.getInstance().hideSoftKeyboard(activity);
                ttfLayout.setSelected(false);
                ttfIcon.setAlpha(0.3f);
                if (ttfPanel.isShown()) {
                    ttfPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.llBottomTextTtf:
                // Every tap hides the keyboard, but the panel only opens while the ttf icon is
                // dimmed; a second tap with the panel open just hides the keyboard. Opening
                // applies the saved typeface again, shows the toolbar rows, hides the cursor rows
                // and switches to the text tab.
                float alpha = ttfIcon.getAlpha();
                //隐藏软键盘
                CommonUtil.getInstance().hideSoftKeyboard(activity);
                if (alpha == 0.3f) {
                    //点击ttf按钮切换 自定义ttf键盘显示
                    applySavedTypeface();
                    ttfLayout.setSelected(true);
                    ttfIcon.setAlpha(1f);
                    ttfPanel.setVisibility(View.VISIBLE);
                    showPanLayout.setVisibility(View.VISIBLE);
                    auxiliaryLayout.setVisibility(View.VISIBLE);
                    hideIcon.setVisibility(View.VISIBLE);
                    cursorLeftRightLayout.setVisibility(View.GONE);
                    cursorUpDownLayout.setVisibility(View.GONE);
                    showTextPanel();
                }
                break;
            case R.id.llShowPan:
                showKeyboard();
                break;
        }
    }

    @Override
    protected FragmentConventionNormalBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no parent; neither argument is
        // used.
        return FragmentConventionNormalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
        // Passes false to the base class's loading dialog. The 10069 download branch of onEvent
        // calls this method.
        showLoadingDialog(false);
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("onCreate：savedInstanceState = " + savedInstanceState);
    }


    @Override
    public void onDestroy() {

        // super.onDestroy is wrapped so that an exception there still lets the keyboard be hidden
        // and the toolbar references be dropped.
        try {
            super.onDestroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
        KeyboardUtils.hideSoftInput(activity, null);
        selectColorLayout = null;
        characterToolbar = null;
        toolbarLayout = null;
        paragraphToolbar = null;
        paragraphToolbar2 = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // Runs on the main thread for every MessageEvent. Each branch casts getMessage to the type
        // that its sender posts.
        int eventCode = event.getEventCode();
        if (eventCode == 10147) {
            // Only stores the new size in the preference; setUpViews reads it on its next run.
            final int fontSize = (Integer) event.getMessage();
            PreferencesUtils.putInt("font_size3", fontSize);
        } else if (eventCode == 10128) {
            applySavedTypeface();
        } else if (eventCode == 10138) {
            // true hides the keyboard and makes the editor unfocusable. false restores focus and
            // calls showKeyboard, which only acts while the keyboard icon is dimmed.
            boolean showTtfKeyboard = (Boolean) event.getMessage();
            try {
                if (showTtfKeyboard == true) {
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
        } else if (eventCode == 10069) {
            // Here the adapter's missing-file and null-typeface cases end up: the loading dialog
            // is shown and the presenter downloads the font.
            TtfDbEntity ttfEntity = (TtfDbEntity) event.getMessage();
            showLoading();
            presenter.startDownloadTask(3, ttfEntity);
        } else if (eventCode == 10086) {
            // Given a font list, this posts the saved choice again as a sticky 10053: the matching
            // entity when the saved id is in the list, null when the id is -1, and nothing when a
            // saved id is not in the list.
            List<TtfDbEntity> ttfEntityList = (List<TtfDbEntity>) event.getMessage();
            int savedFontId = PreferencesUtils.getInt("font_style3", -1);
            if (savedFontId != -1) {
                for (int i = 0; i < ttfEntityList.size(); i++) {
                    TtfDbEntity entity = ttfEntityList.get(i);
                    if (savedFontId == entity.getTtfId()) {
                        EventBus.getDefault().postSticky(new MessageEvent(10053, entity, true));
                        break;
                    }
                }
            } else {
                EventBus.getDefault().postSticky(new MessageEvent(10053, null, false));
            }
        } else if (eventCode == 10053) {
            try {
                // Accepts a TtfDbEntity or a TtfEntity and builds its typeface from the font file.
                // Any other payload, including the null sent for -1, leaves currentId at -1, so
                // the toolbar typeface is cleared. An exception while loading the file skips both
                // the list refresh and the typeface update.
                Object object = event.getMessage();
                Typeface typeface = null;
                int currentId = -1;
                if (object instanceof TtfDbEntity) {
                    TtfDbEntity ttfEntity = (TtfDbEntity) object;
                    File file = FileUtil.getFontFile(ttfEntity.getTtfId());
                    typeface = Typeface.createFromFile(file);
                    currentId = ttfEntity.getTtfId();
                } else if (object instanceof TtfEntity) {
                    TtfEntity ttfEntity = (TtfEntity) object;
                    File file = FileUtil.getFontFile(ttfEntity.getId());
                    typeface = Typeface.createFromFile(file);
                    currentId = ttfEntity.getId();
                }
                List<TtfDbEntity> ttfDbEntityList = presenter.getTtfData();
                ((HorizontalRTToolbar) toolbarLayout).setTypefaceData(ttfDbEntityList);
                // The id becomes the typeface's text key, for example 12 gives "12". The object is
                // built even for -1 but is only applied when an id was found.
                RTTypeface rtTypeface = new RTTypeface(currentId + "", typeface);
                if (currentId != -1) {
                    ((HorizontalRTToolbar) toolbarLayout).setOnEffectTypeface(rtTypeface);
                } else {
                    ((HorizontalRTToolbar) toolbarLayout).setOnEffectTypeface(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10054
                || eventCode == 10055
                || eventCode == 10056) {
            // Only marks the font as stale. onSupportVisible does the reapplying later.
            fontDirty = true;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent component) {
        // Builds the component from the app component with this fragment as its view, then injects
        // into this fragment.
        ConventionNormalComponent.newBuilder().appComponent(component).view(this).build().inject(this);
    }
}
