/*
 * Lets the presenter reach the hosting MainActivity and report the cup list and today's figures.
 * Both callbacks may receive null, so implementers must check for it.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.cup.CupIndexEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupUserDevicesEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the cup home page, hosted by MainActivity.
 */
public interface CupHomeView extends IView {
    /**
     * Returns the host typed as MainActivity, so no cast is needed.
     */
    MainActivity getHostActivity();

    /**
     * The user's cups, or null when the request failed.
     */
    void onChildrenDevicesCallback(List<CupUserDevicesEntity> list, String isFingerprintCup);

    /**
     * Today's drinking figures, or null when they could not be read.
     */
    void onStartIndexCallback(CupIndexEntity entity);
}
