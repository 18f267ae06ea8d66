/*
 * One page of at most four font tiles for a form cell. setStyles binds entries to the four buttons
 * by index, marks the entry matching the cell's font, and may report it. A click marks the tapped
 * tile and either reports the font at once or asks the tile to show download progress.
 * refreshSelection re-marks the tiles from the last stored font id. The styles list and the
 * styleButtons array are paired by position throughout.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.Cell;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FormTextStyleItemView extends LinearLayout implements View.OnClickListener{
    private FormTextFontButton styleButton1;
    private FormTextFontButton styleButton2;
    private FormTextFontButton styleButton3;
    private FormTextFontButton styleButton4;
    /**
     * Same order as the styles list, so index i here shows styles.get(i).
     */
    private FormTextFontButton[] styleButtons;

    private List styles = new ArrayList();
    private Cell cell;


    private OnTextTtfClickListener ttfClickListener;

    /**
     * The cell is read in setStyles, so it must be non-null whenever a non-null list is bound.
     */
    public FormTextStyleItemView(Context context, Cell cell) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.view_form_text_item, this);
        this.cell = cell;
        styleButton1 = findViewById(R.id.llTextStyle1);
        styleButton2 = findViewById(R.id.llTextStyle2);
        styleButton3 = findViewById(R.id.llTextStyle3);
        styleButton4 = findViewById(R.id.llTextStyle4);

        styleButton1.setOnClickListener(this);
        styleButton2.setOnClickListener(this);
        styleButton3.setOnClickListener(this);
        styleButton4.setOnClickListener(this);
        styleButtons = new FormTextFontButton[]{styleButton1, styleButton2, styleButton3, styleButton4};
    }


    /**
     * An id of -1 is the entry shown with default text, so it is reported without looking for a
     * file. Other ids are reported only when their font file from FileUtil exists; otherwise the
     * tile is given the entity and listener, and nothing is reported.
     */
    private void handleFontClick(FormTextFontButton fontButton, TtfEntity style) {
        if (style.getId() == -1) {
            if (null != ttfClickListener) {
                ttfClickListener.onFontSelected(style);
            }
            return;
        }
        String fontPath = FileUtil.getFontFile(style.getId()).getPath();
        File file = new File(fontPath);
        if (file.exists()) {
            if (null != ttfClickListener) {
                ttfClickListener.onFontSelected(style);
            }
        } else {
            fontButton.showDownloadProgress(style, ttfClickListener);
        }
    }

    /**
     * Reads the id last saved under font_style8 by FormTextStylesView.onFontSelected, defaulting
     * to -1, so the page can be resynced after a choice made on another page.
     */
    public void refreshSelection() {
        int font_style = PreferencesUtils.getInt("font_style8",-1);
        for (int i = 0 ; styles != null && i < styles.size(); i++) {
            try {
                if (((TtfEntity)(styles.get(i))).getId() == font_style) {
                    styleButtons[i].setSelect(true);
                }else {
                    styleButtons[i].setSelect(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // All four buttons are walked so the tapped one is marked and the rest cleared. The
        // per-index try lets a button with no matching entry fail on its own without stopping the
        // others.
        for (int i = 0; i < styleButtons.length; i++) {
            try {
                if (vid == styleButtons[i].getId()) {
                    styleButtons[i].setSelect(true);
                    handleFontClick(styleButtons[i], (TtfEntity)styles.get(i));
                }else {
                    styleButtons[i].setSelect(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnTextTTFClickListener(OnTextTtfClickListener listener) {
        this.ttfClickListener = listener;
    }

    public void setStyles(List<TtfEntity> styles) {
        // Stored before the null check, so passing null leaves later clicks to fail inside their
        // catches and refreshes to do nothing.
        this.styles = styles;
        if (null != styles) {
            // When the cell has no font, this gives -1, which selects the default-text entry if
            // the list has one.
            int selectedStyle = ((null == cell.getFontTtf()) ? -1 : cell.getFontTtf().getId());
            for (int i = 0; i < styles.size(); i++) {
                // Entries past the fourth are skipped because there are only four buttons.
                if (i < 4) {
                    TtfEntity style = styles.get(i);
                    styleButtons[i].setVisibility(VISIBLE);
                    if (style.getId() == -1) {
                        styleButtons[i].showDefaultText();
                    }else {
                        styleButtons[i].setImage(styles.get(i).getImage());
                    }
                    if (style.getId() == selectedStyle) {
                        styleButtons[i].setSelect(true);
                        String fontPath = FileUtil.getFontFile(style.getId()).getPath();
                        File file = new File(fontPath);
                        // The listener hears of the preselected font only when its file is already
                        // present, and only if setOnTextTTFClickListener was called before this.
                        if (file.exists()) {
                            if (null != ttfClickListener) {
                                ttfClickListener.onFontSelected(style);
                            }
                        } 
                    }else {
                        styleButtons[i].setSelect(false);
                    }
                }
            }
        }

    }

    public interface OnTextTtfClickListener {
        void onFontSelected(TtfEntity style);
    }

}
