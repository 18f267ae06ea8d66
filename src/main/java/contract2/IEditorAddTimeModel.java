package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's time panel; times are formatted locally, so it adds nothing to IModel.
 */
public interface IEditorAddTimeModel extends IModel {
}
