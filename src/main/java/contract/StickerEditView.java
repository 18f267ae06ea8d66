/*
 * View contract through which sticker-editing logic reads the view's stickers, selection, text,
 * color and scale, and sets whether undo and redo are available.
 */
package contract;

import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Same sticker contract as ImageFreePieceView, plus getScale.
 */
public interface StickerEditView extends IView {
    void onSoftKeyboardChanged(boolean isShow, int height);

    /**
     * Returns a raw List, so its element type is decided by the implementation.
     */
    List getUndoList();

    void setRedoEnabled(boolean enabled);

    void setUndoEnabled(boolean enabled);

    float getScale();

    int getStickerCount();

    List getStickers();

    String getText();

    int getColor();

    int nextOrder();

    int getSelectedIndex();

    NewExNoScrollSticker getSelectedSticker();
}
