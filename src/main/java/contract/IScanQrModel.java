/*
 * Two unrelated requests, both returning raw Observables.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model that binds a machine and sends feedback; EpenBindModel also declares both calls.
 */
public interface IScanQrModel extends IModel {
    /**
     * Takes the same MachineEntity type as IHomeModel.saveMachine.
     */
    Observable bindMachine(MachineEntity machine);
    /**
     * Takes FeedbackEntity, the type that FeedbackModel.commitFeedback also uses.
     */
    Observable submitFeedback(FeedbackEntity feedBack);

}
