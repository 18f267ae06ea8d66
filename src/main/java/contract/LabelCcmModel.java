/*
 * Model contract that submits either a LabelCCMBean or a CommonEasyEntity and gives back a raw
 * Observable for each.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.LabelCCMBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface LabelCcmModel extends IModel {


    Observable submitLabelCcm(LabelCCMBean ccmBean);

    Observable submitEasy(CommonEasyEntity request);
}
