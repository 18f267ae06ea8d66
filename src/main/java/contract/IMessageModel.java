/*
 * Message model with a single update call.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Returns a raw Observable, so subscribers cast the emitted result.
 */
public interface IMessageModel extends IModel {

    /**
     * Takes the shared CommonEasyEntity that several other models in this package also accept.
     */
    Observable updateEasy(CommonEasyEntity request);
}
