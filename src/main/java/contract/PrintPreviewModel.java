/*
 * Model contract with one call that maps a PrintPreviewBean to a raw Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.PrintPreviewBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PrintPreviewModel extends IModel {
    Observable requestPreview(PrintPreviewBean previewBean);
}
