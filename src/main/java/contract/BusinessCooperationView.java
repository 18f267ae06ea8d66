/*
 * View contract with one callback that displays a BusinessCooperationEntity.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.BusinessCooperationEntity;
import com.jess.arms.mvp.IView;

public interface BusinessCooperationView extends IView {
    void showBusinessCooperation(BusinessCooperationEntity data);
}
