/*
 * Model contract submitting one nested ShipmentBean and returning a raw RxJava Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface KerryShipmentModel extends IModel {
    Observable submitShipment(KerryRequestEntity.ReqBean.ShipmentBean request);
}
