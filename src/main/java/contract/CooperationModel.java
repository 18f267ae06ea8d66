/*
 * Model contract for two requests, a cooperation submission and a login, each returned as an
 * untyped RxJava Observable whose items callers must cast.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.mvp.model.entity.request.LoginRequestEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CooperationModel extends IModel {
    Observable submitCooperation(BusinessCooperationBean entity);

    Observable login(LoginRequestEntity entity);


}
