/*
 * One callback delivers the whole list of EmojiTagEntity items for the picker to display.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;

import java.util.List;

import com.jess.arms.mvp.IView;

/**
 * View of the label icon picker (BusinessLabelIconActivity).
 */
public interface BusinessLabelIconView extends IView {
    void showEmojiTags(List<EmojiTagEntity> list);
}
