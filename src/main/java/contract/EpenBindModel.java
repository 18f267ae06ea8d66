/*
 * Model contract with four RxJava calls: fetching machines, binding a MachineEntity, binding with
 * an EpenElectronBindEntity, and submitting a FeedbackEntity. Every call returns a raw Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronBindEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface EpenBindModel extends IModel {
    Observable fetchMachines();
    Observable bindMachine(MachineEntity machine);
    Observable bindEpen(EpenElectronBindEntity bindEntity);
    Observable submitFeedback(FeedbackEntity feedBack);

}
