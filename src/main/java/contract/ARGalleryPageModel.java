package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of one AR gallery page. The video is downloaded by the presenter through the file
 * helper, so it adds nothing to IModel.
 */
public interface ARGalleryPageModel extends IModel {
}
