/*
 * Model contract with three calls: recovering a file from a ReceveryFileEntity, and two erase
 * calls that both take an EraseBaseBean. Each returns a raw Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.EraseBaseBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RecoveryModel extends IModel {
    Observable recoverFile(ReceveryFileEntity request);

    Observable eraseData(EraseBaseBean request);

    Observable quickErase(EraseBaseBean id);
}
