/*
 * The presenter reads editor state on demand through the getters, and setters and callbacks push
 * results back to the screen.
 */
package contract;

import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the free-piece editor, as ImageFreePiecePresenter sees it: label size and paper, the
 * undo and redo history, and the sticker panel being edited.
 */
public interface ImageFreePieceView extends IView {
    /**
     * Called when the soft keyboard shows (true) or hides (false), with its height.
     */
    void updateSticker(boolean isShow, int height);

    /**
     * Returns a raw List; callers must cast the undo entries themselves.
     */
    List getUndoList();

    /**
     * A raw List like getUndoList, so callers cast the entries.
     */
    List getRedoList();

    void setHasTemplate(boolean hasTemplate);

    void setDraftMode(boolean draftMode);

    /**
     * The paper type is returned as an int code.
     */
    int getPaperType();

    String getBackgroundUrl();

    /**
     * The label width and height are plain ints; their unit is not declared here.
     */
    int getLabelWidth();

    int getLabelHeight();

    /**
     * Each call yields an id for a new sticker.
     */
    int nextStickerId();

    /**
     * Closes the loading dialog once a load, save or download has finished.
     */
    void refreshView();

    /**
     * Returns the sticker currently selected in the editor.
     */
    NewExNoScrollSticker getSelectedSticker();
}
