/*
 * Model contract with one call that takes a MbrushTempSkinBean and returns a raw Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.MbrushTempSkinBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MbrushTempSkinModel extends IModel {
    Observable requestSkin(MbrushTempSkinBean bean);
}
