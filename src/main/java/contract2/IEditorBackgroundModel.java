/*
 * getBackgrounds takes a CommonEasyEntity parameter and returns an untyped Observable, so callers
 * cast the emitted result.
 */
package contract2;

import com.jess.arms.mvp.IModel;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;

import io.reactivex.Observable;

/**
 * Model of the label editor's background panel: the paper backgrounds (api/ccm_robot/paper).
 */
public interface IEditorBackgroundModel extends IModel {

    Observable getBackgrounds(CommonEasyEntity param);
}
