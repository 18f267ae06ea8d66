/*
 * Model contract with two save calls, one for an EpenElectronInfoBean and one for an
 * EpenElectronAdvBean, and a load call that takes no argument; all three return raw Observables.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronInfoBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface EpenInfoModel extends IModel {
    Observable saveEpenInfo(EpenElectronInfoBean bean);

    Observable saveEpenAdv(EpenElectronAdvBean bean);

    Observable loadEpenInfo();

}
