/*
 * One callback hands the tab a typed list of BillInfoEntity items to show.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View contract of the local template tab (LocalBillFragment).
 */
public interface LocalBillView extends IView {
    void showLocalBills(List<BillInfoEntity> bills);
}
