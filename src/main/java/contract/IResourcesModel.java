/*
 * Model with a single request beyond IModel.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the resources page: the resource tags (api/chat/category).
 */
public interface IResourcesModel extends IModel {

    /**
     * Takes the shared CommonEasyEntity and returns a raw Observable that subscribers cast.
     */
    Observable getResourceTags(CommonEasyEntity entity);
}
