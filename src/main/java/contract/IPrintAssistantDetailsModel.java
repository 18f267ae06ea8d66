/*
 * Exposes exactly one request beyond IModel.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.business.PBFeelBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract that sends a PBFeelBean request.
 */
public interface IPrintAssistantDetailsModel extends IModel {
    /**
     * The PBFeelBean holds the request fields; the response type is not declared, so callers cast
     * it.
     */
    Observable requestFeel(PBFeelBean feel);
}
