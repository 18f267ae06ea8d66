/*
 * Model contract that requests labels from an untyped parameter map and saves one LabelTempBean.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.LabelTempBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface LabelModel extends IModel {

    Observable requestLabels(Map params);

    Observable saveLabel(LabelTempBean bean);
}
