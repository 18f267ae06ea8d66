/*
 * Model contract with one call that submits a TextsEntity and returns a raw Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.TextsEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TextsModel extends IModel {

    Observable submitTexts(TextsEntity request);
}
