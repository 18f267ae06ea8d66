package contract;

import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Same sticker contract as StickerEditView, minus getScale.
 */
public interface StickerPanelView extends IView {
    /**
     * Takes an isMore flag and an index naming the sticker to update.
     */
    void updateSticker(boolean isMore, int index);

    /**
     * Returns a raw List; callers must cast the undo entries themselves.
     */
    List getUndoList();

    void setRedoEnabled(boolean enabled);

    void setUndoEnabled(boolean enabled);

    int getStickerCount();

    List getStickers();

    String getText();

    int getColor();

    int getFontSize();

    int getSelectedIndex();

    NewExNoScrollSticker getSelectedSticker();
}
