/*
 * View contract with four display callbacks, one per Mbrush entity type: device detail, device Sn,
 * device config and config path. Each takes its entity directly, and the interface defines no
 * order among them, so an implementer must handle any of them arriving first.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDevConfigEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDevConfigPathEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceInfoDetailEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceSnEntity;
import com.jess.arms.mvp.IView;

public interface MbrushView extends IView {
    void showDeviceDetail(MbrushDeviceInfoDetailEntity entity);
    void showDeviceSn(MbrushDeviceSnEntity entity);
    void showDevConfig(MbrushDevConfigEntity entity);
    void showDevConfigPath(MbrushDevConfigPathEntity entity);
}
