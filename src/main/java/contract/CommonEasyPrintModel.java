/*
 * Model contract with two calls, both taking a CommonEasyEntity and returning raw RxJava
 * Observables.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CommonEasyPrintModel extends IModel {
    Observable requestEasy(CommonEasyEntity easy);
    Observable requestEasyAlt(CommonEasyEntity easy);
}
