/*
 * Message detail model with one read request and one accept request.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.MessageAcceptRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.MessageDetailRequestEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Accepting a message and loading its detail each take their own request entity and return a raw
 * Observable.
 */
public interface IMessageDetailsModel extends IModel {

    /**
     * The request fields come from MessageAcceptRequestEntity; the response type is not declared.
     */
    Observable acceptMessage(MessageAcceptRequestEntity request);

    /**
     * MessageDetailRequestEntity is a different type from the accept request, so the compiler
     * keeps the two calls apart.
     */
    Observable loadMessageDetail(MessageDetailRequestEntity request);
}
