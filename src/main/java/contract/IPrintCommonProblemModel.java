/*
 * Model with one request beyond IModel.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * A single request that takes a CommonEasyEntity and returns a raw Observable.
 */
public interface IPrintCommonProblemModel extends IModel {

    /**
     * Shares CommonEasyEntity with several other models here, so the compiler does not tell their
     * requests apart.
     */
    Observable requestCommon(CommonEasyEntity request);
}
