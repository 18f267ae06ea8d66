/*
 * Model contract that loads detail for a LearnChineseWordDetailsBean request and returns a raw
 * Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordDetailsBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface LearnWordDetailModel extends IModel {
    Observable loadWordDetail(LearnChineseWordDetailsBean request);
}
