/*
 * View contract for an image screen that takes single ImageModel items or whole CompressEntity
 * lists with a refresh flag. It also switches between empty, editable and finished-loading states,
 * and returns its ImageRomanticActivity for callers needing the activity itself.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivity;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ImageRomanticView extends IView {

    ImageRomanticActivity getImageActivity();

    void addImage(ImageModel imageModel);

    void clearImages();

    void finishLoad();

    void refreshImages();

    void setEditable(boolean showEdit);

    void showEmpty();

    void showImages(List<CompressEntity> images, boolean refresh);
}
