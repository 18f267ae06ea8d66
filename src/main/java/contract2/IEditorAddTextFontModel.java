/*
 * uploadTtf sends a PlpTtfEntity parameter and returns an untyped Observable of the server
 * response.
 */
package contract2;

import com.jess.arms.mvp.IModel;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTtfEntity;

import io.reactivex.Observable;

/**
 * Model of the label editor's font panel: the list of downloadable fonts (api/Robot/ttf).
 */
public interface IEditorAddTextFontModel extends IModel {

    Observable uploadTtf(PlpTtfEntity param);
}
