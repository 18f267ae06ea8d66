/*
 * Holds one pager page of up to four font tiles. setStyles binds entities to tiles by position,
 * and a tap selects its tile, deselects the others and resolves the font. The entity goes to the
 * listener at once when its id is −1 or its font file is already on disk. Otherwise the tile's
 * download starts, and its callback reports the entity on success. The id saved under
 * "font_style6" decides which tile is marked selected, both when binding and in refreshSelection.
 */
package com.welmelio.peripage.mvp.ui.weight.textStyles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextStyleItemView extends LinearLayout implements View.OnClickListener {

    private TextFontButton firstButton, secondButton, thirdButton, fourthButton;
    private TextFontButton[] buttons;
    /**
     * Entry i belongs to buttons[i]; setStyles binds only the first four entries.
     */
    private List<TtfEntity> styles = new ArrayList<>();
    private TtfSelectListener listener;

    public interface TtfSelectListener{
        void onTtfSelected(TtfEntity entity);
    }

    public TextStyleItemView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.view_text_item, this);
        firstButton = findViewById(R.id.llTextStyle1);
        secondButton = findViewById(R.id.llTextStyle2);
        thirdButton = findViewById(R.id.llTextStyle3);
        fourthButton = findViewById(R.id.llTextStyle4);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        fourthButton.setOnClickListener(this);

        // The array follows the layout order, which fixes the position mapping between styles and
        // tiles that onClick, setStyles and refreshSelection all rely on.
        buttons = new TextFontButton[4];
        buttons[0] = firstButton;
        buttons[1] = secondButton;
        buttons[2] = thirdButton;
        buttons[3] = fourthButton;

    }

    /**
     * When no download is needed the entity goes straight to the listener; in TextStylesView the
     * listener then saves its id as the chosen font.
     */
    private void chooseStyle(TextFontButton button, TtfEntity entity) {
        String fontPath;
        if(entity.getId() == -1) {
            if(listener!=null){
                listener.onTtfSelected(entity);
            }
            return;
        }else{
            // The local path is derived from the font id alone, so a file left by an earlier
            // download counts as present.
            fontPath = FileUtil.getFontFile(entity.getId()).getPath();
            File fontFile = new File(fontPath);
            if(fontFile.exists()){
                if(listener!=null){
                    listener.onTtfSelected(entity);
                }
                return;
            }
        }
        // Font file is missing locally, download it first
        button.download(entity,listener);

    }

    public void refreshSelection() {
        // The default −1 equals the id of the default-text entry, so with nothing saved that entry
        // is the one marked selected.
        int todayCommonTTF = PreferencesUtils.getInt("font_style6", -1);
        // The null check sits in the loop condition, so a null list marks nothing; the catch
        // covers entries beyond the four tiles, where buttons[i] throws.
        for (int i = 0; styles != null && i < styles.size(); i++) {
            try {
                if (styles.get(i).getId() == todayCommonTTF) {
                    buttons[i].setSelect(true);

                } else {
                    buttons[i].setSelect(false);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every tile is visited: the tapped one is selected and resolved, and each other one is
        // deselected.
        int id = v.getId();
        for (int i = 0; i < buttons.length; i++) {
            try {
                if (id == buttons[i].getId()) {
                    buttons[i].setSelect(true);
                    chooseStyle(buttons[i], styles.get(i));
                    // The file path is saved on every tap, before any download finishes, while the
                    // font id is saved only once the font is available.
                    PreferencesUtils.putString("ttf_select", styles.get(i).getFile_ttf());
                } else {
                    buttons[i].setSelect(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnTextTTFClickListener(TtfSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is stored as well, and no tile is changed in that case.
     */
    public void setStyles(List<TtfEntity> styles) {
        this.styles = styles;
        if (styles == null) {
            return;
        }

        int todayCommonTTF = PreferencesUtils.getInt("font_style6", -1);
        for (int i = 0; i < styles.size(); i++) {
            if(i >= 4){
                continue;
            }
            TtfEntity entity = styles.get(i);
            buttons[i].setVisibility(VISIBLE);

            // The entry with id −1 shows default text instead of a preview image.
            if (entity.getId() == -1) {
                buttons[i].showDefaultText();
            }else{
                buttons[i].setImage(styles.get(i).getImage());
            }
            // On bind the saved font's tile is marked selected, and the entity goes to the
            // listener only if its file exists; a missing file leaves it marked without starting a
            // download.
            if (entity.getId() == todayCommonTTF) {
                buttons[i].setSelect(true);
                String fontPath = FileUtil.getFontFile(entity.getId()).getPath();
                File fontFile = new File(fontPath);
                if(fontFile.exists()){
                    if (listener != null) {
                        listener.onTtfSelected(entity);
                    }
                }
            } else {
                buttons[i].setSelect(false);
            }

        }
    }

}
