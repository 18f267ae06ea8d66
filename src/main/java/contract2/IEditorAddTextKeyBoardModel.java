package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's text keyboard panel; the text is typed locally, so it adds nothing to IModel.
 */
public interface IEditorAddTextKeyBoardModel extends IModel {
}
