/*
 * Exposes exactly one request beyond IModel, built from a PBQuestionBean.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.business.PBQuestionBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract that submits or requests a business question.
 */
public interface IPrintAssistantModel extends IModel {
    /**
     * Returns a raw Observable; subscribers cast the emitted result themselves.
     */
    Observable requestQuestion(PBQuestionBean questionBean);
}
