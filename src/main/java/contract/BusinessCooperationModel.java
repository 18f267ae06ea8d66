/*
 * One request: the query goes in as a BusinessCooperationBean and comes back as a raw Observable
 * that the caller must cast.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the business cooperation page (api/business_ad/index).
 */
public interface BusinessCooperationModel extends IModel {

    Observable getBusinessCooperation(BusinessCooperationBean bean);
}
