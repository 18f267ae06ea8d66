/*
 * Model with a single request beyond IModel.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;

import io.reactivex.Observable;

import com.jess.arms.mvp.IModel;

/**
 * Model of the tattoo home: the template categories.
 */
public interface ITattooHomeModel extends IModel {
    /**
     * Takes a BusinessCooperationBean as its request and returns a raw Observable.
     */
    Observable getTattooCategoryList(BusinessCooperationBean bean);
}
