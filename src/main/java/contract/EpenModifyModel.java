/*
 * Model contract that sends an EpenElectronModifyEntity change and loads a list, each as a raw
 * Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.EpenElectronModifyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface EpenModifyModel extends IModel {
    Observable modifyEpen(EpenElectronModifyEntity bean);

    Observable loadEpenList();

}
