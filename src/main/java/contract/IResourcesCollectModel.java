/*
 * Every call returns a raw Observable; the two calls that take an action string pass it beside
 * their entity.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the favourites page: the user's favourite resources (api/chat/user_favorites), adding
 * or removing one (api/chat/favorite) and the print record (api/chat/printe).
 */
public interface IResourcesCollectModel extends IModel {

    /**
     * The action string is passed along with the shared CommonEasyEntity.
     */
    Observable fetchFavorites(String action, CommonEasyEntity entity);

    /**
     * Takes the same String and FavoriteEntity pair as IResourcesChildrenModel.requestFavorite.
     */
    Observable favorite(String action, FavoriteEntity entity);

    /**
     * Takes only the MaterialcomPrintEntity, with no action string.
     */
    Observable queryMaterialPrint(MaterialcomPrintEntity entity);
}
