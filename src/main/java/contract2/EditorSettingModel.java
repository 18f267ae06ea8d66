package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's settings panel; the settings are kept locally, so it adds nothing to
 * IModel.
 */
public interface EditorSettingModel extends IModel {
}
