/*
 * Shows a bottom popup that edits a form Cell live. Changes from the text field, the active
 * font-size seek bar, the typeface styles view and the typeface grid are written into the cell by
 * their listeners, so confirm only hides the keyboard and dismisses. onCreate finds the views,
 * fills a two-column typeface grid from getTtfData, wires the clicks, and calls bindCell last to
 * load the cell into the views. The bold, italic, underline and alignment buttons keep their state
 * in this class, as flags and button opacity.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NoteFormTypefaceAdapter;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.FormTextStylesView;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.Cell;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.storage.TtfDao;

import callback.OnItemClickListener2;

import log.Logger;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomFormTextEditPopup extends BaseBottomPopupView implements View.OnClickListener {
    /**
     * The cell edited in place; listeners call its setters directly.
     */
    private Cell cell;
    private BaseBindingActivity activity;

    private EditText inputEdit;
    private IndicatorSeekBar fontSizeSeekBar;
    private IndicatorSeekBar fontSizeSeekBarAr;
    private ImageView alignLeftButton;
    private ImageView alignCenterButton;
    private ImageView alignRightButton;
    private ImageView boldButton;
    private ImageView italicButton;
    private ImageView underlineButton;
    private FormTextStylesView stylesView;
    private LinearLayout inputLayout;
    private LinearLayout bottomLayout;
    private LinearLayout textControllerLayout;
    private LinearLayout fontLayout;
    private LinearLayout alignLayout;

    /**
     * Each flag starts false, so the first tap on its button turns it on; toggling changes the
     * flag and the button's alpha.
     */
    private boolean boldOn;
    private boolean italicOn;
    private boolean underlineOn;

    /**
     * Working copy of the font size, seeded from the cell in bindCell; the add and reduce buttons
     * keep it between 12 and 172.
     */
    private int fontSize;

    /**
     * Filled from getTtfData, so position 0 is the default-font entry and the last position is the
     * font-store entry.
     */
    private NoteFormTypefaceAdapter typefaceAdapter;
    private RecyclerView typefaceRecycler;

    /**
     * The popup edits the given cell in place; the activity is its context and gets the keyboard
     * calls.
     */
    public CustomFormTextEditPopup(BaseBindingActivity activity, Cell cell) {
        super(activity);
        this.activity = activity;
        this.cell = cell;
    }

    /**
     * Runs once from onCreate(), after the views are found; the null checks cover views the layout may
     * not contain.
     */
    private void bindCell(Cell cell) {
        // Seeded before either seek bar is set, so the bar and this field start out agreeing with
        // the cell.
        fontSize = cell.getFontSize();
        if (fontSizeSeekBar != null) {
            // Language 18 uses its own seek bar
            int languageId= LanguageManager.getInstance().getCurrentLanguageId();
            // With language id 18, fontSizeSeekBar is hidden and fontSizeSeekBarAr is shown; any
            // other id gives the reverse. Only the visible bar gets a listener, and onClick picks
            // its bar by the same test.
            fontSizeSeekBar.setVisibility(languageId == 18 ? View.GONE : View.VISIBLE);
            fontSizeSeekBarAr.setVisibility(languageId == 18 ? View.VISIBLE : View.GONE);
            if (languageId == 18) {
                fontSizeSeekBarAr.setProgress(fontSize);
                fontSizeSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override public void onSeeking(SeekParams seekParams) {
                        // Each drag step writes the progress to both the field and the cell, so
                        // the size changes while the user drags.
                        fontSize = seekParams.progress;
                        cell.setFontSize(fontSize);
                    }

                    @Override public void onStartTrackingTouch(IndicatorSeekBar seekBar) { }
                    @Override public void onStopTrackingTouch(IndicatorSeekBar seekBar) { }
                });
            } else {
                fontSizeSeekBar.setProgress(fontSize);
                fontSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override public void onSeeking(SeekParams seekParams) {
                        fontSize = seekParams.progress;
                        cell.setFontSize(fontSize);
                    }

                    @Override public void onStartTrackingTouch(IndicatorSeekBar seekBar) { }
                    @Override public void onStopTrackingTouch(IndicatorSeekBar seekBar) { }
                });
            }
        }
        if (stylesView != null) {
            stylesView.setCell(cell);
            stylesView.setOnTTFClickListener(new FormTextStylesView.OnTtfClickListener() {
                @Override
                public void onTtfClick(TtfEntity ttfEntity) {
                    // Typeface taps in the styles view replace the cell's font directly.
                    cell.setFontTtf(ttfEntity);
                }
            });
        }
        if (inputEdit != null) {
            String s = cell.getText();
            // Empty or multi-line text shows as a blank field. For example, "a\nb" becomes "", and
            // the cell keeps "a\nb" until the first edit, which replaces it with the field's
            // content.
            if (TextUtils.isEmpty(s) || s.contains("\n")) s = "";
            inputEdit.setText(s);
            // Puts the caret after the last character; with "" this is 0.
            inputEdit.setSelection(s.length());
            // The watcher is added after setText, so seeding the field does not write back into
            // the cell.
            inputEdit.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence chars, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                    if (chars.toString().equals("\\")) {
                        String text = inputEdit.getText().toString().replaceAll("\\\\", "");
                        cell.setText(text);
                    }
                    // Every change copies the whole field text into the cell, not just the changed
                    // range.
                    String text = inputEdit.getText().toString();
                    cell.setText(text);
                }

                @Override public void afterTextChanged(Editable editable) {

                }
            });
        }

        // Closes the loading dialog once the views are bound; skipped when the activity is null.
        if (activity!=null){
            activity.dismissLoadingDialog();
        }

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        inputEdit = findViewById(R.id.et_form_text_input);
        fontSizeSeekBar = findViewById(R.id.fontSizeSeekBar);
        fontSizeSeekBarAr = findViewById(R.id.fontSizeSeekBarAr);
        ImageView iv_add = findViewById(R.id.iv_font_add);
        ImageView iv_reduce = findViewById(R.id.iv_font_reduce);
        alignLeftButton = findViewById(R.id.iv_align_left);
        alignCenterButton = findViewById(R.id.iv_align_center);
        alignRightButton = findViewById(R.id.iv_align_right);
        boldButton = findViewById(R.id.iv_bold);
        italicButton = findViewById(R.id.iv_italic);
        underlineButton = findViewById(R.id.iv_underline);
        stylesView = findViewById(R.id.textStylesView);

        inputLayout = findViewById(R.id.ll_form_text_input);
        bottomLayout = findViewById(R.id.ll_bottom_controller);
        textControllerLayout = findViewById(R.id.ll_form_text_controller);
        fontLayout = findViewById(R.id.ll_form_text_font);
        alignLayout = findViewById(R.id.ll_form_text_align);
        typefaceRecycler = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        typefaceRecycler.setLayoutManager(gridLayoutManager);
        // The list is read from storage each time the popup is created, so fonts added elsewhere
        // appear on the next creation.
        List<TtfDbEntity> ttfData = getTtfData();
        typefaceAdapter = new NoteFormTypefaceAdapter(ttfData);
        typefaceRecycler.setAdapter(typefaceAdapter);
        typefaceAdapter.setItemClickListener(new callback.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, Object obj) {
                TtfDbEntity ttfDbEntity = (TtfDbEntity)obj;
                int ttfId = ttfDbEntity.getTtfId();
                // The store entry (id -2) opens FontStoreActivity and leaves the grid selection as
                // it was.
                if (ttfId == -2) {
                    FontStoreActivity.launch(activity, 8, true);
                } else if (ttfId == -1) {
                    TtfEntity ttfEntity = new TtfEntity();
                    ttfEntity.setId(-1);
                    cell.setFontTtf(ttfEntity);
                    typefaceAdapter.updateSelection(true, position);
                } else {
                    // A stored font is applied only if its file exists: its fields are copied into
                    // a TtfEntity for the cell, and sticky event 10053 is posted. If the file is
                    // missing, sticky event 10069 is posted with the entry and the cell is left
                    // unchanged. The grid selection moves in both cases.
                    File file = FileUtil.getFontFile(ttfId);

                    if (file.exists()) {
                        TtfEntity ttfEntity = new TtfEntity();
                        ttfEntity.setId(ttfDbEntity.getTtfId());
                        ttfEntity.setName(ttfDbEntity.getName());
                        ttfEntity.setImage(ttfDbEntity.getImage());
                        ttfEntity.setFile_ttf(ttfDbEntity.getFile_ttf());
                        ttfEntity.setCreate_time(ttfDbEntity.getCreate_time());
                        ttfEntity.setSelect(ttfDbEntity.isSelect());
                        cell.setFontTtf(ttfEntity);
                        EventBus.getDefault().postSticky(new MessageEvent(10053, ttfDbEntity,
                                true, true));
                    } else {
                        EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity,
                                true));
                    }
                    typefaceAdapter.updateSelection(true, position);
                }


            }
        });
        LinearLayout keyboardLayout = findViewById(R.id.ll_form_text_keyboard);

        // Keyboard mode shows the input row, hides the bottom controls, focuses the field, whitens
        // the controller and shows the keyboard; the controller listener below does the reverse
        // with the F5F5F5 background.
        keyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                inputEdit.requestFocus();
                inputEdit.setFocusableInTouchMode(true);
                textControllerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorFFFFFF));
                CommonUtil.getInstance().showKeyboard(activity, inputEdit);
            }
        });
        textControllerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inputLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                textControllerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorF5F5F5));
                CommonUtil.getInstance().hideKeyboard(activity);

            }
        });
        // No save step is needed because the cell was updated as edits happened; the keyboard is
        // hidden before the popup closes.
        findViewById(R.id.tv_form_text_edit_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.getInstance().hideKeyboard(activity);
                dismiss();
            }
        });
        // The font and align tabs swap roles: the active tab gets F5F5F5, the other FFFFFF, and
        // only the active tab's panel (ll_font or ll_text_align_style) is visible.
        fontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorF5F5F5));
                alignLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorFFFFFF));
                findViewById(R.id.ll_font).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_text_align_style).setVisibility(View.GONE);
            }
        });
        alignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alignLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorF5F5F5));
                fontLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorFFFFFF));
                findViewById(R.id.ll_font).setVisibility(View.GONE);
                findViewById(R.id.ll_text_align_style).setVisibility(View.VISIBLE);
            }
        });
        // These views share the switch in onClick(View); a tap on rootView dismisses the popup.
        iv_reduce.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        findViewById(R.id.iv_bold).setOnClickListener(this);
        findViewById(R.id.iv_italic).setOnClickListener(this);
        findViewById(R.id.iv_underline).setOnClickListener(this);
        findViewById(R.id.iv_align_left).setOnClickListener(this);
        findViewById(R.id.iv_align_center).setOnClickListener(this);
        findViewById(R.id.iv_align_right).setOnClickListener(this);
        findViewById(R.id.rootView).setOnClickListener(this);

        // Called last because bindCell reads the view fields assigned above.
        bindCell(cell);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.form_text_tool;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_font_add:
                // Size bounds: at 172 add does nothing, and from 13 one reduce gives 12, after
                // which reduce does nothing. The bar is chosen by the same language-18 test used
                // in bindCell.
                if (fontSize < 172) {
                    fontSize += 1;
                    if (LanguageManager.getInstance().getCurrentLanguageId() == 18){
                        fontSizeSeekBarAr.setProgress(fontSize);
                    }else {
                        fontSizeSeekBar.setProgress(fontSize);
                    }
                }
                break;
            case R.id.iv_font_reduce:
                if (fontSize > 12) {
                    fontSize -= 1;
                    if (LanguageManager.getInstance().getCurrentLanguageId() == 18){
                        fontSizeSeekBarAr.setProgress(fontSize);
                    }else {
                        fontSizeSeekBar.setProgress(fontSize);
                    }
                }
                break;
            case R.id.iv_bold:
                toggleBold();
                break;
            case R.id.iv_italic:
                toggleItalic();
                break;
            case R.id.iv_underline:
                toggleUnderline();
                break;
            case R.id.iv_align_left:
                selectLeftAlign();
                break;
            case R.id.iv_align_center:
                selectCenterAlign();
                break;
            case R.id.iv_align_right:
                selectRightAlign();
                break;
            case R.id.rootView:
                dismiss();
                break;
        }
    }

    /**
     * The alignment buttons act as a single choice: the chosen one gets alpha 1, the other two
     * 0.3.
     */
    private void selectLeftAlign() {
        alignLeftButton.setAlpha(1f);
        alignCenterButton.setAlpha(0.3f);
        alignRightButton.setAlpha(0.3f);
    }

    private void selectCenterAlign() {
        alignLeftButton.setAlpha(0.3f);
        alignCenterButton.setAlpha(1f);
        alignRightButton.setAlpha(0.3f);
    }

    private void selectRightAlign() {
        alignLeftButton.setAlpha(0.3f);
        alignCenterButton.setAlpha(0.3f);
        alignRightButton.setAlpha(1f);
    }

    /**
     * Flips the flag and shows it as alpha 1 for on and 0.3 for off.
     */
    private void toggleBold() {
        boldOn = !boldOn;
        boldButton.setAlpha(boldOn ? 1f : 0.3f);
    }

    private void toggleItalic() {
        italicOn = !italicOn;
        italicButton.setAlpha(italicOn ? 1f : 0.3f);
    }

    private void toggleUnderline() {
        underlineOn = !underlineOn;
        underlineButton.setAlpha(underlineOn ? 1f : 0.3f);
    }

    /**
     * Returns the stored fonts with two entries added to the list that findAll returns: a default
     * entry (id -1) at the front and a store entry (id -2) at the end, both marked selected. For
     * example, two stored fonts give four items: default, font, font, store. The ids -1 and -2 are
     * what the grid's click listener branches on.
     */
    public List<TtfDbEntity> getTtfData() {
        TtfDao instance = TtfDao.getInstance();
        List<TtfDbEntity> ttfEntityList = instance.findAll();
        TtfDbEntity addDefaultItem = new TtfDbEntity();
        addDefaultItem.setTtfId(-1);
        addDefaultItem.setName(MyApplication.getInstance().getResources().getString(R.string.notes_Default_font));
        addDefaultItem.setSelect(true);
        ttfEntityList.add(0, addDefaultItem);
        TtfDbEntity addStoreItem = new TtfDbEntity();
        addStoreItem.setTtfId(-2);
        addStoreItem.setName(MyApplication.getInstance().getResources().getString(R.string.notes_Font_library));
        addStoreItem.setSelect(true);
        // Adding at index size() appends, so the store entry comes after every stored font.
        ttfEntityList.add(ttfEntityList.size(), addStoreItem);
        Logger.debug("list = " + ttfEntityList);
        return ttfEntityList;
    }
}
