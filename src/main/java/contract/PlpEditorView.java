/*
 * Callbacks of the PLP label editor: the presenter hands back one LaBelDetailBean, four resource
 * lists for the preview, and the outcome of saving or updating a label.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.LaBelDetailBean;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail, preview, message, save and update callbacks, all abstract.
 */
public interface PlpEditorView extends IView {

    void showLabelDetail(LaBelDetailBean bean);

    /**
     * Takes the label resource lists: fonts, emojis, frames and backgrounds.
     */
    void showLabelPreview(ArrayList fontList, ArrayList emojiList, ArrayList frameList, ArrayList backgroundList);

    void showLabelMessage(String title, String labelId);

    /**
     * A save reports its task id and an untyped list of images.
     */
    void showLabelSaved(String taskId, String message, List listImage);

    void showLabelUpdated(String message);
}
