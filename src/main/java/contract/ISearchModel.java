/*
 * Search, favourite and print requests over material entities.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.welmelio.peripage.mvp.model.entity.request.SearchMaterialcomEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Search and favorite take a type string beside their bean, while print takes only the bean; every
 * call returns a raw Observable.
 */
public interface ISearchModel extends IModel {

    /**
     * The type string travels beside the SearchMaterialcomEntity that holds the query.
     */
    Observable searchMaterials(String type, SearchMaterialcomEntity request);

    /**
     * Takes the same String and FavoriteEntity pair as IResourcesChildrenModel.requestFavorite.
     */
    Observable saveFavorite(String type, FavoriteEntity id);

    /**
     * MaterialcomPrintEntity is also the argument of IResourcesCollectModel.queryMaterialPrint.
     */
    Observable printMaterial(MaterialcomPrintEntity request);
}
