/*
 * Model contract whose single call takes an ArDeleteEntity and returns a raw RxJava Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.ArDeleteEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ArDeleteModel extends IModel {
    Observable deleteAr(ArDeleteEntity arDelete);
}
