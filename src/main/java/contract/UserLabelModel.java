/*
 * Model contract that saves a UserLabelsEntity and deletes by a DeletedLabelEntity, each returning
 * a raw Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.DeletedLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.UserLabelsEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface UserLabelModel extends IModel {
    Observable saveUserLabels(UserLabelsEntity labelsEntity);

    Observable deleteLabel(DeletedLabelEntity deletedLabelEntity);


}
