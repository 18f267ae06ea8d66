/*
 * Model contract for three requests, keyed by a PlpCategoryEntity, a RequestEmptyBodyEntity and a
 * PlpTemplateListEntity, each returning a raw RxJava Observable that callers must cast.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.PlpCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTemplateListEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestEmptyBodyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PlpCatalogModel extends IModel {
    Observable loadCategory(PlpCategoryEntity bean);

    Observable loadAll(RequestEmptyBodyEntity bean);

    Observable loadTemplates(PlpTemplateListEntity bean);
}
