/*
 * getTtfList takes a TtfRequestEntity, while getLanguageList takes no argument; both return raw
 * Observables.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.TtfRequestEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the font store: the languages (api/language) and each language's fonts (api/robot/ttf).
 */
public interface IFontStoreModel extends IModel {

    Observable getLanguageList();

    /**
     * The request details travel in the TtfRequestEntity.
     */
    Observable getTtfList(TtfRequestEntity ttfRequestEntity);
}
