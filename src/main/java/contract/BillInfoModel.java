/*
 * Model contract with one call that maps a BillInfoBean to a raw RxJava Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.BillInfoBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BillInfoModel extends IModel {
    Observable requestBill(BillInfoBean billInfoBean);
}
