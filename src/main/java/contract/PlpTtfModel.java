/*
 * Model contract with one call that uploads a PlpTtfEntity and returns a raw Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.PlpTtfEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PlpTtfModel extends IModel {

    Observable uploadTtf(PlpTtfEntity bean);
}
