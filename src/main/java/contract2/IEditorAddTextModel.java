package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's add-text panel; the text is edited locally, so it adds nothing to IModel.
 */
public interface IEditorAddTextModel extends IModel {
}
