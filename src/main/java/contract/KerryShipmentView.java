/*
 * View contract for an editing screen of ShipmentBean rows: it exposes its KerryEditActivity,
 * toggles submitting, updates item counts, and clears the form or reports success.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.KerryEntity;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.KerryEditActivity;
import com.jess.arms.mvp.IView;

public interface KerryShipmentView extends IView {

    KerryEditActivity getEditActivity();

    void setSubmitEnabled(boolean isEnabled);

    void updateItemCount(int itemCount, int index);

    /**
     * Takes the row position together with that row's ShipmentBean and a KerryEntity, and
     * showShipmentSaved below takes the same three arguments.
     */
    void showShipmentEdit(int position, KerryRequestEntity.ReqBean.ShipmentBean bean, KerryEntity entity);

    void showShipmentSaved(int position, KerryRequestEntity.ReqBean.ShipmentBean bean, KerryEntity entity);

    void clearForm();

    void showSuccess();

}
