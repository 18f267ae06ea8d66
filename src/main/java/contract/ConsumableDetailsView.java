/*
 * A single callback carries the mileage details and the selected index, so the two always arrive
 * together.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.PlpPaperMileageDetailsEntity;
import com.jess.arms.mvp.IView;

/**
 * Passes the selected index with the mileage details entity.
 */
public interface ConsumableDetailsView extends IView {
    void showMileageDetail(int selectedIndex, PlpPaperMileageDetailsEntity plpPaperMileageDetailsEntity);
}
