/*
 * Model contract for the Epen requests, each returning a raw Observable whose items subscribers
 * must cast. Two calls take request beans; requestTutorial, requestGuide and requestHistory take
 * no arguments.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.SwitchImageBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface EpenModel extends IModel {
    Observable requestEpenBasic(EpenElectronAdvBean requestBean);
    Observable requestTutorial();
    Observable requestGuide();
    Observable requestSwitchImage(SwitchImageBean requestBean);
    Observable requestHistory();
}
