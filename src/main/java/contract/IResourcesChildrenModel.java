/*
 * Three independent requests, each taking its own request entity.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.GetMaterialcomEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Material model with print, favorite and list requests. Each returns a raw Observable, so callers
 * must cast the emitted items.
 */
public interface IResourcesChildrenModel extends IModel {

    Observable requestMaterialPrint(MaterialcomPrintEntity materialcomPrintEntity);

    /**
     * The extra String travels beside the FavoriteEntity; ISearchModel.saveFavorite and
     * IResourcesCollectModel.favorite take the same pair.
     */
    Observable requestFavorite(String s, FavoriteEntity favoriteEntity);

    /**
     * The list parameters travel in GetMaterialcomEntity.
     */
    Observable requestMaterialList(GetMaterialcomEntity materialcomEntity);
}
