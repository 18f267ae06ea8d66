/*
 * Model contract with one request that takes a template query and returns a raw RxJava Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.PlpTemplateListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PlpTemplateRequestModel extends IModel {
    /**
     * 请求模版列表
     */

    Observable requestPlpTemplates(PlpTemplateListEntity reqData);
}
