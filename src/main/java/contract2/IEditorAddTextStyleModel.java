package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's text style panel; styles are applied locally, so it adds nothing to IModel.
 */
public interface IEditorAddTextStyleModel extends IModel {
}
