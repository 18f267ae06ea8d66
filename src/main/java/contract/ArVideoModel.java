/*
 * Model contract with two RxJava calls: one takes an ARVideoByPhotoIdEntity, the other takes no
 * input.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.ARVideoByPhotoIdEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ArVideoModel extends IModel {
    Observable requestVideo(ARVideoByPhotoIdEntity photoId);

    Observable fetchVideos();
}
