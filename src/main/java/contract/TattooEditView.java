/*
 * View contract for a tattoo editing screen. It exposes its sticker view, the text, the scale and
 * rotation values, the current index, and the undo and sticker lists. It also takes flags that
 * enable or disable undo and redo.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TattooEditView extends IView {
    NewExNoScrollSticker getSticker();

    /**
     * The editable flag is paired with the index of the sticker it applies to.
     */
    void setStickerEditable(boolean editable,
                            int index);

    String getText();

    float getScaleX();

    float getScaleY();

    float getRotation();

    int getCurrentIndex();

    TattooEditActivity getTattooEditActivity();

    boolean isTextEditing();

    List getUndoList();

    List getStickers();

    void setRedoEnabled(boolean enabled);

    void setUndoEnabled(boolean enabled);
}
