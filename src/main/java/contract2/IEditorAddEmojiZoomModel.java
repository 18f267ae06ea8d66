package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's emoji size panel; the size is applied locally, so it adds nothing to IModel.
 */
public interface IEditorAddEmojiZoomModel extends IModel {
}
