/*
 * Runs a note editor screen built around one ExSticker canvas that holds rich text and picture,
 * date and bubble stickers over a coloured or themed page. Clicks route through onClick either to
 * local panel helpers or to the injected EditNotePresenter, which answers later through the view
 * callbacks (showItems, showList, showThemes, showNotes, showFile, refreshView, finish2); these
 * refill the shared lists and adapters in place. Only one accessory panel is open at a time,
 * tracked in openPanel, and back closes it before anything else. Edits set the canvas's needSave
 * flag, so leaving asks for a draft name; SaveDraftTask does the save and the event with code
 * 10068 ends it. initView must run before initData(Bundle), because the rich-text manager is built
 * on the canvas's edit text before any toolbar is registered.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityEditNoteBinding;
import com.welmelio.peripage.databinding.FragmentEditNoteBrowBinding;
import com.welmelio.peripage.databinding.FragmentEditNoteBubbleBinding;
import com.welmelio.peripage.databinding.FragmentEditNotePluginBinding;
import com.welmelio.peripage.databinding.FragmentEditNoteThemeBinding;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;
import com.welmelio.peripage.mvp.model.entity.StickerThemeEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditNotePresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesBrowAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesBrowItemAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesBubbleAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesThemeAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesTimeAdapter;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleParams;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTManager;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.sticker.ExSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerEditNoteComponent;
import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.sticker.DrawableSticker;
import app.sticker.TimeSticker;
import app.sticker2.Sticker;
import app.task.SaveDraftTask;
import callback.DraftCallback;
import callback.OnStickerViewTouchListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.EditNoteView;

/**
 * 图文便签编辑: a note page with rich text, pictures (album, camera, doodle), emoji, bubbles,
 * themes, dates, QR and bar codes. It saves as a draft, shares and prints on the mini printer.
 */
public class EditNoteActivity extends BaseBindingActivity<EditNotePresenter, ActivityEditNoteBinding>
        implements EditNoteView, CallbackView, View.OnClickListener, OnStickerViewTouchListener,
        StickerView.OnStickerOperationListener, ExSticker.BubbleClickListener {

    /**
     * Request code that onActivityResult checks first. Results with this code never reach
     * ImagePickerHelper, and any other code is passed on to it.
     */
    private static final int REQUEST_GRAFFITI = 1011;

    /**
     * Filled by the Dagger component in setupActivityComponent. It compresses picked pictures,
     * returns them through onListUpdated, and is what getPresenter hands back for the CallbackView
     * side.
     */
    CommonPresenter commonPresenter;

    /**
     * Taken from the binding in initView and used by nearly every method afterwards, so no
     * callback may run before initView.
     */
    private ExSticker exSticker;
    /**
     * Built by the presenter in initData(Bundle) and null until then, which is why
     * onSaveInstanceState and onDestroy check it first.
     */
    private RTManager rtManager;
    /** The draft being edited, or null for a new note. */
    private DraftDataEntity draft;
    /**
     * Name offered at the next save prompt; loadDraft fills it for an opened draft and showText
     * after each save, and it stays empty for a new note.
     */
    private String draftName = "";
    /** The accessory panel now shown (emoji, theme, plugin), or null. */
    private ViewBinding openPanel;
    /**
     * The three accessory panels are inflated on first opening and then kept, so their adapters
     * and listeners are set up only once per screen.
     */
    private FragmentEditNoteBrowBinding browPanel;
    private FragmentEditNoteThemeBinding themePanel;
    private FragmentEditNotePluginBinding pluginPanel;
    /**
     * These adapters exist only after their panel has been inflated, so the presenter callbacks
     * null-check them before refreshing.
     */
    private NotesBrowItemAdapter browTagAdapter;
    private NotesBrowAdapter browAdapter;
    private NotesThemeAdapter themeAdapter;
    /**
     * The adapters hold these lists by reference and their click listeners index into them, so the
     * callbacks always clear and refill the same instances rather than replacing them.
     */
    private final List<EmojiTagEntity> browTags = new ArrayList<>();
    private final List<EmojiEntity> emojis = new ArrayList<>();
    private final List<StickerThemeEntity> themes = new ArrayList<>();
    /**
     * Filled by presenter.getPluginTimeListData; the 1-based position of a style in this list is
     * the date sticker's time type.
     */
    private final List<Integer> timeStyles = new ArrayList<>();

    /**
     * draft: a saved note to open, or null; imagePath: a picture to start with; text: text to
     * start with. Either may be empty.
     */
    public static void start(Context context, DraftDataEntity draft, String imagePath, String text) {
        Intent intent = new Intent(context, EditNoteActivity.class);
        // Read back in initData(Bundle) with getSerializableExtra, and there the instanceof check
        // turns a missing or foreign value into a new note.
        intent.putExtra("draft", draft);
        intent.putExtra("image_path", imagePath);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Registers the activity as both the EditNotePresenter view and the CommonPresenter view,
        // then injects fields such as commonPresenter.
        DaggerEditNoteComponent.builder().appComponent(appComponent).view(this).commonView(this).build().inject(this);
    }

    @Override
    protected ActivityEditNoteBinding createViewBinding() {
        return ActivityEditNoteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Later code reads the canvas through exSticker rather than binding.sticker.
        exSticker = binding.sticker;
    }

    @Override
    protected void initData() {
        // Only the main screen's controls get the listener here; swatches and plugin entries get
        // it when their panel is first inflated.
        View[] clickable = {binding.close, binding.imgSave, binding.imgShare, binding.llPrint, binding.imgHide,
                binding.noteIconText, binding.noteIconPic, binding.noteIconCamera, binding.noteIconBrow,
                binding.noteIconTheme, binding.noteIconPlugin, binding.noteIconForm, binding.noteIconGraffiti,
                binding.noteShowPan, binding.imgCursorUp, binding.imgCursorDown, binding.imgCursorLeft,
                binding.imgCursorRight, binding.imgLayerUp, binding.imgLayerDown};
        // All of these views share onClick, which tells them apart by id.
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // Keyboard changes come back through keyBoardShow and keyBoardHide, and the sticker
        // listener feeds the onSticker callbacks below.
        presenter.setSoftKeyListener();
        presenter.setStickerListener(this, exSticker);
        // The manager binds to the canvas's edit text and restores its state from
        // savedInstanceState, so it has to exist before the registerToolbar calls that follow.
        rtManager = presenter.initRichTextManager(this, exSticker.getEditText(), savedInstanceState);
        // Registering the undo/redo row lets the manager update it as the text changes.
        rtManager.registerToolbar(binding.toolbarUndoRedo, binding.toolbarUndoRedo);
        rtManager.registerToolbar(binding.fontSize.includeFontTypeface.toolbarFontSize, binding.fontSize.includeFontTypeface.toolbarFontSize);
        // the text's size and the size toolbar's level start together, as on the text print screen
        binding.fontSize.includeFontTypeface.toolbarFontSize.initFontSize(3);
        rtManager.registerToolbar(binding.fontSize.includeFontTypeface.toolbarFontTypeface, binding.fontSize.includeFontTypeface.toolbarFontTypeface);
        // the text panel's character, paragraph and colour rows
        for (HorizontalRTToolbar toolbar : new HorizontalRTToolbar[]{binding.fontSize.includeFontAlign.characterToolbar.toolbar,
                binding.fontSize.includeFontAlign.paragraphToolbar.toolbar, binding.fontSize.includeFontAlign.paragraph2Toolbar.toolbar,
                binding.fontSize.includeFontTypeface.fontColorToolbar.llSelectColor}) {
            // Each row is registered with the same manager, so its buttons act on the canvas's
            // text.
            rtManager.registerToolbar(toolbar, toolbar);
        }
        presenter.setTypeFace(binding.fontSize.includeFontTypeface.toolbarFontTypeface);
        exSticker.getEditText().setHint(getString(R.string.str_note_edit_hint));
        // The presenter fills the canvas's date view.
        presenter.setDateTime(exSticker.getDateView());

        Intent intent = getIntent();
        Object extra = intent.getSerializableExtra("draft");
        // A null draft makes this a new note, and later makes askSave use the naming prompt
        // instead of the replace prompt.
        draft = extra instanceof DraftDataEntity ? (DraftDataEntity) extra : null;
        if (draft != null) {
            // Loading stays on until finish2 or another callback calls hideLoading.
            showLoading();
            // loadDraft fills the canvas from the draft and returns the name that the save prompt
            // will offer.
            draftName = presenter.loadDraft(exSticker, draft, new DraftCallback() {
            });
            // the size toolbar's level starts from the note's own text size
            binding.fontSize.includeFontTypeface.toolbarFontSize.initFontSize(HorizontalRTToolbar.levelOf(draft.getText_size()));
            // Applies the draft's page colour; a new note gets colour 1 in the else branch
            // instead.
            presenter.setThemeColor(exSticker, draft);
            presenter.addOnGlobalLayoutListener(binding.rootConstraint);
        } else {
            // showSelection and changed are both false, so no swatch is marked and the untouched
            // note can be left without a save prompt.
            selectThemeColor(R.id.imgBtnColor1, false, false);
        }
        String imagePath = intent.getStringExtra("image_path");
        if (!TextUtils.isEmpty(imagePath)) {
            // post queues the add on the main thread, so it runs after this setup finishes instead
            // of during it.
            exSticker.post(() -> exSticker.addImage(new File(imagePath)));
        }
        String text = intent.getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            exSticker.getEditText().setText(text);
        }
        // A link or picture shared from another app.
        presenter.getAction(this, intent, exSticker);
        // Every start, with or without a draft, begins with all panels hidden.
        closePanels();
    }

    public ExSticker getExSticker() {
        return exSticker;
    }

    @Override
    public EditNoteActivity getActivity() {
        return this;
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    // ===== clicks =====

    @Override
    public void onClick(View view) {
        // A repeat click on the same view within ClickUtils' interval is dropped.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            onBackPressedSupport();
        } else if (id == R.id.imgSave) {
            askSave(false);
        } else if (id == R.id.imgShare) {
            // The canvas is readied exactly as print does before the presenter builds the share
            // popup from the text and sticker frame.
            exSticker.prepareForSave();
            presenter.showShareTypePopup(this, exSticker.getEditText(), exSticker.getStickerFrame());
        } else if (id == R.id.llPrint) {
            print();
        } else if (id == R.id.imgHide) {
            closePanels();
        } else if (id == R.id.noteIconText) {
            togglePanel(binding.fontSize);
        } else if (id == R.id.noteIconPic) {
            presenter.showPhotoAlbum();
        } else if (id == R.id.noteIconCamera) {
            presenter.showCamera();
        } else if (id == R.id.noteIconBrow) {
            showBrowPanel();
        } else if (id == R.id.noteIconTheme) {
            showThemePanel();
        } else if (id == R.id.noteIconPlugin) {
            showPluginPanel();
        } else if (id == R.id.noteIconForm) {
            presenter.showFormLinePopup(true);
        } else if (id == R.id.noteIconGraffiti) {
            startGraffiti();
        } else if (id == R.id.noteShowPan) {
            togglePanel(binding.bubbleInput);
        } else if (id == R.id.imgCursorUp) {
            // 0 moves the caret a line up and 1 moves it a line down; left and right are handled
            // locally by moveCursor.
            presenter.moveUpDown(exSticker.getEditText(), 0);
        } else if (id == R.id.imgCursorDown) {
            presenter.moveUpDown(exSticker.getEditText(), 1);
        } else if (id == R.id.imgCursorLeft) {
            moveCursor(-1);
        } else if (id == R.id.imgCursorRight) {
            moveCursor(1);
        } else if (id == R.id.imgLayerUp) {
            exSticker.moveCurrentSticker(true);
        } else if (id == R.id.imgLayerDown) {
            exSticker.moveCurrentSticker(false);
        } else if (id == R.id.llTextCode || id == R.id.llUrlCode || id == R.id.tvCODE39 || id == R.id.tvCODABAR
                || id == R.id.tvITF || id == R.id.tvCODE128 || id == R.id.tvUPC_A || id == R.id.tvEAN_8 || id == R.id.tvEAN_13) {
            // QR (text, link) and bar code types from the plugin views
            presenter.dealCodeListener(id);
        } else if (id == R.id.llQrCode) {
            // The QR and bar code tabs only swap the plugin container's content; the code types
            // inside are sent to dealCodeListener.
            showPluginContent(presenter.getPluginCodeView());
        } else if (id == R.id.llBarcode) {
            showPluginContent(presenter.getPluginBarcodeView());
        } else if (id == R.id.llBubble) {
            // The bubble list arrives later in showNotes, which builds its own panel.
            presenter.getPluginBubbleList(id);
        } else if (id == R.id.llCalendar) {
            showTimeStyles();
        } else if (id == R.id.llEditBg || id == R.id.llBorderBg) {
            // Both background tabs reload through the presenter; the answer lands in updateNotes
            // or showNotesAt and replaces the theme grid.
            presenter.getThemeListData(id);
        } else if (id >= 0) {
            onThemeColorClick(id);
        }
    }

    /**
     * The new caret is selection end plus step. With the end at 5, step -1 gives 4. At 0 with -1,
     * or at the text length with +1, the position falls outside 0..length and nothing moves. Any
     * selection collapses to a caret.
     */
    private void moveCursor(int step) {
        Editable text = exSticker.getEditText().getText();
        int position = exSticker.getEditText().getSelectionEnd() + step;
        if (text != null && position >= 0 && position <= text.length()) {
            exSticker.getEditText().setSelection(position);
        }
    }

    // ===== panels =====

    private void closePanels() {
        // Adjunct panels are detached from the container, not destroyed; their bindings stay in
        // the fields for reuse.
        binding.fontSize.getRoot().setVisibility(View.GONE);
        binding.bubbleInput.getRoot().setVisibility(View.GONE);
        binding.adjunctView.removeAllViews();
        binding.adjunctView.setVisibility(View.GONE);
        openPanel = null;
    }

    private void togglePanel(ViewBinding panel) {
        // Visibility is read before closePanels hides everything; reading it afterwards would make
        // every click show the panel, so a second click would never close it.
        boolean show = panel.getRoot().getVisibility() != View.VISIBLE;
        closePanels();
        panel.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        openPanel = show ? panel : null;
    }

    /**
     * Clicking the open panel's icon again closes it; another panel replaces it.
     */
    private void showAdjunct(ViewBinding panel) {
        if (openPanel == panel) {
            closePanels();
            return;
        }
        // closePanels must detach the old panel first, because a view that still has a parent
        // cannot be added and addView would throw.
        closePanels();
        binding.adjunctView.addView(panel.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.adjunctView.setVisibility(View.VISIBLE);
        openPanel = panel;
    }

    /** Emoji: the tags on top, the emoji of the chosen tag below. */
    private void showBrowPanel() {
        // The emoji panel: a horizontal tag row above a five-column emoji grid.
        if (browPanel == null) {
            browPanel = FragmentEditNoteBrowBinding.inflate(getLayoutInflater());
            browTagAdapter = new NotesBrowItemAdapter(browTags);
            // A tag click marks the tag and asks for its emoji, which arrive in showList.
            browTagAdapter.setCustomItemClickListener(position -> {
                browTagAdapter.setSelectedPosition(position);
                presenter.getBrowItemData(browTags.get(position).getId());
            });
            browPanel.itemRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            browPanel.itemRecycler.setAdapter(browTagAdapter);
            browAdapter = new NotesBrowAdapter(emojis);
            browAdapter.setOnItemClickListener((adapter, view, position) -> onEmojiPicked(emojis.get(position)));
            browPanel.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            browPanel.recyclerView.setAdapter(browAdapter);
        }
        // The panel may show empty at first; showItems fills it once the tags arrive.
        showAdjunct(browPanel);
        // Tags are fetched only while the list is empty, so later openings reuse them, while an
        // empty answer makes every opening ask again.
        if (browTags.isEmpty()) {
            presenter.getBrowsListData();
        }
    }

    private void onEmojiPicked(EmojiEntity emoji) {
        // A cached emoji file, keyed by the emoji id, is placed directly; otherwise the presenter
        // downloads it with type 0.
        File file = FileUtil.getEmojiFile(emoji.getId());
        if (file.exists()) {
            exSticker.setImage(file);
        } else {
            presenter.startDownloadTask(this, 0, emoji, null, null, null, exSticker, false);
        }
    }

    /** Themes: the server's themes, the local page backgrounds and the page colours. */
    private void showThemePanel() {
        // Theme grid of three columns, two background tabs and eight colour swatches, all wired
        // once.
        if (themePanel == null) {
            themePanel = FragmentEditNoteThemeBinding.inflate(getLayoutInflater());
            themeAdapter = new NotesThemeAdapter(themes);
            themeAdapter.setOnItemClickListener((adapter, view, position) -> onThemePicked(position));
            themePanel.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            themePanel.recyclerView.setAdapter(themeAdapter);
            themePanel.borderBgLayout.setOnClickListener(this);
            themePanel.editBgLayout.setOnClickListener(this);
            // Swatch clicks go through onClick, where their ids fall to the final id >= 0 branch
            // and then to onThemeColorClick.
            for (ImageButton button : colorButtons()) {
                button.setOnClickListener(this);
            }
        }
        showAdjunct(themePanel);
        // Every opening reloads the border backgrounds into themes, replacing what the last tab
        // showed.
        presenter.getThemeListData(R.id.llBorderBg);
    }

    private void onThemePicked(int position) {
        themeAdapter.setSelectedPosition(position);
        StickerThemeEntity theme = themes.get(position);
        File file = FileUtil.getThemeFile(theme.getId());
        if (file.exists() || TextUtils.isEmpty(theme.getAn_image())) {
            // Downloaded already, or a local background whose id is its picture.
            exSticker.setTheme(theme);
        } else {
            // Download type 2 is used for themes, beside type 0 for emoji and type 1 for bubbles.
            presenter.startDownloadTask(this, 2, null, null, theme, null, exSticker, false);
        }
    }

    /**
     * Must keep the same order as the ids array in selectThemeColor, since button index i is
     * colour i + 1.
     */
    private ImageButton[] colorButtons() {
        return new ImageButton[]{themePanel.themeColorSelect.imgBtnColor1, themePanel.themeColorSelect.imgBtnColor2,
                themePanel.themeColorSelect.imgBtnColor3, themePanel.themeColorSelect.imgBtnColor4,
                themePanel.themeColorSelect.imgBtnColor5, themePanel.themeColorSelect.imgBtnColor6,
                themePanel.themeColorSelect.imgBtnColor7, themePanel.themeColorSelect.imgBtnColor8};
    }

    /**
     * The swatches exist only inside the theme panel, so without it no id can be a swatch.
     */
    private void onThemeColorClick(int id) {
        if (themePanel == null) {
            return;
        }
        for (ImageButton button : colorButtons()) {
            if (button.getId() == id) {
                // A picked swatch is highlighted and the note is marked changed.
                selectThemeColor(id, true, true);
                return;
            }
        }
    }

    /**
     * Page colour 1..8 from its swatch; the swatch row shows the choice. changed marks the note
     * as edited.
     */
    public void selectThemeColor(int swatchId, boolean showSelection, boolean changed) {
        // Colour is the swatch's position plus one: imgBtnColor3 is index 2, which gives colour 3.
        // An unknown id leaves the default colour 1. The ids are distinct, so the loop matches at
        // most once.
        int[] ids = {R.id.imgBtnColor1, R.id.imgBtnColor2, R.id.imgBtnColor3, R.id.imgBtnColor4,
                R.id.imgBtnColor5, R.id.imgBtnColor6, R.id.imgBtnColor7, R.id.imgBtnColor8};
        int color = 1;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == swatchId) {
                color = i + 1;
            }
        }
        // Highlighting waits until the panel is inflated; with showSelection false every swatch is
        // cleared.
        if (themePanel != null) {
            ImageButton[] buttons = colorButtons();
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].setSelected(showSelection && i == color - 1);
            }
        }
        // The presenter call that applies an opened draft's colour is reused here with a fresh
        // entity that carries only the colour.
        DraftDataEntity entity = new DraftDataEntity();
        entity.setThemeColor(color);
        presenter.setThemeColor(exSticker, entity);
        if (changed) {
            exSticker.setNeedSave(true);
        }
    }

    /** Plugins: QR code, bar code, bubbles and dates. */
    private void showPluginPanel() {
        // Plugin panel: four entry buttons above one shared content container.
        if (pluginPanel == null) {
            pluginPanel = FragmentEditNotePluginBinding.inflate(getLayoutInflater());
            pluginPanel.llQrCode.setOnClickListener(this);
            pluginPanel.llBarcode.setOnClickListener(this);
            pluginPanel.llBubble.setOnClickListener(this);
            pluginPanel.llCalendar.setOnClickListener(this);
        }
        showAdjunct(pluginPanel);
        // Every opening starts on the QR code content, whatever tab was shown last.
        showPluginContent(presenter.getPluginCodeView());
    }

    /**
     * Callbacks that arrive before the plugin panel exists are dropped; otherwise the new content
     * replaces the old.
     */
    private void showPluginContent(View content) {
        if (pluginPanel == null) {
            return;
        }
        pluginPanel.layoutContainer.removeAllViews();
        pluginPanel.layoutContainer.addView(content);
    }

    private void showTimeStyles() {
        // The presenter fills timeStyles, and the adapter below wraps that same list.
        presenter.getPluginTimeListData(timeStyles, R.id.llCalendar);
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        NotesTimeAdapter adapter = new NotesTimeAdapter(timeStyles);
        // Style n (1-based) is the date sticker's time type.
        adapter.setOnItemClickListener((a, v, position) -> presenter.getTimePickerView(position + 1, null, exSticker).show());
        list.setAdapter(adapter);
        showPluginContent(list);
    }

    private void startGraffiti() {
        // The doodle is drawn on a white page the width of the note and comes back as a picture.
        int width = Math.max(exSticker.getWidth(), 1);
        // Math.max keeps the size at least 1, since createBitmap throws on a zero width before
        // layout. The page is square: width 720 gives a 720 by 720 picture.
        Bitmap page = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        new Canvas(page).drawColor(Color.WHITE);
        // The file is named from the current time; if writing it fails, the doodle screen is
        // simply not opened.
        File file = FileUtil.createImageFile(System.currentTimeMillis());
        if (BitmapUtils.writeBitmapFile(page, file, Bitmap.CompressFormat.PNG)) {
            DoodleParams params = new DoodleParams();
            params.imagePath = file.getPath();
            // The finished doodle returns to onActivityResult under REQUEST_GRAFFITI.
            GraffitiActivity.launch(this, params, REQUEST_GRAFFITI);
        }
    }

    // ===== presenter callbacks =====

    /** Emoji tags; the first one's emoji are loaded. */
    @Override
    public void showItems(List items) {
        // Loading shown by the panel's first fetch ends here, whether or not tags arrived.
        hideLoading();
        browTags.clear();
        for (Object item : items) {
            // Items of other types are skipped rather than cast.
            if (item instanceof EmojiTagEntity) {
                browTags.add((EmojiTagEntity) item);
            }
        }
        if (browTagAdapter != null) {
            browTagAdapter.setList(browTags);
        }
        if (!browTags.isEmpty()) {
            // The first tag's emoji are requested so the grid is not empty, although the tag row's
            // selected position is not changed here.
            presenter.getBrowItemData(browTags.get(0).getId());
        }
    }

    /** The emoji of the chosen tag. */
    @Override
    public void showList(List items) {
        // Every item must be an EmojiEntity, since each one is cast.
        hideLoading();
        emojis.clear();
        for (Object item : items) {
            emojis.add((EmojiEntity) item);
        }
        if (browAdapter != null) {
            browAdapter.setList(emojis);
        }
    }

    /** The server's themes (index 1). */
    @Override
    public void updateNotes(List items, int index) {
        // index is not used, so the server themes and the local backgrounds share one list and the
        // last answer is the one shown.
        showThemes(items);
    }

    /** The local page backgrounds (lines, dots, grid). */
    @Override
    public void showNotesAt(List items, int index) {
        showThemes(items);
    }

    /**
     * Every item must be a StickerThemeEntity, since each one is cast.
     */
    private void showThemes(List items) {
        hideLoading();
        themes.clear();
        for (Object item : items) {
            themes.add((StickerThemeEntity) item);
        }
        if (themeAdapter != null) {
            themeAdapter.setList(themes);
        }
    }

    /** The bubbles; the first entry is a plain text box. */
    @Override
    public void showNotes(List items) {
        // Each answer builds a fresh bubble panel with its own list, held only by this adapter,
        // and puts it into the plugin container.
        hideLoading();
        List<BubbleDataEntity> bubbles = new ArrayList<>();
        for (Object item : items) {
            bubbles.add((BubbleDataEntity) item);
        }
        FragmentEditNoteBubbleBinding bubblePanel = FragmentEditNoteBubbleBinding.inflate(getLayoutInflater());
        NotesBubbleAdapter adapter = new NotesBubbleAdapter(bubbles);
        adapter.setOnItemClickListener((a, v, position) -> {
            BubbleDataEntity bubble = bubbles.get(position);
            // Id 0, the plain text box, needs no file; any other bubble is placed only once its
            // file exists, otherwise it is downloaded with type 1.
            if (bubble.getId() == 0 || FileUtil.getBubbleFile(bubble.getId()).exists()) {
                exSticker.setBubble(bubble);
            } else {
                presenter.startDownloadTask(this, 1, null, bubble, null, null, exSticker, true);
            }
        });
        bubblePanel.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        bubblePanel.recyclerView.setAdapter(adapter);
        showPluginContent(bubblePanel.getRoot());
    }

    /** A generated QR or bar code picture. */
    @Override
    public void showFile(boolean isQrCode, File file) {
        // isQrCode is not used; QR and bar codes both go onto the canvas as pictures.
        exSticker.addImage(file);
    }

    /** A form line chosen in the form popup is written at the cursor. */
    @Override
    public void showNoteText(int index, String text) {
        // index is not used in either form callback; both write the text at the caret.
        insertAtCursor(text);
    }

    @Override
    public void showNoteAt(int index, String text) {
        insertAtCursor(text);
    }

    /**
     * Null text or a missing Editable leaves the note unchanged and unmarked.
     */
    private void insertAtCursor(String text) {
        Editable editable = exSticker.getEditText().getText();
        if (editable == null || text == null) {
            return;
        }
        // getSelectionEnd gives -1 when there is no selection, so the text goes in at the start.
        // Selected text is not replaced; the insert goes at the selection's end.
        int position = Math.max(exSticker.getEditText().getSelectionEnd(), 0);
        editable.insert(position, text);
        exSticker.setNeedSave(true);
    }

    /**
     * The draft name was given: the note is saved; when leaving (isOut) the screen closes once
     * the save is done.
     */
    @Override
    public void showText(String name, boolean isOut) {
        // Remembered so the next prompt offers the same name.
        draftName = name;
        showLoading();
        float scale = getResources().getDisplayMetrics().scaledDensity;
        // The task gets the opened draft (null for a new note), the canvas's current page colour,
        // isOut and the text scale; it finishes through the 10068 event in onEvent.
        new SaveDraftTask(this, draft, exSticker.getThemeColor(), isOut, scale).execute(name);
    }

    /**
     * Naming was cancelled: when leaving, the note closes unsaved; otherwise editing goes on.
     */
    @Override
    public void setEditable(boolean isOut) {
        // The cursor hidden in askSave is shown again when editing goes on.
        if (isOut) {
            finish();
        } else {
            exSticker.setCursorVisible(true);
        }
    }

    @Override
    public void clearNotes() {
        hideLoading();
    }

    @Override
    public void keyBoardShow(int height) {
        // height is not used; the bottom tool bar and the auxiliary row swap places as the
        // keyboard opens and closes.
        binding.bottom.setVisibility(View.GONE);
        binding.llAuxiliary.setVisibility(View.VISIBLE);
    }

    @Override
    public void keyBoardHide(int height) {
        binding.bottom.setVisibility(View.VISIBLE);
        binding.llAuxiliary.setVisibility(View.GONE);
    }

    /** Album permission granted: one picture is picked and compressed. */
    @Override
    public void refresh() {
        // Album and camera share pickListener, so both kinds of picture take the same compress
        // path.
        ImagePickerHelper.getInstance().startSingleImagePick(this, pickListener);
    }

    @Override
    public void startCamera() {
        ImagePickerHelper.getInstance().startCamera(this, pickListener);
    }

    /**
     * Picked files go to commonPresenter.compress and come back in onListUpdated; a cancel does
     * nothing, and an error is shown as a toast.
     */
    private final ImagePickerHelper.PickListener pickListener = new ImagePickerHelper.PickListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onImagesPicked(List<String> filePaths) {
            if (filePaths != null && !filePaths.isEmpty()) {
                commonPresenter.compress(filePaths);
            }
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtils.showText(errorMsg);
        }
    };

    /** The compressed pictures from CommonPresenter. */
    @Override
    public void onListUpdated(List items) {
        // Items that are not File objects are skipped; the compressed files are then handed to the
        // presenter.
        List<File> files = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof File) {
                files.add((File) item);
            }
        }
        presenter.onCompressSuccess(files);
    }

    /** A background step finished: loading closes and the undo and redo buttons follow the page. */
    @Override
    public void refreshView() {
        hideLoading();
        // The undo and redo buttons are re-enabled from the canvas's current state.
        presenter.updateBarStatus(exSticker, binding.toolbarUndo, binding.toolbarRedo);
    }

    /** The restored draft is laid out. */
    @Override
    public void finish2() {
        hideLoading();
        // Laying out the restored draft is not an edit, so leaving right away does not prompt.
        exSticker.setNeedSave(false);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    // ===== stickers =====

    @Override
    public void onStickerTouched(Sticker sticker) {
        // The text cursor shows only when a touch lands on no sticker.
        exSticker.setCursorVisible(sticker == null);
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        exSticker.setCursorVisible(false);
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        // Deleting, dragging, scaling and flipping all mark the note unsaved; adding only
        // refreshes undo and redo.
        exSticker.setNeedSave(true);
    }

    /**
     * Double tap: a picture opens the crop or filter screen, a date its picker.
     */
    @Override
    public void onStickerEdit(Sticker sticker) {
        // A date sticker reopens its picker with its own time type, so the edit keeps the style.
        if (sticker instanceof TimeSticker) {
            presenter.getTimePickerView(((TimeSticker) sticker).getTimeType(), sticker, exSticker).show();
        } else if (sticker instanceof DrawableSticker) {
            DrawableSticker drawable = (DrawableSticker) sticker;
            Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable.getDrawable());
            // The filtered or cropped picture comes back through the 10074 event, which reloads
            // the current sticker.
            presenter.onRotateCropClick(1, drawable, drawable.getPath(), false, bitmap);
        }
    }

    @Override
    public void onStickerDoubleTap(boolean selectedBefore, Sticker sticker) {
        // The first tap selects a sticker; only a double tap on a sticker that was already
        // selected opens its editor.
        if (selectedBefore) {
            onStickerEdit(sticker);
        }
    }

    @Override
    public void onStickerTouchDown(Sticker sticker) {
    }

    @Override
    public void onStickerDragEnd(Sticker sticker) {
        exSticker.setNeedSave(true);
    }

    @Override
    public void onStickerScaleEnd(Sticker sticker) {
        exSticker.setNeedSave(true);
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        exSticker.setNeedSave(true);
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        // Adding a sticker refreshes the undo and redo buttons but does not mark the note unsaved
        // here.
        presenter.updateBarStatus(exSticker, binding.toolbarUndo, binding.toolbarRedo);
    }

    @Override
    public void onCanvasClick() {
        // Tapping empty canvas drops the sticker selection and returns the text cursor.
        exSticker.setSelect(false);
        exSticker.setCursorVisible(true);
    }

    @Override
    public void onStickerIconMoved() {
    }

    @Override
    public void onBubbleSelect(Sticker sticker) {
        // A selected bubble shows its text input directly, without going through togglePanel.
        binding.bubbleInput.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onBubbleEdit() {
        // Editing a bubble toggles the same input panel, so a second edit closes it.
        togglePanel(binding.bubbleInput);
    }

    // ===== save, print, leave =====

    /**
     * Saving asks for a name first, or whether to replace the draft that was opened.
     */
    private void askSave(boolean isOut) {
        // The cursor stays hidden while the prompt is up; setEditable shows it again if naming is
        // cancelled.
        exSticker.setCursorVisible(false);
        // An opened draft gets the replace prompt with its name; the answer comes back in
        // showText, or in setEditable if cancelled, with the same isOut.
        if (draft != null) {
            presenter.coverSaveHint(draftName, isOut);
        } else {
            presenter.saveHint(draftName, isOut);
        }
    }

    /** The page picture goes to the print screen (print source 0, the note editor). */
    private void print() {
        // Same preparation as share before the page is captured; a null capture aborts the print
        // silently.
        exSticker.prepareForSave();
        Bitmap page = exSticker.captureBitmap();
        if (page == null) {
            return;
        }
        // ImageEnhancer gets a mutable copy, so changes to it leave the page held by BitmapCache
        // untouched.
        ImageEnhancer.setCachedBitmap(page.copy(page.getConfig(), true));
        BitmapCache.getInstance().setSource(page, false);
        PrintActivity.start(this, 1, 4, false, true, 0);
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open panel, then asks to save unsaved work, and only otherwise
        // leaves.
        if (openPanel != null) {
            closePanels();
        } else if (exSticker.isNeedSave()) {
            askSave(true);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The doodle result is handled here and returns early, so the picker helper never sees it.
        if (requestCode == REQUEST_GRAFFITI) {
            if (resultCode == RESULT_OK && data != null) {
                String path = data.getStringExtra("key_image_path");
                if (!TextUtils.isEmpty(path)) {
                    exSticker.addImage(new File(path));
                }
            }
            return;
        }
        // Album and camera results go to ImagePickerHelper, which reports to pickListener.
        ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 10068: the draft was saved (and, when leaving, the screen closes); 10074: a picture came
     * back from the filter screen and is reloaded.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The base class handles the event first; this method then adds this screen's codes.
        super.onEvent(event);
        if (event.getEventCode() == 10068) {
            hideLoading();
            // Keeping the saved entity makes the next save use the replace prompt instead of
            // naming a new draft.
            if (event.getMessage() instanceof DraftDataEntity) {
                draft = (DraftDataEntity) event.getMessage();
            }
            ToastUtils.showText(getString(R.string.successfully_saved));
            // Only a TRUE object, set when the save came from leaving, closes the screen; any
            // other value keeps editing.
            if (Boolean.TRUE.equals(event.getObject())) {
                finish();
            }
        } else if (event.getEventCode() == 10074) {
            // Only a picture sticker is reloaded; if the selection changed to another kind,
            // nothing happens.
            Sticker sticker = exSticker.getCurrentSticker();
            if (sticker instanceof DrawableSticker) {
                ((DrawableSticker) sticker).reloadBitmap(this);
                // The view is redrawn to show the reloaded picture, and the note is marked
                // unsaved.
                exSticker.getStickerView().invalidate();
                exSticker.setNeedSave(true);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager's state goes into outState, which initRichTextManager reads back on the next
        // start.
        if (rtManager != null) {
            rtManager.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // The manager is released before the base class tears the activity down.
        if (rtManager != null) {
            rtManager.onDestroy(true);
        }
        super.onDestroy();
    }
}
