/*
 * Two requests, each returning an untyped Observable: getStartIndex takes a CupStartIndexBean
 * parameter, while getChildrenDevices takes none.
 */
package contract2;

import com.welmelio.peripage.mvp.model.entity.request.CupStartIndexBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the cup home: today's drinking figures (wa/stat/index) and the user's cups
 * (wa/children/device).
 */
public interface ICupHomeModel extends IModel {
    Observable getStartIndex(CupStartIndexBean param);

    Observable getChildrenDevices();
}
