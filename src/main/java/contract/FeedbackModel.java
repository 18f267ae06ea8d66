/*
 * Declares the feedback screen's three requests, each returning a raw Observable whose emitted
 * type subscribers must cast themselves.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.jess.arms.mvp.IModel;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Model of the feedback screen: product models (api/basic/machine), image upload (api/file/oss)
 * and the feedback itself (api/feedback/ask).
 */
public interface FeedbackModel extends IModel {

    /**
     * Takes a MachineEntity as its request.
     */
    Observable getMachines(MachineEntity machineEntity);

    /**
     * The map is raw, so its key and value types go unchecked.
     */
    Observable uploadFile(File file, Map map);

    Observable commitFeedback(FeedbackEntity feedbackEntity);
}
