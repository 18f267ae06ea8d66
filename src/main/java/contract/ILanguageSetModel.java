/*
 * Pairs a write call, collectMac, with a read call, loadCollectList.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CollectMacEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Collects an entity and loads the list, both as raw Observables.
 */
public interface ILanguageSetModel extends IModel {

    Observable collectMac(CollectMacEntity entity);

    /**
     * Takes no argument, unlike collectMac.
     */
    Observable loadCollectList();
}
