package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's emoji panel; the emoji list is loaded by its child pages, so it adds
 * nothing to IModel.
 */
public interface EditorAddEmojiModel extends IModel {
}
