/*
 * Model contract for Mbrush skins: saves an MbrushTempSkinBean and requests skins with a
 * CommonEasyEntity, each returning a raw Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.MbrushTempSkinBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MbrushSkinModel extends IModel {
    Observable saveSkin(MbrushTempSkinBean request);

    Observable requestSkins(CommonEasyEntity request);
}
