package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's length panel; the length is set locally, so it adds nothing to IModel.
 */
public interface IEditorLengthModel extends IModel {
}
