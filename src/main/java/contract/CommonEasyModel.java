/*
 * Model contract with one call that sends a CommonEasyEntity and returns a raw RxJava Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CommonEasyModel extends IModel {
    Observable requestEasy(CommonEasyEntity commonEasy);
}
