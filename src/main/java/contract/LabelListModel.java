/*
 * Model contract with two calls, saving a UserLabelsEntity and deleting through a
 * DeletedLabelEntity, both returning raw Observables whose items subscribers must cast.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.DeletedLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.UserLabelsEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface LabelListModel extends IModel {
    Observable saveUserLabels(UserLabelsEntity request);

    Observable deleteLabel(DeletedLabelEntity request);
}
